package com.lx.common.view.stateviewzb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lx.common.R;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Switches a root view between its own content and the state pages (loading, empty, network
 * error). A state page is inflated into the root the first time it is asked for; showing it hides
 * the root's content children, and {@link #showContent()} gives them back their visibility.
 */
public class DefaultStateView {
    private final Context mContext;
    private ViewGroup mRootView;
    private final Map<StateCodes, View> mStateViews = new EnumMap<>(StateCodes.class);
    private final Map<View, Integer> mContentVisibility = new HashMap<>();

    public DefaultStateView(Context context) {
        this.mContext = context;
    }

    public void setRootView(ViewGroup rootView) {
        this.mRootView = rootView;
    }

    public View getStateViewByCode(StateCodes code) {
        View view = mStateViews.get(code);
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(code.layoutId, mRootView, false);
            view.setVisibility(View.GONE);
            mRootView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mStateViews.put(code, view);
        }
        return view;
    }

    public void showContent() {
        for (View state : mStateViews.values()) {
            state.setVisibility(View.GONE);
        }
        for (Map.Entry<View, Integer> entry : mContentVisibility.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        mContentVisibility.clear();
    }

    public void showDataEmpty() {
        show(StateCodes.DATA_EMPTY);
    }

    /** @param message string resource for the empty page's text */
    public void showDataEmpty(int message) {
        ((TextView) getStateViewByCode(StateCodes.DATA_EMPTY).findViewById(R.id.tv_view_no_data)).setText(message);
        show(StateCodes.DATA_EMPTY);
    }

    public void shownNetError() {
        show(StateCodes.NET_ERROR);
    }

    public void showLoading() {
        show(StateCodes.LOADING);
    }

    /** @param message string resource for the loading text */
    public void showLoading(int message) {
        ((TextView) getStateViewByCode(StateCodes.LOADING).findViewById(R.id.loading_text)).setText(message);
        show(StateCodes.LOADING);
    }

    private void show(StateCodes code) {
        View target = getStateViewByCode(code);
        for (int i = 0; i < mRootView.getChildCount(); i++) {
            View child = mRootView.getChildAt(i);
            if (mStateViews.containsValue(child)) {
                child.setVisibility(child == target ? View.VISIBLE : View.GONE);
            } else {
                if (!mContentVisibility.containsKey(child)) {
                    mContentVisibility.put(child, child.getVisibility());
                }
                child.setVisibility(View.GONE);
            }
        }
    }
}
