package com.lx.common.view.stateviewzb;

import com.lx.common.R;

/**
 * The states {@link DefaultStateView} shows over its root, each with its page layout.
 */
public enum StateCodes {
    LOADING(R.layout.com_page_loading),
    DATA_EMPTY(R.layout.com_page_no_data),
    NET_ERROR(R.layout.com_page_net_error),
    NO_LOGIN(R.layout.com_page_no_login);

    final int layoutId;

    StateCodes(int layoutId) {
        this.layoutId = layoutId;
    }
}
