package com.server.auditor.ssh.client.contracts

import java.io.Serializable

/** What the user answered the introductory-offer survey's "what do you use the app for" question with. */
sealed class IntroductoryOfferSurveyAppUsageType : Serializable {
    data object Work : IntroductoryOfferSurveyAppUsageType()
    data object Personal : IntroductoryOfferSurveyAppUsageType()
    data object Education : IntroductoryOfferSurveyAppUsageType()
}
