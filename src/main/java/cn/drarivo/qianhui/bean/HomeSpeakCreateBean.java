/*
 * Voice options: one custom entry plus female and male lists, each entry with a url, a voice and a
 * name.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeSpeakCreateBean {

    public TagBean custom;
    public ArrayList<TagBean> femaleList;
    public ArrayList<TagBean> manList;

    /**
     * Non-static inner class, so each entry is tied to an enclosing HomeSpeakCreateBean instance.
     * selected starts false.
     */
    public class TagBean implements Serializable {

        public String url;
        public String voice;
        public String name;
        public boolean selected = false;
    }
}
