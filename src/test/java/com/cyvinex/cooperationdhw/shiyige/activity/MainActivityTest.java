/*
 * Checks MainActivity without the API server. After setup the TabLayout must hold exactly eight
 * tabs with these titles in this order, the first fragment must be Home2Fragment, and its banner
 * and refresh layout must be in the activity's view tree.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.fragment.Home2Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithEightPagesAndTheHomePageBound() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tb);
        String[] expected = {"首页", "资讯", "行情", "快讯", "专栏", "发现", "课堂", "我的"};
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], tabs.getTabAt(i).getText().toString());
        }
        // get(0) relies on Home2Fragment being the first fragment added; an empty list throws here
        // instead of failing the assertion.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof Home2Fragment);
        assertTrue(activity.findViewById(R.id.home_banner) instanceof XBanner);
        assertTrue(activity.findViewById(R.id.home_refresh) instanceof SmartRefreshLayout);
    }
}
