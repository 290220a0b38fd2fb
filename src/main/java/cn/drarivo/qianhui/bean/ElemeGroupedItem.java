package cn.drarivo.qianhui.bean;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * A row of the prompt-tag list: a category header or one tag of that category.
 */
public class ElemeGroupedItem extends BaseGroupedItem<ElemeGroupedItem.ItemInfo> {

    public ElemeGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ElemeGroupedItem(ItemInfo item) {
        super(item);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        public ItemInfo(String title, String group) {
            super(title, group);
        }
    }
}
