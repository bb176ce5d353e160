// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not available to this build:
// the refresh listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when a pull-down refresh starts. */
    void onRefresh(RefreshLayout refreshLayout);
}
