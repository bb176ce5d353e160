/*
 * A greenDAO entity, so the generator maps each field to a column that NewsDao.Properties exposes.
 * SearchActivity queries the Title column.
 */
package com.cyvinex.cooperationdhw.shiyige.bean.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An article saved on the device, so that it can be searched by title.
 */
@Entity
public class News {
    /**
     * A boxed Long that stays null on a new object, which lets greenDAO assign the next row id on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String url;
    private String title;
    private String createdTime;
    /**
     * SearchActivity shows thumb2 as the row thumbnail.
     */
    private String thumb2;
    /**
     * Stored with the row, but SearchActivity does not read it.
     */
    private String source;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getThumb2() {
        return thumb2;
    }

    public void setThumb2(String thumb2) {
        this.thumb2 = thumb2;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
