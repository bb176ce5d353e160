/*
 * Sets up a tab bar over a pager of eight VpChildFragment pages, one per category id, and shows
 * the selected tab's name in a title view. createView binds the views and calls initView, which
 * builds the pages from arrays read by the same index, while initData does nothing. onCreateView
 * and onDestroyView bind and unbind the view fields around the base class's view.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.adapter.ChildPagerAdapter;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class VpChild2Fragment extends BaseFragment {

    @Bind(R.id.vp2_tb)
    TabLayout Vp2_tb;
    @Bind(R.id.vp2_vp)
    ViewPager vp2_vp;
    @Bind(R.id.title_name)
    TextView title_Name;
    private String[] pageTitles = {"", "", "", "", "", "", "", ""};
    /**
     * tabNames sets how many pages are built and categoryIds is read at each of its indexes, so
     * both arrays must grow together.
     */
    private String[] tabNames = {"名家论市", "机构论市", "精品原创", "期市动态", "金融期货", "原油期货", "期货课堂", "商品期货"};// 标题的名字
    private String[] categoryIds = {"1615", "1921", "4389", "4108", "4131", "4372", "1902", "66667"};
    Context context;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vpchild2, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // For example, index 0 makes a page for "1615" with its last flag true, and indexes 1 to 7
        // pass false.
        for (int i = 0; i < tabNames.length; i++) {
            if (i == 0) {
                fragments.add(new VpChildFragment(categoryIds[i], false, false, true));
            } else {
                fragments.add(new VpChildFragment(categoryIds[i], false, false, false));
            }
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        ChildPagerAdapter pagerAdapter = new ChildPagerAdapter(fragmentManager, fragments, pageTitles, "1");
        if (vp2_vp == null) {
            return;
        }
        vp2_vp.setAdapter(pagerAdapter);
        // ViewPager raises any limit below 1 to 1, so one page on each side of the current one is
        // still kept.
        vp2_vp.setOffscreenPageLimit(0);
        Vp2_tb.setupWithViewPager(vp2_vp);

        vp2_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page i is the i-th fragment built above, so tabNames[i] names it; nothing here
                // sets the title for the first page before a page change.
                title_Name.setText(tabNames[i]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three view fields through the generated binder, so they stay null
        // until the view is bound again.
        ButterKnife.unbind(this);
    }
}
