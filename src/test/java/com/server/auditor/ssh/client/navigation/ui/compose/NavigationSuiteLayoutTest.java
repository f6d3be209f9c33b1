package com.server.auditor.ssh.client.navigation.ui.compose;

import static org.junit.Assert.assertEquals;

import androidx.compose.material3.adaptive.Posture;
import androidx.compose.material3.adaptive.WindowAdaptiveInfo;
import androidx.compose.material3.adaptive.WindowSizeClass;
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.ui.unit.UnitsKt;

import java.util.List;

import org.junit.Test;

/** The home layout's pane count and side width (job 1: one or more panes by window size). */
public class NavigationSuiteLayoutTest {

    private static PaneScaffoldDirective layout(int widthDp, String suiteType, int[] sideWidthPx) {
        WindowAdaptiveInfo info = new WindowAdaptiveInfo(new WindowSizeClass(widthDp, 800), new Posture(false, List.of()));
        return NavigationSuiteLayoutKt.calculateLayout(info, q0.o_2.a.c(), suiteType, widthDp, UnitsKt.Density(2f, 1f),
                value -> sideWidthPx[0] = value);
    }

    @Test
    public void narrowWindowsShowOnePaneAndWiderOnesTwo() {
        int[] sideWidthPx = new int[1];
        assertEquals(1, layout(400, "NavigationRail", sideWidthPx).getMaxHorizontalPartitions());

        // A medium window splits in half: the side pane takes 350 dp of 700, 700 px at density 2.
        assertEquals(2, layout(700, "NavigationRail", sideWidthPx).getMaxHorizontalPartitions());
        assertEquals(700, sideWidthPx[0]);

        // With the bottom navigation bar the home stays one pane, whatever the width.
        assertEquals(1, layout(1000, "NavigationBar", sideWidthPx).getMaxHorizontalPartitions());
    }
}
