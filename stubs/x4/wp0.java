// Stand-in for an ads-library parameter object.
package x4;

public class wp0 {
}
