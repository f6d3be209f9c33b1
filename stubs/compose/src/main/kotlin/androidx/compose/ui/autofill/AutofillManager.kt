// Stand-in: Compose's AutofillManager (there is no autofill service here, so none is ever provided).
package androidx.compose.ui.autofill

abstract class AutofillManager {
    abstract fun commit()
    abstract fun cancel()
}
