/*
 * Runs three list adapters under Robolectric inside a bare AppCompatActivity, with each adapter
 * bound to a RecyclerView built in code rather than taken from a screen layout. The before step
 * starts the stub server and makes a single vertical list the activity's content view. The after
 * step stops the server again. The reply test reads its rows from the same JSON file the stub
 * serves, so the server and the test agree on which replies exist. The expert test hosts its own
 * list in a fragment, because ExpertFragmentAdapter is handed a fragment as well as the activity.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import static com.cyvinex.cooperationdhw.shiyige.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.TestSupport;
import com.cyvinex.cooperationdhw.shiyige.bean.GCLTBean;
import com.cyvinex.cooperationdhw.shiyige.activity.MJZLDetailActivity;
import com.cyvinex.cooperationdhw.shiyige.bean.InformationLiveBean;
import com.cyvinex.cooperationdhw.shiyige.bean.MJZLBean;
import com.cyvinex.cooperationdhw.shiyige.utils.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersWithoutScreenTest {
    private AppCompatActivity activity;
    private RecyclerView list;

    /**
     * The server starts before the activity is built, so any request made while the activity is
     * set up can already be answered.
     */
    @Before
    public void start() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    /**
     * Each call parses the "replies" array afresh, so it returns a new list. The test relies on
     * this to put back a row it has just deleted.
     */
    private List<GCLTBean> serverReplies() throws Exception {
        try (FileReader data = new FileReader("stubs/api-data.json")) {
            return new Gson().fromJson(JsonParser.parseReader(data).getAsJsonObject().get("replies"),
                    new TypeToken<List<GCLTBean>>() {}.getType());
        }
    }

    /**
     * This throws a NullPointerException if the row is not laid out. Call it only after settle, or
     * after a wait that rebinds the rows.
     */
    private View delete(int row) {
        return list.getLayoutManager().findViewByPosition(row).findViewById(R.id.pl_item_delete);
    }

    @Test
    public void ownRepliesCanBeDeletedOnTheServer() throws Exception {
        // Storing user id "u1" in the preferences makes the adapter show the delete button only on
        // replies it treats as this user's. The stub data puts two of those replies at rows 0 and
        // 2.
        activity.getSharedPreferences(PreferenceUtil.NAME, Context.MODE_PRIVATE).edit()
                .putString(PreferenceUtil.Key.USERID.name(), "u1").commit();
        List<GCLTBean> replies = serverReplies();
        list.setAdapter(new CommentReplyAdapter(replies, activity));
        TestSupport.settle();
        assertEquals(View.VISIBLE, delete(0).getVisibility());
        assertEquals(View.GONE, delete(1).getVisibility());
        assertEquals(View.VISIBLE, delete(2).getVisibility());

        // The adapter removes the row from the very list passed to its constructor once the server
        // answers. So the test watches replies.size() rather than the view, and afterwards expects
        // "r2" to have moved to the front.
        TestSupport.tap(delete(0));
        idleUntil("the deletion", () -> replies.size() == 2);
        assertEquals("r2", replies.get(0).getId());

        // The first stub reply goes back in at the front. Deleting it a second time is expected to
        // leave all three rows in place.
        replies.add(0, serverReplies().get(0));
        list.getAdapter().notifyDataSetChanged();
        TestSupport.settle();
        TestSupport.tap(delete(0));
        TestSupport.settle();
        assertEquals(3, replies.size());

        // With the server down, a delete ends in the failure toast and the list keeps all three
        // rows.
        TestSupport.stopServer();
        TestSupport.tap(delete(2));
        idleUntil("the failure toast", () -> "删除失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, replies.size());
    }

    @Test
    public void liveRowsBindAndHideOnlyTheFirstLine() {
        LiveAdapter adapter = new LiveAdapter(list, activity);
        // The adapter is attached before setData, so the data call has to refresh a list that is
        // already showing.
        list.setAdapter(adapter);
        adapter.setData(new Gson().<List<InformationLiveBean>>fromJson(
                "[{\"addTime\":\"09:00\",\"title\":\"开盘\",\"content\":\"金价高开\"},{\"addTime\":\"09:30\",\"title\":\"盘中\",\"content\":\"震荡\"}]",
                new TypeToken<List<InformationLiveBean>>() {}.getType()));
        TestSupport.settle();
        View first = list.getLayoutManager().findViewByPosition(0);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("09:00", ((TextView) first.findViewById(R.id.live_time)).getText().toString());
        assertEquals("开盘", ((TextView) first.findViewById(R.id.live_title)).getText().toString());
        assertEquals("金价高开", ((TextView) first.findViewById(R.id.live_content)).getText().toString());
        // Only the first row's line is INVISIBLE, which keeps its space in the layout. Every later
        // row shows its line.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.live_item_line).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.live_item_line).getVisibility());
    }

    /** A fragment whose view is one list, as a screen would hold ExpertFragmentAdapter. */
    public static class ListFragment extends Fragment {
        /**
         * The recycler has a linear layout manager but no adapter. The test sets the adapter only
         * after the fragment is shown.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView recycler = new RecyclerView(getActivity());
            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            return recycler;
        }
    }

    @Test
    public void expertRowsShowLabelledIntroStarsAndOpenTheColumnist() {
        ListFragment host = TestSupport.show(activity, new ListFragment());
        RecyclerView experts = (RecyclerView) host.getView();
        // The avatar path txlj is empty, and tjzs is "2", which is the count the star assertion
        // below expects.
        List<MJZLBean> items = new Gson().fromJson("[{\"zhuanlanid\":\"m2\",\"xingming\":\"李华\",\"txlj\":\"\","
                + "\"ycwzs\":\"8\",\"jianjie\":\"专注原油\",\"tjzs\":\"2\"}]", new TypeToken<List<MJZLBean>>() {}.getType());
        experts.setAdapter(new ExpertFragmentAdapter(activity, items, host));
        TestSupport.settle();
        View row = experts.getChildAt(0);
        CharSequence intro = ((TextView) row.findViewById(R.id.mjzl_title)).getText();
        assertEquals("名家介绍：专注原油", intro.toString());
        // The grey span must end at 5, the length of the label "名家介绍：" (four characters plus the
        // colon). The intro text after it keeps the default colour.
        ForegroundColorSpan grey = ((Spanned) intro).getSpans(0, intro.length(), ForegroundColorSpan.class)[0];
        assertEquals(5, ((Spanned) intro).getSpanEnd(grey));
        // A tjzs of "2" gives two child views inside mjzl_tj.
        assertEquals(2, ((LinearLayout) row.findViewById(R.id.mjzl_tj)).getChildCount());
        TestSupport.tap(row.findViewById(R.id.mjzl_ll));
        // A tap on the row starts MJZLDetailActivity with the item's id, article count and intro
        // as extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MJZLDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("m2", intent.getStringExtra("mj_id"));
        assertEquals("8", intent.getStringExtra("mj_wzs"));
        assertEquals("专注原油", intent.getStringExtra("mj_jj"));
    }
}
