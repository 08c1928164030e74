/*
 * Holds one group's history, built from a kotlinx.serialization JsonObject by Companion.fromMap.
 * fromMap reads each key leniently. A missing or wrong-typed "gruppe" passes null to GroupItem's
 * parser. A missing or non-array "empfaenger" or "nachrichten" becomes an empty list. Array
 * entries whose parser returns null are dropped, and the rest keep their order. equals, hashCode
 * and toString all cover the same seven fields in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class GroupHistory {
    public static final Companion Companion = new Companion(null);
    public final GroupItem gruppe;
    public final List empfaenger;
    public final List nachrichten;
    public final Set sterne;
    public final List systemHinweise;
    public final reasons.EditInfo bearbeiten;
    public final Integer loeschfristTage;

    /**
     * The collections are stored as given, not copied. Later changes the caller makes to them show
     * through the getters and also change equals and hashCode.
     */
    public GroupHistory(GroupItem gruppe, List empfaenger, List nachrichten, Set sterne, List systemHinweise,
            reasons.EditInfo bearbeiten, Integer loeschfristTage) {
        this.gruppe = gruppe;
        this.empfaenger = empfaenger;
        this.nachrichten = nachrichten;
        this.sterne = sterne;
        this.systemHinweise = systemHinweise;
        this.bearbeiten = bearbeiten;
        this.loeschfristTage = loeschfristTage;
    }

    public final reasons.EditInfo getBearbeiten() {
        return bearbeiten;
    }

    public final List getEmpfaenger() {
        return empfaenger;
    }

    public final GroupItem getGruppe() {
        return gruppe;
    }

    public final Integer getLoeschfristTage() {
        return loeschfristTage;
    }

    public final List getNachrichten() {
        return nachrichten;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupHistory)) {
            return false;
        }
        GroupHistory history = (GroupHistory) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. This lets the
        // nullable gruppe, bearbeiten and loeschfristTage be compared without separate null
        // checks.
        if (!Intrinsics.areEqual(gruppe, history.gruppe)) {
            return false;
        }
        if (!Intrinsics.areEqual(empfaenger, history.empfaenger)) {
            return false;
        }
        if (!Intrinsics.areEqual(nachrichten, history.nachrichten)) {
            return false;
        }
        if (!Intrinsics.areEqual(sterne, history.sterne)) {
            return false;
        }
        if (!Intrinsics.areEqual(systemHinweise, history.systemHinweise)) {
            return false;
        }
        if (!Intrinsics.areEqual(bearbeiten, history.bearbeiten)) {
            return false;
        }
        if (!Intrinsics.areEqual(loeschfristTage, history.loeschfristTage)) {
            return false;
        }
        return true;
    }

    public final Set getSterne() {
        return sterne;
    }

    public final List getSystemHinweise() {
        return systemHinweise;
    }

    @Override
    public int hashCode() {
        GroupItem gruppe = this.gruppe;
        // Fields fold in as ((h1 * 31 + h2) * 31 + ...) * 31 + h7, and int overflow wraps. gruppe,
        // bearbeiten and loeschfristTage count as 0 when null, but the four collections are
        // dereferenced, so a null collection passed to the constructor throws NullPointerException
        // here. If every field hashed to 1, the result would be 917087137.
        int result = (((((gruppe == null ? 0 : gruppe.hashCode()) * 31 + empfaenger.hashCode()) * 31
                + nachrichten.hashCode()) * 31 + sterne.hashCode()) * 31 + systemHinweise.hashCode()) * 31;
        reasons.EditInfo bearbeiten = this.bearbeiten;
        int result1 = (result + (bearbeiten == null ? 0 : bearbeiten.hashCode())) * 31;
        Integer loeschfristTage = this.loeschfristTage;
        return result1 + (loeschfristTage != null ? loeschfristTage.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed label is GruppeVerlauf, not the class name, so log output carries that
        // prefix.
        return "GruppeVerlauf(gruppe=" + gruppe + ", empfaenger=" + empfaenger + ", nachrichten=" + nachrichten
                + ", sterne=" + sterne + ", systemHinweise=" + systemHinweise + ", bearbeiten=" + bearbeiten
                + ", loeschfristTage=" + loeschfristTage + ")";
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor. The static Companion field uses it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GroupHistory fromMap(JsonObject json) {
            GroupItem.Companion entryCompanion = GroupItem.Companion;
            Object gruppeValue = json.get("gruppe");
            // A "gruppe" value that is absent or not an object reaches the parser as null.
            GroupItem group = entryCompanion.fromJson(gruppeValue instanceof JsonObject ? (JsonObject) gruppeValue : null);
            Object empfaengerValue = json.get("empfaenger");
            Iterable empfaengerArray;
            if (empfaengerValue instanceof JsonArray) {
                empfaengerArray = (JsonArray) empfaengerValue;
            } else {
                empfaengerArray = null;
            }
            // A missing key, JSON null or any non-array value ends up here as an empty list, so
            // recipients is empty rather than null.
            Iterable empfaengerElements = empfaengerArray == null ? ListFactory.emptyList() : empfaengerArray;
            ArrayList recipients = new ArrayList<>();
            // Non-object elements are passed to GroupRecipient's parser as null. Only non-null
            // results are kept, in array order.
            for (JsonElement element : (Iterable<JsonElement>) empfaengerElements) {
                GroupRecipient recipient = GroupRecipient.Companion.fromJson(element instanceof JsonObject ? (JsonObject) element : null);
                if (recipient != null) {
                    recipients.add(recipient);
                }
            }
            Object nachrichtenValue = json.get("nachrichten");
            Iterable nachrichtenArray;
            if (nachrichtenValue instanceof JsonArray) {
                nachrichtenArray = (JsonArray) nachrichtenValue;
            } else {
                nachrichtenArray = null;
            }
            Iterable nachrichtenElements = nachrichtenArray == null ? ListFactory.emptyList() : nachrichtenArray;
            ArrayList messages = new ArrayList<>();
            // Same rule as for recipients: non-objects go in as null, and null results are
            // skipped.
            for (JsonElement element : (Iterable<JsonElement>) nachrichtenElements) {
                GroupMessage message = GroupMessage.Companion.fromJson(element instanceof JsonObject ? (JsonObject) element : null);
                if (message != null) {
                    messages.add(message);
                }
            }
            // Star ids, edit info and retention days are read by passing the whole json object to
            // their helpers, not a nested value.
            Set stars = FormDataReaders.getStarIds(json);
            // json.get returns null when "systemHinweise" is absent, and that null goes straight
            // to listFromJson.
            List systemHinweise = SystemNotice.Companion.listFromJson((JsonElement) json.get("systemHinweise"));
            reasons.EditInfo bearbeiten = reasons.EditInfo.Companion.fromJson(json);
            Integer loeschfrist = FormDataReaders.getRetentionDays(json);
            return new GroupHistory(group, recipients, messages, stars, systemHinweise, bearbeiten, loeschfrist);
        }

        public Companion() {
        }
    }
}
