/*
 * One home icon entry: display text, an int icon value and a flag string.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class HomeIconListBean implements Serializable {
    public String text;
    /**
     * An int, while text and flag are Strings. The no-arg constructor leaves it at zero.
     */
    public int icon;
    public String flag;

    public HomeIconListBean() {
    }

    public HomeIconListBean(String text, int icon, String flag) {
        this.text = text;
        this.icon = icon;
        this.flag = flag;
    }
}
