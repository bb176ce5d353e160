/*
 * Fetches and lists ProblemBean entries: createView builds a RecyclerView backed by a
 * ProblemAdapter, initData sends service App.Mixed_Cnfol.Problem through HttpClient with request
 * code 10067, and the answer arrives on the main thread at onSuccess, which hands the parsed list
 * to the adapter, or at onFailure, which shows a toast.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.adapter.ProblemAdapter;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;
import com.cyvinex.cooperationdhw.shiyige.bean.ProblemBean;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.utils.ToastUtil;

import java.util.List;

/**
 * 我的: the site's common problems.
 */
public class MeFragment extends BaseFragment implements ResponseListener {
    private ProblemAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_fragment, null);
        RecyclerView recycler = view.findViewById(R.id.me_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProblemAdapter(recycler, getActivity());
        recycler.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initData() {
        // Method 1 is not HttpClient's POST value 2, so this is a GET; the null id is dropped by
        // the encoder, leaving only the service parameter, and the final 0 comes back as
        // event.status.
        HttpClient.getInstance().request(getActivity(), RequestParams.buildParams("App.Mixed_Cnfol.Problem", null), this, 10067, 1, 0);
    }

    @Override
    public void onSuccess(ResponseEvent event) {
        // HttpClient parses only code 10067 as List<ProblemBean>, so the cast holds; a reply
        // without data leaves the shown list as it was.
        if (event.requestCode == 10067 && event.data != null) {
            adapter.setData((List<ProblemBean>) event.data);
        }
    }

    @Override
    public void onFailure(ResponseEvent event) {
        ToastUtil.show(getActivity(), "网络有点问题，请检查后重试");
    }
}
