// Stand-in: Compose's MutableIntState under the shortened name that the app's compiled Java uses (H: setIntValue).
package q0;

public interface x_2 {
    void H(int value);
}
