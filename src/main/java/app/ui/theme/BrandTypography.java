/*
 * Holds fourteen named v0_2 text styles as an unchangeable value and exposes them in two ways.
 * Plain getters return the stored v0_2 for ten slots. Role getters turn a slot into a
 * text.TextStyle by merging it onto a fixed UNSET style. The constructor passes every argument to
 * t_2.f under its own name before storing it, and equals, hashCode and toString all walk the
 * fourteen fields in one fixed order.
 */
package app.ui.theme;

import q2.v0_2;

import tt.t_2;

/**
 * The class is final and all its fields are final, so an instance cannot change after
 * construction.
 */
public final class BrandTypography {
    private final v0_2 header1;
    private final v0_2 header2;
    private final v0_2 header3;
    private final v0_2 subtitle1;
    private final v0_2 subtitle2;
    private final v0_2 body1;
    private final v0_2 mediumBody1;
    private final v0_2 boldBody1;
    private final v0_2 body2;
    private final v0_2 boldBody2;
    private final v0_2 button1;
    private final v0_2 button2;
    private final v0_2 button3;
    private final v0_2 button4;

    /**
     * Every parameter is a v0_2, and BrandDefaults and BrandTypographyLocal pass arguments by
     * position. Reordering the parameters silently reassigns styles at those call sites without a
     * compile error.
     */
    public BrandTypography(v0_2 header1,
                           v0_2 header2,
                           v0_2 header3,
                           v0_2 subtitle1,
                           v0_2 subtitle2,
                           v0_2 body1,
                           v0_2 mediumBody1,
                           v0_2 boldBody1,
                           v0_2 body2, v0_2 boldBody2,
                           v0_2 button1,
                           v0_2 button2,
                           v0_2 button3,
                           v0_2 button4) {
        // Each argument goes to t_2.f with its parameter name as a string before any field is set.
        // Keep each string matched to the parameter if one is renamed.
        t_2.f(header1, "header1");
        t_2.f(header2, "header2");
        t_2.f(header3, "header3");
        t_2.f(subtitle1, "subtitle1");
        t_2.f(subtitle2, "subtitle2");
        t_2.f(body1, "body1");
        t_2.f(mediumBody1, "mediumBody1");
        t_2.f(boldBody1, "boldBody1");
        t_2.f(body2, "body2");
        t_2.f(boldBody2, "boldBody2");
        t_2.f(button1, "button1");
        t_2.f(button2, "button2");
        t_2.f(button3, "button3");
        t_2.f(button4, "button4");
        this.header1 = header1;
        this.header2 = header2;
        this.header3 = header3;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.body1 = body1;
        this.mediumBody1 = mediumBody1;
        this.boldBody1 = boldBody1;
        this.body2 = body2;
        this.boldBody2 = boldBody2;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
    }

    /**
     * Plain getters exist for ten slots; subtitle2, button2, button3 and button4 have none here.
     */
    public final v0_2 getHeader1() {
        return this.header1;
    }

    public final v0_2 getHeader2() {
        return this.header2;
    }

    public final v0_2 getHeader3() {
        return this.header3;
    }

    public final v0_2 getSubtitle1() {
        return this.subtitle1;
    }

    public final v0_2 getMediumBody1() {
        return this.mediumBody1;
    }

    public final v0_2 getBody1() {
        return this.body1;
    }

    public final v0_2 getBoldBody1() {
        return this.boldBody1;
    }

    public final v0_2 getBody2() {
        return this.body2;
    }

    public final v0_2 getBoldBody2() {
        return this.boldBody2;
    }

    public final v0_2 getButton1() {
        return this.button1;
    }

    // Role getters read by the screens. They give each brand style as the text.TextStyle class, which
    // fits every TextStyle name the screens hold it under.
    private static final text.TextStyle UNSET = new text.TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null,
            null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 0xFFFFFF, null);

    /**
     * Casts UNSET.merge(style) to text.TextStyle. The merge runs again on each role-getter call,
     * and nothing is cached.
     */
    private static text.TextStyle role(v0_2 style) {
        return (text.TextStyle) UNSET.merge(style);
    }

    /**
     * getTitle and getTitleStyle both read header3, so the two names always give the same style.
     */
    public final text.TextStyle getTitle() {
        return role(header3);
    }

    public final text.TextStyle getTitleStyle() {
        return role(header3);
    }

    public final text.TextStyle getSubtitle() {
        return role(subtitle1);
    }

    /**
     * getBody and getBodyStyle both read body1.
     */
    public final text.TextStyle getBody() {
        return role(body1);
    }

    public final text.TextStyle getBodyStyle() {
        return role(body1);
    }

    /**
     * The caption role reads body2, the 12-size slot in BrandDefaults.
     */
    public final text.TextStyle getCaption() {
        return role(body2);
    }

    /**
     * The button role reads button1, not button2, button3 or button4.
     */
    public final text.TextStyle getButton() {
        return role(button1);
    }

    /**
     * Compares the fourteen fields in declaration order with t_2.b and stops at the first
     * mismatch. Because of the instanceof test, a null argument returns false.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BrandTypography)) {
            return false;
        }
        BrandTypography other = (BrandTypography) object;
        if (!t_2.b(this.header1, other.header1)) {
            return false;
        }
        if (!t_2.b(this.header2, other.header2)) {
            return false;
        }
        if (!t_2.b(this.header3, other.header3)) {
            return false;
        }
        if (!t_2.b(this.subtitle1, other.subtitle1)) {
            return false;
        }
        if (!t_2.b(this.subtitle2, other.subtitle2)) {
            return false;
        }
        if (!t_2.b(this.body1, other.body1)) {
            return false;
        }
        if (!t_2.b(this.mediumBody1, other.mediumBody1)) {
            return false;
        }
        if (!t_2.b(this.boldBody1, other.boldBody1)) {
            return false;
        }
        if (!t_2.b(this.body2, other.body2)) {
            return false;
        }
        if (!t_2.b(this.boldBody2, other.boldBody2)) {
            return false;
        }
        if (!t_2.b(this.button1, other.button1)) {
            return false;
        }
        if (!t_2.b(this.button2, other.button2)) {
            return false;
        }
        if (!t_2.b(this.button3, other.button3)) {
            return false;
        }
        if (!t_2.b(this.button4, other.button4)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals' order as hash = hash × 31 + next, so two fields with hashes
        // 1 and 2 give 1 × 31 + 2 = 33. int overflow wraps, and hashCode is called on each field
        // directly. A new field must be added here and in equals.
        return (((((((((((((((((((((((((this.header1.hashCode() * 31) + this.header2.hashCode()) * 31) + this.header3.hashCode()) * 31) + this.subtitle1.hashCode()) * 31) + this.subtitle2.hashCode()) * 31) + this.body1.hashCode()) * 31) + this.mediumBody1.hashCode()) * 31) + this.boldBody1.hashCode()) * 31) + this.body2.hashCode()) * 31) + this.boldBody2.hashCode()) * 31) + this.button1.hashCode()) * 31) + this.button2.hashCode()) * 31) + this.button3.hashCode()) * 31) + this.button4.hashCode();
    }

    @Override
    public String toString() {
        // Copies the fields to locals and concatenates all fourteen name=value pairs. The leading
        // label is a fixed literal, so renaming the class leaves it unchanged.
        v0_2 header1 = this.header1;
        v0_2 header2 = this.header2;
        v0_2 header3 = this.header3;
        v0_2 subtitle1 = this.subtitle1;
        v0_2 subtitle2 = this.subtitle2;
        v0_2 body1 = this.body1;
        v0_2 mediumBody1 = this.mediumBody1;
        v0_2 boldBody1 = this.boldBody1;
        v0_2 body2 = this.body2;
        v0_2 boldBody2 = this.boldBody2;
        v0_2 button1 = this.button1;
        v0_2 button2 = this.button2;
        v0_2 button3 = this.button3;
        return "TermiusBrandTypography(header1=" + header1 + ", header2=" + header2 + ", header3=" + header3 + ", subtitle1=" + subtitle1 + ", subtitle2=" + subtitle2 + ", body1=" + body1 + ", mediumBody1=" + mediumBody1 + ", boldBody1=" + boldBody1 + ", body2=" + body2 + ", boldBody2=" + boldBody2 + ", button1=" + button1 + ", button2=" + button2 + ", button3=" + button3 + ", button4=" + this.button4 + ")";
    }
}
