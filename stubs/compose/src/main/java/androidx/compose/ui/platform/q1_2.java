// Stand-in: Compose's composition locals (androidx.compose.ui.platform.CompositionLocalsKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.ui.platform;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class q1_2 {
    private q1_2() {
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal f() {
        return androidx.compose.ui.platform.CompositionLocalsKt.f();
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal g() {
        return androidx.compose.ui.platform.CompositionLocalsKt.g();
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal p() {
        return androidx.compose.ui.platform.CompositionLocalsKt.p();
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal e() {
        return androidx.compose.ui.platform.CompositionLocalsKt.e();
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal l() {
        return androidx.compose.ui.platform.CompositionLocalsKt.l();
    }
}
