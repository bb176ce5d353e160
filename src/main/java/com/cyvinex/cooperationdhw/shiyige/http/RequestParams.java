/*
 * Builds the parameter maps that HttpClient.request encodes; every call returns a new mutable
 * HashMap.
 */
package com.cyvinex.cooperationdhw.shiyige.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of the site's API.
 */
public class RequestParams {

    public static Map<String, String> buildParams(String service, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("service", service);
        // A null id is still stored, and HttpClient's encoder then leaves the id parameter out of
        // the query.
        params.put("id", id);
        return params;
    }

    public static Map<String, String> buildPageParams(String service, String id, int page) {
        Map<String, String> params = buildParams(service, id);
        // page is sent as a decimal string, for example 3 becomes "3".
        params.put("page", String.valueOf(page));
        return params;
    }

    public static Map<String, String> buildReplyParams(String service, String commentId, String replyId) {
        Map<String, String> params = new HashMap<>();
        params.put("service", service);
        params.put("comment_id", commentId);
        params.put("reply_id", replyId);
        return params;
    }
}
