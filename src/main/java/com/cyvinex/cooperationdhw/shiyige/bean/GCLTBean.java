/*
 * A read-only record of string fields with getters only. Without setters or a constructor, the
 * fields are filled only by code that writes them directly.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

/**
 * A reply to a comment.
 */
public class GCLTBean {
    private String id;
    private String comment_id;
    private String user_id;
    private String user;
    private String content;
    private String time;

    public String getId() {
        return id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
