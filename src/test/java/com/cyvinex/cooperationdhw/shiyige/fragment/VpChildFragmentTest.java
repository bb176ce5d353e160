/*
 * Tests VpChildFragment, whose constructor takes a channel id and three flags that control the
 * banner, the top bar and the middle buttons. The before step starts the stub server and builds a
 * bare activity, and the after step stops the server. The tests cover paging and refreshing, the
 * single save of each title, handing the page back after a failure, the retry panel, and the
 * extras sent by the three middle buttons.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import static com.cyvinex.cooperationdhw.shiyige.TestSupport.count;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.idleUntil;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.pull;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.TestSupport;
import com.cyvinex.cooperationdhw.shiyige.activity.MoreFindActivity;
import com.cyvinex.cooperationdhw.shiyige.base.MyApplication;
import com.cyvinex.cooperationdhw.shiyige.bean.dao.News;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VpChildFragmentTest {
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    /**
     * This is package-private and static so that VpChild1FragmentTest can reuse it. The expected
     * counts assume a database with no rows from earlier tests.
     */
    static long savedNews() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().queryBuilder(News.class).count();
    }

    @Test
    public void channelListLoadsPagesRefreshesAndSavesEachTitleOnce() {
        VpChildFragment list = TestSupport.show(activity, new VpChildFragment("176491596", false, false, false));
        idleUntil("the first page", () -> count(list.stickyContentView) == 10);
        // The first page saves 10 titles. Page 2 adds 2 more, and the empty third page leaves page
        // at 2.
        assertEquals(10, savedNews());

        pull(list.vp_child_refresh, false);
        idleUntil("page 2", () -> count(list.stickyContentView) == 12);
        pull(list.vp_child_refresh, false);
        idleUntil("the end", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.page);

        // A refresh brings page 1 back, but the saved count stays at 12. Titles that are already
        // stored are not saved again.
        pull(list.vp_child_refresh, true);
        idleUntil("page 1 again", () -> count(list.stickyContentView) == 10);
        assertEquals(12, savedNews());
    }

    @Test
    public void failedLoadsShowTheRetryPanelAndGiveThePageBack() throws Exception {
        VpChildFragment list = TestSupport.show(activity, new VpChildFragment("176491596", false, false, false));
        idleUntil("the first page", () -> count(list.stickyContentView) == 10);
        TestSupport.stopServer();

        pull(list.vp_child_refresh, false);
        // A failed load more shows its toast and gives page back, so it is 1 again. The refresh
        // that follows fails into the retry panel.
        idleUntil("the failed load more", () -> "网络有点问题，请检查后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.page);
        pull(list.vp_child_refresh, true);
        idleUntil("the retry panel", () -> list.all_load_fail_rl.getVisibility() == View.VISIBLE);

        TestSupport.startServer();
        tap(list.all_load_fail);
        // The reload waits until both the failure panel and the progress view are gone before it
        // counts rows.
        idleUntil("the reload", () -> list.all_load_fail_rl.getVisibility() == View.GONE
                && list.all_progress_ll.getVisibility() == View.GONE);
        assertEquals(10, count(list.stickyContentView));
    }

    @Test
    public void bannerTopBarAndButtonsShowOnlyWhenAsked() {
        // With all flags false, the banner, the top bar and the middle buttons are all GONE.
        VpChildFragment plain = TestSupport.show(activity, new VpChildFragment("1615", false, false, false));
        assertEquals(View.GONE, plain.vpchildBanner.getVisibility());
        assertEquals(View.GONE, plain.vpchild_ll.getVisibility());
        assertEquals(View.GONE, plain.middle_btn.getVisibility());

        VpChildFragment full = TestSupport.show(activity, new VpChildFragment("1615", true, true, true));
        assertEquals(View.VISIBLE, full.vpchild_ll.getVisibility());
        assertEquals(View.VISIBLE, full.middle_btn.getVisibility());
        ViewPager bannerPages = (ViewPager) full.vpchildBanner.getChildAt(0);
        // With the flags true, the top bar and the buttons show at once. The banner becomes
        // visible only once its three pages have loaded.
        idleUntil("the banners", () -> full.vpchildBanner.getVisibility() == View.VISIBLE
                && bannerPages.getAdapter().getCount() == 3);

        int[] buttons = {R.id.middle_jgzl, R.id.middle_mjzl, R.id.middle_qhbk};
        // Each button opens MoreFindActivity with a type, a title and a zlId. The third button
        // sends no zlId, so getStringExtra gives null for it.
        String[][] extras = {{"2", "机构专栏", "1"}, {"2", "名家专栏", "2"}, {"1", "期货博客", null}};
        for (int i = 0; i < buttons.length; i++) {
            tap(full.middle_btn.findViewById(buttons[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(MoreFindActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(extras[i][0], intent.getStringExtra("type"));
            assertEquals(extras[i][1], intent.getStringExtra("title"));
            assertEquals(extras[i][2], intent.getStringExtra("zlId"));
            TestSupport.settle();
        }
    }
}
