/*
 * Wires the seven course tiles of WebClassFragment's layout, web_class_1 through web_class_7, to
 * its onViewClicked(View). ButterKnife.bind(this, v) in WebClassFragment.createView reaches bind
 * with the inflated root as source. Each id is looked up with findRequiredView and gets its own
 * debouncing listener that forwards the tapped view, so the fragment's switch on getId picks the
 * course. Nothing is stored on the target, so unbind has nothing to clear.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvinex.cooperationdhw.shiyige.R;

public class WebClassFragment$$ViewBinder<T extends WebClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming "method 'onViewClicked'" if this id is missing,
    // so every listed id must exist in the layout the source was inflated from.
    view = finder.findRequiredView(source, R.id.web_class_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.web_class_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.web_class_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.web_class_4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.web_class_5, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.web_class_6, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.web_class_7, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
