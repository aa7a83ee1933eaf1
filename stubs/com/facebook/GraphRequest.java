// Stand-in for the Facebook SDK's Graph API request: keeps what it is given; no server is had here.
package com.facebook;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.HttpMethod;

public final class GraphRequest {
    /** Every request sent, in order; no response comes back. */
    public static final List<GraphRequest> sent = new CopyOnWriteArrayList<>();
    public final Object accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final HttpMethod httpMethod;
    public final g2.SettingsCallback callback;
    public final int defaultsMask;

    public GraphRequest(Object accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            g2.SettingsCallback callback, int defaultsMask) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
        this.defaultsMask = defaultsMask;
    }

    public void executeAsync() {
        sent.add(this);
    }
}
