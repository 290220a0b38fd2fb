/*
 * One home tab with display text, a flag string and a checked state.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class HomeTabsListBean implements Serializable {
    public String text;
    public String flag;
    public boolean isChecked;

    public HomeTabsListBean() {
    }

    /**
     * Sets isChecked to false explicitly. A Java boolean field would be false anyway.
     */
    public HomeTabsListBean(String text, String flag) {
        this.text = text;
        this.flag = flag;
        this.isChecked = false;
    }
}
