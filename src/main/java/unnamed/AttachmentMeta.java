/*
 * Holds an attachment's metadata and converts it to and from a JSON object. toJson writes "art"
 * plus only the fields that are non-empty, above zero or true. encodeForMessage puts a fixed
 * marker before that JSON text. Companion.fromMap reads it back and turns missing keys into "" or
 * 0, so omitted fields return to the same defaults. isDecryptable, decodeThumbnail and describe
 * derive views from the fields, and equals and hashCode both cover all fourteen of them.
 */
package unnamed;

import java.util.Base64;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;
/**
 * Metadata of a message attachment (image, video, voice message or file), serialized as a
 * JSON object with German keys (see {@link #toJson()} and {@link Companion#fromMap(qg6)}).
 */
public final class AttachmentMeta {
    /**
     * Shared companion instance whose fromMap is the parsing entry point for the JSON form.
     */
    public static final Companion Companion = new Companion(null);
    /** Id of a stored blob: 8 to 64 lowercase hex digits. */
    public static final Regex hexIdRegex = new Regex("^[0-9a-f]{8,64}$");
    /** Hex blob id or a local id ("lokal-<uuid>-v"). */
    public static final Regex localOrHexIdRegex = new Regex("^([0-9a-f]{8,64}|lokal-[0-9a-f-]{36}-v)$");
    public final String kind; // "bild" | "datei" | "audio" | "video"
    /**
     * Empty when unknown; then no "mime" key is written.
     */
    public final String mimeType;
    /**
     * Blob id checked by isDecryptable and isLocal; fromMap also compares it with the preview id
     * so a preview never points to the attachment itself.
     */
    public final String id;
    /**
     * Key and iv stay as the strings read from "k" and "iv"; both must be non-empty for
     * isDecryptable.
     */
    public final String key;
    public final String iv;
    /**
     * Written as "groesse" only when above 0; fromMap falls back to 0 when it cannot read one.
     */
    public final long size;
    /**
     * Width and height are 0 when unknown, which keeps "b" and "hoe" out of the JSON.
     */
    public final int width;
    public final int height;
    /** For images a "data:image/jpeg;base64,..." thumbnail, see {@link #decodeThumbnail()}. */
    public final String version;
    /**
     * Passed through stb.o1 with 120 both when parsed and when written.
     */
    public final String fileName;
    public final double duration; // seconds
    public final String caption;
    /**
     * Null unless fromMap's image-only checks accepted a "vorschau" object.
     */
    public final AttachmentPreview preview;
    /**
     * Only a true value is serialized, as "weiter": true; a missing key reads back as false.
     */
    public final boolean hasMore;

    public AttachmentMeta(String kind, String mimeType, String id, String key, String iv, long size, int width,
            int height, String version, String fileName, double duration, String caption, AttachmentPreview preview,
            boolean hasMore, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask replaces one argument with its default: 0x2 gives mimeType, 0x4 id
        // and so on up to 0x2000 hasMore, and kind has no bit. For example, mask 0x22 stores
        // mimeType "" and size 0 whatever was passed, and keeps every other argument.
        this(kind, (mask & 2) != 0 ? "" : mimeType, (mask & 4) != 0 ? "" : id, (mask & 8) != 0 ? "" : key,
                (mask & 0x10) != 0 ? "" : iv, (mask & 0x20) != 0 ? 0L : size, (mask & 0x40) != 0 ? 0 : width,
                (mask & 0x80) != 0 ? 0 : height, (mask & 0x100) != 0 ? "" : version,
                (mask & 0x200) != 0 ? "" : fileName, (mask & 0x400) != 0 ? 0.0 : duration,
                (mask & 0x800) != 0 ? "" : caption, (mask & 0x1000) != 0 ? null : preview,
                (mask & 0x2000) != 0 ? false : hasMore);
    }

    public AttachmentMeta(String kind, String mimeType, String id, String key, String iv, long size, int width,
            int height, String version, String fileName, double duration, String caption, AttachmentPreview preview,
            boolean hasMore) {
        this.kind = kind;
        this.mimeType = mimeType;
        this.id = id;
        this.key = key;
        this.iv = iv;
        this.size = size;
        this.width = width;
        this.height = height;
        this.version = version;
        this.fileName = fileName;
        this.duration = duration;
        this.caption = caption;
        this.preview = preview;
        this.hasMore = hasMore;
    }

    /**
     * Bit 1 of mask forces includeFileName to false, so describe$default(meta, true, 1, null)
     * still leaves the file name out.
     */
    public static String describe$default(AttachmentMeta meta, boolean includeFileName, int mask, Object unused) {
        return meta.describe((mask & 1) != 0 ? false : includeFileName);
    }

    /**
     * Static accessors through which Companion reads the regexes: fromMap uses the local-or-hex
     * one for preview ids, and getHexIdRegex returns the hex one.
     */
    public static final Regex access$getHexIdRegex$cp() {
        return hexIdRegex;
    }

    public static final Regex access$getLocalOrHexIdRegex$cp() {
        return localOrHexIdRegex;
    }

    /**
     * Each set mask bit keeps the current field instead of the argument. The bits follow the
     * defaulting constructor, plus 0x1 for kind. For example, mask 0x37FF (all bits but 0x800)
     * yields a copy that differs only in the passed caption.
     */
    public static AttachmentMeta copy$default(AttachmentMeta meta, String kind, String mimeType, String id, String key,
            String iv, long size, int width, int height, String version, String fileName, double duration,
            String caption, AttachmentPreview preview, boolean hasMore, int mask, Object unused) {
        return meta.copy((mask & 1) != 0 ? meta.kind : kind, (mask & 2) != 0 ? meta.mimeType : mimeType,
                (mask & 4) != 0 ? meta.id : id, (mask & 8) != 0 ? meta.key : key, (mask & 0x10) != 0 ? meta.iv : iv,
                (mask & 0x20) != 0 ? meta.size : size, (mask & 0x40) != 0 ? meta.width : width,
                (mask & 0x80) != 0 ? meta.height : height, (mask & 0x100) != 0 ? meta.version : version,
                (mask & 0x200) != 0 ? meta.fileName : fileName, (mask & 0x400) != 0 ? meta.duration : duration,
                (mask & 0x800) != 0 ? meta.caption : caption, (mask & 0x1000) != 0 ? meta.preview : preview,
                (mask & 0x2000) != 0 ? meta.hasMore : hasMore);
    }

    /**
     * Builds the object key by key with the same short keys fromMap reads. Skipping defaults is
     * what lets fromMap restore them from absent keys.
     */
    public final JsonObject toJson() {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        rf6.d(builder, "art", kind);
        if (mimeType.length() > 0) {
            rf6.d(builder, "mime", mimeType);
        }
        if (width > 0) {
            rf6.c(builder, "b", width);
        }
        if (height > 0) {
            rf6.c(builder, "hoe", height);
        }
        if (version.length() > 0) {
            rf6.d(builder, "v", version);
        }
        if (fileName.length() > 0) {
            // Uses the same stb.o1 call with 120 that fromMap applies on read.
            rf6.d(builder, "name", stb.o1(fileName, 120));
        }
        if (duration > 0.0) {
            // one decimal place
            rf6.c(builder, "dauer", Math.round(duration * 10.0) / 10.0);
        }
        if (caption.length() > 0) {
            rf6.d(builder, "text", caption);
        }
        if (id.length() > 0) {
            rf6.d(builder, "id", id);
        }
        if (size > 0L) {
            rf6.c(builder, "groesse", size);
        }
        if (key.length() > 0) {
            rf6.d(builder, "k", key);
        }
        if (iv.length() > 0) {
            rf6.d(builder, "iv", iv);
        }
        // The preview is written as a nested "vorschau" object with all four values, its size
        // included even when 0.
        AttachmentPreview preview = this.preview;
        if (preview != null) {
            JsonObjectBuilder previewBuilder = new JsonObjectBuilder();
            rf6.d(previewBuilder, "id", preview.getId());
            rf6.d(previewBuilder, "k", preview.getKey());
            rf6.d(previewBuilder, "iv", preview.getIv());
            rf6.c(previewBuilder, "groesse", preview.getSize());
            builder.put("vorschau", previewBuilder.build());
        }
        if (hasMore) {
            rf6.b(builder, "weiter", Boolean.TRUE);
        }
        return builder.build();
    }

    public final AttachmentMeta copy(String kind, String mimeType, String id, String key, String iv, long size,
            int width, int height, String version, String fileName, double duration, String caption,
            AttachmentPreview preview, boolean hasMore) {
        return new AttachmentMeta(kind, mimeType, id, key, iv, size, width, height, version, fileName, duration,
                caption, preview, hasMore);
    }

    /**
     * Compares all fourteen fields, strings and preview through ed6.c. Duration goes through
     * Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttachmentMeta)) {
            return false;
        }
        AttachmentMeta meta = (AttachmentMeta) other;
        if (!ed6.c(kind, meta.kind)) {
            return false;
        }
        if (!ed6.c(mimeType, meta.mimeType)) {
            return false;
        }
        if (!ed6.c(id, meta.id)) {
            return false;
        }
        if (!ed6.c(key, meta.key)) {
            return false;
        }
        if (!ed6.c(iv, meta.iv)) {
            return false;
        }
        if (size != meta.size) {
            return false;
        }
        if (width != meta.width) {
            return false;
        }
        if (height != meta.height) {
            return false;
        }
        if (!ed6.c(version, meta.version)) {
            return false;
        }
        if (!ed6.c(fileName, meta.fileName)) {
            return false;
        }
        if (Double.compare(duration, meta.duration) != 0) {
            return false;
        }
        if (!ed6.c(caption, meta.caption)) {
            return false;
        }
        if (!ed6.c(preview, meta.preview)) {
            return false;
        }
        return hasMore == meta.hasMore;
    }

    public final int getWidth() {
        return width;
    }

    /** A hex or local id plus key and IV are needed to fetch and decrypt the data. */
    public final boolean isDecryptable() {
        // A local id qualifies through isLocal without matching hexIdRegex.
        return (hexIdRegex.matches(id) || isLocal()) && key.length() > 0 && iv.length() > 0;
    }

    public final double getDuration() {
        return duration;
    }

    /**
     * Folds the fields in equals order with factor 31, a null preview adding 0, so objects equal
     * under equals hash alike.
     */
    @Override
    public int hashCode() {
        int result = (((((((((((kind.hashCode() * 31 + mimeType.hashCode()) * 31 + id.hashCode()) * 31
                + key.hashCode()) * 31 + iv.hashCode()) * 31 + Long.hashCode(size)) * 31 + Integer.hashCode(width))
                * 31 + Integer.hashCode(height)) * 31 + version.hashCode()) * 31 + fileName.hashCode()) * 31
                + Double.hashCode(duration)) * 31 + caption.hashCode()) * 31;
        AttachmentPreview preview = this.preview;
        return (result + (preview == null ? 0 : preview.hashCode())) * 31 + Boolean.hashCode(hasMore);
    }

    public final long getSize() {
        return size;
    }

    public final int getHeight() {
        return height;
    }

    public final String getId() {
        return id;
    }

    public final boolean isAudio() {
        return ed6.c(kind, "audio");
    }

    public final boolean isImage() {
        return ed6.c(kind, "bild");
    }

    public final boolean isVideo() {
        return ed6.c(kind, "video");
    }

    public final String getIv() {
        return iv;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Tests the id for the "lokal-" prefix through ktb.Q.
     */
    public final boolean isLocal() {
        return ktb.Q(id, "lokal-", false, 2, null);
    }

    public final String getMimeType() {
        return mimeType;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getCaption() {
        return caption;
    }

    /**
     * Labels each field with its JSON key name rather than its Java name.
     */
    @Override
    public String toString() {
        return "AnhangMeta(art=" + kind + ", mime=" + mimeType + ", id=" + id + ", k=" + key + ", iv=" + iv
                + ", groesse=" + size + ", b=" + width + ", hoe=" + height + ", v=" + version + ", name=" + fileName
                + ", dauer=" + duration + ", text=" + caption + ", vorschau=" + preview + ", weiter=" + hasMore + ")";
    }

    public final String getVersion() {
        return version;
    }

    public final AttachmentPreview getPreview() {
        return preview;
    }

    public final boolean getHasMore() {
        return hasMore;
    }

    /**
     * Puts a fixed four-character marker before the JSON text of toJson.
     */
    public final String encodeForMessage() {
        return "\0A3\0" + toJson();
    }

    /** Returns the JPEG bytes of the thumbnail, or null if there is none or it is not valid base64. */
    public final byte[] decodeThumbnail() {
        // The version field doubles as the thumbnail. Only the JPEG data-URL prefix is accepted,
        // and substring(23) removes exactly that 23-character prefix.
        String thumbnail = version;
        byte[] bytes = null;
        if (!ktb.Q(thumbnail, "data:image/jpeg;base64,", false, 2, null)) {
            thumbnail = null;
        }
        if (thumbnail != null) {
            try {
                bytes = Base64.getDecoder().decode(thumbnail.substring(23));
            } catch (IllegalArgumentException e) {
                // malformed base64: no thumbnail
            }
        }
        return bytes;
    }

    /** Short text for the attachment, e.g. for message previews. */
    public final String describe(boolean includeFileName) {
        // Image, video and audio are checked first, so includeFileName only matters for other
        // kinds such as "datei". A caption replaces the type word when ptb.k0 is false and is
        // passed through ptb.e1 first.
        if (isImage()) {
            if (ptb.k0(caption)) {
                return "\ud83d\udcf7 Bild";
            }
            return "\ud83d\udcf7 " + ptb.e1(caption).toString();
        }
        if (isVideo()) {
            if (ptb.k0(caption)) {
                return "\ud83c\udfac Video";
            }
            return "\ud83c\udfac " + ptb.e1(caption).toString();
        }
        if (isAudio()) {
            // The duration is shown only when positive, formatted by DurationFormatter; at 0 the
            // parenthesised part is dropped.
            double duration = this.duration;
            if (duration > 0.0) {
                return "\ud83c\udfa4 Sprachnachricht (" + DurationFormatter.INSTANCE.format(duration) + ")";
            }
            return "\ud83c\udfa4 Sprachnachricht";
        }
        if (includeFileName && !ptb.k0(fileName)) {
            // The name goes through the same stb.o1 call with 120 as in toJson.
            return "\ud83d\udcce " + stb.o1(fileName, 120);
        }
        return "\ud83d\udcce Anhang";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        /**
         * Used by fromMap for every string field, including those in the nested preview object.
         */
        public static final String getString(JsonObject json, String key) {
            // A missing key, or a value for which JsonStrings.stringOrNull returns null, becomes "".
            String value = JsonStrings.stringOrNull((JsonElement) json.get(key));
            return value == null ? "" : value;
        }

        /** Numeric value of a non-string primitive, else 0. */
        public static final double getDouble(JsonObject json, String key) {
            Object value = json.get(key);
            JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
            // String primitives are skipped, so "640" given as a string reads as 0, and a null
            // from sf6.f also gives 0.
            if (primitive != null && !primitive.isString()) {
                Double number = sf6.f(primitive);
                if (number != null) {
                    return number;
                }
            }
            return 0.0;
        }

        /** Parses the JSON form; an empty object yields null. */
        public final AttachmentMeta fromMap(JsonObject map) {
            if (map.isEmpty()) {
                return null;
            }
            String art = getString(map, "art");
            // A missing or empty "art" makes the attachment a generic "datei".
            String kind = art.length() == 0 ? "datei" : art;
            String mainId = getString(map, "id");
            Object previewValue = map.get("vorschau");
            JsonObject previewJson = previewValue instanceof JsonObject ? (JsonObject) previewValue : null;
            AttachmentPreview preview = null;
            if (previewJson != null) {
                String previewId = getString(previewJson, "id");
                String previewKey = getString(previewJson, "k");
                String previewIv = getString(previewJson, "iv");
                // Only images keep a preview, and it must not point to the attachment itself.
                if (ed6.c(kind, "bild") && !ed6.c(previewId, mainId)
                        && AttachmentMeta.access$getLocalOrHexIdRegex$cp().matches(previewId)
                        && previewKey.length() > 0 && previewIv.length() > 0) {
                    // The preview size is read only through sf6.h and becomes 0 when that yields
                    // null; unlike the main size, it has no double fallback.
                    Object previewSizeValue = previewJson.get("groesse");
                    JsonPrimitive previewSizePrimitive = previewSizeValue instanceof JsonPrimitive ? (JsonPrimitive) previewSizeValue : null;
                    Long previewSize = previewSizePrimitive != null ? sf6.h(previewSizePrimitive) : null;
                    preview = new AttachmentPreview(previewId, previewKey, previewIv,
                            previewSize != null ? previewSize : 0L);
                }
            }
            String mimeType = getString(map, "mime");
            String key = getString(map, "k");
            String iv = getString(map, "iv");
            Object sizeValue = map.get("groesse");
            JsonPrimitive sizePrimitive = sizeValue instanceof JsonPrimitive ? (JsonPrimitive) sizeValue : null;
            // exactSize is null when "groesse" is missing, not a primitive, or sf6.h gives null
            // for it.
            Long exactSize = sizePrimitive != null ? sf6.h(sizePrimitive) : null;
            // sizes not readable as a long fall back to the double value
            long size = exactSize != null ? exactSize : (long) getDouble(map, "groesse");
            // Casting truncates toward zero: 640.9 becomes 640, and a missing or string value
            // becomes 0.
            int width = (int) getDouble(map, "b");
            int height = (int) getDouble(map, "hoe");
            String version = getString(map, "v");
            String fileName = stb.o1(getString(map, "name"), 120);
            // The parsed duration goes through jt9.l with 0.0 and 3600.0 before it is stored.
            double duration = jt9.l(getDouble(map, "dauer"), 0.0, 3600.0);
            String caption = getString(map, "text");
            Object hasMoreValue = map.get("weiter");
            JsonPrimitive hasMorePrimitive = hasMoreValue instanceof JsonPrimitive ? (JsonPrimitive) hasMoreValue : null;
            // True only when sf6.d yields Boolean.TRUE; any other primitive, an object or a
            // missing key gives false.
            boolean hasMore = hasMorePrimitive != null ? ed6.c(sf6.d(hasMorePrimitive), Boolean.TRUE) : false;
            return new AttachmentMeta(kind, mimeType, mainId, key, iv, size, width, height, version, fileName,
                    duration, caption, preview, hasMore);
        }

        /**
         * Lets companion callers reach hexIdRegex, for example to validate ids before building an
         * attachment.
         */
        public final Regex getHexIdRegex() {
            return AttachmentMeta.access$getHexIdRegex$cp();
        }
    }
}
