// Stand-in for Google Play services' task completion listener (OnCompleteListener).
package n5;

public interface c_2 {
    void e(g_2 task);
}
