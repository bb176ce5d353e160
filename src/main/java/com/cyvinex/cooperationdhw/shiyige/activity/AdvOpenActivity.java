/*
 * Reuses the whole article screen and changes only the extra names it reads, Content for the title
 * and adv_url for the address.
 */
package com.cyvinex.cooperationdhw.shiyige.activity;

/**
 * A page outside the article lists: the Content extra over the page at adv_url.
 */
public class AdvOpenActivity extends NewsDetailsActivity {

    @Override
    protected String titleKey() {
        return "Content";
    }

    @Override
    protected String urlKey() {
        return "adv_url";
    }
}
