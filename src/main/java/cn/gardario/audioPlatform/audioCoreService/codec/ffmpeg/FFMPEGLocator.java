package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

/**
 * Subclasses supply only the path. Each createExecutor call builds a new executor around it.
 */
public abstract class FFMPEGLocator {

	/**
	 * <strong>Description: </strong><br/>
	 * 创建FFMPEG命令执行器
	 * @return
	 */
	public FFMPEGExecutor createExecutor() {
		return new FFMPEGExecutor(getFFMPEGExecutablePath());
	}

	/**
	 * <strong>Description: </strong><br/>
	 * 获取FFMPEG执行文件路径
	 * @return
	 */
	public abstract String getFFMPEGExecutablePath();

}
