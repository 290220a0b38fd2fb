/*
 * A video task record with its uploaded video and audio URLs, sizes, ratios, image URLs, mode,
 * model, prompt, error message and status.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class VideoTaskInfo implements Serializable {

    /**
     * Both upload URLs are strings that stay null unless filled in.
     */
    public String uploadVideoUrl;
    public String uploadAudioUrl;
    public String imageRatio;
    public String videoRatio;
    // 视频id
    public String taskId;
    //视频封面
    public String cover;
    //视频高度
    public String height;
    //视频宽度
    public String width;
    public String videoUrl;
    public String oneImageUrl;
    public String twoImageUrl;


    /**
     * fidelity, count and status are ints. Height and width stay Strings.
     */
    public int fidelity;
    public int count;
    // 视频模式
    public String mode;
    public String model;
    // 错误信息
    public String errorMessage;
    // 视频比例
    public String ratio;
    // 提示词
    public String prompt;
    // 状态
    public int status;
}
