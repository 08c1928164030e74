/*
 * Value type for a mail display name and address. It can render itself as a header-style string,
 * give a display label, and compare by both fields. Its companion builds instances from JSON
 * objects that have "name" and "adresse" keys, one at a time or for a whole array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class MailAddress {
   public final String name;
   public final String adresse;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /** The same companion under the name the message parser uses. */
   public static final Companion companion = Companion;

   public MailAddress(String name, String adresse) {
      this.name = name;
      this.adresse = adresse;
   }

   public final String getAdresse() {
      return this.adresse;
   }

   /** The address under the name the English-named callers use. */
   public final String getAddress() {
      return this.adresse;
   }

   /** The same as {@link #zuFormat()}, under the name the compose screen uses. */
   public final String toFormattedString() {
      return zuFormat();
   }

   /**
    * An empty name falls back to the bare address, so the label is never empty while the address
    * is not.
    */
   public final String anzeigeName() {
      return this.name.length() == 0 ? this.adresse : this.name;
   }

   public final String getName() {
      return this.name;
   }

   public final String zuFormat() {
      if (this.name.length() == 0) {
         return this.adresse;
      } else {
         // Backslashes are escaped first, so the backslashes added for quotes are not doubled. CR
         // and LF become spaces to keep the result on one line. Example: name A "B" with address
         // a@b gives "A \"B\"" <a@b>.
         String bereinigt = StringTransforms.replace(StringTransforms.replace(StringTransforms.replace(StringTransforms.replace(this.name, "\\", "\\\\", false, 4, (Object)null), "\"", "\\\"", false, 4, (Object)null), "\r", " ", false, 4, (Object)null), "\n", " ", false, 4, (Object)null);
         return "\"" + bereinigt + "\" <" + this.adresse + ">";
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MailAddress)) {
         return false;
      } else {
         MailAddress otherAddress = (MailAddress)other;
         if (!Intrinsics.areEqual(this.name, otherAddress.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.adresse, otherAddress.adresse);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines both fields the same way equals compares them, so equal addresses give equal
      // hashes.
      return this.name.hashCode() * 31 + this.adresse.hashCode();
   }

   @Override
   public String toString() {
      return "MailAdresse(name=" + this.name + ", adresse=" + this.adresse + ")";
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final MailAddress parseFromJson(JsonObject js) {
         // Both fields are read as strings through JsonFields, using the German key "adresse".
         return new MailAddress(JsonFields.INSTANCE.readString(js, "name"), JsonFields.INSTANCE.readString(js, "adresse"));
      }

      /**
       * Parses each object of the array in order; collectionSizeOrDefault gives the size as a
       * capacity hint, or 10 when the size is not known.
       */
      public final List parseListFromJson(JsonElement arrNode) {
         Iterable items = JsonFields.INSTANCE.readObjects(arrNode);
         ArrayList list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(items, 10));
         for (JsonObject item : (Iterable<JsonObject>) items) {
            list.add(MailAddress.Companion.parseFromJson(item));
         }

         return list;
      }

      public Companion() {
      }
   }
}
