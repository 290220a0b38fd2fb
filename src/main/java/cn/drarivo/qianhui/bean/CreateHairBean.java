/*
 * Carries the point cost and a list of hair colours, each with a name and a new cover.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateHairBean implements Serializable {


    public int costPoints;
    public ArrayList<Color> items;

    /**
     * A static nested class, so it can be created without an outer instance.
     */
    public static class Color implements Serializable {

        public String color;
        public String name;
        public String newCover;
    }
}
