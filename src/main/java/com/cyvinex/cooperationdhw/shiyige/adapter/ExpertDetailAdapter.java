/*
 * Lists a columnist's MJZLBean articles in mjzl_detail_item rows, showing title and time, and
 * opens NewsDetailsActivity on tap. The tap builds the same extras as the article rows in
 * CommentAdapter: the raw url, the article service address with that url appended, the title,
 * fixed type and state values, an empty other field and the tap time.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.activity.NewsDetailsActivity;
import com.cyvinex.cooperationdhw.shiyige.bean.MJZLBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

//名家专栏文章列表适配器

public class ExpertDetailAdapter extends BGARecyclerViewAdapter<MJZLBean> {
    Context context;
    public ExpertDetailAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.mjzl_detail_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final MJZLBean model) {

        helper.getTextView(R.id.mjzl_detail_item_title).setText(model.getTitle());
        helper.getTextView(R.id.mjzl_detail_item_time).setText(model.getTime());

        helper.getView(R.id.mjzl_detail_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time stamp is taken when the row is tapped, formatted as month, day and time
                // of day with no year.
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间

                Intent intent=new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail",model.getUrl());
                intent.putExtra("type","9");
                intent.putExtra("title",model.getTitle());
                intent.putExtra("url","http://app.example/app/index/index/article?services=App.Mixed_Cnfol.Article&url="+model.getUrl());
                intent.putExtra("sc_time",formatter.format(curDate));
                intent.putExtra("other","");
                intent.putExtra("state","1");
                context.startActivity(intent);
            }
        });
    }
}
