// Stand-in for the networking library's core: holds the executor supplier.
package u2;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public final Supplier a = new Supplier();

    public static b_2 a() {
        return INSTANCE;
    }

    // Executor supplier: a network tasks, b immediate network tasks
    public static class Supplier {
        public final a_2 a = new a_2(3, false);
        public final a_2 b = new a_2(1, true);
    }
}
