/*
 * Connects VpChild2Fragment's tab bar, pager and title text to views in an inflated layout, and
 * unbind nulls those three fields again.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvinex.cooperationdhw.shiyige.R;

public class VpChild2Fragment$$ViewBinder<T extends VpChild2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp2_tb, "field 'Vp2_tb'");
    target.Vp2_tb = finder.castView(view, R.id.vp2_tb, "field 'Vp2_tb'");
    view = finder.findRequiredView(source, R.id.vp2_vp, "field 'vp2_vp'");
    target.vp2_vp = finder.castView(view, R.id.vp2_vp, "field 'vp2_vp'");
    // The id title_name is stored in the field title_Name; the quoted name only labels the error
    // when that view is missing.
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_Name'");
    target.title_Name = finder.castView(view, R.id.title_name, "field 'title_Name'");
  }

  @Override
  public void unbind(T target) {
    target.Vp2_tb = null;
    target.vp2_vp = null;
    target.title_Name = null;
  }
}
