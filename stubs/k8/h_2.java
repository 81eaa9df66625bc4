// Stand-in for Kotlin's shrunken range-to-substring function of lines().
package k8;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public class h_2 implements Function1<IntRange, String> {
    private final CharSequence text;

    public h_2(CharSequence text) {
        this.text = text;
    }

    @Override
    public String invoke(IntRange range) {
        return StringsKt.substring(text, range);
    }
}
