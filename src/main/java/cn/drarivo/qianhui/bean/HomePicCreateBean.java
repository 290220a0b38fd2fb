/*
 * Options for image creation: a fidelity range, ratio strings, recommended images, model infos,
 * trial values and a point cost.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class HomePicCreateBean {

    public Fidelity fidelity;
    public List<String> ratios;
    /**
     * Reuses HomePicListBean.HomePicBean, so recommended entries have the same fields as listed
     * images.
     */
    public List<HomePicListBean.HomePicBean> recommends;
    public String trialcount;
    public int trialshow;
    public List<ModelInfoBean> modelInfos;
    //请求当前任务需要的积分
    public int costPoints;

    /**
     * Holds the lower and upper bounds of fidelity as ints. It is a non-static inner class.
     */
    public class Fidelity implements Serializable {

        public int maxFidelity;
        public int minFidelity;
    }

    /**
     * Names a model with its cover. selected starts false and is set locally.
     */
    public class ModelInfoBean implements Serializable {

        public String cover;
        public String name;
        public boolean selected = false;
    }

    /**
     * Same shape as HomeBannerBean.RatioSelect but a separate type. Each item starts unselected.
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
