/*
 * Converts between 16-bit little-endian PCM and ADPCM in fixed blocks through the AdpcmCodec
 * helper. genAudio packs each 320-byte PCM block (160 samples) into one adpcm.encode call.
 * decodeAudioData expands each 80-byte ADPCM block into 160 samples. flush drops the helper, so
 * the codec can't be used after it.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import cn.gardario.audioPlatform.audioCoreService.codec.utils.AdpcmCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Adpcm2Codec implements Codec {
	public AdpcmCodec adpcm;

	public Adpcm2Codec() {
		adpcm = new AdpcmCodec();
	}

	public static void main(String[] args) {
		try {
			FileOutputStream fileoutput = new FileOutputStream(
					"D:\\TestSpace\\forTest\\asr_nlu_000xx.pcm");
			fileoutput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			FileOutputStream fileoutput = new FileOutputStream(
					"D:\\TestSpace\\forTest\\asr_nlu_out.pcm");
			fileoutput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the stream to its end and closes it. Returns null for an empty stream or an
	 * IOException.
	 */
	public static byte[] stream2Bytes(InputStream in) {
		ByteArrayOutputStream swapStream = new ByteArrayOutputStream();

		try {
			byte[] buff = new byte[2048];
			int rc = 0;
			while ((rc = in.read(buff)) != -1) {
				swapStream.write(buff, 0, rc);
			}

			byte[] baret = null;
			if (swapStream.toByteArray().length > 0) {
				baret = swapStream.toByteArray();
			}
			swapStream.close();
			in.close();
			return baret;
		} catch (IOException e) {
			e.printStackTrace();
			try {
				in.close();
			} catch (IOException ce) {
				ce.printStackTrace();
			}
			return null;
		}
	}

	@Override
	public byte[] genAudio(byte[] data) throws CodecException {
		if (data == null) {
			return null;
		}

		InputStream instr = new ByteArrayInputStream(data);
		ByteArrayOutputStream outstr = new ByteArrayOutputStream();
		try {
			short iSample[] = new short[160];
			byte sample[] = new byte[320];
			int nread = 0;
			while ((nread = instr.read(sample)) > 0) {
				// A ByteArrayInputStream fills the block unless it is at the end, so only a short
				// last block is skipped. Example: 700 bytes encode two blocks and drop 60.
				if (nread != sample.length)
					continue;
				for (int i = 0, j = 0; i < 320 && j < 160; i += 2, j++) {
					// Little-endian. Bytes 0x34 then 0x12 give 0x1234. The high byte keeps its
					// sign, and the low byte is masked so it doesn't sign-extend.
					iSample[j] = (short) ((sample[i + 1] << 8) | (sample[i + 0] & 0xff));
				}
				outstr.write(adpcm.encode(iSample));
			}
			return outstr.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				instr.close();
				outstr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	public byte[] decodeAudioData(byte[] data) throws CodecException {
		if (data == null) {
			return null;
		}

		InputStream instr = new ByteArrayInputStream(data);
		ByteArrayOutputStream outstr = new ByteArrayOutputStream();
		try {
			byte sample[] = new byte[80];
			byte oSample[] = new byte[320];
			short iSample[] = null;
			int nread = 0;
			while ((nread = instr.read(sample)) > 0) {
				// Same rule for 80-byte ADPCM blocks. A trailing partial block is dropped.
				if (nread != sample.length)
					continue;
				iSample = adpcm.decode(sample);
				for (int i = 0, j = 0; i < 160 && j < 320; i++, j = j + 2) {
					// Writes each sample back as low byte first, then high byte.
					oSample[j + 1] = (byte) (iSample[i] >> 8);
					oSample[j + 0] = (byte) (iSample[i] >> 0);
				}
				outstr.write(oSample);
			}
			return outstr.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				instr.close();
				outstr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public byte[] flush() throws CodecException {
		// After this, genAudio and decodeAudioData have no helper to call.
		adpcm = null;
		return null;
	}
}
