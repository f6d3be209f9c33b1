package app.ui.screens;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;

import app.common.AttrColors;

import o0.ButtonDefaults;
import o0.m2_2;

/**
 * The defaults of the app's buttons (ComposeButtonKt calls it under this name): their shape, colors, minimum height
 * and the ripple configurations of the transparent button, in the compiled form the Java composables call.
 */
public final class SshCertificateCopier {
    public static final SshCertificateCopier INSTANCE = new SshCertificateCopier();

    private static final long WHITE = ColorKt.Color(0xFFFFFFFFL);
    private static final long BLACK = ColorKt.Color(0xFF000000L);

    private SshCertificateCopier() {
    }

    public Shape buttonShape(Composer composer, int changed) {
        return RoundedCornerShapeKt.RoundedCornerShape(8f);
    }

    /** The mask's bits 0-3 mark the colors the caller left to their defaults: the theme's primary color on white. */
    public ButtonColors buttonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
                                     Composer composer, int changed, int mask) {
        if ((mask & 1) != 0) {
            containerColor = AttrColors.colorFromAttr(com.server.auditor.ssh.client.R.attr.colorPrimary, composer, 6);
        }
        if ((mask & 2) != 0) {
            contentColor = WHITE;
        }
        if ((mask & 4) != 0) {
            disabledContainerColor = AttrColors.colorFromAttr(com.server.auditor.ssh.client.R.attr.colorInactive, composer, 6);
        }
        if ((mask & 8) != 0) {
            disabledContentColor = contentColor;
        }
        return ButtonDefaults.a.m(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0, 0);
    }

    /** The buttons' minimum height in dp. */
    public float buttonMinSize() {
        return 48f;
    }

    public m2_2 darkRippleConfiguration() {
        return new m2_2(WHITE, new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f), null);
    }

    public m2_2 lightRippleConfiguration() {
        return new m2_2(BLACK, new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f), null);
    }
}
