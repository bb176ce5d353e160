/*
 * A read-only list row of title, time, thumbnail and url. SearchActivity builds one from each
 * stored News record so it can reuse the list adapter.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

public class QHKTBean {
    private String title;
    private String createdTime;
    private String thumb;
    private String url;

    public QHKTBean(String title, String createdTime, String thumb, String url) {
        this.title = title;
        this.createdTime = createdTime;
        this.thumb = thumb;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }
}
