package com.server.auditor.ssh.client.help

import android.content.Context
import com.server.auditor.ssh.client.app.TermiusApplication

/**
 * A message for the user about a sign-in, validation or other account step: a string resource or
 * a text that came from the server. The screen turns it into text with [getMessage].
 */
sealed class AuthResult {

    abstract fun getMessage(context: Context): String?

    fun toMessage(context: Context): String? = getMessage(context)

    fun describe(context: Context): String? = getMessage(context)

    /** A field error, such as an empty or malformed value. */
    class Error(val resId: Int) : AuthResult() {
        override fun getMessage(context: Context): String = context.getString(resId)
    }

    /** A text as the server or the exception gave it. */
    class Message(val text: String) : AuthResult() {
        override fun getMessage(context: Context): String = text
    }

    class StringRes(val resId: Int) : AuthResult() {
        override fun getMessage(context: Context): String = context.getString(resId)
    }

    /** A string resource; its toString is the text, read with the application context. */
    class StringResource(val resId: Int) : AuthResult() {
        override fun getMessage(context: Context): String = context.getString(resId)

        override fun toString(): String = getMessage(TermiusApplication.getAppContext())
    }
}
