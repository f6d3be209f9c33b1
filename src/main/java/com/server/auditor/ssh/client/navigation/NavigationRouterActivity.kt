/*
 * Chooses what to show from the intent's action alone: one action hosts a navigation graph, two
 * build a conflicts list in code, and every other action closes the activity at once. For the
 * conflicts screens, the extras become loaded database entities and a target id. Each resolve
 * button decides, when tapped, which entities go to ChainHostsCopier.moveInPlace.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponents
import app.history.ConflictsChecker
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.ConflictInfoItemView
import vp.ChainHostsCopier

/**
 * Routes the flows that the code starts by intent action: "quickImportFlow", "backupAndSyncFlow",
 * "showOrdinaryConflictsScreen" and "showPFConflictsScreen" (extras "sourceData", "conflictsData",
 * "targetEncryptedWith", "credentialsMode", "targetDragAndDropIdArg", "wizardId", "wayToMove",
 * "ordinaryConflictsResolveMethod"). "backupAndSyncFlow" opens the back-up-and-sync flow's graph.
 * The conflicts screens list the conflicts (ConflictInfoItemView rows) and resolve them: same-named
 * items are kept both or skipped, port forwarding rules move with their hosts; the entities then move
 * to the target vault (-1 is the personal vault) and the activity reports 1001, on which the lists
 * refresh. Cancel moves nothing. The app has no screen for the other actions: the activity closes at
 * once and reports RESULT_CANCELED.
 */
class NavigationRouterActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action == "backupAndSyncFlow") {
            // On recreation the fragment manager restores the host by itself; creating it again
            // would replace the restored host and lose its back stack.
            if (savedInstanceState == null) {
                val host = NavHostFragment.create(R.navigation.backup_and_sync_flow)
                // Making the host the primary navigation fragment lets it take system back presses
                // before the activity does.
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host)
                    .commit()
            }
            return
        }
        if (intent.action == "showOrdinaryConflictsScreen" || intent.action == "showPFConflictsScreen") {
            showConflicts(intent.action == "showPFConflictsScreen")
            return
        }
        // Any other action, or no action, ends here without setting any content.
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun showConflicts(portForwarding: Boolean) {
        // A missing array reads as empty, and elements of other parcelable types are dropped.
        // Sources for which load returns null are skipped, so the buttons may move fewer entities
        // than were passed.
        val conflicts = intent.getParcelableArrayExtra("conflictsData").orEmpty().filterIsInstance<ConflictsArgData>()
        val sources = intent.getParcelableArrayExtra("sourceData").orEmpty().filterIsInstance<SourceEntitiesArgData>()
            .mapNotNull(::load)
        // An absent extra and an explicit -1 both become null, and that null is the target given
        // to moveInPlace and findConflicts.
        val target = intent.getLongExtra("targetEncryptedWith", -1L).takeIf { it != -1L }
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(this).apply {
            text = if (portForwarding) "The rules' hosts stay behind" else "Items with these names are in the vault"
        })
        conflicts.forEach { conflict -> list.addView(ConflictInfoItemView(this).apply { setParameters(conflict) }) }
        // The lambda computes the entity list only when the button is tapped, so any database
        // lookups happen at that moment. Every resolve button then reports 1001 and finishes.
        fun button(label: String, moved: () -> List<SyncableModel>) = list.addView(Button(this).apply {
            text = label
            setOnClickListener {
                ChainHostsCopier.moveInPlace(moved(), target)
                setResult(1001)
                finish()
            }
        })
        if (portForwarding) {
            button("Move with hosts") {
                // Looks up each rule's host by hostId, drops lookups that find nothing and hosts
                // already among the sources, and keeps one copy per database id. For example,
                // rules on hosts 5, 5 and 7, with host 7 already passed, add host 5 once.
                val hosts = sources.filterIsInstance<RuleDBModel>()
                    .mapNotNull { AppComponents.getInstance().hostDBAdapter.getItemByLocalId(it.hostId) }
                    .filter { host -> sources.none { it is HostDBModel && it.idInDatabase == host.idInDatabase } }
                    .distinctBy { it.idInDatabase }
                sources + hosts
            }
        } else {
            button("Keep both") { sources }
            // Each source is checked against the target on its own; any source with a conflict
            // stays where it is, and the rest move.
            button("Skip") { sources.filter { ConflictsChecker().findConflicts(listOf(it), target).isEmpty() } }
        }
        list.addView(Button(this).apply {
            text = "Cancel"
            setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        })
        setContentView(list)
    }

    private fun load(source: SourceEntitiesArgData): SyncableModel? {
        val components = AppComponents.getInstance()
        // An unknown class name yields null rather than an exception.
        val type = runCatching { Class.forName(source.type) }.getOrNull() ?: return null
        // isAssignableFrom lets subclasses match too. The first matching branch picks the adapter,
        // and a type outside these five gives null.
        return when {
            HostDBModel::class.java.isAssignableFrom(type) -> components.hostDBAdapter.getItemByLocalId(source.id)
            SshKeyDBModel::class.java.isAssignableFrom(type) -> components.sshKeyDBAdapter.getItemByLocalId(source.id)
            IdentityDBModel::class.java.isAssignableFrom(type) -> components.identityDBAdapter.getItemByLocalId(source.id)
            RuleDBModel::class.java.isAssignableFrom(type) -> components.talraTraDBAdapter.getItemByLocalId(source.id)
            SnippetDBModel::class.java.isAssignableFrom(type) -> components.snippetDBAdapter.getItemByLocalId(source.id)
            else -> null
        }
    }
}
