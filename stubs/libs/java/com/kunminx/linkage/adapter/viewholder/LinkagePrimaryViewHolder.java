// Stand-in for the linkage RecyclerView (com.kunminx.linkage), which no registry serves: a row of the group list.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {

    private final View groupTitle;
    private final View layout;

    public LinkagePrimaryViewHolder(View itemView, int titleId, int rootId) {
        super(itemView);
        groupTitle = itemView.findViewById(titleId);
        View root = itemView.findViewById(rootId);
        layout = root != null ? root : itemView;
    }

    public View getGroupTitle() {
        return groupTitle;
    }

    public View getLayout() {
        return layout;
    }
}
