/*
 * Checks how pager fragments set up their tabs, without any server. HomeFragment must have seven
 * titled channel tabs, each with its channel id. A VpChildFragment restored after MainActivity is
 * recreated must get its arguments back. VpChild2Fragment's title must follow whichever page is
 * selected.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.cyvinex.cooperationdhw.shiyige.TestSupport;
import com.cyvinex.cooperationdhw.shiyige.activity.MainActivity;
import com.cyvinex.cooperationdhw.shiyige.adapter.ChildPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerFragmentsTest {

    @Test
    public void homeHasSevenTitledChannelTabs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = TestSupport.show(activity, new HomeFragment());
        String[] titles = {"今日焦点", "能化", "农副产品", "金属", "化工织坊", "交易所公告", "现货专栏"};
        String[] ids = {"176491596", "133122217", "133122312", "133122262", "133122171", "133119806", "153718493"};
        // getItem builds the page fragment for each position, so every channelId is checked on a
        // fresh instance.
        ChildPagerAdapter pages = (ChildPagerAdapter) home.homeVp.getAdapter();
        assertEquals(titles.length, home.homeTb.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], home.homeTb.getTabAt(i).getText().toString());
            assertEquals(ids[i], ((VpChildFragment) pages.getItem(i)).channelId);
        }
    }

    @Test
    public void recreatedMainScreenGetsItsChannelPagesBack() {
        // recreate() destroys the activity and builds it again, and the fragment manager restores
        // its fragments. The channel id and showTopLayout must therefore survive that restore, not
        // just be set by a constructor.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        VpChildFragment channel = TestSupport.fragment(main, VpChildFragment.class);
        assertEquals("176491596", channel.channelId);
        assertTrue(channel.showTopLayout);
    }

    @Test
    public void columnsTitleFollowsTheSelectedPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VpChild2Fragment columns = TestSupport.show(activity, new VpChild2Fragment());
        PagerAdapter pages = columns.vp2_vp.getAdapter();
        assertEquals(8, pages.getCount());
        assertEquals(8, columns.Vp2_tb.getTabCount());
        // setCurrentItem calls the page listener right away, so the title is already updated
        // without a settle.
        columns.vp2_vp.setCurrentItem(3);
        assertEquals("期市动态", columns.title_Name.getText().toString());
        columns.vp2_vp.setCurrentItem(7);
        assertEquals("商品期货", columns.title_Name.getText().toString());
    }
}
