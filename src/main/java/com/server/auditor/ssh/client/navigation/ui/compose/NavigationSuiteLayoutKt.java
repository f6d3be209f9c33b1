/*
 * Works out a side-pane layout from window adaptive info. It picks a pane mode of 1, 2 or 3 and a
 * side width, always with a zero gap, then builds a q0.k0_2 from them together with the navigation
 * items chosen for the item set. The side width starts at MaxSideWidth and is replaced only when
 * all three hold: the suite type does not match, the window class is not m7.c_2.c, and half the
 * window reaches MinSideWidth. When an x_2 state is given, it receives the side width converted
 * through the density and truncated to an int.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import p0.e_2;

import q0.k0_2;
import q0.x_2;

public abstract class NavigationSuiteLayoutKt {
    /**
     * Lower bound of 250 for the side width, and the size that half the window must reach before
     * two or three panes are used.
     */
    private static final float MinSideWidth = c3.h_2.k(250);
    /**
     * Upper bound of 420; it is also the starting side width and the cap on the hinge-derived
     * amount.
     */
    private static final float MaxSideWidth = c3.h_2.k(420);

    public static final k0_2 calculateLayout(p0.f_2 windowAdaptiveInfo, int itemSet, String navigationSuiteType,
            float windowWidth, c3.d_2 density, x_2 sideWidthPxState) {
        Intrinsics.checkNotNullParameter(windowAdaptiveInfo, "windowAdaptiveInfo");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(density, "density");
        float sideWidth = MaxSideWidth;
        float widthWithoutMaxSide = c3.h_2.k(windowWidth - sideWidth);
        // A match keeps pane mode 1 and the full MaxSideWidth, skipping every window-class check.
        boolean matchesSuiteType = t0.k_2.h(navigationSuiteType, t0.k_2.b.a());
        int paneMode = 1;
        float gap;
        if (matchesSuiteType) {
            gap = c3.h_2.k(0);
        } else if (!Intrinsics.areEqual(windowAdaptiveInfo.b().b(), m7.c_2.c)) {
            float halfWidth = halve(windowWidth);
            float minSideWidth = MinSideWidth;
            // Example: a 480 window halves to 240, which is below 250, so the layout stays in mode
            // 1 with width 420.
            if (c3.h_2.j(halfWidth, minSideWidth) >= 0) {
                boolean isMediumWidth = Intrinsics.areEqual(windowAdaptiveInfo.b().b(), m7.c_2.d);
                Object separatingHinge = null;
                paneMode = 2;
                if (isMediumWidth) {
                    gap = c3.h_2.k(0);
                    // Takes the first hinge whose d() is true; any later ones are ignored.
                    Iterator iterator = windowAdaptiveInfo.a().a().iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (((p0.c_2) candidate).d()) {
                            separatingHinge = candidate;
                            break;
                        }
                    }
                    p0.c_2 hinge = (p0.c_2) separatingHinge;
                    // A separating hinge limits the side pane, otherwise it takes at least half the window
                    if (hinge != null) {
                        // Example: a 900 window and a converted hinge value of 300 give 900 - 300
                        // = 600; the min caps that value at 420, so the width never falls below
                        // the window minus 420.
                        sideWidth = c3.h_2.k(windowWidth - c3.h_2.k(Math.min(density.n1(hinge.a().i()), MaxSideWidth)));
                    } else {
                        // Example: a 1000 window gives max(max(250, 500), 1000 - 420 = 580) = 580,
                        // while a 600 window gives max(300, 180) = 300.
                        sideWidth = c3.h_2.k(Math.max(c3.h_2.k(Math.max(MinSideWidth, halve(windowWidth))), widthWithoutMaxSide));
                    }
                } else if (Intrinsics.areEqual(windowAdaptiveInfo.b().b(), m7.c_2.e)) {
                    gap = c3.h_2.k(0);
                    Iterator iterator = windowAdaptiveInfo.a().a().iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (((p0.c_2) candidate).d()) {
                            separatingHinge = candidate;
                            break;
                        }
                    }
                    p0.c_2 hinge = (p0.c_2) separatingHinge;
                    if (hinge != null) {
                        sideWidth = c3.h_2.k(windowWidth - c3.h_2.k(Math.min(density.n1(hinge.a().i()), MaxSideWidth)));
                    } else {
                        sideWidth = c3.h_2.k(Math.max(c3.h_2.k(Math.max(MinSideWidth, halve(windowWidth))), widthWithoutMaxSide));
                    }
                } else {
                    gap = c3.h_2.k(0);
                    // Any other window class gets the no-hinge width and pane mode 3.
                    sideWidth = c3.h_2.k(Math.max(c3.h_2.k(Math.max(minSideWidth, halve(windowWidth))), widthWithoutMaxSide));
                    paneMode = 3;
                }
            } else {
                gap = c3.h_2.k(0);
            }
        } else {
            gap = c3.h_2.k(0);
        }
        if (sideWidthPxState != null) {
            sideWidthPxState.H((int) density.A1(sideWidth));
        }
        // Every branch leaves gap at zero, so only paneMode, sideWidth and the items vary between
        // cases.
        return new k0_2(paneMode, gap, 1, c3.h_2.k(0), sideWidth, navigationItems(windowAdaptiveInfo.a(), itemSet), null);
    }

    /**
     * Default-argument entry: mask bit 0x2 replaces itemSet with q0.o_2.a.d(), and bit 0x20
     * replaces the state with null.
     */
    public static k0_2 calculateLayout$default(p0.f_2 windowAdaptiveInfo, int itemSet, String navigationSuiteType,
            float windowWidth, c3.d_2 density, x_2 sideWidthPxState, int mask, Object marker) {
        return calculateLayout(windowAdaptiveInfo, (mask & 2) != 0 ? q0.o_2.a.d() : itemSet, navigationSuiteType,
                windowWidth, density, (mask & 0x20) != 0 ? null : sideWidthPxState);
    }

    /**
     * Compares itemSet against the three companion values in order and returns the e_2 list of the
     * first match for the posture; a value matching none of them yields an empty list.
     */
    private static final List navigationItems(p0.d_2 posture, int itemSet) {
        q0.o_2.a_2 companion = q0.o_2.a;
        if (q0.o_2.f(itemSet, companion.c())) {
            return e_2.c(posture);
        }
        if (q0.o_2.f(itemSet, companion.b())) {
            return e_2.b(posture);
        }
        if (q0.o_2.f(itemSet, companion.a())) {
            return e_2.a(posture);
        }
        return CollectionsKt.emptyList();
    }

    private static final float halve(float value) {
        return c3.h_2.k(value / 2);
    }
}
