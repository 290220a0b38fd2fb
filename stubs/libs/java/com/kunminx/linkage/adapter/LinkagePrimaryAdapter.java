// Stand-in for the linkage RecyclerView (com.kunminx.linkage), which no registry serves: the group list,
// one row per group title, one of them selected.
package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

import java.util.List;

public class LinkagePrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {

    public interface OnGroupClick {
        void onGroupClick(int position);
    }

    private final List<String> titles;
    private final ILinkagePrimaryAdapterConfig config;
    private final OnGroupClick listener;
    private int selected;

    public LinkagePrimaryAdapter(List<String> titles, ILinkagePrimaryAdapterConfig config, OnGroupClick listener) {
        this.titles = titles;
        this.config = config;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        if (position != selected) {
            int old = selected;
            selected = position;
            notifyItemChanged(old);
            notifyItemChanged(position);
        }
    }

    public int getSelectedPosition() {
        return selected;
    }

    @Override
    public LinkagePrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        config.setContext(parent.getContext());
        return new LinkagePrimaryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(config.getLayoutId(), parent, false),
                config.getGroupTitleViewId(), config.getRootViewId());
    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, int position) {
        String title = titles.get(position);
        config.onBindViewHolder(holder, position == selected, title);
        holder.getLayout().setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                listener.onGroupClick(p);
                config.onItemClick(holder, v, titles.get(p));
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
