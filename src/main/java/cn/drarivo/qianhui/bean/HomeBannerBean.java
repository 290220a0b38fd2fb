/*
 * Holds a list of banners, each with a cover, a route string and a name. It also declares a
 * ratio-selection item used to mark a chosen image ratio. The outer class is not Serializable, but
 * both nested classes are.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerBean {

    public List<BannerBean> banners;

    public static class BannerBean implements Serializable {

        public String cover;
        public String route;
        public String name;

        public BannerBean() {
        }

        /**
         * Sets all three fields. The no-arg constructor above leaves them null.
         */
        public BannerBean(String cover, String route, String name) {
            this.cover = cover;
            this.route = route;
            this.name = name;
        }

    }

    /**
     * Same fields as the RatioSelect types in HomePicCreateBean and HomeVideoCreateBean. They are
     * still distinct classes and cannot be assigned to one another.
     */
    public static class RatioSelect implements Serializable {
        //判断当前已选图片比例
        public String imageRatio;
        public String imageRatioTag;
        /**
         * A UI flag that is not set by either constructor. It starts false until the caller sets
         * it.
         */
        public boolean selected = false;

        public RatioSelect() {
        }

        /**
         * Sets the ratio and its tag only. The item starts unselected.
         */
        public RatioSelect(String imageRatio, String imageRatioTag) {
            this.imageRatio = imageRatio;
            this.imageRatioTag = imageRatioTag;
        }
    }
}
