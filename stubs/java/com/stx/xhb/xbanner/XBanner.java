// Stand-in for the XBanner library (com.stx.xhb.xbanner), not available to this build:
// only the members this app calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner showing one image page per model in a ViewPager, with the tip of the current page
 * in a strip along the bottom. No auto-scroll.
 */
public class XBanner extends FrameLayout {

    /**
     * In this stub the pages never turn on their own, and there are no indicator dots beside the
     * tip; XBanner by default auto-plays its pages and shows indicator points.
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final TextView tipView;
    private final BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();
    private List<Object> models = new ArrayList<>();
    private List<String> tips = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tipView = new TextView(context);
        tipView.setBackgroundColor(0x80000000);
        tipView.setTextColor(Color.WHITE);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        tipView.setPadding(padding, padding / 2, padding, padding / 2);
        tipView.setSingleLine(true);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Sets the adapter that loads each page's image; pages already built are rebuilt. */
    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        pagerAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    /** Replaces the pages with one per model, captioned by the tip at the same position. */
    public void setData(List<?> models, List<String> tips) {
        this.models = models == null ? new ArrayList<Object>() : new ArrayList<Object>(models);
        this.tips = tips == null ? new ArrayList<String>() : new ArrayList<>(tips);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        showTip(0);
    }

    private void showTip(int position) {
        tipView.setText(position < tips.size() ? tips.get(position) : "");
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /** Makes every page be rebuilt on notifyDataSetChanged, since the data is replaced whole. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Object model = models.get(position);
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, imageView, position);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, imageView, position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
