// Stand-in for protobuf's shrunken extension registry.
package x4;

public class df2 {
    public static final df2 c = new df2();
}
