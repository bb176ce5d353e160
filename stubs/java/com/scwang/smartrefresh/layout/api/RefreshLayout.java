// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not available to this build:
// the refresh layout as seen by listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * This stub declares no methods, so a listener cannot end the refresh through the layout it is
 * handed, unlike SmartRefreshLayout's RefreshLayout, which offers finishRefresh, finishLoadMore
 * and the enable setters.
 */
public interface RefreshLayout {
}
