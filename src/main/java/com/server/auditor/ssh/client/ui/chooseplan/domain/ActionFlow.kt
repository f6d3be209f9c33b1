package com.server.auditor.ssh.client.ui.chooseplan.domain

import iu.f_2
import kotlinx.coroutines.flow.Flow

/** A screen's one-time actions as the flow type that the screens' compiled Java reads. */
internal class ActionFlow<T>(flow: Flow<T>) : f_2<T>, Flow<T> by flow
