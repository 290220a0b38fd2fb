/*
 * Wraps a single list of strings under datas.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class HomePicCreateSpellBean implements Serializable {

    public List<String> datas;
}
