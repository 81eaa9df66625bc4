// Stand-in for a coroutine-library listener that KeyframeWrapper's listener set holds.
package r8;

public interface b0_2 {
}
