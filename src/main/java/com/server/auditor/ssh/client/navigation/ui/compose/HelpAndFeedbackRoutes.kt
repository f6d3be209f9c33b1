package com.server.auditor.ssh.client.navigation.ui.compose

import kotlinx.serialization.Serializable

/** The help dialog's feature-request screen: the ProductBoard portal page at address. */
@Serializable
data class ProductBoardWebViewRoute(val address: String)

/** The help dialog's open-source licences screen. */
@Serializable
object LicenseRoute
