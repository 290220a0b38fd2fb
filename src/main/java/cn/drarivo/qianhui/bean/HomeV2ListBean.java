/*
 * Home layout data: banner title, URL and click URL, plus named function groups that each list
 * entries with a route, a button text and media URLs.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeV2ListBean implements Serializable {

    public String bannerClickUrl;
    public String bannerTitle;
    public String bannerUrl;
    public ArrayList<functionBean> function;

    /**
     * Lower-case class name kept as written. It is an inner class, so it needs an enclosing
     * HomeV2ListBean.
     */
    public class functionBean implements Serializable {
        public ArrayList<ListBean> list;
        public String name;

        /**
         * Doubly nested inner class. Each entry needs an enclosing functionBean instance, which in
         * turn needs a HomeV2ListBean.
         */
        public class ListBean implements Serializable {
            public String backUrl;
            public String buttonText;
            public String coverUrl;
            public String t;
            public String name;
            public String route;
            public String videoUrl;
        }
    }
}
