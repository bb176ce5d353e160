package com.cyvinex.cooperationdhw.shiyige.callback;

import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;

/**
 * Answers of HttpClient, on the main thread.
 */
public interface ResponseListener {
    /** The server answered; event.success tells whether it accepted the request. */
    void onSuccess(ResponseEvent event);

    /** No answer: the server could not be reached or sent no readable reply. */
    void onFailure(ResponseEvent event);
}
