/*
 * encode first checks that the locator can find ffmpeg and then asks it for a fresh
 * FFMPEGExecutor. It adds the arguments in a fixed order and runs the command once. A failed
 * launch or a nonzero exit code becomes an EncoderException.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

import java.io.File;

/**
 * 通过 ffmpeg 转码：source 按 EncodingAttributes 写成 target。
 */
public class Encoder {
	public final FFMPEGLocator locator;

	public Encoder(FFMPEGLocator locator) {
		this.locator = locator;
	}

	public void encode(File source, File target, EncodingAttributes attributes)
			throws EncoderException {
		if (locator.getFFMPEGExecutablePath() == null) {
			throw new EncoderException("ffmpeg not found");
		}
		FFMPEGExecutor ffmpeg = locator.createExecutor();
		// Because -ss comes before -i, it applies to the input as a seek; -t comes after the input
		// and limits the length.
		if (attributes.getOffset() != null) {
			ffmpeg.addArgument("-ss");
			ffmpeg.addArgument(String.valueOf(attributes.getOffset()));
		}
		ffmpeg.addArgument("-i");
		ffmpeg.addArgument(source.getAbsolutePath());
		if (attributes.getDuration() != null) {
			ffmpeg.addArgument("-t");
			ffmpeg.addArgument(String.valueOf(attributes.getDuration()));
		}
		// A missing attribute object drops that stream: with no AudioAttributes the command gets
		// -an, and with no VideoAttributes it gets -vn.
		if (attributes.getAudioAttributes() == null) {
			ffmpeg.addArgument("-an");
		}
		if (attributes.getVideoAttributes() == null) {
			ffmpeg.addArgument("-vn");
		}
		// no metadata chunk: a WAV then has the plain 44-byte header that AMR2WavCodec strips
		ffmpeg.addArgument("-fflags");
		ffmpeg.addArgument("+bitexact");
		ffmpeg.addArgument("-f");
		ffmpeg.addArgument(attributes.getFormat());
		// -y overwrites an existing target file instead of prompting.
		ffmpeg.addArgument("-y");
		ffmpeg.addArgument(target.getAbsolutePath());
		int code;
		try {
			code = ffmpeg.execute();
		} catch (Exception e) {
			throw new EncoderException(e.getMessage());
		}
		// The message carries ffmpeg's trimmed output so the cause of the exit code can be seen.
		if (code != 0) {
			throw new EncoderException("ffmpeg exit " + code + ": " + ffmpeg.output.trim());
		}
	}
}
