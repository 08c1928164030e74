/*
 * Converts between chat message text and AttachmentKind values. For sending, buildMessageText and
 * buildTextWithinLimit put a JSON header carrying a quote and link preview in front of the body,
 * and truncateSafely keeps the header fields within fixed lengths. For receiving, fromRecord and
 * fromDetails pick the key roles for each direction and call decodeMessage. decodeMessage decrypts
 * the payload, strips the headers, sorts the text into missed call, reaction, attachment or plain
 * text, and builds the result through buildMessage. markAsReaction and withStatusIfChanged then
 * adjust that result, and ResultCache memoizes decoded results under a key built from the keys,
 * the id and a digest of the security level.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
public final class CallMessageMapper {
    public static final CallMessageMapper INSTANCE = new CallMessageMapper();

    /**
     * Quote data that buildMessageText writes into the message header and decodeMessage reads back
     * from it.
     */
    public static final class Quote {
        public final String id;
        public final boolean highlighted;
        public final String text;

        public Quote(String id, String text, boolean highlighted) {
            id.getClass();
            text.getClass();
            this.id = id;
            this.text = text;
            this.highlighted = highlighted;
        }

        public final String getId() {
            return this.id;
        }

        public final String getText() {
            return this.text;
        }

        public final boolean isHighlighted() {
            return this.highlighted;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Quote)) {
                return false;
            }
            Quote quote = (Quote) obj;
            return ObjectUtils.safeEquals(this.id, quote.id) && ObjectUtils.safeEquals(this.text, quote.text) && this.highlighted == quote.highlighted;
        }

        @Override
        public int hashCode() {
            return (((this.id.hashCode() * 31) + this.text.hashCode()) * 31) + Boolean.hashCode(this.highlighted);
        }

        @Override
        public String toString() {
            return "Zitat(id=" + this.id + ", text=" + this.text + "" + this.highlighted + "";
        }
    }

    /**
     * Returns body unchanged when there is neither a quote nor a link preview. Otherwise the JSON
     * header built here is joined with string literals and placed in front of the body.
     */
    public static final String buildMessageText(Quote quote, String body, LinkPreviewData linkPreview) {
        if (quote == null && linkPreview == null) {
            return body;
        }
        JsonObjectBuilder builder = new JsonObjectBuilder();
        if (quote != null) {
            // The quote id is cut to its first 40 characters. The text is cut to 160 UTF-16 units
            // by truncateSafely, which keeps surrogate pairs whole.
            JsonFields2.putString(builder, "", CharUtilsKt.takeFirst(quote.getId(), 40));
            JsonFields2.putString(builder, "text", INSTANCE.truncateSafely(quote.getText(), 160));
            JsonFields2.putBoolean(builder, "", quote.isHighlighted());
        }
        if (linkPreview != null) {
            // decodeMessage uses the "link" entry only when it is a JSON object.
            builder.put("link", linkPreview.toJsonObject());
        }
        return "" + builder.build() + "" + body;
    }

    /**
     * Applies default arguments. Bit 512 of mask replaces policyTier with false and bit 1024
     * replaces topicKey with false, and marker is not read. For example, fromDetails passes 1536,
     * which is 512 + 1024, so both flags end up false.
     */
    public static AttachmentKind decodeMessageWithDefaults(CallMessageMapper mapper, String messageId, String senderPublicKey, String date, boolean isMine, String myPublicKey, String senderPublicKeys, String receiverPublicKey, String securityLevel, SettingsHolder.Options options, boolean policyTier, boolean topicKey, int mask, Object marker) {
        return mapper.decodeMessage(messageId, senderPublicKey, date, isMine, myPublicKey, senderPublicKeys, receiverPublicKey, securityLevel, options, (mask & 512) != 0 ? false : policyTier, (mask & 1024) != 0 ? false : topicKey);
    }

    /**
     * messageHolder and parsedHeader carry the quote id and highlight flag that decodeMessage may
     * have read from a header; when no header was read they still hold null and false. verified is
     * true only with a payload that reports isVerified. timeMismatch is true only when the payload
     * has a sentAt and differsByMoreThanTenMinutes reports a larger gap.
     */
    public static final AttachmentKind buildMessage(Ref.ObjectRef messageHolder, Ref.BooleanRef parsedHeader, String messageId, boolean isMine, String myPublicKey, String senderPublicKeys, String date, boolean forwarded, boolean isEdited, AttachmentKind.AttachmentState state, String content, String quotedText, SettingsHolder.DecryptedPayload payload, AttachmentMeta attachmentMeta) {
        String quoteId = (String) messageHolder.element;
        boolean quoteHighlighted = parsedHeader.element;
        boolean timeMismatch = false;
        boolean verified = payload != null && payload.isVerified();
        if (payload != null) {
            String sentAt = payload.getSentAt();
            if (sentAt != null) {
                timeMismatch = INSTANCE.differsByMoreThanTenMinutes(sentAt, date);
            }
        }
        return new AttachmentKind(messageId, isMine, myPublicKey, senderPublicKeys, date, state, content, quotedText, verified, forwarded, isEdited, timeMismatch, null, null, attachmentMeta, quoteId, quoteHighlighted, null, 0, 0L, null, null, null, null, null, 0, null, null, 268316672, null);
    }

    /**
     * Default-argument bits: 1024 sets content to the empty literal, 2048 sets quotedText to null,
     * 4096 sets the payload to null and 8192 sets attachmentMeta to null. For example, 15360 sets
     * all four bits, so decodeMessage's early returns carry no content, quote text, payload or
     * attachment. 8192 alone drops only the attachment.
     */
    public static AttachmentKind buildMessageWithDefaults(Ref.ObjectRef messageHolder, Ref.BooleanRef flagHolder, String messageId, boolean isMine, String myPublicKey, String senderPublicKeys, String date, boolean forwarded, boolean isEdited, AttachmentKind.AttachmentState attachmentState, String content, String quotedText, SettingsHolder.DecryptedPayload decryptedPayload, AttachmentMeta attachmentMeta, int mask, Object marker) {
        return buildMessage(messageHolder, flagHolder, messageId, isMine, myPublicKey, senderPublicKeys, date, forwarded, isEdited, attachmentState, (mask & 1024) != 0 ? "" : content, (mask & 2048) != 0 ? null : quotedText, (mask & 4096) != 0 ? null : decryptedPayload, (mask & 8192) != 0 ? null : attachmentMeta);
    }

    /**
     * Both strings are parsed to epoch milliseconds. If either one parses to 0 the result is
     * false; otherwise it is true only when the gap is over 600000 ms. For example, times 11
     * minutes apart differ by 660000 and give true, while exactly 10 minutes gives false.
     */
    public final boolean differsByMoreThanTenMinutes(String first, String second) {
        long firstMillis = FormDataReaders.parseEpochMillis(first);
        long secondMillis = FormDataReaders.parseEpochMillis(second);
        return (firstMillis == 0 || secondMillis == 0 || Math.abs(firstMillis - secondMillis) <= 600000) ? false : true;
    }

    /**
     * Returns the same instance when both status and retries already match. Otherwise it returns a
     * copy that sets only those two values.
     */
    public final AttachmentKind withStatusIfChanged(AttachmentKind message, String status, int retries) {
        message.getClass();
        return (ObjectUtils.safeEquals(message.getStatus(), status) && message.getRetries() == retries) ? message : AttachmentKind.copyWithDefaults(message, null, false, null, null, null, null, null, null, false, false, false, false, null, null, null, null, false, null, 0, 0L, null, null, null, null, status, retries, null, null, 218103807, null);
    }

    /**
     * Outgoing records treat senderName as the own key and the conversation partner as the other
     * side. Incoming records swap these roles and take key data and security level from the
     * conversation.
     */
    public final AttachmentKind fromRecord(Message messageRecord, Conversation conversation, String senderName, SettingsHolder.Options encryptedPayload) {
        AttachmentKind decoded;
        messageRecord.getClass();
        conversation.getClass();
        senderName.getClass();
        String id = messageRecord.getId();
        String senderKey = messageRecord.getSenderKey();
        String date = messageRecord.getDate();
        boolean outgoing = messageRecord.isOutgoing();
        String myKey = messageRecord.isOutgoing() ? senderName : conversation.getPartnerKey();
        String partnerKey = messageRecord.isOutgoing() ? conversation.getPartnerKey() : senderName;
        // Outgoing records take key data from encryptedPayload. If that is null, it is replaced by
        // the literal just below, because decodeMessage rejects a null receiverPublicKey through
        // its getClass check.
        String keyData = !messageRecord.isOutgoing() ? conversation.getKeyData() : encryptedPayload != null ? encryptedPayload.getKeyData() : null;
        boolean forwarded = false;
        if (messageRecord.isOutgoing() && keyData == null) {
            keyData = "";
        }
        String securityLevel = !messageRecord.isOutgoing() ? conversation.getSecurityLevel() : "";
        // A non-empty forwardedFrom marks the message as forwarded.
        if (messageRecord.getForwardedFrom().length() > 0) {
            forwarded = true;
        }
        // forwarded goes into the policyTier slot and isEdited into the topicKey slot.
        // decodeMessage passes them on to buildMessage as its forwarded and isEdited arguments.
        decoded = decodeMessage(id, senderKey, date, outgoing, myKey, partnerKey, keyData, securityLevel, encryptedPayload, forwarded, messageRecord.isEdited());
        CallMessageMapper callMessageMapper = INSTANCE;
        // The decoded message first goes through markAsReaction with the type string from the
        // record meta. It then goes through withStatusIfChanged with the record's status and
        // retries, and a last copy sets the record payload.
        return AttachmentKind.copyWithDefaults(callMessageMapper.withStatusIfChanged(callMessageMapper.markAsReaction(decoded, JsonStrings.getStringOrNull((JsonElement) messageRecord.getMeta().get(""))), messageRecord.getStatus(), messageRecord.getRetries()), null, false, null, null, null, null, null, null, false, false, false, false, null, null, null, null, false, null, 0, 0L, null, null, null, null, null, 0, null, messageRecord.getPayload(), 134217727, null);
    }

    /**
     * Flags control characters below 32, DEL and 127 to 159, the bidirectional formatting
     * characters U+202A to U+202E and U+2066 to U+2069, and the two angle brackets.
     * parseHeaderPair rejects any reaction that contains one of them.
     */
    public final boolean isUnsafeChar(char c) {
        return c < ' ' || ('\u007f' <= c && c < 160) || ('\u202a' <= c && c < 8239) || (('\u2066' <= c && c < 8298) || c == '<' || c == '>');
    }

    public final AttachmentKind fromDetails(GroupMessage groupMessage, String senderName, SettingsHolder.Options options) {
        groupMessage.getClass();
        senderName.getClass();
        String keyData;
        // Outgoing messages use the key data from options when it is present. Incoming messages, a
        // null options and null key data all fall back to the group message's own key data.
        if (!groupMessage.isOutgoing() || options == null || (keyData = options.getKeyData()) == null) {
            keyData = groupMessage.getKeyData();
        }
        // Mask 1536 forces policyTier and topicKey to false, so messages built here are never
        // marked forwarded or edited. senderName fills the senderPublicKeys slot in both
        // directions.
        AttachmentKind decoded = decodeMessageWithDefaults(this, groupMessage.getId(), groupMessage.getSenderKey(), groupMessage.getDate(), groupMessage.isOutgoing(), groupMessage.isOutgoing() ? senderName : groupMessage.getPartnerKey(), senderName, keyData, groupMessage.isOutgoing() ? "" : groupMessage.getSecurityLevel(), options, false, false, 1536, null);
        CallMessageMapper callMessageMapper = INSTANCE;
        return AttachmentKind.copyWithDefaults(callMessageMapper.withStatusIfChanged(callMessageMapper.markAsReaction(decoded, groupMessage.getType()), groupMessage.getStatus(), groupMessage.getRetries()), null, false, null, null, null, null, null, null, false, false, false, false, null, null, null, null, false, null, 0, 0L, null, null, null, null, null, 0, null, groupMessage.getPayload(), 134217727, null);
    }

    /**
     * Tries the full link preview first, then a reduced copy, building each with buildMessageText
     * and keeping the first whose UTF-8 encoding is at most 14000 bytes. If neither fits, or there
     * is no preview, the text is built without a preview. In that case the quote and body are kept
     * even when they alone exceed the limit.
     */
    public final String buildTextWithinLimit(String body, Quote quote, LinkPreviewData linkPreview) {
        body.getClass();
        LinkPreviewData parsedPreview;
        if (linkPreview != null) {
            // The preview is parsed again from its JSON text and rebuilt by parseLinkPreview
            // against the current body, and a JSON value that is not an object fails at the cast.
            JsonElement element = ChatApiClient.helpers.getJson().parse(linkPreview.getJsonText());
            element.getClass();
            parsedPreview = LinkPreviewData.Companion.parseLinkPreview((JsonObject) element, body);
        } else {
            parsedPreview = null;
        }
        if (parsedPreview != null) {
            // The second candidate is copyWithDefaults with mask 7. For example, if the full
            // version encodes to 15000 bytes and the reduced copy to 13000, the reduced text is
            // returned.
            for (LinkPreviewData linkPreviewData : (List<LinkPreviewData>) ListFactory.listOf(new LinkPreviewData[]{parsedPreview, LinkPreviewData.copyWithDefaults(parsedPreview, null, null, null, null, 7, null)})) {
                String messageText = buildMessageText(quote, body, linkPreviewData);
                Charset charset = Charsets.UTF_8;
                byte[] bytes = messageText.getBytes(charset);
                bytes.getClass();
                if (bytes.length <= 14000) {
                    return messageText;
                }
            }
        }
        return buildMessageText(quote, body, null);
    }

    /**
     * Every outcome is built by buildMessage or buildMessageWithDefaults with the shared
     * messageHolder and flagHolder. A quote read from the header therefore reaches the result, and
     * results built before the header is read carry null and false.
     */
    public final AttachmentKind decodeMessage(String messageId, String senderPublicKey, String date, boolean isMine, String myPublicKey, String senderPublicKeys, String receiverPublicKey, String securityLevel, SettingsHolder.Options encryptedKey, boolean policyTier, boolean topicKey) {
        messageId.getClass();
        senderPublicKey.getClass();
        date.getClass();
        myPublicKey.getClass();
        senderPublicKeys.getClass();
        receiverPublicKey.getClass();
        securityLevel.getClass();
        Ref.ObjectRef messageHolder = new Ref.ObjectRef();
        Ref.BooleanRef flagHolder = new Ref.BooleanRef();
        // Without encrypted content the message gets state VERSCHLUESSELT and no content.
        if (encryptedKey == null) {
            return buildMessageWithDefaults(messageHolder, flagHolder, messageId, isMine, myPublicKey, securityLevel, date, policyTier, topicKey, AttachmentKind.AttachmentState.VERSCHLUESSELT, null, null, null, null, 15360, null);
        }
        SettingsHolder.KeyBundle keyBundle = null;
        try {
            // Lets the compiler accept the catch of the undeclared checked exception.
            if (false) {
                throw (SettingsHolder.CryptoException) null;
            }
            keyBundle = SettingsHolder.Companion.parseKeyBundle(receiverPublicKey);
        } catch (SettingsHolder.CryptoException ignored) {
            // Decryption goes on without a key bundle.
        }
        SettingsHolder.DecryptedPayload payload;
        try {
            // Lets the compiler accept the catch of the undeclared checked exception.
            if (false) {
                throw (SettingsHolder.CryptoException) null;
            }
            // A CryptoException and any RuntimeException from decrypt both give state KAPUTT with
            // no content or payload.
            payload = SettingsHolder.Companion.decrypt(senderPublicKey, encryptedKey, myPublicKey, senderPublicKeys, keyBundle);
        } catch (SettingsHolder.CryptoException decryptionFailure) {
            return buildMessageWithDefaults(messageHolder, flagHolder, messageId, isMine, myPublicKey, securityLevel, date, policyTier, topicKey, AttachmentKind.AttachmentState.KAPUTT, null, null, null, null, 15360, null);
        } catch (RuntimeException decryptionFailure) {
            return buildMessageWithDefaults(messageHolder, flagHolder, messageId, isMine, myPublicKey, securityLevel, date, policyTier, topicKey, AttachmentKind.AttachmentState.KAPUTT, null, null, null, null, 15360, null);
        }
        String text = payload.getText();
        String quotedText;
        JsonObject linkJson;
        // For a leading header, the first four characters are dropped and the end marker is
        // searched in the rest. The JSON between them gives the quote and link. Without an end
        // marker the text stays unchanged.
        if (StringsKt.startsWith(text, "", false)) {
            String rest = text.substring(4);
            int headerEnd = StringSearch.indexOf(rest, "", 0, false, 6, null);
            if (headerEnd >= 0) {
                JsonObject header;
                try {
                    // An unparsable header makes the whole message KAPUTT instead of showing it as
                    // text.
                    header = ChatApiClient.helpers.parseObject(rest.substring(0, headerEnd));
                } catch (RuntimeException headerFailure) {
                    return buildMessageWithDefaults(messageHolder, flagHolder, messageId, isMine, myPublicKey, securityLevel, date, policyTier, topicKey, AttachmentKind.AttachmentState.KAPUTT, null, null, null, null, 15360, null);
                }
                String quoteId = JsonStrings.getStringOrNull((JsonElement) header.get(""));
                // A missing or empty quote id counts as no quote, so the quote text and highlight
                // flag are read only when an id is present.
                if (quoteId == null || quoteId.length() <= 0) {
                    quoteId = null;
                }
                messageHolder.element = quoteId;
                if (quoteId != null) {
                    quotedText = JsonStrings.getStringOrNull((JsonElement) header.get("text"));
                    if (quotedText == null) {
                        quotedText = "";
                    }
                    flagHolder.element = JsonStrings.getBoolean((JsonElement) header.get(""));
                } else {
                    quotedText = null;
                }
                Object link = header.get("link");
                linkJson = link instanceof JsonObject ? (JsonObject) link : null;
                // Text resumes four characters past the end marker. For example, with the marker
                // at index 30 of rest, the text starts at index 34.
                text = rest.substring(headerEnd + 4);
            } else {
                linkJson = null;
                quotedText = null;
            }
        } else {
            linkJson = null;
            quotedText = null;
        }
        if (StringsKt.startsWith(text, "", false)) {
            // A missed-call message becomes a NOTIZ with fixed content. Mask 10240 (8192 + 2048)
            // drops the quote text and attachment but keeps the payload.
            return buildMessageWithDefaults(messageHolder, flagHolder, messageId, isMine, myPublicKey, securityLevel, date, policyTier, topicKey, AttachmentKind.AttachmentState.NOTIZ, "Verpasster Anruf", null, payload, null, 10240, null);
        }
        // A null result means no reaction marker. A malformed reaction still returns a pair with a
        // null target, so the message still becomes a REAKTION.
        Pair reaction = parseHeaderPair(text);
        if (reaction != null) {
            String reactionTarget = (String) reaction.getFirst();
            String reactionText = (String) reaction.getSecond();
            // Mask 11264 (8192 + 2048 + 1024) empties the content and drops the quote text, and
            // the copy then sets the reaction target and text.
            return AttachmentKind.copyWithDefaults(buildMessageWithDefaults(messageHolder, flagHolder, messageId, isMine, myPublicKey, securityLevel, date, policyTier, topicKey, AttachmentKind.AttachmentState.REAKTION, null, null, payload, null, 11264, null), null, false, null, null, null, null, null, null, false, false, false, false, null, null, null, null, false, null, 0, 0L, reactionTarget, reactionText, null, null, null, 0, null, null, 265289727, null);
        }
        // A second header may carry a link preview. It is parsed only when the first header gave
        // none, and a parse failure leaves the message without a link instead of failing it.
        if (StringsKt.startsWith(text, "", false)) {
            String rest = text.substring(4);
            int headerEnd = StringSearch.indexOf(rest, "", 0, false, 6, null);
            if (headerEnd >= 0) {
                if (linkJson == null) {
                    try {
                        linkJson = ChatApiClient.helpers.parseObject(rest.substring(0, headerEnd));
                    } catch (RuntimeException linkFailure) {
                        linkJson = null;
                    }
                }
                text = rest.substring(headerEnd + 4);
            }
        }
        // After the first four characters, the rest is parsed as AttachmentMeta JSON. A parse
        // failure or null meta gives KAPUTT while keeping the quote text and payload (mask 9216 =
        // 8192 + 1024).
        if (StringsKt.startsWith(text, "", false)) {
            AttachmentMeta attachmentMeta;
            try {
                attachmentMeta = AttachmentMeta.Companion.fromJson(ChatApiClient.helpers.parseObject(text.substring(4)));
            } catch (RuntimeException metaFailure) {
                attachmentMeta = null;
            }
            if (attachmentMeta == null) {
                return buildMessageWithDefaults(messageHolder, flagHolder, messageId, isMine, myPublicKey, securityLevel, date, policyTier, topicKey, AttachmentKind.AttachmentState.KAPUTT, null, quotedText, payload, null, 9216, null);
            }
            // Checks image first, then video, then audio, and uses ANHANG for anything else, so a
            // meta that reports both image and video becomes BILD. The file name becomes the
            // content.
            return buildMessage(messageHolder, flagHolder, messageId, isMine, myPublicKey, securityLevel, date, policyTier, topicKey, attachmentMeta.isImage() ? AttachmentKind.AttachmentState.BILD : attachmentMeta.isVideo() ? AttachmentKind.AttachmentState.VIDEO : attachmentMeta.isAudio() ? AttachmentKind.AttachmentState.AUDIO : AttachmentKind.AttachmentState.ANHANG, attachmentMeta.getFileName(), quotedText, payload, attachmentMeta);
        }
        // Everything else is TEXT with content, quote text and payload kept (mask 8192). The copy
        // adds a link preview parsed from linkJson against the final text when one was found.
        return AttachmentKind.copyWithDefaults(buildMessageWithDefaults(messageHolder, flagHolder, messageId, isMine, myPublicKey, securityLevel, date, policyTier, topicKey, AttachmentKind.AttachmentState.TEXT, text, quotedText, payload, null, 8192, null), null, false, null, null, null, null, null, null, false, false, false, false, null, null, null, null, false, null, 0, 0L, null, null, null, linkJson != null ? LinkPreviewData.Companion.parseLinkPreview(linkJson, text) : null, null, 0, null, null, 260046847, null);
    }

    /**
     * Returns null only when the marker is absent. Every other failure returns the invalid pair:
     * unparsable or non-object JSON, a target that is missing, not a string, empty or over 80
     * characters, and a reaction over 16 characters or containing an unsafe character. For
     * example, an 81-character target gives the invalid pair.
     */
    public final Pair parseHeaderPair(String header) {
        JsonObject jsonObject;
        header.getClass();
        if (!StringsKt.startsWith(header, "", false)) {
            return null;
        }
        String body = header.substring(4);
        try {
            JsonElement element = ChatApiClient.helpers.getJson().parse(body);
            jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
        } catch (Exception ignored) {
            jsonObject = null;
        }
        if (jsonObject == null) {
            return PairFactory.of(null, "");
        }
        Object targetValue = jsonObject.get("");
        JsonPrimitive jsonPrimitive = targetValue instanceof JsonPrimitive ? (JsonPrimitive) targetValue : null;
        String target = jsonPrimitive != null ? jsonPrimitive.isString() ? jsonPrimitive.getContent() : null : null;
        if (target == null || target.length() == 0) {
            return PairFactory.of(null, "");
        }
        if (target.length() > 80) {
            return PairFactory.of(null, "");
        }
        JsonElement jsonElement = (JsonElement) jsonObject.get("");
        // A reaction field that is present must be a JSON string, and a missing field counts as an
        // empty reaction.
        if (jsonElement != null && (!(jsonElement instanceof JsonPrimitive) || !((JsonPrimitive) jsonElement).isString())) {
            return PairFactory.of(null, "");
        }
        String content = jsonElement instanceof JsonPrimitive ? ((JsonPrimitive) jsonElement).getContent() : null;
        String reaction = content != null ? content : "";
        if (reaction.length() > 16) {
            return PairFactory.of(null, "");
        }
        // Any single character that isUnsafeChar flags rejects the whole reaction.
        for (int i = 0; i < reaction.length(); i++) {
            if (INSTANCE.isUnsafeChar(reaction.charAt(i))) {
                return PairFactory.of(null, "");
            }
        }
        return PairFactory.of(target, reaction);
    }

    /**
     * Builds a JSON object from body cut to 80 units and pn cut to 16, both through
     * truncateSafely, and joins it after a string literal.
     */
    public final String buildPreview(String body, String pn) {
        body.getClass();
        pn.getClass();
        JsonObjectBuilder builder = new JsonObjectBuilder();
        JsonFields2.putString(builder, "", INSTANCE.truncateSafely(body, 80));
        JsonFields2.putString(builder, "", INSTANCE.truncateSafely(pn, 16));
        return "" + builder.build();
    }

    public final AttachmentKind markAsReaction(AttachmentKind message, String type) {
        // Changes the message only when type equals "reaktion" and the state is not already
        // REAKTION. It then returns a copy with state REAKTION and with the content and reaction
        // text replaced.
        return (!ObjectUtils.safeEquals(type, "reaktion") || message.getState() == AttachmentKind.AttachmentState.REAKTION) ? message : AttachmentKind.copyWithDefaults(message, null, false, null, null, null, AttachmentKind.AttachmentState.REAKTION, "", null, false, false, false, false, null, null, null, null, false, null, 0, 0L, null, "", null, null, null, 0, null, null, 265289631, null);
    }

    /**
     * Cuts to max UTF-16 units and steps back one when the last kept unit is a high surrogate, so
     * a pair is never split. For example, with max 3 and a pair at indices 2 and 3, index 2 is the
     * high surrogate and only two units are kept. max 0 yields an empty string.
     */
    public final String truncateSafely(String input, int max) {
        input.getClass();
        if (input.length() <= max) {
            return input;
        }
        if (max > 0 && Character.isHighSurrogate(input.charAt(max - 1))) {
            max--;
        }
        return input.substring(0, max);
    }

    /**
     * A bounded memo of decoded messages that locks on the instance itself. generation counts
     * clear calls, so a result computed across a clear is not stored.
     */
    public static final class ResultCache {
        public final HashMap cache;
        public int generation;
        public final int maxSize;

        public ResultCache(int maxSize) {
            this.maxSize = maxSize;
            this.cache = new HashMap();
        }

        /**
         * Hashes the UTF-8 bytes of input with SHA-256, keeps the first 16 of the 32 digest bytes,
         * formats each with formatByte and joins them. Any throwable, including a missing
         * algorithm, is rethrown unchecked through sneakyRethrow.
         */
        public final String hashKey(String input) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = input.getBytes(Charsets.UTF_8);
                bytes.getClass();
                byte[] digest = messageDigest.digest(bytes);
                digest.getClass();
                return CollectionUtils.joinToString(ByteArrayUtil.takeFirst(digest, 16), "", null, null, 0, null, value -> formatByte((Byte) value), 30, null);
            } catch (Throwable thrown) {
                throw sneakyRethrow(thrown);
            }
        }

        public static CharSequence formatByte(byte value) {
            return String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
        }

        public final synchronized void clear() {
            this.cache.clear();
            this.generation++;
        }

        /**
         * The lookup always happens, and useCache only decides whether a computed result is
         * stored. compute runs outside the lock, so two threads missing on the same key can both
         * compute it, and the later store replaces the earlier one.
         */
        public final AttachmentKind getOrCompute(String myPublicKey, String senderPublicKeys, String receiverPublicKey, String messageId, String securityLevel, boolean useCache, Supplier compute) {
            myPublicKey.getClass();
            senderPublicKeys.getClass();
            receiverPublicKey.getClass();
            messageId.getClass();
            securityLevel.getClass();
            compute.getClass();
            // securityLevel adds its digest to the key, not its raw text.
            String key = "" + myPublicKey + "" + senderPublicKeys + "" + receiverPublicKey + "" + messageId + "" + hashKey(securityLevel);
            int startGeneration;
            synchronized (this) {
                AttachmentKind cached = (AttachmentKind) this.cache.get(key);
                if (cached != null) {
                    return cached;
                }
                startGeneration = this.generation;
                Unit unit = Unit.INSTANCE;
            }
            AttachmentKind computed = (AttachmentKind) compute.get();
            if (useCache) {
                synchronized (this) {
                    // A clear() during the computation makes the result stale, so it is not stored.
                    if (startGeneration == this.generation) {
                        // When the map is full the whole map is dropped, not one entry. For
                        // example, with maxSize 5000, storing a result when 5000 entries are held
                        // leaves a map with only that entry.
                        if (this.cache.size() >= this.maxSize) {
                            this.cache.clear();
                        }
                        this.cache.put(key, computed);
                    }
                }
            }
            return computed;
        }

        /**
         * Mask bit 1 replaces maxSize with the default of 5000.
         */
        public ResultCache(int maxSize, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 5000 : maxSize);
        }

        // Rethrows any throwable unchanged without declaring it.
        private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
