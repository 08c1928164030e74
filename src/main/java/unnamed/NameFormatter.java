/*
 * Turns profile name fields into one display string and maps role keys to readable labels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
public final class NameFormatter {
	public static final NameFormatter INSTANCE = new NameFormatter();

	/**
	 * Prefers the trimmed full name. Failing that, it collapses whitespace in the public name,
	 * returns systemName when nothing is left, and otherwise shortens to the first word plus an
	 * initial. Example: fullName " " and publicName " anna  maria schmidt " give "anna maria
	 * schmidt", whose first word is anna and rest " maria schmidt", so the result is "anna M.".
	 */
	public final String formatName(String publicName, String systemName, String fullName) {
		String trimmed = StringSearch.trim(fullName).toString();
		if (trimmed.length() > 0) {
			return trimmed;
		} else {
			// collapse whitespace runs in the public name
			kotlin.text.Regex whitespace = new kotlin.text.Regex("\\s+");
			Iterable parts = whitespace.split(publicName, 0);
			Collection nonEmpty = new ArrayList<>();
			Iterator iterator = parts.iterator();

			while (iterator.hasNext()) {
				Object element = iterator.next();
				String it = (String) element;
				if (((CharSequence) it).length() > 0) {
					nonEmpty.add(element);
				}
			}

			String lastName = CollectionFormatting.joinToString(nonEmpty, " ", null, null, 0, null, null, 62, null);
			if (((CharSequence) lastName).length() == 0) {
				return systemName;
			} else {
				// first word, followed by the first letter of the rest as an initial
				List words = StringSearch.split(lastName, new String[]{" "}, false, 0, 6, null);
				String firstName = (String) CollectionsKt.first(words);
				// Dropping the first word's length leaves the rest starting at its separating
				// space; a single word leaves it empty, so no initial is found and the word alone
				// is returned.
				CharSequence rest = CharUtilsKt.drop(lastName, firstName.length());

				String lastInitial = null;
				for (int i = 0; i < rest.length(); i++) {
					char it = rest.charAt(i);
					if (Character.isLetter(it)) {
						// Locale.ROOT keeps the upper-casing independent of the device locale.
						lastInitial = String.valueOf(it).toUpperCase(java.util.Locale.ROOT);
						break;
					}
				}

				return lastInitial != null ? firstName + " " + lastInitial + "." : firstName;
			}
		}
	}

	/**
	 * Looks the role up in a fixed four-entry map that is rebuilt on each call, and returns the
	 * role itself when it is absent: "nutzer" gives "Freelancer", while "gast" stays "gast".
	 */
	public final String getRoleLabel(String role) {
		String label = (String) MapBuilder.of(
				PairFactory.pair("master", "Master"),
				PairFactory.pair("admin", "Admin"),
				PairFactory.pair("nutzer", "Freelancer"),
				PairFactory.pair("modell", "Modell")
		).get(role);
		if (label == null) label = role;

		return label;
	}
}
