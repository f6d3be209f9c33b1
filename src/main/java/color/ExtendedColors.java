/*
 * Holds one theme's 32 color values as longs that are set once through a constructor and read
 * through getters for part of them. equals, hashCode and toString each walk all 32 fields in
 * declaration order, using s1_2.o, s1_2.u and s1_2.v per field, so the three must be kept in step
 * with the field list. The public constructor takes an extra k_2 argument and forwards the 32
 * values unchanged to the private one. Field names and order match the light and dark sets in
 * ColorPalette.
 */
package color;

import p1.s1_2;

import tt.k_2;

/** Brand color set of one theme, compared, hashed and printed field by field. */
public final class ExtendedColors {
    /**
     * All fields are final and set only by the private constructor. None of the methods here
     * assigns them, so an instance keeps its values for its whole life.
     */
    private final long hierarchyForeground;
    private final long hierarchyBackground;
    private final long hierarchyCardA;
    private final long hierarchyCardB;
    private final long hierarchyCardC;
    /**
     * grey2, grey4 and grey6 have no getter here; they still take part in equals, hashCode and
     * toString.
     */
    private final long grey1;
    private final long grey2;
    private final long grey3;
    private final long grey4;
    private final long grey5;
    private final long grey6;
    private final long grey7;
    private final long greyTransparent;
    private final long mainText;
    private final long secondaryText;
    private final long brandAccent;
    private final long brandAccentTransparent;
    private final long marketingGradientStart;
    private final long marketingGradientEnd;
    private final long regular;
    private final long white;
    private final long destructive;
    private final long fabContainer;
    private final long hoverAccent;
    private final long hoverRegular;
    private final long hoverBasic;
    private final long hoverLight;
    private final long hoverText;
    private final long gradientFillStart;
    private final long gradientFillEnd;
    private final long gradientOutlineStart;
    private final long gradientOutlineEnd;

    /**
     * Each getter returns its field as stored, with no conversion or theme choice.
     */
    public final long getDestructive() {
        return this.destructive;
    }

    public final long getFabContainer() {
        return this.fabContainer;
    }

    public final long getGrey1() {
        return this.grey1;
    }

    public final long getGrey3() {
        return this.grey3;
    }

    public final long getGrey5() {
        return this.grey5;
    }

    /**
     * equals returns true at once for the same instance, and the instanceof check rejects null and
     * any other type before the cast. It then compares the 32 fields pair by pair with s1_2.o in
     * declaration order and returns false at the first pair that s1_2.o rejects. For example, a
     * mismatch in hierarchyForeground ends the check without looking at any later field.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtendedColors)) {
            return false;
        }
        ExtendedColors that = (ExtendedColors) other;
        if (!s1_2.o(this.hierarchyForeground, that.hierarchyForeground)) {
            return false;
        }
        if (!s1_2.o(this.hierarchyBackground, that.hierarchyBackground)) {
            return false;
        }
        if (!s1_2.o(this.hierarchyCardA, that.hierarchyCardA)) {
            return false;
        }
        if (!s1_2.o(this.hierarchyCardB, that.hierarchyCardB)) {
            return false;
        }
        if (!s1_2.o(this.hierarchyCardC, that.hierarchyCardC)) {
            return false;
        }
        if (!s1_2.o(this.grey1, that.grey1)) {
            return false;
        }
        if (!s1_2.o(this.grey2, that.grey2)) {
            return false;
        }
        if (!s1_2.o(this.grey3, that.grey3)) {
            return false;
        }
        if (!s1_2.o(this.grey4, that.grey4)) {
            return false;
        }
        if (!s1_2.o(this.grey5, that.grey5)) {
            return false;
        }
        if (!s1_2.o(this.grey6, that.grey6)) {
            return false;
        }
        if (!s1_2.o(this.grey7, that.grey7)) {
            return false;
        }
        if (!s1_2.o(this.greyTransparent, that.greyTransparent)) {
            return false;
        }
        if (!s1_2.o(this.mainText, that.mainText)) {
            return false;
        }
        if (!s1_2.o(this.secondaryText, that.secondaryText)) {
            return false;
        }
        if (!s1_2.o(this.brandAccent, that.brandAccent)) {
            return false;
        }
        if (!s1_2.o(this.brandAccentTransparent, that.brandAccentTransparent)) {
            return false;
        }
        if (!s1_2.o(this.marketingGradientStart, that.marketingGradientStart)) {
            return false;
        }
        if (!s1_2.o(this.marketingGradientEnd, that.marketingGradientEnd)) {
            return false;
        }
        if (!s1_2.o(this.regular, that.regular)) {
            return false;
        }
        if (!s1_2.o(this.white, that.white)) {
            return false;
        }
        if (!s1_2.o(this.destructive, that.destructive)) {
            return false;
        }
        if (!s1_2.o(this.fabContainer, that.fabContainer)) {
            return false;
        }
        if (!s1_2.o(this.hoverAccent, that.hoverAccent)) {
            return false;
        }
        if (!s1_2.o(this.hoverRegular, that.hoverRegular)) {
            return false;
        }
        if (!s1_2.o(this.hoverBasic, that.hoverBasic)) {
            return false;
        }
        if (!s1_2.o(this.hoverLight, that.hoverLight)) {
            return false;
        }
        if (!s1_2.o(this.hoverText, that.hoverText)) {
            return false;
        }
        if (!s1_2.o(this.gradientFillStart, that.gradientFillStart)) {
            return false;
        }
        if (!s1_2.o(this.gradientFillEnd, that.gradientFillEnd)) {
            return false;
        }
        if (!s1_2.o(this.gradientOutlineStart, that.gradientOutlineStart)) {
            return false;
        }
        // The last pair decides the result directly: when s1_2.o accepts gradientOutlineEnd, every
        // earlier pair has already matched, so the method returns true.
        if (s1_2.o(this.gradientOutlineEnd, that.gradientOutlineEnd)) {
            return true;
        }
        return false;
    }

    public final long getGrey7() {
        return this.grey7;
    }

    public final long getGreyTransparent() {
        return this.greyTransparent;
    }

    public final long getHierarchyBackground() {
        return this.hierarchyBackground;
    }

    /**
     * hashCode folds the fields in the same order as equals. Starting from s1_2.u of
     * hierarchyForeground, each step multiplies the running int by 31 and adds s1_2.u of the next
     * field. With two fields a and b this gives u(a) * 31 + u(b); with all 32, the first term ends
     * up multiplied by 31 to the 31st power, and int overflow wraps silently instead of throwing.
     * A field added to equals needs the same place here.
     */
    @Override
    public int hashCode() {
        return ((((((((((((((((((((((((((((((s1_2.u(this.hierarchyForeground) * 31
                + s1_2.u(this.hierarchyBackground)) * 31 + s1_2.u(this.hierarchyCardA)) * 31
                + s1_2.u(this.hierarchyCardB)) * 31 + s1_2.u(this.hierarchyCardC)) * 31 + s1_2.u(this.grey1)) * 31
                + s1_2.u(this.grey2)) * 31 + s1_2.u(this.grey3)) * 31 + s1_2.u(this.grey4)) * 31
                + s1_2.u(this.grey5)) * 31 + s1_2.u(this.grey6)) * 31 + s1_2.u(this.grey7)) * 31
                + s1_2.u(this.greyTransparent)) * 31 + s1_2.u(this.mainText)) * 31 + s1_2.u(this.secondaryText)) * 31
                + s1_2.u(this.brandAccent)) * 31 + s1_2.u(this.brandAccentTransparent)) * 31
                + s1_2.u(this.marketingGradientStart)) * 31 + s1_2.u(this.marketingGradientEnd)) * 31
                + s1_2.u(this.regular)) * 31 + s1_2.u(this.white)) * 31 + s1_2.u(this.destructive)) * 31
                + s1_2.u(this.fabContainer)) * 31 + s1_2.u(this.hoverAccent)) * 31 + s1_2.u(this.hoverRegular)) * 31
                + s1_2.u(this.hoverBasic)) * 31 + s1_2.u(this.hoverLight)) * 31 + s1_2.u(this.hoverText)) * 31
                + s1_2.u(this.gradientFillStart)) * 31 + s1_2.u(this.gradientFillEnd)) * 31
                + s1_2.u(this.gradientOutlineStart)) * 31 + s1_2.u(this.gradientOutlineEnd);
    }

    public final long getHierarchyCardB() {
        return this.hierarchyCardB;
    }

    public final long getHierarchyCardC() {
        return this.hierarchyCardC;
    }

    public final long getHierarchyForeground() {
        return this.hierarchyForeground;
    }

    public final long getHoverLight() {
        return this.hoverLight;
    }

    public final long getMainText() {
        return this.mainText;
    }

    public final long getSecondaryText() {
        return this.secondaryText;
    }

    public final long getBrandAccent() {
        return this.brandAccent;
    }

    public final long getWhite() {
        return this.white;
    }

    /**
     * Prints every field through s1_2.v in declaration order. The class name in the prefix and the
     * labels for brandAccent and brandAccentTransparent differ from the names in this class, so
     * searches of the output must use the printed labels.
     */
    public String toString() {
        return "TermiusBrandColors(hierarchyForeground=" + s1_2.v(this.hierarchyForeground) + ", hierarchyBackground=" + s1_2.v(this.hierarchyBackground) + ", hierarchyCardA=" + s1_2.v(this.hierarchyCardA) + ", hierarchyCardB=" + s1_2.v(this.hierarchyCardB) + ", hierarchyCardC=" + s1_2.v(this.hierarchyCardC) + ", grey1=" + s1_2.v(this.grey1) + ", grey2=" + s1_2.v(this.grey2) + ", grey3=" + s1_2.v(this.grey3) + ", grey4=" + s1_2.v(this.grey4) + ", grey5=" + s1_2.v(this.grey5) + ", grey6=" + s1_2.v(this.grey6) + ", grey7=" + s1_2.v(this.grey7) + ", greyTransparent=" + s1_2.v(this.greyTransparent) + ", mainText=" + s1_2.v(this.mainText) + ", secondaryText=" + s1_2.v(this.secondaryText) + ", termiusAccent=" + s1_2.v(this.brandAccent) + ", termiusAccentTransparent=" + s1_2.v(this.brandAccentTransparent) + ", marketingGradientStart=" + s1_2.v(this.marketingGradientStart) + ", marketingGradientEnd=" + s1_2.v(this.marketingGradientEnd) + ", regular=" + s1_2.v(this.regular) + ", white=" + s1_2.v(this.white) + ", destructive=" + s1_2.v(this.destructive) + ", fabContainer=" + s1_2.v(this.fabContainer) + ", hoverAccent=" + s1_2.v(this.hoverAccent) + ", hoverRegular=" + s1_2.v(this.hoverRegular) + ", hoverBasic=" + s1_2.v(this.hoverBasic) + ", hoverLight=" + s1_2.v(this.hoverLight) + ", hoverText=" + s1_2.v(this.hoverText) + ", gradientFillStart=" + s1_2.v(this.gradientFillStart) + ", gradientFillEnd=" + s1_2.v(this.gradientFillEnd) + ", gradientOutlineStart=" + s1_2.v(this.gradientOutlineStart) + ", gradientOutlineEnd=" + s1_2.v(this.gradientOutlineEnd) + ")";
    }

    /**
     * Stores each argument unchanged, with no checks, in the field of the same name. Every
     * parameter is a long, so two swapped arguments still compile and give the wrong colors
     * without any error.
     */
    private ExtendedColors(long hierarchyForeground, long hierarchyBackground, long hierarchyCardA, long hierarchyCardB, long hierarchyCardC, long grey1, long grey2, long grey3, long grey4, long grey5, long grey6, long grey7, long greyTransparent, long mainText, long secondaryText, long brandAccent, long brandAccentTransparent, long marketingGradientStart, long marketingGradientEnd, long regular, long white, long destructive, long fabContainer, long hoverAccent, long hoverRegular, long hoverBasic, long hoverLight, long hoverText, long gradientFillStart, long gradientFillEnd, long gradientOutlineStart, long gradientOutlineEnd) {
        this.hierarchyForeground = hierarchyForeground;
        this.hierarchyBackground = hierarchyBackground;
        this.hierarchyCardA = hierarchyCardA;
        this.hierarchyCardB = hierarchyCardB;
        this.hierarchyCardC = hierarchyCardC;
        this.grey1 = grey1;
        this.grey2 = grey2;
        this.grey3 = grey3;
        this.grey4 = grey4;
        this.grey5 = grey5;
        this.grey6 = grey6;
        this.grey7 = grey7;
        this.greyTransparent = greyTransparent;
        this.mainText = mainText;
        this.secondaryText = secondaryText;
        this.brandAccent = brandAccent;
        this.brandAccentTransparent = brandAccentTransparent;
        this.marketingGradientStart = marketingGradientStart;
        this.marketingGradientEnd = marketingGradientEnd;
        this.regular = regular;
        this.white = white;
        this.destructive = destructive;
        this.fabContainer = fabContainer;
        this.hoverAccent = hoverAccent;
        this.hoverRegular = hoverRegular;
        this.hoverBasic = hoverBasic;
        this.hoverLight = hoverLight;
        this.hoverText = hoverText;
        this.gradientFillStart = gradientFillStart;
        this.gradientFillEnd = gradientFillEnd;
        this.gradientOutlineStart = gradientOutlineStart;
        this.gradientOutlineEnd = gradientOutlineEnd;
    }

    // Public entry point; the trailing marker parameter is ignored.
    public ExtendedColors(long hierarchyForeground, long hierarchyBackground, long hierarchyCardA, long hierarchyCardB, long hierarchyCardC, long grey1, long grey2, long grey3, long grey4, long grey5, long grey6, long grey7, long greyTransparent, long mainText, long secondaryText, long brandAccent, long brandAccentTransparent, long marketingGradientStart, long marketingGradientEnd, long regular, long white, long destructive, long fabContainer, long hoverAccent, long hoverRegular, long hoverBasic, long hoverLight, long hoverText, long gradientFillStart, long gradientFillEnd, long gradientOutlineStart, long gradientOutlineEnd, k_2 marker) {
        // Forwards the 32 values in the same order to the private constructor and drops marker.
        // Being the one public constructor, it is how code outside this class builds an instance.
        this(hierarchyForeground, hierarchyBackground, hierarchyCardA, hierarchyCardB, hierarchyCardC, grey1, grey2, grey3, grey4, grey5, grey6, grey7, greyTransparent, mainText, secondaryText, brandAccent, brandAccentTransparent, marketingGradientStart, marketingGradientEnd, regular, white, destructive, fabContainer, hoverAccent, hoverRegular, hoverBasic, hoverLight, hoverText, gradientFillStart, gradientFillEnd, gradientOutlineStart, gradientOutlineEnd);
    }
}
