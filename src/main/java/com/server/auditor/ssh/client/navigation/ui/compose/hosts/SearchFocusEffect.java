package com.server.auditor.ssh.client.navigation.ui.compose.hosts;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The effect of the group picker's search field: when the field has gained focus, search mode
 * opens (onSearchClick). Runs to its end at once, without suspending.
 */
final class SearchFocusEffect implements Function2<Object, Object, Object> {
    private final Function0<Unit> onSearchClick;
    private final androidx.compose.runtime.q1_2 focusedState;

    SearchFocusEffect(Function0<Unit> onSearchClick, androidx.compose.runtime.q1_2 focusedState, Continuation<?> completion) {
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
