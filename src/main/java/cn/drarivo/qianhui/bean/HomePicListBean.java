/*
 * One page of listed images, with an index and a next value. Each image has its size and ratio as
 * Strings, its prompt, its model name and two local flags.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class HomePicListBean implements Serializable {

    public long index;
    public boolean next;
    public List<HomePicBean> list;

    public static class HomePicBean implements Serializable {

        public String height;
        public String modelName;
        public String prompt;
        public String ratio;
        public String showImage;
        public String imageRatio;
        public String width;
        /**
         * Local flags that start false and are not filled by any constructor here.
         */
        public boolean deleteAble = false;
        public boolean isChecked = false;
    }
}
