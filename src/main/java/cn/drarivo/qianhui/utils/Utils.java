package cn.drarivo.qianhui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;

public class Utils {



    /**
     * Drawabe转bitmap
     *
     * @param size 目标尺寸
     * @param drawable 源 drawable
     * @return 转换后的 bitmap
     */
    public static Bitmap drawableToBitmap(int size, Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {// 如果是BitmapDrawable直接缩放返回
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // A zero-height bitmap falls through to the canvas path.
            if (bitmap != null && bitmap.getHeight() > 0) {
                Matrix matrix = new Matrix();
                // The scale maps the intrinsic height to size, e.g. size 96 and height 48 give
                // 2.0. Width uses the same factor, so the aspect ratio is kept.
                float scale = size * 1.0f / bitmapDrawable.getIntrinsicHeight();
                matrix.postScale(scale,scale);
                return Bitmap.createBitmap(bitmap,0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,true);
            }
        }
        // Other drawables are drawn stretched into a square size×size bitmap.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);//drawable转换成bitmap
        Canvas canvas = new Canvas(bitmap);//创建画布
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    //利用NinePatch的draw方法绘制到canvas上
    public static void drawNinePath(Canvas canvas, Bitmap bmp, Rect r) {
        NinePatch mPatch = new NinePatch(bmp, bmp.getNinePatchChunk(), null);
        mPatch.draw(canvas, r);
    }



    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) Provide convert The dp to the px according to the resolution
     * of the cellphone
     *
     * @param context
     *            上下文对象
     * @param dpValue
     *            dp 值
     * @return 像素值 return px value
     */
    public static int dp2px(Context context, float dpValue) {
        int pxValue;
        if(context == null){
            return 0;
        }
        // Inputs that round to zero at five decimals return 0 without reading density.
        if (compareFloat(0f , dpValue)  == 0){
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds to nearest, e.g. 10dp at density 2.75 gives 27.5+0.5, which becomes 28.
        pxValue = (int) (dpValue * scale + 0.5f);
        return pxValue;
    }

    /**
     * px转dp
     *
     * @param context 上下文对象
     * @param pxValue 像素值
     * @return dp 值
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // e.g. 28px at density 2.75 gives about 10.18, which becomes 10.
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * float 是否相等
     * @param x
     * @param y
     * @return 0 相等  1 x>y   -1 x<y
     */
    public static int compareFloat(float x,float y){
        // Compares at five decimal places, so 1.000001 and 1.000004 are equal. Values beyond about
        // ±21474.8 saturate at the int limits and compare equal.
        int abs = Math.round(x * 100000);
        int abs1 = Math.round(y *100000);
        if (abs > abs1){
            return 1;
        } else {
            if (abs < abs1) {
                return -1;
            } else {
                return 0;
            }

        }
    }

    /**
     * 通过Json解析泛型对象
     *
     * @param data json 字符串
     * @param clazz 目标类型
     * @return 解析结果，非 json 时返回原字符串
     */
    public static Object getObject(String data, Class clazz) throws Exception {
        if (data.isEmpty()) {
            return null;
        }
        // Only the first character decides. Leading whitespace or any other start returns the raw
        // string.
        String temp = data.substring(0, 1);
        if ("{".equals(temp)) {//数据体为Object
            return JSON.parseObject(data, clazz);
        } else if ("[".equals(temp)) {//数据体为List
            return JSON.parseArray(data, clazz);
        }
        return data;
    }

    public static int getRandom(int min, int max) {
        // Math.random is below 1 and the cast truncates, e.g. min 1, max 6 gives 1 to 6.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    /**
     * 根据输入字符串获取下划线之间的数字，并用冒号拼接返回
     *
     * @param input 输入字符串，如 "R_20_30"
     * @return 拼接后的字符串，如 "20:30"
     */
    public static String getRadio(String input) {
        try {
            if (input == null || !input.startsWith("R_")) {
                throw new IllegalArgumentException("Input must start with 'R_'");
            }

            // 去掉 "R_" 前缀
            String[] parts = input.substring(2).split("_");

            if (parts.length != 2) {
                throw new IllegalArgumentException("Input must contain exactly two numbers separated by '_'");
            }

            // 拼接数字并用冒号分隔
            return parts[0] + ":" + parts[1];
        } catch (Exception exception) {
            // Null or malformed input gives "1:1". The parts are not checked as numbers.
            return "1:1";
        }
    }
}
