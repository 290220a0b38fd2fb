/*
 * Static helpers for PCM bytes. They convert between byte and 16-bit sample arrays in native byte
 * order, check a runtime permission, and map a buffer of little-endian samples to a loudness value
 * from 0 to 100.
 */
package audio.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioUtils {
    /**
     * An odd trailing byte is dropped, e.g. 5 bytes give 2 shorts.
     */
    public static short[] toShortArray(byte[] bytes) {
        short[] data = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder())
                .asShortBuffer()
                .get(data);
        return data;
    }

    public static byte[] toByteArray(short[] shorts) {
        byte[] bytes = new byte[shorts.length * 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder())
                .asShortBuffer()
                .put(shorts);
        return bytes;
    }

    /**
     * 检查权限
     * @param context Context
     * @param permission 权限名称
     * @return 是否拥有该权限
     */
    public static boolean hasPermission(Context context, String permission) {
        // Before API 23, permissions are granted at install time, so they are treated as held.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 原始 16-bit 小端 PCM 数据转换为 0-100 的音量值.
     */
    public static int calculateVolume(byte[] rawPcmAudioData, int validLength) {
        final int BIT_SIZE = 2;
        // fData becomes the average sample magnitude. An average of 9999 gives 10·log10(10000) =
        // 40 dB, minus 20, times 5 = 100. An average of 99 gives 20 dB, which maps to 0.
        float fData = 0;

        for (int i = 0; i < validLength; i += BIT_SIZE) {
            int high = rawPcmAudioData[i + 1] & 0xff, low = rawPcmAudioData[i] & 0xff;
            int pcm = high << 8 | low;
            // Negative samples are folded: 0xFFFF (−1) becomes 0 and 0x8000 becomes 0x7FFF, so
            // magnitudes lie in 0..32767.
            if (pcm >= 0x8000) {
                pcm = 0xffff - pcm;
            }

            fData += Math.abs(pcm);
        }

        // 计算平均振幅
        fData = 2 * fData / validLength;
        // 以 log10 计算音量的 db
        double db = 10 * Math.log10(1 + fData);
        // 噪音消除, 缓和波动
        db -= 20;
        // 转换为整数的 0-100
        return Math.max(Math.min((int) (db * 5), 100), 0);
    }

}
