/*
 * Carries one request's outcome from HttpClient's worker thread to the listener's onSuccess or
 * onFailure on the main thread.
 */
package com.cyvinex.cooperationdhw.shiyige.http;

public class ResponseEvent {
    /** The code the request was made with. */
    public int requestCode;
    /** The last argument of the request, handed back unchanged. */
    public int status;
    /** True when the server answered ret 200. */
    public boolean success;
    /** The parsed data, or null when the answer has none. */
    public Object data;
}
