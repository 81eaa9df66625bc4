// Stand-in for the networking library's request queue.
package com.androidnetworking.internal;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.androidnetworking.common.ANRequest;

public class ANRequestQueue {
    public static ANRequestQueue instance;

    // Requests in flight
    public final Set<ANRequest> currentRequests = Collections.newSetFromMap(new ConcurrentHashMap<>());
    // Sequence numbers
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
}
