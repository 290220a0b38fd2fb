/*
 * Holds one private string behind a package-private constructor, with no accessor.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class SpellStrBean implements Serializable {
    SpellStrBean(){}
    private String str;
}
