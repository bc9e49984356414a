/*
 * Wraps the cropper's contract so callers can launch it with no input. createIntent reads
 * AppState.imageUri at launch time, not at construction. parseResult hands back the cropper's
 * result unchanged.
 */
package speech

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.translation.AppState
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * The home screen's crop step: opens the cropper on AppState.imageUri and hands back its result.
 */
class SpeechResultContract : ActivityResultContract<Unit?, CropImageView.CropResult>() {
    private val crop = CropImageContract()

    /**
     * Default CropImageOptions are used, so every crop setting is the library default.
     */
    override fun createIntent(context: Context, input: Unit?): Intent =
        crop.createIntent(context, CropImageContractOptions(AppState.imageUri, CropImageOptions()))

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult =
        crop.parseResult(resultCode, intent)
}
