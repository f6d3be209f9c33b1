// Stand-in: alias of androidx.navigation.ActionOnlyNavDirections under the shortened name that the app's compiled
// Java builds; the real class is final, so this hands on to one it holds.
package androidx.navigation;

import android.os.Bundle;

public final class a_2 implements k1_2 {
    private final ActionOnlyNavDirections directions;

    public a_2(int actionId) {
        this.directions = new ActionOnlyNavDirections(actionId);
    }

    @Override
    public int getActionId() {
        return directions.getActionId();
    }

    @Override
    public Bundle getArguments() {
        return directions.getArguments();
    }
}
