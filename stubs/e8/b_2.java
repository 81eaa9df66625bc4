// Stand-in for Kotlin's shrunken ClassReference: a KClass over a Java class.
package e8;

public class b_2 implements i8.a_2 {
    private final Class<?> jClass;

    public b_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Class<?> a() {
        return jClass;
    }
}
