// Stand-in for the linkage RecyclerView (com.kunminx.linkage), which no registry serves: the footer of the item list.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinkageSecondaryFooterViewHolder extends RecyclerView.ViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
