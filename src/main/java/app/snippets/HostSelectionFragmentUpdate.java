package app.snippets;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The run-on-hosts picker's update of its HostSelectionFragment on each composition: nothing to
 * change (the fragment reads the picker's state from the shared hosts view model).
 */
final class HostSelectionFragmentUpdate extends Lambda implements Function1 {
    static final HostSelectionFragmentUpdate INSTANCE = new HostSelectionFragmentUpdate();

    HostSelectionFragmentUpdate() {
        super(1);
    }

    @Override
    public Object invoke(Object fragment) {
        return Unit.INSTANCE;
    }
}
