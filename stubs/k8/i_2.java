// Stand-in for Kotlin's shrunken StringsKt: split and the ranges between delimiters, as kotlin-stdlib gives them.
package k8;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public class i_2 {
    public static List<String> r(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** Kotlin's rangesDelimitedBy: at each index the first delimiter in the list that matches wins. */
    public static Sequence<IntRange> o(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        List<String> list = Arrays.asList(delimiters);
        List<IntRange> ranges = new ArrayList<>();
        int start = 0;
        int searchFrom = 0;
        while (true) {
            boolean last = (limit > 0 && ranges.size() + 1 >= limit) || searchFrom > text.length();
            Pair<Integer, String> match = last ? null : StringsKt.findAnyOf(text, list, searchFrom, ignoreCase);
            if (match == null) {
                ranges.add(new IntRange(start, text.length() - 1));
                return CollectionsKt.asSequence(ranges);
            }
            int index = match.getFirst();
            ranges.add(new IntRange(start, index - 1));
            start = index + match.getSecond().length();
            searchFrom = start + (match.getSecond().isEmpty() ? 1 : 0);
        }
    }
}
