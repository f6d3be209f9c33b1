package com.valmenex.termius.libtermius.wrappers

// The names under which TerminalSessionHelper creates its result listener, session state listener
// and agent options.

internal typealias LibTermiusResultListener = CreateTerminalSessionResultListener

internal typealias SessionStateListener = ConnectLibTermiusTerminalSessionListener

internal typealias AgentOptions = TerminalSessionAgentOptions
