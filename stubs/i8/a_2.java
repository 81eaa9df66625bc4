// Stand-in for Kotlin's shrunken KClass.
package i8;

public interface a_2 {
}
