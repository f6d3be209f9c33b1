package app.teamaccess

/** The team's access to its vaults: Restricted once the team's plan no longer covers them. */
enum class TeamAccessStatus { Active, Restricted }

object TeamAccessChecker {
    fun isRestricted(status: TeamAccessStatus): Boolean = status == TeamAccessStatus.Restricted
}
