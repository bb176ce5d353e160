// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), under the obfuscated names this app uses:
// the refresh listener.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface c {
    /** Called when a pull-down refresh starts. */
    void a_(h refreshLayout);
}
