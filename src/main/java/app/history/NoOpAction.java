/*
 * Provides a singleton zero-argument callback whose invoke does nothing and returns Unit;
 * showIntroOfferFlow passes it as its final action.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void runNoOp() {
    }

    @Override
    public Unit invoke() {
        runNoOp();
        return Unit.INSTANCE;
    }
}
