package ui.compose.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The effect that CommonListPaneTopAppBarKt runs whenever its search field's focus changes: once the field has
 * gained focus, search mode opens (onSearchFocused). Runs to its end at once, without suspending.
 */
final class SearchFocusChangeEffect implements st.p_2<Object, Object, Object> {
    private final st.a_2<?> onSearchFocused;
    private final MutableState<Boolean> focusedState;

    SearchFocusChangeEffect(st.a_2<?> onSearchFocused, MutableState<Boolean> focusedState, Continuation<?> completion) {
        this.onSearchFocused = onSearchFocused;
        this.focusedState = focusedState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (Boolean.TRUE.equals(focusedState.getValue())) {
            onSearchFocused.invoke();
        }
        return Unit.INSTANCE;
    }
}
