// Stand-in for Kotlin's shrunken CharsKt.isWhitespace.
package androidx.activity;

public class k_2 {
    public static boolean b(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
