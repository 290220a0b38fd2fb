/*
 * One page of video history with lastIndex and next. Each record has the image-history fields plus
 * a videoUrl and a cover.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class HomeHistoryVideoListBean implements Serializable {

    public long lastIndex;
    public boolean next;
    public List<HomeHistoryVideoBean> records;

    public static class HomeHistoryVideoBean implements Serializable {

        /**
         * Counts, sizes and ratios are Strings here too. Only status is numeric.
         */
        public String count;
        public String errorCount;
        public String errorMessage;
        public String fidelity;
        public String height;
        public String id;
        public String imageRatio;
        public String ratio;
        public String inImageUrl;
        public String width;
        public String createTime;
        public String taskId;
        public String showImage;
        public String successCount;
        public String outImageUrl;
        public String prompt;
        public String videoUrl;
        public String cover;
        public long status;
        /**
         * Local flags that start false and are toggled by callers for delete and checked states.
         */
        public boolean deleteAble = false;
        public boolean isChecked = false;
    }
}
