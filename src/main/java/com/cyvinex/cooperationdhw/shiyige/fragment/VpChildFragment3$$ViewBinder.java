/*
 * Connects VpChildFragment3 to its layout. bind looks up five required views by id, casts each
 * into its fragment field, and routes taps on the load-failure view through a debounced listener
 * to onClick. unbind sets the same five fields back to null.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvinex.cooperationdhw.shiyige.R;

public class VpChildFragment3$$ViewBinder<T extends VpChildFragment3> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup fails with its description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    target.vp3BottomRecycler = finder.castView(view, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    // all_load_fail is the only view here given a click listener; its tap restarts the first page
    // load in the fragment.
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail' and method 'onClick'");
    target.allLoadFail = finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.vp3_refresh, "field 'vp3Refresh'");
    target.vp3Refresh = finder.castView(view, R.id.vp3_refresh, "field 'vp3Refresh'");
  }

  @Override  public void unbind(T target) {
    target.allProgressLl = null;
    target.vp3BottomRecycler = null;
    target.allLoadFail = null;
    target.allLoadFailRl = null;
    target.vp3Refresh = null;
  }
}
