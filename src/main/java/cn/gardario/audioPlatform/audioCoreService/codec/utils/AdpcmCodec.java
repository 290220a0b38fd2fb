/*
 * Codes each sample as the difference from a running prediction, quantized in units of the current
 * step size. The encoder rebuilds the same prediction the decoder will, so the two stay in step,
 * and after every code the step index moves up or down.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.utils;

/**
 * IMA/DVI ADPCM: 4 bits per 16-bit sample, two samples per byte, the earlier sample in the high
 * nibble. Encoder and decoder each keep a State across frames, so a stream is coded frame after
 * frame with one instance.
 */
public class AdpcmCodec {
	/**
	 * Step-index change for each 4-bit code. The sign bit (8) plays no part, so both halves match:
	 * small magnitudes shrink the step and large ones grow it.
	 */
	public static final int[] INDEX_TABLE = { -1, -1, -1, -1, 2, 4, 6, 8,
			-1, -1, -1, -1, 2, 4, 6, 8 };

	/**
	 * There are 89 step sizes, which is why the index is always clamped to 0..88.
	 */
	public static final int[] STEP_TABLE = { 7, 8, 9, 10, 11, 12, 13, 14, 16,
			17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80,
			88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307,
			337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060,
			1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024,
			3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630,
			9493, 10442, 11487, 12635, 13899, 15289, 16818, 18500, 20350,
			22385, 24623, 27086, 29794, 32767 };

	public final State encodeState = new State();
	public final State decodeState = new State();

	/**
	 * @param pcm 160 samples
	 * @return 80 bytes
	 */
	public byte[] encode(short[] pcm) {
		// Two codes share a byte, so pcm needs an even sample count. With an odd count, the last
		// sample's index i/2 falls past the array and throws.
		byte[] out = new byte[pcm.length / 2];
		int valpred = encodeState.valprev;
		int index = encodeState.index;
		for (int i = 0; i < pcm.length; i++) {
			int step = STEP_TABLE[index];
			int diff = pcm[i] - valpred;
			int code = 0;
			if (diff < 0) {
				code = 8;
				diff = -diff;
			}
			// Successive approximation over step, step/2 and step/4, with step/8 added as
			// rounding. For example, index 0 (step 7), prediction 0 and sample 20 give code 7,
			// vpdiff 11, a new prediction of 11 and index 8.
			int vpdiff = step >> 3;
			if (diff >= step) {
				code |= 4;
				diff -= step;
				vpdiff += step;
			}
			step >>= 1;
			if (diff >= step) {
				code |= 2;
				diff -= step;
				vpdiff += step;
			}
			step >>= 1;
			if (diff >= step) {
				code |= 1;
				vpdiff += step;
			}
			valpred = clamp((code & 8) != 0 ? valpred - vpdiff : valpred + vpdiff);
			index = Math.max(0, Math.min(88, index + INDEX_TABLE[code]));
			if ((i & 1) == 0) {
				out[i / 2] = (byte) (code << 4);
			} else {
				out[i / 2] |= (byte) code;
			}
		}
		encodeState.valprev = (short) valpred;
		encodeState.index = (char) index;
		return out;
	}

	/**
	 * @param data 80 bytes
	 * @return 160 samples
	 */
	public short[] decode(byte[] data) {
		short[] out = new short[data.length * 2];
		int valpred = decodeState.valprev;
		int index = decodeState.index;
		for (int i = 0; i < out.length; i++) {
			// The value is masked after the shift because bytes are signed, so a high nibble of 8
			// or more would otherwise come out negative.
			int code = (i & 1) == 0 ? (data[i / 2] >> 4) & 0x0f : data[i / 2] & 0x0f;
			int step = STEP_TABLE[index];
			int vpdiff = step >> 3;
			if ((code & 4) != 0) vpdiff += step;
			if ((code & 2) != 0) vpdiff += step >> 1;
			if ((code & 1) != 0) vpdiff += step >> 2;
			valpred = clamp((code & 8) != 0 ? valpred - vpdiff : valpred + vpdiff);
			index = Math.max(0, Math.min(88, index + INDEX_TABLE[code]));
			out[i] = (short) valpred;
		}
		decodeState.valprev = (short) valpred;
		decodeState.index = (char) index;
		return out;
	}

	private static int clamp(int v) {
		return Math.max(-32768, Math.min(32767, v));
	}
}
