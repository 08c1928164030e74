/*
 * Holds a parsed status snapshot of a multi-step flow: its status text, note, steps, current step,
 * counters, saved data sections, draft sections and extra share data. Companion.parse reads each
 * value from a JSON object through the JSON helper classes and flattens nested objects into string
 * maps with parseStringMap. It then passes everything to the constructor, which rejects null for
 * the non-nullable fields. After construction the object is only read: getDraftValue overlays
 * draft entries on saved data, and findStep looks up a step by key. equals, hashCode and toString
 * all cover the same fifteen fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class OnboardingStand {
    public static final Companion Companion = new Companion(null);
    public final String status;
    public final String note;
    public final boolean required;
    public final List<Step> steps;
    /**
     * Null when "aktuell" is missing or empty; parse never stores an empty string here.
     */
    public final String current;
    public final int number;
    public final int total;
    /**
     * Section name to field map, built by parse from the "daten" and "abrechnung" objects nested
     * inside the top-level "daten" object.
     */
    public final Map<String, Map<String, String>> data;
    public final String ageStatus;
    public final boolean identityFixed;
    public final List<String> resignAfterChange;
    /**
     * Section name to field map taken from "entwurf", with each section flattened by
     * parseStringMap; parse uses the wr7.j() fallback when "entwurf" is not an object.
     */
    public final Map draft;
    /**
     * True only when daten.ausweis.eingereicht yields a non-empty string.
     */
    public final boolean idSubmitted;
    public final List extra;
    public final ShareParams extraHint;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * json.getClass() makes a null argument fail at once with NullPointerException.
         */
        public final OnboardingStand parse(JsonObject json) {
            Map draftMap;
            json.getClass();
            // details may be null; every later lookup through it checks for null first, so a
            // missing "daten" still produces a result.
            JsonObject details = JsonAccess.asObject(json.get("daten"));
            String status = JsonAccess.getString(json, "status");
            String note = JsonAccess.getString(json, "notiz");
            boolean required = JsonStrings.asBoolean(json.get("noetig"));
            // Steps are parsed in two passes: elements of "schritte" that are not objects are
            // dropped, then each remaining object becomes a Step from six keys.
            Iterable stepElements = JsonAccess.asArray(json.get("schritte"));
            ArrayList<JsonObject> stepObjects = new ArrayList<>();
            Iterator it = stepElements.iterator();
            while (it.hasNext()) {
                JsonObject stepObject = JsonAccess.asObject((JsonElement) it.next());
                if (stepObject != null) {
                    stepObjects.add(stepObject);
                }
            }
            ArrayList steps = new ArrayList(bz1.y(stepObjects, 10));
            for (JsonObject stepObject : stepObjects) {
                steps.add(new Step(JsonAccess.getString(stepObject, "schluessel"), JsonAccess.getString(stepObject, "titel"), JsonStrings.asBoolean(stepObject.get("erledigt")), JsonStrings.asBoolean(stepObject.get("offen")), JsonStrings.asBoolean(stepObject.get("gesperrt")), JsonStrings.asBoolean(stepObject.get("spaeter"))));
            }
            // An empty "aktuell" is treated the same as a missing one.
            String current = JsonStrings.stringOrNull(json.get("aktuell"));
            if (current == null || current.length() <= 0) {
                current = null;
            }
            int number = FormDataReaders.toInt(json.get("nummer"));
            int total = FormDataReaders.toInt(json.get("gesamt"));
            // The nesting is two levels deep: for {"daten":{"daten":{"vorname":"A"}}}, data gets
            // "daten" mapped to {vorname=A}. A missing inner "abrechnung" passes null to
            // parseStringMap, which returns its fallback.
            Map data = wr7.m(luc.a("daten", parseStringMap(details != null ? details.get("daten") : null)), luc.a("abrechnung", parseStringMap(details != null ? details.get("abrechnung") : null)));
            // ageStatus comes from "alter"."status"; if "alter" is not an object, asObject's
            // result is passed to getString as it is.
            String ageStatus = JsonAccess.getString(JsonAccess.asObject(json.get("alter")), "status");
            boolean identityFixed = JsonStrings.asBoolean(json.get("identitaetFest"));
            // Only elements for which stringOrNull gives a non-null value are kept, so numbers or
            // objects may drop out.
            Iterable resignElements = JsonAccess.asArray(json.get("neuUnterschreibenBeiAenderung"));
            ArrayList resignAfterChange = new ArrayList();
            Iterator it2 = resignElements.iterator();
            while (it2.hasNext()) {
                String value = JsonStrings.stringOrNull((JsonElement) it2.next());
                if (value != null) {
                    resignAfterChange.add(value);
                }
            }
            Map draftSource = JsonAccess.asObject(json.get("entwurf"));
            if (draftSource != null) {
                // LinkedHashMap keeps the draft sections in the order the JSON object iterates
                // them.
                LinkedHashMap linkedHashMap = new LinkedHashMap(vr7.e(draftSource.size()));
                for (Map.Entry entry : (Set<Map.Entry>) draftSource.entrySet()) {
                    Object key = entry.getKey();
                    linkedHashMap.put(key, parseStringMap((JsonElement) entry.getValue()));
                }
                draftMap = linkedHashMap;
            } else {
                draftMap = wr7.j();
            }
            // getString's result is used directly with length(), and the field is true only when
            // that result is non-empty.
            boolean idSubmitted = JsonAccess.getString(JsonAccess.asObject(details != null ? details.get("ausweis") : null), "eingereicht").length() > 0;
            // The "zusatz" list and "zusatzHinweis" value are parsed by ShareInput and
            // ShareParams, not by this class.
            return new OnboardingStand(status, note, required, steps, current, number, total, data, ageStatus, identityFixed, resignAfterChange, draftMap, idSubmitted, ShareInput.Companion.parseList(json.get("zusatz")), ShareParams.Companion.parse(json.get("zusatzHinweis")));
        }

        // "kleinunternehmer" is shown as "ja"/"nein"; other primitive values are kept as text.
        public static final Map parseStringMap(JsonElement element) {
            // Non-object input, or a null result from wr7.u, returns wr7.j(). Nested objects and
            // arrays under keys other than "kleinunternehmer" give a null pair and are skipped.
            // Example: {"name":"X","kleinunternehmer":true,"adr":{}} becomes {name=X,
            // kleinunternehmer=ja}. Any other content for "kleinunternehmer", including a
            // non-primitive value, gives "". A primitive for which stringOrNull returns null is
            // stored as "".
            String text;
            Map source = JsonAccess.asObject(element);
            if (source != null) {
                Collection pairs = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
                    String key = (String) entry.getKey();
                    JsonElement value = (JsonElement) entry.getValue();
                    Object pair = ed6.c(key, "kleinunternehmer") ? luc.a(key, ed6.c(value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : null, "true") ? "ja" : ed6.c(value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : null, "false") ? "nein" : "") : value instanceof JsonPrimitive ? luc.a(key, (value == null || (text = JsonStrings.stringOrNull(value)) == null) ? "" : text) : null;
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                Map result = wr7.u(pairs);
                if (result != null) {
                    return result;
                }
            }
            return wr7.j();
        }

        public Companion() {
        }
    }

    /**
     * The getClass() calls throw NullPointerException for a null status, note, steps, data,
     * ageStatus, resignAfterChange, draft or extra; only current and extraHint may be null.
     */
    public OnboardingStand(String status, String note, boolean required, List steps, String current, int number, int total, Map data, String ageStatus, boolean identityFixed, List resignAfterChange, Map draft, boolean idSubmitted, List extra, ShareParams extraHint) {
        status.getClass();
        note.getClass();
        steps.getClass();
        data.getClass();
        ageStatus.getClass();
        resignAfterChange.getClass();
        draft.getClass();
        extra.getClass();
        this.status = status;
        this.note = note;
        this.required = required;
        this.steps = steps;
        this.current = current;
        this.number = number;
        this.total = total;
        this.data = data;
        this.ageStatus = ageStatus;
        this.identityFixed = identityFixed;
        this.resignAfterChange = resignAfterChange;
        this.draft = draft;
        this.idSubmitted = idSubmitted;
        this.extra = extra;
        this.extraHint = extraHint;
    }

    public final String getCurrent() {
        return this.current;
    }

    public final String getAgeStatus() {
        return this.ageStatus;
    }

    public final boolean isIdSubmitted() {
        return this.idSubmitted;
    }

    public final Map<String, Map<String, String>> getData() {
        return this.data;
    }

    public final int getTotal() {
        return this.total;
    }

    public final boolean isIdentityFixed() {
        return this.identityFixed;
    }

    public final List<String> getResignAfterChange() {
        return this.resignAfterChange;
    }

    public final boolean getRequired() {
        return this.required;
    }

    public final String getNote() {
        return this.note;
    }

    public final List<Step> getSteps() {
        return this.steps;
    }

    public final String getStatus() {
        return this.status;
    }

    public final List getExtra() {
        return this.extra;
    }

    public final ShareParams getExtraHint() {
        return this.extraHint;
    }

    // Draft values win, except for the fixed identity fields once the identity is locked.
    public final String getDraftValue(String section, String field) {
        section.getClass();
        field.getClass();
        // The saved value is read first, and it is "" when the section or the field is absent.
        Map sectionData = (Map) this.data.get(section);
        String value;
        if (sectionData == null || (value = (String) sectionData.get(field)) == null) {
            value = "";
        }
        // The lock covers only vorname, nachname and geburtsdatum in section "daten". With
        // identityFixed true, ("daten","vorname") returns the saved value even when a draft
        // exists, while ("daten","email") still returns the draft. Without a matching draft entry
        // the saved value or "" is returned.
        if (!this.identityFixed || !ed6.c(section, "daten") || !c4b.h(new String[]{"vorname", "nachname", "geburtsdatum"}).contains(field)) {
            Map draftSection = (Map) this.draft.get(section);
            if (draftSection != null) {
                String draftValue = (String) draftSection.get(field);
                if (draftValue != null) {
                    return draftValue;
                }
            }
        }
        return value;
    }

    /**
     * Linear scan in list order; returns the first step whose id matches, or null when none does.
     */
    public final Step findStep(String key) {
        key.getClass();
        Iterator it = this.steps.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Step step = (Step) it.next();
            if (ed6.c(step.getId(), key)) {
                return step;
            }
        }
    }

    @Override
    public String toString() {
        return "OnboardingStand(status=" + this.status + ", notiz=" + this.note + ", noetig=" + this.required + ", schritte=" + this.steps + ", aktuell=" + this.current + ", nummer=" + this.number + ", gesamt=" + this.total + ", daten=" + this.data + ", alterStatus=" + this.ageStatus + ", identitaetFest=" + this.identityFixed + ", neuUnterschreiben=" + this.resignAfterChange + ", entwurf=" + this.draft + ", ausweisEingereicht=" + this.idSubmitted + ", zusatz=" + this.extra + ", zusatzHinweis=" + this.extraHint + ")";
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 chain in field order. The nullable current and extraHint
        // contribute 0 when null, which keeps the hash consistent with equals.
        int result = ((((((this.status.hashCode() * 31) + this.note.hashCode()) * 31) + Boolean.hashCode(this.required)) * 31) + this.steps.hashCode()) * 31;
        String current = this.current;
        int combined = (((((((((((((((((((result + (current == null ? 0 : current.hashCode())) * 31) + Integer.hashCode(this.number)) * 31) + Integer.hashCode(this.total)) * 31) + this.data.hashCode()) * 31) + this.ageStatus.hashCode()) * 31) + Boolean.hashCode(this.identityFixed)) * 31) + this.resignAfterChange.hashCode()) * 31) + this.draft.hashCode()) * 31) + Boolean.hashCode(this.idSubmitted)) * 31) + this.extra.hashCode()) * 31;
        ShareParams extraHint = this.extraHint;
        return combined + (extraHint == null ? 0 : extraHint.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingStand)) {
            return false;
        }
        OnboardingStand onboardingStand = (OnboardingStand) obj;
        // Compares all fifteen fields: primitives with != and object fields through ed6.c.
        if (!ed6.c(this.status, onboardingStand.status) || !ed6.c(this.note, onboardingStand.note) || this.required != onboardingStand.required || !ed6.c(this.steps, onboardingStand.steps) || !ed6.c(this.current, onboardingStand.current) || this.number != onboardingStand.number || this.total != onboardingStand.total || !ed6.c(this.data, onboardingStand.data) || !ed6.c(this.ageStatus, onboardingStand.ageStatus) || this.identityFixed != onboardingStand.identityFixed || !ed6.c(this.resignAfterChange, onboardingStand.resignAfterChange) || !ed6.c(this.draft, onboardingStand.draft) || this.idSubmitted != onboardingStand.idSubmitted || !ed6.c(this.extra, onboardingStand.extra) || !ed6.c(this.extraHint, onboardingStand.extraHint)) {
            return false;
        }
        return true;
    }
}
