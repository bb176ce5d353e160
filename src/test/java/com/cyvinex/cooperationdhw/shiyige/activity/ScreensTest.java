/*
 * Drives single screens under Robolectric against the test API server, which @Before gives each
 * test fresh and @After stops. Screens are opened with the extras their intents carry, and list
 * screens are awaited with idleUntil until their rows exist. Navigation is checked by reading the
 * next started intent rather than running the target, which a test builds from that intent when it
 * needs the screen.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

import static com.cyvinex.cooperationdhw.shiyige.TestSupport.count;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.idleUntil;
import static com.cyvinex.cooperationdhw.shiyige.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.TestSupport;
import com.cyvinex.cooperationdhw.shiyige.base.MyApplication;
import com.cyvinex.cooperationdhw.shiyige.bean.dao.News;
import com.cyvinex.cooperationdhw.shiyige.fragment.WebClassFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    /**
     * extras are key, value pairs in order, so an odd count throws ArrayIndexOutOfBoundsException
     * on the last key; setup runs the activity through to resumed and visible.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call checks the next launch; when
     * nothing was started it returns null and getComponent throws.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void articleAndOutsidePagesShowTheirTitleOverTheWebPage() {
        NewsDetailsActivity article = open(NewsDetailsActivity.class, "title", "金价", "url", "http://news.example/a.html");
        WebView web = article.findViewById(R.id.web_webview);
        assertEquals("金价", text(article, R.id.web_title));
        assertEquals("http://news.example/a.html", web.getUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The loading dialog must show while the page loads and close once onPageFinished is
        // called by hand.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        web.getWebViewClient().onPageFinished(web, "http://news.example/a.html");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Returning true with no activity started and the WebView's URL changed means a link on
        // the article's own host loads in place.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "http://news.example/b.html"));
        assertNull(shadowOf(article).getNextStartedActivity());
        assertEquals("http://news.example/b.html", web.getUrl());
        // A link to another host must open AdvOpenActivity with that address in adv_url and type
        // "5".
        web.getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.test/ad");
        Intent outside = started(article, AdvOpenActivity.class);
        assertEquals("http://elsewhere.test/ad", outside.getStringExtra("adv_url"));
        assertEquals("5", outside.getStringExtra("type"));

        AdvOpenActivity page = open(AdvOpenActivity.class, "adv_url", "http://elsewhere.test/ad", "Content", "问题详情");
        assertEquals("问题详情", text(page, R.id.web_title));
        assertEquals("http://elsewhere.test/ad", ((WebView) page.findViewById(R.id.web_webview)).getUrl());

        // recreate rebuilds the activity from the same intent, so the reloaded page must still be
        // the one in the url extra.
        NewsDetailsActivity recreated = Robolectric.buildActivity(NewsDetailsActivity.class, article.getIntent()).setup().recreate().get();
        assertEquals("http://news.example/a.html", ((WebView) recreated.findViewById(R.id.web_webview)).getUrl());
    }

    @Test
    public void searchListsSavedNewsWhoseTitleHoldsTheKeyword() {
        for (String title : new String[]{"黄金早评", "原油周报", "黄金'周评"}) {
            News news = new News();
            news.setTitle(title);
            news.setUrl("news/" + title.length() + ".html");
            ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().insert(news);
        }
        SearchActivity search = open(SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.search_recycler);
        // An empty keyword must raise the toast and leave the list empty.
        tap(search.findViewById(R.id.search_btn));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(results));

        ((EditText) search.findViewById(R.id.search_et)).setText("黄金");
        tap(search.findViewById(R.id.search_btn));
        assertEquals(2, count(results));
        ((EditText) search.findViewById(R.id.search_et)).setText("'");
        tap(search.findViewById(R.id.search_btn));
        assertEquals(1, count(results));
        // settle runs queued main-looper work before the row is tapped.
        TestSupport.settle();
        tap(results.getChildAt(0).findViewById(R.id.comment_ll));
        assertEquals("黄金'周评", started(search, NewsDetailsActivity.class).getStringExtra("title"));
    }

    @Test
    public void channelAndCoursePagesListTheirArticles() {
        FindBtnActivity channel = open(FindBtnActivity.class, "title", "金市", "channelNumber", "1710", "service", "App.Mixed_Cnfol.Hjzx");
        RecyclerView articles = channel.findViewById(R.id.list_recycler);
        // Waits until the adapter holds two articles, the number this test expects the server to
        // return for the channel.
        idleUntil("the channel's articles", () -> count(articles) == 2);
        assertEquals("金市", text(channel, R.id.list_title));

        // WebClassFragment is added on top of the channel activity, so the intents its cards start
        // are read from that activity.
        WebClassFragment courses = TestSupport.show(channel, new WebClassFragment());
        int[] cards = {R.id.web_class_1, R.id.web_class_2, R.id.web_class_3, R.id.web_class_4, R.id.web_class_5, R.id.web_class_6, R.id.web_class_7};
        String[] channels = {"500001", "500010", "500014", "500023", "500033", "500038", "500046"};
        for (int i = 0; i < cards.length; i++) {
            tap(courses.getView().findViewById(cards[i]));
            Intent course = started(channel, GoldClassDetailActivity.class);
            assertEquals(channels[i], course.getStringExtra("gold_channel"));
            // The title extra must equal the text of the card's first child view.
            assertEquals(((TextView) ((android.view.ViewGroup) courses.getView().findViewById(cards[i])).getChildAt(0)).getText().toString(),
                    course.getStringExtra("gold_title"));
            // settle between taps lets each tap's queued work finish before the next card is
            // tapped.
            TestSupport.settle();
        }

        GoldClassDetailActivity lessons = open(GoldClassDetailActivity.class, "gold_title", "黄金基础知识", "gold_channel", "500001");
        RecyclerView lessonList = lessons.findViewById(R.id.list_recycler);
        // Both the adapter count and the laid-out child count must reach 2, so getChildAt(0) below
        // finds a bound row.
        idleUntil("the lessons", () -> count(lessonList) == 2 && lessonList.getChildCount() == 2);
        assertEquals("黄金基础知识", text(lessons, R.id.list_title));
        assertEquals("黄金入门第1", ((TextView) lessonList.getChildAt(0).findViewById(R.id.comment_item_title)).getText().toString());
    }

    @Test
    public void columnistsOpenTheColumnistAndTheirArticles() {
        MoreFindActivity columnists = open(MoreFindActivity.class, "type", "2", "title", "名家专栏", "zlId", "2");
        RecyclerView experts = columnists.findViewById(R.id.list_recycler);
        // Waits for laid-out rows rather than the adapter count because the assertions read the
        // views of row 0.
        idleUntil("the columnists", () -> experts.getChildCount() == 2);
        TextView count = experts.getChildAt(0).findViewById(R.id.mjzl_time);
        assertEquals("原创文章：12", count.getText().toString());
        assertEquals("张明", ((TextView) experts.getChildAt(0).findViewById(R.id.mjzl_name)).getText().toString());
        assertEquals("十年黄金分析经验", ((TextView) experts.getChildAt(0).findViewById(R.id.mjzl_title)).getText().toString());
        // Row 0 must hold three views in mjzl_tj, and the started intent carries "3" as mj_tj.
        assertEquals(3, ((LinearLayout) experts.getChildAt(0).findViewById(R.id.mjzl_tj)).getChildCount());
        tap(experts.getChildAt(0).findViewById(R.id.mjzl_main_ll));
        Intent expert = started(columnists, MJZLDetailActivity.class);
        assertEquals("m1", expert.getStringExtra("mj_id"));
        assertEquals("张明", expert.getStringExtra("mj_name"));
        assertEquals("3", expert.getStringExtra("mj_tj"));

        // The detail screen is built from the intent the tap produced, so it sees exactly the
        // extras the list sent.
        MJZLDetailActivity detail = Robolectric.buildActivity(MJZLDetailActivity.class, expert).setup().get();
        assertEquals("张明", text(detail, R.id.mj_detail_name));
        assertEquals("十年黄金分析经验", text(detail, R.id.mj_detail_jj));
        RecyclerView articles = detail.findViewById(R.id.mj_detail_recycler);
        idleUntil("the columnist's articles", () -> articles.getChildCount() == 2);
        tap(articles.getChildAt(1).findViewById(R.id.mjzl_detail_item_ll));
        Intent article = started(detail, NewsDetailsActivity.class);
        assertEquals("张明：金价展望2", article.getStringExtra("title"));
        // The url extra must join the app's article page address with the news_detail path as its
        // url parameter.
        assertEquals("zl/m1-2.html", article.getStringExtra("news_detail"));
        assertEquals("http://app.example/app/index/index/article?services=App.Mixed_Cnfol.Article&url=zl/m1-2.html",
                article.getStringExtra("url"));
    }
}
