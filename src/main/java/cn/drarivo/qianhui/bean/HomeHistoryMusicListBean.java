/*
 * One page of music history: the records, plus lastIndex and next values carried alongside them.
 * Each record holds the task's settings, its result URL, its status and two local UI flags.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class HomeHistoryMusicListBean implements Serializable {

    public List<HomeHistoryMusicBean> records;
    /**
     * These two fields are stored with the records but never read in this class.
     */
    public long lastIndex;
    public boolean next;


    public static class HomeHistoryMusicBean implements Serializable {

        public String cover;
        public String createTime;
        public String emotion;
        public String errorMessage;
        public String gender;
        public String id;
        public String instrument;
        public String mode;
        public String model;
        public String musicUrl;
        public String nextId;
        public String preId;
        public String prompt;
        public String rhythm;
        public String sect;
        public String speed;
        public String taskId;
        public String title;
        public String voice;
        public String name;
        /**
         * Duration is the only floating-point field, and status is a long. Every other descriptive
         * value is a String.
         */
        public double duration;
        public long status;
        public boolean pureMusic;
        /**
         * deleteAble and isChecked start false and are not part of the task data. Callers toggle
         * them to drive selection.
         */
        public boolean deleteAble = false;
        public boolean isChecked = false;
    }
}
