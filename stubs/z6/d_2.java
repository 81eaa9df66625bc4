// Stand-in for Play Core's TaskExecutors.
package z6;

public final class d_2 {
    public static final m_2 a = new m_2();
}
