/*
 * Covers RankingFragment's forum list against the stub server. It checks paging up to the empty
 * third page, that a pull-down refresh is ignored, that a failed load more hands its page back,
 * and the retry panel after a failed first load. Each test builds its own activity, and the after
 * step stops the server.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import static com.cyvinex.cooperationdhw.shiyige.TestSupport.count;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.idleUntil;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.pull;
import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvinex.cooperationdhw.shiyige.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest {

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    @Test
    public void forumLoadsPagesAndIgnoresPullDown() throws Exception {
        TestSupport.startServer();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RankingFragment forum = TestSupport.show(activity, new RankingFragment());
        // The first page brings 10 rows and page 2 adds 2 more. The next pull finds no data and
        // leaves page at 2.
        idleUntil("the first page", () -> count(forum.vp3BottomRecycler) == 10);

        pull(forum.vp3Refresh, false);
        idleUntil("page 2", () -> count(forum.vp3BottomRecycler) == 12);
        pull(forum.vp3Refresh, false);
        idleUntil("the end", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, forum.page);

        // A pull-down does not reload, so after settle the list still holds all 12 rows.
        pull(forum.vp3Refresh, true);
        TestSupport.settle();
        assertEquals(12, count(forum.vp3BottomRecycler));

        // With the server down, a load more shows the failure toast and page stays at 2.
        TestSupport.stopServer();
        pull(forum.vp3Refresh, false);
        idleUntil("the failed load more", () -> "加载失败,请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, forum.page);
    }

    @Test
    public void failedFirstLoadShowsRetryPanel() throws Exception {
        // No server is started before the fragment is shown, so the first load fails and the retry
        // panel appears. Tapping allLoadFail once the server is up reloads 10 rows and hides the
        // panel.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RankingFragment forum = TestSupport.show(activity, new RankingFragment());
        idleUntil("the retry panel", () -> forum.allLoadFailRl.getVisibility() == View.VISIBLE);

        TestSupport.startServer();
        TestSupport.tap(forum.allLoadFail);
        idleUntil("the reload", () -> count(forum.vp3BottomRecycler) == 10);
        assertEquals(View.GONE, forum.allLoadFailRl.getVisibility());
    }
}
