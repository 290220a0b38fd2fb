/*
 * One page of image history: the records, plus lastIndex and next. Each record holds a task's
 * prompt, its input and output URLs, its size and its counts.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class HomeHistoryPicListBean implements Serializable {

    public long lastIndex;
    public boolean next;
    public List<HomeHistoryPicBean> records;

    public static class HomeHistoryPicBean implements Serializable {

        /**
         * count, errorCount and successCount are Strings. Any arithmetic on them needs parsing
         * first, and a null or non-numeric value will fail to parse.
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
        /**
         * The only numeric field in each record.
         */
        public long status;
        /**
         * Local selection flags that default to false on each new record.
         */
        public boolean deleteAble = false;
        public boolean isChecked = false;
    }
}
