// Stand-in for Kotlin's shrunken EmptyMap: hands on to kotlin-stdlib's empty map.
package y7;

import java.util.Map;

public class e_2 {
    public static final Map<Object, Object> i = kotlin.collections.MapsKt.emptyMap();
}
