/*
 * Hosts the app's eight top-level pages in one ViewPager under a tab strip and keeps all of them
 * alive once they are built. Between onCreate and onDestroy it also listens on the default
 * EventBus. Any screen can move it to the last page by posting a RefreshBean whose msg is jump_me.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.adapter.ChildPagerAdapter;
import com.cyvinex.cooperationdhw.shiyige.bean.RefreshBean;
import com.cyvinex.cooperationdhw.shiyige.fragment.Home2Fragment;
import com.cyvinex.cooperationdhw.shiyige.fragment.HomeFragment;
import com.cyvinex.cooperationdhw.shiyige.fragment.HqFragment;
import com.cyvinex.cooperationdhw.shiyige.fragment.MeFragment;
import com.cyvinex.cooperationdhw.shiyige.fragment.VpChild1Fragment;
import com.cyvinex.cooperationdhw.shiyige.fragment.VpChild2Fragment;
import com.cyvinex.cooperationdhw.shiyige.fragment.WebClassFragment;
import com.cyvinex.cooperationdhw.shiyige.fragment.YhFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: the app's eight pages under one tab strip.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Tab titles in the same order as the fragment list in onCreate. ChildPagerAdapter looks
     * titles up by index, so the two must have the same length and order.
     */
    private String[] titles = new String[]{"首页", "资讯", "行情", "快讯", "专栏", "发现", "课堂", "我的"};
    private ViewPager mainVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainVp = findViewById(R.id.main_vp);
        List<Fragment> pages = new ArrayList<Fragment>(Arrays.asList(new Home2Fragment(), new HomeFragment(),
                new HqFragment(), new VpChild1Fragment(), new VpChild2Fragment(), new YhFragment(),
                new WebClassFragment(), new MeFragment()));
        mainVp.setAdapter(new ChildPagerAdapter(getSupportFragmentManager(), pages, titles, "0"));
        // the pages load their data once, so none of their views may be destroyed and rebuilt
        mainVp.setOffscreenPageLimit(titles.length - 1);
        ((TabLayout) findViewById(R.id.main_tb)).setupWithViewPager(mainVp);
        // Registered last, so no event reaches onRefresh before mainVp is assigned; onDestroy
        // unregisters it before the activity goes away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRefresh(RefreshBean bean) {
        if ("jump_me".equals(bean.getMsg())) {
            // titles.length - 1 is 7, the index of 我的, which is also the last fragment,
            // MeFragment.
            mainVp.setCurrentItem(titles.length - 1);
        }
    }
}
