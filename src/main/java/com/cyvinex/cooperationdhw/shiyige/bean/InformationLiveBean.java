/*
 * A read-only record of add time, title and content, all held as strings.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

public class InformationLiveBean {
    private String addTime;
    private String title;
    private String content;

    public String getAddTime() {
        return addTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
