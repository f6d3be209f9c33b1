package com.server.auditor.ssh.client.navigation

import android.os.Bundle

/**
 * Routes the flows that the code starts by intent action: "quickImportFlow", "backupAndSyncFlow",
 * "showOrdinaryConflictsScreen" and "showPFConflictsScreen" (extras "sourceData", "conflictsData",
 * "targetEncryptedWith", "credentialsMode", "targetDragAndDropIdArg", "wizardId", "wayToMove",
 * "ordinaryConflictsResolveMethod"). The app has no screen for any of them, so the activity closes
 * at once and reports RESULT_CANCELED.
 */
class NavigationRouterActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
