// Stand-in for the networking library's request queue.
package y2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import t2.c_2;

public class a_2 {
    public static a_2 c;

    // Requests in flight
    public final Set<c_2> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    // Sequence numbers
    public final AtomicInteger b = new AtomicInteger();
}
