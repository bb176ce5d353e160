/*
 * Shows one channel's news as a paged, pull-to-refresh list with an optional image banner and
 * optional top and middle button rows. initData starts the first-page and banner requests. Answers
 * come back through onSuccess and onFailure, which tell requests apart by request code and a fresh
 * load from a load more by status. They update the list through saveNews, which also stores unseen
 * titles in the local database, and close the refresh gesture. The page counter is shared by the
 * refresh, load-more and failure paths.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mob.tools.utils.DeviceHelper;
import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.activity.MoreFindActivity;
import com.cyvinex.cooperationdhw.shiyige.activity.NewsDetailsActivity;
import com.cyvinex.cooperationdhw.shiyige.activity.SearchActivity;
import com.cyvinex.cooperationdhw.shiyige.adapter.VpChildAdapter;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;
import com.cyvinex.cooperationdhw.shiyige.base.MyApplication;
import com.cyvinex.cooperationdhw.shiyige.bean.HomeBean;
import com.cyvinex.cooperationdhw.shiyige.bean.VpChildBean;
import com.cyvinex.cooperationdhw.shiyige.bean.dao.News;
import com.cyvinex.cooperationdhw.shiyige.greendao.DaoSession;
import com.cyvinex.cooperationdhw.shiyige.greendao.NewsDao;
import com.cyvinex.cooperationdhw.shiyige.utils.image.ImageLoader;
import com.cyvinex.cooperationdhw.shiyige.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class VpChildFragment extends BaseFragment implements View.OnClickListener, ResponseListener {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Bind(R.id.stickyContentView)
    RecyclerView stickyContentView;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;
    /**
     * Page number sent with the next list request: refresh sets it to 1, load more raises it
     * first, and a failed or empty load more lowers it again, so from page 3 an empty answer for
     * page 4 leaves it at 3 and the next swipe asks for 4 again.
     */
    int page = 1;
    @Bind(R.id.all_progress_ll)
    LinearLayout all_progress_ll;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;
    @Bind(R.id.vp_child_refresh)
    SmartRefreshLayout vp_child_refresh;
    @Bind(R.id.vpchild_banner)
    XBanner vpchildBanner;
    @Bind(R.id.vpchild_ll)
    LinearLayout vpchild_ll;
    @Bind(R.id.middle_btn)
    LinearLayout middle_btn;
    /**
     * bannerImages, bannerTitles and banners are filled in the same loop, so index i in each
     * refers to the same banner; the banner click handler relies on this to look up the banner at
     * the clicked position.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    private List<HomeBean.Banner> banners = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    Context context;
    private VpChildAdapter adapter;
    /**
     * Same list instance the adapter renders; saveNews changes it in place and then notifies the
     * adapter.
     */
    private List<VpChildBean> newsList = new ArrayList<>();
    DaoSession daoSession;
    String channelId;
    boolean showBanner;
    boolean showTopLayout;
    boolean showMiddleButtons;
    /**
     * Used by the system when it recreates the fragment; onCreate restores the switches.
     */
    public VpChildFragment() {
    }

    /**
     * Channel and layout switches are the fields set here, kept across a recreation in the saved
     * state; no Bundle arguments are read.
     */
    @SuppressLint("ValidFragment")
    public VpChildFragment(String channelId, boolean showBanner, boolean showTopLayout, boolean showMiddleButtons) {
        this.channelId = channelId;
        this.showBanner = showBanner;
        this.showTopLayout = showTopLayout;
        this.showMiddleButtons = showMiddleButtons;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state the values passed to the constructor stay; after a recreation
        // through the no-argument constructor they come only from the Bundle, under the keys
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            channelId = savedInstanceState.getString("channelId");
            showBanner = savedInstanceState.getBoolean("showBanner");
            showTopLayout = savedInstanceState.getBoolean("showTopLayout");
            showMiddleButtons = savedInstanceState.getBoolean("showMiddleButtons");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("channelId", channelId);
        outState.putBoolean("showBanner", showBanner);
        outState.putBoolean("showTopLayout", showTopLayout);
        outState.putBoolean("showMiddleButtons", showMiddleButtons);
    }

    @Override
    protected void initData() {
        // The DAO session is fetched before the first request so saveNews can write as soon as an
        // answer arrives; the views used here must already be bound by createView.
        daoSession = ((MyApplication)DeviceHelper.getApplication()).getDaoSession();
        all_progress_ll.setVisibility(View.VISIBLE);
        // State 0 marks a fresh first page; the banner is only requested and shown when showBanner
        // is set.
        requestList(0);
        if (showBanner) {
            vpchildBanner.setVisibility(View.VISIBLE);
            requestBanner();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vpchild_recycler, null);
        // Binding has to come before initView, which sets up the bound views.
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    /**
     * state is 0 for a fresh or retried first page and 1 for a load more; onSuccess and onFailure
     * branch on the same two values through event.status, and every list request uses request code
     * 10044.
     */
    private void requestList(int state) {
        Map<String, String> params = RequestParams.buildPageParams("App.Mixed_Cnfol.Zx", channelId, page);
        HttpClient.getInstance().request(getActivity(), params, this, 10044, 1, state);
    }

    private void requestBanner() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The banner call sends no parameters and uses request code 10005, which only onSuccess
        // handles.
        HttpClient.getInstance().request(getActivity(), params, this, 10005, 2, 0);
    }

    private void initView() {
        // Both rows stay hidden unless their switch is set; nothing here hides them again.
        if(showTopLayout) {
            vpchild_ll.setVisibility(View.VISIBLE);
        }
        if(showMiddleButtons) {
            middle_btn.setVisibility(View.VISIBLE);
        }
        adapter = new VpChildAdapter(getActivity(), this, newsList, "9","http://api.example/app/index/index/article?service=App.Mixed_Cnfol.Article&url=");
        layoutManager = new LinearLayoutManager(getActivity());
        stickyContentView.setNestedScrollingEnabled(false);
        stickyContentView.setLayoutManager(layoutManager);
        stickyContentView.setAdapter(adapter);
        vp_child_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 as a fresh load, so the answer replaces the
                // list.
                page = 1;
                requestList(0);
            }
        });
        vp_child_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; onFailure or an empty answer in saveNews
                // lowers it back.
                page++;
                requestList(1);
            }
        });
        vpchildBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner model is one of the image strings passed to setData, loaded into the
                // banner's ImageView.
                ImageLoader.load(getActivity(), (String) model, (ImageView) view);
            }
        });
        vpchildBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The extras describe the clicked banner, taken from banners at the same position;
                // sc_time carries the click time formatted as month, day and time.
                SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm:ss");//设置日期格式
                Date date = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", banners.get(position).getUrl());
                intent.putExtra("type", "7");
                intent.putExtra("title", banners.get(position).getTitle());
                intent.putExtra("url", "http://api.example/app/index/index/article?url=" + banners.get(position).getUrl());
                intent.putExtra("sc_time", df.format(date));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(ResponseEvent event) {
        // Request code 10044 is the news list and 10005 the banner; any other code is ignored.
        if (event.requestCode == 10044) {
            all_progress_ll.setVisibility(View.GONE);
            all_load_fail_rl.setVisibility(View.GONE);
            if (event.data != null) {
                // Status 0 replaces the list and ends the refresh animation, status 1 appends and
                // ends the load-more animation.
                if (event.status == 0) {
                    saveNews((List<VpChildBean>) event.data, 0);
                    vp_child_refresh.finishRefresh();
                } else if (event.status == 1) {
                    saveNews((List<VpChildBean>) event.data, 1);
                    vp_child_refresh.finishLoadMore();
                }
            }else{
                // A null answer shows the failure panel for both a fresh load and a load more, and
                // ends the gesture like a failure, giving back the page of a load more.
                all_load_fail_rl.setVisibility(View.VISIBLE);
                onFailure(event);
            }
        }else if(event.requestCode==10005){
            if(event.data!=null){
                // Only a status 0 banner answer is used; the three banner lists are cleared and
                // refilled together so their indices stay aligned, then handed to the banner.
                if(event.status==0){
                    List<HomeBean.Banner> list = (List<HomeBean.Banner>) event.data;
                    banners.clear();
                    banners.addAll(list);
                    bannerImages.clear();
                    bannerTitles.clear();
                    for(int i=0;i<list.size();i++){
                        bannerImages.add(list.get(i).getImg());
                        bannerTitles.add(list.get(i).getTitle());
                    }
                    vpchildBanner.setData(bannerImages,bannerTitles);
                }
            }
        }
    }

    @Override
    public void onFailure(ResponseEvent event) {
        // Only list failures are handled; a failed banner request leaves the banner as it was.
        if (event.requestCode == 10044) {
            all_progress_ll.setVisibility(View.GONE);
            // A failed load more gives its page number back, keeps the list and shows a toast; a
            // failed first load shows the failure panel, whose retry view calls onClick.
            if (event.status == 1) {
                page--;
                vp_child_refresh.finishLoadMore();
                ToastUtil.show(getActivity(), "网络有点问题，请检查后重试");
            } else if (event.status == 0) {
                all_load_fail_rl.setVisibility(View.VISIBLE);
                vp_child_refresh.finishRefresh();
            }
        }
    }

    private void saveNews(List<VpChildBean> newBeanList, int state) {
        if (state == 0) {
            // An empty first page keeps the previous list rather than clearing it.
            if (newBeanList != null && newBeanList.size() > 0) {
                newsList.clear();
                newsList.addAll(newBeanList);
                adapter.notifyDataSetChanged();
                stickyContentView.scrollToPosition(0);
            }
        } else {
            if (newBeanList != null && newBeanList.size() > 0) {
                newsList.addAll(newBeanList);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
        // Each item whose title is not yet in the News table is inserted; because the lookup runs
        // before each insert, two items with the same title in one answer produce one row.
        for(int i=0;i<newBeanList.size();i++){
            if(queryNews(newBeanList.get(i).getTitle()).size()==0) {
                News news = new News();
                news.setUrl(newBeanList.get(i).getUrl());
                news.setTitle(newBeanList.get(i).getTitle());
                news.setCreatedTime(newBeanList.get(i).getCreatedTime());
                news.setThumb2(newBeanList.get(i).getThumb());
                news.setSource("");
                daoSession.insert(news);
            }
        }
    }

    private List queryNews(String title) {
        // Only the size of the result is used, as an existence check by exact title.
        return daoSession.queryBuilder(News.class).where(NewsDao.Properties.Title.eq(title)).orderAsc(NewsDao.Properties.Title).list();
    }

    @OnClick(R.id.all_load_fail)
    @Override
    public void onClick(View v) {
        // Retrying shows the spinner, hides the failure panel and starts a fresh first-page load
        // with the current page number.
        all_progress_ll.setVisibility(View.VISIBLE);
        all_load_fail_rl.setVisibility(View.GONE);
        requestList(0);
    }

    @OnClick({R.id.vpchild_search, R.id.middle_jgzl, R.id.middle_mjzl, R.id.middle_qhbk})
    public void onViewClicked(View view) {
        // The two column buttons open MoreFindActivity with type 2 and column ids 1 and 2; the
        // third button opens it with type 1 and no column id.
        switch (view.getId()) {
            case R.id.vpchild_search:
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.middle_jgzl:
                startActivity(new Intent(context, MoreFindActivity.class).putExtra("type", "2").putExtra("title", "机构专栏").putExtra("zlId", "1"));
                break;
            case R.id.middle_mjzl:
                startActivity(new Intent(context, MoreFindActivity.class).putExtra("type", "2").putExtra("title", "名家专栏").putExtra("zlId", "2"));
                break;
            case R.id.middle_qhbk:
                startActivity(new Intent(context, MoreFindActivity.class).putExtra("type", "1").putExtra("title", "期货博客"));
                break;
        }
    }
}
