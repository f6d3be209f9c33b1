/*
 * Hosts the Sentry debugger screen. onCreate calls EdgeToEdge.enable, then passes e_2.b a
 * composable lambda that wraps ViewModelContent in AppThemeKt.appTheme. ViewModelContent feeds
 * view-model callbacks into renderScreenContent. That method fills in defaulted callbacks with
 * no-op lambdas, creates four boolean MutableState flags that start false, and draws
 * ScreenScaffold with a ScreenContentLambda body and a back handler that calls finish. The static
 * is and set helpers wrap getValue and setValue on those flags, and the row and dialog classes in
 * this package call them.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import theme.AppThemeKt;

import d.e_2;

import d1.d_2;

import dt.m0_2;

import uikit.ScreenScaffold;

import o0.f1_2;

import sentrydata.SentryTestEvent;

import st.a_2;
import st.l_2;
import st.p_2;

import tt.t_2;

public final class SentryDebuggerActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // The lambda's key 22611652 is the same number it passes to ComposerKt.R. When ($changed &
        // 3) is 2 and h() is true, it calls K() and returns m0_2.a without building the theme.
        e_2.b(this, null, d_2.b(22611652, true, (p_2) (composerArg, changedArg) -> {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 3) == 2 && composer.h()) {
                composer.K();
                return m0_2.a;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(22611652, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.onCreate.<anonymous> (SentryDebuggerActivity.kt:46)");
            }
            // ViewModelContent holds this activity so it can later call renderScreenContentFrom on
            // it.
            AppThemeKt.appTheme(false, d_2.d(-1089180480, true, new ViewModelContent(this), composer, 54), composer, 48, 1);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
            return m0_2.a;
        }), 1, null);
    }

    /**
     * Argument bits are grouped in threes. In $default, bits 1, 2, 4, 8, 16 and 32 mark
     * onAddBreadcrumb, onClearBreadcrumbs, onAddTag, onRemoveTag, onClearTags and onSendTestEvent
     * as left out. Bit 64 stands for the activity itself.
     */
    private final void renderScreenContent(p_2 onAddBreadcrumb, a_2 onClearBreadcrumbs, p_2 onAddTag, l_2 onRemoveTag, a_2 onClearTags, l_2 onSendTestEvent, Composer $composer, final int $changed, final int $default) {
        int $dirty;
        Composer composer = $composer.g(-1456583537);
        // For each tracked argument, $dirty gets a group. When defaulted, both low bits are set
        // (6, 48, 384, 24576, 196608, 1572864). Otherwise, unless $changed already has that group,
        // E() picks the higher bit on true and the lower on false. For example, onAddTag passed
        // with $changed 0 and E true adds 256.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | (composer.E(onAddBreadcrumb) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= composer.E(onClearBreadcrumbs) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composer.E(onAddTag) ? 256 : 128;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composer.E(onClearTags) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composer.E(onSendTestEvent) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            // The activity has its own group, so a different activity instance also forces the
            // body to run.
            $dirty |= composer.E(this) ? 1048576 : 524288;
        }
        // The body is skipped only when every tracked argument is unchanged and skipping is allowed
        if (($dirty & 598163) != 598162 || !composer.h()) {
            // Defaults are filled in only when the body runs. In the K() branch the parameters
            // stay as passed, including a null clear-tags callback.
            if (($default & 1) != 0) {
                composer.U(1849434622);
                Object defaultAddBreadcrumb = composer.C();
                Composer.Companion companion = Composer.a;
                if (defaultAddBreadcrumb == companion.a()) {
                    // Each default is a no-op lambda built only when C() returns the empty marker,
                    // between U(1849434622) and O(). Otherwise the object from C() is used.
                    defaultAddBreadcrumb = (p_2) (key, value) -> ignoreStringPair((String) key, (String) value);
                    composer.s(defaultAddBreadcrumb);
                }
                onAddBreadcrumb = (p_2) defaultAddBreadcrumb;
                composer.O();
            }
            if (($default & 2) != 0) {
                composer.U(1849434622);
                Object defaultClearBreadcrumbs = composer.C();
                Composer.Companion companion = Composer.a;
                if (defaultClearBreadcrumbs == companion.a()) {
                    defaultClearBreadcrumbs = (a_2) () -> doNothing();
                    composer.s(defaultClearBreadcrumbs);
                }
                onClearBreadcrumbs = (a_2) defaultClearBreadcrumbs;
                composer.O();
            }
            if (($default & 4) != 0) {
                composer.U(1849434622);
                Object defaultAddTag = composer.C();
                Composer.Companion companion = Composer.a;
                if (defaultAddTag == companion.a()) {
                    defaultAddTag = (p_2) (key, value) -> ignoreStringPairAlt((String) key, (String) value);
                    composer.s(defaultAddTag);
                }
                onAddTag = (p_2) defaultAddTag;
                composer.O();
            }
            if (($default & 8) != 0) {
                composer.U(1849434622);
                Object defaultRemoveTag = composer.C();
                Composer.Companion companion = Composer.a;
                if (defaultRemoveTag == companion.a()) {
                    defaultRemoveTag = (l_2) key -> ignoreString((String) key);
                    composer.s(defaultRemoveTag);
                }
                onRemoveTag = (l_2) defaultRemoveTag;
                composer.O();
            }
            if (($default & 16) != 0) {
                composer.U(1849434622);
                Object defaultClearTags = composer.C();
                Composer.Companion companion = Composer.a;
                if (defaultClearTags == companion.a()) {
                    defaultClearTags = (a_2) () -> doNothingUnit();
                    composer.s(defaultClearTags);
                }
                onClearTags = (a_2) defaultClearTags;
                composer.O();
            }
            if (($default & 32) != 0) {
                composer.U(1849434622);
                Object defaultSendTestEvent = composer.C();
                Composer.Companion companion = Composer.a;
                if (defaultSendTestEvent == companion.a()) {
                    defaultSendTestEvent = (l_2) event -> ignoreEvent((SentryTestEvent) event);
                    composer.s(defaultSendTestEvent);
                }
                onSendTestEvent = (l_2) defaultSendTestEvent;
                composer.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-1456583537, $dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent (SentryDebuggerActivity.kt:69)");
            }
            // Each flag is built with SnapshotStateKt.j(false, null, 2, null) only when its C()
            // call returns the marker. So every flag starts false, and on later runs the object
            // from C() is used.
            Composer.Companion companion = Composer.a;
            composer.U(1849434622);
            Object rememberedFirst = composer.C();
            if (rememberedFirst == companion.a()) {
                rememberedFirst = SnapshotStateKt.j(false, null, 2, null);
                composer.s(rememberedFirst);
            }
            MutableState firstPanelOpen = (MutableState) rememberedFirst;
            composer.O();
            composer.U(1849434622);
            Object rememberedSecond = composer.C();
            if (rememberedSecond == companion.a()) {
                rememberedSecond = SnapshotStateKt.j(false, null, 2, null);
                composer.s(rememberedSecond);
            }
            MutableState secondPanelOpen = (MutableState) rememberedSecond;
            composer.O();
            composer.U(1849434622);
            Object rememberedThird = composer.C();
            if (rememberedThird == companion.a()) {
                rememberedThird = SnapshotStateKt.j(false, null, 2, null);
                composer.s(rememberedThird);
            }
            MutableState thirdPanelOpen = (MutableState) rememberedThird;
            composer.O();
            composer.U(1849434622);
            Object rememberedFourth = composer.C();
            if (rememberedFourth == companion.a()) {
                rememberedFourth = SnapshotStateKt.j(false, null, 2, null);
                composer.s(rememberedFourth);
            }
            MutableState fourthPanelOpen = (MutableState) rememberedFourth;
            composer.O();
            // The value from f1_2.a.a(composer, f1_2.b).M() is passed first to
            // ScreenScaffold.scaffold.
            long background = f1_2.a.a(composer, f1_2.b).M();
            composer.U(5004770);
            // The back lambda closes over this activity and calls finish on it. It is rebuilt when
            // E(this) is true or the slot is empty.
            boolean activityChanged = composer.E(this);
            Object onBack = composer.C();
            if (activityChanged || onBack == companion.a()) {
                onBack = (a_2) () -> finishActivity(this);
                composer.s(onBack);
            }
            composer.O();
            // The d_2.d key -1174042548 matches the number ScreenContentLambda passes to
            // ComposerKt.R. Its constructor gets the callbacks and flags in its own parameter
            // order.
            ScreenScaffold.scaffold(background, 0L, (a_2) onBack, null, d_2.d(-1174042548, true, new ScreenContentLambda(onAddBreadcrumb, onAddTag, onSendTestEvent, onClearBreadcrumbs, onClearTags, firstPanelOpen, secondPanelOpen, thirdPanelOpen, fourthPanelOpen), composer, 54), composer, 24576, 10);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
        // Whether or not the body ran, a non-null scope from j() receives a lambda. That lambda
        // carries the current parameter values and the original $changed and $default, so on
        // re-entry the defaulted slots are filled again from $default.
        ScopeUpdateScope scope = composer.j();
        if (scope != null) {
            // The parameters were reassigned above, and Java lambdas may capture only effectively
            // final variables, so final copies are needed.
            final p_2 addBreadcrumb = onAddBreadcrumb;
            final a_2 clearBreadcrumbs = onClearBreadcrumbs;
            final p_2 addTag = onAddTag;
            final l_2 removeTag = onRemoveTag;
            final a_2 clearTags = onClearTags;
            final l_2 sendTestEvent = onSendTestEvent;
            scope.a((nextComposer, nextChanged) -> {
                return renderScreenContentWithKey(this, addBreadcrumb, clearBreadcrumbs, addTag, removeTag, clearTags, sendTestEvent, $changed, $default, (Composer) nextComposer, ((Integer) nextChanged).intValue());
            });
        }
    }

    /**
     * This is the no-op default for onAddBreadcrumb. It passes both strings to t_2.f and returns
     * m0_2.a, ignoring their values.
     */
    private static final m0_2 ignoreStringPair(String p0, String p1) {
        t_2.f(p0, "<unused var>");
        t_2.f(p1, "<unused var>");
        return m0_2.a;
    }

    /**
     * This is the no-op default for onSendTestEvent. The event goes to t_2.f and is otherwise
     * ignored.
     */
    private static final m0_2 ignoreEvent(SentryTestEvent it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    /**
     * The public accessors delegate to private helpers. Each read casts getValue to Boolean and
     * unboxes it, which would throw on null. The writers store only Boolean.valueOf results, which
     * are never null.
     */
    public static final boolean isFirstPanelOpen(MutableState<Boolean> state) {
        return readFirstPanelFlag(state);
    }

    public static final void setFirstPanelOpen(MutableState<Boolean> state, boolean value) {
        writeFirstPanelFlag(state, value);
    }

    private static final boolean readFirstPanelFlag(MutableState<Boolean> state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeFirstPanelFlag(MutableState<Boolean> state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean isSecondPanelOpen(MutableState<Boolean> state) {
        return readSecondPanelFlag(state);
    }

    public static final void setSecondPanelOpen(MutableState<Boolean> state, boolean value) {
        writeSecondPanelFlag(state, value);
    }

    private static final boolean readSecondPanelFlag(MutableState<Boolean> state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeSecondPanelFlag(MutableState<Boolean> state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final void setThirdPanelOpen(MutableState<Boolean> state, boolean value) {
        writeThirdPanelFlag(state, value);
    }

    private static final void writeThirdPanelFlag(MutableState<Boolean> state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean isFourthPanelOpen(MutableState<Boolean> state) {
        return readFourthPanelFlag(state);
    }

    public static final void setFourthPanelOpen(MutableState<Boolean> state, boolean value) {
        writeFourthPanelFlag(state, value);
    }

    private static final boolean readFourthPanelFlag(MutableState<Boolean> state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeFourthPanelFlag(MutableState<Boolean> state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * This is the body of the back lambda built in renderScreenContent.
     */
    private static final m0_2 finishActivity(SentryDebuggerActivity activity) {
        activity.finish();
        return m0_2.a;
    }

    /**
     * The restart lambda calls this. It ORs 1 into the original $changed before handing it to
     * RecomposeScopeImplKt.a, so 0 becomes 1. $default is kept as it was.
     */
    private static final m0_2 renderScreenContentWithKey(SentryDebuggerActivity activity, p_2 addBreadcrumb, a_2 clearBreadcrumbs, p_2 addTag, l_2 removeTag, a_2 clearTags, l_2 sendTestEvent, int changed, int defaults, Composer composer, int recomposeChanged) {
        activity.renderScreenContent(addBreadcrumb, clearBreadcrumbs, addTag, removeTag, clearTags, sendTestEvent, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * doNothing and doNothingUnit are the defaults for onClearBreadcrumbs and onClearTags.
     * ignoreStringPairAlt and ignoreString serve onAddTag and onRemoveTag.
     */
    private static final m0_2 doNothing() {
        return m0_2.a;
    }

    private static final m0_2 ignoreStringPairAlt(String p0, String p1) {
        t_2.f(p0, "<unused var>");
        t_2.f(p1, "<unused var>");
        return m0_2.a;
    }

    private static final m0_2 ignoreString(String it) {
        t_2.f(it, "<unused var>");
        return m0_2.a;
    }

    private static final m0_2 doNothingUnit() {
        return m0_2.a;
    }

    /**
     * This public static entry lets ViewModelContent, a separate class, reach the private
     * renderScreenContent. All arguments, including both bit masks, pass through untouched.
     */
    public static final void renderScreenContentFrom(SentryDebuggerActivity activity, p_2 onAddBreadcrumb, a_2 onClearBreadcrumbs, p_2 onAddTag, l_2 onRemoveTag, a_2 onClearTags, l_2 onSendTestEvent, Composer composer, int i, int i2) {
        activity.renderScreenContent(onAddBreadcrumb, onClearBreadcrumbs, onAddTag, onRemoveTag, onClearTags, onSendTestEvent, composer, i, i2);
    }
}
