/*
 * Looks up the required web_webview view in the source, casts it to the field's WebView type and
 * stores it on the fragment. unbind nulls that field so the fragment stops referencing the view.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvinex.cooperationdhw.shiyige.R;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_webview, "field 'web_webview'");
    target.web_webview = finder.castView(view, R.id.web_webview, "field 'web_webview'");
  }

  @Override
  public void unbind(T target) {
    target.web_webview = null;
  }
}
