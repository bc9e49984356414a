/*
 * Callback run when a TextToSpeech engine finishes starting. On success it sets the engine's
 * language to the stored locale, then either opens the system voice-data installer or speaks the
 * stored text. In both cases it then attaches a SpeechProgressListener. It reads owner.tts afresh
 * at each step.
 */
package app.translation;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Locale;


public final class TtsInitListener implements TextToSpeech.OnInitListener
{
      public final Constants owner;
  
      public final Locale locale;
  
      public final String text;
  
      public TtsInitListener(Constants owner,Locale locale,String text)
      {
            this.owner = owner;
            this.locale = locale;
            this.text = text;
      }
  
      @Override
      public final void onInit(int status)
      {
            fc.h_2.f(owner,"this$0");
            fc.h_2.f(locale,"$locale");
            fc.h_2.f(text,"$text");
            // 0 is TextToSpeech.SUCCESS; any other status does nothing at all.
            if (status == 0)
            {
                  TextToSpeech tts = owner.tts;
                  Integer valueOf = tts != null ? Integer.valueOf(tts.setLanguage(locale)) : null;
                  // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED. A null engine gives
                  // null and takes the speaking branch, which then does nothing.
                  if ((valueOf != null && valueOf.intValue() == -1) || (valueOf != null && valueOf.intValue() == -2))
                  {
                        Log.e("status","The Language not supported!");
                        Intent data = new Intent();
                        data.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when the owner's
                        // context is not an activity.
                        data.setFlags(268435456);
                        Constants owner = this.owner;
                        ContextCompat.startActivity(owner.context,data,null);
                  }
                  else
                  {
                        Log.e("status","Init Success");
                        TextToSpeech speaker = owner.tts;
                        if (speaker != null)
                        {
                              // Mode 0 is QUEUE_FLUSH, which drops queued speech; the text doubles
                              // as the utterance id.
                              speaker.speak(text,0,null,text);
                        }
                  }
                  TextToSpeech engine = owner.tts;
                  if (engine != null)
                  {
                        engine.setOnUtteranceProgressListener(new SpeechProgressListener(owner));
                  }
            }
      }
}
