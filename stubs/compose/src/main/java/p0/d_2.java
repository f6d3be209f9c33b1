// Stand-in: Material3 adaptive's Posture under the shortened name that the app's compiled Java uses; the real class
// implements it (a: its hinge list).
package p0;

public interface d_2 {
    java.util.List<? extends c_2> a();
}
