/*
 * Shows the phone logo vector drawable as a lazy list item. invoke loads
 * R.drawable.welcome_auth_logo_phone through vectorResource. It passes that image to ImageKt.Image
 * with a modifier from SizeKt.z, and skips all work when the composer allows it.
 */
package app.promo.welcome;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function3;

import image.ImageKt;

import kotlin.Unit;

import lazy.LazyItemScope;

import resources.VectorResourcesKt;

import ui.Modifier;

import vector.ImageVector;

final class LogoImage implements Function3 {
    public static final LogoImage INSTANCE = new LogoImage();

    LogoImage() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing throws ClassCastException for any argument of the wrong type.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        // The scope is not used after this check, but a null scope throws before anything is
        // drawn.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when changed has the value-16 bit set and the value-1 bit clear while skipping.
        // For example, 16 & 17 = 16 skips, while changed 17 always redraws.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1230416935, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$1230416935.<anonymous> (WelcomeTryPremiumPromo.kt:244)");
        }
        Modifier wrapped = SizeKt.z(Modifier.INSTANCE, null, false, 3, null);
        // The vector is looked up through the composer on each run of this body rather than kept
        // in a field.
        ImageKt.Image(VectorResourcesKt.vectorResource(ImageVector.Companion, R.drawable.welcome_auth_logo_phone, composer, 54), null, wrapped, null, null, 0.0F, null, composer, 432,
                120);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
