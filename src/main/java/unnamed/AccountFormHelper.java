/*
 * Builds request paths under /api/verwaltung/konten, checks an account form and turns a valid form
 * into a JSON body for saving. buildSaveRequest first runs validateForm. It then writes each field
 * through putIfChanged, so a create writes every text field and an edit writes only fields that
 * differ, plus an admins array unless the admin set matches the stored one. platformLabel and
 * formatManualEntry turn platform keys into the display lines of the removal notice.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObjectBuilder;
public final class AccountFormHelper {
   public static final AccountFormHelper INSTANCE = new AccountFormHelper();
   /**
    * The four accepted platform keys; validateForm rejects any platform outside this list, and
    * platformLabel has a display name for each of them.
    */
   public static final List PLATFORMS = az1.q(new String[]{"instagram", "facebook", "telegram", "sonstige"});

   /**
    * The account path with /anzeigen appended, so id 42 gives the base path, then the result of
    * DateFormatter.INSTANCE.encodePathSegment("42"), then /anzeigen.
    */
   public final String buildDetailPath(String id) {
      return this.buildAccountPath(id) + "/anzeigen";
   }

   public final String buildAccountPath(String id) {
      return "/api/verwaltung/konten/" + DateFormatter.INSTANCE.encodePathSegment(id);
   }

   /**
    * Checks run in a fixed order and the first failure wins, so a form with both a bad platform
    * and an empty label reports only the platform message. Null means every check passed. The note
    * field is never checked; label and username limits apply to the value after ptb.e1.
    */
   public final String validateForm(AccountForm form, boolean requirePassword) {
      if (!PLATFORMS.contains(form.getPlatform())) {
         return "Bitte eine Plattform wählen.";
      } else if (ptb.k0(form.getLabel())) {
         return "Bitte eine Bezeichnung eintragen.";
      } else if (ptb.e1(form.getLabel()).toString().length() > 80) {
         return "Die Bezeichnung darf höchstens 80 Zeichen haben.";
      } else if (ptb.k0(form.getUsername())) {
         return "Bitte den Benutzernamen eintragen.";
      } else if (ptb.e1(form.getUsername()).toString().length() > 200) {
         return "Der Benutzername darf höchstens 200 Zeichen haben.";
      } else if (requirePassword && form.getPassword().length() == 0) {
         return "Bitte das Passwort eintragen.";
      } else if (form.getPassword().length() > 500) {
         return "Das Passwort darf höchstens 500 Zeichen haben.";
      } else {
         String link = ptb.e1(form.getLink()).toString();
         return link.length() > 0 && !ktb.Q(link, "https://", false, 2, (Object)null) ? "Der Link muss mit https:// beginnen." : null;
      }
   }

   /**
    * Both tests must pass: ed6.c on the method and POST, and ed6.c on the path and the collection
    * path that buildAccountPath extends.
    */
   public final boolean isCreateRequest(String method, String path) {
      boolean result;
      if (ed6.c(method, "POST") && ed6.c(path, "/api/verwaltung/konten")) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final List getPlatforms() {
      return PLATFORMS;
   }

   public final boolean isUncertainError(String message) {
      boolean result;
      if (ed6.c(message, "Unklar, ob der Eintrag angelegt wurde – die Liste wird neu geladen. Bitte erst dort nachsehen, bevor du ihn noch einmal anlegst.")) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * existing == null means a create, which makes the password mandatory. The method returns
    * luc.a(body, null) on success, or luc.a(null, message) when validation fails.
    */
   public final Pair buildSaveRequest(AccountForm form, SocialAccount existing) {
      String error = this.validateForm(form, existing == null);
      String previousPlatform = null;
      if (error != null) {
         return luc.a((String)previousPlatform, error);
      } else {
         JsonObjectBuilder body = new JsonObjectBuilder();
         String value = form.getPlatform();
         if (existing != null) {
            previousPlatform = existing.getPlatform();
         }

         putIfChanged(existing, body, "plattform", value, previousPlatform);
         value = form.getLabel();
         String previous;
         if (existing != null) {
            previous = existing.getLabel();
         } else {
            previous = null;
         }

         putIfChanged(existing, body, "bezeichnung", ptb.e1(value).toString(), previous);
         value = form.getUsername();
         if (existing != null) {
            previous = existing.getUsername();
         } else {
            previous = null;
         }

         putIfChanged(existing, body, "benutzername", ptb.e1(value).toString(), previous);
         // The password skips putIfChanged: it is added whenever it is non-empty, on create and
         // edit alike, and left out when it is empty.
         if (form.getPassword().length() > 0) {
            rf6.d(body, "passwort", form.getPassword());
         }

         value = form.getNote();
         if (existing != null) {
            previous = existing.getNote();
         } else {
            previous = null;
         }

         putIfChanged(existing, body, "notiz", ptb.e1(value).toString(), previous);
         value = form.getLink();
         if (existing != null) {
            previous = existing.getLink();
         } else {
            previous = null;
         }

         putIfChanged(existing, body, "link", ptb.e1(value).toString(), previous);
         // On edit, if ed6.c matches the form's admin set with iz1.Z0 of the stored list (az1.n()
         // when that list is null), the method returns without an admins key. A create always
         // reaches the array below.
         if (existing != null) {
            Set admins = form.getAdmins();
            List existingAdmins = existing.getAdmins();
            if (existingAdmins == null) {
               existingAdmins = az1.n();
            }

            if (ed6.c(admins, iz1.Z0(existingAdmins))) {
               return luc.a(body.build(), (String)null);
            }
         }

         JsonArrayBuilder adminArray = new JsonArrayBuilder();
         // Sorting makes the array order independent of the set's iteration order: for {b, a} the
         // array holds a then b, each passed through sf6.c.
         Iterator iterator = kotlin.collections.CollectionsKt.sorted((Iterable)form.getAdmins()).iterator();

         while(iterator.hasNext()) {
            adminArray.add(sf6.c((String)iterator.next()));
         }

         Unit unit = Unit.INSTANCE;
         body.put("admins", adminArray.build());
         return luc.a(body.build(), (String)null);
      }
   }

   /**
    * Returns null for an empty list. Otherwise it returns a header line followed by the entries,
    * each formatted by formatManualEntry and joined by iz1.r0 with the \n separator.
    */
   public final String buildRemovalNotice(List manual) {
      String notice = null;
      List entries;
      if (!manual.isEmpty()) {
         entries = manual;
      } else {
         entries = null;
      }

      if (entries != null) {
         notice = "In diesen Konten manuell entfernen (z. B. Instagram über die Meta Business Suite):\n" + iz1.r0(entries, "\n", null, null, 0, null, item -> formatManualEntry((ManualAccount)item), 30, null);
      }

      return notice;
   }

   /**
    * Builds one bullet line; for example, platform sonstige, a null label and id 7 give "•
    * Sonstige: 7".
    */
   public static final CharSequence formatManualEntry(ManualAccount account) {
      // A null platform yields an empty prefix, and platformLabel is only reached with a non-null
      // key, since a switch on a null String throws NullPointerException.
      String platform = account.getPlatform() == null ? "" : INSTANCE.platformLabel(account.getPlatform());
      String label = account.getLabel();
      // Falls back to the account id when the label is missing or blank.
      return "• " + platform + ": " + (label == null || ptb.k0(label) ? account.getId() : label);
   }

   /**
    * Maps the four known keys to display names and returns any other key unchanged, so xyz stays
    * xyz.
    */
   public final String platformLabel(String platform) {
      switch (platform) {
         case "telegram":
            return "Telegram";
         case "instagram":
            return "Instagram";
         case "facebook":
            return "Facebook";
         case "sonstige":
            return "Sonstige";
         default:
            break;
      }

      return platform;
   }

   public final String buildLogPath(String id) {
      return this.buildAccountPath(id) + "/protokoll";
   }

   // When editing, a field is only sent if its value differs from the stored one.
   public static final void putIfChanged(SocialAccount existing, JsonObjectBuilder body, String key, String value, String previous) {
      if (existing == null || !ed6.c(value, previous)) {
         rf6.d(body, key, value);
      }

   }
}
