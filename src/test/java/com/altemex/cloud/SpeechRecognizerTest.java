/*
 * Drives SpeechRecognizer against StandIn's speech websocket, whose seen log records each frame
 * received as a string prefixed "start ", "audio " or "end". Heard turns every listener callback
 * into a prefixed string so tests can count and pick results in order. until pumps Robolectric's
 * main looper and also sleeps in real time, so both the looper's delayed work and the recognizer's
 * threads progress; feed writes one 120 ms frame and waits until the socket logs it before sending
 * the next. Tests cover fed audio, the built-in recorder reading a shadowed microphone, sign and
 * start-frame errors, and a restart after cancel.
 */
package com.altemex.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.util.Log;

import cn.drarivo.qianhui.standin.SpeechSocket;
import cn.drarivo.qianhui.standin.StandIn;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

/** Speech to text against the stand-in's websocket, with audio fed through writeAudio. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeechRecognizerTest {
    /** One send tick of 16 kHz mono PCM (120 ms): a 440 Hz tone. */
    static final byte[] FRAME = new byte[3840];

    static {
        // The same 440 Hz tone at amplitude 8000: 1920 samples fill the 3840-byte frame.
        for (int i = 0; i < FRAME.length / 2; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
            FRAME[2 * i] = (byte) s;
            FRAME[2 * i + 1] = (byte) (s >> 8);
        }
    }

    /** Everything the recognizer reports, in order. */
    static class Heard implements RecognizerListener {
        /**
         * Callbacks add here while the test thread streams it; a copy-on-write list lets a stream
         * iterate while an add happens.
         */
        final List<String> all = new CopyOnWriteArrayList<>();
        /**
         * Only the peak volume is kept; volume callbacks never go into all.
         */
        int loudest;

        /**
         * The prefix tells partial from final, so count, first and last can filter by kind.
         */
        @Override public void onResult(String text, boolean isLast) { all.add((isLast ? "final " : "partial ") + text); }
        @Override public void onError(int code, String msg) { all.add("error " + code + " " + msg); }
        @Override public void onEvent(int event) { all.add("event " + event); }
        @Override public void onVolumeChanged(int volume, byte[] pcm, int len) { loudest = Math.max(loudest, volume); }

        long count(String prefix) { return all.stream().filter(s -> s.startsWith(prefix)).count(); }
        String first(String prefix) { return all.stream().filter(s -> s.startsWith(prefix)).findFirst().orElse(null); }
        String last(String prefix) {
            // Reducing to b keeps the last match, or null when none matches.
            return all.stream().filter(s -> s.startsWith(prefix)).reduce((a, b) -> b).orElse(null);
        }
    }

    private SpeechSocket socket;

    @Before
    public void setUp() {
        socket = StandIn.get().speech;
        // The socket is shared across tests, so its log is cleared to make every count start at
        // zero.
        socket.seen.clear();
        // as MainApplication.initSpeech
        SpeechUtility.createUtility(RuntimeEnvironment.getApplication());
        SpeechUtility.getUtility().setParameter("asr_app_key", "YOUR_ASR_APP_KEY");
        SpeechUtility.getUtility().setParameter("asr_secret_key", "YOUR_ASR_SECRET_KEY");
        SpeechUtility.setLogLevel(Log.INFO);
    }

    /** Runs the main looper and the clock (the work thread's send ticks) until cond holds. */
    void until(String what, BooleanSupplier cond) throws InterruptedException {
        // The deadline is 15 s; the failure message prints the socket log for diagnosis.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + "; stand-in saw " + socket.seen, System.nanoTime() < end);
            // idleFor moves the paused main looper's clock 10 ms ahead and runs the tasks that
            // fall due; the sleep gives real threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    long seen(String prefix) {
        return socket.seen.stream().filter(s -> s.startsWith(prefix)).count();
    }

    static SpeechRecognizer fedRecognizer() {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        // With the inner recorder off, audio arrives only through writeAudio.
        recognizer.setParameter(RecognizerConstant.ASR_INNER_RECORDER_KEY, "false");
        return recognizer;
    }

    /** Feeds frames one send tick at a time, each waited for at the stand-in. */
    void feed(SpeechRecognizer recognizer, int frames) throws InterruptedException {
        // The baseline makes the wait relative, so earlier audio frames do not count.
        long before = seen("audio ");
        for (int i = 1; i <= frames; i++) {
            recognizer.writeAudio(FRAME, FRAME.length);
            // A fresh final local is needed for the lambda to capture.
            long want = before + i;
            until("audio frame " + i, () -> seen("audio ") >= want);
        }
    }

    @Test
    public void fedAudioGivesPartialsThenFinal() throws Exception {
        SpeechRecognizer recognizer = fedRecognizer();
        recognizer.setParameter(RecognizerConstant.ASR_NUM_CONVERT_KEY, "false");
        Heard heard = new Heard();
        assertTrue(recognizer.startListening(heard));
        until("start frame", () -> seen("start ") == 1);
        // Since the log was cleared in setUp, its head is this session's start frame.
        String start = socket.seen.peek();
        assertTrue(start, start.contains("\"format\":\"pcm\"") && start.contains("\"acoustic_setting\":\"opus\"")
                && start.contains("\"sample\":\"16k\"") && start.contains("\"num_convert\":false"));
        feed(recognizer, 3);
        // One partial per fed frame is expected.
        until("three partials", () -> heard.count("partial ") == 3);
        recognizer.stopListening();
        until("final result", () -> heard.count("final ") == 1 && heard.count("event " + RecognizerEvent.ASR_EVENT_SPEECH_END) == 1);

        // Opus-compressed: 6 packets of 20 ms a frame
        assertTrue(heard.all.toString(), heard.all.get(0).equals("event " + RecognizerEvent.ASR_EVENT_SPEECH_START));
        // Three frames of 120 ms make 0.36 s.
        assertTrue(heard.last("partial "), heard.last("partial ").startsWith("partial [stand-in] 0.36 s of audio in 3 frames"));
        assertTrue(heard.last("final "), heard.last("final ").startsWith("final [stand-in] 0.36 s of audio in 3 frames"));
        assertEquals(1, seen("end"));
        assertTrue("volume " + heard.loudest, heard.loudest > 0);
        assertEquals(0, heard.count("error "));
    }

    @Test
    public void builtInRecorderSendsWhatItRecorded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the microphone gives 40 ms (1280 bytes) a read
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read gives at most 1280 bytes, 640 samples, which is 40 ms at 16 kHz.
                int n = Math.min(size, 1280);
                System.arraycopy(FRAME, 0, data, offset, n);
                return n;
            }
        });
        SpeechRecognizer recognizer = new SpeechRecognizer();
        Heard heard = new Heard();
        assertTrue(recognizer.startListening(heard));
        // The recorder keeps sending, so at least three frames is enough.
        until("three recorded frames", () -> seen("audio ") >= 3);
        recognizer.stopListening();
        until("final result", () -> heard.count("final ") == 1);
        Matcher m = Pattern.compile("final \\[stand-in\\] ([0-9.]+) s of audio in (\\d+) frames").matcher(heard.last("final "));
        assertTrue(heard.last("final "), m.lookingAt());
        // Reported duration must be 0.04 s per frame, for example 9 frames give 0.36 s.
        assertEquals(0.04 * Integer.parseInt(m.group(2)), Double.parseDouble(m.group(1)), 0.001);
        assertTrue(heard.all.toString(), heard.all.get(0).equals("event " + RecognizerEvent.ASR_EVENT_SPEECH_START));
    }

    @Test
    public void badSignOrStartFrameIsAnError() throws Exception {
        SpeechRecognizer wrongSecret = fedRecognizer();
        // A wrong secret makes the socket's sign check fail.
        wrongSecret.setParameter(RecognizerConstant.ASR_APP_SECRET, "not-the-secret");
        Heard heard = new Heard();
        assertTrue(wrongSecret.startListening(heard));
        until("error", () -> heard.count("error ") > 0);
        assertTrue(heard.all.toString(), heard.first("error ").startsWith("error 20201 sign does not match"));

        SpeechRecognizer badSample = fedRecognizer();
        // 11k is not an accepted sample value, so the start frame is refused.
        badSample.setParameter(RecognizerConstant.ASR_SAMPLE_KEY, "11k");
        Heard heard2 = new Heard();
        assertTrue(badSample.startListening(heard2));
        until("error", () -> heard2.count("error ") > 0);
        assertTrue(heard2.all.toString(), heard2.first("error ").startsWith("error 20201 bad start frame"));
        // Neither failed session got any audio to the socket.
        assertEquals(0, seen("audio "));
    }

    @Test
    public void startsAgainAfterCancel() throws Exception {
        SpeechRecognizer recognizer = fedRecognizer();
        Heard first = new Heard();
        assertTrue(recognizer.startListening(first));
        until("start frame", () -> seen("start ") == 1);
        feed(recognizer, 1);
        until("partial", () -> first.count("partial ") == 1);
        // cancel ends the first session without a final result.
        recognizer.cancel();

        Heard second = new Heard();
        // startListening may return false right after cancel, so until retries it while pumping
        // the looper.
        until("a new session", () -> recognizer.startListening(second));
        until("second start frame", () -> seen("start ") == 2);
        feed(recognizer, 2);
        recognizer.stopListening();
        until("final result", () -> second.count("final ") == 1);
        // Two frames of 120 ms make 0.24 s.
        assertTrue(second.last("final "), second.last("final ").startsWith("final [stand-in] 0.24 s of audio in 2 frames"));
        assertEquals(0, first.count("final "));
    }
}
