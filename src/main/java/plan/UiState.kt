package plan

import java.util.Calendar

/** The Pro-trial-extended screen: the new trial end and the days left until it. */
data class UiState(val daysLeftUntilTrialExpiration: Int, val extendedUntilDate: Calendar)
