/*
 * A stateless singleton of helpers that turn mail data into German display text: sender initials,
 * relative and absolute dates, file sizes, subject prefixes, file names and an HTML page around a
 * mail body. Address fields are parsed in two ways: splitAddressList honours quotes and angle
 * brackets, and extractAddress and extractDisplayName take tokens apart in the form "Name <addr>".
 * Dates arrive either as ISO-8601 text, read through parseInstant, or as epoch milliseconds. Each
 * static $default method fills in an omitted argument when bit 2 of the mask is set and then
 * forwards to the instance method.
 */
package unnamed;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.text.Regex;
public final class MailFormatter {

	public static final MailFormatter INSTANCE = new MailFormatter();

	public static final java.util.Locale GERMAN = java.util.Locale.GERMAN;

	/**
	 * Takes the first letter of at most the first two non-empty words of the name and upper-cases
	 * it with German rules. Words are split on space, dot, underscore or hyphen. For example, with
	 * no name and the local part "anna-maria.schmidt", the words are anna, maria and schmidt,
	 * giving "AM". The result is "?" when no letter is left.
	 */
	public final String formatInitials(MailAddress address) {
		CharSequence name = address.getName();
		// Without a display name the local part of the address is used
		Iterable source = StringSearch.split(
				name.length() == 0 ? StringSearch.substringBefore(address.getAddress(), '@', null, 2, null) : name,
				new char[]{' ', '.', '_', '-'}, false, 0, 6, null);
		// Empty pieces come from adjacent separators, as in "a..b". They are dropped before the
		// first two words are taken, so they cannot use up a slot.
		Collection<Object> parts = new ArrayList<>();
		for (Object part : source) {
			if (((String) part).length() > 0) {
				parts.add(part);
			}
		}
		Iterable firstParts = CollectionOps.take(parts, 2);
		Collection<String> letters = new ArrayList<>();
		for (Object part : firstParts) {
			Character first = CharSequenceOps.firstOrNull((String) part);
			String letter = first != null ? String.valueOf(first.charValue()) : null;
			if (letter != null) {
				letters.add(letter);
			}
		}
		String initials = CollectionOps.joinToString(letters, "", null, null, 0, null, null, 62, null)
				.toUpperCase(MailFormatter.GERMAN);
		return initials.length() == 0 ? "?" : initials;
	}

	/**
	 * Tries OffsetDateTime.parse first and Instant.parse second. Any exception from either one,
	 * including one caused by null input, ends in null rather than reaching the caller.
	 */
	public final Instant parseInstant(String text) {

		try {
			return OffsetDateTime.parse(text).toInstant();
		} catch (Exception ignored) {
		}

		try {
			return Instant.parse(text);
		} catch (Exception ignored) {
		}

		return null;
	}

	/**
	 * Picks a format from the number of calendar days between the sent date and today in now's
	 * zone. 0 gives the time, 1 gives "Gestern", 2 to 6 give the weekday name, and anything else
	 * gives "dd.MM.yy". Negative differences from future timestamps also give "dd.MM.yy". Text
	 * that cannot be parsed gives "".
	 */
	public final String formatRelativeDate(String text, java.time.ZonedDateTime now) {
		Instant instant = parseInstant(text);
		if (instant == null) return "";
		java.time.ZonedDateTime sentTime = instant.atZone(now.getZone());
		if (sentTime == null) return "";
		java.time.LocalDate today = now.toLocalDate();
		java.time.LocalDate sent = sentTime.toLocalDate();
		// Counted on LocalDate values, so the time of day is ignored. A mail sent at 23:50 and
		// viewed at 00:10 the next day is already "Gestern".
		long daysBetween = java.time.temporal.ChronoUnit.DAYS.between(sent, today);
		if (daysBetween == 0L) {
			return sentTime.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm", MailFormatter.GERMAN));
		}
		if (daysBetween == 1L) {
			return "Gestern";
		}
		if (daysBetween >= 2L && daysBetween < 7L) {
			return sentTime.format(java.time.format.DateTimeFormatter.ofPattern("EEEE", MailFormatter.GERMAN));
		}
		return sentTime.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yy", MailFormatter.GERMAN));
	}

	/**
	 * Produces the long form: day, full German month name, year, then "um" and the time in the
	 * given zone. Text that cannot be parsed gives "".
	 */
	public final String formatDateTime(String text, java.time.ZoneId zoneId) {
		Instant instant = parseInstant(text);
		if (instant == null) return "";
		java.time.ZonedDateTime time = instant.atZone(zoneId);
		if (time == null) return "";
		return time.format(
				java.time.format.DateTimeFormatter.ofPattern("d. MMMM yyyy 'um' HH:mm", MailFormatter.GERMAN)
		);
	}

	// Returns the completed addresses and the entry still being typed after the last separator
	public final Pair splitFirstAddress(String text) {
		List addrs = splitAddressList(text, true);
		String trailing = StringSearch.trim(text).toString();
		// Blank input has no completed addresses and no entry in progress.
		if (trailing.length() == 0) return Tuples.pairOf(Lists.emptyList(), "");
		// After a trailing separator nothing is being typed, so every token counts as completed.
		// "a@x, b@y," gives ([a@x, b@y], ""), while "a@x, b" gives ([a@x], "b").
		if (trailing.endsWith(",") || trailing.endsWith(";")) return Tuples.pairOf(addrs, "");
		List completed = CollectionOps.dropLast(addrs, 1);
		String last = (String) CollectionOps.lastOrNull(addrs);
		return Tuples.pairOf(completed, last != null ? last : "");
	}

	/**
	 * The same-day test compares full LocalDate values, year included. A mail from the same day
	 * and month of an earlier year therefore gets the "am" form, which shows no year.
	 */
	public final String formatSentTime(long timestamp, ZonedDateTime now) {
		ZonedDateTime sentTime = Instant.ofEpochMilli(timestamp).atZone(now.getZone());
		String clock = sentTime.format(DateTimeFormatter.ofPattern("HH:mm", GERMAN));
		return ObjectUtils.safeEquals(sentTime.toLocalDate(), now.toLocalDate())
				? "um " + clock
				: "am " + sentTime.format(DateTimeFormatter.ofPattern("dd.MM.", GERMAN)) + ", " + clock;
	}

	public final String formatTime(long timestamp, ZoneId zoneId) {
		java.time.ZonedDateTime sentTime = Instant.ofEpochMilli(timestamp).atZone(zoneId);
		return sentTime.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm", MailFormatter.GERMAN));
	}

	public final String extractAddress(String input) {
		int start = StringSearch.indexOf(input, '<', 0, false, 6, null);
		// When '<' is absent, start is -1 and the search begins at 0. The start >= 0 check below
		// rejects that case.
		int end = StringSearch.indexOf(input, '>', start + 1, false, 4, null);
		if (start >= 0 && end > start) {
			String candidate = StringSearch.trim(input.substring(start + 1, end)).toString().toLowerCase(
					Locale.ROOT);
			return StringSearch.contains(candidate, '@', false, 2, null) ? candidate : null;
		} else {
			String candidate = StringSearch.trim(input).toString().toLowerCase(Locale.ROOT);
			return StringSearch.contains(candidate, '@', false, 2, null)
			&& !StringSearch.contains(candidate, ' ', false, 2, null)
					? candidate
					: null;
		}
	}

	/**
	 * Splits on every ',' and ';', with no quote tracking, unlike splitAddressList. For a token
	 * with '<' before a later '>', the name is the text before '<' with spaces and double quotes
	 * stripped, and the address is the bracketed text, not lower-cased. Otherwise a token
	 * containing '@' becomes an address with an empty name. "\"Team\" <a@b>; c@d, xyz" gives
	 * (Team, a@b) and ("", c@d), and "xyz" is dropped.
	 */
	public final List<MailAddress> parseAddresses(String input) {
		Iterable parts = StringSearch.split(input, new char[]{',', ';'}, false, 0, 6, null);
		List<String> destination = new ArrayList<>(CollectionSizes.sizeOrDefault(parts, 10));
		for (Object item : parts) {
			destination.add(StringSearch.trim((String) item).toString());
		}
		List<MailAddress> destination1 = new ArrayList<>();
		for (String token : destination) {
			int start = StringSearch.indexOf(token, '<', 0, false, 6, null);
			int end = StringSearch.indexOf(token, '>', start + 1, false, 4, null);
			MailAddress parsed;
			if (start >= 0 && start < end) {
				parsed = new MailAddress(StringSearch.trimChars(token.substring(0, start), ' ', '"'),
						token.substring(start + 1, end));
			} else {
				parsed = StringSearch.contains(token, '@', false, 2, null) ? new MailAddress("", token) : null;
			}
			if (parsed != null) {
				destination1.add(parsed);
			}
		}
		return destination1;
	}

	/**
	 * With '<' present, returns the text before it with surrounding spaces and quotes removed and
	 * the escapes \" and \\ undone. If that text is empty, it falls back to the extracted address,
	 * or to the raw input when no address is valid, so "<a@b>" gives "a@b". Without '<', it
	 * returns the trimmed input.
	 */
	public final String extractDisplayName(String input) {
		int start = StringSearch.indexOf(input, '<', 0, false, 6, null);
		if (start >= 0) {
			String beforeAngle = StringSearch.trimChars(input.substring(0, start), ' ', '"');
			String trimmed = StringTransforms.replace(beforeAngle, "\\\"", "\"", false, 4, null);
			String cleaned = StringTransforms.replace(trimmed, "\\\\", "\\", false, 4, null);
			if (cleaned.length() > 0) {
				return cleaned;
			}
			String address = extractAddress(input);
			return address == null ? input : address;
		} else {
			return StringSearch.trim(input).toString();
		}
	}

	/**
	 * Uses decimal, 1000-based units. GB and MB show one decimal with a German comma, so 1 500 000
	 * gives "1,5 MB". KB rounds to the nearest whole number: 1 499 gives (1499+500)/1000 = 1 KB,
	 * and 1 500 gives 2 KB. Anything below 1000 is shown in "Byte".
	 */
	public final String formatFileSize(long bytes) {
		if (bytes >= 1000000000L) {
			return String.format(java.util.Locale.GERMANY, "%.1f GB", Arrays.copyOf(
					new Object[]{Double.valueOf((double) bytes / 1.0E9)},
					1
			));
		}

		if (bytes >= 1000000L) {
			return String.format(java.util.Locale.GERMANY, "%.1f MB", Arrays.copyOf(
					new Object[]{Double.valueOf((double) bytes / 1000000.0)},
					1
			));
		}

		if (bytes >= 1000L) {
			return (bytes + 500L) / 1000L + " KB";
		} else {
			return bytes + " Byte";
		}
	}

	/**
	 * Returns the trimmed subject unchanged when it already starts, in any case, with a known
	 * prefix of the same kind. "Re:" recognises re: and aw:, and any other prefix is checked
	 * against wg:, fwd: and fw:. So ("AW: Hallo", "Re:") keeps "AW: Hallo", while ("Hallo",
	 * "Fwd:") gives "Fwd: Hallo".
	 */
	public final String prefixSubject(String subject, String prefix) {
		String trimmed = StringSearch.trim(subject).toString();
		String lowercase = trimmed.toLowerCase(Locale.ROOT);
		List prefixes = ObjectUtils.safeEquals(prefix, "Re:")
				? Lists.listOf(new String[]{"re:", "aw:"})
				: Lists.listOf(new String[]{"wg:", "fwd:", "fw:"});
		for (Object known : prefixes) {
			if (StringTransforms.startsWith(lowercase, (String) known, false, 2, null)) {
				return trimmed;
			}
		}
		return prefix + " " + trimmed;
	}

	/**
	 * Replaces '/', ':' and '\' with '_' and drops characters below the space character. It then
	 * prefixes "Anhang" to a name that is empty or starts with '.', and cuts the result to 150
	 * characters. For example, "../x" becomes ".._x" and then "Anhang.._x".
	 */
	public final String sanitizeFileName(String filename) {
		String base = filename
				.replace("/", "_")
				.replace(":", "_")
				.replace("\\", "_");
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < base.length(); i++) {
			char ch = base.charAt(i);
			// Keeps every character from U+0020 upward, so tab, newline and NUL are removed.
			if (ch >= ' ') builder.append(ch);
		}
		String cleaned = builder.toString();
		if (cleaned.isEmpty() || StringTransforms.startsWith(cleaned, ".", false, 2, null)) {
			cleaned = "Anhang" + cleaned;
		}
		return CharSequenceOps.take(cleaned, 150);
	}

	/**
	 * Shows the first entry of the quote-aware split by its display name. The result is "Kein
	 * Empfänger" when the field yields no entry.
	 */
	public final String getDisplayRecipient(String recipientField) {
		String first = (String) CollectionOps.firstOrNull(
				MailFormatter.splitAddressList$default(this, recipientField, false, 2, null));
		if (first != null) {
			String displayName = INSTANCE.extractDisplayName(first);
			if (displayName != null) {
				return displayName;
			}
		}
		return "Kein Empfänger";
	}

	/**
	 * Matches case-insensitively on bgcolor, any "background", a "color:" whose preceding
	 * character is not '-' (so "border-color:" alone does not count), or a font tag carrying
	 * color.
	 */
	public final boolean containsColorStyling(String html) {
		return new Regex("(?i)(bgcolor|background|[^-]color\\s*:|<font[^>]*color)").containsMatchIn(html);
	}

	/**
	 * Appends ", " to the trimmed text, so "a@b " gives "a@b, ". Blank input, or input that
	 * already ends with a separator, is returned as given, untrimmed.
	 */
	public final String appendAddressSeparator(String to) {
		String trimmed = StringSearch.trim(to).toString();
		if (trimmed.length() == 0) return to;
		return !trimmed.endsWith(",") && !trimmed.endsWith(";") ? trimmed + ", " : to;
	}

	// Splits on ',' or ';' that are neither inside quotes nor inside angle brackets
	public final List splitAddressList(String field, boolean trailingDrop) {
		List<String> parts = new ArrayList<>();
		StringBuilder buf = new StringBuilder();
		int i = 0;
		boolean inQuote = false;
		boolean inAngle = false;
		int len = field.length();

		// prev holds the preceding character so that a quote escaped by a backslash does not
		// toggle the quote state. It starts as a space so the first character is never treated as
		// escaped.
		for (char prev = ' '; i < len; i++) {
			char ch = field.charAt(i);
			if (ch == '"' && prev != '\\') {
				inQuote = !inQuote;
			} else if (ch == '<' && !inQuote) {
				inAngle = true;
			} else if (ch == '>' && !inQuote) {
				inAngle = false;
			}

			// Separators are never copied into buf, and empty tokens such as the gap in ",," are
			// skipped. "\"Doe, J\" <j@x>, k@y" gives two entries, the first one keeping the quoted
			// comma.
			if ((ch == ',' || ch == ';') && !inQuote && !inAngle) {
				String token = StringSearch.trim(buf.toString()).toString();
				if (token.length() > 0) {
					parts.add(token);
				}
				StringBuilderUtilsKt.clear(buf);
			} else {
				buf.append(ch);
			}

			prev = ch;
		}

		String trailing = StringSearch.trim(buf.toString()).toString();
		String trimmed = StringSearch.trim(field).toString();
		// A non-empty last token is always added and ends the method, whatever trailingDrop is.
		if (trailing.length() > 0) {
			parts.add(trailing);
			return parts;
		}
		// With trailingDrop, an empty entry is appended when there is no last token but earlier
		// tokens exist and the trimmed field does not end with a separator.
		if (trailingDrop && !parts.isEmpty()
				&& !StringTransforms.endsWith(trimmed, ",", false, 2, null)
				&& !StringTransforms.endsWith(trimmed, ";", false, 2, null)) {
			parts.add("");
		}

		return parts;
	}

	/**
	 * Applies the status filter first: UNGELESEN requires an unread mail, MARKIERT a flagged one
	 * and ANHANG one with attachments, while a null filter lets every mail through. A blank
	 * folderId then accepts the mail. Otherwise it is matched through AddressMatcher against the
	 * sender's and each recipient's name and address, then the subject and the preview, and the
	 * first hit returns true.
	 */
	public final boolean matchesFilter(
			MailFilter2 settings,
			String folderId,
			MailFilter activeFilter
	) {
		if (activeFilter != null) {
			switch (activeFilter) {
				case UNGELESEN:
					if (settings.isRead()) {
						return false;
					}
					break;
				case MARKIERT:
					if (!settings.isFlagged()) {
						return false;
					}
					break;
				case ANHANG:
					if (!settings.hasAttachments()) {
						return false;
					}
					break;
				default:
					Unreachable.noWhenBranchMatched();
					return false;
			}
		}

		if (StringSearch.isBlank(folderId)) return true;
		Iterable addresses = CollectionOps.plus(SingletonLists.listOf(settings.getFrom()), settings.getRecipients());
		List<String> candidates = new ArrayList<>();
		for (Object item : addresses) {
			MailAddress addr = (MailAddress) item;
			CollectionAddKt.addAll(candidates, Lists.listOf(new String[]{addr.getName(), addr.getAddress()}));
		}
		List val = CollectionOps.plus(candidates,
				Lists.listOf(new String[]{settings.getSubject(), settings.getPreview()}));
		if (val.isEmpty()) return false;
		Iterator iterator = val.iterator();
		String it;
		while (iterator.hasNext()) {
			it = (String) iterator.next();
			if (AddressMatcher.INSTANCE.matches(it, folderId)) return true;
		}
		return false;
	}

	/**
	 * Embeds bodyHtml unchanged in a full page whose Content-Security-Policy blocks scripts and
	 * other sources through default-src 'none'. The policy allows inline styles, data: fonts and
	 * data: images, plus http and https images when allowRemoteImages is set, and it forbids form
	 * submission and base URL changes.
	 */
	public final String wrapHtmlDocument(
			String bodyHtml,
			boolean allowRemoteImages,
			boolean darkMode
	) {
		String fullCss;
		String colorScheme;
		String imgSrc;
		if (allowRemoteImages) {
			imgSrc = "data: https: http:";
		} else {
			imgSrc = "data:";
		}

		// Dark styling only applies when the mail brings no colors of its own
		if (darkMode && !containsColorStyling(bodyHtml)) {
			colorScheme = "dark";
			fullCss = "html,body{margin:0;padding:0;background:transparent;color:#f2f2f7;} a{color:#4da3ff;} blockquote{margin:0 0 0 8px;padding-left:10px;border-left:2px solid #48484a;color:#aeaeb2;} hr{border-color:#48484a;}";
		} else {
			fullCss = "html,body{margin:0;padding:0;background:#fff;color:#111;} blockquote{margin:0 0 0 8px;padding-left:10px;border-left:2px solid #c9d2de;color:#4c5d7a;}";
			colorScheme = "light";
		}

		return "<!doctype html><html><head><meta charset=\"utf-8\">\n<meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; style-src 'unsafe-inline'; img-src " + imgSrc + "; font-src data:; form-action 'none'; base-uri 'none'\">\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<meta name=\"color-scheme\" content=\"" + colorScheme + "\">\n<style>\n" + fullCss + "\nbody{padding:12px 16px;font-family:system-ui,sans-serif;word-wrap:break-word;overflow-wrap:anywhere;}\nimg{max-width:100%;height:auto;}\ntable{max-width:100%;}\npre{white-space:pre-wrap;}\n</style></head><body>" + bodyHtml + "</body></html>";
	}

	public static List splitAddressList$default(
			MailFormatter formatter,
			String field,
			boolean trailingDrop,
			int mask,
			Object unused
	) {
		// Bit 2 marks trailingDrop as omitted, and it then defaults to false.
		if ((mask & 2) != 0) {
			trailingDrop = false;
		}

		return formatter.splitAddressList(field, trailingDrop);
	}

	public static String formatRelativeDate$default(
			MailFormatter formatter,
			String text,
			ZonedDateTime now,
			int mask,
			Object unused
	) {
		// ZonedDateTime.now() reads the system clock and default zone, so the result depends on
		// when and where this is called.
		if ((mask & 2) != 0) {
			now = ZonedDateTime.now();
		}

		return formatter.formatRelativeDate(text, now);
	}

	public static String formatDateTime$default(
			MailFormatter formatter,
			String text,
			ZoneId zoneId,
			int mask,
			Object unused
	) {
		if ((mask & 2) != 0) {
			zoneId = ZoneId.systemDefault();
		}

		return formatter.formatDateTime(text, zoneId);
	}

	public static String formatSentTime$default(
			MailFormatter formatter,
			long timestamp,
			ZonedDateTime now,
			int mask,
			Object unused
	) {
		if ((mask & 2) != 0) {
			now = ZonedDateTime.now();
		}

		return formatter.formatSentTime(timestamp, now);
	}

	/** The day and time of a stored outbox entry, as formatSentTime gives it ("um 14:05", "am 03.05., 14:05"). */
	public static String formatDate(MailFormatter formatter, long timestamp, ZonedDateTime now, int mask, Object unused) {
		return formatSentTime$default(formatter, timestamp, now, mask, unused);
	}

	public static String formatTime$default(
			MailFormatter formatter,
			long timestamp,
			ZoneId zoneId,
			int mask,
			Object unused
	) {
		if ((mask & 2) != 0) {
			zoneId = ZoneId.systemDefault();
		}

		return formatter.formatTime(timestamp, zoneId);
	}
}
