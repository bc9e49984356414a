package callbacks

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.translation.AppState
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat

/**
 * The home screen's picked image: a cancelled pick (an empty Uri) does nothing; otherwise the
 * image is kept in AppState and the cropper opens on it.
 */
class ImagePickCallback(private val activity: HomeActivity_wajahat) : ActivityResultCallback<Uri> {
    override fun onActivityResult(result: Uri) {
        if (result.toString().isEmpty()) return
        AppState.imageUri = result
        activity.binding.progressView.visibility = View.VISIBLE
        activity.intentLauncher.launch(null)
    }
}
