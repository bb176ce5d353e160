// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not available to this build:
// the load-more listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** Called when a pull-up load-more starts. */
    void onLoadMore(RefreshLayout refreshLayout);
}
