// Stand-in: alias of kotlin.NoWhenBranchMatchedException under the shortened name that the app's compiled Java
// throws.
package dt;

import kotlin.NoWhenBranchMatchedException;

public class s_2 extends NoWhenBranchMatchedException {
    public s_2() {
    }
}
