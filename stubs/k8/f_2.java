// Stand-in for Kotlin's shrunken StringsKt.isBlank.
package k8;

public class f_2 {
    public static boolean i(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
