/*
 * Connects VpChildFragment to its inflated layout. bind looks up each required view by id in the
 * source, casts it into the matching fragment field, and attaches debounced click listeners that
 * call back into the fragment. unbind drops the stored view fields. bind must run before the
 * fragment touches any of these fields, and after unbind they are null again.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvinex.cooperationdhw.shiyige.R;

public class VpChildFragment$$ViewBinder<T extends VpChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so every
    // view listed here must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.stickyContentView, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView, "field 'stickyContentView'");
    // all_load_fail is both stored and made clickable; its taps go to the fragment's onClick,
    // which restarts the first page load.
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
    target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'all_progress_ll'");
    target.all_progress_ll = finder.castView(view, R.id.all_progress_ll, "field 'all_progress_ll'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    view = finder.findRequiredView(source, R.id.vp_child_refresh, "field 'vp_child_refresh'");
    target.vp_child_refresh = finder.castView(view, R.id.vp_child_refresh, "field 'vp_child_refresh'");
    view = finder.findRequiredView(source, R.id.vpchild_banner, "field 'vpchildBanner'");
    target.vpchildBanner = finder.castView(view, R.id.vpchild_banner, "field 'vpchildBanner'");
    view = finder.findRequiredView(source, R.id.vpchild_ll, "field 'vpchild_ll'");
    target.vpchild_ll = finder.castView(view, R.id.vpchild_ll, "field 'vpchild_ll'");
    view = finder.findRequiredView(source, R.id.middle_btn, "field 'middle_btn'");
    target.middle_btn = finder.castView(view, R.id.middle_btn, "field 'middle_btn'");
    // The three middle buttons and the search view are not stored; each only gets a listener that
    // sends its tap to onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.middle_jgzl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.middle_mjzl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.middle_qhbk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vpchild_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the eight stored view fields; the four click-only views have no field to clear.
   */
  @Override  public void unbind(T target) {
target.stickyContentView=null;
target.all_load_fail=null;
target.all_progress_ll=null;
target.all_load_fail_rl=null;
target.vp_child_refresh=null;
target.vpchildBanner=null;
target.vpchild_ll=null;
target.middle_btn=null;
  }
}
