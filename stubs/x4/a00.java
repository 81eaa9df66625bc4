// Stand-in for an ads-library checked exception that BaseKeyframes' frame checks may throw.
package x4;

public class a00 extends Exception {
}
