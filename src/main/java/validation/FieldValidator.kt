package validation

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** Checks one text field and shows the error on its layout, or clears it. */
class FieldValidator(private val layout: TextInputLayout, private val editText: EditText) {
    fun validate(errorRes: Int, isValid: (String?) -> Boolean): Boolean {
        val valid = isValid(editText.text?.toString())
        layout.error = if (valid) null else layout.context.getString(errorRes)
        return valid
    }
}
