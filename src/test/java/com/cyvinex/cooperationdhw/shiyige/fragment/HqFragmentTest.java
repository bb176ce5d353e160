/*
 * Tests HqFragment's expandable list of six quote groups. Expanding a group fetches that group's
 * quotes from the stub server and stores them on its group bean. They are then shown as a single
 * child row that holds a RecyclerView of quote rows. Each test starts the server and builds its
 * own activity, and the after step stops the server.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import static com.cyvinex.cooperationdhw.shiyige.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HqFragmentTest {
    private AppCompatActivity activity;

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    /**
     * The group index becomes a packed position and then a flat list position. The first visible
     * position is taken off that, because getChildAt counts only the views on screen.
     * performItemClick then goes through the list's own group-click handling, just like a real
     * tap.
     */
    private static void tapGroup(ExpandableListView list, int group) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
    }

    /**
     * The price colour is checked on the text, while the change and percent colours are checked as
     * the solid fill of a GradientDrawable background. getColor() gives a ColorStateList, so its
     * default colour is what gets compared.
     */
    private void assertQuote(View row, int id, String text, int color, boolean colourText) {
        TextView view = row.findViewById(id);
        assertEquals(text, view.getText().toString());
        int expected = ContextCompat.getColor(activity, color);
        if (colourText) {
            assertEquals(expected, view.getCurrentTextColor());
        } else {
            assertEquals(expected, ((GradientDrawable) view.getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void groupLoadsItsQuotesIntoOneColouredRow() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HqFragment hq = TestSupport.show(activity, new HqFragment());
        ExpandableListView list = hq.expendList;
        assertEquals(6, list.getExpandableListAdapter().getGroupCount());

        tapGroup(list, 0);
        // More than one child view means the group row and its expanded child row are both laid
        // out. Only then can getChildAt(1) be read.
        idleUntil("the quotes", () -> hq.groups.get(0).getChildBeanList() != null && list.getChildCount() > 1);
        // A group has exactly one child row, and all of its quotes sit in the nested recycler.
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        RecyclerView quotes = list.getChildAt(1).findViewById(R.id.child_item_recycler);
        idleUntil("the quote rows", () -> quotes.getChildCount() == 3);
        View fell = quotes.getChildAt(0);
        View rose = quotes.getChildAt(1);
        View unopened = quotes.getChildAt(2);
        assertEquals("沪金", ((TextView) fell.findViewById(R.id.hq_f_item_item_name)).getText().toString());
        assertEquals("AU0", ((TextView) fell.findViewById(R.id.hq_f_item_item_code)).getText().toString());
        // Falling values get a "↓ " prefix and the find_nor colour, and rising values get "↑ " and
        // find_sel. The third row's values have no arrow at all.
        assertQuote(fell, R.id.hq_f_item_item_zxj, "↓ 418.20", R.color.find_nor, true);
        assertQuote(fell, R.id.hq_f_item_item_zdf, "↓ -2.30", R.color.find_nor, false);
        assertQuote(fell, R.id.hq_f_item_item_zd, "↓ -0.55%", R.color.find_nor, false);
        assertQuote(rose, R.id.hq_f_item_item_zxj, "↑ 5236", R.color.find_sel, true);
        assertQuote(rose, R.id.hq_f_item_item_zdf, "↑ 36", R.color.find_sel, false);
        assertQuote(rose, R.id.hq_f_item_item_zd, "↑ 0.69%", R.color.find_sel, false);
        assertEquals("68100", ((TextView) unopened.findViewById(R.id.hq_f_item_item_zxj)).getText().toString());
        assertEquals("120", ((TextView) unopened.findViewById(R.id.hq_f_item_item_zdf)).getText().toString());
        assertEquals("0.18%", ((TextView) unopened.findViewById(R.id.hq_f_item_item_zd)).getText().toString());
    }

    @Test
    public void failedLoadShowsFailureViewAndALaterTapAsksAgain() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HqFragment hq = TestSupport.show(activity, new HqFragment());
        ExpandableListView list = hq.expendList;
        tapGroup(list, 0);
        idleUntil("the quotes", () -> hq.groups.get(0).getChildBeanList() != null);

        // With the server down, tapping group 1 collapses group 0. The child view built for group
        // 0 then shows the failure panel, and group 1 reports no children.
        TestSupport.stopServer();
        tapGroup(list, 1);
        assertFalse(list.isGroupExpanded(0));
        TestSupport.settle();
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.all_load_fail_rl).getVisibility());
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(1));

        TestSupport.startServer();
        // After the restart, the test taps group 1 twice. It then expects the second request to
        // fill that group with one quote list and leave the group expanded.
        tapGroup(list, 1);
        tapGroup(list, 1);
        idleUntil("the second try", () -> hq.groups.get(1).getChildBeanList() != null);
        assertEquals(1, hq.groups.get(1).getChildBeanList().size());
        assertTrue(list.isGroupExpanded(1));
    }
}
