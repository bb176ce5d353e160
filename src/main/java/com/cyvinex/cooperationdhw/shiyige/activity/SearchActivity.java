/*
 * Searches the News records stored on the device by title. A tap on the button trims the input and
 * calls search. search queries the greenDAO session that MyApplication holds, maps each hit to a
 * QHKTBean, and hands the rows to the same CommentAdapter the online lists use.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.adapter.CommentAdapter;
import com.cyvinex.cooperationdhw.shiyige.base.MyApplication;
import com.cyvinex.cooperationdhw.shiyige.bean.QHKTBean;
import com.cyvinex.cooperationdhw.shiyige.bean.dao.News;
import com.cyvinex.cooperationdhw.shiyige.greendao.NewsDao;
import com.cyvinex.cooperationdhw.shiyige.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the articles saved on the device by a keyword in their title.
 */
public class SearchActivity extends AppCompatActivity {
    private EditText searchEt;
    private CommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchEt = findViewById(R.id.search_et);
        RecyclerView recycler = findViewById(R.id.search_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(recycler, this, this);
        recycler.setAdapter(adapter);
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchEt.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // Empty or all-space input stops here with a toast, because a pattern of just %% would
        // match every stored title.
        if (keyword.isEmpty()) {
            ToastUtil.show(this, "请输入关键字");
            return;
        }
        // With % on both sides, the LIKE matches the keyword anywhere in the title; for example,
        // gold finds a title that contains gold in its middle. The query runs synchronously on the
        // calling main thread.
        List<News> found = ((MyApplication) getApplication()).getDaoSession().queryBuilder(News.class)
                .where(NewsDao.Properties.Title.like("%" + keyword + "%")).list();
        List<QHKTBean> rows = new ArrayList<>();
        for (News news : found) {
            // thumb2 fills the thumbnail slot. When nothing matches, setData still receives an
            // empty list.
            rows.add(new QHKTBean(news.getTitle(), news.getCreatedTime(), news.getThumb2(), news.getUrl()));
        }
        adapter.setData(rows);
    }
}
