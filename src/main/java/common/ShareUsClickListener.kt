package common

import android.content.Intent
import android.view.View
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat

/**
 * The drawer's "share app": a chooser with the app's store link, then the drawer closes.
 */
class ShareUsClickListener(private val activity: HomeActivity_wajahat) : View.OnClickListener {
    override fun onClick(view: View) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        activity.startActivity(Intent.createChooser(send, "Share via"))
        activity.getNavDrawer().closeDrawers()
    }
}
