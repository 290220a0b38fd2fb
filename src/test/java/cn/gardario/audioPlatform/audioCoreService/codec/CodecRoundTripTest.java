/*
 * Checks that each listed codec key from CodecFactory turns a synthetic 440 Hz tone back into
 * audio of the same loudness and pitch. tone builds little-endian 16-bit PCM, each case encodes
 * and decodes it, and assertTone judges the result by RMS level and by the share of energy in a
 * single-bin DFT at 440 Hz. The MP3 case needs flush to release held frames, and the AMR case
 * decodes a sox-made stream whose PCM appears only at flush. A second test pairs the speech
 * OpusEncoder and OpusDecoder directly.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import audio.support.OpusDecoder;
import audio.support.OpusEncoder;
import cn.gardario.audioPlatform.audioCoreService.codec.factory.CodecFactory;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Audio conversion: a 440 Hz tone through each codec key, and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodecRoundTripTest {
    /**
     * Used both to synthesise and to analyse, so 440 Hz gives the same phase step per sample in
     * both places.
     */
    static final int RATE = 16000;
    /**
     * 4 × 3840 bytes is 7680 samples, 0.48 s at 16 kHz; 3840 bytes is 120 ms of 16-bit mono.
     */
    static final byte[] TONE = tone(4 * 3840);

    static byte[] tone(int bytes) {
        byte[] b = new byte[bytes];
        for (int i = 0; i < bytes / 2; i++) {
            // Amplitude 8000 stays well below 32767, and its RMS of 8000/√2 ≈ 5657 is what
            // assertTone expects.
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE));
            // Low byte first; s >> 8 keeps the sign in the high byte.
            b[2 * i] = (byte) s;
            b[2 * i + 1] = (byte) (s >> 8);
        }
        return b;
    }

    /** Decoded audio must be the tone again: about as loud, with its energy at 440 Hz. */
    static void assertTone(String key, byte[] pcm, int minBytes, int maxBytes) {
        assertNotNull(key, pcm);
        assertTrue(key + " length " + pcm.length, pcm.length >= minBytes && pcm.length <= maxBytes);
        int n = pcm.length / 2;
        double energy = 0, re = 0, im = 0;
        for (int i = 0; i < n; i++) {
            // The low byte is masked to stop sign extension; only the high byte carries the sign.
            short s = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            energy += (double) s * s;
            re += s * Math.cos(2 * Math.PI * 440 * i / RATE);
            im += s * Math.sin(2 * Math.PI * 440 * i / RATE);
        }
        // For a sine of amplitude A over n samples, re²+im² ≈ (A·n/2)² and energy ≈ A²·n/2, so the
        // ratio is near 1: with A = 8000 and n = 7680 both sides come to about 2.46e11.
        double rms = Math.sqrt(energy / n), at440 = 2 * (re * re + im * im) / n / energy;
        // Accepts RMS within ±50% of 5657, about 2828 to 8485.
        assertTrue(key + " rms " + rms, rms > 8000 / Math.sqrt(2) * 0.5 && rms < 8000 / Math.sqrt(2) * 1.5);
        assertTrue(key + " share at 440 Hz " + at440, at440 > 0.8);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) if (p != null) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    @Test
    public void everyCodecKeyRoundTrips() throws Exception {
        String[][] keys = {{"pcm", "audio/x-wav"}, {"opus", "audio/x-wav"}, {"opus-std", "audio/x-wav"},
                {"opus-huawei", "audio/x-wav"}, {"adpcm", "audio/x-wav"}, {"speex", "audio/x-wav"}};
        for (String[] k : keys) {
            Codec codec = CodecFactory.getInstance(k[0], k[1], new Object[]{0, "16k"});
            byte[] coded = codec.genAudio(TONE);
            // Coded output must be under a third of 15360 bytes, below 5120, for every key but
            // pcm.
            assertTrue(k[0] + " compresses", k[0].equals("pcm") || coded.length < TONE.length / 3);
            assertTone(k[0], codec.decodeAudioData(coded), TONE.length, TONE.length);
            codec.flush();
        }
        // MP3: the encoder holds frames back until flush; decoding adds the encoder's delay and padding.
        Codec encoder = CodecFactory.getInstance("raw", "audio/mpeg", new Object[]{0, "16k"});
        byte[] mp3 = concat(encoder.genAudio(TONE), encoder.flush());
        assertTrue("mp3 " + mp3.length, mp3.length > 0 && mp3.length < TONE.length / 3);
        Codec decoder = CodecFactory.getInstance("raw", "audio/mpeg", new Object[]{0, "16k"});
        // The upper bound allows four extra frames of 1152 two-byte samples, 9216 bytes.
        assertTone("raw", decoder.decodeAudioData(mp3), TONE.length, TONE.length + 4 * 1152 * 2);
        // AMR: Debian's sox makes AMR-NB of the tone's samples (read as 8 kHz); the codec collects
        // until flush, then converts through ffmpeg.
        Process sox = new ProcessBuilder("sox", "-t", "raw", "-r", "8000", "-e", "signed", "-b", "16",
                "-c", "1", "-", "-t", "amr-nb", "-").start();
        sox.getOutputStream().write(TONE);
        // Closing stdin ends sox's input, so readAllBytes can reach end of stream.
        sox.getOutputStream().close();
        byte[] amr = sox.getInputStream().readAllBytes();
        Codec amrCodec = CodecFactory.getInstance("amr", "audio/amr", new Object[]{0, "16k"});
        // While collecting, decodeAudioData returns null; the PCM comes from flush.
        assertNull(amrCodec.decodeAudioData(amr));
        assertTone("amr", amrCodec.flush(), TONE.length, TONE.length);
    }

    @Test
    public void speechOpusEncoderPairsWithDecoder() {
        OpusEncoder encoder = new OpusEncoder("16k");
        OpusDecoder decoder = new OpusDecoder("16k");
        assertTone("OpusEncoder/OpusDecoder", decoder.decode(encoder.encode(TONE)), TONE.length, TONE.length);
        encoder.release();
        decoder.release();
    }
}
