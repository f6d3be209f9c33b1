/*
 * Immutable value pair recording whether the device is a tablet and whether it has a hardware
 * keyboard. Equality, hashing and toString are each built from both flags.
 */
package app.welcome.compose;

public final class WelcomeFlowMetrics {
    private final boolean hasHardwareKeyboard;
    private final boolean isTablet;

    /**
     * Parameters come in the order isTablet then hasHardwareKeyboard, the reverse of the field
     * declarations.
     */
    public WelcomeFlowMetrics(boolean isTablet, boolean hasHardwareKeyboard) {
        this.isTablet = isTablet;
        this.hasHardwareKeyboard = hasHardwareKeyboard;
    }

    public final boolean getHasHardwareKeyboard() {
        return this.hasHardwareKeyboard;
    }

    public final boolean isTablet() {
        return this.isTablet;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelcomeFlowMetrics)) {
            return false;
        }
        WelcomeFlowMetrics welcomeFlowMetrics = (WelcomeFlowMetrics) other;
        // Two instances are equal only when both flags match.
        if (this.isTablet != welcomeFlowMetrics.isTablet) {
            return false;
        }
        return this.hasHardwareKeyboard == welcomeFlowMetrics.hasHardwareKeyboard;
    }

    @Override
    public int hashCode() {
        // Worked with Boolean.hashCode (1231 for true, 1237 for false): a tablet with no keyboard
        // gives 1231 * 31 + 1237 = 39398.
        return (Boolean.hashCode(this.isTablet) * 31) + Boolean.hashCode(this.hasHardwareKeyboard);
    }

    @Override
    public String toString() {
        return "WelcomeFlowMetrics(isTablet=" + this.isTablet + ", hasHardwareKeyboard=" + this.hasHardwareKeyboard + ")";
    }
}
