package audio.io;

/**
 * 音频数据回调接口。
 */
public interface AudioDataCallback {
    /**
     * 返回读取到的音频数据。
     * @param data 音频数据数组
     * @param length 实际读取长度
     */
    public void onAudioData(byte[] data, int length);
}
