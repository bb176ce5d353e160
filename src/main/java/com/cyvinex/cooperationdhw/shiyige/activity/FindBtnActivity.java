/*
 * Shows one page of a channel's articles. onCreate sets the title from pageTitle, attaches a
 * CommentAdapter to the list, and sends the request built by listParams under code 10070.
 * HttpClient answers through onSuccess or onFailure, and a matching success hands the rows to the
 * adapter. Subclasses override only pageTitle and listParams to reuse the same flow for other
 * lists.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.adapter.CommentAdapter;
import com.cyvinex.cooperationdhw.shiyige.bean.QHKTBean;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.utils.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * A channel's articles (extras title, service, channelNumber).
 */
public class FindBtnActivity extends AppCompatActivity implements ResponseListener {
    private CommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.list_title)).setText(pageTitle());
        RecyclerView recycler = findViewById(R.id.list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(recycler, this, this);
        recycler.setAdapter(adapter);
        // The adapter must exist before this call because the answer fills it. onSuccess acts only
        // on code 10070, so an answer for any other request is ignored here.
        HttpClient.getInstance().request(this, listParams(), this, 10070, 1, 0);
    }

    protected String pageTitle() {
        return getIntent().getStringExtra("title");
    }

    protected Map<String, String> listParams() {
        return RequestParams.buildPageParams(getIntent().getStringExtra("service"), getIntent().getStringExtra("channelNumber"), 1);
    }

    @Override
    public void onSuccess(ResponseEvent event) {
        if (event.requestCode == 10070 && event.data != null) {
            // Unchecked cast that relies on HttpClient turning a code-10070 answer into QHKTBean
            // rows; null data is skipped and the list keeps its old rows.
            adapter.setData((List<QHKTBean>) event.data);
        }
    }

    @Override
    public void onFailure(ResponseEvent event) {
        ToastUtil.show(this, "网络有点问题，请检查后重试");
    }
}
