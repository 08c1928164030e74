/*
 * Models one outgoing operation as an immutable record of eighteen fields and stores it as a flat
 * JSON object with German keys. toJson always writes id, owner, partner, partnerName, created,
 * forSender, status and kind, and writes each nullable field only when it is set.
 * Companion.fromJson reads the same keys back and returns null for records it rejects: an id
 * without the "lokal-" prefix, a kind outside KINDS, or a missing partner, sender content or
 * target. It also turns empty or invalid optional values into null or defaults. copy and
 * copyWithDefaults$default build changed instances, and equals, hashCode and toString cover all
 * eighteen fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;
/**
 * Ein ausgehender Vorgang, der als JSON gespeichert ([toJson]) und wieder
 * eingelesen ([Companion.fromJson]) wird.
 */
public final class OutgoingTransfer {

    /**
     * Record key; Companion.fromJson accepts only ids starting with "lokal-", so records stored
     * under any other id are dropped on reload.
     */
    public final String id;

    public final String owner;

    public final String partner;

    public final String partnerName;

    public final String created;

    /**
     * Never null once loaded. fromJson stores "" for the kinds in DELETABLE_KINDS when the value
     * is missing or empty, and rejects the record for every other kind.
     */
    public final String forSender;

    public final String forRecipient;

    public final String toKey;

    /**
     * Stored in JSON as the constant's name. fromJson maps a missing or unknown name to WARTET,
     * the same default the bit-mask constructor applies.
     */
    public final DownloadState status;

    public final String error;

    /**
     * One of KINDS once loaded. A missing or empty "art" is read as "nachricht", and
     * isMessageOrAttachment and isAttachment test this value.
     */
    public final String kind;

    public final String attachmentId;

    public final String previewId;

    /**
     * fromJson requires a non-empty value for notizLoeschen, zuruecknehmen, notizAendern and
     * bearbeiten, and turns an empty value into null.
     */
    public final String target;

    public final String sendType;

    public final String reactionTo;

    /**
     * Written as a JSON number under "bisher" and read back only from an unquoted value.
     */
    public final Integer previousCount;

    /**
     * fromJson turns an empty value into null; toJson writes it as "grund" only when it is
     * non-null.
     */
    public final String reason;

    /**
     * Single holder of fromJson, reached as OutgoingTransfer.Companion.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The seven kinds fromJson accepts; a record whose "art" holds any other non-empty value is
     * rejected.
     */
    public static final Set KINDS = SetHelpers.setOf(new String[]{"nachricht", "anhang", "notiz", "notizAendern",
            "notizLoeschen", "zuruecknehmen", "bearbeiten"});

    // Vorgänge, die ohne Inhalt für den Sender auskommen.
    public static final Set DELETABLE_KINDS = SetHelpers.setOf(new String[]{"notizLoeschen", "zuruecknehmen"});

    /**
     * Each bit of defaults stands for one parameter by position, with id at bit 0, so 0x40 is
     * forRecipient and 0x20000 is reason. Bits 0 to 5 have no effect here. For example, defaults =
     * 0x500 sets status to WARTET and kind to "nachricht" and passes every other argument through
     * unchanged.
     */
    public OutgoingTransfer(
            String id,
            String owner,
            String partner,
            String partnerName,
            String created,
            String forSender,
            String forRecipient,
            String toKey,
            DownloadState status,
            String error,
            String kind,
            String attachmentId,
            String previewId,
            String target,
            String sendType,
            String reactionTo,
            Integer previousCount,
            String reason,
            int defaults,
            DefaultConstructorMarker marker) {
        // Gesetzte Bits in defaults ersetzen die Argumente ab forRecipient durch ihre Standardwerte.
        this(
                id,
                owner,
                partner,
                partnerName,
                created,
                forSender,
                (defaults & 0x40) != 0 ? null : forRecipient,
                (defaults & 0x80) != 0 ? null : toKey,
                (defaults & 0x100) != 0 ? DownloadState.WARTET : status,
                (defaults & 0x200) != 0 ? null : error,
                (defaults & 0x400) != 0 ? "nachricht" : kind,
                (defaults & 0x800) != 0 ? null : attachmentId,
                (defaults & 0x1000) != 0 ? null : previewId,
                (defaults & 0x2000) != 0 ? null : target,
                (defaults & 0x4000) != 0 ? null : sendType,
                (defaults & 0x8000) != 0 ? null : reactionTo,
                (defaults & 0x10000) != 0 ? null : previousCount,
                (defaults & 0x20000) != 0 ? null : reason);
    }

    /**
     * Stores all eighteen values as given and checks none of them. The rules on kind, target,
     * sender content and partner are applied only in Companion.fromJson.
     */
    public OutgoingTransfer(
            String id,
            String owner,
            String partner,
            String partnerName,
            String created,
            String forSender,
            String forRecipient,
            String toKey,
            DownloadState status,
            String error,
            String kind,
            String attachmentId,
            String previewId,
            String target,
            String sendType,
            String reactionTo,
            Integer previousCount,
            String reason) {
        super();
        this.id = id;
        this.owner = owner;
        this.partner = partner;
        this.partnerName = partnerName;
        this.created = created;
        this.forSender = forSender;
        this.forRecipient = forRecipient;
        this.toKey = toKey;
        this.status = status;
        this.error = error;
        this.kind = kind;
        this.attachmentId = attachmentId;
        this.previewId = previewId;
        this.target = target;
        this.sendType = sendType;
        this.reactionTo = reactionTo;
        this.previousCount = previousCount;
        this.reason = reason;
    }

    public static final Set getKinds() {
        return KINDS;
    }

    public static final Set getDeletableKinds() {
        return DELETABLE_KINDS;
    }

    /**
     * Bit n of i, counted in parameter order with id at bit 0, keeps the field of outgoingTransfer
     * instead of the matching argument. This is the reverse of the constructor, where a set bit
     * picks a fixed default. For example, i = 0x3FEFF sets every bit except 0x100, so the copy
     * keeps all existing fields and takes only the new status from downloadState. The result comes
     * from copy, so it is always a new instance.
     */
    public static OutgoingTransfer copyWithDefaults$default(
            OutgoingTransfer outgoingTransfer,
            String str,
            String str2,
            String str3,
            String str4,
            String str5,
            String str6,
            String str7,
            String str8,
            DownloadState downloadState,
            String str9,
            String str10,
            String str11,
            String str12,
            String str13,
            String str14,
            String str15,
            Integer num,
            String str16,
            int i,
            Object obj) {
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        String string7;
        String string8;
        DownloadState state;
        String string9;
        String string10;
        String string11;
        String string12;
        String string13;
        String string14;
        String string15;
        String string16;
        Integer num2;

        if ((i & 1) != 0) {
            string = outgoingTransfer.id;
        } else {
            string = str;
        }
        if ((i & 2) != 0) {
            string2 = outgoingTransfer.owner;
        } else {
            string2 = str2;
        }
        if ((i & 4) != 0) {
            string3 = outgoingTransfer.partner;
        } else {
            string3 = str3;
        }
        if ((i & 8) != 0) {
            string4 = outgoingTransfer.partnerName;
        } else {
            string4 = str4;
        }
        if ((i & 16) != 0) {
            string5 = outgoingTransfer.created;
        } else {
            string5 = str5;
        }
        if ((i & 32) != 0) {
            string6 = outgoingTransfer.forSender;
        } else {
            string6 = str6;
        }
        if ((i & 64) != 0) {
            string7 = outgoingTransfer.forRecipient;
        } else {
            string7 = str7;
        }
        if ((i & 128) != 0) {
            string8 = outgoingTransfer.toKey;
        } else {
            string8 = str8;
        }
        if ((i & 256) != 0) {
            state = outgoingTransfer.status;
        } else {
            state = downloadState;
        }
        if ((i & 512) != 0) {
            string9 = outgoingTransfer.error;
        } else {
            string9 = str9;
        }
        if ((i & 1024) != 0) {
            string10 = outgoingTransfer.kind;
        } else {
            string10 = str10;
        }
        if ((i & 2048) != 0) {
            string11 = outgoingTransfer.attachmentId;
        } else {
            string11 = str11;
        }
        if ((i & 4096) != 0) {
            string12 = outgoingTransfer.previewId;
        } else {
            string12 = str12;
        }
        if ((i & 8192) != 0) {
            string13 = outgoingTransfer.target;
        } else {
            string13 = str13;
        }
        if ((i & 16384) != 0) {
            string14 = outgoingTransfer.sendType;
        } else {
            string14 = str14;
        }
        if ((i & 32768) != 0) {
            string15 = outgoingTransfer.reactionTo;
        } else {
            string15 = str15;
        }
        if ((i & 65536) != 0) {
            num2 = outgoingTransfer.previousCount;
        } else {
            num2 = num;
        }
        if ((i & 131072) != 0) {
            string16 = outgoingTransfer.reason;
        } else {
            string16 = str16;
        }
        return outgoingTransfer.copy(
                string,
                string2,
                string3,
                string4,
                string5,
                string6,
                string7,
                string8,
                state,
                string9,
                string10,
                string11,
                string12,
                string13,
                string14,
                string15,
                num2,
                string16);
    }

    /**
     * Uses the same German keys that fromJson reads. A record written here loads again only if it
     * also passes fromJson's checks, such as the "lokal-" id prefix and a target for the kinds
     * that need one.
     */
    public final String toJson() {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        JsonFields2.putString(builder, "id", this.id);
        JsonFields2.putString(builder, "besitzer", this.owner);
        JsonFields2.putString(builder, "partner", this.partner);
        JsonFields2.putString(builder, "partnerName", this.partnerName);
        JsonFields2.putString(builder, "erstellt", this.created);
        JsonFields2.putString(builder, "fuerSender", this.forSender);
        {
            // A null optional field is left out instead of being written as JSON null, so an
            // absent key stands for null when the record is read back.
            String string = this.forRecipient;
            if (string != null) {
                JsonFields2.putString(builder, "fuerEmpfaenger", string);
            }
        }
        {
            String string2 = this.toKey;
            if (string2 != null) {
                JsonFields2.putString(builder, "anSchluessel", string2);
            }
        }
        // Written by constant name, which fromJson compares exactly against each entry of
        // DownloadState.getEntries().
        JsonFields2.putString(builder, "status", this.status.name());
        {
            String string3 = this.error;
            if (string3 != null) {
                JsonFields2.putString(builder, "fehler", string3);
            }
        }
        // Always written, so a record saved here never relies on fromJson's "nachricht" default.
        JsonFields2.putString(builder, "art", this.kind);
        {
            String string4 = this.attachmentId;
            if (string4 != null) {
                JsonFields2.putString(builder, "anhangId", string4);
            }
        }
        {
            String string5 = this.previewId;
            if (string5 != null) {
                JsonFields2.putString(builder, "vorschauId", string5);
            }
        }
        {
            String string6 = this.target;
            if (string6 != null) {
                JsonFields2.putString(builder, "ziel", string6);
            }
        }
        {
            String string7 = this.sendType;
            if (string7 != null) {
                JsonFields2.putString(builder, "sendeArt", string7);
            }
        }
        {
            String string8 = this.reactionTo;
            if (string8 != null) {
                JsonFields2.putString(builder, "reaktionZu", string8);
            }
        }
        {
            // putInt writes a JSON number, the only form fromJson accepts for "bisher".
            Number value = this.previousCount;
            if (value != null) {
                int count = value.intValue();

                JsonFields2.putInt(builder, "bisher", count);
            }
        }
        {
            String string9 = this.reason;
            if (string9 != null) {
                JsonFields2.putString(builder, "grund", string9);
            }
        }
        return builder.build().toString();
    }

    /**
     * Plain constructor call with all eighteen values; copyWithDefaults$default supplies the
     * fields it keeps from the source instance.
     */
    public final OutgoingTransfer copy(
            String id,
            String owner,
            String partner,
            String partnerName,
            String created,
            String forSender,
            String forRecipient,
            String toKey,
            DownloadState status,
            String error,
            String kind,
            String attachmentId,
            String previewId,
            String target,
            String sendType,
            String reactionTo,
            Integer previousCount,
            String reason) {
        return new OutgoingTransfer(
                id,
                owner,
                partner,
                partnerName,
                created,
                forSender,
                forRecipient,
                toKey,
                status,
                error,
                kind,
                attachmentId,
                previewId,
                target,
                sendType,
                reactionTo,
                previousCount,
                reason);
    }

    /**
     * Compares all eighteen fields in declaration order and returns false at the first difference.
     * status is compared by reference because it is an enum constant.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutgoingTransfer)) {
            return false;
        }

        OutgoingTransfer transfer = (OutgoingTransfer) other;

        if (!ObjectUtils.safeEquals(this.id, transfer.id)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.owner, transfer.owner)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.partner, transfer.partner)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.partnerName, transfer.partnerName)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.created, transfer.created)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.forSender, transfer.forSender)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.forRecipient, transfer.forRecipient)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.toKey, transfer.toKey)) {
            return false;
        }
        if (this.status != transfer.status) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.error, transfer.error)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.kind, transfer.kind)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.attachmentId, transfer.attachmentId)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.previewId, transfer.previewId)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.target, transfer.target)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.sendType, transfer.sendType)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.reactionTo, transfer.reactionTo)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.previousCount, transfer.previousCount)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.reason, transfer.reason)) {
            return false;
        }
        return true;
    }

    public final String getToKey() {
        return this.toKey;
    }

    public final String getAttachmentId() {
        return this.attachmentId;
    }

    public final String getKind() {
        return this.kind;
    }

    /**
     * Combines the same eighteen fields as equals with multiplier 31. A null optional field adds 0
     * but still multiplies, so each field keeps its position in the result. Because id comes
     * first, its hash ends up multiplied by 31 seventeen more times, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = (result * 31) + this.owner.hashCode();
        result = (result * 31) + this.partner.hashCode();
        result = (result * 31) + this.partnerName.hashCode();
        result = (result * 31) + this.created.hashCode();
        result = (result * 31) + this.forSender.hashCode();
        {
            String string = this.forRecipient;

            result *= 31;
            if (string != null) {
                result += string.hashCode();
            }
        }
        {
            String string2 = this.toKey;

            result *= 31;
            if (string2 != null) {
                result += string2.hashCode();
            }
        }
        result = (result * 31) + this.status.hashCode();
        {
            String string3 = this.error;

            result *= 31;
            if (string3 != null) {
                result += string3.hashCode();
            }
        }
        result = (result * 31) + this.kind.hashCode();
        {
            String string4 = this.attachmentId;

            result *= 31;
            if (string4 != null) {
                result += string4.hashCode();
            }
        }
        {
            String string5 = this.previewId;

            result *= 31;
            if (string5 != null) {
                result += string5.hashCode();
            }
        }
        {
            String string6 = this.target;

            result *= 31;
            if (string6 != null) {
                result += string6.hashCode();
            }
        }
        {
            String string7 = this.sendType;

            result *= 31;
            if (string7 != null) {
                result += string7.hashCode();
            }
        }
        {
            String string8 = this.reactionTo;

            result *= 31;
            if (string8 != null) {
                result += string8.hashCode();
            }
        }
        {
            Number number = this.previousCount;

            result *= 31;
            if (number != null) {
                result += number.hashCode();
            }
        }
        {
            String string9 = this.reason;

            result *= 31;
            if (string9 != null) {
                result += string9.hashCode();
            }
        }
        return result;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final Integer getPreviousCount() {
        return this.previousCount;
    }

    public final String getCreated() {
        return this.created;
    }

    public final String getError() {
        return this.error;
    }

    public final String getForRecipient() {
        return this.forRecipient;
    }

    public final String getForSender() {
        return this.forSender;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names rather than the Java field names and are prefixed with
        // AusgangVorgang.
        return "AusgangVorgang(id=" + this.id + ", besitzer=" + this.owner + ", partner=" + this
                .partner + ", partnerName=" + this.partnerName + ", erstellt=" + this.created + ", fuerSender=" +
                this.forSender + ", fuerEmpfaenger=" + this.forRecipient + ", anSchluessel=" + this.toKey +
                ", status=" + this.status + ", fehler=" + this.error + ", art=" + this.kind + ", anhangId=" +
                this.attachmentId + ", vorschauId=" + this.previewId + ", ziel=" + this.target + ", " +
                                                                         "sendeArt=" + this.sendType + ", reaktionZu=" +
                                                                         this.reactionTo + ", bisher=" + this.previousCount + ", grund=" +
                                                                         this.reason + ")";

    }

    /**
     * True only for the kinds "nachricht" and "anhang"; the other five kinds in KINDS give false.
     */
    public final boolean isMessageOrAttachment() {
        return ObjectUtils.safeEquals(this.kind, "nachricht") || ObjectUtils.safeEquals(this.kind, "anhang");
    }

    public final boolean isAttachment() {
        return ObjectUtils.safeEquals(this.kind, "anhang");
    }

    public final String getPartner() {
        return this.partner;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }

    public final String getReactionTo() {
        return this.reactionTo;
    }

    public final String getSendType() {
        return this.sendType;
    }

    public final DownloadState getStatus() {
        return this.status;
    }

    public final String getPreviewId() {
        return this.previewId;
    }

    public final String getTarget() {
        return this.target;
    }

    public static final class Companion {

        /**
         * Delegates to the no-argument constructor; the marker argument is not read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        /**
         * Normalises each optional string before building the record, turning most empty strings
         * into null, and uses WARTET when no status matches. Any failed check ends the method with
         * null rather than a partial record.
         */
        public final OutgoingTransfer fromJson(String json) {
            JsonObject o = ApiClient2.helpers.parseObject(json);
            String id = JsonStrings.stringOrNull((JsonElement) o.get("id"));
            if (id == null) {
                return null;
            }
            // Nur lokal angelegte Vorgänge werden übernommen.
            if (!StringsKt.startsWith(id, "lokal-", false)) {
                return null;
            }

            String kind = JsonStrings.stringOrNull((JsonElement) o.get("art"));
            // A missing "art" and an empty "art" both become "nachricht", so a record with "art":
            // "" loads as a message.
            if (kind != null) {
                kind = (kind.length() == 0) ? null : kind;
                if (kind == null) {
                    kind = "nachricht";
                }
            } else {
                kind = "nachricht";
            }
            // The check runs after the default is applied, so only an explicit unknown value such
            // as "foo" is rejected here.
            if (!OutgoingTransfer.getKinds().contains(kind)) {
                return null;
            }
            String target;
            {
                // An empty "ziel" becomes null, so it counts as missing in the target check that
                // follows.
                String string2 = JsonStrings.stringOrNull((JsonElement) o.get("ziel"));

                if (string2 != null) {
                    string2 = (string2.length() == 0) ? null : string2;
                } else {
                    string2 = null;
                }
                target = string2;
            }
            // Löschen, Zurücknehmen und Bearbeiten brauchen ein Ziel.
            if (!OutgoingTransfer.getDeletableKinds().contains(kind) && !ObjectUtils.safeEquals(kind, "notizAendern") && !ObjectUtils.safeEquals(kind, "bearbeiten") || target != null) {
                // This branch runs when the kind is not notizLoeschen, zuruecknehmen, notizAendern
                // or bearbeiten, or when a target is present, because && binds tighter than ||.
                // For example, kind "bearbeiten" without "ziel" goes to the else branch, while
                // "anhang" without "ziel" continues here.
                String forSender = JsonStrings.stringOrNull((JsonElement) o.get("fuerSender"));
                if (forSender != null && forSender.length() <= 0) {
                    forSender = null;
                }
                // Empty sender content counts as missing. Only the kinds in DELETABLE_KINDS may
                // lack it, and they get "" so the field stays non-null. For example, zuruecknehmen
                // without "fuerSender" loads with forSender = "".
                if (forSender == null) {
                    if (!OutgoingTransfer.getDeletableKinds().contains(kind)) {
                        return null;
                    }
                    forSender = "";
                }
                // owner, partnerName and created fall back to "", but a missing partner rejects
                // the whole record.
                String owner = JsonStrings.stringOrNull((JsonElement) o.get("besitzer"));
                if (owner == null) {
                    owner = "";
                }
                String partner = JsonStrings.stringOrNull((JsonElement) o.get("partner"));
                if (partner == null) {
                    return null;
                }
                String partnerName = JsonStrings.stringOrNull((JsonElement) o.get("partnerName"));
                if (partnerName == null) {
                    partnerName = "";
                }
                String created = JsonStrings.stringOrNull((JsonElement) o.get("erstellt"));
                if (created == null) {
                    created = "";
                }
                // Unlike the other optional strings, fuerEmpfaenger, anSchluessel and fehler keep
                // empty values as they are.
                String forRecipient = JsonStrings.stringOrNull((JsonElement) o.get("fuerEmpfaenger"));
                String toKey = JsonStrings.stringOrNull((JsonElement) o.get("anSchluessel"));

                // Compares the stored "status" string exactly against each constant's name and
                // stops at the first match. A missing or unrecognised name leaves status null,
                // which then becomes WARTET.
                DownloadState status = null;
                Iterator iterator = DownloadState.getEntries().iterator();
                while (iterator.hasNext()) {
                    DownloadState candidate = (DownloadState) iterator.next();
                    if (ObjectUtils.safeEquals(candidate.name(), JsonStrings.stringOrNull((JsonElement) o.get("status")))) {
                        status = candidate;
                        break;
                    }
                }
                if (status == null) {
                    status = DownloadState.WARTET;
                }

                String error = JsonStrings.stringOrNull((JsonElement) o.get("fehler"));
                String attachmentId = JsonStrings.stringOrNull((JsonElement) o.get("anhangId"));
                // Empty ids for the attachment and the preview become null, as they would if the
                // keys were absent.
                if (attachmentId != null && attachmentId.length() == 0) {
                    attachmentId = null;
                }
                String previewId = JsonStrings.stringOrNull((JsonElement) o.get("vorschauId"));
                if (previewId != null && previewId.length() == 0) {
                    previewId = null;
                }
                String sendType = JsonStrings.stringOrNull((JsonElement) o.get("sendeArt"));
                // Any value other than "reaktion" is discarded, so "normal" becomes null.
                if (sendType != null && !ObjectUtils.safeEquals(sendType, "reaktion")) {
                    sendType = null;
                }
                String reactionTo = JsonStrings.stringOrNull((JsonElement) o.get("reaktionZu"));
                // Empty values and values longer than 80 characters become null, so an
                // 81-character reaktionZu is dropped while one of 80 is kept.
                if (reactionTo != null && (reactionTo.length() == 0 || reactionTo.length() > 80)) {
                    reactionTo = null;
                }

                // Nur nicht als Text gespeicherte Werte zählen als bisherige Anzahl.
                Object rawCount = o.get("bisher");
                // A quoted "3" is skipped without parsing, and an object or array under "bisher"
                // is ignored. Only the content of an unquoted primitive reaches
                // StringNumbers.toIntOrNull.
                JsonPrimitive countValue = rawCount instanceof JsonPrimitive ? (JsonPrimitive) rawCount : null;
                Integer previousCount = null;
                if (countValue != null && !countValue.isString()) {
                    String content = countValue.getContent();
                    if (content != null) {
                        previousCount = StringNumbers.toIntOrNull(content);
                    }
                }

                String reason = JsonStrings.stringOrNull((JsonElement) o.get("grund"));
                if (reason != null && reason.length() == 0) {
                    reason = null;
                }
                // Every check has passed, so the record is built from the normalised values.
                return new OutgoingTransfer(id, owner, partner, partnerName, created, forSender, forRecipient, toKey,
                        status, error, kind, attachmentId, previewId, target, sendType, reactionTo, previousCount,
                        reason);
            } else {
                // Reached when the kind needs a target and "ziel" is missing or empty.
                return null;
            }
        }
    }

}
