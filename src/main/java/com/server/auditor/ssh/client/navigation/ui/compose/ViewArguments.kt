package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Bundle
import android.view.View

/** Sets up a hosted fragment's root view for its destination (arguments carry isInPanel). */
fun View.applyArguments(arguments: Bundle?) =
    ComposeNavigationHelper.applyArguments(this, arguments, arguments?.getBoolean("isInPanel") ?: false)
