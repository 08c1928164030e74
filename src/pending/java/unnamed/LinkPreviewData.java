/*
 * Holds one validated link preview with url, title, text and an optional Base64 image string, and
 * writes it back to JSON. Companion.parseLinkPreview builds instances from untrusted JSON. It
 * accepts only an https URL of at most 2000 characters that also occurs in the given message text
 * and that HttpUrl can parse. Title and text are cut to 200 and 300 characters and trimmed, and
 * the image is kept only if Companion.decodeImage accepts it. decodeImage on an instance reuses
 * the same Base64 and JPEG checks, and getProviderName reparses the URL for its host.
 */
package unnamed;

import java.util.Base64;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.HttpUrl;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
/**
 * Validierte Link-Vorschau für eine Nachricht.
 *
 * - url (Pflicht): https-URL, die im Nachrichtentext vorkommen muss
 * - titel (max. 200 Zeichen)
 * - text (max. 300 Zeichen)
 * - bild (optional): Base64-kodiertes JPEG
 */
public final class LinkPreviewData {

    public final String url;
    public final String title;
    public final String text;
    public final String imageUrl;

    public LinkPreviewData(
            String url,
            String title,
            String text,
            String imageUrl
    ) {
        this.url = url;
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public String toJson() {
        return toJsonObject().toString();
    }

    /**
     * Keys are the German wire names url, titel, text and bild; url and titel are always written,
     * while text and bild are written only when present, mirroring what parseLinkPreview accepts.
     */
    public JsonObject toJsonObject() {
        JsonObjectBuilder o = new JsonObjectBuilder();
        JsonFields.put(o, "url", url);
        JsonFields.put(o, "titel", title);
        // An empty text is left out entirely rather than written as "".
        if (text.length() > 0) {
            JsonFields.put(o, "text", text);
        }
        String data = imageUrl;
        if (data != null) {
            JsonFields.put(o, "bild", data);
        }
        return o.build();
    }

    /** Dekodiert die Base64-Bilddaten. null bei
     *  Übergröße oder ungültigen Daten. */
    public byte[] decodeImage() {
        // The stored image was already checked at parse time, but this decodes it again on each
        // call and returns a fresh array, or null when no image is set.
        String imageUrl = this.imageUrl;
        return imageUrl != null
                ? COMPANION.decodeImage(imageUrl)
                : null;
    }

    public LinkPreviewData copy(String url, String title, String text, String imageUrl) {
        return new LinkPreviewData(url, title, text, imageUrl);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public static final class Companion {
        private Companion() {}

        private static final Regex URL_PATTERN =
                new Regex("^https://\\S+$", RegexOption.IGNORE_CASE);

        /**
         * Returns null on any rejection, never throws for bad input; sourceUrl is the message text
         * the URL must appear in.
         */
        public LinkPreviewData parseLinkPreview(
                JsonObject o,
                String sourceUrl
        ) {
            Object urlRaw = o.get("url");
            String url = null;
            if (urlRaw instanceof JsonPrimitive) {
                JsonPrimitive p = (JsonPrimitive) urlRaw;
                if (p.isString()) {
                    url = p.getContent();
                }
            }
            if (url == null
                    || !URL_PATTERN.matches(url)
                    || url.length() > 2000
            ) {
                return null;
            }
            // Die URL muss im Nachrichtentext vorkommen.
            if (!sourceUrl.contains(url)) {
                return null;
            }
            // A string can pass the pattern yet still be refused by HttpUrl, so this final parse
            // check is needed before the preview is built.
            if (HttpUrl.Companion.parse(url) == null) return null;
            String rawTitle = JsonStrings.stringOrNull((JsonElement) o.get("titel"));
            // A missing or non-string titel becomes "", which is then truncated to 200 and
            // trimmed; a title of only spaces thus ends up empty.
            String title = StringSearch.trim(CallMessageMapper.INSTANCE.truncateSafely(
                    rawTitle != null
                            ? rawTitle
                            : "",
                    200
            )).toString();
            String rawText = JsonStrings.stringOrNull((JsonElement) o.get("text"));
            String text = StringSearch.trim(CallMessageMapper.INSTANCE.truncateSafely(
                    rawText != null
                            ? rawText
                            : "",
                    300
            )).toString();
            // Eine Vorschau ohne Titel und ohne Text lohnt nicht.
            if (title.length() == 0 && text.length() == 0) return null;
            String rawImage = null;
            Object imageRaw = o.get("bild");
            if (imageRaw instanceof JsonPrimitive) {
                JsonPrimitive p = (JsonPrimitive) imageRaw;
                if (p.isString()) {
                    rawImage = p.getContent();
                }
            }
            String validImageUrl = null;
            // An invalid image does not reject the preview; it is only dropped, leaving
            // validImageUrl null.
            if (rawImage != null && decodeImage(rawImage) != null) {
                validImageUrl = rawImage;
            }
            return new LinkPreviewData(url, title, text, validImageUrl);
        }

        /**
         * Steps run cheapest first: string length, then Base64 decoding, then byte length and
         * signature; any exception from the decoder is caught and turned into null.
         */
        public byte[] decodeImage(String url) {
            // Strings longer than 10928 characters are refused without decoding.
            if (url.length() > 10928) {
                return null;
            }
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(url);
            } catch (Throwable orNull) {
                return null;
            }
            if (bytes == null) return null;
            // The decoded data must be between 4 and 8192 bytes; e.g. 9000 bytes returns null even
            // with a valid signature.
            if (bytes.length < 4 || bytes.length > 8192) return null;
            // JPEG-Signatur: die ersten beiden Bytes müssen FF D8 sein.
            if (bytes[0] != -1)
                return null;
            // Java bytes are signed, so 0xFF reads as -1 and 0xD8 as -40.
            return bytes[1] == -40
                    ? bytes
                    : null;
        }
    }

    public static final Companion COMPANION = new Companion();

    public String toString() {
        return "LinkVorschauDaten(url=" + url + ", titel=" + title + ", text=" + text
                        + ", bild=" + imageUrl + ")";
    }

    /**
     * A null imageUrl contributes 0, so a preview without an image still hashes consistently with
     * equals.
     */
    public int hashCode() {
        return (
                ((((url.hashCode() * 31 + title.hashCode()) * 31 + text.hashCode()) * 31) +
                        (imageUrl == null ? 0 : imageUrl.hashCode())));
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkPreviewData)) return false;
        LinkPreviewData data = (LinkPreviewData) other;
        if (!ObjectUtils.safeEquals(this.url, data.url)) return false;
        if (!ObjectUtils.safeEquals(this.title, data.title)) return false;
        if (!ObjectUtils.safeEquals(this.text, data.text)) return false;
        if (!ObjectUtils.safeEquals(this.imageUrl, data.imageUrl)) return false;
        return true;
    }

    /** Host der URL für das Kachel-Label; leer, wenn die URL
     *  nicht geparst werden kann. */
    public String getProviderName() {
        // Parses again on every call and returns "" rather than null when parsing fails.
        HttpUrl url = HttpUrl.Companion.parse(this.url);
        String host = url != null ? url.host() : null;
        return host != null ? host : "";
    }
}
