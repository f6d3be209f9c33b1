/*
 * Shows the onboarding slide for a premium feature and leads on to the premium features list.
 * onCreate reads the feature key from the launching intent, loads the slide in a composition
 * effect and draws its title, description and a Continue button; the companion's start builds that
 * intent.
 */
package com.server.auditor.ssh.client.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.account.OnboardingProvider
import app.theme.AppTheme
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import onboarding.OnboardingSlide

/**
 * Shows the onboarding slide of a premium feature (extra "featureKey", see OnboardingProvider) and
 * leads on to the premium features list for that feature.
 */
class OnboardingActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0, and that key is then passed to the slide loader and the
        // features list like any other.
        val featureKey = intent.getIntExtra(EXTRA_FEATURE_KEY, 0)
        setContent {
            AppTheme {
                // Null until the load finishes, so nothing is drawn at first; remember keeps the
                // slide across recompositions but not across activity recreation, which loads it
                // again.
                var slide by remember { mutableStateOf<OnboardingSlide?>(null) }
                // Keyed on featureKey, so the load runs once on entering composition and restarts
                // only if the key changes.
                LaunchedEffect(featureKey) {
                    slide = OnboardingProvider().loadOnboardingSlide(featureKey)
                }
                slide?.let {
                    Column {
                        Text(stringResource(it.title))
                        Text(stringResource(it.description))
                        // Continue opens the features list for the same key and finishes this
                        // activity, so Back from the list does not return to the slide.
                        Button(onClick = {
                            TermiusPremiumFeaturesListActivity.LAUNCHER.start(this@OnboardingActivity, featureKey)
                            finish()
                        }) {
                            Text(stringResource(R.string.continue_title))
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_FEATURE_KEY = "featureKey"

        @JvmStatic
        fun start(activity: Activity, featureKey: Int) {
            activity.startActivity(
                Intent(activity, OnboardingActivity::class.java).putExtra(EXTRA_FEATURE_KEY, featureKey)
            )
        }
    }
}
