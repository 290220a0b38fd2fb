// Stand-in for the linkage RecyclerView (com.kunminx.linkage), which no registry serves: how the group list
// is drawn.
package com.kunminx.linkage.contract;

import android.content.Context;
import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

public interface ILinkagePrimaryAdapterConfig {

    void setContext(Context context);

    int getLayoutId();

    int getRootViewId();

    int getGroupTitleViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title);

    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
}
