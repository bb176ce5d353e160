/*
 * Hosts a tabbed pager of seven article channels under a search button. createView binds the views
 * and builds one child page per channel id. It then hands the pages and titles to a pager adapter
 * and links the tab strip to the pager; initData does nothing.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.View.CustomSlidingTablayout;
import com.cyvinex.cooperationdhw.shiyige.activity.SearchActivity;
import com.cyvinex.cooperationdhw.shiyige.adapter.ChildPagerAdapter;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;
import com.cyvinex.cooperationdhw.shiyige.bean.Find2MiddleBean;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {


    @Bind(R.id.home_tb)
    CustomSlidingTablayout homeTb;
    @Bind(R.id.home_vp)
    ViewPager homeVp;
    List<Find2MiddleBean> channels = new ArrayList<>();
    Context context;
    /**
     * titles and channelIds are parallel: tab i shows titles[i] and its page is built with
     * channelIds[i]. Both arrays must therefore keep the same length and order.
     */
    private String[] titles = new String[]{"今日焦点", "能化", "农副产品", "金属", "化工织坊", "交易所公告", "现货专栏"};
    private String[] channelIds = new String[]{"176491596", "133122217", "133122312", "133122262", "133122171", "133119806", "153718493"};
    @Override
    protected void initData() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find2, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initPager();
        return view;
    }

    private int currentIndex = 0;

    private void initPager() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < channelIds.length; i++) {
            // Only the first page is built with its third flag set; all the other pages get
            // identical flags.
            if (i == 0) {
                fragments.add(new VpChildFragment(channelIds[i], false, true, false));
            } else {
                fragments.add(new VpChildFragment(channelIds[i], false, false, false));
            }
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ChildPagerAdapter pager = new ChildPagerAdapter(fm, fragments, titles, "1");
        // Without a bound pager the method stops after building the pages, leaving the tabs and
        // pager unwired.
        if (homeVp == null) {
            return;
        }
        homeVp.setAdapter(pager);
        homeVp.setOffscreenPageLimit(0);
        // Called after setAdapter, so the tab strip is linked to a pager that already has its
        // pages.
        homeTb.setViewPager(homeVp);
    }

    @OnClick(R.id.home_search)
    public void onViewClicked() {

        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
