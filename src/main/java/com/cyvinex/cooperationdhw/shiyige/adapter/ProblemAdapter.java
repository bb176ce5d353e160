/*
 * Lists ProblemBean entries as problem_item rows showing the title; tapping a row opens
 * AdvOpenActivity on the page at AppConstants.BASE_URL followed by the bean's url, with the fixed
 * heading 问题详情 ("problem details").
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.activity.AdvOpenActivity;
import com.cyvinex.cooperationdhw.shiyige.base.AppConstants;
import com.cyvinex.cooperationdhw.shiyige.bean.ProblemBean;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class ProblemAdapter extends BGARecyclerViewAdapter<ProblemBean> {
    Context context;

    public ProblemAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.problem_item);
        this.context=context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final ProblemBean model) {
        helper.getTextView(R.id.problem_title).setText(model.getTitle());

        helper.getView(R.id.problem_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean url is joined to BASE_URL by plain concatenation, so it must be a path
                // in the form that BASE_URL's ending expects.
                context.startActivity(new Intent(context, AdvOpenActivity.class).putExtra("adv_url", AppConstants.BASE_URL + model.getUrl())
                .putExtra("Content", "问题详情"));
            }
        });
    }
}
