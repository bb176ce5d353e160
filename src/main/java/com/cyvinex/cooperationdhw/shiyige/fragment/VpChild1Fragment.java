package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mob.tools.utils.DeviceHelper;
import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.adapter.VpChildAdapter;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;
import com.cyvinex.cooperationdhw.shiyige.base.MyApplication;
import com.cyvinex.cooperationdhw.shiyige.bean.VpChildBean;
import com.cyvinex.cooperationdhw.shiyige.bean.dao.News;
import com.cyvinex.cooperationdhw.shiyige.greendao.DaoSession;
import com.cyvinex.cooperationdhw.shiyige.greendao.NewsDao;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lint's fragment-constructor check is switched off for this class.
 */
@SuppressLint("ValidFragment")
public class VpChild1Fragment extends BaseFragment implements ResponseListener {

	String categoryId;
	DaoSession daoSession;
	int page = 1;
	@Bind(R.id.vpchild_refresh1)
	SmartRefreshLayout live_refresh;
	@Bind(R.id.stickyContentView1)
	RecyclerView stickyContentView;
	@Bind(R.id.vp1_tv)
	TextView vp1_tv;
	@Bind(R.id.all_progress)
	ProgressBar all_progress;
	private StaggeredGridLayoutManager layoutManager;
	private List<VpChildBean> newsList = new ArrayList<>();
	private VpChildAdapter adapter;

	@Override
	protected void initData() {
		// The DAO session is fetched before the first request because showNews writes through
		// daoSession when the response arrives.
		daoSession = ((MyApplication) DeviceHelper.getApplication()).getDaoSession();
		all_progress.setVisibility(View.VISIBLE);// 显示加载框
		loadNews(0);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.vpchild_recycler1, null);
		ButterKnife.bind(this, view);
		initView();
		return view;
	}

	/**
	 * 加载新闻列表数据
	 * @param pullTag
	 *            0 下拉刷新 1 上拉加载更多
	 */
	private void loadNews(int pullTag) {
		Map<String, String> params = RequestParams.buildPageParams("App.Mixed_Cnfol.Zx", categoryId, page);
		// Request code 10044 is what onSuccess matches on, so change both together. pullTag comes
		// back in the ResponseEvent.
		HttpClient.getInstance().request(getActivity(), params, this, 10044, 1, pullTag);
	}

	/**
	 * 初始化监听
	 */
	private void initView() {
		// 初始化recyclerview
		stickyContentView.setNestedScrollingEnabled(true);
		adapter = new VpChildAdapter(getActivity(), this, newsList, "9",
				"http://news.example/app/index/index/article?service=App.Mixed_Cnfol.Article&url=");
		layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		stickyContentView.setLayoutManager(layoutManager);// 布局
		stickyContentView.setAdapter(adapter);
		// This later call overrides the true set above, so nested scrolling ends up disabled.
		stickyContentView.setNestedScrollingEnabled(false);// 关闭嵌套滚动

		// 下拉刷新
		live_refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Pull-down restarts from page 1, where the first load in initData starts too.
				page = 1;
				loadNews(0);
			}
		});
		// 上拉加载
		live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// page is advanced before the request and rolled back in onFailure or when the page
				// comes back empty, so the next pull-up asks for the same page again.
				page++;
				loadNews(1);
			}
		});

		vp1_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				all_progress.setVisibility(View.VISIBLE);// 显示加载框
				vp1_tv.setVisibility(View.GONE);
				// The retry keeps the current page value rather than resetting it.
				loadNews(0);
			}
		});
	}

	/**
	 * 接收请求结果
	 */
	@Override
	public void onSuccess(ResponseEvent event) {
		all_progress.setVisibility(View.GONE);// 隐藏加载框
		vp1_tv.setVisibility(View.GONE);// 隐藏控件

		if (event.requestCode == 10044) {// 新闻列表请求
			// A null payload shows vp1_tv so the user can retry, and is handled as a failure: the
			// gesture ends and a load more gives its page back. Other request codes are ignored,
			// though both views are hidden first.
			if (event.data != null) {
				if (event.status == 0) {
					showNews((List<VpChildBean>) event.data, 0);
					live_refresh.finishRefresh();
				} else if (event.status == 1) {
					showNews((List<VpChildBean>) event.data, 1);
					live_refresh.finishLoadMore();
				}
			} else {
				vp1_tv.setVisibility(View.VISIBLE);// 显示控件
				onFailure(event);
			}
		}
	}

	/**
	 * 接收错误信息并提示
	 */
	@Override
	public void onFailure(ResponseEvent event) {
		all_progress.setVisibility(View.GONE);// 隐藏加载框

		if (event.status == 0) {// 下拉刷新
			vp1_tv.setVisibility(View.VISIBLE);// 显示控件
			live_refresh.finishRefresh();
		} else {// 上拉加载更多
			// Undo the pull-up increment so page stays on the last page actually loaded.
			page--;
			live_refresh.finishLoadMore();
		}
		ToastUtil.show(getActivity(), "网络有点问题，请检查后重试");
	}

	/**
	 * 刷新界面并将新数据存入数据库
	 * 
	 *            0 下拉刷新 1 上拉加载更多
	 */
	private void showNews(List<VpChildBean> list, int type) {
		if (type == 0) {
			// An empty refresh keeps the current list on screen rather than clearing it.
			if (list != null && list.size() > 0) {
				newsList.clear();
				newsList.addAll(list);
				adapter.notifyDataSetChanged();
				stickyContentView.scrollToPosition(0);// 滚动到顶部
			}
		} else {
			if (list != null && list.size() > 0) {
				newsList.addAll(list);
				adapter.notifyDataSetChanged();
			} else {
				page--;
				ToastUtil.show("没有更多数据");
			}
		}
		// Each title is looked up before insert, so a title already stored, or repeated earlier in
		// this same batch, is written only once.
		for (int j = 0; j < list.size(); j++) {
			if (queryNewsByTitle(list.get(j).getTitle()).size() == 0) {// 说明数据库中没有该数据
				News news = new News();
				news.setUrl(list.get(j).getUrl());
				news.setTitle(list.get(j).getTitle());
				news.setCreatedTime(list.get(j).getCreatedTime());
				news.setThumb2(list.get(j).getThumb());
				news.setSource("");
				daoSession.insert(news);// 将数据存储到数据库
			}
		}
	}

	// 按标题查询数据库中的新闻
	private List queryNewsByTitle(String title) {
		return daoSession.queryBuilder(News.class).where(NewsDao.Properties.Title.eq(title)).orderAsc(NewsDao.Properties.Title).list();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
