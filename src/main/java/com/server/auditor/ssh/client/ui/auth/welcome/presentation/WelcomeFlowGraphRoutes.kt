/*
 * Serializable route types for the welcome flow's navigation. Each class's fields become the
 * destination's arguments, and WelcomeFlowNavHost reads them back with toRoute.
 * AuthenticationModel and ByteArray are types navigation does not encode by itself, so they go
 * through the two private NavType objects below. Every composable entry whose route holds one of
 * them must be given typeMap. Optional arguments have defaults, so a caller may leave featureType
 * or isESSO out.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import android.os.Bundle
import android.util.Base64
import androidx.navigation.NavType
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The routes of the welcome flow (sign in, sign up, password reset, post-sign-up promos). featureType
 * names the feature that opened the flow, if any, and only travels along. Routes that carry an
 * authentication model or a password are registered with [typeMap].
 */
@Serializable
sealed interface WelcomeFlowGraphRoutes {

    @Serializable
    data class SignInEnterPassword(val featureType: String? = null, val authenticationModel: AuthenticationModel) : WelcomeFlowGraphRoutes

    /**
     * The password travels as raw bytes. As in any data class, equals and hashCode compare this
     * array by reference, not by content.
     */
    @Serializable
    data class SignInEnterVerificationCode(
        val featureType: String? = null,
        val authenticationModel: AuthenticationModel,
        val password: ByteArray,
    ) : WelcomeFlowGraphRoutes

    @Serializable
    data class SignInCheckEmailToVerify(
        val featureType: String? = null,
        val authenticationModel: AuthenticationModel,
        val password: ByteArray,
    ) : WelcomeFlowGraphRoutes

    @Serializable
    data class SignInAccountNotFound(val email: String, val featureType: String? = null) : WelcomeFlowGraphRoutes

    @Serializable
    data class ResetPasswordGetInstructions(val featureType: String? = null, val authenticationModel: AuthenticationModel) : WelcomeFlowGraphRoutes

    @Serializable
    data class ResetPasswordInstructionsSent(val featureType: String? = null, val authenticationModel: AuthenticationModel) : WelcomeFlowGraphRoutes

    @Serializable
    data class SignUpCheckEmail(val email: String, val featureType: String? = null) : WelcomeFlowGraphRoutes

    /**
     * isESSO is false when the caller leaves it out.
     */
    @Serializable
    data class SignUpAlreadyHaveAccount(val email: String, val isESSO: Boolean = false, val featureType: String? = null) : WelcomeFlowGraphRoutes

    @Serializable
    data class SignUpEnterPassword(val featureType: String? = null, val authenticationModel: AuthenticationModel) : WelcomeFlowGraphRoutes

    @Serializable
    data class SignUpInitPersonalVault(
        val featureType: String? = null,
        val authenticationModel: AuthenticationModel,
        val password: ByteArray,
    ) : WelcomeFlowGraphRoutes

    /**
     * Routes without arguments are objects, and their destinations are registered without typeMap.
     */
    @Serializable
    data object SignUpPromoteDesktopApp : WelcomeFlowGraphRoutes

    @Serializable
    data object SignUpPromotePremium : WelcomeFlowGraphRoutes

    /**
     * The nav host reads weeksCount back with toRoute and hands it straight to the congratulation
     * screen.
     */
    @Serializable
    data class SignUpCongratulation(val weeksCount: Int) : WelcomeFlowGraphRoutes

    companion object {
        /** The argument types of the routes above that navigation does not know by itself. */
        val typeMap: Map<KType, NavType<*>> = mapOf(
            typeOf<AuthenticationModel>() to AuthenticationModelType,
            typeOf<ByteArray>() to ByteArrayType,
        )
    }

    /**
     * Keeps the model as its JSON text both in the Bundle and in the route. get and put reuse
     * parseValue and serializeAsValue, so both places use the same encoding.
     */
    private object AuthenticationModelType : NavType<AuthenticationModel>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): AuthenticationModel? = bundle.getString(key)?.let { parseValue(it) }
        override fun put(bundle: Bundle, key: String, value: AuthenticationModel) = bundle.putString(key, serializeAsValue(value))
        /**
         * Uses the default Json, which rejects keys the model does not declare. A malformed string
         * throws rather than giving null.
         */
        override fun parseValue(value: String): AuthenticationModel = Json.decodeFromString(AuthenticationModel.serializer(), value)
        override fun serializeAsValue(value: AuthenticationModel): String = Json.encodeToString(AuthenticationModel.serializer(), value)
    }

    /** A password travels as URL-safe Base64 of its bytes. */
    private object ByteArrayType : NavType<ByteArray>(isNullableAllowed = false) {
        /**
         * In the Bundle the bytes stay raw; only the route's string form is Base64.
         */
        override fun get(bundle: Bundle, key: String): ByteArray? = bundle.getByteArray(key)
        override fun put(bundle: Bundle, key: String, value: ByteArray) = bundle.putByteArray(key, value)
        override fun parseValue(value: String): ByteArray = Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP)
        /**
         * For example, the bytes 0xFB 0xFF encode as "-_8=" rather than the standard "+/8=".
         * NO_WRAP keeps the text on one line.
         */
        override fun serializeAsValue(value: ByteArray): String = Base64.encodeToString(value, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
