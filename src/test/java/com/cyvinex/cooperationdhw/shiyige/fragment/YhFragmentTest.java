/*
 * Runs inside the real MainActivity. It moves the main pager to page 5, where YhFragment's two
 * tabs switch the title between "资讯" and "论坛". jump_me then moves the main pager to page 7, where
 * MeFragment's problem list opens AdvOpenActivity at the help page.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import static com.cyvinex.cooperationdhw.shiyige.TestSupport.count;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.TestSupport;
import com.cyvinex.cooperationdhw.shiyige.activity.AdvOpenActivity;
import com.cyvinex.cooperationdhw.shiyige.activity.MainActivity;
import com.cyvinex.cooperationdhw.shiyige.base.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YhFragmentTest {

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    @Test
    public void discoverTabsAndJumpToMeListingProblems() throws Exception {
        TestSupport.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager main = activity.findViewById(R.id.main_vp);
        main.setCurrentItem(5);
        YhFragment discover = TestSupport.fragment(activity, YhFragment.class);
        // find_vp stays null until the fragment's view exists, so the wait checks for null before
        // it reads the tab count.
        idleUntil("the discover page", () -> discover.find_vp != null && discover.find_tb.getTabCount() == 2);
        discover.find_vp.setCurrentItem(1);
        assertEquals("论坛", discover.title_name.getText().toString());
        discover.find_vp.setCurrentItem(0);
        assertEquals("资讯", discover.title_name.getText().toString());

        TestSupport.tap(discover.getView().findViewById(R.id.jump_me));
        // The tap switches the main pager straight away, with no settle needed.
        assertEquals(7, main.getCurrentItem());
        RecyclerView problems = TestSupport.fragment(activity, MeFragment.class).getView().findViewById(R.id.me_recycler);
        // The wait needs both the data count and the laid-out child count to be 2, so that
        // getChildAt(0) is a real row.
        idleUntil("the problems", () -> count(problems) == 2 && problems.getChildCount() == 2);
        TestSupport.tap(problems.getChildAt(0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvOpenActivity.class.getName(), intent.getComponent().getClassName());
        // The help page url is BASE_URL followed by "help/search.html".
        assertEquals(AppConstants.BASE_URL + "help/search.html", intent.getStringExtra("adv_url"));
        assertEquals("问题详情", intent.getStringExtra("Content"));
    }
}
