/*
 * Runs the main screen's startup work and wires two login-related observers, in the order start()
 * calls them. The startup task clears the SSH key cache and sets up crash reporting on a
 * background dispatcher. One observer reacts to a successful login result. The other opens the
 * introductory offer when its cloud flag is true for a logged-in user. Both observers are bound to
 * the activity's lifecycle.
 */
package app.launch

import app.di.InsensitiveKeyValueRepository
import app.di.ServiceModule
import app.history.IntroOfferFlags
import app.history.SettingsCoordinator
import app.keycache.SshKeyCache
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import io.sentry.Sentry
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.LaunchHelper
import reporters.BreadcrumbReporter
import reporters.ErrorReporter
import reporters.EventReporter
import reporters.LogReporter
import reporting.CrashReporting

class MainStartupController(private val activity: MainActivity) {
    private val repository: InsensitiveKeyValueRepository =
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
    private val settingsCoordinator = SettingsCoordinator(
        TermiusStorage.getInstance(),
        repository,
    )

    private fun runStartupWork() {
        LaunchHelper.launchStartupTask(activity) {
            // Moves the cache clearing and the SDK setup off the main thread.
            withContext(Dispatchers.Default) {
                SshKeyCache.clearCache()
                initCrashReporting()
            }
        }
    }

    private fun observeLoginResult() {
        TermiusStorage.getInstance().loginResult.observe(activity) { loginResult ->
            if (loginResult == "success") {
                settingsCoordinator.onLoginSuccess(activity)
                activity.handleLoginSuccess()
            }
        }
        ServiceModule.getCloudSyncSource()
            .observeBoolean("IS_NEED_SHOW_INTRODUCTORY_OFFER_FLOW", false)
            .observe(activity) {
                // A true value that arrives while logged out is ignored and not remembered, so the
                // flow opens only if the flag emits again after login.
                if (TermiusStorage.getInstance().isUserLoggedIn && it == true) {
                    IntroOfferFlags.open(activity)
                }
            }
    }

    private fun initCrashReporting() {
        // The crash reporter's SDK; its address is the setting app.sentry.dsn, by default project 1 of the API
        // server's host (app.api.url), whose stand-in keeps the reports.
        Sentry.init(System.getProperty("app.sentry.dsn")
            ?: URI(SyncRestApiClientFactory.baseUrl()).let { "${it.scheme}://public@${it.host}${if (it.port == -1) "" else ":${it.port}"}/1" })
        // The reporters are attached after Sentry.init, so they are wired to an SDK that is
        // already set up.
        CrashReporting.getInstance().run {
            setBreadcrumbReporter(BreadcrumbReporter.getInstance())
            setLogReporter(LogReporter.getInstance())
            setErrorReporter(ErrorReporter.getInstance()!!)
            setEventReporter(EventReporter.getInstance()!!)
        }
    }

    fun start() {
        runStartupWork()
        observeLoginResult()
    }
}
