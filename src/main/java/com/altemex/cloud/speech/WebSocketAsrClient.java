/*
 * Streams audio to a recognition service over an OkHttp WebSocket and leaves session start,
 * session end, text handling and result parsing to subclasses. All state changes run on one work
 * thread: OkHttp callbacks and public requests are posted to workHandler, and a self-rescheduling
 * MSG_SEND_AUDIO tick reads one chunk and sends it as a binary frame. Audio comes from the
 * built-in recorder when vadEnabled is true, or from feedAudio through a ring buffer when it is
 * false. connectState drives resources: entering CONNECTED may create an Opus encoder, and
 * entering CLOSED releases it and records the close time.
 */
package com.altemex.cloud.speech;

import app.asr.AsrConfig;
import app.asr.AsrListener;
import app.asr.AsrResult;
import app.asr.AsrUtils;
import audio.io.AudioRecorder;
import audio.support.AudioUtils;
import audio.support.HandlerThreadPool;
import audio.support.Logger;
import audio.support.OpusEncoder;
import audio.support.RingBuffer;
import com.altemex.cloud.RecognizerErrorCode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.Arrays;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 描述 : 基于WebSocketAsr 语音识别抽象Client 客户端
 *
 */
public abstract class WebSocketAsrClient extends WebSocketListener implements Handler.Callback {
    /**
     * isDisconnected counts IDLE, CLOSING and CLOSED; CONNECTING counts as neither connected nor
     * disconnected.
     */
    public enum  CONNECT {
        IDLE,
        CONNECTING,
        CONNECTED,
        CLOSING,
        CLOSED,
    }

    public static final int MSG_SEND_AUDIO = 3;
    /**
     * 60 * 64 = 3840 bytes per chunk. audioChunk is sized from this value when each client is
     * made, while processAudio compares the buffer fill against its current value.
     */
    public static int frameBytes = 60 * 64;
    /**
     * Tick periods: 50 ms when reading fed audio from the ring buffer, 100 ms when reading from
     * the recorder.
     */
    public static int batchIntervalMs = 50;
    public static int streamIntervalMs = 100;
    public WebSocket webSocket;
    public AsrConfig asrParam;
    public boolean audioCompressed = false;
    public boolean vadEnabled = true;
    public boolean volumeEnabled = true;
    /**
     * Capacity of 19200 bytes, exactly five 3840-byte chunks of fed audio.
     */
    public final RingBuffer audioBuffer = new RingBuffer(19200);
    public final byte[] audioChunk = new byte[frameBytes];
    public volatile CONNECT connectState = CONNECT.IDLE;
    /**
     * Uptime in milliseconds at the last move to CLOSED; 0 before any close.
     */
    public long closeTimeMillis = 0;
    public HandlerThread workThread = null;
    public Handler workHandler = null;
    public final AudioRecorder vad = new AudioRecorder();
    /**
     * Set when onSpeechStart is reported and cleared when onSpeechEnd is sent, so each start gets
     * at most one end.
     */
    public boolean speechStarted = false;
    public OpusEncoder opusEncoder = null;
    volatile public AsrListener asrListener;

    public WebSocketAsrClient() {
        this.workThread = HandlerThreadPool.acquire("ASR_WORK_TH");
        // The handler is bound to the pooled thread's looper with this class as its Callback, so
        // MSG_SEND_AUDIO reaches handleMessage there.
        this.workHandler = new Handler(this.workThread.getLooper(), this);
    }

    /**
     * One tick. While not connected it polls again in 10 ms. Otherwise it reads at most one chunk,
     * reports volume, sends raw or Opus data and reschedules. A read of 0 still reschedules, so
     * the loop keeps going until ticks are removed.
     */
    private void sendAudio() {
        if (this.webSocket != null && this.isConnected()) {
            int intervalMs = this.getSendIntervalMs();
            int len = this.processAudio(this.audioChunk, this.audioChunk.length);

            // 发送音频数据
            if (len > 0) {
                if (this.volumeEnabled) {
                    // Volume is computed on the raw PCM before any compression.
                    int volume = AudioUtils.calculateVolume(this.audioChunk, len);
                    if (this.asrListener != null) {
                        this.asrListener.onAudioVolume(volume, this.audioChunk, len);
                    }
                }
                // Relies on opusEncoder having been created on entering CONNECTED, under the same
                // shouldCompress condition.
                if (this.shouldCompress()) {
                    // The copy trims the chunk to len, so the encoder never sees stale bytes from
                    // an earlier, longer read.
                    byte[] data = this.opusEncoder.encode(Arrays.copyOf(this.audioChunk, len));
                    boolean asyncResult = this.webSocket.send(ByteString.of(ByteBuffer.wrap(data, 0, data.length)));
                    if (Logger.level <= Logger.LEVEL_DEBUG) {
                        this.log("before size:" + len + " webSocket.send() size:" + data.length
                                + ",ret：" + asyncResult);
                    }
                } else {
                    boolean ret = this.webSocket.send(ByteString.of(ByteBuffer.wrap(this.audioChunk, 0, len)));
                    if (Logger.level <= Logger.LEVEL_DEBUG) {
                        this.log("before size:" + len + " webSocket.send() size:" + len
                                + ",ret：" + ret);
                    }
                }
            }

            this.scheduleNext(intervalMs);
        } else {
            this.scheduleNext(10);
        }
    }

    private void scheduleNext(long delay) {
        // Removing pending ticks first keeps at most one MSG_SEND_AUDIO queued, so repeated
        // scheduling never starts parallel send loops.
        this.workHandler.removeMessages(MSG_SEND_AUDIO);
        if (delay <= 0) {
            this.workHandler.sendEmptyMessage(MSG_SEND_AUDIO);
        } else {
            this.workHandler.sendEmptyMessageDelayed(MSG_SEND_AUDIO, delay);
        }
    }

    private int getSendIntervalMs() {
        if (this.vadEnabled) {
            return streamIntervalMs;
        }

        return batchIntervalMs;
    }

    /**
     * Fed audio is released only in whole chunks. With 3000 bytes buffered the result is 0 and the
     * next tick retries; with 4000 bytes it reads up to 3840 and leaves 160 for later.
     */
    private int processAudio(final byte[] buf, final int len) {
        if (this.vadEnabled) {
            if (this.vad.recording) {
                return this.vad.readAudio(buf, len);
            } else {
                // Recorder mode yields nothing while the recorder is not running.
                return 0;
            }
        } else {
            if (this.audioBuffer.getAvailable() >= frameBytes) {
                return this.audioBuffer.read(buf, len);
            } else {
                return 0;
            }
        }
    }

    /**
     * Ticks stop first, so nothing is sent into a closing socket. The listener stays until the
     * socket's onClosed, which handleClosed passes on and then drops it. 1000 is the WebSocket
     * normal-closure code.
     */
    private void closeWebSocket() {
        this.workHandler.removeMessages(MSG_SEND_AUDIO);
        this.finishSpeech();
        if (this.webSocket != null) {
            this.webSocket.close(1000, "innerClose");
            this.webSocket = null;
        }
    }

    /**
     * Runs after the socket reports it has closed. The listener gets onClosed before stopSession
     * runs, so a pending onSpeechEnd still reaches it; only afterwards are the socket and listener
     * dropped.
     */
    private void handleClosed() {
        this.workHandler.removeMessages(MSG_SEND_AUDIO);
        this.setConnectState(CONNECT.CLOSED);
        if (this.asrListener != null) {
            this.asrListener.onClosed();
        }
        this.stopSession();
        this.webSocket = null;
        this.asrListener = null;
    }

    private void handleClosing() {
        // The listener and state are kept here; the full teardown waits for the closed callback.
        this.workHandler.removeMessages(MSG_SEND_AUDIO);
        this.setConnectState(CONNECT.CLOSING);
    }

    private void beginSession() {
        // The subclass starts the session before the first tick, which follows 10 ms later.
        this.onStart(this.asrParam);
        this.scheduleNext(10);
    }

    private void flushIfIdle() {
        // Buffered audio is cleared only if more than 300 ms have passed since the last close. On
        // the first connect closeTimeMillis is 0, so any device up for over 300 ms clears it.
        if ((SystemClock.elapsedRealtime() - this.closeTimeMillis) > 300) {
            this.audioBuffer.clear();
        }
    }

    private void releaseHandler() {
        this.closeWebSocket();
        this.setConnectState(CONNECT.CLOSED);
        // After this the null checks in the socket callbacks drop any further events.
        this.workHandler = null;
    }

    private int detectSpeechStart() {
        int ret = AudioRecorder.RESULT_OK;
        // With VAD off no recorder is started and the result stays OK, so onSpeechStart is
        // reported as soon as the socket opens.
        if (this.vadEnabled) {
            ret = this.vad.start(this.asrParam.getSampleRate());
        }
        if (ret == AudioRecorder.RESULT_OK) {
            this.speechStarted = true;
            if (this.asrListener != null) {
                this.asrListener.onSpeechStart();
            }
        }
        return ret;
    }

    private void finishSpeech() {
        // The recorder is stopped on every call, even when no speech start was reported.
        this.vad.stop();
        if (this.speechStarted) {
            if (this.asrListener != null) {
                this.asrListener.onSpeechEnd();
            }
            this.speechStarted = false;
        }
    }

   /**
     * 设置识别监听器
     *
     * @param listener 结果回调接口
     */
    public void setAsrListener(AsrListener listener) {
        this.asrListener = listener;
    }

    public void setVadEnabled(boolean enabled) {
        this.vadEnabled = enabled;
    }

    /**
     * 启动识别通道
     *
     * @param param 识别参数
     */
    public void start(final AsrConfig param) {
        if (Logger.level <= Logger.LEVEL_DEBUG) {
            this.log("start: has AsrParam.");
        }
        // Returns at once; the configuration is applied on the work thread.
        this.workHandler.post(() -> this.connect(param));
    }

    public boolean shouldCompress() {
        // Compression needs volume reporting too: audioCompressed true with volumeEnabled false
        // sends raw PCM.
        return this.volumeEnabled && this.audioCompressed;
    }

    private void connect(AsrConfig param) {
        this.asrParam = param;
        this.setConnectState(CONNECT.CONNECTING);
        // connect only records the config, sets CONNECTING and may clear stale audio.
        this.flushIfIdle();
    }

    /**
     * Shares the object lock with isConnected and isDisconnected. Setting the current state again
     * does nothing, so a repeated CLOSED neither restamps the close time nor releases twice.
     */
    private synchronized void setConnectState(CONNECT next) {
        if (this.connectState != next) {
            if (next == CONNECT.CONNECTED) {
                if (this.shouldCompress()) {
                    // Uses asrParam's sample rate, so connect must have stored the config before
                    // CONNECTED is entered.
                    this.opusEncoder = new OpusEncoder(this.asrParam.getSampleRate());
                }
            } else if (next == CONNECT.CLOSED) {
                this.closeTimeMillis = SystemClock.elapsedRealtime();
                if (this.opusEncoder != null) {
                    this.opusEncoder.release();
                    this.opusEncoder = null;
                }
            }
            this.connectState = next;
        }
    }

    /**
     * Order matters: the socket is stored and CONNECTED set, creating the encoder, before
     * beginSession schedules the first tick. The recorder starts last, after the subclass has
     * begun the session.
     */
    private void handleOpen(WebSocket webSocket) {
        if (Logger.level <= Logger.LEVEL_DEBUG) {
            this.log("onOpen: webSocket connect success");
        }
        this.webSocket = webSocket;
        this.setConnectState(CONNECT.CONNECTED);
        this.beginSession();
        int error = this.detectSpeechStart();
        // onFailure is sent before the socket is closed.
        if (error != AudioRecorder.RESULT_OK) {
            // 录音启动失败：-2 无麦克风权限，-1 未初始化，其余为未知错误
            int  errorCode = RecognizerErrorCode.ERROR_ASR_MIC_UNKNOW;
            if (error == AudioRecorder.RESULT_NO_PERMISSION) {
                errorCode = RecognizerErrorCode.ERROR_ASR_MIC_NOT_AUTH;
            } else if(error == AudioRecorder.RESULT_ERROR) {
                errorCode = RecognizerErrorCode.ERROR_ASR_NOT_INIT;
            }
            if(this.asrListener != null) {
                this.asrListener.onFailure(errorCode, AsrUtils.errorMessage(errorCode));
            }
            this.closeWebSocket();
        }
    }

    private void handleFailure(Throwable ex, Response response) {
        // Stops ticks and marks CLOSED, which releases the encoder, then reports
        // ERROR_ASR_CONNECT_FAIL with the exception text and lets the subclass end its session.
        this.workHandler.removeMessages(MSG_SEND_AUDIO);
        this.setConnectState(CONNECT.CLOSED);
        if (Logger.level <= Logger.LEVEL_DEBUG) {
            this.log("onFailure: " + ex.getMessage());
        }
        if(this.asrListener != null) {
            this.asrListener.onFailure(RecognizerErrorCode.ERROR_ASR_CONNECT_FAIL, ex.getMessage());
        }
        this.onSessionEnd();
    }

    /**
     * Later destroy, endSession and disconnect calls do nothing once workThread is null. releaseHandler
     * nulls workHandler, so socket callbacks arriving after it are dropped.
     */
    public void destroy() {
        if (this.workThread != null) {
            // The release is posted before the thread is returned to the pool and the field
            // nulled, so later calls see workThread null.
            this.workHandler.post(this::releaseHandler);
            HandlerThreadPool.release(this.workThread);
            this.workThread = null;
        }
    }

    public void endSession() {
        if (this.workThread != null) {
            this.workHandler.post(this::onSessionEnd);
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        if (this.workThread != null) {
            this.workHandler.post(this::closeWebSocket);
        }
    }

    public void setAudioCompressed(boolean enabled) {
        this.audioCompressed = enabled;
    }

    public void stopSession() {
        // Stops the send loop and the recorder but leaves the socket open.
        this.workHandler.removeMessages(MSG_SEND_AUDIO);
        this.finishSpeech();
    }

    public synchronized boolean isConnected() {
        return this.connectState == CONNECT.CONNECTED;
    }

    public synchronized boolean isDisconnected() {
        return connectState == CONNECT.CLOSED ||
               connectState == CONNECT.IDLE ||
               connectState == CONNECT.CLOSING;
    }

    public boolean isAudioCompressed() {
        return audioCompressed;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    /**
     * 写入PCM音频数据
     */
    public void feedAudio(final byte[] pcm, final int len) {
        // Written from the caller's thread; the buffer is read only when vadEnabled is false.
        this.audioBuffer.write(pcm, len);
    }

    public void log(String msg) {
        Logger.log("ASR", msg);
    }

    /**
     * 收到文本消息的回调
     *
     * @param webSocket
     * @param text
     */
    abstract public void onTextMessage(WebSocket webSocket, final String text);

    abstract public AsrResult parseResult(final String text);

    abstract public void onStart(AsrConfig param);

    abstract public void onSessionEnd();

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (this.workHandler != null) {
            this.workHandler.post(() -> this.handleOpen(webSocket));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, final String text) {
        if (this.workHandler != null) {
            this.workHandler.post(() -> this.onTextMessage(webSocket, text));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, final ByteString bytes) {
        // Binary frames from the server are only logged.
        if (Logger.level <= Logger.LEVEL_DEBUG) {
            this.log("onMessage byteString: " + bytes);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, final String reason) {
        if (Logger.level <= Logger.LEVEL_DEBUG) {
            this.log("onClosing: " + code + "/" + reason);
        }
        if (this.workHandler != null) {
            this.workHandler.post(this::handleClosing);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, final String reason) {
        if (Logger.level <= Logger.LEVEL_DEBUG) {
            this.log("onClosed: " + code + "/" + reason);
        }
        if (this.workHandler != null) {
            this.workHandler.post(this::handleClosed);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (this.workHandler != null) {
            this.workHandler.post(() -> this.handleFailure(t, response));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_SEND_AUDIO) {
            this.sendAudio();
        }
        // Returns true for every message, marking each one as handled by this callback.
        return true;
    }
}
