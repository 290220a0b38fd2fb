/*
 * Carries the point cost and a list of named styles, each with a cover URL.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateStyleResetBean implements Serializable {


    public int costPoints;
    public ArrayList<Style> items;

    public static class Style implements Serializable {

        public String coverUrl;
        public String name;
    }
}
