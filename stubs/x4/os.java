// Stand-in for a Mobile Ads SDK flag: it holds its value; the flags here are all off.
package x4;

public final class os {
    /** Initialize on the first background executor (j90.a). */
    public static final os a = new os(Boolean.FALSE);
    /** Initialize on the second background executor (j90.b). */
    public static final os b = new os(Boolean.FALSE);

    private final Object value;

    public os(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
