// Stand-in: Material3 controls (Switch, Checkbox, RadioButton), dialogs (AlertDialog, BasicAlertDialog), menus
// (DropdownMenu, DropdownMenuItem, ExposedDropdownMenuBox), badges and the modal bottom sheet. Controls record a node
// whose click toggles them ("checked" flag when on); dialogs, menus and sheets record a "dialog"/"menu" node while shown.
@file:JvmName("ControlsImplKt")
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ZeroWindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties

// Callbacks are made outside composable functions (a lambda made inside one would be remembered by the compiler plugin).
fun toggleClick(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?): (() -> Unit)? =
    if (onCheckedChange != null) ({ onCheckedChange(!checked) }) else null

fun selectClick(onClick: (() -> Unit)?): ((Boolean) -> Unit)? = if (onClick != null) ({ _: Boolean -> onClick() }) else null

@Composable
fun RecordedToggle(kind: String, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Any?, enabled: Boolean) {
    val node = Record.leaf(kind, modifier, onClick = if (enabled) toggleClick(checked, onCheckedChange) else null)
    if (checked) node.flags.add("checked")
    if (!enabled) node.flags.add("disabled")
}

open class SwitchColors
open class CheckboxColors(val checkedColor: Color = Color.Unspecified)
open class RadioButtonColors(val selectedColor: Color = Color.Unspecified)

/**
 * thumbContent is never invoked in this stub, while Material3 draws it inside the switch thumb.
 */
@Composable @JvmName("Switch")
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, thumbContent: (@Composable () -> Unit)? = null,
           enabled: Boolean = true, colors: SwitchColors = SwitchDefaults.colors(), interactionSource: MutableInteractionSource? = null) =
    RecordedToggle("switch", checked, onCheckedChange, modifier, enabled)

@Composable @JvmName("Checkbox")
fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true,
             colors: CheckboxColors = CheckboxDefaults.colors(), interactionSource: MutableInteractionSource? = null) =
    RecordedToggle("checkbox", checked, onCheckedChange, modifier, enabled)

/** Records a "checkbox" node whose click calls onClick, flagged "checked" when On and "indeterminate" when partly on. */
@Composable @JvmName("TriStateCheckbox")
fun TriStateCheckbox(state: p2.ToggleableState, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true,
                     colors: CheckboxColors = CheckboxDefaults.colors(), interactionSource: MutableInteractionSource? = null) {
    val node = Record.leaf("checkbox", modifier, onClick = if (enabled) onClick else null)
    if (state == p2.ToggleableState.On) node.flags.add("checked")
    if (state == p2.ToggleableState.Indeterminate) node.flags.add("indeterminate")
    if (!enabled) node.flags.add("disabled")
}

@Composable @JvmName("RadioButton")
fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true,
                colors: RadioButtonColors = RadioButtonDefaults.colors(), interactionSource: MutableInteractionSource? = null) =
    RecordedToggle("radio", selected, selectClick(onClick), modifier, enabled)

/**
 * colors ignores every argument and returns an empty SwitchColors, unlike Material3, which keeps
 * each given color.
 */
object SwitchDefaults : o0.a3_2 {
    @Composable fun colors(checkedThumbColor: Color = Color.Unspecified, checkedTrackColor: Color = Color.Unspecified,
                           checkedBorderColor: Color = Color.Unspecified, checkedIconColor: Color = Color.Unspecified,
                           uncheckedThumbColor: Color = Color.Unspecified, uncheckedTrackColor: Color = Color.Unspecified,
                           uncheckedBorderColor: Color = Color.Unspecified, uncheckedIconColor: Color = Color.Unspecified): SwitchColors = SwitchColors()
}

object CheckboxDefaults {
    /**
     * Keeps only checkedColor; the other colors Material3 stores are dropped.
     */
    @Composable fun colors(checkedColor: Color = Color.Unspecified, uncheckedColor: Color = Color.Unspecified,
                           checkmarkColor: Color = Color.Unspecified, disabledCheckedColor: Color = Color.Unspecified,
                           disabledUncheckedColor: Color = Color.Unspecified, disabledIndeterminateColor: Color = Color.Unspecified): CheckboxColors = CheckboxColors(checkedColor)
}

object RadioButtonDefaults {
    /**
     * Keeps only selectedColor; the other colors Material3 stores are dropped.
     */
    @Composable fun colors(selectedColor: Color = Color.Unspecified, unselectedColor: Color = Color.Unspecified,
                           disabledSelectedColor: Color = Color.Unspecified, disabledUnselectedColor: Color = Color.Unspecified): RadioButtonColors = RadioButtonColors(selectedColor)
}

/** Records a dialog: a "dialog" node with a hidden "dismiss" child that calls [onDismissRequest]. */
@Composable
fun RecordedDialog(onDismissRequest: () -> Unit, modifier: Any?, content: @Composable () -> Unit) {
    val node = Record.open("dialog", modifier)
    content()
    Record.leaf("dismiss", onClick = onDismissRequest).flags.add("back")
    Record.close(node)
}

@Composable @JvmName("AlertDialog")
fun AlertDialog(
    onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier, dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null, title: (@Composable () -> Unit)? = null, text: (@Composable () -> Unit)? = null,
    shape: Shape = RectangleShape, containerColor: Color = Color.Unspecified, iconContentColor: Color = Color.Unspecified,
    titleContentColor: Color = Color.Unspecified, textContentColor: Color = Color.Unspecified, tonalElevation: Dp = Dp(0f),
    properties: DialogProperties = DialogProperties(),
) = RecordedDialog(onDismissRequest, modifier) {
    icon?.invoke()
    title?.invoke()
    text?.invoke()
    dismissButton?.invoke()
    confirmButton()
}

@Composable @JvmName("BasicAlertDialog")
fun BasicAlertDialog(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, properties: DialogProperties = DialogProperties(),
                     content: @Composable () -> Unit) = RecordedDialog(onDismissRequest, modifier, content)

open class MenuItemColors(val textColor: Color = Color.Unspecified)

object MenuDefaults {
    @Composable fun itemColors(textColor: Color = Color.Unspecified, leadingIconColor: Color = Color.Unspecified,
                               trailingIconColor: Color = Color.Unspecified, disabledTextColor: Color = Color.Unspecified,
                               disabledLeadingIconColor: Color = Color.Unspecified, disabledTrailingIconColor: Color = Color.Unspecified): MenuItemColors = MenuItemColors(textColor)
    val DropdownMenuItemContentPadding: PaddingValues = PaddingValues(Dp(12f), Dp(0f))
}

@Composable @JvmName("DropdownMenu")
fun DropdownMenu(
    expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, offset: DpOffset = DpOffset(Dp(0f), Dp(0f)),
    scrollState: ScrollState? = null, properties: PopupProperties = PopupProperties(true), shape: Shape = RectangleShape,
    containerColor: Color = Color.Unspecified, tonalElevation: Dp = Dp(0f), shadowElevation: Dp = Dp(0f), border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!expanded) return
    val node = Record.open("menu", modifier)
    ColumnScopeInstance.content()
    Record.leaf("dismiss", onClick = onDismissRequest).flags.add("back")
    Record.close(node)
}

@Composable @JvmName("DropdownMenuItem")
fun DropdownMenuItem(
    text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null, enabled: Boolean = true, colors: MenuItemColors = MenuDefaults.itemColors(),
    contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding, interactionSource: MutableInteractionSource? = null,
) = RecordedButton("item", onClick, modifier, enabled) {
    leadingIcon?.invoke()
    text()
    trailingIcon?.invoke()
}

@JvmInline
value class MenuAnchorType(val name: String) {
    companion object : o0.MenuAnchorType.Companion {
        val PrimaryNotEditable = MenuAnchorType("PrimaryNotEditable"); val PrimaryEditable = MenuAnchorType("PrimaryEditable")
        val SecondaryEditable = MenuAnchorType("SecondaryEditable")
    }
}

abstract class ExposedDropdownMenuBoxScope : o0.ExposedDropdownMenuBoxScope {
    /**
     * Both menuAnchor forms and exposedDropdownSize return the modifier unchanged here, while
     * Material3 uses them to mark the anchor and to size the menu.
     */
    fun Modifier.menuAnchor(type: MenuAnchorType, enabled: Boolean = true): Modifier = this
    fun Modifier.menuAnchor(): Modifier = this
    fun Modifier.exposedDropdownSize(matchTextFieldWidth: Boolean = true): Modifier = this

    @Composable @JvmName("ExposedDropdownMenu")
    fun ExposedDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, scrollState: ScrollState? = null,
                            matchTextFieldWidth: Boolean = true, shape: Shape = RectangleShape, containerColor: Color = Color.Unspecified,
                            tonalElevation: Dp = Dp(0f), shadowElevation: Dp = Dp(0f), border: BorderStroke? = null,
                            content: @Composable ColumnScope.() -> Unit) =
        DropdownMenu(expanded, onDismissRequest, modifier, content = content)
}

@Composable @JvmName("ExposedDropdownMenuBox")
fun ExposedDropdownMenuBox(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier,
                           content: @Composable ExposedDropdownMenuBoxScope.() -> Unit) {
    // The click that toggles expanded sits on the whole box here, while in Material3 it comes from
    // the child marked with menuAnchor.
    val node = Record.open("layout", modifier, onClick = toggleClick(expanded, onExpandedChange))
    object : ExposedDropdownMenuBoxScope() {}.content()
    Record.close(node)
}

object ExposedDropdownMenuDefaults {
    @Composable
    fun TrailingIcon(expanded: Boolean, modifier: Modifier = Modifier) {
        recordIcon(if (expanded) "ArrowDropUp" else "ArrowDropDown", null, modifier)
    }
}

@Composable @JvmName("Badge")
fun Badge(modifier: Modifier = Modifier, containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
          content: (@Composable RowScope.() -> Unit)? = null) {
    val node = Record.open("badge", modifier)
    content?.invoke(RowScopeInstance)
    Record.close(node)
}

@Composable @JvmName("BadgedBox")
fun BadgedBox(badge: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit, modifier: Modifier = Modifier,
              content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) {
    val node = Record.open("layout", modifier)
    androidx.compose.foundation.layout.BoxScopeInstance.content()
    androidx.compose.foundation.layout.BoxScopeInstance.badge()
    Record.close(node)
}

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

/** A bottom sheet's state: shown or hidden (there is no animation here). */
class SheetState(val skipPartiallyExpanded: Boolean, initialValue: SheetValue = SheetValue.Hidden,
                 val confirmValueChange: (SheetValue) -> Boolean = { true }) : o0.SheetState {
    // show, hide, expand and partialExpand set currentValue at once; Material3 animates and
    // suspends until done, makes show go to PartiallyExpanded when that state is allowed, and
    // rejects partialExpand when skipPartiallyExpanded is true.
    var currentValue by mutableStateOf(initialValue)
        private set
    val targetValue: SheetValue get() = currentValue
    val isVisible: Boolean get() = currentValue != SheetValue.Hidden
    suspend fun show() { currentValue = SheetValue.Expanded }
    suspend fun hide() { currentValue = SheetValue.Hidden }
    suspend fun expand() { currentValue = SheetValue.Expanded }
    suspend fun partialExpand() { currentValue = SheetValue.PartiallyExpanded }
}

/**
 * Starts Expanded here, while Material3's remembered modal sheet state starts Hidden.
 */
@Composable @JvmName("rememberModalBottomSheetState")
fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean = false, confirmValueChange: ((SheetValue) -> Boolean)? = null): SheetState =
    remember { SheetState(skipPartiallyExpanded, SheetValue.Expanded, confirmValueChange ?: { true }) }

/**
 * skipHiddenState is ignored in this stub, while Material3 passes it on to the sheet state.
 */
@Composable @JvmName("rememberStandardBottomSheetState")
fun rememberStandardBottomSheetState(initialValue: SheetValue = SheetValue.PartiallyExpanded,
                                     confirmValueChange: ((SheetValue) -> Boolean)? = null, skipHiddenState: Boolean = true): SheetState =
    remember { SheetState(false, initialValue, confirmValueChange ?: { true }) }

open class ModalBottomSheetProperties(val shouldDismissOnBackPress: Boolean = true)

object BottomSheetDefaults {
    /**
     * Draws and records nothing, unlike Material3, which draws the handle bar.
     */
    @Composable fun DragHandle(modifier: Modifier = Modifier) {}
    val windowInsets: WindowInsets @Composable get() = ZeroWindowInsets("bottomSheet")
}

/**
 * sheetState, dragHandle and properties go unused here: the sheet is recorded as a dialog on each
 * call whatever its state, and no drag handle is shown by default.
 */
@Composable @JvmName("ModalBottomSheet")
fun ModalBottomSheet(
    onDismissRequest: () -> Unit, modifier: Modifier = Modifier, sheetState: SheetState = rememberModalBottomSheetState(false),
    sheetMaxWidth: Dp = Dp(640f), shape: Shape = RectangleShape, containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = Dp(0f), scrimColor: Color = Color.Unspecified, dragHandle: (@Composable () -> Unit)? = null,
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties = ModalBottomSheetProperties(), content: @Composable ColumnScope.() -> Unit,
) = RecordedDialog(onDismissRequest, modifier) { ColumnScopeInstance.content() }
