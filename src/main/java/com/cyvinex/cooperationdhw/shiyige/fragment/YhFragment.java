/*
 * Shows a two-page pager with a tab strip and a title that follows the selected page. createView
 * binds the views, keeps the activity as context and builds the pager. The page order in
 * initViewPager must line up with titleNames, because onPageSelected indexes that array by
 * position. The jump_me button posts a RefreshBean tagged "jump_me" on the default EventBus for
 * whichever subscriber handles it.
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
import butterknife.OnClick;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.adapter.ChildPagerAdapter;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;
import com.cyvinex.cooperationdhw.shiyige.bean.RefreshBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：资讯、论坛两个标签页
 */
public class YhFragment extends BaseFragment {
    @Bind(R.id.find_tb)
    TabLayout find_tb;
    @Bind(R.id.find_vp)
    ViewPager find_vp;
    @Bind(R.id.title_name)
    TextView title_name;

    /**
     * Both arrays hold two entries, one per page. pageTitles is what ChildPagerAdapter receives,
     * and titleNames is shown only in title_name.
     */
    private String[] pageTitles = new String[]{"", ""};
    private String[] titleNames = new String[]{"资讯", "论坛"};
    Context context;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.find, null);
        ButterKnife.bind(this, v);
        context = getActivity();
        initViewPager();
        return v;
    }

    @Override
    protected void initData() {

    }

    private void initViewPager() {
        List<Fragment> pages = new ArrayList<>();
        // Index 0 is the VpChildFragment and index 1 the RankingFragment, matching the titleNames
        // entries "资讯" and "论坛".
        pages.add(new VpChildFragment("6666", true, true, false));
        pages.add(new RankingFragment());
        // The child fragment manager makes both pages children of this fragment rather than of the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        ChildPagerAdapter adapter = new ChildPagerAdapter(fragmentManager, pages, pageTitles, "1");
        if (find_vp == null){
            return;
        }
        find_vp.setAdapter(adapter);
        find_vp.setOffscreenPageLimit(0);
        find_tb.setupWithViewPager(find_vp);
        find_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0 or 1 here, so it stays within titleNames. Adding a page without a
                // third title would throw ArrayIndexOutOfBoundsException when that page is
                // selected.
                title_name.setText(titleNames[position]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.jump_me)
    public void onViewClicked() {
        EventBus.getDefault().post(new RefreshBean("jump_me"));
    }
}
