/*
 * Carries the cover and video URLs for a video voice task, and a list of words as strings.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CreatVideoVoiceTasks implements Serializable {

    public String cover;
    public String coverUrl;
    public String videoUrl;
    public ArrayList<String> words;
}
