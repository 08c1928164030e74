/*
 * Returns the id that follows the prefix "hla-kopplung:" in the trimmed input. It returns null
 * when the prefix is absent or the rest is not 8 to 200 letters, digits, underscores or hyphens.
 */
package unnamed;

public final class HlaLinkParser {

    public static final HlaLinkParser instance = new HlaLinkParser();

    public static final kotlin.text.Regex idPattern = new kotlin.text.Regex("^[A-Za-z0-9_-]{8,200}$");

    public final String parseHlaLink(String qr) {
        qr.getClass();
        String trimmed = StringSearch.trim(qr).toString();
        if (!StringUtil.startsWith(trimmed, "hla-kopplung:", false, 2, null)) {
            return null;
        }
        String id = StringSearch.removePrefix(trimmed, "hla-kopplung:");
        if (idPattern.matches(id)) {
            return id;
        }
        return null;
    }
}
