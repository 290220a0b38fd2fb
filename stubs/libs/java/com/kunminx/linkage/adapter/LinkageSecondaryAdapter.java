// Stand-in for the linkage RecyclerView (com.kunminx.linkage), which no registry serves: the item list,
// group headers with their items (a list or a grid) and a footer.
package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.List;

public class LinkageSecondaryAdapter<T extends BaseGroupedItem.ItemInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int HEADER = 0;
    static final int ITEM = 1;
    static final int FOOTER = 2;

    private final List<BaseGroupedItem<T>> items;
    private final ILinkageSecondaryAdapterConfig<T> config;
    private boolean gridMode;

    public LinkageSecondaryAdapter(List<BaseGroupedItem<T>> items, ILinkageSecondaryAdapterConfig<T> config) {
        this.items = items;
        this.config = config;
    }

    public List<BaseGroupedItem<T>> getItems() {
        return items;
    }

    public boolean isGridMode() {
        return gridMode;
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    private boolean hasFooter() {
        return config.getFooterLayoutId() != 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return FOOTER;
        }
        return items.get(position).isHeader ? HEADER : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        config.setContext(parent.getContext());
        int layout = viewType == HEADER ? config.getHeaderLayoutId()
                : viewType == FOOTER ? config.getFooterLayoutId()
                : gridMode || config.getLinearLayoutId() == 0 ? config.getGridLayoutId() : config.getLinearLayoutId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return viewType == HEADER ? new LinkageSecondaryHeaderViewHolder(view)
                : viewType == FOOTER ? new LinkageSecondaryFooterViewHolder(view)
                : new LinkageSecondaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LinkageSecondaryHeaderViewHolder) {
            config.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, items.get(position));
        } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
            config.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, null);
        } else {
            config.onBindViewHolder((LinkageSecondaryViewHolder) holder, items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasFooter() ? 1 : 0);
    }
}
