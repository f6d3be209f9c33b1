package app.common

import android.content.Context
import android.net.ConnectivityManager
import com.server.auditor.ssh.client.app.TermiusApplication

/** Tells its callback once whether the device is online now, so a request to the server is only tried then. */
object BooleanObserver {

    @Suppress("DEPRECATION")
    fun observe(callback: (Boolean) -> Unit) {
        val manager = TermiusApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        callback(manager.activeNetworkInfo?.isConnected == true)
    }
}
