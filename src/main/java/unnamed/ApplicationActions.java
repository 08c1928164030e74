/*
 * Builds the client-side pieces for one quick action on a form application: endpoint paths, the
 * JSON request body, the confirmation dialog text, the success message, and the reading of errors
 * thrown by the action call. actionRequest returns a pair that holds either a body or an error
 * text, never both. Every error helper reads the details object of ApiException.Http, or the
 * exception type itself. ALLOWED_ACTIONS is the single list of valid action names that both
 * isActionable and actionRequest check against.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
/**
 * Schnellaktionen fuer Formularbewerbungen: Pfade, Request-Body, Texte fuer Dialog und
 * Rueckmeldung sowie Auswertung der Fehler einer Aktion.
 */
public final class ApplicationActions {
    /**
     * Shared instance; the static path helpers at the end of the class call through it.
     */
    public static final ApplicationActions INSTANCE = new ApplicationActions();

    /** Erlaubte Aktionen fuer eine Formularbewerbung. */
    public static final List<String> ALLOWED_ACTIONS = CollectionsKt.listOf(new String[]{"absage", "annehmen", "persoenlich"});

    /** Lesbarer Status nach ausgefuehrter Aktion; unbekannte Aktionen bleiben wie sie sind. */
    public final String actionLabel(String action) {
        switch (action) {
            case "annehmen":
                return "Angenommen – Discord-Einladung gesendet";
            case "persoenlich":
                return "angenommen (persönlich kontaktiert)";
            case "absage":
                return "Absage gesendet";
            default:
                return action;
        }
    }

    /** Vermerk zu klaeren und Kennung gesetzt. */
    public final boolean hasNoteText(ApplicationNote n) {
        return n.isKlaeren() && n.getKennung().length() > 0;
    }

    /** Vermerk zu klaeren, UID gesetzt und Aktion erlaubt. */
    public final boolean isActionable(ApplicationNote n) {
        return n.isKlaeren() && n.getUid().length() > 0 && ALLOWED_ACTIONS.contains(n.getAktion());
    }

    /** Beschriftung des Buttons je Aktion; unbekannte Aktionen bleiben wie sie sind. */
    public final String buttonLabel(String action) {
        switch (action) {
            case "annehmen":
                return "Annehmen (Discord-Einladung)";
            case "persoenlich":
                return "Annahme persönlich";
            case "absage":
                return "Absage senden";
            default:
                return action;
        }
    }

    /**
     * The uid is encoded as one path segment and placed between the collection path and "/aktion",
     * so e.g. uid 42 gives "/api/verwaltung/formular-bewerbungen/42/aktion".
     */
    public final String actionUrl(String uid) {
        return "/api/verwaltung/formular-bewerbungen/" + DateFormatter.INSTANCE.encodePathSegment(uid) + "/aktion";
    }

    /** Fehlercode eines fehlgeschlagenen Aktionsaufrufs ("", wenn keiner). */
    public final String errorCode(Throwable e) {
        // Only an HTTP error carries a details object, and its "code" field is read through
        // JsonFields.getString; every other Throwable yields the empty string.
        if (e instanceof ApiException.Http) {
            return JsonFields.INSTANCE.getString(((ApiException.Http) e).getDetails(), "code");
        } else if (e instanceof ApiException.Http) {
            return JsonFields.INSTANCE.getString(((ApiException.Http) e).getDetails(), "code");
        }
        return "";
    }

    public final String urlWithUidValidity(String uid, String uidValidity) {
        // The uid gets path-segment encoding and uidValidity gets query encoding, because the two
        // parts of a URL escape different characters.
        return "/api/verwaltung/formular-bewerbungen/" + DateFormatter.INSTANCE.encodePathSegment(uid)
                + "?uidValidity=" + QueryEncoder.INSTANCE.encode(uidValidity);
    }

    public final String buildSuccessMessage(JsonObject body, String action, Applicant n) {
        String schonVerbucht;
        // The lead sentence for absage and annehmen names the email when it is non-empty,
        // otherwise the name; any other action, persoenlich included, uses the name. E.g. annehmen
        // with an empty email and name N gives "Discord-Einladung an N gesendet."
        if (Intrinsics.areEqual(action, "absage")) {
            CharSequence email = n.getEmail();
            schonVerbucht = "Absage an " + String.valueOf(email.length() == 0 ? n.getName() : email) + " gesendet.";
        } else if (Intrinsics.areEqual(action, "annehmen")) {
            CharSequence email = n.getEmail();
            schonVerbucht = "Discord-Einladung an " + String.valueOf(email.length() == 0 ? n.getName() : email) + " gesendet.";
        } else {
            schonVerbucht = n.getName() + ": angenommen (persönlich kontaktiert).";
        }

        JsonFields fields = JsonFields.INSTANCE;
        String ordner = fields.getString(body, "ordner");
        // An empty folder name in the response falls back to the default answered-applications
        // folder text.
        if (ordner.length() == 0) {
            ordner = "Bewerbung (geantwortet)";
        }
        // Only an explicit false for "verschoben" produces the still-in-inbox sentence; any other
        // result of getBoolean reports the mail as already moved into the folder.
        String verlegungsText = Intrinsics.areEqual(fields.getBoolean(body, "verschoben"), Boolean.FALSE)
                ? " Die Mail liegt noch im Eingang – sie wird beim nächsten Laden nach „" + ordner + "“ verschoben."
                : " Die Mail liegt jetzt in „" + ordner + "“.";

        String discordHinweis = "";
        // The Discord note is added only for annehmen and only when noteFor returns non-empty
        // text; the leading space keeps it apart from the previous sentence.
        if (Intrinsics.areEqual(action, "annehmen")) {
            String h = DiscordLinks.INSTANCE.noteFor(body);
            if (h.length() != 0) {
                discordHinweis = " " + h;
            }
        }

        // The order is fixed: action sentence, optional Discord note, folder sentence.
        return schonVerbucht + discordHinweis + verlegungsText;
    }

    /**
     * Ob das Profil Bewerber kontaktieren darf: explizite Angaben zuerst, sonst ueber einen
     * Ordner vom Typ "kontakt".
     */
    public final boolean hasContactChannel(IchProfil ich) {
        boolean erlaubt = false;
        // A null, inactive or read-only profile is never allowed, whatever its flags say.
        if (ich != null && ich.isActive() && !ich.getReadOnly()) {
            Boolean mayApply = ich.getMayApply();
            // When mayApply is set it decides alone, and mayContact is not even read.
            if (mayApply != null) {
                return mayApply;
            }

            Boolean mayContact = ich.getMayContact();
            if (mayContact != null) {
                return mayContact;
            }

            // Without either flag, a profile that may grant rights is allowed outright; any other
            // profile needs at least one mail folder whose type is "kontakt".
            if (!ich.getMayGrantRights()) {
                List folders = ich.getMailFolders();
                if (folders == null || folders.isEmpty()) {
                    return false;
                }
                Iterator iterator = folders.iterator();
                // The loop returns false once the folders run out and exits as soon as a "kontakt"
                // folder is found, which falls through to the allowed result.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (!Intrinsics.areEqual(((SyncAction) iterator.next()).getType(), "kontakt"));
            }
            erlaubt = true;
        }

        return erlaubt;
    }

    /** Der Vermerk aus dem Fehler-Body einer Aktionsantwort, falls vorhanden. */
    public final ApplicationNote extractNote(Throwable e) {
        if (e instanceof ApiException.Http) {
            // The "vermerk" entry is passed to fromRecord only if it is a JSON object; a missing
            // or differently typed value is passed as null.
            Object vermerk = ((ApiException.Http) e).getDetails().get("vermerk");
            return ApplicationNote.factory.fromRecord(vermerk instanceof JsonObject ? (JsonObject) vermerk : null);
        }

        return null;
    }

    public final boolean needsManualReview(Throwable e) {
        // Network errors always count as needing manual review; HTTP errors count only when their
        // details flag "unklar" is true, and every other Throwable never counts.
        if (!(e instanceof ApiException.Network)) {
            ApiException.Http httpError = e instanceof ApiException.Http ? (ApiException.Http) e : null;
            if (httpError == null || !JsonFields.INSTANCE.isTrue(httpError.getDetails(), "unklar")) {
                return false;
            }
        }

        return true;
    }

    public final boolean isUnclear(Throwable e) {
        // This reads the error code, unlike needsManualReview, which reads the "unklar" flag, so
        // the two checks can disagree.
        return Intrinsics.areEqual(this.errorCode(e), "bewerbung_unklar");
    }

    public final boolean isAlreadyHandled(Throwable e) {
        // Either of the two codes counts as handled, and so does any HTTP 404 whatever its code;
        // the set is rebuilt on every call.
        return SetsKt.setOf(new String[]{"bewerbung_erledigt", "bewerbung_laeuft"}).contains(this.errorCode(e))
                || e instanceof ApiException.Http && ((ApiException.Http) e).getCode() == 404;
    }

    public final String markDoneUrl(String uid) {
        // The uid is path-encoded inside the vermerk sub-path, and the path ends in "/erledigt".
        return "/api/verwaltung/formular-bewerbungen/vermerk/" + DateFormatter.INSTANCE.encodePathSegment(uid) + "/erledigt";
    }

    /** Request-Body der Aktion oder Fehlermeldung bei ungueltiger Eingabe (kein I/O). */
    public final Pair actionRequest(String aktion, String uidValidity, String discordLink, boolean erneut) {
        // An unknown action yields no body, only a fixed hint that lists the allowed names.
        if (!ALLOWED_ACTIONS.contains(aktion)) {
            return PairFactory.of(null, "aktion: absage, annehmen oder persoenlich.");
        }
        if (Intrinsics.areEqual(aktion, "annehmen")) {
            // For annehmen the link is checked before anything is built, and a non-null text from
            // validate becomes the error.
            String fehler = DiscordLinks.INSTANCE.validate(discordLink);
            if (fehler != null) {
                return PairFactory.of(null, fehler);
            }
        }

        JsonObjectBuilder payload = new JsonObjectBuilder();
        JsonFields2.putString(payload, "aktion", aktion);
        // uidValidity is left out when it is empty rather than sent as an empty field.
        if (uidValidity.length() > 0) {
            JsonFields2.putString(payload, "uidValidity", uidValidity);
        }

        // discordLink is sent only for annehmen and only when it is not blank, with surrounding
        // whitespace trimmed.
        if (Intrinsics.areEqual(aktion, "annehmen") && !StringSearch.isBlank(discordLink)) {
            JsonFields2.putString(payload, "discordLink", StringSearch.trim(discordLink).toString());
        }

        // erneut is always written, so the server receives false explicitly.
        JsonFields2.putBoolean(payload, "erneut", erneut);
        return PairFactory.of(payload.build(), null);
    }

    /** Bestaetigungsdialog-Inhalt je Aktion: Titel, Erklaertext, Bestaetigungs-Button. */
    public final Triple confirmationDialog(String aktion, Applicant n) {
        // The triple is ordered title, explanatory text, confirm button; absage and annehmen
        // address the email or else the name, and any other action gets the persoenlich dialog.
        if (Intrinsics.areEqual(aktion, "absage")) {
            CharSequence email = n.getEmail();
            String text = "Die vorhandene Absage-Mail geht an "
                    + String.valueOf(email.length() == 0 ? n.getName() : email) + " (Absender kontakt@).";
            return new Triple("Absage senden?", text, "Absage senden");
        } else if (Intrinsics.areEqual(aktion, "annehmen")) {
            CharSequence email = n.getEmail();
            String text = "Die Discord-Einladung (Discord beitreten → kurz melden → persönliches Gespräch) geht an "
                    + String.valueOf(email.length() == 0 ? n.getName() : email)
                    + " (Absender kontakt@). Ohne eigenen Link erzeugt der Bot einen persönlichen Einmal-Link.";

            return new Triple("Annehmen?", text, "Einladung senden");
        } else {
            return new Triple(
                    "Persönlich angenommen?",
                    "Es wird keine Mail gesendet. Die Bewerbung wird als „angenommen (persönlich "
                            + "kontaktiert)“ vermerkt und abgelegt.",
                            "Vermerken");
        }
    }

    /** Der Pfad der Aktion zu einer Formular-Bewerbung (actionUrl). */
    public static String submitPath(String uid) {
        return INSTANCE.actionUrl(uid);
    }

    /** Der Pfad einer Formular-Bewerbung mit ihrer uidValidity (urlWithUidValidity). */
    public static String resultPath(String uid, String uidValidity) {
        return INSTANCE.urlWithUidValidity(uid, uidValidity);
    }

    /** Der Pfad, der einen Vermerk als erledigt markiert (markDoneUrl). */
    public static String actionPath(String uid) {
        return INSTANCE.markDoneUrl(uid);
    }

    /** Der Text zu einer erledigten Aktion, wo ein Vermerk keinen eigenen hat (actionLabel). */
    public final String actionConfirmation(String action) {
        return actionLabel(action);
    }
}
