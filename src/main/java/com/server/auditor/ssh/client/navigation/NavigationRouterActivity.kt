package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R

/**
 * Routes the flows that the code starts by intent action: "quickImportFlow", "backupAndSyncFlow",
 * "showOrdinaryConflictsScreen" and "showPFConflictsScreen" (extras "sourceData", "conflictsData",
 * "targetEncryptedWith", "credentialsMode", "targetDragAndDropIdArg", "wizardId", "wayToMove",
 * "ordinaryConflictsResolveMethod"). "backupAndSyncFlow" opens the back-up-and-sync flow's graph;
 * the app has no screen for the others, so the activity closes at once and reports RESULT_CANCELED.
 */
class NavigationRouterActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action == "backupAndSyncFlow") {
            if (savedInstanceState == null) {
                val host = NavHostFragment.create(R.navigation.backup_and_sync_flow)
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host)
                    .commit()
            }
            return
        }
        setResult(RESULT_CANCELED)
        finish()
    }
}
