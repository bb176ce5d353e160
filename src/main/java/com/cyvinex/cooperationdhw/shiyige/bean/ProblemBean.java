/*
 * A read-only title and url pair.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

public class ProblemBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
