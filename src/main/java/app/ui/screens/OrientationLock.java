/*
 * Undoes an orientation lock: dispose finds the Activity behind the stored context and sets its
 * requested orientation to -1, Android's SCREEN_ORIENTATION_UNSPECIFIED.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

public final class OrientationLock
implements DisposableEffectResult {
    final Context context;

    public OrientationLock(Context context) {
        this.context = context;
    }

    @Override
    public void dispose() {
        ScreenUtilKt.getActivity(this.context).setRequestedOrientation(-1);
    }
}
