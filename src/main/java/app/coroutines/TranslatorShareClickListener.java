/*
 * Share handler for the translator result. It reads the translated text, trims whitespace and
 * control characters from both ends, and offers the result through the system chooser to any app
 * that accepts plain text.
 */
package app.coroutines;

import android.content.Intent;
import android.view.View;

import app.databinding.ToTextLayoutBinding;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;

public final class TranslatorShareClickListener implements View.OnClickListener {

    public final ToTextLayoutBinding binding;
    public final LanguageTranslatorActivity_wajahat activity;

    public TranslatorShareClickListener(LanguageTranslatorActivity_wajahat languageTranslatorActivity, ToTextLayoutBinding toTextLayoutBinding) {
        this.binding = toTextLayoutBinding;
        this.activity = languageTranslatorActivity;
    }

    @Override
    public final void onClick(View view) {
        int tabPosition = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
        ToTextLayoutBinding toTextLayoutBinding = this.binding;
        LanguageTranslatorActivity_wajahat languageTranslatorActivity = this.activity;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        String text = toTextLayoutBinding.tvTranslation.getText().toString();
        // Strip characters up to and including the space from both ends
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // The loop first moves start forward past characters at or below the space code, then
        // moves end backward. For "  hi " start stops at 2 and end at 3, giving "hi".
        while (start <= end) {
            boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end--;
            }
        }
        // For empty or all-blank text, start ends past end. For example, "   " gives start 3 and
        // end 2, so the shared text is empty.
        CharSequence subSequence = text.subSequence(start, end + 1);
        intent.putExtra("android.intent.extra.TEXT", subSequence.toString());
        // The chooser makes the user pick a target app each time instead of using a default.
        languageTranslatorActivity.startActivity(Intent.createChooser(intent, "Send With.."));
    }
}
