// Stand-in for the linkage RecyclerView (com.kunminx.linkage), which no registry serves: a group list beside
// the grouped items. Tapping a group scrolls the items to its header; scrolling the items selects their group.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.LinkagePrimaryAdapter;
import com.kunminx.linkage.adapter.LinkageSecondaryAdapter;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * No sticky group header is drawn over the item list in this stub, so getHeaderTextViewId is never
 * read. The library pins the current group's title at the top of that list.
 */
public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {

    private final RecyclerView primary;
    private final RecyclerView secondary;
    private List<BaseGroupedItem<T>> mInitItems = new ArrayList<>();
    private final List<String> groupNames = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private LinkagePrimaryAdapter primaryAdapter;
    private LinkageSecondaryAdapter<T> secondaryAdapter;
    private int spanCount = 3;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        primary = new RecyclerView(context);
        secondary = new RecyclerView(context);
        primary.setLayoutManager(new LinearLayoutManager(context));
        addView(primary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(secondary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
        secondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                if (primaryAdapter == null || lm == null || (dx == 0 && dy == 0)) {
                    return;
                }
                int first = lm.findFirstVisibleItemPosition();
                for (int g = headerPositions.size() - 1; g >= 0; g--) {
                    if (first >= headerPositions.get(g)) {
                        primaryAdapter.setSelectedPosition(g);
                        break;
                    }
                }
            }
        });
    }

    public void init(List<BaseGroupedItem<T>> linkageItems, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        mInitItems = linkageItems;
        groupNames.clear();
        headerPositions.clear();
        for (int i = 0; i < linkageItems.size(); i++) {
            if (linkageItems.get(i).isHeader) {
                groupNames.add(linkageItems.get(i).header);
                headerPositions.add(i);
            }
        }
        spanCount = Math.max(1, secondaryConfig.getSpanCountOfGridMode());
        primaryAdapter = new LinkagePrimaryAdapter(groupNames, primaryConfig, this::selectGroup);
        secondaryAdapter = new LinkageSecondaryAdapter<>(linkageItems, secondaryConfig);
        primary.setAdapter(primaryAdapter);
        applyLayoutManager();
        secondary.setAdapter(secondaryAdapter);
    }

    private void selectGroup(int group) {
        primaryAdapter.setSelectedPosition(group);
        ((LinearLayoutManager) secondary.getLayoutManager())
                .scrollToPositionWithOffset(headerPositions.get(group), 0);
    }

    public void setGridMode(boolean grid) {
        if (secondaryAdapter == null) {
            return;
        }
        secondaryAdapter.setGridMode(grid);
        applyLayoutManager();
        secondary.setAdapter(secondaryAdapter);
    }

    private void applyLayoutManager() {
        if (!secondaryAdapter.isGridMode()) {
            secondary.setLayoutManager(new LinearLayoutManager(getContext()));
            return;
        }
        GridLayoutManager grid = new GridLayoutManager(getContext(), spanCount);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position >= mInitItems.size() || mInitItems.get(position).isHeader ? spanCount : 1;
            }
        });
        secondary.setLayoutManager(grid);
    }

    public List<BaseGroupedItem<T>> getmInitItems() {
        return mInitItems;
    }

    public LinkageSecondaryAdapter<T> getSecondaryAdapter() {
        return secondaryAdapter;
    }
}
