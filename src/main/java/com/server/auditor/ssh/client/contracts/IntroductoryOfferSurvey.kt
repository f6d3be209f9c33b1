package com.server.auditor.ssh.client.contracts

import java.io.Serializable

/** The answers of the introductory-offer survey's three stages; a stage is completed once answered. */
class IntroductoryOfferSurvey {

    data class AppUsageType(val selectedType: IntroductoryOfferSurveyAppUsageType? = null) : Serializable {
        val isCompleted: Boolean get() = selectedType != null
    }

    data class ManageDevices(val selectedDevices: List<String> = emptyList()) : Serializable {
        val isCompleted: Boolean get() = selectedDevices.isNotEmpty()
    }

    data class NeededTools(val selectedTools: List<String> = emptyList()) : Serializable {
        val isCompleted: Boolean get() = selectedTools.isNotEmpty()
    }
}
