package app.sentry.debugger;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * A fixed text of the Sentry debugger's dialogs (title, field label, or button content, where the
 * button passes its RowScope first), in the form of TitleLambda and AddButtonLambda.
 */
final class SentryDialogText implements Function2, Function3, FunctionBase {

    private final String text;
    /** 3 for button content (RowScope first), else 2: a Kotlin cast to a function type checks it. */
    private final int arity;

    SentryDialogText(String text) {
        this(text, 2);
    }

    SentryDialogText(String text, int arity) {
        this.text = text;
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    private void render(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue() >> 3);
        return Unit.INSTANCE;
    }
}
