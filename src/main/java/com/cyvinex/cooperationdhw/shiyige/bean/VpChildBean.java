/*
 * A read-only article row (title, url, creation time, thumbnail) that VpChildAdapter binds and
 * opens on tap.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

public class VpChildBean {
    private String title;
    private String url;
    private String createdTime;
    private String thumb;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getThumb() {
        return thumb;
    }
}
