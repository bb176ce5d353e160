// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), under the obfuscated names this app uses:
// the load-more listener.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface a_2 {
    /** Called when a pull-up load-more starts. */
    void a(h refreshLayout);
}
