// Stand-in: Material3's RippleConfiguration (androidx.compose.material3.RippleConfiguration) under the shortened name
// that the app's compiled Java uses, with its compiled constructor (the colour as a long, the alphas, a marker).
package o0;

public class m2_2 extends androidx.compose.material3.RippleConfiguration {
    public m2_2(long color, androidx.compose.material.ripple.RippleAlpha rippleAlpha, Object marker) {
        super(color, rippleAlpha);
    }
}
