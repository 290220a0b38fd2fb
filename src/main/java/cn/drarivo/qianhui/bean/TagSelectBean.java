/*
 * A selectable tag with an optional URL. Constructors set the tag, then the selection and the URL.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class TagSelectBean implements Serializable {
    public String tag;
    public String url;
    public boolean selected = false;

    public TagSelectBean() {
        this.selected = false;
    }

    /**
     * Sets only the tag. url stays null and the item starts unselected.
     */
    public TagSelectBean(String tag) {
        this.tag = tag;
        this.selected = false;
    }

    public TagSelectBean(String tag, boolean selected) {
        this.tag = tag;
        this.selected = selected;
    }

    /**
     * The only constructor that sets url.
     */
    public TagSelectBean(String tag, String url, boolean selected) {
        this.tag = tag;
        this.url = url;
        this.selected = selected;
    }
}
