/*
 * Holds a point cost and three cover strings. Unlike most beans here, it is not Serializable.
 */
package cn.drarivo.qianhui.bean;

public class CreateFromOnePicYearBean {

    public int costPoints;
    public String cover;
    public String newCover;
    public String oldCover;
}
