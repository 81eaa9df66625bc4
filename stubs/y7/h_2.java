// Stand-in for Kotlin's shrunken MapsKt.toMap: pairs to a map in list order, through kotlin-stdlib.
package y7;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class h_2 {
    public static <K, V> Map<K, V> h(List<x7.b_2<K, V>> pairs) {
        List<Pair<K, V>> kotlinPairs = new ArrayList<>(pairs.size());
        for (x7.b_2<K, V> pair : pairs) {
            kotlinPairs.add(new Pair<>(pair.a, pair.b));
        }
        return kotlin.collections.MapsKt.toMap(kotlinPairs);
    }
}
