package app.snippets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The effect that the run-on-hosts picker's top bar runs whenever its search field's focus
 * changes: once the field has gained focus, search mode is opened (onSearchClick). Runs to its end
 * at once, without suspending.
 */
final class FocusSearchEffect implements st.p_2<Object, Object, Object> {
    private final st.a_2<?> onSearchClick;
    private final androidx.compose.runtime.q1_2<Boolean> focusedState;

    FocusSearchEffect(st.a_2<?> onSearchClick, androidx.compose.runtime.q1_2<Boolean> focusedState, Continuation<?> completion) {
        this.onSearchClick = onSearchClick;
        this.focusedState = focusedState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (Boolean.TRUE.equals(focusedState.getValue())) {
            onSearchClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
