/*
 * Builds user-facing account security strings from Android string resources through a held
 * Context, and picks a display name for the account. Each plain getter calls Context.getString for
 * one resource and passes the result through a Kotlin not-null check, which throws if the lookup
 * yields null. getTwoFactorResultMessage maps two numeric codes to messages and returns an empty
 * string for anything else. getDisplayUsername needs no Context; it chooses between a full name
 * and an ApiKey's username.
 */
package app.account2;

import android.content.Context;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityMessages {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS = 8;
    /**
     * Source of every resource lookup in this class; checked non-null by the primary constructor.
     */
    private final Context context;

            /**
             * Kotlin default-argument constructor. When bit 1 of the mask i is set, the passed
             * context is ignored and TermiusApplication's application context is used. For
             * example, i = 1 substitutes the application context for whatever was passed, while i
             * = 0 forwards the given context, which must then be non-null.
             */
            public SecurityMessages(Context context, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? TermiusApplication.getAppContext() : context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

            public SecurityMessages(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

            /**
             * Each plain getter like this resolves exactly one resource per call, with nothing
             * cached, so it reflects the Context's current configuration.
             */
            public final String getTwoAuthDisabledText() {
        String string = this.context.getString(R.string.two_auth_disabled);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

            public final String getTwoAuthEnabledText() {
        String string = this.context.getString(R.string.two_auth_enabled);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

            /**
             * Only the exact codes 611834 and 611835 produce text. Every other value, including 0
             * and negatives, yields an empty string rather than an exception, so callers should
             * treat empty as no message.
             */
            public final String getTwoFactorResultMessage(int i) {
        String string;
        if (i == 611834) {
            string = this.context.getString(R.string.two_factor_auth_disabled_successfully);
            Intrinsics.checkNotNull(string);
            return string;
        } else if (i == 611835) {
            string = this.context.getString(R.string.two_factor_auth_enabled_successfully);
            Intrinsics.checkNotNull(string);
            return string;
        } else {
            return "";
        }
    }

            public final String getEmailChangedMessage() {
        String string = this.context.getString(R.string.email_changed_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

            public final String getPasswordChangedMessage() {
        String string = this.context.getString(R.string.password_changed_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

            /**
             * Returns the full name unless it is blank (empty or whitespace only, per Kotlin
             * isBlank). For example, a name of "  " with a key whose username is "admin" gives
             * "admin", and "  " with a null key gives "". apiKey may be null; the name may not.
             */
            public final String getDisplayUsername(ApiKey apiKey, String str) {
        Intrinsics.checkNotNullParameter(str, "userFullName");
        if (!StringsKt.isBlank(str)) {
            return str;
        }
        // Falls back to the account's username when the full name is blank
        String username = null;
        if (apiKey != null) {
            username = apiKey.getUsername();
        }
        if (username == null) {
            return "";
        }
        return username;
    }

            public final String getEmailNotVerifiedMessage() {
        String string = this.context.getString(R.string.email_not_verified);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
