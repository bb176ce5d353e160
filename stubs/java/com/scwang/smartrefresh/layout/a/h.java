// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), under the obfuscated names this app uses:
// the refresh layout as seen by listeners.
package com.scwang.smartrefresh.layout.a;

public interface h {
}
