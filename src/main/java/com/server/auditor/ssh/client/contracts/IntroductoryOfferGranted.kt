package com.server.auditor.ssh.client.contracts

/** The offer that the server granted: a free Pro trial, or free Pro for a verified student. */
sealed class IntroductoryOfferGranted {
    data object FreeTrial : IntroductoryOfferGranted()
    data object Education : IntroductoryOfferGranted()
}
