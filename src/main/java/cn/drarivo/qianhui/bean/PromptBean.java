/*
 * A prompt tree three levels deep: prompt lists, then child lists, then named leaves. Every
 * constructor is package-private, so only code in this package can instantiate these classes
 * directly.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class PromptBean implements Serializable {
    /**
     * Leaf node holding just a name. It is an inner class, so it needs an enclosing PromptBean.
     */
    public class ChildListChildList implements Serializable {
        ChildListChildList() {
        }

        public String name;
    }

    public class PromptListChildList implements Serializable {
        PromptListChildList() {
        }

        public List<ChildListChildList> childList;
        public String name;
    }

    /**
     * Top-level entry with a name and its child lists. Its constructor is package-private.
     */
    public class PromptList implements Serializable {
        PromptList() {
        }

        public List<PromptListChildList> childList;
        public String name;
    }
    /**
     * Package-private, so code outside the package cannot call new PromptBean().
     */
    PromptBean(){}
    /**
     * Reached only through its getter and setter. It is stored and returned by reference.
     */
    private List<PromptList> promptList;

    public List<PromptList> getPromptList() {
        return this.promptList;
    }

    public void setPromptList(List<PromptList> value) {
        this.promptList = value;
    }
}
