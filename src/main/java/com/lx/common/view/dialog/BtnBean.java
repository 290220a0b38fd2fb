/*
 * Plain holder for one dialog button's label and an optional colour string, which the dialog
 * builders pass to Color.parseColor.
 */
package com.lx.common.view.dialog;

public class BtnBean {
    public String name;
    public String colorStr;

    public BtnBean() {
        super();
    }

    public BtnBean(String name) {
        super();
        this.name = name;
    }

    public BtnBean(String name, String colorStr) {
        super();
        this.name = name;
        this.colorStr = colorStr;
    }
}
