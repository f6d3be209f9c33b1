/*
 * Groups one theme's 32 color tokens and exposes them both by token and by role. Each role
 * property is a computed getter that rereads its token, so a role never stores a value of its own.
 * The primary constructor takes Compose Colors in its own order, with primaryContainer first and
 * stroke1 to stroke4 last, and this order is not BrandColors' field order, so positional callers
 * must follow it. The secondary constructor takes the same tokens as packed longs, such as
 * BrandColors' getters return, not as 0xAARRGGBB literals. It wraps each one with
 * Color(x.toULong()), which keeps all 64 bits even when the long is negative. Its trailing marker
 * keeps its JVM signature apart from the primary constructor, whose Color parameters also compile
 * to longs.
 */
package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * The app's colors beyond the Material scheme, one set per theme (see app.theme.AppTheme). Screens
 * read them by role: the role properties after the tokens name the token each role uses. Compiled
 * Java reads them through the getter names given with @get:JvmName.
 */
class ExtendedColors(
    @get:JvmName("getPrimaryContainer") val primaryContainer: Color,
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getBackgroundVariant1") val backgroundVariant1: Color,
    @get:JvmName("getBackgroundVariant2") val backgroundVariant2: Color,
    @get:JvmName("getBackgroundVariant3") val backgroundVariant3: Color,
    @get:JvmName("getNeutral1") val neutral1: Color,
    @get:JvmName("getNeutral2") val neutral2: Color,
    @get:JvmName("getNeutral3") val neutral3: Color,
    @get:JvmName("getNeutral4") val neutral4: Color,
    @get:JvmName("getNeutral5") val neutral5: Color,
    @get:JvmName("getNeutral6") val neutral6: Color,
    @get:JvmName("getNeutral7") val neutral7: Color,
    @get:JvmName("getOutline") val outline: Color,
    @get:JvmName("getOnSecondaryContainer") val onSecondaryContainer: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getPrimary") val primary: Color,
    @get:JvmName("getSecondaryContainer") val secondaryContainer: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextTertiary") val textTertiary: Color,
    @get:JvmName("getOnPrimary") val onPrimary: Color,
    @get:JvmName("getError") val error: Color,
    @get:JvmName("getErrorContainer") val errorContainer: Color,
    @get:JvmName("getAccentVariant1") val accentVariant1: Color,
    @get:JvmName("getOnPrimaryContainer") val onPrimaryContainer: Color,
    @get:JvmName("getAccentVariant2") val accentVariant2: Color,
    @get:JvmName("getAccentVariant3") val accentVariant3: Color,
    @get:JvmName("getAccentVariant4") val accentVariant4: Color,
    @get:JvmName("getStroke1") val stroke1: Color,
    @get:JvmName("getStroke2") val stroke2: Color,
    @get:JvmName("getStroke3") val stroke3: Color,
    @get:JvmName("getStroke4") val stroke4: Color,
) {
    /** For compiled Java: the 32 colors as packed longs, then a marker argument that is not used. */
    constructor(
        primaryContainer: Long,
        background: Long,
        backgroundVariant1: Long,
        backgroundVariant2: Long,
        backgroundVariant3: Long,
        neutral1: Long,
        neutral2: Long,
        neutral3: Long,
        neutral4: Long,
        neutral5: Long,
        neutral6: Long,
        neutral7: Long,
        outline: Long,
        onSecondaryContainer: Long,
        accent: Long,
        primary: Long,
        secondaryContainer: Long,
        textSecondary: Long,
        textPrimary: Long,
        textTertiary: Long,
        onPrimary: Long,
        error: Long,
        errorContainer: Long,
        accentVariant1: Long,
        onPrimaryContainer: Long,
        accentVariant2: Long,
        accentVariant3: Long,
        accentVariant4: Long,
        stroke1: Long,
        stroke2: Long,
        stroke3: Long,
        stroke4: Long,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        Color(primaryContainer.toULong()),
        Color(background.toULong()),
        Color(backgroundVariant1.toULong()),
        Color(backgroundVariant2.toULong()),
        Color(backgroundVariant3.toULong()),
        Color(neutral1.toULong()),
        Color(neutral2.toULong()),
        Color(neutral3.toULong()),
        Color(neutral4.toULong()),
        Color(neutral5.toULong()),
        Color(neutral6.toULong()),
        Color(neutral7.toULong()),
        Color(outline.toULong()),
        Color(onSecondaryContainer.toULong()),
        Color(accent.toULong()),
        Color(primary.toULong()),
        Color(secondaryContainer.toULong()),
        Color(textSecondary.toULong()),
        Color(textPrimary.toULong()),
        Color(textTertiary.toULong()),
        Color(onPrimary.toULong()),
        Color(error.toULong()),
        Color(errorContainer.toULong()),
        Color(accentVariant1.toULong()),
        Color(onPrimaryContainer.toULong()),
        Color(accentVariant2.toULong()),
        Color(accentVariant3.toULong()),
        Color(accentVariant4.toULong()),
        Color(stroke1.toULong()),
        Color(stroke2.toULong()),
        Color(stroke3.toULong()),
        Color(stroke4.toULong()),
    )

    // Ten roles resolve to textPrimary: textColor, contentColor, titleColor, primaryText,
    // panelContentColor, menuText, m, primaryContent, textPrimaryRole and primaryTextRole.
    // Changing the textPrimary passed in changes all of them.
    @get:JvmName("getTextColor") val textColor: Color get() = textPrimary
    // Eleven roles, down to topBarPanel, resolve to backgroundVariant1, among them the panel, bar,
    // footer and container roles.
    @get:JvmName("getSurface") val surface: Color get() = backgroundVariant1
    @get:JvmName("getPanelBackground") val panelBackground: Color get() = backgroundVariant1
    // noteTextColor, secondaryText, label and secondaryContent all read textSecondary.
    @get:JvmName("getNoteTextColor") val noteTextColor: Color get() = textSecondary
    // iconColor, iconTint, menuIcon, n and iconTintRole all read neutral4. For example, if a theme
    // passes BrandColors' getNeutral4Dark() as neutral4, each of them yields that color.
    @get:JvmName("getIconColor") val iconColor: Color get() = neutral4
    // screenBackground, topBarColor, backgroundColor, topBarBackground, backgroundRole, h and
    // topBarDefault all read background.
    @get:JvmName("getScreenBackground") val screenBackground: Color get() = background
    @get:JvmName("getIconTint") val iconTint: Color get() = neutral4
    @get:JvmName("getContentColor") val contentColor: Color get() = textPrimary
    @get:JvmName("getTopBarColor") val topBarColor: Color get() = background
    // switchThumb, white and buttonText all return onPrimary.
    @get:JvmName("getSwitchThumb") val switchThumb: Color get() = onPrimary
    // Both selection roles, selectedBackground and selectedTopBarColor, read secondaryContainer.
    @get:JvmName("getSelectedBackground") val selectedBackground: Color get() = secondaryContainer
    @get:JvmName("getSecondaryText") val secondaryText: Color get() = textSecondary
    // hint, hintText and labelVariant read textTertiary.
    @get:JvmName("getHint") val hint: Color get() = textTertiary
    @get:JvmName("getBarColor") val barColor: Color get() = backgroundVariant1
    @get:JvmName("getBackgroundColor") val backgroundColor: Color get() = background
    // alternateBarColor, topBarBackgroundSecondary, both popup roles, menuBackground and
    // surfaceVariant read backgroundVariant2.
    @get:JvmName("getAlternateBarColor") val alternateBarColor: Color get() = backgroundVariant2
    // Returns whatever onPrimary the theme passed, not a fixed color.
    @get:JvmName("getWhite") val white: Color get() = onPrimary
    // A tab switches between two tokens: neutral5 when unselected and accent when selected.
    @get:JvmName("getUnselectedTab") val unselectedTab: Color get() = neutral5
    @get:JvmName("getTopBarBackgroundSecondary") val topBarBackgroundSecondary: Color get() = backgroundVariant2
    @get:JvmName("getTopBarBackground") val topBarBackground: Color get() = background
    @get:JvmName("getTitleColor") val titleColor: Color get() = textPrimary
    // The switch track reads neutral6 when unchecked and accent when checked.
    @get:JvmName("getSwitchUncheckedTrack") val switchUncheckedTrack: Color get() = neutral6
    @get:JvmName("getSwitchCheckedTrack") val switchCheckedTrack: Color get() = accent
    @get:JvmName("getSftpTabColor") val sftpTabColor: Color get() = accentVariant2
    @get:JvmName("getSelectedTopBarColor") val selectedTopBarColor: Color get() = secondaryContainer
    @get:JvmName("getSelectedTab") val selectedTab: Color get() = accent
    // Reads neutral3, not secondaryContainer, despite its name.
    @get:JvmName("getSecondary") val secondary: Color get() = neutral3
    @get:JvmName("getPrimaryText") val primaryText: Color get() = textPrimary
    @get:JvmName("getPopupBackgroundColor") val popupBackgroundColor: Color get() = backgroundVariant2
    @get:JvmName("getPopupBackground") val popupBackground: Color get() = backgroundVariant2
    @get:JvmName("getPanelTopBarColor") val panelTopBarColor: Color get() = backgroundVariant1
    @get:JvmName("getPanelContentColor") val panelContentColor: Color get() = textPrimary
    @get:JvmName("getPanelContainerColor") val panelContainerColor: Color get() = backgroundVariant1
    @get:JvmName("getPanelBackgroundColor") val panelBackgroundColor: Color get() = backgroundVariant1
    @get:JvmName("getMenuText") val menuText: Color get() = textPrimary
    @get:JvmName("getMenuIcon") val menuIcon: Color get() = neutral4
    @get:JvmName("getMenuBackground") val menuBackground: Color get() = backgroundVariant2
    // Badge levels come from different tokens: mediumBadge from accentVariant3, criticalBadge from
    // error, and badgeBackground from accent.
    @get:JvmName("getMediumBadge") val mediumBadge: Color get() = accentVariant3
    @get:JvmName("getLabelVariant") val labelVariant: Color get() = textTertiary
    @get:JvmName("getLabel") val label: Color get() = textSecondary
    @get:JvmName("getIconColorSecondary") val iconColorSecondary: Color get() = neutral5
    @get:JvmName("getHintText") val hintText: Color get() = textTertiary
    @get:JvmName("getFooterBackground") val footerBackground: Color get() = backgroundVariant1
    // Dividers and borderVariant come from the stroke tokens, while border reads outline.
    @get:JvmName("getDividerColor") val dividerColor: Color get() = stroke1
    @get:JvmName("getCriticalBadge") val criticalBadge: Color get() = error
    @get:JvmName("getContainerColor") val containerColor: Color get() = backgroundVariant1
    @get:JvmName("getBorderVariant") val borderVariant: Color get() = stroke2
    @get:JvmName("getBorder") val border: Color get() = outline
    // This getter name and buttonText's have no get prefix, so Java calls errorText() and
    // buttonText().
    @get:JvmName("errorText") val errorText: Color get() = error
    @get:JvmName("buttonText") val buttonText: Color get() = onPrimary
    // Roles under the method names that compiled Java calls (n and m are shortened names).
    @get:JvmName("background") val backgroundRole: Color get() = background
    // The JVM name matches the property name, so Java calls n(), m() and h().
    @get:JvmName("n") val n: Color get() = neutral4
    @get:JvmName("m") val m: Color get() = textPrimary
    @get:JvmName("h") val h: Color get() = background
    @get:JvmName("getPrimaryContent") val primaryContent: Color get() = textPrimary
    @get:JvmName("getSecondaryContent") val secondaryContent: Color get() = textSecondary
    @get:JvmName("getBadgeBackground") val badgeBackground: Color get() = accent
    @get:JvmName("getPanelTopBarBackground") val panelTopBarBackground: Color get() = backgroundVariant1
    // Java can reach the same token as both accent() and getAccent(). The Role suffix exists
    // because a Kotlin property cannot reuse the constructor property's name.
    @get:JvmName("accent") val accentRole: Color get() = accent
    @get:JvmName("textPrimary") val textPrimaryRole: Color get() = textPrimary
    @get:JvmName("primaryText") val primaryTextRole: Color get() = textPrimary
    @get:JvmName("panelBackground") val panelBackgroundRole: Color get() = backgroundVariant1
    @get:JvmName("iconTint") val iconTintRole: Color get() = neutral4
    // These three have no @get:JvmName, so Java sees Kotlin's default getter names, such as
    // getSurfaceVariant().
    val surfaceVariant: Color get() = backgroundVariant2
    val topBarDefault: Color get() = background
    val topBarPanel: Color get() = backgroundVariant1
}
