/*
 * Persists whether the introductory offer flow should be shown, and launches either the offer
 * screen or its disabled variant. The instance methods read and write one boolean key in the
 * insensitive key-value store. The Companion methods start
 * NavigationPopUpWhenLargeFinishHandlerActivity with a destination, two callbacks and a final
 * action. The static open method simply delegates to showIntroOfferFlow.
 */
package app.history;

import android.content.Context;
import android.content.SharedPreferences;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeFinishHandlerActivity;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntroOfferFlags {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_FLAGS_MASK = 8;
    private final TermiusStorage termiusStorage;

    public IntroOfferFlags(TermiusStorage termiusStorage) {
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        this.termiusStorage = termiusStorage;
    }

    public final boolean isIntroOfferNeeded() {
        // Returns false when the key has never been written.
        return this.termiusStorage.getInsensitiveKeyValueRepository().getBoolean("IS_NEED_SHOW_INTRODUCTORY_OFFER_FLOW", false);
    }

    public final void setIntroOfferNeeded(boolean value) {
        SharedPreferences preferences = this.termiusStorage.getInsensitiveKeyValueRepository();
        Intrinsics.checkNotNullExpressionValue(preferences, "getInsensitiveKeyValueRepository(...)");
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("IS_NEED_SHOW_INTRODUCTORY_OFFER_FLOW", value);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a following read sees the new value.
        edit.apply();
    }

    /** Opens the intro offer flow; the main activity calls it when the offer is due. */
    public static boolean open(Context context) {
        return Companion.showIntroOfferFlow(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final boolean showIntroOfferFlow(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Both callbacks are fixed here: the condition always returns true, and the second
            // callback and NoOpAction change no state.
            NavigationPopUpWhenLargeFinishHandlerActivity.Companion.start(context,
                    NavigationPopUpWhenLargeFinishHandlerActivity.Destination.IntroOffer.INSTANCE,
                    () -> shouldShowIntroOffer(), () -> doNothing(), NoOpAction.INSTANCE);
            // Always reports true, whatever the started activity later does.
            return true;
        }

        private static final boolean shouldShowIntroOffer() {
            return true;
        }

        public final boolean showIntroOfferDisabledFlow(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Here the condition holds only while the offer is not yet marked shown, the second
            // callback marks it shown, and ResetIntroOfferAction clears that mark again.
            NavigationPopUpWhenLargeFinishHandlerActivity.Companion.start(context,
                    NavigationPopUpWhenLargeFinishHandlerActivity.Destination.IntroOfferDisabled.INSTANCE,
                    () -> isIntroOfferNotShown(), () -> markIntroOfferShown(), ResetIntroOfferAction.INSTANCE);
            return true;
        }

        private static final Unit doNothing() {
            return Unit.INSTANCE;
        }

        private static final boolean isIntroOfferNotShown() {
            return !TermiusApplication.isIntroOfferShown();
        }

        private static final Unit markIntroOfferShown() {
            TermiusApplication.setIntroOfferShown(true);
            return Unit.INSTANCE;
        }
    }
}
