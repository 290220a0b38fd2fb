/*
 * Carries the point cost of a video task and a list of items, each naming a model with cover and
 * video URLs.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CreatVideoTasks implements Serializable {

    public int costPoints;
    public ArrayList<CreateVideoTaskInfo> items;

    /**
     * This is a non-static inner class. Each item therefore holds a reference to an enclosing
     * CreatVideoTasks instance.
     */
    public class CreateVideoTaskInfo implements Serializable {

        public String coverUrl;
        public String modelId;
        public String name;
        public String videoUrl;


    }
}
