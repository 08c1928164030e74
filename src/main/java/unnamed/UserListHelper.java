/*
 * Static helpers that turn JSON into UserAccount records and shape account lists into pickers of
 * (value, label) pairs built with PairFactory. The values "" and "-" recur as sentinels. In
 * buildFilterOptions they carry the labels "Alle" and "Keiner", filterByOwner gives them the
 * matching meanings, and normalizeSelection maps them to null and "keiner". Display labels come
 * from displayName throughout, and the methods reach each other through INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class UserListHelper {

   public static final UserListHelper INSTANCE = new UserListHelper();

   // Display name, falling back to the username and then to the id.
   public final String displayName(UserAccount account) {
      String name = account.getDisplayName();
      if (StringSearch.isNullOrEmpty(name)) {
         name = account.getUsername();
      }

      return StringSearch.isNullOrEmpty(name) ? account.getId() : name;
   }

   /**
    * Returns null unless node is a JSON array. Otherwise it keeps only elements whose "id" string
    * is non-empty and maps each one in order to a UserAccount. Every element is cast to
    * JsonObject, so a non-object element throws.
    */
   public final List parseUsers(JsonElement node) {
      if (!(node instanceof JsonArray)) {
         return null;
      }

      Iterable items = JsonFields.INSTANCE.asIterable(node);
      ArrayList withId = new ArrayList();
      for (Object item : items) {
         JsonObject object = (JsonObject) item;
         if (JsonFields.INSTANCE.getString(object, "id").length() > 0) {
            withId.add(item);
         }
      }

      ArrayList users = new ArrayList(IterableSizes.collectionSizeOrDefault(withId, 10));
      int size = withId.size();
      int index = 0;
      while (index < size) {
         JsonObject object = (JsonObject) withId.get(index);
         index++;
         JsonFields fields = JsonFields.INSTANCE;
         String id = fields.getString(object, "id");
         // The name comes from "anzeigeName" and falls back to "name" when that is null or empty.
         // A missing role becomes "admin".
         String name = fields.getString(object, "anzeigeName");
         if (StringSearch.isNullOrEmpty(name)) {
            name = fields.getString(object, "name");
         }

         String username = fields.getString(object, "benutzername");
         String role = fields.getString(object, "rolle");
         if (StringSearch.isNullOrEmpty(role)) {
            role = "admin";
         }

         users.add(new UserAccount(id, name, username, role, null, null, false, false, false, false, false, false, false, false, false,
               null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null,
               null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
               false, null, -16, 131071, null));
      }

      return users;
   }

   public final boolean isUserRole(String role) {
      role.getClass();
      // Only the two roles "nutzer" and "modell" count as user roles; the check is case-sensitive.
      return Equality.safeEquals(role, "nutzer") || Equality.safeEquals(role, "modell");
   }

   /** Ob ein Zugang dieser Rolle einem Admin zugeordnet werden kann (die Rollen von isUserRole). */
   public final boolean isAssignableRole(String role) {
      return isUserRole(role);
   }

   /**
    * Builds the owner-filter options. The fixed entries ("", "Alle") and ("-", "Keiner") come
    * first, then one entry per admin id, sorted case-insensitively by label. For example, accounts
    * [a1 "Zoe"] and a user assigned to unknown a2 with no name give [("", Alle), ("-", Keiner),
    * (a2, Unbekannt), (a1, Zoe)].
    */
   public final List buildFilterOptions(List users, List allAccounts) {
      users.getClass();
      allAccounts.getClass();
      List options = CollectionsKt.createListBuilder();
      options.add(PairFactory.create("", "Alle"));
      options.add(PairFactory.create("-", "Keiner"));
      // The map is keyed by account id. A repeated id keeps the position of its first insertion
      // but takes the label of its last.
      LinkedHashMap adminMap = new LinkedHashMap();
      Iterator iterator = allAccounts.iterator();
      while (iterator.hasNext()) {
         UserAccount account = (UserAccount) iterator.next();
         adminMap.put(account.getId(), INSTANCE.displayName(account));
      }

      // Admins referenced by users but missing from the account list.
      ArrayList orphaned = new ArrayList();
      iterator = users.iterator();
      while (iterator.hasNext()) {
         Object element = iterator.next();
         UserAccount user = (UserAccount) element;
         // A user is orphaned when it names an admin id that no account in allAccounts has. Users
         // with an empty assigned admin are skipped.
         if (user.getAssignedAdmin().length() > 0 && !adminMap.containsKey(user.getAssignedAdmin())) {
            orphaned.add(element);
         }
      }

      int size = orphaned.size();
      int index = 0;
      while (index < size) {
         UserAccount user = (UserAccount) orphaned.get(index);
         index++;
         String adminId = user.getAssignedAdmin();
         String adminName = user.getAssignedAdminName();
         if (StringSearch.isNullOrEmpty(adminName)) {
            adminName = "Unbekannt";
         }

         // When several orphaned users name the same admin id, the name from the last of them
         // wins.
         adminMap.put(adminId, adminName);
      }

      Set entries = adminMap.entrySet();
      entries.getClass();
      Comparator order = StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
      for (Object item : SortedCollections.sortedWith((Iterable) entries, new LabelComparator(order))) {
         Map.Entry entry = (Map.Entry) item;
         options.add(PairFactory.create(entry.getKey(), entry.getValue()));
      }

      return CollectionsKt.build(options);
   }

   // "" keeps every user, "-" keeps users without an assigned admin.
   public final List filterByOwner(List users, String owner) {
      users.getClass();
      owner.getClass();
      if (Equality.safeEquals(owner, "")) {
         return users;
      }

      // For "-", only users with role "nutzer" or "modell" and no assigned admin are kept. Note
      // that the "" branch above returns the caller's own list rather than a new one.
      if (Equality.safeEquals(owner, "-")) {
         ArrayList result = new ArrayList();
         Iterator iterator = users.iterator();
         while (iterator.hasNext()) {
            Object element = iterator.next();
            UserAccount user = (UserAccount) element;
            if (INSTANCE.isUserRole(user.getRole()) && user.getAssignedAdmin().length() == 0) {
               result.add(element);
            }
         }

         return result;
      }

      // Any other owner value keeps users whose assigned admin id equals it exactly, whatever
      // their role.
      ArrayList result = new ArrayList();
      Iterator iterator = users.iterator();
      while (iterator.hasNext()) {
         Object element = iterator.next();
         if (Equality.safeEquals(((UserAccount) element).getAssignedAdmin(), owner)) {
            result.add(element);
         }
      }

      return result;
   }

   /**
    * Returns active accounts with role "admin" or "master" whose archivedAt and deletableFrom are
    * both empty. The result is deduplicated by id and sorted case-insensitively by display name,
    * or username where the display name is empty.
    */
   public final List<UserAccount> distinctAdmins(List accounts) {
      accounts.getClass();
      ArrayList admins = new ArrayList();
      Iterator iterator = accounts.iterator();
      while (iterator.hasNext()) {
         Object element = iterator.next();
         UserAccount account = (UserAccount) element;
         // An account is skipped when its role is neither admin nor master, when it is inactive,
         // or when it carries any archive or deletion date.
         if (!Equality.safeEquals(account.getRole(), "admin") && !Equality.safeEquals(account.getRole(), "master") || !account.isActive() || account.getArchivedAt().length() != 0 || account.getDeletableFrom().length() != 0) {
            continue;
         }

         admins.add(element);
      }

      HashSet seen = new HashSet();
      ArrayList distinct = new ArrayList();
      int size = admins.size();
      int index = 0;
      while (index < size) {
         Object element = admins.get(index);
         index++;
         // HashSet.add returns false for an id already seen, so the first account with each id is
         // kept.
         if (seen.add(((UserAccount) element).getId())) {
            distinct.add(element);
         }
      }

      Comparator comparator = StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
      return SortedCollections.sortedWith(distinct, new DisplayNameComparator(comparator));
   }

   /**
    * Maps the filter sentinels to stored values: "" becomes null, "-" becomes "keiner", and any
    * other value is returned unchanged.
    */
   public final String normalizeSelection(String value) {
      value.getClass();
      if (Equality.safeEquals(value, "")) {
         return null;
      }

      if (Equality.safeEquals(value, "-")) {
         return "keiner";
      }

      return value;
   }

   /**
    * Builds selection options. ("", "Keiner") comes first, then each same-role user except
    * excludeId, in input order; an empty excludeId excludes no one. For example, users [u1 Anna]
    * with inputId u9 and an empty inputName give [("", Keiner), (u1, Anna), (u9, "Unbekannt (nicht
    * mehr aktiv)")].
    */
   public final List buildUserOptions(List sameRoleUsers, String inputId, String inputName, String excludeId) {
      sameRoleUsers.getClass();
      inputId.getClass();
      inputName.getClass();
      excludeId.getClass();
      List options = CollectionsKt.createListBuilder();
      options.add(PairFactory.create("", "Keiner"));
      ArrayList candidates = new ArrayList();
      Iterator iterator = sameRoleUsers.iterator();
      while (iterator.hasNext()) {
         Object element = iterator.next();
         UserAccount user = (UserAccount) element;
         if (excludeId.length() != 0 && Equality.safeEquals(user.getId(), excludeId)) {
            continue;
         }

         candidates.add(element);
      }

      int size = candidates.size();
      int index = 0;
      while (index < size) {
         UserAccount user = (UserAccount) candidates.get(index);
         index++;
         options.add(PairFactory.create(user.getId(), INSTANCE.displayName(user)));
      }

      if (inputId.length() > 0) {
         // Keep a current selection that is no longer among the active users.
         Iterator remaining = sameRoleUsers.iterator();
         while (remaining.hasNext()) {
            if (Equality.safeEquals(((UserAccount) remaining.next()).getId(), inputId)) {
               return CollectionsKt.build(options);
            }
         }

         options.add(PairFactory.create(inputId, (StringSearch.isNullOrEmpty(inputName) ? "Unbekannt" : inputName) + " (nicht mehr aktiv)"));
      }

      return CollectionsKt.build(options);
   }

   /**
    * Returns false only when selection is "", allUsers is empty, and no user in users has an
    * assigned admin. Every other combination returns true.
    */
   public final boolean isSelectionValid(List users, String selection, List allUsers) {
      users.getClass();
      selection.getClass();
      allUsers.getClass();
      if (Equality.safeEquals(selection, "") && allUsers.isEmpty()) {
         Iterator iterator = users.iterator();
         while (iterator.hasNext()) {
            if (((UserAccount) iterator.next()).getAssignedAdmin().length() > 0) {
               return true;
            }
         }

         return false;
      }

      return true;
   }
}
