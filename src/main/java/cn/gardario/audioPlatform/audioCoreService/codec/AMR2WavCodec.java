/*
 * Turns AMR audio into raw PCM samples by handing the whole stream to an external encoder in one
 * pass. decodeAudioData and flush share the allData buffer and the isEnd flag. Callers feed chunks
 * through decodeAudioData, which only buffers them. flush then runs the one conversion and resets
 * the state for the next stream. The split-trailer helpers (splitTrailer, reverse, clear) work on
 * the separate buffer/bufferLength pair. main is a command-line driver that pushes a file through
 * decodeAudioData in 2048-byte chunks.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg.AudioAttributes;
import cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg.Encoder;
import cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg.EncoderException;
import cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg.EncodingAttributes;
import cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg.YzsLocator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Collects every chunk in allData and returns null until flush sets isEnd. Then the whole stream
 * is written to a temporary .amr file and converted to .wav by the encoder, and the PCM behind the
 * WAV header is returned.
 */
public class AMR2WavCodec implements Codec {
	/**
	 * True only while flush's own call to decodeAudioData runs, so that call is the one that
	 * converts.
	 */
	public boolean isEnd;
	public boolean isFirst;
	/**
	 * Grows by reallocation and copy on every chunk. flush resets it to empty.
	 */
	public byte[] allData;
	public static final byte[] AMRHEADER = new byte[] { '#', '!', 'A', 'M',
			'R', 0x0a }; // AMR头
	/**
	 * Size of the standard RIFF/WAVE header that the encoder puts before the PCM data.
	 */
	public static final int WAVE_HEAD_LENGTH = 44;
	public static final byte SP = 12; // AMR帧的填充字节
	public byte[] buffer;// 帧缓存
	public int bufferLength;// 帧缓存中不完全帧的字节数
	public Encoder encoder;
	public AudioAttributes audio;
	public EncodingAttributes attrs;

	/**
	 * The encoder output format is fixed to wav, with default audio attributes, so decodeAudioData
	 * always asks for WAV.
	 */
	public AMR2WavCodec() {
		encoder = new Encoder(new YzsLocator());
		audio = new AudioAttributes();
		attrs = new EncodingAttributes();
		buffer = new byte[1024];
		isFirst = true;
		allData = new byte[0];
		isEnd = false;
		attrs.setFormat("wav");
		attrs.setAudioAttributes(audio);
	}

	/**
	 * A chunk that already starts with the AMR header passes through; every other chunk gets the
	 * header prepended.
	 */
	private byte[] addHead(byte[] data) {
		byte[] newData;
		// Side effect: the isFirst field is overwritten with the check for this chunk.
		isFirst = isFirst(data);
		newData = data;
		if (!isFirst) {
			byte[] ndata = new byte[newData.length + AMRHEADER.length];
			System.arraycopy(AMRHEADER, 0, ndata, 0, AMRHEADER.length);
			System.arraycopy(newData, 0, ndata, AMRHEADER.length,
					newData.length);
			newData = ndata;
		}
		return newData;
	}

	/**
	 * Joins the partial frame left from the last call with this chunk. It then scans data
	 * backwards up to the last SP byte and cuts off what follows as the new partial frame.
	 * Example: data ends with 12, 5, 7. The loop stores 7, 5 in buffer and sets trailerLen to 2.
	 * The result drops those two bytes, and reverse puts buffer back in order as 5, 7.
	 */
	private byte[] splitTrailer(byte[] data) {
		byte newData[] = null;
		isFirst = isFirst(data);
		if (isFirst) {// 第一次给AMR帧加入AMR文件头
			newData = data;
		} else { // 处理边界：把前一次的不完全帧与当前帧合并
			newData = new byte[data.length + bufferLength];
			System.arraycopy(buffer, 0, newData, 0, bufferLength);
			System.arraycopy(data, 0, newData, bufferLength, data.length);
		}
		clear(buffer);
		int trailerLen = 0;
		for (int i = data.length - 1; i >= 0; i--) {
			if (data[i] == SP) { // SP值等于12
				break;
			}
			buffer[trailerLen] = data[i];// 将不完全帧存入buffer
			trailerLen++;
		}
		byte[] tmp = new byte[newData.length - trailerLen];
		System.arraycopy(newData, 0, tmp, 0, newData.length - trailerLen);
		newData = tmp;
		bufferLength = trailerLen;
		reverse(buffer);
		return newData;
	}

	/**
	 * Zeroes the whole array, not just the bytes in use.
	 */
	public static void clear(byte[] buffer) {
		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = 0;
		}
	}

	/**
	 * Anything shorter than a header is returned as it is, not emptied.
	 */
	private byte[] deleteWaveHead(byte[] data) {
		if (data.length < WAVE_HEAD_LENGTH)
			return data;
		byte[] ndata = new byte[data.length - WAVE_HEAD_LENGTH];
		System.arraycopy(data, WAVE_HEAD_LENGTH, ndata, 0,
				data.length - WAVE_HEAD_LENGTH);
		return ndata;
	}

	/**
	 * 判断是否是第一次读取数据，判定是否添加AMR文件头依据。
	 */
	private boolean isFirst(byte[] data) {

		// A chunk shorter than the header can't start with it.
		if (AMRHEADER.length > data.length) {
			return false;
		}
		for (int i = 0; i < AMRHEADER.length; i++) {
			if (data[i] != AMRHEADER[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * args[0] is the input file. Each chunk's result goes to args[1] with the chunk index
	 * appended, and the printed length is 0 when decodeAudioData returns null.
	 */
	public static void main(String[] args) {
		AMR2WavCodec a = new AMR2WavCodec();
		try {
			int len = 0;
			int nCount = 0;
			byte[] buffer = new byte[2048];
			FileInputStream in = new FileInputStream(args[0]);
			while ((len = in.read(buffer)) > 0) {
				FileOutputStream out = new FileOutputStream(args[1] + nCount);
				byte[] rt = a.decodeAudioData(java.util.Arrays.copyOf(buffer, len));
				System.out.println(rt == null ? 0 : rt.length);
				if (rt != null)
					out.write(rt);
				out.flush();
				out.close();
				nCount++;
			}
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CodecException e) {
			e.printStackTrace();
		}
	}

	/**
	 * byte[]逆序
	 */
	private void reverse(byte[] buffer) {
		// Reverses only the first bufferLength bytes. Example: bufferLength 4 gives end 3 and mid
		// 1, so it swaps 0↔3 and 1↔2. When bufferLength is 0, end is clamped to 0 and byte 0 swaps
		// with itself.
		int end = bufferLength - 1;
		if (end < 0) {
			end = 0;
		}
		int mid = end / 2;
		for (int i = 0; i < mid + 1; i++) {
			byte temp = buffer[i];
			buffer[i] = buffer[end - i];
			buffer[end - i] = temp;
		}
	}

	/**
	 * Encoding is not offered by this codec; it always yields null.
	 */
	@Override
	public byte[] genAudio(byte[] data) {
		return null;
	}

	/**
	 * null or empty input adds nothing. Otherwise the first nDataLen bytes are copied after the
	 * existing data.
	 */
	private void appendData(byte[] data, int nDataLen) {
		if (data == null || data.length < 1)
			return;
		byte[] nData = new byte[allData.length + nDataLen];
		System.arraycopy(allData, 0, nData, 0, allData.length);
		System.arraycopy(data, 0, nData, allData.length, nDataLen);
		allData = nData;
	}

	@Override
	synchronized public byte[] decodeAudioData(byte[] data)
			throws CodecException {
		// flush passes null, which appends nothing and only triggers the conversion.
		appendData(data, data == null ? 0 : data.length);
		if (!isEnd) {
			return null;
		}
		File source = null;
		File target = null;
		// The stream gets the AMR header if it came without one.
		byte[] allData = addHead(this.allData);
		byte[] pcm = null;
		try {
			// Temporary files go to java.io.tmpdir (the app's cache directory on Android) under
			// unique names; both are deleted below.
			source = File.createTempFile("amr", ".amr");
			FileOutputStream out = new FileOutputStream(source);
			out.write(allData);
			out.flush();
			out.close();
			// The WAV path sits next to the temp file. For example, /tmp/amr42.amr becomes
			// /tmp/amr42.wav.
			target = new File(source.getPath().replaceAll("\\.amr$", ".wav"));
			encoder.encode(source, target, attrs);
		} catch (EncoderException e) {
			// encoder failures are silent; whatever output exists is still read below
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even after a failed encode. The temp AMR is always removed, and a WAV that
			// exists is read, stripped of its 44-byte header and deleted.
			if (source != null)
				source.delete();
			if (target != null && target.exists()) {
				pcm = AudioUtils.readByte(target);
				pcm = deleteWaveHead(pcm);
				target.delete();
				return pcm;
			}

		}
		// Reached with null when no WAV file was produced.
		return pcm;
	}

	@Override
	public byte[] flush() throws CodecException {
		// isEnd is set only around this one call. allData is then emptied, so the next stream
		// starts with no leftover bytes.
		isEnd = true;
		byte[] buffer = decodeAudioData(null);
		isEnd = false;
		allData = new byte[0];
		return buffer;
	}
}
