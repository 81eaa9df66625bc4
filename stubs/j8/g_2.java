// Stand-in for Kotlin's shrunken TransformingSequence: hands on to kotlin-stdlib's map.
package j8;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class g_2<T, R> implements Sequence<R> {
    private final Sequence<R> mapped;

    public g_2(Sequence<T> sequence, Function1<T, R> transformer) {
        mapped = SequencesKt.map(sequence, transformer);
    }

    @Override
    public Iterator<R> iterator() {
        return mapped.iterator();
    }
}
