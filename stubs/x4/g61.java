// Stand-in for an ads-library frame time that BaseKeyframes checks against.
package x4;

public class g61 {
}
