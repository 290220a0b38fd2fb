/*
 * Carries standard and HQ cover and video URLs for a speech task. It also holds three per-second
 * point costs, all as strings.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class CreatSpeechTasks implements Serializable {

    public String coverHqUrl;
    public String coverUrl;
    public String usePointsBySeconds;
    public String usePointsHq11BySeconds;
    public String usePointsHq34BySeconds;
    public String videoHqUrl;
    public String videoUrl;
}
