/*
 * Reuses the channel list screen for a course. It takes the title from gold_title and always asks
 * for the fixed App.Mixed_Cnfol.Zx service with the gold_channel extra, page 1.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;

import java.util.Map;

/**
 * A course's lessons (extras gold_title, gold_channel).
 */
public class GoldClassDetailActivity extends FindBtnActivity {

    @Override
    protected String pageTitle() {
        return getIntent().getStringExtra("gold_title");
    }

    @Override
    protected Map<String, String> listParams() {
        return RequestParams.buildPageParams("App.Mixed_Cnfol.Zx", getIntent().getStringExtra("gold_channel"), 1);
    }
}
