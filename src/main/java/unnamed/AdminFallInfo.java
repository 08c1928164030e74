/*
 * Holds a status, an admin id and an admin name as immutable strings, with equality over all three
 * fields and a Parser that builds an instance from a JSON object. Parser.fromMap reads the
 * "status", "adminId" and "adminName" entries as primitives and puts an empty string in place of
 * any absent value, so instances it creates have no null fields.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class AdminFallInfo {
   public final String status;
   public final String adminId;
   public final String adminName;
   public static final Parser parser = new Parser(null);

   public AdminFallInfo(String status, String adminId, String adminName) {
      this.status = status;
      this.adminId = adminId;
      this.adminName = adminName;
   }

   public final String getAdminId() {
      return this.adminId;
   }

   public final String getAdminName() {
      return this.adminName;
   }

   public final String getStatus() {
      return this.status;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdminFallInfo)) {
         return false;
      } else {
         // Fields are compared in the order status, adminId, adminName, and the first mismatch
         // returns false.
         if (!EqualityUtil.areEqual(this.status, ((AdminFallInfo)other).status)) {
            return false;
         } else if (!EqualityUtil.areEqual(this.adminId, ((AdminFallInfo)other).adminId)) {
            return false;
         } else {
            return EqualityUtil.areEqual(this.adminName, ((AdminFallInfo)other).adminName);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the three field hashes with multiplier 31 in the same order that equals compares
      // them.
      return ((this.status.hashCode() * 31 + this.adminId.hashCode()) * 31) + this.adminName.hashCode();
   }

   @Override
   public String toString() {
      return "HlaFall(status=" + this.status + ", adminId=" + this.adminId + ", adminName=" + this.adminName + ")";
   }

   public static final class Parser {
      public Parser() {
      }

      // Missing map or missing keys fall back to empty strings.
      public final AdminFallInfo fromMap(JsonObject map) {
         // Each entry is cast to JsonPrimitive before it is read, so an entry holding a JSON
         // object or array fails with ClassCastException instead of falling back to an empty
         // string.
         String status = JsonValues.stringOrNull(map != null ? (JsonPrimitive) map.get("status") : null);
         String adminId = JsonValues.stringOrNull(map != null ? (JsonPrimitive) map.get("adminId") : null);
         String adminName = JsonValues.stringOrNull(map != null ? (JsonPrimitive) map.get("adminName") : null);
         return new AdminFallInfo(
            status == null ? "" : status,
            adminId == null ? "" : adminId,
            adminName != null ? adminName : ""
         );
      }

      public Parser(DefaultConstructorMarker marker) {
         this();
      }
   }
}
