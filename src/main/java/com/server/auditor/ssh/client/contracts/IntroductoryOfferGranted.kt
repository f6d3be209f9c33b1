package com.server.auditor.ssh.client.contracts

import java.io.Serializable

/** The offer that the server granted: a free Pro trial, or free Pro for a verified student. */
sealed class IntroductoryOfferGranted : Serializable {
    data object FreeTrial : IntroductoryOfferGranted()
    data object Education : IntroductoryOfferGranted()
}
