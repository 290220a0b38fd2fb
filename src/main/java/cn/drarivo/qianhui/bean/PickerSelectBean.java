/*
 * A pickable item: display text, a selected state and an optional tag. Four constructors fill
 * these fields step by step.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class PickerSelectBean implements Serializable {
    public String showStr;
    public boolean selected = false;
    public String tag;

    /**
     * Sets selected to false, which matches its initializer. showStr and tag stay null.
     */
    public PickerSelectBean() {
        this.selected = false;
    }

    public PickerSelectBean(String showStr) {
        this.showStr = showStr;
        this.selected = false;
    }

    /**
     * Lets the caller start with the item preselected. tag stays null.
     */
    public PickerSelectBean(String showStr, boolean selected) {
        this.showStr = showStr;
        this.selected = selected;
    }

    /**
     * The only constructor that sets tag.
     */
    public PickerSelectBean(String showStr, boolean selected, String tag) {
        this.showStr = showStr;
        this.selected = selected;
        this.tag = tag;
    }
}
