/*
 * Binds YhFragment's tab strip, pager and title text to its fields, casting each view to its
 * field's type. It also attaches a debouncing click listener on jump_me that calls onViewClicked()
 * without passing the view. Every id must be present in the inflated layout, or findRequiredView
 * fails. unbind clears the three fields; jump_me has no field, so it needs no clearing.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvinex.cooperationdhw.shiyige.R;

public class YhFragment$$ViewBinder<T extends YhFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_tb, "field 'find_tb'");
    target.find_tb = finder.castView(view, R.id.find_tb, "field 'find_tb'");
    view = finder.findRequiredView(source, R.id.find_vp, "field 'find_vp'");
    target.find_vp = finder.castView(view, R.id.find_vp, "field 'find_vp'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.jump_me, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.find_tb = null;
    target.find_vp = null;
    target.title_name = null;
  }
}
