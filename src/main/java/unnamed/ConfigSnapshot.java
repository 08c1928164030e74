/*
 * Holds a fixed enabled flag and a Configuration that only the two-argument constructor fills in;
 * the one-argument constructor leaves it null.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigSnapshot {
   public Configuration config;
   public final boolean enabled;

   public ConfigSnapshot(boolean enabled, Configuration config) {
      this(enabled);
      this.config = config;
   }

   public ConfigSnapshot(boolean enabled) {
      this.enabled = enabled;
   }
}
