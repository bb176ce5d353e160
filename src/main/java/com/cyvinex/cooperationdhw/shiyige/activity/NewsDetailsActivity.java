/*
 * Shows a title bar above a WebFragment for one page. Subclasses change only which extras hold the
 * title and the address, through titleKey and urlKey.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.fragment.WebFragment;

/**
 * An article: its title over the page at the url extra.
 */
public class NewsDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra(titleKey()));
        // On recreation the fragment manager restores the existing WebFragment, so adding it only
        // on first creation keeps two pages from stacking in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.web_container, new WebFragment(getIntent().getStringExtra(urlKey()))).commit();
        }
    }

    protected String titleKey() {
        return "title";
    }

    protected String urlKey() {
        return "url";
    }
}
