/*
 * Turns text into an AnnotatedString in two passes: URL ranges from findUrls get an underline and
 * a "URL" annotation carrying the address, then each case-insensitive match of the trimmed search
 * text gets a highlight.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

// Builds an annotated string that underlines and tags every URL and highlights every occurrence of the search text.
fun highlightLinks(text: String, search: String): AnnotatedString {
    val normalized = text.normalize()
    val builder = AnnotatedString.Builder()
    val urlRanges = findUrls(normalized)
    // Both passes use offsets into this normalized text, so it must be the text appended.
    builder.append(normalized)
    // Each range is inclusive, so its end becomes last + 1; for example, 0..4 styles 0 until 5.
    urlRanges.forEach { (range, url) ->
        builder.addStyle(
            SpanStyle(textDecoration = TextDecoration.Underline),
            range.first,
            range.last + 1
        )
        builder.addStringAnnotation("URL", url, range.first, range.last + 1)
    }
    val needle = search.trim().toString()
    // This guard is needed because an empty needle would match at the same index forever.
    if (needle.isNotEmpty()) {
        var start = normalized.indexOf(needle, ignoreCase = true)
        while (start >= 0) {
            builder.addStyle(
                SpanStyle(color = Color.Black, background = Color(0x8CFFEB3B)),
                start,
                start + needle.length
            )
            // The search resumes after a match, so overlaps are skipped: "aa" in "aaa" highlights
            // only offset 0.
            start = normalized.indexOf(needle, start + needle.length, ignoreCase = true)
        }
    }

    return builder.toAnnotatedString()
}
