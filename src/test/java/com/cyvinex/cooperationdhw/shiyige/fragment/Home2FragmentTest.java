/*
 * Drives Home2Fragment inside the real MainActivity against the stub server, which serves 10 rows
 * on page 1, 2 rows on page 2 and nothing after that. The before step waits for the first page,
 * and the after step stops the server. The tests read the fragment's fields directly: the grid,
 * the refresh layout, the page counter, the progress view and the failure panel. In this usage,
 * pull with false asks for the next page and pull with true refreshes from page 1.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import static com.cyvinex.cooperationdhw.shiyige.TestSupport.count;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.idleUntil;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.pull;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.settle;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.TestSupport;
import com.cyvinex.cooperationdhw.shiyige.activity.FindBtnActivity;
import com.cyvinex.cooperationdhw.shiyige.activity.MainActivity;
import com.cyvinex.cooperationdhw.shiyige.activity.NewsDetailsActivity;
import com.cyvinex.cooperationdhw.shiyige.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Home2FragmentTest {
    private MainActivity activity;
    private Home2Fragment home;

    /**
     * The fragment requests its first page as soon as it is created. The server therefore has to
     * be up before the activity is built, and each test starts once 10 rows are in.
     */
    @Before
    public void startHome() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = TestSupport.fragment(activity, Home2Fragment.class);
        idleUntil("the first page", () -> count(home.homeRecycler) == 10);
    }

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    @Test
    public void feedLoadsBannersAndPagesThenRefreshes() {
        // The banner widget's first child is the ViewPager that holds the banner pages. There are
        // three of them once the banner data has arrived.
        ViewPager bannerPages = (ViewPager) home.homeBanner.getChildAt(0);
        idleUntil("the banners", () -> bannerPages.getAdapter().getCount() == 3);
        assertEquals(View.GONE, home.allProgress.getVisibility());

        pull(home.home_refresh, false);
        idleUntil("page 2", () -> count(home.homeRecycler) == 12);
        assertEquals(2, home.page);

        // Page 3 comes back empty. This shows the "no more data" toast and leaves the page counter
        // at 2 and the row count at 12, so an empty page never advances the counter.
        pull(home.home_refresh, false);
        idleUntil("the end of the list", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, home.page);
        assertEquals(12, count(home.homeRecycler));

        // A refresh resets page to 1 and replaces the 12 rows with the 10 from the first page.
        pull(home.home_refresh, true);
        idleUntil("page 1 again", () -> count(home.homeRecycler) == 10);
        assertEquals(1, home.page);
    }

    @Test
    public void mainPagesLeftAndComeBackToKeepTheirContent() {
        ViewPager main = activity.findViewById(R.id.main_vp);
        idleUntil("the banners", () -> ((ViewPager) home.homeBanner.getChildAt(0)).getAdapter().getCount() == 3);
        HomeFragment news = TestSupport.fragment(activity, HomeFragment.class);
        // Going through tabs 1, 2, 3, 2, 1 moves pages out of the main pager's offscreen range and
        // back in, so their views are destroyed and rebuilt.
        for (int tab : new int[]{1, 2, 3, 2, 1}) {
            main.setCurrentItem(tab);
            settle();
        }
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". That tag
        // finds the channel fragment now showing in the news pager. The next assertion checks that
        // its rebuilt view is attached to that pager.
        VpChildFragment channel = (VpChildFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.home_vp + ":" + news.homeVp.getCurrentItem());
        assertSame(news.homeVp, channel.getView().getParent());
        idleUntil("资讯's rows", () -> count(channel.stickyContentView) == 10);

        // Coming back to the home tab must keep the three banners and must not show the progress
        // view again.
        main.setCurrentItem(0);
        settle();
        assertEquals(3, ((ViewPager) home.homeBanner.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.GONE, home.allProgress.getVisibility());
    }

    @Test
    public void unreachableServerShowsFailureViewAndRetryReloads() throws Exception {
        // With the server stopped, a refresh shows the failure panel. A load more fails with a
        // toast and leaves page at 1, so the page it took is handed back.
        TestSupport.stopServer();
        pull(home.home_refresh, true);
        idleUntil("the failure view", () -> home.allLoadFailRl.getVisibility() == View.VISIBLE);

        pull(home.home_refresh, false);
        idleUntil("the failed load more", () -> "网络加载失败,请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, home.page);

        // Restarting the server before the tap on all_load_fail lets the retry hide the panel and
        // load the 10 first-page rows.
        TestSupport.startServer();
        tap(home.getView().findViewById(R.id.all_load_fail));
        idleUntil("the retry", () -> home.allLoadFailRl.getVisibility() == View.GONE && count(home.homeRecycler) == 10);
    }

    @Test
    public void buttonsAndArticlesOpenTheirScreens() {
        // Each shortcut button opens FindBtnActivity with its own title and channel number but the
        // same service. The settle between taps lets each start finish before the next one.
        int[] buttons = {R.id.home_js, R.id.home_jg, R.id.home_mj, R.id.home_yw, R.id.home_by};
        String[][] channels = {{"金市", "1710"}, {"机构", "1711"}, {"名家", "1712"}, {"要闻", "1987"}, {"白银", "2013"}};
        for (int i = 0; i < buttons.length; i++) {
            tap(home.getView().findViewById(buttons[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(FindBtnActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(channels[i][0], intent.getStringExtra("title"));
            assertEquals(channels[i][1], intent.getStringExtra("channelNumber"));
            assertEquals("App.Mixed_Cnfol.Hjzx", intent.getStringExtra("service"));
            settle();
        }

        tap(home.getView().findViewById(R.id.home_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        RecyclerView grid = home.homeRecycler;
        // The first grid row opens NewsDetailsActivity. The article path is passed both on its own
        // and inside the built article url.
        tap(grid.getLayoutManager().findViewByPosition(0));
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("黄金推荐1", article.getStringExtra("title"));
        assertEquals("news/101.html", article.getStringExtra("news_detail"));
        assertEquals("9", article.getStringExtra("type"));
        assertTrue(article.getStringExtra("url").endsWith("article?service=App.Mixed_Cnfol.Article&url=news/101.html"));
    }
}
