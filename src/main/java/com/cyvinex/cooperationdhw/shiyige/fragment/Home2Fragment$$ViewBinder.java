/*
 * Connects Home2Fragment to its inflated layout. bind looks up each required view under source by
 * id and casts it into the matching fragment field. It also wires seven clickable views so every
 * tap reaches the single onViewClicked(View) handler, which tells them apart by id. unbind clears
 * the five view fields so the fragment stops holding the old views, but the click listeners stay
 * attached to those views.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvinex.cooperationdhw.shiyige.R;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent under source, so the
    // layout must contain every id used here. castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    target.homeBanner = finder.castView(view, R.id.home_banner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.home_recycler, "field 'homeRecycler'");
    target.homeRecycler = finder.castView(view, R.id.home_recycler, "field 'homeRecycler'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
    target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.home_refresh, "field 'home_refresh'");
    target.home_refresh = finder.castView(view, R.id.home_refresh, "field 'home_refresh'");
    view = finder.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step, so a fast double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The retry view and the five channel shortcuts below are wired the same way. Each passes the
    // clicked view so the handler can switch on its id.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_js, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_mj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_jg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_yw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_by, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; nothing here removes the listeners set in bind.
    target.homeBanner = null;
    target.homeRecycler = null;
    target.allProgress = null;
    target.allLoadFailRl = null;
    target.home_refresh = null;
  }
}
