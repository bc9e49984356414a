/*
 * Contract that opens the system picker over external image media and turns the result into a URI,
 * using an empty URI when nothing usable comes back.
 */
package app.translation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;


public final class PickImageContract extends ActivityResultContract<String, Uri>
{
      
      @Override
      public final Intent createIntent(Context context, String input)
      {
            fc.h_2.f(context,"context");
            return new Intent("android.intent.action.PICK",MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      }
    
      @Override
      public final Uri parseResult(int resultCode,Intent data)
      {
            Uri uri = Uri.parse("");
            fc.h_2.e(uri,"parse(\"\")");
            // -1 is Activity.RESULT_OK. A cancelled pick, null data, or data without a URI all
            // return the empty URI.
            if (resultCode == -1 && data != null)
            {
                  Uri uri1 = data.getData();
                  if (uri1 != null)
                  {
                        return uri1;
                  }
                  else
                  {
                        return uri;
                  }
            }
            else
            {
                  return uri;
            }
      }
}
