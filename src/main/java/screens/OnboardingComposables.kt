package screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The fixed contents of the team vault onboarding screen. */
object OnboardingComposables {
    /** Label of the "do it later" button. */
    val doItLaterButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.do_it_later))
    }
}
