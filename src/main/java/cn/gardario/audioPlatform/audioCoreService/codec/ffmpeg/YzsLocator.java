package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

import java.io.File;

/**
 * Finds the machine's ffmpeg on the PATH; null when there is none.
 */
public class YzsLocator extends FFMPEGLocator {

	@Override
	public String getFFMPEGExecutablePath() {
		String path = System.getenv("PATH");
		if (path == null) {
			return null;
		}
		for (String dir : path.split(File.pathSeparator)) {
			File ffmpeg = new File(dir, "ffmpeg");
			if (ffmpeg.isFile() && ffmpeg.canExecute()) {
				return ffmpeg.getAbsolutePath();
			}
		}
		return null;
	}
}
