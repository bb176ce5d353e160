/*
 * Lists the columnists of one column. onCreate binds an ExpertListAdapter to the experts list,
 * which this activity owns. It then requests App.Mixed_Cnfol.Zl for the zlId extra, with the type
 * extra added, under code 10068. A matching non-null answer replaces the list's contents and
 * redraws the adapter.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.adapter.ExpertListAdapter;
import com.cyvinex.cooperationdhw.shiyige.bean.MJZLBean;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The columnists of a column (extras type, title, zlId).
 */
public class MoreFindActivity extends AppCompatActivity implements ResponseListener {
    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned; a new
     * list object would not reach the adapter.
     */
    private List<MJZLBean> experts = new ArrayList<>();
    private ExpertListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.list_title)).setText(getIntent().getStringExtra("title"));
        RecyclerView recycler = findViewById(R.id.list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpertListAdapter(this, experts, this);
        recycler.setAdapter(adapter);
        Map<String, String> params = RequestParams.buildParams("App.Mixed_Cnfol.Zl", getIntent().getStringExtra("zlId"));
        // The map from buildParams is added to here, so type is sent next to the column id in the
        // same request.
        params.put("type", getIntent().getStringExtra("type"));
        HttpClient.getInstance().request(this, params, this, 10068, 1, 0);
    }

    @Override
    public void onSuccess(ResponseEvent event) {
        if (event.requestCode == 10068 && event.data != null) {
            // Clearing first means a repeated answer replaces the rows instead of appending
            // duplicates. notifyDataSetChanged then redraws every row.
            experts.clear();
            experts.addAll((List<MJZLBean>) event.data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ResponseEvent event) {
        ToastUtil.show(this, "网络有点问题，请检查后重试");
    }
}
