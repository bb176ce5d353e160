/*
 * Tests VpChild1Fragment's two-column staggered grid. It covers paging against the stub server,
 * the saving of each news item into the app's database, and the retry text shown after a failed
 * refresh. A second test swaps in a hand-built server that answers every request with ret 500 and
 * null data. That checks a load more which gets an answer with no data.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import static com.cyvinex.cooperationdhw.shiyige.TestSupport.count;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.idleUntil;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.pull;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.cyvinex.cooperationdhw.shiyige.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class VpChild1FragmentTest {

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    @Test
    public void gridStartsOnPageOneLoadsMoreAndRetries() throws Exception {
        TestSupport.startServer();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VpChild1Fragment grid = TestSupport.show(activity, new VpChild1Fragment());
        idleUntil("the first page", () -> count(grid.stickyContentView) == 10);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.stickyContentView.getLayoutManager()).getSpanCount());
        // savedNews counts the News rows in the application's DAO session. The first page stores
        // all 10 of its items.
        assertEquals(10, VpChildFragmentTest.savedNews());

        pull(grid.live_refresh, false);
        // Page 2 adds 8 items, so the grid and the database both hold 18. The next pull finds no
        // more data and leaves page at 2.
        idleUntil("page 2", () -> count(grid.stickyContentView) == 18);
        pull(grid.live_refresh, false);
        idleUntil("the end", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, grid.page);
        assertEquals(18, VpChildFragmentTest.savedNews());

        TestSupport.stopServer();
        // A refresh with the server down shows vp1_tv. Tapping it after the restart hides it again
        // and loads 10 rows.
        pull(grid.live_refresh, true);
        idleUntil("the retry text", () -> grid.vp1_tv.getVisibility() == View.VISIBLE);
        TestSupport.startServer();
        tap(grid.vp1_tv);
        idleUntil("the reload", () -> grid.vp1_tv.getVisibility() == View.GONE && count(grid.stickyContentView) == 10);
    }

    @Test
    public void answerWithoutDataEndsTheLoadMoreAndGivesItsPageBack() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // The server binds to the port named by the stub.port system property, the same one the
        // stub uses, so the app's requests reach it. It answers every path.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port")), 0);
        failing.createContext("/", exchange -> {
            // Counting requests is the only way to tell when each answer has arrived, because an
            // answer with no data changes nothing the test can see.
            requests.incrementAndGet();
            byte[] body = "{\"ret\":500,\"data\":null,\"msg\":\"error\"}".getBytes("UTF-8");
            // The status is HTTP 200, so the failure is carried in the payload's ret and null data
            // and not in the transport.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            VpChild1Fragment grid = TestSupport.show(activity, new VpChild1Fragment());
            idleUntil("the retry text", () -> grid.vp1_tv.getVisibility() == View.VISIBLE);
            pull(grid.live_refresh, false);
            // Request 1 is the first load and request 2 is the load more. Page is still 1
            // afterwards, so the page taken for the request was handed back.
            idleUntil("the load more's answer", () -> requests.get() == 2);
            TestSupport.settle();
            assertEquals(1, grid.page);
            pull(grid.live_refresh, false);
            // A third request shows that the earlier load more was ended, so a new one can start.
            idleUntil("the next load more", () -> requests.get() == 3);
        } finally {
            failing.stop(0);
        }
    }
}
