/*
 * Carries the cover URL, video URL and per-second point cost of a shape task.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class CreatShapeTasks implements Serializable {

    public String coverUrl;
    public String usePointsBySeconds;
    public String videoUrl;
}
