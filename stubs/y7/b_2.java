// Stand-in for Kotlin's shrunken CollectionsKt: the size hint of an iterable.
package y7;

import java.util.Collection;

public class b_2 {
    public static int u(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
