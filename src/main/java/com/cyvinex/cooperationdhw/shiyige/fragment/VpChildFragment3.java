/*
 * Shows a paged list for one channel that grows only by load more. initData asks for the first
 * page, and onSuccess and onFailure close the spinner or the load-more gesture. saveBottomList
 * replaces or appends to the list the adapter renders. The page counter is raised before each load
 * more and lowered again when that page fails or comes back empty.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.adapter.BottomAdapter;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;
import com.cyvinex.cooperationdhw.shiyige.bean.HomeBean;
import com.cyvinex.cooperationdhw.shiyige.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class VpChildFragment3 extends BaseFragment implements View.OnClickListener, ResponseListener {
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.vp3_bottom_recycler)
    RecyclerView vp3BottomRecycler;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.vp3_refresh)
    SmartRefreshLayout vp3Refresh;
    /**
     * Page number of the last request; load more raises it first, and failures and empty pages
     * lower it again.
     */
    int page = 1;
    private List<HomeBean.Bottom> bottomList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    Context context;
    private BottomAdapter adapter;
    String channelId;
    /**
     * channelId is kept only in this field and sent with every list request.
     */
    @SuppressLint("ValidFragment")
    public VpChildFragment3(String channelId) {
        this.channelId = channelId;
    }

    @Override
    protected void initData() {
        requestList(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp3_recycler, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    /**
     * Uses request code 10006, which onSuccess checks; state 0 is a fresh first page and 1 a load
     * more, matched against event.status in the callbacks.
     */
    private void requestList(int state) {
        Map<String, String> params = RequestParams.buildPageParams("App.Mixed_Jrj.Djph", channelId, page);
        HttpClient.getInstance().request(getActivity(), params, this, 10006, 1, state);
    }

    private void initView() {
        adapter = new BottomAdapter(getActivity(), bottomList, "2");
        layoutManager = new LinearLayoutManager(getActivity());
        vp3BottomRecycler.setLayoutManager(layoutManager);
        vp3BottomRecycler.setAdapter(adapter);
        // Pull-to-refresh is switched off, so the refresh listener, which only closes the
        // animation after 1500 ms, is not reached by a pull; new data comes only from load more or
        // the retry view.
        vp3Refresh.setEnableLoadMore(true);
        vp3Refresh.setEnableRefresh(false);
        vp3Refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                vp3Refresh.finishRefresh(1500);
            }
        });
        vp3Refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                requestList(1);
            }
        });
    }

    @Override
    public void onSuccess(ResponseEvent event) {
        // A null first answer hides both the spinner and the failure panel and shows nothing else.
        if (event.requestCode == 10006) {
            allProgressLl.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.GONE);
            if (event.data != null) {
                if (event.status == 0) {
                    saveBottomList((List<HomeBean.Bottom>) event.data, 0);
                    vp3Refresh.finishRefresh();
                } else if (event.status == 1) {
                    saveBottomList((List<HomeBean.Bottom>) event.data, 1);
                    vp3Refresh.finishLoadMore();
                }
            } else if (event.status == 1) {
                // A null load more is handled as a failed one: its page is given back.
                onFailure(event);
            }
        }
    }

    @Override
    public void onFailure(ResponseEvent event) {
        // Branches only on status, not on request code; a failed first load shows the failure
        // panel, and a failed load more gives its page back and shows a toast.
        if (event.status == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            allProgressLl.setVisibility(View.GONE);
            vp3Refresh.finishRefresh();
        } else if (event.status == 1) {
            page--;
            ToastUtil.show("加载失败,请检查网络后重试");
            vp3Refresh.finishLoadMore();
        }
    }

    private void saveBottomList(List<HomeBean.Bottom> newBeanList, int state) {
        if (state == 0) {
            // An empty first page keeps the old list; a non-empty one replaces it and scrolls to
            // the top.
            if (newBeanList != null && newBeanList.size() > 0) {
                bottomList.clear();
                bottomList.addAll(newBeanList);
                adapter.notifyDataSetChanged();
                vp3BottomRecycler.scrollToPosition(0);
            }
        } else {
            if (newBeanList != null && newBeanList.size() > 0) {
                bottomList.addAll(newBeanList);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
    }

    @OnClick(R.id.all_load_fail)
    @Override
    public void onClick(View v) {
        // Only the failure view is wired to this method; a tap shows the spinner, hides the panel
        // and reloads the first page as a fresh load.
        if (v.getId() == R.id.all_load_fail) {
            allProgressLl.setVisibility(View.VISIBLE);
            allLoadFailRl.setVisibility(View.GONE);
            requestList(0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
