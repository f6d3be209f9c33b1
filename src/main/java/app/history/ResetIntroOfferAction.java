/*
 * Singleton zero-argument callback that, when invoked, sets the application's intro-offer-shown
 * flag back to false, undoing the mark set by the disabled-offer flow, and returns Unit.
 */
package app.history;

import com.server.auditor.ssh.client.app.TermiusApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetIntroOfferAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ResetIntroOfferAction INSTANCE = new ResetIntroOfferAction();

    ResetIntroOfferAction() {
        super(0);
    }

    public final void resetIntroOffer() {
        TermiusApplication.setIntroOfferShown(false);
    }

    @Override
    public Unit invoke() {
        resetIntroOffer();
        return Unit.INSTANCE;
    }
}
