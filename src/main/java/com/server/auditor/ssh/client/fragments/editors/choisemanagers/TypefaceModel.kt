package com.server.auditor.ssh.client.fragments.editors.choisemanagers

import java.io.Serializable

/** A terminal font the user picked: its name and the font file it is read from (null for a built-in one). */
data class TypefaceModel(val name: String, val path: String?) : Serializable
