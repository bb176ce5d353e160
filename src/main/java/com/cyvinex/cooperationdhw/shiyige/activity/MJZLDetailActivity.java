/*
 * Shows a columnist's profile and that columnist's articles. onCreate fills the header straight
 * from the intent extras and loads the avatar. It then requests App.Mixed_Cnfol.ZlArticle for
 * mj_id under code 10069. onSuccess passes a matching non-null list to the ExpertDetailAdapter,
 * and onFailure only shows a network toast.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.adapter.ExpertDetailAdapter;
import com.cyvinex.cooperationdhw.shiyige.bean.MJZLBean;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.utils.ToastUtil;
import com.cyvinex.cooperationdhw.shiyige.utils.image.AvatarTransformation;
import com.cyvinex.cooperationdhw.shiyige.utils.image.ImageLoader;

import java.util.List;

/**
 * A columnist (extras mj_id, mj_name, mj_img, mj_wzs, mj_jj, mj_tj) and the columnist's articles.
 */
public class MJZLDetailActivity extends AppCompatActivity implements ResponseListener {
    private ExpertDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mjzl_detail);
        ((TextView) findViewById(R.id.mj_detail_name)).setText(getIntent().getStringExtra("mj_name"));
        ((TextView) findViewById(R.id.mj_detail_wzs)).setText("原创文章：" + getIntent().getStringExtra("mj_wzs"));
        ((TextView) findViewById(R.id.mj_detail_tj)).setText("推荐：" + getIntent().getStringExtra("mj_tj"));
        ((TextView) findViewById(R.id.mj_detail_jj)).setText(getIntent().getStringExtra("mj_jj"));
        // Loads mj_img into the header image with AvatarTransformation, passing R.mipmap.touxiang
        // as the resource argument, scoped to this activity.
        ImageLoader.loadInActivity(this, new AvatarTransformation(this), getIntent().getStringExtra("mj_img"),
                (ImageView) findViewById(R.id.mj_detail_img), R.mipmap.touxiang);
        RecyclerView recycler = findViewById(R.id.mj_detail_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpertDetailAdapter(recycler, this);
        recycler.setAdapter(adapter);
        // Sent after the header is filled, so the profile is on screen before the network answers.
        // Code 10069 is the value onSuccess checks.
        HttpClient.getInstance().request(this, RequestParams.buildParams("App.Mixed_Cnfol.ZlArticle", getIntent().getStringExtra("mj_id")), this, 10069, 1, 0);
    }

    @Override
    public void onSuccess(ResponseEvent event) {
        if (event.requestCode == 10069 && event.data != null) {
            // Any other request code, or null data, leaves the list as it was.
            adapter.setData((List<MJZLBean>) event.data);
        }
    }

    @Override
    public void onFailure(ResponseEvent event) {
        ToastUtil.show(this, "网络有点问题，请检查后重试");
    }
}
