/*
 * One page of listed videos with an index and a next value. Each item has size and ratio strings,
 * a cover, a prompt, one or two image URLs and a video URL.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class HomeVideoListBean implements Serializable {

    public long index;
    public boolean next;
    public List<HomeVideoBean> list;

    /**
     * Static nested class, so it can be used as a recommends item by HomeVideoCreateBean without
     * an outer instance.
     */
    public static class HomeVideoBean implements Serializable {

        public String height;
        public String width;
        public String showImage;
        public String imageRatio;
        public String cover;
        public String prompt;
        public String videoRatio;
        public String oneImageUrl;
        public String twoImageUrl;
        public String showVideo;
        /**
         * Local flags that start false on every new item.
         */
        public boolean deleteAble = false;
        public boolean isChecked = false;
    }
}
