/*
 * One read-only type used for both columnist entries and article entries. Counts such as ycwzs and
 * tjzs are held as strings, so they need parsing before any arithmetic.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

/**
 * A columnist (zhuanlanid, xingming, txlj avatar, ycwzs article count, jianjie intro, tjzs stars)
 * or one of a columnist's articles (title, time, url).
 */
public class MJZLBean {
    private String zhuanlanid;
    private String xingming;
    private String txlj;
    private String ycwzs;
    private String jianjie;
    private String tjzs;
    /**
     * Article-shaped fields that sit next to the columnist fields in the same type.
     */
    private String title;
    private String time;
    private String url;

    public String getZhuanlanid() {
        return zhuanlanid;
    }

    public String getXingming() {
        return xingming;
    }

    public String getTxlj() {
        return txlj;
    }

    public String getYcwzs() {
        return ycwzs;
    }

    public String getJianjie() {
        return jianjie;
    }

    public String getTjzs() {
        return tjzs;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}
