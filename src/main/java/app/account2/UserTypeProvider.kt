/*
 * Works out the account's UserType from the user type name stored in preferences, the first
 * account access object and the enterprise plan info. buildUserType is the single path: it loads
 * owner and subscription period, lets an enterprise plan override everything, and otherwise maps
 * the stored name with help from the plan type, team name, business trial flag and trial promo
 * state. userTypeLiveData re-runs this for every change of the stored name. loadUserType runs it
 * once on Dispatchers.IO from the current stored value.
 */
package app.account2

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.account.EnterprisePlanInfoRepository
import app.common.PreferenceFlows
import app.history.BulkAccountAccessStore
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.SubscriptionPeriodUtils
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.models.UserType.BusinessTeamMember
import com.server.auditor.ssh.client.models.UserType.BusinessTeamOwner
import com.server.auditor.ssh.client.models.UserType.BusinessTrialOwner
import com.server.auditor.ssh.client.models.UserType.Enterprise
import com.server.auditor.ssh.client.models.UserType.GitHubStudent
import com.server.auditor.ssh.client.models.UserType.GitHubTeacher
import com.server.auditor.ssh.client.models.UserType.Pro
import com.server.auditor.ssh.client.models.UserType.ProTrial
import com.server.auditor.ssh.client.models.UserType.Starter
import com.server.auditor.ssh.client.models.UserType.TeamMember
import com.server.auditor.ssh.client.models.UserType.TeamOwner
import com.server.auditor.ssh.client.models.UserType.TrialWithPro
import com.server.auditor.ssh.client.models.UserType.Undefined
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import promo.TrialPromoShowedInteractor

/**
 * Provides the [UserType] of the current account from the stored user type name,
 * the account access objects and the enterprise plan info.
 */
class UserTypeProvider(
    private val termiusStorage: TermiusStorage,
    private val liveSharedPreferences: PreferenceFlows,
    private val trialPromoShowedInteractor: TrialPromoShowedInteractor,
    private val enterprisePlanInfoRepository: EnterprisePlanInfoRepository,
    private val accountAccessObjectsInteractor: BulkAccountAccessStore
) {

    companion object

    /**
     * Each read of this property builds a new LiveData, and the map lambda runs on the main
     * thread, so the storage loads in buildUserType run there for each emitted name.
     */
    val userTypeLiveData: LiveData<UserType>
        get() = liveSharedPreferences.observeString(
            "key_account_user_type",
            ""
        ).map { typeName -> buildUserType(typeName as String) }

    private fun buildUserType(userTypeName: String): UserType {
        // Only the first access object is used; with none, owner and period are both null and
        // passed on as such to every UserType.
        val accessObject = accountAccessObjectsInteractor.loadAccountAccessObjects().firstOrNull()
        val owner = accessObject?.username
        val period = accessObject?.period?.let {
            SubscriptionPeriod(it.start, it.end)
        }
        // An enterprise plan takes precedence over the stored user type name
        return createEnterpriseUserType(owner, period) ?: createUserTypeFromName(userTypeName, owner, period)
    }

    private fun createUserTypeFromName(
        typeName: String,
        owner: String?,
        period: SubscriptionPeriod?
    ): UserType {
        // planType and teamName are read before the match, even for names that do not use them.
        val planType = termiusStorage.planType
        val teamNameBytes = termiusStorage.teamNameBytes
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8; null bytes give an empty team
        // name.
        val teamName = if (teamNameBytes != null) String(teamNameBytes) else ""

        // Matching is exact and case-sensitive, so any other name, including the empty default,
        // gives Undefined.
        return when (typeName) {
            "Free" -> Starter(owner)
            "Premium" -> {
                // For "Premium" with plan type "Premium Team Trial Expired", the result combines
                // an expired business trial owner with a Pro whose flag is
                // SubscriptionPeriodUtils.isActive(period), or false without a period.
                if (planType == "Premium Team Trial Expired") {
                    TrialWithPro(
                        BusinessTrialOwner(owner, true, period, teamName),
                        Pro(owner, period?.let { SubscriptionPeriodUtils.isActive(it) } ?: false, period)
                    )
                } else {
                    Pro(owner, false, period)
                }
            }
            "Premium expired" -> {
                // Expired plans fall back to Starter once the trial promo has been shown; until
                // then the expired plan type is kept with its flag set to true. The same rule
                // applies to the trial and GitHub cases below.
                if (trialPromoShowedInteractor.isTrialPromoShowed()) {
                    Starter(owner)
                } else {
                    Pro(owner, true, period)
                }
            }
            "Trial" -> {
                if (termiusStorage.isBusinessTrial) {
                    val businessOwner = BusinessTrialOwner(owner, false, period, teamName)
                    // A business trial plus the personal-subscription preference yields
                    // TrialWithPro; without that preference the business trial owner stands alone.
                    if (liveSharedPreferences.preferences.getBoolean("key_account_has_personal_subscription", false)) {
                        TrialWithPro(
                            businessOwner,
                            Pro(owner, period?.let { SubscriptionPeriodUtils.isActive(it) } ?: false, period)
                        )
                    } else {
                        businessOwner
                    }
                } else {
                    ProTrial(owner, false, period)
                }
            }
            "Trial expired" -> {
                if (trialPromoShowedInteractor.isTrialPromoShowed()) {
                    Starter(owner)
                } else {
                    ProTrial(owner, true, period)
                }
            }
            "Team owner" -> {
                // Plan type "Business" selects the business variant of team owner, and any other
                // value selects the plain team owner.
                if (planType == "Business") {
                    BusinessTeamOwner(owner, false, period, teamName)
                } else {
                    TeamOwner(owner, false, period, teamName)
                }
            }
            "Team owner expired" -> {
                if (planType == "Business") {
                    BusinessTeamOwner(owner, true, period, teamName)
                } else {
                    TeamOwner(owner, true, period, teamName)
                }
            }
            "Team Trial owner expired" -> BusinessTrialOwner(owner, true, period, teamName)
            "Team member" -> {
                if (planType == "Business") {
                    // Member constructors take teamName before period, unlike the owner
                    // constructors above.
                    BusinessTeamMember(owner, false, teamName, period)
                } else {
                    TeamMember(owner, false, teamName, period)
                }
            }
            "Team member expired" -> {
                if (planType == "Business") {
                    BusinessTeamMember(owner, true, teamName, period)
                } else {
                    TeamMember(owner, true, teamName, period)
                }
            }
            "GitHub student" -> GitHubStudent(owner, false, period, teamName)
            "GitHub student expired" -> {
                if (trialPromoShowedInteractor.isTrialPromoShowed()) {
                    Starter(owner)
                } else {
                    GitHubStudent(owner, true, period, teamName)
                }
            }
            "GitHub teacher" -> GitHubTeacher(owner, false, period, teamName)
            "GitHub teacher expired" -> {
                if (trialPromoShowedInteractor.isTrialPromoShowed()) {
                    Starter(owner)
                } else {
                    GitHubTeacher(owner, true, period, teamName)
                }
            }
            else -> Undefined
        }
    }

    private fun createEnterpriseUserType(owner: String?, period: SubscriptionPeriod?): UserType? {
        // With no enterprise plan info this returns null, so buildUserType falls back to the
        // stored name; the period argument is not used.
        val enterpriseInfo = enterprisePlanInfoRepository.getEnterprisePlanInfo()
        return enterpriseInfo?.let { Enterprise(owner, it.name) }
    }

    /**
     * It reads the current stored name instead of observing it, and moves the blocking loads to
     * Dispatchers.IO.
     */
    suspend fun loadUserType(): UserType = withContext(Dispatchers.IO) { buildUserType(storedUserType) }

    /**
     * A null stored string becomes empty, which createUserTypeFromName maps to Undefined.
     */
    val storedUserType: String
        get() = liveSharedPreferences.preferences.getString("key_account_user_type", "")
            ?: ""
}
