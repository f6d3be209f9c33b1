package com.server.auditor.ssh.client.keymanager

import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** The plain form that the key screens build in code: a column of labelled fields. */
internal class KeyForm(context: Context) {
    val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    fun field(hint: String, text: String = "", secret: Boolean = false, multiLine: Boolean = false): EditText {
        val field = EditText(root.context).apply {
            this.hint = hint
            setText(text)
            inputType = when {
                secret -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                multiLine -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                else -> InputType.TYPE_CLASS_TEXT
            }
        }
        root.addView(field)
        return field
    }

    fun text(value: String): TextView = TextView(root.context).apply { text = value }.also { root.addView(it) }
}

/** The encrypting key id a key screen got in its arguments ("current_encrypted_with"), or null for none (-1024). */
internal fun encryptedWithArgument(arguments: android.os.Bundle?): Long? =
    arguments?.getLong("current_encrypted_with", -1024L)?.takeIf { it != -1024L }
