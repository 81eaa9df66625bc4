// Stand-in for the networking library's request (a GET that answers with a JSON object).
package com.androidnetworking.common;

import java.util.concurrent.Future;

import api.JsonCallback;

public class ANRequest {
    public int priority;
    public int sequenceNumber;
    public int responseType;
    public Future<?> future;
    public JsonCallback jsonObjectRequestListener;
    public final String url;

    public ANRequest(GetRequestBuilder builder) {
        this.priority = builder.priority;
        this.url = builder.url;
    }

    // GET request builder
    public static class GetRequestBuilder {
        public int priority;
        public final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }
    }
}
