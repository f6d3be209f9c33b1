// Stand-in: Material3 adaptive's WindowAdaptiveInfo under the shortened name that the app's compiled Java uses; the
// real class implements it (a: its window posture, b: its window size class).
package p0;

public interface f_2 {
    d_2 a();

    m7.b_2 b();
}
