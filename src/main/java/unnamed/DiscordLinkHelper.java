/*
 * Turns server answers and user input around a Discord member search into immutable SearchState
 * snapshots. Each with* method takes the previous state and returns a new one built through
 * copyWithDefaults, whose bit mask decides which fields are kept from the previous state and which
 * take the passed values. isInvalidDiscordUser classifies errors, and withSelectionError and
 * withSearchResults turn a failed choice or a search response into state. withSearchName,
 * withChosen and withNameOnlyHint react to edits, while searchHint, isSearchNameMatched and
 * linkedStatusText read a state or response back out as text and flags for display.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
/**
 * Hilfsfunktionen für die Discord-Verknüpfung im Bearbeiten-Bereich:
 * Suchstand, Trefferauswahl und die angezeigten Hinweise.
 */
public final class DiscordLinkHelper {
    /**
     * Single shared instance; the helper keeps no state of its own, so every call depends only on
     * its arguments.
     */
    public static final DiscordLinkHelper INSTANCE = new DiscordLinkHelper();

    /** Meldet der Server den gewählten Discord-Eintrag als ungültig (Code "discord_ungueltig")? */
    public final boolean isInvalidDiscordUser(Throwable error) {
        // Only the details of an HTTP error with status 400 or 409 are inspected; any other
        // status, any other exception type and a null error all leave body null and give false.
        JsonObject body;
        if (error instanceof ApiException.Http) {
            ApiException.Http httpError = (ApiException.Http) error;
            body = httpError.getDetails();
            if (httpError.getStatusCode() != 400 && httpError.getStatusCode() != 409) {
                body = null;
            }
        } else if (error instanceof ApiException.Http) {
            body = ((ApiException.Http) error).getDetails();
        } else {
            body = null;
        }
        if (body == null) {
            return false;
        }
        // The code must be a JSON string primitive; a number, boolean, object or absent key leaves
        // codeText null, which never equals the expected code.
        Object code = body.get("code");
        String codeText = null;
        if (code instanceof JsonPrimitive && ((JsonPrimitive) code).isString()) {
            codeText = ((JsonPrimitive) code).getContent();
        }
        return Equality.areEqual(codeText, "discord_ungueltig");
    }

    /** Text der Antwort, sonst ein Hinweis, wenn verknüpft. */
    public final String linkedStatusText(Boolean linked, String reason) {
        // A non-blank reason from the response wins over the linked flag; with a blank reason and
        // linked null or false the result is null, so nothing is shown.
        if (!BlankStrings.isBlank(reason)) {
            return reason;
        }
        if (Equality.areEqual(linked, Boolean.TRUE)) {
            return "Discord ist verknüpft.";
        }
        return null;
    }

    /** Veralteter Eintrag im Stand: Treffer leeren und erneute Suche verlangen. */
    public final SearchState withSelectionError(SearchState previous, Throwable error) {
        // Returns null rather than the unchanged state for every error that is not the
        // invalid-user code, so the caller has to handle those errors itself.
        if (!isInvalidDiscordUser(error)) {
            return null;
        }
        // The error message is used only when it holds non-whitespace text, otherwise the fixed
        // fallback sentence; either way the request to search again is appended.
        String message = error.getMessage();
        String reason = null;
        if (message != null && !BlankStrings.isBlank(message)) {
            reason = message;
        }
        if (reason == null) {
            reason = "Die gewählte Discord-Person passt nicht (mehr).";
        }
        // Mask 1 keeps only the previous name; matches become empty, choice and searched name are
        // cleared, name-only is off and the hint is set, so a new search is needed before anything
        // can be chosen.
        return SearchState.copyWithDefaults(previous, null, ListFactory.emptyList(), null, null, false,
                reason.concat(" Bitte erneut suchen und auswählen."), 1, null);
    }

    /** Treffer einer Suche einpflegen + Hinweis bestimmen. */
    public final SearchState withSearchResults(SearchState previous, List results, Throwable error) {
        // The searched name is stored normalized, which is what isSearchNameMatched and searchHint
        // later compare with the normalized field text.
        String name = SearchNames.INSTANCE.normalize(previous.getName());
        Integer status = null;
        String hint = null;
        if (error != null) {
            ApiException.Http httpError =
                    error instanceof ApiException.Http ? (ApiException.Http) error : null;
            if (httpError != null) {
                status = httpError.getStatusCode();
            }
            // 400 oder nicht verfügbar: Meldung des Servers direkt anzeigen.
            if (status != null && status.intValue() == 400 || error instanceof ApiException.Network) {
                // Mask 17 keeps the name and the name-only flag; matches are emptied and
                // searchedName cleared, so the state counts as not yet searched and the server's
                // message becomes the hint.
                return SearchState.copyWithDefaults(previous, null, ListFactory.emptyList(), null, null, false,
                        error.getMessage(), 17, null);
            }
            // Example: HTTP 503 gives the "not reachable" text, while HTTP 409 or an ApiException
            // that is neither HTTP nor network gives "not set up". Both paths mark the name as
            // searched and switch name-only on, so the form can continue without a link.
            String reason = (error instanceof ApiException.Http || !(error instanceof ApiException))
                    && (status == null || status.intValue() != 409)
                    ? "Discord ist gerade nicht erreichbar." : "Der Discord-Abgleich ist nicht eingerichtet.";
            return SearchState.copyWithDefaults(previous, null, ListFactory.emptyList(), null, name, true,
                    reason.concat(" Discord-Verknüpfung später unter Bearbeiten."), 1, null);
        }
        // allLinked stays true for an empty result list, so an empty search also returns a state
        // with nameOnly true.
        boolean allLinked = true;
        for (Object result : results) {
            if (!((DiscordModels.DiscordSearchResult) result).isLinked()) {
                allLinked = false;
                break;
            }
        }
        // Only results not yet linked are candidates for preselection.
        ArrayList openMatches = new ArrayList<>();
        for (Object result : results) {
            if (!((DiscordModels.DiscordSearchResult) result).isLinked()) {
                openMatches.add(result);
            }
        }
        // Vorgewählt wird nur ein offener Treffer, dessen Name zum gesuchten passt.
        DiscordModels.DiscordSearchResult chosen =
                (DiscordModels.DiscordSearchResult) CollectionPicks.singleOrNull(openMatches);
        // singleOrNull yields a match only when exactly one open result exists; two open results,
        // or one whose display name differs from the searched name, leave chosen null so the user
        // must pick.
        if (chosen == null || !StringMatching.equals(chosen.getDisplayName(), name, true)) {
            chosen = null;
        }
        if (results.isEmpty()) {
            hint = "Kein Mitglied des Discord-Servers gefunden. Discord-Verknüpfung später unter Bearbeiten.";
        } else {
            if (allLinked) {
                boolean allLinkedToAccount = true;
                for (Object result : results) {
                    if (!((DiscordModels.DiscordSearchResult) result).isLinkedToAccount()) {
                        allLinkedToAccount = false;
                        break;
                    }
                }
                // When every result is linked to an account the state is returned at once with
                // that hint; chosen is null here because no open match exists.
                if (allLinkedToAccount) {
                    return SearchState.copyWithDefaults(previous, null, results, chosen, name, allLinked,
                            "Alle Treffer sind schon mit einem Zugang verknüpft. Discord-Verknüpfung später unter Bearbeiten.",
                            1, null);
                }
            }
            // allLinked reaches this point only when some result is linked without an account;
            // with open matches and an automatic choice the hint stays null.
            if (allLinked) {
                hint = "Alle Treffer sind schon mit einem Zugang verknüpft oder stehen in einer offenen Einladung. Discord-Verknüpfung später unter Bearbeiten.";
            } else if (chosen == null) {
                hint = "Bitte den passenden Discord-Treffer auswählen.";
            }
        }
        // Mask 1 keeps the name; results, choice, normalized searched name, name-only equal to
        // allLinked and the hint replace the rest.
        return SearchState.copyWithDefaults(previous, null, results, chosen, name, allLinked, hint, 1, null);
    }

    /** Neuer Name im Feld: bei gleichem normalisiertem Namen bleibt der Stand, sonst ein frischer Stand. */
    public final SearchState withSearchName(SearchState previous, String name) {
        SearchNames names = SearchNames.INSTANCE;
        // Mask 62 keeps everything except the name, so an edit that normalizes to the same text
        // keeps matches, choice and hint.
        if (Equality.areEqual(names.normalize(name), names.normalize(previous.getName()))) {
            return SearchState.copyWithDefaults(previous, name, null, null, null, false, null, 62, null);
        }
        // Mask 62 resets matches to an empty list and choice, searched name, name-only and hint to
        // null or false, keeping only the new name.
        return new SearchState(name, null, null, null, false, null, 62, null);
    }

    /** Wurde nach dem aktuellen Namen gesucht (und nicht auf Name-only gestellt)? */
    public final boolean isSearchNameMatched(SearchState state) {
        // False in name-only mode or before any search; otherwise true only while the normalized
        // field text still equals the searched name.
        return !state.isNameOnly() && state.getSearchedName() != null
                && Equality.areEqual(state.getSearchedName(), SearchNames.INSTANCE.normalize(state.getName()));
    }

    /** Auf Name-only umstellen, Auswahl verwerfen und den Hinweis setzen. */
    public final SearchState withNameOnlyHint(SearchState state) {
        // Mask 11 keeps name, matches and searched name; the choice is cleared, name-only set and
        // the hint replaced.
        return SearchState.copyWithDefaults(state, null, null, null, null, true,
                "Discord-Verknüpfung später unter Bearbeiten.", 11, null);
    }

    /** Suchhinweis für [state]; gewählt oder Name-only → null. */
    public final String searchHint(SearchState state) {
        // A choice or name-only mode hides every hint before the search is looked at; a current
        // search asks for a pick, a stale or missing one asks to search first.
        if (state.getChosen() != null) {
            return null;
        }
        if (state.isNameOnly()) {
            return null;
        }
        if (state.getSearchedName() != null
                && Equality.areEqual(state.getSearchedName(), SearchNames.INSTANCE.normalize(state.getName()))) {
            return "Bitte den passenden Discord-Treffer auswählen.";
        }
        return "Bitte zuerst nach dem Discord-Namen suchen.";
    }

    /** Liest [discordVerknuepft] als Wahrheitswert, wenn es kein Text ist. */
    public final Boolean readDiscordLinked(JsonObject profile) {
        // A quoted string value is not read and yields null, as do an absent key and a
        // non-primitive value.
        Object value = profile.get("discordVerknuepft");
        if (value instanceof JsonPrimitive && !((JsonPrimitive) value).isString()) {
            return JsonValues.booleanOrNull((JsonPrimitive) value);
        }
        return null;
    }

    /** Bereits verknüpfte Treffer sind nicht wählbar. */
    public final SearchState withChosen(SearchState state, DiscordModels.DiscordSearchResult match) {
        // A linked match returns the same state instance, so choosing it has no effect.
        if (match.isLinked()) {
            return state;
        }
        // Mask 11 keeps name, matches and searched name; the match becomes the choice and
        // name-only and hint are cleared.
        return SearchState.copyWithDefaults(state, null, null, match, null, false, null, 11, null);
    }

    /**
     * Immutable snapshot of the search form; equals and hashCode cover all six fields, so
     * snapshots with the same content compare equal.
     */
    public static final class SearchState {
        public final String name;
        public final List matches;
        public final DiscordModels.DiscordSearchResult chosen;
        public final String searchedName;
        public final boolean nameOnly;
        public final String hint;

        /** Jedes gesetzte Bit in [mask] ersetzt den Parameter durch seinen Standardwert. */
        public SearchState(String name, List matches, DiscordModels.DiscordSearchResult chosen, String searchedName,
                           boolean nameOnly, String hint, int mask, DefaultConstructorMarker marker) {
            // Mask bits map to parameters in order: 1 name (default empty string), 2 matches
            // (empty list), 4 chosen, 8 searchedName, 0x10 nameOnly, 0x20 hint; for example mask
            // 62 keeps only the passed name.
            this((mask & 1) != 0 ? "" : name,
                    (mask & 2) != 0 ? ListFactory.emptyList() : matches,
                    (mask & 4) != 0 ? null : chosen,
                    (mask & 8) != 0 ? null : searchedName,
                    (mask & 0x10) != 0 ? false : nameOnly,
                    (mask & 0x20) != 0 ? null : hint);
        }

        /** Kopie, bei der jedes gesetzte Bit in [mask] den Wert aus [state] übernimmt. */
        public static SearchState copyWithDefaults(SearchState state, String name, List matches,
                                                   DiscordModels.DiscordSearchResult chosen, String searchedName,
                                                   boolean nameOnly, String hint, int mask, Object marker) {
            // Same bit order as the mask constructor, but a set bit copies the field from state
            // instead of a default; mask 1 keeps the old name and takes every other argument as
            // passed.
            return state.copy((mask & 1) != 0 ? state.name : name, (mask & 2) != 0 ? state.matches : matches,
                    (mask & 4) != 0 ? state.chosen : chosen, (mask & 8) != 0 ? state.searchedName : searchedName,
                    (mask & 0x10) != 0 ? state.nameOnly : nameOnly, (mask & 0x20) != 0 ? state.hint : hint);
        }

        public final SearchState copy(String name, List matches, DiscordModels.DiscordSearchResult chosen,
                                      String searchedName, boolean nameOnly, String hint) {
            return new SearchState(name, matches, chosen, searchedName, nameOnly, hint);
        }

        /**
         * Null when nothing is chosen or the chosen entry has a null or empty username.
         */
        public final String getChosenUsername() {
            DiscordModels.DiscordSearchResult chosen = this.chosen;
            if (chosen != null) {
                String username = chosen.getUsername();
                if (username != null && username.length() > 0) {
                    return username;
                }
            }
            return null;
        }

        /**
         * Prefers the chosen entry's non-empty display name and otherwise falls back to the
         * normalized field text.
         */
        public final String getDisplayName() {
            DiscordModels.DiscordSearchResult chosen = this.chosen;
            if (chosen != null) {
                String displayName = chosen.getDisplayName();
                if (displayName != null && displayName.length() > 0) {
                    return displayName;
                }
            }
            return SearchNames.INSTANCE.normalize(name);
        }

        public final String getSearchedName() {
            return searchedName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchState)) {
                return false;
            }
            SearchState that = (SearchState) other;
            if (!Equality.areEqual(name, that.name)) {
                return false;
            }
            if (!Equality.areEqual(matches, that.matches)) {
                return false;
            }
            if (!Equality.areEqual(chosen, that.chosen)) {
                return false;
            }
            if (!Equality.areEqual(searchedName, that.searchedName)) {
                return false;
            }
            if (nameOnly != that.nameOnly) {
                return false;
            }
            if (!Equality.areEqual(hint, that.hint)) {
                return false;
            }
            return true;
        }

        public final DiscordModels.DiscordSearchResult getChosen() {
            return chosen;
        }

        public final String getHint() {
            return hint;
        }

        public final String getName() {
            return name;
        }

        @Override
        public int hashCode() {
            // name and matches are hashed directly, so both must be non-null; the mask constructor
            // supplies an empty string and an empty list for them.
            int result = (name.hashCode() * 31 + matches.hashCode()) * 31;
            DiscordModels.DiscordSearchResult chosen = this.chosen;
            result = (result + (chosen == null ? 0 : chosen.hashCode())) * 31;
            String searchedName = this.searchedName;
            result = ((result + (searchedName == null ? 0 : searchedName.hashCode())) * 31 + Boolean.hashCode(nameOnly)) * 31;
            String hint = this.hint;
            return result + (hint != null ? hint.hashCode() : 0);
        }

        public final boolean isNameOnly() {
            return nameOnly;
        }

        public final List getMatches() {
            return matches;
        }

        @Override
        public String toString() {
            return "Stand(name=" + name + ", treffer=" + matches + ", gewaehlt=" + chosen + ", gesucht=" + searchedName
                    + ", nurName=" + nameOnly + ", hinweis=" + hint + ")";
        }

        public SearchState(String name, List matches, DiscordModels.DiscordSearchResult chosen, String searchedName,
                           boolean nameOnly, String hint) {
            this.name = name;
            this.matches = matches;
            this.chosen = chosen;
            this.searchedName = searchedName;
            this.nameOnly = nameOnly;
            this.hint = hint;
        }
    }
}
