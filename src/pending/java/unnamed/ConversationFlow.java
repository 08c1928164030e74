/*
 * Holds one parsed snapshot of a conversation: its partner, messages, system hints, timing, block
 * flag, and its edit, read-only and retention settings. Companion.parse turns a JSON object into
 * an instance, reading German keys and tolerating missing or mistyped values by passing null to
 * the helper readers or falling back to empty lists. All ten fields are final and set only by the
 * constructor, and equals and hashCode cover every one of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
/** Snapshot eines Gesprächsverlaufs. */
public final class ConversationFlow {

    /**
     * This is the single shared instance through which parse is called.
     */
    public static final Companion companion = new Companion(null);
    /**
     * The partner may be null; equals, hashCode and toString all handle a null partner.
     */
    public final Conversation partner;
    public final boolean withoutCheckmark;
    /**
     * Must not be null, because hashCode calls messages.hashCode() directly. Parse always supplies
     * a list, which is empty when the array is missing.
     */
    public final List<Message> messages;
    public final int flowSeconds;
    /**
     * The same non-null rule as for messages applies here; parse stores whatever
     * SystemNotice.listFromJson returns.
     */
    public final List<SystemNotice> systemHints;
    public final boolean blocked;
    /**
     * This is null when the "weiter" key yields null or an empty string, so parse never stores an
     * empty string here.
     */
    public final String nextAction;
    public final EditState.Editable editMode;
    public final ReadOnlyNotice readOnly;
    /**
     * Boxed and may be null; equals and hashCode treat null as an ordinary value.
     */
    public final Integer retentionDays;

    public ConversationFlow(
        Conversation partner,
        boolean withoutCheckmark,
        List<Message> messages,
        int flowSeconds,
        List<SystemNotice> systemHints,
        boolean blocked,
        String nextAction,
        EditState.Editable editMode,
        ReadOnlyNotice readOnly,
        Integer retentionDays
    ) {
        this.partner = partner;
        this.withoutCheckmark = withoutCheckmark;
        this.messages = messages;
        this.flowSeconds = flowSeconds;
        this.systemHints = systemHints;
        this.blocked = blocked;
        this.nextAction = nextAction;
        this.editMode = editMode;
        this.readOnly = readOnly;
        this.retentionDays = retentionDays;
    }

    public static final class Companion {
        /**
         * This overload ignores its marker and only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final ConversationFlow parse(JsonObject json) {
            Conversation.Companion conversations = Conversation.companion;
            Object partnerValue = json.get("partner");
            // A partner value that is absent or not a JSON object is handed to fromMap as null.
            Conversation partner = conversations.fromMap(partnerValue instanceof JsonObject ? (JsonObject) partnerValue : null);
            boolean withoutCheckmark = JsonStrings.toBoolean((JsonElement) json.get("ohneHaken"));
            Object messagesValue = json.get("nachrichten");
            Iterable rawMessages = messagesValue instanceof JsonArray ? (JsonArray) messagesValue : null;
            // A missing or non-array "nachrichten" value becomes an empty list, so the loop below
            // runs zero times.
            Iterable elements = rawMessages == null ? CollectionHelpers.emptyList() : rawMessages;
            List<Message> messages = new ArrayList<>();
            for (JsonElement element : (Iterable<JsonElement>) elements) {
                // Non-object elements reach fromJson as null. Every element for which fromJson
                // returns null is dropped, so the list keeps only the converted messages, in their
                // original order.
                Message message = Message.companion.fromJson(element instanceof JsonObject ? (JsonObject) element : null);
                if (message != null) {
                    messages.add(message);
                }
            }
            // A missing key reaches these readers as null from json.get, and each reader decides
            // its own fallback.
            int flowSeconds = FormDataReaders.toInt((JsonElement) json.get("ablaufSek"));
            List<SystemNotice> systemHints = SystemNotice.companion.listFromJson((JsonElement) json.get("systemHinweise"));
            boolean blocked = JsonStrings.toBoolean((JsonElement) json.get("ichBlockiere"));
            String w = JsonStrings.toStringOrNull((JsonElement) json.get("weiter"));
            // Normalises an empty string to null. For example, "weiter": "" gives a null
            // nextAction, while "weiter": "next" keeps "next".
            String nextAction = w != null && w.length() != 0 ? w : null;
            // These three readers receive the whole JSON object rather than one key's value, so
            // each one picks its own keys.
            EditState.Editable edit = EditState.Editable.companion.fromJson(json);
            ReadOnlyNotice readOnly = ReadOnlyNotice.companion.fromJson(json);
            Integer retentionDays = FormDataReaders.getRetentionDays(json);
            return new ConversationFlow(partner, withoutCheckmark, messages, flowSeconds, systemHints, blocked, nextAction, edit, readOnly, retentionDays);
        }
    }

    public final int getFlowSeconds() {
        return this.flowSeconds;
    }

    public final EditState.Editable getEdit() {
        return this.editMode;
    }

    public final boolean getBlocked() {
        return this.blocked;
    }

    public final Integer getRetentionDays() {
        return this.retentionDays;
    }

    public final List<Message> getMessages() {
        return this.messages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationFlow)) {
            return false;
        }
        ConversationFlow conversationFlow = (ConversationFlow) other;
        // Compares all ten fields: primitives with != and the rest with Intrinsics.areEqual, which
        // accepts null on either side.
        if (!Intrinsics.areEqual(this.partner, conversationFlow.partner) || this.withoutCheckmark != conversationFlow.withoutCheckmark || !Intrinsics.areEqual(this.messages, conversationFlow.messages) || this.flowSeconds != conversationFlow.flowSeconds || !Intrinsics.areEqual(this.systemHints, conversationFlow.systemHints) || this.blocked != conversationFlow.blocked || !Intrinsics.areEqual(this.nextAction, conversationFlow.nextAction) || !Intrinsics.areEqual(this.editMode, conversationFlow.editMode) || !Intrinsics.areEqual(this.readOnly, conversationFlow.readOnly) || !Intrinsics.areEqual(this.retentionDays, conversationFlow.retentionDays)) {
            return false;
        }
        return true;
    }

    public final ReadOnlyNotice getReadOnly() {
        return this.readOnly;
    }

    public final Conversation getPartner() {
        return this.partner;
    }

    public final List<SystemNotice> getSystemHints() {
        return this.systemHints;
    }

    @Override
    public int hashCode() {
        Conversation conversation = this.partner;
        // Folds the fields in declaration order with multiplier 31, starting from the partner's
        // hash or 0; each nullable field adds 0 when it is null.
        int hashCode = (((((((((conversation == null ? 0 : conversation.hashCode()) * 31) + Boolean.hashCode(this.withoutCheckmark)) * 31) + this.messages.hashCode()) * 31) + Integer.hashCode(this.flowSeconds)) * 31) + this.systemHints.hashCode()) * 31;
        int hashCode2 = Boolean.hashCode(this.blocked);
        String str = this.nextAction;
        int hashCode3 = (((hashCode + hashCode2) * 31) + (str == null ? 0 : str.hashCode())) * 31;
        EditState.Editable editable = this.editMode;
        int hashCode4 = (hashCode3 + (editable == null ? 0 : editable.hashCode())) * 31;
        ReadOnlyNotice readOnlyNotice = this.readOnly;
        int hashCode5 = (hashCode4 + (readOnlyNotice == null ? 0 : readOnlyNotice.hashCode())) * 31;
        Integer num = this.retentionDays;
        return hashCode5 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        Conversation conversation = this.partner;
        boolean z = this.withoutCheckmark;
        List<Message> list = this.messages;
        int i = this.flowSeconds;
        List<SystemNotice> list2 = this.systemHints;
        boolean z2 = this.blocked;
        String str = this.nextAction;
        EditState.Editable editable = this.editMode;
        ReadOnlyNotice readOnlyNotice = this.readOnly;
        Integer num = this.retentionDays;
        // Labels the fields with German names. These match the parse keys for the first six
        // fields, but the last three use bearbeiten, nurLesen and loeschfristTage, which parse
        // reads through helpers.
        return "GespraechVerlauf(partner=" + conversation + ", ohneHaken=" + z + ", nachrichten=" + list + ", ablaufSek=" + i + ", systemHinweise=" + list2 + ", ichBlockiere=" + z2 + ", weiter=" + str + ", bearbeiten=" + editable + ", nurLesen=" + readOnlyNotice + ", loeschfristTage=" + num + ")";
    }
}
