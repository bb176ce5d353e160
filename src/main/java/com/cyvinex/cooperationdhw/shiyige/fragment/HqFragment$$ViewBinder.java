/*
 * Binds HqFragment's expandable list by id, throwing with the quoted field name when the layout
 * lacks it. unbind clears that field again.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvinex.cooperationdhw.shiyige.R;

public class HqFragment$$ViewBinder<T extends HqFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expend_list, "field 'expendList'");
    target.expendList = finder.castView(view, R.id.expend_list, "field 'expendList'");
  }

  @Override
  public void unbind(T target) {
    target.expendList = null;
  }
}
