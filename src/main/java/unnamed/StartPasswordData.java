/*
 * Immutable value holding one start password entry: display name, username, password, an id, and
 * optional Discord link state with a hint. Equality and hashing cover all six fields, and a second
 * constructor fills in the id, link state and hint from a bit mask.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class StartPasswordData {
   public final String name;
   public final String username;
   public final String password;
   public final String id;
   /**
    * May be null; hashCode counts a null value as 0.
    */
   public final Boolean discordLinked;
   public final String discordHint;

   public StartPasswordData(String name, String username, String password, String id, Boolean discordLinked, String discordHint) {
      this.name = name;
      this.username = username;
      this.password = password;
      this.id = id;
      this.discordLinked = discordLinked;
      this.discordHint = discordHint;
   }

   // Fills in defaults for the parameters flagged in the mask.
   public StartPasswordData(String name, String username, String password, String id, Boolean discordLinked, String discordHint, int defaults, DefaultConstructorMarker marker) {
      // Bit 8 generates a random UUID string as the id, bit 16 sets discordLinked to null and bit
      // 32 sets an empty hint. A mask of 24 therefore keeps the passed hint but replaces the id
      // and the link state. Lower bits are not read, so name, username and password are always
      // used as given.
      this(name, username, password,
            (defaults & 8) != 0 ? UUID.randomUUID().toString() : id,
            (defaults & 16) != 0 ? null : discordLinked,
            (defaults & 32) != 0 ? "" : discordHint);
   }

   public final String getUsername() {
      return this.username;
   }

   public final String getDiscordHint() {
      return this.discordHint;
   }

   public final Boolean getDiscordLinked() {
      return this.discordLinked;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPassword() {
      return this.password;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartPasswordData)) {
         return false;
      } else {
         StartPasswordData data = (StartPasswordData)other;
         if (!ed6.c(this.name, data.name)) {
            return false;
         } else if (!ed6.c(this.username, data.username)) {
            return false;
         } else if (!ed6.c(this.password, data.password)) {
            return false;
         } else if (!ed6.c(this.id, data.id)) {
            return false;
         } else if (!ed6.c(this.discordLinked, data.discordLinked)) {
            return false;
         } else {
            return ed6.c(this.discordHint, data.discordHint);
         }
      }
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier chain in field order; each field that equals compares also feeds
      // into the hash here.
      int result = (((this.name.hashCode() * 31 + this.username.hashCode()) * 31 + this.password.hashCode()) * 31 + this.id.hashCode()) * 31;
      Boolean linked = this.discordLinked;
      return (result + (linked == null ? 0 : linked.hashCode())) * 31 + this.discordHint.hashCode();
   }

   @Override
   public String toString() {
      // German labels in field order: benutzername is the username, passwort the password,
      // discordVerknuepft the link flag and discordHinweis the hint.
      return "VZStartpasswort(name="
            + this.name
            + ", benutzername="
            + this.username
            + ", passwort="
            + this.password
            + ", id="
            + this.id
            + ", discordVerknuepft="
            + this.discordLinked
            + ", discordHinweis="
            + this.discordHint
            + ")";
   }
}
