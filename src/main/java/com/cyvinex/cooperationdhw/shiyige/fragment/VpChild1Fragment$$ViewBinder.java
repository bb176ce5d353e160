/*
 * Connects VpChild1Fragment's four view fields to views in an inflated layout: bind looks up each
 * id in source, casts the view to the field's type and stores it on target, while unbind sets the
 * same four fields back to null.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvinex.cooperationdhw.shiyige.R;

public class VpChild1Fragment$$ViewBinder<T extends VpChild1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name labels the error raised when the id is not found in source, so a
    // layout lacking any of these ids fails right at bind time.
    view = finder.findRequiredView(source, R.id.vpchild_refresh1, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.vpchild_refresh1, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.stickyContentView1, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView1, "field 'stickyContentView'");
    view = finder.findRequiredView(source, R.id.vp1_tv, "field 'vp1_tv'");
    target.vp1_tv = finder.castView(view, R.id.vp1_tv, "field 'vp1_tv'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
  }

  @Override
  public void unbind(T target) {
    target.live_refresh = null;
    target.stickyContentView = null;
    target.vp1_tv = null;
    target.all_progress = null;
  }
}
