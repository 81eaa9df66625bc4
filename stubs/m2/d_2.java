// Stand-in for Lottie's shrunken ShapeData.
package m2;

public class d_2 {
}
