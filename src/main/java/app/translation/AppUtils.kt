/*
 * Holds the app's settings preference store and its network-availability checks. The Activity
 * extension reads network capabilities on Android 10 and newer, and the active network's connected
 * state on older versions. The top-level overload forwards to that extension, while
 * isNetworkConnected only tests that active network info exists.
 */
package app.translation

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate gives one shared settings store per process, stored under the name "settings".
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

fun Activity.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Returns true only for cellular, Wi-Fi or Ethernet transport; having no active network
        // yields false.
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    } else {
        @Suppress("DEPRECATION") val activeNetworkInfo = connectivityManager.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected

    }
}

/**
 * The same check for callers that pass the activity (its JVM name keeps clear of the extension's).
 */
@JvmName("isNetworkAvailableFor")
fun isNetworkAvailable(activity: Activity): Boolean = activity.isNetworkAvailable()

fun isNetworkConnected(activity: AppCompatActivity): Boolean {
    val cm =
        activity.getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.activeNetworkInfo != null
}
