package com.server.auditor.ssh.client.synchronization.api.adapters

/** Posted on the event bus whenever the API answers 401 to an authenticated request. */
class UnauthorizedApiResponseEvent
