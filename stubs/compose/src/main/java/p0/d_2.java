// Stand-in: Material3 adaptive's Posture under the shortened name that the app's compiled Java uses; the real class
// implements it.
package p0;

public interface d_2 {
}
