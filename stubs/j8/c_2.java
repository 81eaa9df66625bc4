// Stand-in for Kotlin's shrunken SequencesKt.toList.
package j8;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class c_2 {
    public static <T> List<T> a(Sequence<T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
