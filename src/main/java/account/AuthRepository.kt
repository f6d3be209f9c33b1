package account

import analytics.Analytics
import kotlinx.coroutines.CoroutineDispatcher

/** The analytics and the dispatcher that sign-in reports go through. */
class AuthRepository(
    val analytics: Analytics,
    val dispatcher: CoroutineDispatcher,
)
