/*
 * Connects HomeFragment to its layout. bind finds the tab strip and the view pager by id and casts
 * them into the fragment's fields, throwing with the quoted field name if either is missing. It
 * also routes debounced taps on the search view to the parameterless onViewClicked. unbind clears
 * the two fields and leaves the listener on the view.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvinex.cooperationdhw.shiyige.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_tb, "field 'homeTb'");
    target.homeTb = finder.castView(view, R.id.home_tb, "field 'homeTb'");
    view = finder.findRequiredView(source, R.id.home_vp, "field 'homeVp'");
    target.homeVp = finder.castView(view, R.id.home_vp, "field 'homeVp'");
    view = finder.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.homeTb = null;
    target.homeVp = null;
  }
}
