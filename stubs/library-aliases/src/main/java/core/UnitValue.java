// Stand-in: alias of kotlin.Unit under the name that the app's compiled Java returns (UnitValue.INSTANCE);
// kotlin.Unit is final, so this class only holds the real instance.
package core;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
