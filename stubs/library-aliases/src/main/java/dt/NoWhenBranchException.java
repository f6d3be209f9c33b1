// Stand-in: alias of kotlin.NoWhenBranchMatchedException under the name that the app's compiled Java throws.
package dt;

import kotlin.NoWhenBranchMatchedException;

public class NoWhenBranchException extends NoWhenBranchMatchedException {
    public NoWhenBranchException() {
    }
}
