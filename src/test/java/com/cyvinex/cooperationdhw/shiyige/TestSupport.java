/*
 * Shared helpers for the Robolectric tests: one static ApiServer on the port in system property
 * stub.port, and loops that advance the paused main looper in 20 ms steps while real threads do
 * the HTTP work. It also looks up fragments and adapter counts and sends synthetic taps and pulls.
 * Tests call startServer before their work and stopServer after it.
 */
package com.cyvinex.cooperationdhw.shiyige;

import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Helpers of the tests: the API stand-in on its port, waiting for answers, gestures.
 */
public final class TestSupport {
    /**
     * Static, so every test in the JVM shares this one reference.
     */
    private static ApiServer server;

    private TestSupport() {
    }

    /** Starts the API stand-in over a fresh copy of its data. */
    public static void startServer() throws IOException {
        // Stopping first means a second startServer replaces the running server instead of
        // starting another one.
        stopServer();
        // An unset stub.port makes parseInt throw NumberFormatException.
        server = ApiServer.start(Integer.parseInt(System.getProperty("stub.port")));
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper, with the clock going, until the condition holds (5 s at most). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // 250 steps of a 20 ms sleep plus 20 ms of looper time come to about 5 s; the condition is
        // checked after every step, so the loop returns as soon as it holds.
        for (int i = 0; i < 250; i++) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets pending answers arrive and be handled. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            step();
        }
    }

    /** Gives the other threads 20 ms, then runs the main looper's next 20 ms. */
    private static void step() {
        try {
            // The real sleep is what lets HttpClient's worker threads finish; the looper run then
            // delivers what they posted.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** The first fragment of that class the activity holds. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Adds the fragment to the activity outside any pager, as a shown page. */
    public static <T extends Fragment> T show(FragmentActivity activity, T fragment) {
        // commitNow adds the fragment at once into the window's content container, on top of
        // whatever the activity shows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return fragment;
    }

    public static int count(View recycler) {
        return ((RecyclerView) recycler).getAdapter().getItemCount();
    }

    /** Scrolls a refresh layout's content to its start and drags it down (refresh), or to its end and up (load more). */
    public static void pull(ViewGroup refreshLayout, boolean down) {
        View content = refreshLayout.getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(down ? 0 : count(content) - 1);
        } else {
            // Views other than RecyclerView are scrolled to y 1 << 20 (1048576), far beyond their
            // content, to reach the end.
            content.scrollTo(0, down ? 0 : 1 << 20);
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // A pull down drags from y 100 to 400 and a pull up from 400 to 100, through the midpoint
        // 250, in events 10 ms apart.
        float from = down ? 100 : 400;
        float to = down ? 400 : 100;
        long time = SystemClock.uptimeMillis();
        touch(refreshLayout, time, MotionEvent.ACTION_DOWN, from);
        touch(refreshLayout, time + 10, MotionEvent.ACTION_MOVE, (from + to) / 2);
        touch(refreshLayout, time + 20, MotionEvent.ACTION_MOVE, to);
        touch(refreshLayout, time + 30, MotionEvent.ACTION_UP, to);
    }

    private static void touch(View view, long downTime, int action, float y) {
        // Touches at the view's horizontal centre with no meta keys; recycle returns the event to
        // the pool once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(downTime, downTime, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps a view and lets its handler run. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }
}
