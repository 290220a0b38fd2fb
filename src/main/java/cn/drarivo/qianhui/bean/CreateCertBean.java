/*
 * Describes ID photo options as a three-level tree: genders, then backgrounds, then photo strings.
 * It also holds the point cost. All lists sit behind getters and setters.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateCertBean implements Serializable {
    /**
     * One background value and the photo strings listed under it. The getters return the stored
     * list itself, so changes made by the caller show up here.
     */
    public static class Background implements Serializable {
        private String background;

        public String getBackground() {
            return this.background;
        }

        public void setBackground(String value) {
            this.background = value;
        }

        private ArrayList<String> photos;

        public ArrayList<String> getPhotos() {
            return this.photos;
        }

        public void setPhotos(ArrayList<String> value) {
            this.photos = value;
        }
    }

    /**
     * One gender value and its backgrounds. setBackgrounds keeps the passed list by reference and
     * does not copy it.
     */
    public static class Gender implements Serializable {
        private String gender;

        public String getGender() {
            return this.gender;
        }

        public void setGender(String value) {
            this.gender = value;
        }

        private ArrayList<Background> backgrounds;

        public ArrayList<Background> getBackgrounds() {
            return this.backgrounds;
        }

        public void setBackgrounds(ArrayList<Background> value) {
            this.backgrounds = value;
        }
    }

    /**
     * Stays null until setGenders is called. Callers walking the tree must handle null at each of
     * the three levels.
     */
    private ArrayList<Gender> genders;

    public ArrayList<Gender> getGenders() {
        return this.genders;
    }

    public void setGenders(ArrayList<Gender> value) {
        this.genders = value;
    }

    /**
     * Holds zero until set, because Java int fields start at zero.
     */
    private int costPoints;

    public int getCostPoints() {
        return this.costPoints;
    }

    public void setCostPoints(int value) {
        this.costPoints = value;
    }
}
