package requests

import account.LoginHelper
import com.server.auditor.ssh.client.synchronization.retrofit.SignUpRequest

/** Builds the sign-up request: the e-mail and the hash of the password that the server keeps (never the password). */
class SignUpRequestFactory {
    fun create(email: String, password: ByteArray) = SignUpRequest(email, LoginHelper().authPassword(email, password))
}
