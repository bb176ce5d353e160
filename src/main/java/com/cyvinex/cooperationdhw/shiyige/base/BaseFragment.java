/*
 * Tracks two flags, view created and data loaded. onViewCreated and setUserVisibleHint both call
 * loadIfShown, so the first load starts from whichever of the two completes the conditions last.
 * It also holds at most one progress dialog, which showLoading replaces and onDestroyView
 * dismisses.
 */
package com.cyvinex.cooperationdhw.shiyige.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds its view through createView and runs initData once, as soon as the view exists and the
 * page is shown to the user: a pager's visible page, or a fragment added outside a pager.
 */
public abstract class BaseFragment extends Fragment {
    private boolean viewCreated;
    /**
     * Never reset, so initData does not run again when the view is destroyed and rebuilt;
     * subclasses must keep their data across that.
     */
    private boolean dataLoaded;
    private ProgressDialog loadingDialog;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        hideLoading();
    }

    private void loadIfShown() {
        if (viewCreated && getUserVisibleHint() && !dataLoaded) {
            // Set before initData runs, so a visibility change during the load cannot start it a
            // second time.
            dataLoaded = true;
            initData();
        }
    }

    protected void showLoading(Context context) {
        // Dismisses any earlier dialog first, so only one is tracked. The dialog is indeterminate
        // and can be cancelled by the user.
        hideLoading();
        loadingDialog = ProgressDialog.show(context, null, "加载中...", true, true);
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
