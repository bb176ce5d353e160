/*
 * Makes a TabLayout that, given a pager, builds its tabs from the pager's pages and lets them
 * scroll.
 */
package com.cyvinex.cooperationdhw.shiyige.View;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A tab strip that slides with its pager.
 */
public class CustomSlidingTablayout extends TabLayout {

    public CustomSlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Set before linking the pager, so the tabs that setupWithViewPager builds scroll rather
        // than squeeze to fit.
        setTabMode(MODE_SCROLLABLE);
        setupWithViewPager(viewPager);
    }
}
