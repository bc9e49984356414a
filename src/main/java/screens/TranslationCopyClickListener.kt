package screens

import android.view.View
import app.coroutines.TranslateClickListener
import app.databinding.ToTextLayoutBinding
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat

/**
 * The translator's copy-output button: TranslateClickListener's kind 0 (clipboard and toast).
 */
class TranslationCopyClickListener(
    activity: LanguageTranslatorActivity_wajahat,
    binding: ToTextLayoutBinding
) : View.OnClickListener by TranslateClickListener(activity, binding, 0)
