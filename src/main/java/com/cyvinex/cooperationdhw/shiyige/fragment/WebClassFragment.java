/*
 * Shows a fixed list of seven gold-investment courses and opens a course's detail screen when its
 * tile is tapped. createView inflates the layout and binds it, which attaches onViewClicked to
 * every tile. onViewClicked maps the tapped view's id to a channel code and a title and passes
 * both to openDetail, which starts GoldClassDetailActivity with them as extras. initData loads
 * nothing, because the tiles come from the layout.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.activity.GoldClassDetailActivity;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;

/**
 * 推荐课程列表，点击进入课程详情
 */

public class WebClassFragment extends BaseFragment {

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.web_class_fragment, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.web_class_1, R.id.web_class_2, R.id.web_class_3, R.id.web_class_4, R.id.web_class_5, R.id.web_class_6, R.id.web_class_7,})
    public void onViewClicked(View view) {
        // Each case pairs a tile id with one hard-coded channel string and title. Tapping
        // web_class_3, for example, sends channel "500014" with title "超全基本面分析". An id outside the
        // seven cases matches nothing and does nothing.
        switch (view.getId()) {
            case R.id.web_class_1:
                //黄金基础知识
                openDetail("500001", "黄金基础知识");
                break;
            case R.id.web_class_2:
                //黄金投资全知道
                openDetail("500010", "黄金投资全知道");
                break;
            case R.id.web_class_3:
                //超全基本面分析
                openDetail("500014", "超全基本面分析");
                break;
            case R.id.web_class_4:
                //实用技术分析
                openDetail("500023", "实用技术分析");
                break;
            case R.id.web_class_5:
                //风险管理秘诀
                openDetail("500033", "风险管理秘诀");
                break;
            case R.id.web_class_6:
                //黄金投资技巧
                openDetail("500038", "黄金投资技巧");
                break;
            case R.id.web_class_7:
                //穿越牛熊的历史
                openDetail("500046", "穿越牛熊的历史");
                break;
        }
    }

    /**
     * The two extra keys are the contract with GoldClassDetailActivity; renaming either here means
     * renaming it where that activity reads it.
     */
    private void openDetail(String channel, String title) {
        startActivity(new Intent(getActivity(), GoldClassDetailActivity.class)
                .putExtra("gold_title", title)
                .putExtra("gold_channel", channel));
    }
}
