/*
 * Adapts the platform ClipboardManager to ClipboardAccess. The system service is looked up from
 * the context on first use and then reused. Reading wraps the primary clip in ClipContent, and
 * writing null clears the clipboard in a way that depends on the Android version.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

/**
 * Adapter für [android.content.ClipboardManager].
 */
public final class AndroidClipboardManager implements ClipboardAccess {
   /**
    * Starts null and is filled by clipboardManager(); every access goes through that method.
    */
   public ClipboardManager manager;
   public final Context context;

   public AndroidClipboardManager(Context context) {
      this.context = context;
   }

   public ClipContent getClip() {
      ClipData primaryClip = clipboardManager().getPrimaryClip();
      if (primaryClip != null) {
         return new ClipContent(primaryClip);
      }
      return null;
   }

   /** Holt den System-Dienst beim ersten Zugriff und merkt ihn sich. */
   public final ClipboardManager clipboardManager() {
      ClipboardManager manager = this.manager;
      if (manager == null) {
         // The system service is cast directly to ClipboardManager.
         Object systemService = context.getSystemService("clipboard");
         manager = (ClipboardManager) systemService;
         this.manager = manager;
      }
      return manager;
   }

   public ClipboardManager getNativeClipboard() {
      return clipboardManager();
   }

   public boolean hasText() {
      ClipDescription primaryClipDescription = clipboardManager().getPrimaryClipDescription();
      if (primaryClipDescription != null) {
         // Any text MIME subtype matches, e.g. text/plain or text/html. No description at all
         // gives false.
         return primaryClipDescription.hasMimeType("text/*");
      }
      return false;
   }

   public void setClip(ClipContent clip) {
      if (clip == null) {
         // From API 28 the clip is cleared through ClipboardApi28. Older versions instead
         // overwrite it with an empty plain-text clip.
         if (Build.VERSION.SDK_INT >= 28) {
            ClipboardApi28.clearPrimaryClip(clipboardManager());
            return;
         }
         clipboardManager().setPrimaryClip(ClipData.newPlainText("", ""));
         return;
      }
      clipboardManager().setPrimaryClip(clip.getClipData());
   }
}
