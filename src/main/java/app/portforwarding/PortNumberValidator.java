/*
 * Checks typed port text and reports the outcome only through ValidationCallback, calling
 * onValidationStarted first every time. Empty or non-digit text yields onInvalidInput; digit text
 * is parsed and range-checked by validatePort.
 */
package app.portforwarding;

import android.text.TextUtils;
import dt.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

public final class PortNumberValidator {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final ValidationCallback callback;

    public interface ValidationCallback {
        void onInvalidInput();

        void onPortOutOfRange();

        void onValidPort();

        void onValidationStarted();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public PortNumberValidator(ValidationCallback validationCallback) {
        Intrinsics.f(validationCallback, "callback");
        this.callback = validationCallback;
    }

    /**
     * Runs synchronously despite the Continuation parameter and returns Unit.a without suspending.
     * For example, "70000" parses but fails the range check, which fires onInvalidInput and then
     * onPortOutOfRange.
     */
    public final Object validate(CharSequence charSequence, Continuation<? super Unit> continuation) {
        this.callback.onValidationStarted();
        if (charSequence.length() == 0) {
            this.callback.onInvalidInput();
        } else if (TextUtils.isDigitsOnly(charSequence.toString())) {
            int port;
            try {
                port = Integer.parseInt(charSequence.toString());
            } catch (NumberFormatException e) {
                // too many digits for an int, so certainly out of range
                port = -1;
            }
            validatePort(port);
        } else {
            this.callback.onInvalidInput();
        }
        return Unit.a;
    }

    public final void validatePort(int port) {
        // Accepts 0 through 65535 inclusive. Anything else, including the -1 from an unparsable
        // number, fires onInvalidInput followed by onPortOutOfRange, in that order.
        if (port >= 0 && port <= 65535) {
            this.callback.onValidPort();
            return;
        }
        this.callback.onInvalidInput();
        this.callback.onPortOutOfRange();
    }
}
