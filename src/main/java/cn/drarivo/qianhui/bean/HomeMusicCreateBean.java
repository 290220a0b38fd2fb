/*
 * Holds a point cost and tag groups keyed by classify. getTags flattens the matching groups into
 * fresh, unselected TagSelectBean items.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeMusicCreateBean {

    /**
     * For example, with groups A:[x,y] and B:[z], getTags("A") returns x and y, both unselected.
     * Groups sharing a classify are concatenated in order. If tagList is null, the call throws
     * NullPointerException.
     */
    public ArrayList<TagSelectBean> getTags(String classify) {
        ArrayList<TagSelectBean> volist = new ArrayList<>();
        if (tagList.isEmpty() || tagList.size() < 1) {
            return volist;
        }
        for (TagBean tagBean : tagList) {
            // Calls equals on each group's classify, so a group with a null classify throws here.
            if (tagBean.classify.equals(classify)) {
                for (int i = 0; i < tagBean.tags.size(); i++) {
                    volist.add(new TagSelectBean(tagBean.tags.get(i)));
                }
            }
        }
        return volist;
    }

    public int costPoints;
    public ArrayList<TagBean> tagList;

    public class TagBean implements Serializable {

        public String classify;
        public ArrayList<String> tags;


    }
}
