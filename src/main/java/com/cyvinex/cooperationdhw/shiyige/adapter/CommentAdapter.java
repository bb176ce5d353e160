/*
 * Binds a list of QHKTBean articles into comment_item rows through the BGA adapter base, which
 * inflates the layout and calls fillData once per row being shown. Each row gets the title and
 * creation time, hides its "from" label, and loads the thumbnail through ImageLoader tied to the
 * stored activity. Tapping a row opens NewsDetailsActivity with the article's address and a time
 * stamp taken at the moment of the tap.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.activity.NewsDetailsActivity;
import com.cyvinex.cooperationdhw.shiyige.bean.QHKTBean;
import com.cyvinex.cooperationdhw.shiyige.utils.image.ImageLoader;
import com.cyvinex.cooperationdhw.shiyige.utils.image.RoundedTransformation;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class CommentAdapter extends BGARecyclerViewAdapter<QHKTBean> {
     /**
      * Builds the rounded-corner transformation and is the starting context for the detail intent;
      * activity only scopes image loading.
      */
     Context context;
    Activity activity;
    public CommentAdapter(RecyclerView recyclerView, Context context, Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context=context;
        this.activity=activity;

    }



    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final QHKTBean model) {

      helper.getTextView(R.id.comment_item_title).setText(model.getTitle());
      helper.getTextView(R.id.comment_item_time).setText(model.getCreatedTime());
      // Hidden in every row, so no bean field ever fills this label.
      helper.getTextView(R.id.comment_item_from).setVisibility(View.GONE);

        //加载缩略图
        ImageLoader.loadInActivity(activity, new RoundedTransformation(context, 4), model.getThumb(), helper.getImageView(R.id.comment_item_img),  R.mipmap.touxiang);
        // The click listener captures model, so each row opens the bean it was last bound to.
        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formatted at tap time, not bind time, as month, day and time of day with no
                // year; the result goes into the sc_time extra.
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间

                Intent intent=new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail",model.getUrl());
                intent.putExtra("type","9");
                intent.putExtra("title",model.getTitle());
                // The raw bean url is appended unencoded as the last query value; news_detail
                // carries the same url on its own.
                intent.putExtra("url","http://app.example/app/index/index/article?services=App.Mixed_Cnfol.Article&url="+model.getUrl());
                intent.putExtra("sc_time",formatter.format(curDate));
                intent.putExtra("other","");
                intent.putExtra("state","1");
                context.startActivity(intent);
            }
        });
    }


}
