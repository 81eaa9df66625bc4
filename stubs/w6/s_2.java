// Stand-in for Play Core's shrunken component provider.
package w6;

public interface s_2 {
    Object zza_5();
}
