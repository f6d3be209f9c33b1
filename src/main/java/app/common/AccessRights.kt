package app.common

import com.server.auditor.ssh.client.app.TermiusStorage

/** What the signed-in account may do with shared (team vault) entities. */
object AccessRights {

    /** Sharing is there for an account in a team. */
    fun isSharingAvailable(): Boolean = TermiusStorage.getInstance().isTeamAccount

    /** The team owner and members with the edit permission may change shared entities. */
    fun canWrite(): Boolean = TermiusStorage.getInstance().hasSharedKeyEditRights()
}
