/*
 * Builds two typography sets once, in the static initializer, and hands them out through two
 * getters. The first is a k3_2 whose fifteen styles are the styles of an all-null k3_2, each
 * passed through v0_2.e with the brand font family supplied. The second is a BrandTypography of
 * fourteen v0_2 styles, each built from an explicit weight, size, line height and line-height
 * style. Nothing is computed at call time. Both getters return the same static objects, and class
 * initialization finishes the static block before any getter can run.
 */
package app.ui.theme;

import app.ui.font.BrandFontFamily;

import b3.h_2;

import c3.w_2;

import o0.k3_2;

import q2.v0_2;

import u2.a0_2;
import u2.k_2;

/**
 * Has only static members and is abstract, so it is used through the class and never instantiated
 * directly.
 */
public abstract class BrandDefaults {
    /**
     * Holds the k3_2 built from null slot arguments that the fifteen font-family copies start
     * from.
     */
    private static final k3_2 baseTypography;
    /**
     * Fifteen-slot set in which each v0_2.e call supplies only the font family; every other
     * argument is a zero or a null.
     */
    private static final k3_2 brandTypography;
    /**
     * Fourteen-slot set with explicit sizes, weights and line heights, in BrandTypography's
     * constructor order.
     */
    private static final BrandTypography typography;

    /**
     * Returns the one instance built in the static block; every caller shares the same object.
     */
    public static final k3_2 getBrandTypography() {
        return brandTypography;
    }

    /**
     * Same object on every call. BrandTypographyLocal does not read this set; it reads
     * getBrandTypography().
     */
    public static final BrandTypography getTypography() {
        return typography;
    }

    static {
        // All fifteen slot arguments are null, followed by 32767 and null; baseTypography and
        // every copy below derive from this one object.
        k3_2 base = new k3_2(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
        baseTypography = base;
        // Copies of the default styles with the brand font family applied
        v0_2 displayLarge = v0_2.e(base.d(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        // Apart from the base accessor, every v0_2.e call here has the same arguments: the font
        // family is the seventh argument and the same trailing int closes each call. A change to
        // the font argument has to be repeated on all fifteen lines.
        v0_2 displayMedium = v0_2.e(base.e(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 displaySmall = v0_2.e(base.f(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 headlineLarge = v0_2.e(base.g(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 headlineMedium = v0_2.e(base.h(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 headlineSmall = v0_2.e(base.i(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        // The title variables read m(), n() and o(), so the accessor letters do not follow the
        // order of the slots.
        v0_2 titleLarge = v0_2.e(base.m(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 titleMedium = v0_2.e(base.n(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 titleSmall = v0_2.e(base.o(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        // The body variables read a(), b() and c(), and the label variables read j(), k() and l().
        // When adding or moving a slot, match the accessor to the variable rather than to the
        // line's position.
        v0_2 bodyLarge = v0_2.e(base.a(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 bodyMedium = v0_2.e(base.b(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 bodySmall = v0_2.e(base.c(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 labelLarge = v0_2.e(base.j(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 labelMedium = v0_2.e(base.k(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        v0_2 labelSmall = v0_2.e(base.l(), 0L, 0L, null, null, null, BrandFontFamily.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        // The copies are passed as display, headline, title, body and label. All fifteen are v0_2,
        // so a swapped pair still compiles, and the order has to be kept matched to the accessors
        // read above by hand.
        brandTypography = new k3_2(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
        // Brand styles: font size, weight and line height per slot
        k_2 header1FontFamily = BrandFontFamily.getFontFamily();
        // header1 takes weight 900, size 32 and line height 54. Unlike the later integer slots, 54
        // is not 1.5 times the size (1.5 × 32 = 48).
        a0_2 header1Weight = new a0_2(900);
        // Integer sizes and line heights go through w_2.f with an int literal; fractional line
        // heights further down use w_2.d instead.
        long header1Size = w_2.f(32);
        long header1LineHeight = w_2.f(54);
        // Each slot builds its own h_2 from the same two values, so every one of the fourteen
        // slots gets the same line-height style.
        h_2 header1LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        // Size, weight, font family, line height and line-height style go to arguments 2, 3, 6, 18
        // and 21. Every other argument is a zero or a null, and 15597529 closes each of the
        // fourteen constructor calls.
        v0_2 header1 = new v0_2(0L, header1Size, header1Weight, null, null, header1FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, header1LineHeight, null, null, header1LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 header2FontFamily = BrandFontFamily.getFontFamily();
        a0_2 header2Weight = new a0_2(900);
        long header2Size = w_2.f(24);
        // From header2 on, every integer slot keeps its line height at 1.5 times its size: 24 to
        // 36, 18 to 27, 14 to 21 and 12 to 18.
        long header2LineHeight = w_2.f(36);
        h_2 header2LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 header2 = new v0_2(0L, header2Size, header2Weight, null, null, header2FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, header2LineHeight, null, null, header2LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 header3FontFamily = BrandFontFamily.getFontFamily();
        // header3 drops the weight to 700, with size 18 and line height 27.
        a0_2 header3Weight = new a0_2(700);
        long header3Size = w_2.f(18);
        long header3LineHeight = w_2.f(27);
        h_2 header3LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 header3 = new v0_2(0L, header3Size, header3Weight, null, null, header3FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, header3LineHeight, null, null, header3LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 subtitle1FontFamily = BrandFontFamily.getFontFamily();
        // subtitle1 and subtitle2 share size 14 and line height 21 and differ only in weight, 700
        // against 500.
        a0_2 subtitle1Weight = new a0_2(700);
        long subtitle1Size = w_2.f(14);
        long subtitle1LineHeight = w_2.f(21);
        h_2 subtitle1LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 subtitle1 = new v0_2(0L, subtitle1Size, subtitle1Weight, null, null, subtitle1FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, subtitle1LineHeight, null, null, subtitle1LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 subtitle2FontFamily = BrandFontFamily.getFontFamily();
        a0_2 subtitle2Weight = new a0_2(500);
        long subtitle2Size = w_2.f(14);
        long subtitle2LineHeight = w_2.f(21);
        h_2 subtitle2LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 subtitle2 = new v0_2(0L, subtitle2Size, subtitle2Weight, null, null, subtitle2FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, subtitle2LineHeight, null, null, subtitle2LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 body1FontFamily = BrandFontFamily.getFontFamily();
        // body1, mediumBody1 and boldBody1 all use size 14 and line height 21 and differ only in
        // weight: 450, 500 and 900.
        a0_2 body1Weight = new a0_2(450);
        long body1Size = w_2.f(14);
        long body1LineHeight = w_2.f(21);
        h_2 body1LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 body1 = new v0_2(0L, body1Size, body1Weight, null, null, body1FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, body1LineHeight, null, null, body1LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 mediumBody1FontFamily = BrandFontFamily.getFontFamily();
        a0_2 mediumBody1Weight = new a0_2(500);
        long mediumBody1Size = w_2.f(14);
        long mediumBody1LineHeight = w_2.f(21);
        h_2 mediumBody1LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 mediumBody1 = new v0_2(0L, mediumBody1Size, mediumBody1Weight, null, null, mediumBody1FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, mediumBody1LineHeight, null, null, mediumBody1LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 boldBody1FontFamily = BrandFontFamily.getFontFamily();
        a0_2 boldBody1Weight = new a0_2(900);
        long boldBody1Size = w_2.f(14);
        long boldBody1LineHeight = w_2.f(21);
        h_2 boldBody1LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 boldBody1 = new v0_2(0L, boldBody1Size, boldBody1Weight, null, null, boldBody1FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, boldBody1LineHeight, null, null, boldBody1LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 body2FontFamily = BrandFontFamily.getFontFamily();
        // body2 and boldBody2 are the 12/18 pair, with weights 450 and 900.
        a0_2 body2Weight = new a0_2(450);
        long body2Size = w_2.f(12);
        long body2LineHeight = w_2.f(18);
        h_2 body2LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 body2 = new v0_2(0L, body2Size, body2Weight, null, null, body2FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, body2LineHeight, null, null, body2LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 boldBody2FontFamily = BrandFontFamily.getFontFamily();
        a0_2 boldBody2Weight = new a0_2(900);
        long boldBody2Size = w_2.f(12);
        long boldBody2LineHeight = w_2.f(18);
        h_2 boldBody2LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 boldBody2 = new v0_2(0L, boldBody2Size, boldBody2Weight, null, null, boldBody2FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, boldBody2LineHeight, null, null, boldBody2LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 button1FontFamily = BrandFontFamily.getFontFamily();
        // button1 repeats mediumBody1's values exactly (500, 14, 21). It is still a separate
        // object, so editing one slot leaves the other unchanged.
        a0_2 button1Weight = new a0_2(500);
        long button1Size = w_2.f(14);
        long button1LineHeight = w_2.f(21);
        h_2 button1LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 button1 = new v0_2(0L, button1Size, button1Weight, null, null, button1FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, button1LineHeight, null, null, button1LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 button2FontFamily = BrandFontFamily.getFontFamily();
        // button2 uses weight 700 with size 12 and line height 18.
        a0_2 button2Weight = new a0_2(700);
        long button2Size = w_2.f(12);
        long button2LineHeight = w_2.f(18);
        h_2 button2LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 button2 = new v0_2(0L, button2Size, button2Weight, null, null, button2FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, button2LineHeight, null, null, button2LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 button3FontFamily = BrandFontFamily.getFontFamily();
        a0_2 button3Weight = new a0_2(700);
        // button3 and button4 need fractional line heights, so they call w_2.d with a double.
        // Their ratios are 12.5 / 10 = 1.25 and 8.5 / 7 ≈ 1.21, below the 1.5 of the other slots.
        long button3Size = w_2.f(10);
        long button3LineHeight = w_2.d(12.5d);
        h_2 button3LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        v0_2 button3 = new v0_2(0L, button3Size, button3Weight, null, null, button3FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, button3LineHeight, null, null, button3LineHeightStyle, 0, 0, null, 15597529, null);
        k_2 button4FontFamily = BrandFontFamily.getFontFamily();
        a0_2 button4Weight = new a0_2(900);
        // button4 is the smallest slot: size 7, weight 900 and line height 8.5.
        long button4Size = w_2.f(7);
        long button4LineHeight = w_2.d(8.5d);
        h_2 button4LineHeightStyle = new h_2(h_2.a_2.b.a(), h_2.d_2.b.b(), null);
        // The fourteen styles are passed positionally in BrandTypography's parameter order, with
        // button4 built inline as the last argument. All share type v0_2, so a misplaced argument
        // compiles without complaint.
        typography = new BrandTypography(header1, header2, header3, subtitle1, subtitle2, body1, mediumBody1, boldBody1, body2, boldBody2, button1, button2, button3, new v0_2(0L, button4Size, button4Weight, null, null, button4FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, button4LineHeight, null, null, button4LineHeightStyle, 0, 0, null, 15597529, null));
    }
}
