/*
 * Carries one string through EventBus; MainActivity switches to its last page when msg equals
 * jump_me.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

/**
 * EventBus message asking a screen to refresh or switch; msg names what.
 */
public class RefreshBean {
    private String msg;

    public RefreshBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
