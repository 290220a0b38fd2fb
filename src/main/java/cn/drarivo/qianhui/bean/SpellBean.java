/*
 * A two-level prompt tree: named prompt lists, each holding named children. Unlike PromptBean, it
 * adds public constructors for the root and for the children.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class SpellBean implements Serializable {
    public class PromptListChildList implements Serializable {
        PromptListChildList() {
        }

        /**
         * The public way to build a named child. The no-arg form above is package-private.
         */
        public PromptListChildList(String name) {
            this.name = name;
        }

        public String name;
    }

    /**
     * Its constructor is package-private, so outside code cannot create a PromptList directly.
     */
    public class PromptList implements Serializable {
        PromptList() {
        }

        public List<PromptListChildList> childList;
        public String name;
    }
    SpellBean(){}
    /**
     * Keeps the passed list by reference. Later changes to that list show up through
     * getPromptList.
     */
    public SpellBean(List<PromptList> promptList) {
        this.promptList = promptList;
    }
    private List<PromptList> promptList;

    public List<PromptList> getPromptList() {
        return this.promptList;
    }

    public void setPromptList(List<PromptList> value) {
        this.promptList = value;
    }
}
