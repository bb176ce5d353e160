/*
 * Shows the home feed: a banner carousel above a two-column staggered list of articles, with
 * pull-to-refresh, load-more, a retry panel and channel shortcuts. initData sends one banner
 * request and one first-page article request. Both replies come back through onSuccess or
 * onFailure, which tell them apart by requestCode and, for articles, by the status that echoes
 * loadPage's mode. The page counter is shared state: refresh resets it to 1, load-more raises it
 * before asking, and an empty or failed load-more lowers it again.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.activity.FindBtnActivity;
import com.cyvinex.cooperationdhw.shiyige.activity.NewsDetailsActivity;
import com.cyvinex.cooperationdhw.shiyige.activity.SearchActivity;
import com.cyvinex.cooperationdhw.shiyige.adapter.VpChildAdapter;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;
import com.cyvinex.cooperationdhw.shiyige.bean.HomeBean;
import com.cyvinex.cooperationdhw.shiyige.bean.VpChildBean;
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

public class Home2Fragment extends BaseFragment implements ResponseListener {


    @Bind(R.id.home_banner)
    XBanner homeBanner;
    @Bind(R.id.home_recycler)
    RecyclerView homeRecycler;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.home_refresh)
    SmartRefreshLayout home_refresh;
    /**
     * Created in initViews over the items list; showItems changes items and then calls
     * notifyDataSetChanged.
     */
    private VpChildAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * images and titles run parallel to banners, because the same loop fills all three from one
     * reply. That lets a clicked carousel position index straight into banners.
     */
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<HomeBean.Banner> banners = new ArrayList<>();
    /**
     * Number of the last article page asked for, starting at 1; loadPage sends it with each
     * request.
     */
    int page = 1;
    private List<VpChildBean> items = new ArrayList<>();
    Context context;
    @Override
    protected void initData() {
        loadBanners();
        loadPage(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_new, null);
        // Must run before initViews, which uses the bound views; otherwise homeRecycler and the
        // other fields would still be null there.
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        homeRecycler.setNestedScrollingEnabled(true);
        adapter = new VpChildAdapter(getActivity(), this, items, "9", "http://news.example/app/index/index/article?service=App.Mixed_Cnfol.Article&url=");
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        homeRecycler.setLayoutManager(layoutManager);
        homeRecycler.setAdapter(adapter);
        // pull to refresh: reload the first page
        home_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading, so a refresh after several load-mores asks for page 1
                // again; for example, page 4 becomes 1.
                page = 1;
                loadPage(0);
            }
        });
        // load more: fetch the next page
        home_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised first so the request carries the next page. With page 2 loaded, load-more
                // asks for 3, and showItems or onFailure set it back to 2 if nothing arrives.
                page++;
                loadPage(1);
            }
        });

        homeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner (XBanner banner, Object itemData, View view, int position) {
                // itemData is one entry of the images list given to setData, hence the String
                // cast.
                ImageLoader.load(context, ((String) itemData), ((ImageView) view));
            }
        });

        homeBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick (XBanner banner, Object o, View view, int position) {
                // Used only for the sc_time extra: the moment of the tap, formatted as month, day
                // and time of day.
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // The detail screen gets the banner's raw url, its title and a prefixed url built
                // from it; the remaining extras are fixed values.
                intent.putExtra("news_detail", banners.get(position).getUrl());
                intent.putExtra("type", "7");
                intent.putExtra("title", banners.get(position).getTitle());
                intent.putExtra("url", "http://news.example/app/index/index/article?url=" + banners.get(position).getUrl());
                intent.putExtra("sc_time", formatter.format(curDate));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                context.startActivity(intent);
            }
        });
    }

    //加载轮播图
    private void loadBanners() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Empty parameter map. Request code 10005 routes the reply to the banner branch of
        // onSuccess, which ignores the status.
        HttpClient.getInstance().request(getActivity(), hashMap, this, 10005, 1, 1);

    }

    //文章信息
    private void loadPage(int mode) {
        // Built from page as it stands at call time, so callers must adjust page before calling.
        Map<String, String> params = RequestParams.buildPageParams("App.Mixed_Cnfol.Hjzx", "tj", page);
        // mode goes as the last argument; the handlers treat event.status 0 as a first-page load and
        // 1 as load-more.
        HttpClient.getInstance().request(getActivity(), params, this, 10044, 1, mode);
    }

    @Override
    public void onSuccess (ResponseEvent event) {
        if (event.requestCode == 10005) {
            if (event.data != null) {
                // The previous carousel is replaced wholesale; setData below receives freshly
                // rebuilt lists of image urls and titles.
                List<HomeBean.Banner> l =(List<HomeBean.Banner>) event.data;
                banners.clear();
                banners.addAll(l);
                images.clear();
                titles.clear();
                for (int i = 0; i < l.size(); i++) {
                    images.add(l.get(i).getImg());
                    titles.add(l.get(i).getTitle());
                }
                homeBanner.setData(images,titles);
            }

        } else  if (event.requestCode == 10044) {
            // Any article reply ends the initial spinner and hides the failure panel before its
            // data is looked at.
            allProgress.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.GONE);
            if (event.data!=null) {
                // Status 0 replaces the list and ends the refresh gesture; status 1 appends and
                // ends load-more. Any other status only hides the panels.
                if (event.status == 0) {
                    showItems((List<VpChildBean>) event.data, 0);
                    home_refresh.finishRefresh();
                } else if (event.status == 1) {
                    showItems((List<VpChildBean>) event.data, 1);
                    home_refresh.finishLoadMore();
                }
            } else {
                // A null answer also ends the gesture like a failure, giving back a load more's page.
                allLoadFailRl.setVisibility(View.VISIBLE);
                onFailure(event);
            }
        }
    }

    private void showItems(List<VpChildBean> newItems, int type) {
        if (type == 0) {
            // An empty or null first page leaves the current items on screen rather than clearing
            // them.
            if (newItems != null && newItems.size() > 0) {
                items.clear();
                items.addAll(newItems);
                adapter.notifyDataSetChanged();
                homeRecycler.scrollToPosition(0);
            }
        } else {
            if (newItems != null && newItems.size() > 0) {
                items.addAll(newItems);
                adapter.notifyDataSetChanged();
            } else {
                // An empty load-more steps page back, for example from 5 to 4, so the next pull
                // asks for 5 again.
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
    }

    @Override
    public void onFailure (ResponseEvent event) {
        // Only article requests react here; a failed banner request leaves the carousel as it was.
        if (event.requestCode == 10044) {
            // A failed first load shows the retry panel instead of the spinner. A failed load-more
            // only rolls page back and tells the user.
            if (event.status == 0) {
                allLoadFailRl.setVisibility(View.VISIBLE);
                allProgress.setVisibility(View.GONE);
                home_refresh.finishRefresh();
            } else {
                page--;
                ToastUtil.show("网络加载失败,请重试！");
                home_refresh.finishLoadMore();
            }
        }
    }

    @OnClick({R.id.home_search, R.id.all_load_fail, R.id.home_js, R.id.home_mj, R.id.home_jg, R.id.home_yw, R.id.home_by})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search:
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.all_load_fail:
                // Retry restores the spinner, hides the panel and repeats the first-page load
                // using the current page value.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadPage(0);
                break;
            case R.id.home_js:
                // Each shortcut opens the same list screen and differs only in the title and
                // channel number it passes.
                openChannel("金市","1710");
                break;
            case R.id.home_jg:
                openChannel("机构","1711");
                break;
            case R.id.home_mj:
                openChannel("名家","1712");
                break;
            case R.id.home_yw:
                openChannel("要闻","1987");
                break;
            case R.id.home_by:
                openChannel("白银","2013");
                break;

        }
    }

    private void openChannel (String title,String channelNumber) {
        startActivity(new Intent(context, FindBtnActivity.class).putExtra("channelNumber",channelNumber).putExtra("title",title).putExtra("service","App.Mixed_Cnfol.Hjzx"));
    }
}
