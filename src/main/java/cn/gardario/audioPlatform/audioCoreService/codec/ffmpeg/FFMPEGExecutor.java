/*
 * addArgument only appends to args, so each executor builds one command. execute puts the
 * executable path first, starts the process with stderr merged into stdout, reads everything into
 * output and then waits for the exit code.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * FFMPEG命令执行器：收集参数，运行一次 ffmpeg，等它结束。
 */
public class FFMPEGExecutor {
	public final String ffmpegExecutablePath;
	public final List<String> args = new ArrayList<>();
	/**
	 * ffmpeg's merged stdout and stderr from the last execute.
	 */
	public String output = "";

	public FFMPEGExecutor(String ffmpegExecutablePath) {
		this.ffmpegExecutablePath = ffmpegExecutablePath;
	}

	public void addArgument(String arg) {
		args.add(arg);
	}

	/**
	 * @return ffmpeg's exit code
	 */
	public int execute() throws IOException, InterruptedException {
		List<String> cmd = new ArrayList<>();
		cmd.add(ffmpegExecutablePath);
		cmd.addAll(args);
		Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		try (InputStream in = process.getInputStream()) {
			byte[] b = new byte[4096];
			int n;
			// Reading the stream to its end before waitFor keeps ffmpeg from blocking on a full
			// output pipe.
			while ((n = in.read(b)) > 0) {
				bo.write(b, 0, n);
			}
		}
		output = new String(bo.toByteArray(), StandardCharsets.UTF_8);
		return process.waitFor();
	}
}
