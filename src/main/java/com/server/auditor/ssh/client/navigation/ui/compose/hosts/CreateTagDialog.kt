/*
 * Shows a modal bottom sheet where the user types a tag name and saves it, either creating a new
 * tag or editing the one passed in as tagName. The name lives in remembered local state seeded
 * from tagName. The text field filters what is typed into that state, and the save button hands
 * the state to onConfirm. An effect keyed on sheet visibility moves focus to the field, and a
 * non-null supportingText puts the field into an error look with that message shown below it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.accentButton
import com.server.auditor.ssh.client.R
import ui.compose.components.StyledTextField
import app.theme.ExtendedThemeAccessor

/**
 * Nothing here hides the sheet on save: onConfirm only receives the current filtered name, and
 * closing is reported through onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateTagDialog(
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    tagName: String = "",
    supportingText: String? = null,
    onConfirm: (String) -> Unit
) {
    // remember has no key, so a different tagName passed on a later recomposition does not replace
    // what the user has already typed.
    val newTagName = remember {
        mutableStateOf(tagName)
    }
    val focusRequester = remember { FocusRequester() }
    // Edit mode is inferred only from a non-empty tagName. For example, "" gives the create title
    // and the new-tag placeholder, while "prod" gives the edit title and shows "prod" as the
    // placeholder.
    val isEdit = tagName.isNotEmpty()
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        sheetState = sheetState,
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    bottom = 10.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = if (isEdit) {
                    stringResource(id = R.string.edit_tag)
                } else {
                    stringResource(id = R.string.create_new_tag)
                },
                style = ExtendedThemeAccessor.getExtendedTypography().headline(),
                color = ExtendedThemeAccessor.getExtendedColors().primaryText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 10.dp,
                        end = 20.dp
                    ),
            )
            // With the filter below, typing "my-tag 1" stores "mytag1", and pasting only symbols
            // stores "", which disables save. isLetterOrDigit also accepts non-ASCII letters and
            // digits.
            StyledTextField(
                value = newTagName.value,
                onValueChange = { newName ->
                    // Tag names keep only letters and digits
                    newTagName.value = newName.filter { it.isLetterOrDigit() }
                },
                placeholder = if (isEdit) tagName else stringResource(id = R.string.new_tag),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                    )
                    .focusRequester(focusRequester),
                supportingText = supportingText?.let { text ->
                    {
                        Text(
                            text = text,
                            style = ExtendedThemeAccessor.getExtendedTypography().body(),
                            color = ExtendedThemeAccessor.getExtendedColors().errorText,
                        )
                    }
                },
                isError = supportingText != null,
            )
            // Save is enabled only while the filtered name is non-empty, so this button never
            // passes "" to onConfirm. In edit mode it stays enabled even when the name is
            // unchanged.
            accentButton(
                onClick = { onConfirm(newTagName.value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
                enabled = newTagName.value.isNotEmpty(),
                content = {
                    Text(
                        text = stringResource(
                            id = R.string.save,
                        ),
                        style = ExtendedThemeAccessor.getExtendedTypography().body(),
                        color = ExtendedThemeAccessor.getExtendedColors().buttonText,
                    )
                }
            )
        }
    }
    // Focus the name field once the sheet becomes visible
    LaunchedEffect(sheetState.isVisible) {
        // The effect restarts each time visibility flips, and this check requests focus only when
        // the sheet turns visible, including a first composition where it is already shown.
        if (sheetState.isVisible) {
            focusRequester.requestFocus()
        }
    }
}
