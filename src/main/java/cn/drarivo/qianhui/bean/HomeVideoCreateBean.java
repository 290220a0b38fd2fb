/*
 * Options for video creation. It holds a fidelity range, models, a default model for new users,
 * ratio strings and the point cost. Prompt lists and recommended videos come in three parallel
 * pairs: text, image and two-image.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class HomeVideoCreateBean {
    /**
     * A title and content pair, stored as static nested class.
     */
    public static class AIPromptBean implements Serializable {

        public String content;
        public String title;
    }

    public Fidelity fidelity;
    public List<String> imageRecommendPrompt;
    /**
     * Each recommends list reuses HomeVideoListBean.HomeVideoBean. The image, text and two-image
     * lists share one item type.
     */
    public List<HomeVideoListBean.HomeVideoBean> imageVideoRecommends;
    public List<String> models;
    public String newUserDefaultModel;
    public List<String> ratios;
    public List<String> textRecommendPrompt;
    public List<HomeVideoListBean.HomeVideoBean> textVideoRecommends;
    public List<String> twoImageRecommendPrompt;
    public List<HomeVideoListBean.HomeVideoBean> twoImageVideoRecommends;

    //请求当前任务需要的积分
    public int costPoints;

    /**
     * Min and max fidelity as ints, in a non-static inner class.
     */
    public class Fidelity implements Serializable {

        public int maxFidelity;
        public int minFidelity;

    }

    /**
     * Same fields as the other RatioSelect types but not interchangeable with them. Starts
     * unselected.
     */
    public static class RatioSelect implements Serializable {
        //判断当前已选图片比例
        public String imageRatio;
        public String imageRatioTag;
        public boolean selected = false;

        public RatioSelect() {
        }

        public RatioSelect(String imageRatio, String imageRatioTag) {
            this.imageRatio = imageRatio;
            this.imageRatioTag = imageRatioTag;
        }
    }
}
