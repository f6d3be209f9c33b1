package device

import androidx.compose.material3.adaptive.WindowAdaptiveInfo

/** Picks the device type from the window: a window at least 600dp wide and 480dp tall is a tablet. */
object DeviceTypeCalculator {
    fun calculate(info: WindowAdaptiveInfo): DeviceType {
        val size = info.windowSizeClass
        return if (size.isWidthAtLeastBreakpoint(600) && size.isHeightAtLeastBreakpoint(480)) DeviceType.Tablet else DeviceType.Phone
    }
}
