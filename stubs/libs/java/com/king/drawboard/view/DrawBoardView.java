// Stand-in for DrawBoardView (com.king.drawboard.view), which no registry serves: a board showing an image
// (fitted to the view) on which touch draws strokes in the paint colour. In the eraser mode the strokes take
// the eraser width; showEraser / startEraserAnimation preview that width. The result (image plus strokes, at
// the image's size) can be read or saved to a PNG file.
package com.king.drawboard.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.king.drawboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DrawBoardView extends View {

    /** Draw mode whose strokes use the eraser width (the app's smear mask). */
    public static final int MODE_ERASER = 9;

    /** One stroke, in image coordinates. */
    public static final class Stroke {
        public final Path path = new Path();
        public final int color;
        public final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    private final List<Stroke> drawList = new ArrayList<>();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private Bitmap image;
    private Stroke current;
    private float lastX;
    private float lastY;
    private int paintColor = Color.RED;
    private float lineStrokeWidth;
    private float eraserStrokeWidth;
    private boolean drawEnabled = true;
    private boolean showSelectedBox = true;
    private String drawText;
    private int drawMode;
    private int eraserAlpha;
    private ValueAnimator eraserAnimator;

    public DrawBoardView(Context context) {
        this(context, null);
    }

    public DrawBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawBoardView);
        paintColor = a.getColor(R.styleable.DrawBoardView_dbvPaintColor, paintColor);
        lineStrokeWidth = a.getDimension(R.styleable.DrawBoardView_dbvLineStrokeWidth, 4 * density);
        eraserStrokeWidth = a.getDimension(R.styleable.DrawBoardView_dbvEraserStrokeWidth, 20 * density);
        drawEnabled = a.getBoolean(R.styleable.DrawBoardView_dbvDrawEnabled, true);
        showSelectedBox = a.getBoolean(R.styleable.DrawBoardView_dbvShowSelectedBox, true);
        Drawable src = a.getDrawable(R.styleable.DrawBoardView_android_src);
        a.recycle();
        if (src instanceof BitmapDrawable) {
            image = ((BitmapDrawable) src).getBitmap();
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        drawList.clear();
        current = null;
        updateMatrix();
        invalidate();
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setEraserStrokeWidth(float width) {
        eraserStrokeWidth = width;
        invalidate();
    }

    public boolean getShowSelectedBox() {
        return showSelectedBox;
    }

    public void setShowSelectedBox(boolean show) {
        showSelectedBox = show;
        invalidate();
    }

    /** The text for a text mode; this stand-in draws strokes only, so it is only kept. */
    public String getDrawText() {
        return drawText;
    }

    public void setDrawText(String text) {
        drawText = text;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    public List<Stroke> getDrawList() {
        return drawList;
    }

    /** Shows a circle as wide as the eraser in the middle of the board. */
    public void showEraser() {
        if (eraserAnimator != null) {
            eraserAnimator.cancel();
        }
        eraserAlpha = 255;
        invalidate();
    }

    /** Fades the eraser circle out. */
    public void startEraserAnimation() {
        if (eraserAnimator != null) {
            eraserAnimator.cancel();
        }
        eraserAnimator = ValueAnimator.ofInt(eraserAlpha, 0).setDuration(500);
        eraserAnimator.addUpdateListener(anim -> {
            eraserAlpha = (int) anim.getAnimatedValue();
            invalidate();
        });
        eraserAnimator.start();
    }

    /** The image with the strokes on it, at the image's size (the view's size without an image). */
    public Bitmap getResultBitmap() {
        int w = image != null ? image.getWidth() : Math.max(1, getWidth());
        int h = image != null ? image.getHeight() : Math.max(1, getHeight());
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (image != null) {
            canvas.drawBitmap(image, 0, 0, null);
        }
        drawStrokes(canvas);
        return result;
    }

    /** Writes the result as a PNG file. */
    public boolean saveDrawnBitmap(File file, Activity activity) {
        try (OutputStream out = new FileOutputStream(file)) {
            return getResultBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke s : drawList) {
            strokePaint.setColor(s.color);
            strokePaint.setStrokeWidth(s.width);
            canvas.drawPath(s.path, strokePaint);
        }
    }

    private void updateMatrix() {
        matrix.reset();
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(matrix);
        if (image != null) {
            canvas.drawBitmap(image, 0, 0, null);
        }
        drawStrokes(canvas);
        if (showSelectedBox && !drawList.isEmpty()) {
            RectF box = new RectF();
            Stroke last = drawList.get(drawList.size() - 1);
            last.path.computeBounds(box, true);
            box.inset(-last.width / 2, -last.width / 2);
            canvas.drawRect(box, boxPaint);
        }
        canvas.restore();
        if (eraserAlpha > 0) {
            eraserPaint.setColor(paintColor);
            eraserPaint.setAlpha(eraserAlpha);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, eraserStrokeWidth / 2, eraserPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled) {
            return super.onTouchEvent(event);
        }
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // drawMode is compared only with MODE_ERASER, so every other mode draws the same
                // freehand stroke at the line width. DrawBoardView itself has other modes that
                // draw other kinds of marks, such as text.
                float width = drawMode == MODE_ERASER ? eraserStrokeWidth : lineStrokeWidth;
                current = new Stroke(paintColor, inverse.mapRadius(width));
                current.path.moveTo(p[0], p[1]);
                drawList.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (lastX + p[0]) / 2, (lastY + p[1]) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(p[0], p[1]);
                    current = null;
                }
                performClick();
                break;
            default:
                return true;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
