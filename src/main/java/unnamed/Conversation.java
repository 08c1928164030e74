/*
 * Models one conversation entry that is read from a JSON object, fills in defaults for missing
 * keys, and offers derived views such as a role label, the mute state and whether there is any
 * activity. Companion.fromJson is the entry point. It reads each key, replaces missing values with
 * defaults, and builds the instance through the full constructor. The static fromJson on the class
 * simply forwards to it. The rest is immutable value support: a mask-driven defaulting constructor
 * and copy$default, which choose each field by bit, plus equals, hashCode and toString over all
 * twenty fields.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class Conversation {
   /**
    * Single shared Companion instance; both the static fromJson and getRoleLabel route through it.
    */
   public static final Companion Companion = new Companion(null);

   /** Companion.fromJson für Kotlin, das den Namen Companion als die Klasse liest. */
   public static Conversation fromJson(JsonObject json) {
      return Companion.fromJson(json);
   }
   /**
    * Fields are public, final and in the constructor's parameter order. The bit masks below number
    * them from 1 for id up to 0x80000 for readOnly, doubling per field.
    */
   public final String id;
   public final String name;
   public final String role;
   public final String publicFlag;
   public final String keySince;
   public final boolean system;
   public final boolean withoutCheck;
   public final boolean archived;
   public final int unreadCount;
   public final LastMessage lastMessage;
   public final String roleText;
   public final String imageState;
   public final boolean pinned;
   public final String mutedUntil;
   public final String notificationTone;
   public final String photos;
   public final String inAppBanner;
   public final String inAppTone;
   public final boolean restricted;
   public final ReadOnlyNotice readOnly;

   /**
    * Stores every argument unchanged. Defaults and null handling happen in the masked constructor
    * and in fromJson, not here.
    */
   public Conversation(String id, String name, String role, String publicFlag, String keySince, boolean system, boolean withoutCheck, boolean archived, int unreadCount, LastMessage lastMessage, String roleText, String imageState, boolean pinned, String mutedUntil, String notificationTone, String photos, String inAppBanner, String inAppTone, boolean restricted, ReadOnlyNotice readOnly) {
      this.id = id;
      this.name = name;
      this.role = role;
      this.publicFlag = publicFlag;
      this.keySince = keySince;
      this.system = system;
      this.withoutCheck = withoutCheck;
      this.archived = archived;
      this.unreadCount = unreadCount;
      this.lastMessage = lastMessage;
      this.roleText = roleText;
      this.imageState = imageState;
      this.pinned = pinned;
      this.mutedUntil = mutedUntil;
      this.notificationTone = notificationTone;
      this.photos = photos;
      this.inAppBanner = inAppBanner;
      this.inAppTone = inAppTone;
      this.restricted = restricted;
      this.readOnly = readOnly;
   }

   /** Setzt fuer jedes in [mask] gesetzte Bit den Standardwert des Parameters ein. */
   public Conversation(String id, String name, String role, String publicFlag, String keySince, boolean system, boolean withoutCheck, boolean archived, int unreadCount, LastMessage lastMessage, String roleText, String imageState, boolean pinned, String mutedUntil, String notificationTone, String photos, String inAppBanner, String inAppTone, boolean restricted, ReadOnlyNotice readOnly, int mask, DefaultConstructorMarker marker) {
      // Bits 1 and 2 (id, name) have no default, so those two arguments always pass through. For
      // example, mask 0x4000 | 0x40000 keeps every argument except notificationTone, which becomes
      // "standard", and restricted, which becomes true. These two defaults match what fromJson
      // uses when the keys are missing.
      this(id, name, (mask & 4) != 0 ? "" : role, (mask & 8) != 0 ? "" : publicFlag, (mask & 0x10) != 0 ? "" : keySince,
            (mask & 0x20) != 0 ? false : system, (mask & 0x40) != 0 ? false : withoutCheck, (mask & 0x80) != 0 ? false : archived,
            (mask & 0x100) != 0 ? 0 : unreadCount, (mask & 0x200) != 0 ? null : lastMessage, (mask & 0x400) != 0 ? "" : roleText,
            (mask & 0x800) != 0 ? "" : imageState, (mask & 0x1000) != 0 ? false : pinned, (mask & 0x2000) != 0 ? "" : mutedUntil,
            (mask & 0x4000) != 0 ? "standard" : notificationTone, (mask & 0x8000) != 0 ? "standard" : photos,
            (mask & 0x10000) != 0 ? "standard" : inAppBanner, (mask & 0x20000) != 0 ? "standard" : inAppTone,
            (mask & 0x40000) != 0 ? true : restricted, (mask & 0x80000) != 0 ? null : readOnly);
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getRole() {
      return this.role;
   }

   public final String getPublic() {
      return this.publicFlag;
   }

   /** Der öffentliche Schlüssel des Gegenübers ("oeffentlich"), für den seine Nachrichten verschlüsselt werden. */
   public final String getPublicKey() {
      // Returns the same publicFlag field as getPublic, so the two getters always agree.
      return this.publicFlag;
   }

   public final String getKeySince() {
      return this.keySince;
   }

   public final boolean isSystem() {
      return this.system;
   }

   public final boolean isWithoutCheck() {
      return this.withoutCheck;
   }

   public final boolean isArchived() {
      return this.archived;
   }

   public final int getUnreadCount() {
      return this.unreadCount;
   }

   public final LastMessage getLastMessage() {
      return this.lastMessage;
   }

   public final String getRoleText() {
      return this.roleText;
   }

   public final String getImageState() {
      return this.imageState;
   }

   public final boolean isPinned() {
      return this.pinned;
   }

   public final String getMutedUntil() {
      return this.mutedUntil;
   }

   public final String getNotificationTone() {
      return this.notificationTone;
   }

   public final String getInAppBanner() {
      return this.inAppBanner;
   }

   public final String getInAppTone() {
      return this.inAppTone;
   }

   public final ReadOnlyNotice getReadOnlyState() {
      return this.readOnly;
   }

   public final boolean isMutedForever() {
      // True whenever the text "9999" occurs anywhere in mutedUntil, with no clock involved. An
      // empty mutedUntil gives false.
      return StringsKt.contains(this.mutedUntil, "9999", false);
   }

   /** Stumm, wenn [mutedUntil] gesetzt ist und 0 (unbegrenzt) oder spaeter als [now] ergibt. */
   public final boolean isMutedAt(final long now) {
      // An empty value means not muted. It is checked first, so an unset value never reaches
      // parseEpochMillis.
      if (this.mutedUntil.length() == 0) {
         return false;
      } else {
         long until = FormDataReaders.parseEpochMillis(this.mutedUntil);
         // Example: with until = 5000, now = 4000 gives true and now = 6000 gives false. A parsed
         // 0 gives true for any now.
         return until == 0L || until > now;
      }
   }

   public static boolean isMutedAt$default(Conversation conversation, long now, int mask, Object marker) {
      // Bit 1 set means the caller left out now, so the current wall-clock time is used.
      if ((mask & 1) != 0) {
         now = System.currentTimeMillis();
      }

      return conversation.isMutedAt(now);
   }

   public final String getRoleLabel() {
      CharSequence label = this.roleText;
      // A non-empty roleText always wins. Otherwise the role key is mapped, e.g. role "nutzer"
      // with empty roleText gives "Freelancer".
      return label.length() == 0 ? Companion.roleLabel(this.role) : this.roleText;
   }

   public final boolean hasActivity() {
      // Counts as active if a last message exists even with zero unread, or if there are unread
      // messages without a last message.
      return this.lastMessage != null || this.unreadCount > 0;
   }

   public final Conversation copy(String id, String name, String role, String publicFlag, String keySince, boolean system, boolean withoutCheck, boolean archived, int unreadCount, LastMessage lastMessage, String roleText, String imageState, boolean pinned, String mutedUntil, String notificationTone, String photos, String inAppBanner, String inAppTone, boolean restricted, ReadOnlyNotice readOnly) {
      // Builds a fresh instance and leaves this one unchanged; no argument is defaulted here.
      return new Conversation(id, name, role, publicFlag, keySince, system, withoutCheck, archived, unreadCount, lastMessage, roleText, imageState, pinned, mutedUntil, notificationTone, photos, inAppBanner, inAppTone, restricted, readOnly);
   }

   public static Conversation copy$default(Conversation source, String id, String name, String role, String publicFlag, String keySince, boolean system, boolean withoutCheck, boolean archived, int unreadCount, LastMessage lastMessage, String roleText, String imageState, boolean pinned, String mutedUntil, String notificationTone, String photos, String inAppBanner, String inAppTone, boolean restricted, ReadOnlyNotice readOnly, int mask, Object marker) {
      // Each set bit replaces the passed argument with this source's field, using the same bit
      // order as the masked constructor. For example, mask 0xFEFFF (all twenty bits except 0x1000)
      // copies everything from source and applies only the passed pinned value.
      if ((mask & 1) != 0) {
         id = source.id;
      }

      if ((mask & 2) != 0) {
         name = source.name;
      }

      if ((mask & 4) != 0) {
         role = source.role;
      }

      if ((mask & 8) != 0) {
         publicFlag = source.publicFlag;
      }

      if ((mask & 16) != 0) {
         keySince = source.keySince;
      }

      if ((mask & 32) != 0) {
         system = source.system;
      }

      if ((mask & 64) != 0) {
         withoutCheck = source.withoutCheck;
      }

      if ((mask & 128) != 0) {
         archived = source.archived;
      }

      if ((mask & 256) != 0) {
         unreadCount = source.unreadCount;
      }

      if ((mask & 512) != 0) {
         lastMessage = source.lastMessage;
      }

      if ((mask & 1024) != 0) {
         roleText = source.roleText;
      }

      if ((mask & 2048) != 0) {
         imageState = source.imageState;
      }

      if ((mask & 4096) != 0) {
         pinned = source.pinned;
      }

      if ((mask & 8192) != 0) {
         mutedUntil = source.mutedUntil;
      }

      if ((mask & 16384) != 0) {
         notificationTone = source.notificationTone;
      }

      if ((mask & 0x8000) != 0) {
         photos = source.photos;
      }

      if ((mask & 65536) != 0) {
         inAppBanner = source.inAppBanner;
      }

      if ((mask & 131072) != 0) {
         inAppTone = source.inAppTone;
      }

      if ((mask & 262144) != 0) {
         restricted = source.restricted;
      }

      if ((mask & 524288) != 0) {
         readOnly = source.readOnly;
      }

      return source.copy(id, name, role, publicFlag, keySince, system, withoutCheck, archived, unreadCount, lastMessage, roleText, imageState, pinned, mutedUntil, notificationTone, photos, inAppBanner, inAppTone, restricted, readOnly);
   }

   @Override
   public String toString() {
      return "Gespraech(id=" + this.id + ", name=" + this.name + ", rolle=" + this.role + ", oeffentlich=" + this.publicFlag + ", schluesselSeit=" + this.keySince + ", system=" + this.system + ", ohneHaken=" + this.withoutCheck + ", archiviert=" + this.archived + ", ungelesen=" + this.unreadCount + ", letzte=" + this.lastMessage + ", rolleText=" + this.roleText + ", bildStand=" + this.imageState + ", fixiert=" + this.pinned + ", stummBis=" + this.mutedUntil + ", hinweiston=" + this.notificationTone + ", fotos=" + this.photos + ", inAppBanner=" + this.inAppBanner + ", inAppTon=" + this.inAppTone + ", eingeschraenkt=" + this.restricted + ", nurLesen=" + this.readOnly + ")";
   }

   @Override
   public int hashCode() {
      // Uses the usual 31-multiplier polynomial over all twenty fields in declaration order,
      // matching the fields equals compares. The string fields are hashed directly, so they must
      // be non-null.
      int result = this.id.hashCode() * 31 + this.name.hashCode();
      result = ((result * 31 + this.role.hashCode()) * 31 + this.publicFlag.hashCode()) * 31 + this.keySince.hashCode();
      result = (result * 31 + Boolean.hashCode(this.system)) * 31 + Boolean.hashCode(this.withoutCheck);
      result = (result * 31 + Boolean.hashCode(this.archived)) * 31 + Integer.hashCode(this.unreadCount);
      int lastHash = 0;
      // The multiply happens before the nullable lastMessage is added; a null lastMessage
      // contributes 0, as does a null readOnly below.
      result *= 31;
      LastMessage last = this.lastMessage;
      if (last != null) {
         lastHash = last.hashCode();
      }

      result = ((((((result + lastHash) * 31 + this.roleText.hashCode()) * 31 + this.imageState.hashCode()) * 31 + Boolean.hashCode(this.pinned)) * 31 + this.mutedUntil.hashCode()) * 31 + this.notificationTone.hashCode()) * 31 + this.photos.hashCode();
      result = (((result * 31 + this.inAppBanner.hashCode()) * 31 + this.inAppTone.hashCode()) * 31 + Boolean.hashCode(this.restricted)) * 31;
      ReadOnlyNotice notice = this.readOnly;
      return result + (notice == null ? 0 : notice.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      // Compares the twenty fields in declaration order and returns false at the first mismatch.
      if (this == other) {
         return true;
      } else if (!(other instanceof Conversation)) {
         return false;
      } else {
         Conversation that = (Conversation)other;
         if (!ObjectUtils.safeEquals(this.id, that.id)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.name, that.name)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.role, that.role)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.publicFlag, that.publicFlag)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.keySince, that.keySince)) {
            return false;
         } else if (this.system != that.system) {
            return false;
         } else if (this.withoutCheck != that.withoutCheck) {
            return false;
         } else if (this.archived != that.archived) {
            return false;
         } else if (this.unreadCount != that.unreadCount) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.lastMessage, that.lastMessage)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.roleText, that.roleText)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.imageState, that.imageState)) {
            return false;
         } else if (this.pinned != that.pinned) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.mutedUntil, that.mutedUntil)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.notificationTone, that.notificationTone)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.photos, that.photos)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.inAppBanner, that.inAppBanner)) {
            return false;
         } else if (!ObjectUtils.safeEquals(this.inAppTone, that.inAppTone)) {
            return false;
         } else if (this.restricted != that.restricted) {
            return false;
         } else {
            if (!ObjectUtils.safeEquals(this.readOnly, that.readOnly)) {
               return false;
            }
            return true;
         }
      }
   }

   /**
    * Holds JSON parsing and the role-key mapping; Conversation.fromJson and getRoleLabel delegate
    * here.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /** Liest ein Gespraech aus JSON; ohne nichtleere "id" gibt es kein Ergebnis. */
      public final Conversation fromJson(JsonObject json) {
         JsonPrimitive restrictedValue = null;
         // A null object yields no conversation rather than an exception.
         if (json == null) {
            return null;
         }
         String id = JsonReaders.readString((JsonElement) json.get("id"));
         if (id != null) {
            // An empty id is treated like a missing one, so both end at the final return null.
            if (id.length() <= 0) {
               id = null;
            }
            if (id != null) {
               String nameValue = JsonReaders.readString((JsonElement) json.get("name"));
               // Plain string keys fall back to "" when readString yields null, so the string
               // fields hashCode relies on are non-null.
               String name = nameValue == null ? "" : nameValue;
               String roleValue = JsonReaders.readString((JsonElement) json.get("rolle"));
               String role = roleValue == null ? "" : roleValue;
               String publicValue = JsonReaders.readString((JsonElement) json.get("oeffentlich"));
               String publicFlag = publicValue == null ? "" : publicValue;
               String keySinceValue = JsonReaders.readString((JsonElement) json.get("schluesselSeit"));
               String keySince = keySinceValue == null ? "" : keySinceValue;
               boolean system = JsonReaders.readBoolean((JsonElement) json.get("system"));
               boolean withoutCheck = JsonReaders.readBoolean((JsonElement) json.get("ohneHaken"));
               boolean archived = JsonReaders.readBoolean((JsonElement) json.get("archiviert"));
               int unreadCount = FormDataReaders.toInt((JsonElement) json.get("ungelesen"));
               LastMessage.Companion lastMessageParser = LastMessage.Companion;
               Object lastValue = json.get("letzte");
               // "letzte" is handed over only when it is a JSON object. Any other value, or
               // absence, passes null to LastMessage's parser.
               LastMessage lastMessage = lastMessageParser.fromJson(lastValue instanceof JsonObject ? (JsonObject) lastValue : null);
               String roleTextValue = JsonReaders.readString((JsonElement) json.get("rolleText"));
               String roleText = roleTextValue == null ? "" : roleTextValue;
               String imageStateValue = JsonReaders.readString((JsonElement) json.get("bildStand"));
               String imageState = imageStateValue == null ? "" : imageStateValue;
               boolean pinned = JsonReaders.readBoolean((JsonElement) json.get("fixiert"));
               String mutedUntilValue = JsonReaders.readString((JsonElement) json.get("stummBis"));
               String mutedUntil = mutedUntilValue == null ? "" : mutedUntilValue;
               String notificationTone = JsonReaders.readString((JsonElement) json.get("hinweiston"));
               // Unlike the other strings, the four tone and banner settings also replace an empty
               // value, falling back to "standard".
               if (notificationTone == null || notificationTone.length() == 0) {
                  notificationTone = "standard";
               }
               String photos = JsonReaders.readString((JsonElement) json.get("fotos"));
               if (photos == null || photos.length() == 0) {
                  photos = "standard";
               }
               String inAppBanner = JsonReaders.readString((JsonElement) json.get("inAppBanner"));
               if (inAppBanner == null || inAppBanner.length() == 0) {
                  inAppBanner = "standard";
               }
               String inAppTone = JsonReaders.readString((JsonElement) json.get("inAppTon"));
               if (inAppTone == null || inAppTone.length() == 0) {
                  inAppTone = "standard";
               }
               Object restrictedRaw = json.get("eingeschraenkt");
               // Only a JSON primitive can supply the flag; an object or array under this key is
               // ignored.
               if (restrictedRaw instanceof JsonPrimitive) {
                  restrictedValue = (JsonPrimitive) restrictedRaw;
               }
               // fehlt der Wert oder ist er kein Boolean, gilt das Gespraech als eingeschraenkt
               Boolean parsed;
               boolean restricted;
               // Example: "eingeschraenkt": false gives false, while an absent key or a primitive
               // that does not parse as a boolean gives true.
               if (restrictedValue != null && (parsed = JsonValues.toBooleanOrNull(restrictedValue)) != null) {
                  restricted = parsed;
               } else {
                  restricted = true;
               }
               // The read-only notice is parsed from the whole conversation object, not from a
               // nested key.
               ReadOnlyNotice readOnly = ReadOnlyNotice.Companion.fromJson(json);
               return new Conversation(id, name, role, publicFlag, keySince, system, withoutCheck, archived, unreadCount,
                     lastMessage, roleText, imageState, pinned, mutedUntil, notificationTone, photos, inAppBanner,
                     inAppTone, restricted, readOnly);
            }
         }
         // Reached when "id" is missing, not a string that readString accepts, or empty.
         return null;
      }

      public final String roleLabel(String role) {
         // role must be non-null, because a Java string switch throws NullPointerException on
         // null. Unknown keys such as "x" are returned unchanged.
         switch (role) {
            case "master":
               return "Master";
            case "modell":
               return "Modell";
            case "nutzer":
               return "Freelancer";
            case "admin":
               return "Admin";
            default:
               break;
         }
         return role;
      }

      public Companion() {
      }
   }
}
