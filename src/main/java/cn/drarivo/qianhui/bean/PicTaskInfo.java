/*
 * An image task record with its size, ratio, mode, model, prompt and status. infos holds one entry
 * per produced image, each with its URL, HD URL, error message and status.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class PicTaskInfo implements Serializable {

    public int count;
    public String createTime;
    public int fidelity;
    public String height;
    public String imageRatio;
    public String imageTaskMode;
    public String inImageUrl;
    public String modeUrl;
    public String modelName;
    public String prompt;
    public String ratio;
    /**
     * An int here, while each Info's status is a long. Comparisons between the two widen the int.
     */
    public int status;
    public String taskId;
    public String width;
    public List<Info> infos;

    /**
     * Non-static inner class, so each entry holds a reference to its enclosing PicTaskInfo.
     */
    public class Info implements Serializable {

        public String errorMessage;
        public String hdUrl;
        public String imageUrl;
        public long status;
    }
}
