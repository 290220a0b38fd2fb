/*
 * One page of points records with lastIndex and next. Each record holds the change amount, time,
 * id, notes and a boolean add.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class UserCoreListBean implements Serializable {

    public long lastIndex;
    public boolean next;
    public List<UserCoreBean> records;

    public static class UserCoreBean implements Serializable {

        /**
         * The amount is a String. The add flag is kept separately, as a boolean.
         */
        public String changePoints;
        public String createTime;
        public String id;
        public String notes;
        public boolean add;
    }
}
