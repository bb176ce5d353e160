/*
 * Binds InformationLiveBean entries into live_item rows as a timeline, setting time, title and
 * content on each bind. The connector line is hidden only on the first row.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.bean.InformationLiveBean;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class LiveAdapter extends BGARecyclerViewAdapter<InformationLiveBean> {

    Context context;
    public LiveAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.live_item);
        this.context=context;
    }

    /**
     * Leaves context null; fillData reads no context, so rows bind the same with either
     * constructor.
     */
    public LiveAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.live_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, InformationLiveBean model) {
        //第一条隐藏连接线
        if (position==0){
            // INVISIBLE keeps the line's space so the first row lines up with the rest; the else
            // branch is needed because a holder bound at position 0 can be reused lower down.
            holder.getView(R.id.live_item_line).setVisibility(View.INVISIBLE);
        }
        else {
            holder.getView(R.id.live_item_line).setVisibility(View.VISIBLE);
        }
        //设置时间、标题、内容
        holder.getTextView(R.id.live_time).setText(model.getAddTime());
        holder.getTextView(R.id.live_title).setText(model.getTitle());
        holder.getTextView(R.id.live_content).setText(model.getContent());

    }
}
