/*
 * Handles a click on the splash screen by choosing how to reach the home screen. With an active
 * network and an ad helper present, it shows the activity's interstitial dialog and schedules a
 * SplashDelayedTask on the main thread. Otherwise it opens the home activity at once.
 */
package app.coroutines

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat
import com.example.translatordictionary.ui.activities.Splash_wajahat

class ConnectivityClickListener(private val activity: Splash_wajahat) : View.OnClickListener {
    override fun onClick(view: View) {
        val activeNetwork =
            (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (activeNetwork != null) {
            if (activity.adHelper != null) {
                // interstitialDialog is force-unwrapped here, so it must be set whenever adHelper
                // is.
                activity.interstitialDialog!!.show()
                // SplashDelayedTask receives 3 and the activity and runs 1500 ms after the dialog
                // is shown.
                Handler(Looper.getMainLooper()).postDelayed(
                    SplashDelayedTask(3, activity),
                    1500L
                )
            } else {
                // No interstitial loaded: Start goes straight on to the home screen.
                activity.startActivity(Intent(activity, HomeActivity_wajahat::class.java))
            }
        } else {
            // With no active network, the home screen opens without any ad.
            activity.startActivity(
                Intent(
                    activity,
                    HomeActivity_wajahat::class.java
                )
            )
        }
    }

}
