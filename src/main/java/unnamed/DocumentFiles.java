/*
 * String helpers for document downloads: building .pdf file names, mapping MIME types to short
 * German labels, adding a download query flag and spotting PDF content by its header.
 */
package unnamed;

import java.util.Locale;

public final class DocumentFiles {

    public static final DocumentFiles instance = new DocumentFiles();

    public String toPdfFileName(String name) {
        // Slashes, colons and backslashes become hyphens before ptb.e1 runs, so "a/b:c" enters it
        // as "a-b-c".
        String fileName = ptb.e1(name.replace("/", "-").replace(":", "-").replace("\\", "-")).toString();
        if (fileName.isEmpty()) return "Dokument.pdf";
        // The suffix check ignores case, so a name ending in ".PDF" is kept while "bericht"
        // becomes "bericht.pdf".
        return fileName.toLowerCase(Locale.ROOT).endsWith(".pdf") ? fileName : fileName + ".pdf";
    }

    public String mimeToLabel(String mimeType) {
        // Anything that is neither image nor video, including an empty type, is labelled pdf.
        if (mimeType.startsWith("image/")) return "bild";
        if (mimeType.startsWith("video/")) return "video";
        return "pdf";
    }

    public String withDownloadParam(String url) {
        // An existing query gets "&", so "x?a=1" becomes "x?a=1&herunterladen=1"; a URL without
        // "?" gets "?" instead.
        String separator = url.contains("?") ? "&" : "?";
        return url + separator + "herunterladen=1";
    }

    public boolean startsWithPdfHeader(byte[] bytes) {
        if (bytes.length < 5) return false;
        // ISO-8859-1 maps each byte to exactly one char, so the first five bytes compare directly
        // with the marker.
        return "%PDF-".equals(new String(bytes, 0, 5, java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    public String sanitizeFileName(String name, String fallback) {
        String safeName = ptb.e1(name.replace("/", "-").replace(":", "-").replace("\\", "-")).toString();
        if (safeName.isEmpty()) return fallback;
        return safeName;
    }

    // Uses "Datei" as the fallback when bit 2 of the mask is set.
    public static String sanitizeFileNameWithDefault(DocumentFiles files, String name, String fallback, int defaults, Object marker) {
        return files.sanitizeFileName(name, (defaults & 2) != 0 ? "Datei" : fallback);
    }
}
