/*
 * Checks a training-course form and produces either an error message or a JSON body, through a
 * single INSTANCE with no fields. buildCourse is the core path: it checks the title, the deadline,
 * each question, the file and an optional length in a fixed order. At the first failure it returns
 * a FormResult that carries only the message, so only input that passes every check reaches the
 * body-building part. The other methods prepare form inputs (platform lists, question drafts,
 * length text) or pick user-facing messages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
// Prüft das Schulungsformular und baut daraus den JSON-Körper zum Speichern.
public final class TrainingFormMapper {
    public static final TrainingFormMapper INSTANCE = new TrainingFormMapper();

    /**
     * Only the first option with a matching id is considered, and the wanted id is cleared to ""
     * only when that option is inactive. Example: with A active and B inactive, "B" gives "",
     * while "A" and any id not in the list come back unchanged.
     */
    public final String validatePlatform(List<PlatformOption> platforms, String wanted) {
        PlatformOption hit = null;
        for (PlatformOption option : platforms) {
            if (ObjectUtils.safeEquals(option.getId(), wanted)) {
                hit = option;
                break;
            }
        }
        return hit != null && !hit.isActive() ? "" : wanted;
    }

    /** Ziel-Liste des Formulars: nur aktive Plattformen und die aktuell gewählte. */
    public final List<PlatformOption> filterAccessible(List<PlatformOption> platforms, String currentPlatform) {
        List<PlatformOption> result = new ArrayList<>();
        for (PlatformOption option : platforms) {
            // Input order is kept, and an inactive option stays only when its id equals
            // currentPlatform.
            if (option.isActive() || ObjectUtils.safeEquals(option.getId(), currentPlatform)) {
                result.add(option);
            }
        }
        return result;
    }

    /**
     * Returns null when the file counts as a PDF or a video, and the message otherwise; unlike the
     * other methods, it is static.
     */
    public static String missingFileError(PdfFile file) {
        if (!file.isPdf() && !file.isVideo()) {
            return "Bitte eine PDF oder ein Video (MP4/WebM) wählen.";
        }
        return null;
    }

    public final List<QuestionDraft> toQuestionList(UploadedMedia media) {
        // A null media or a null stored question list both fall through to az1.n(); otherwise each
        // stored question becomes one draft, in the same order.
        if (media != null) {
            List<MediaQuestion> stored = media.getQuestions();
            if (stored != null) {
                List<QuestionDraft> result = new ArrayList<>(bz1.y(stored, 10));
                for (MediaQuestion it : stored) {
                    result.add(new QuestionDraft(it.getFrage(), it.getAntworten(), it.getRichtig(), null, 8, null));
                }
                return result;
            }
        }
        return az1.n();
    }

    public final String savedMessage(boolean serverReadsLength) {
        if (serverReadsLength) {
            return "Schulung gespeichert. Seitenzahl bzw. Länge liest der Server selbst aus der Datei – die Eingabe wurde nicht gebraucht.";
        }
        return "Schulung gespeichert.";
    }

    /**
     * Falls back to "" when the type is neither pdf nor video, or when the stored length is null
     * or not positive; a null value is treated as 0. Example: a pdf with page count 12 gives "12",
     * and a video with duration 0.0 gives "".
     */
    public final String mediaLengthText(UploadedMedia media) {
        if (ObjectUtils.safeEquals(media.getFileType(), "pdf")) {
            Integer pages = media.getPageCount();
            if ((pages != null ? pages : 0) > 0) {
                return String.valueOf(media.getPageCount());
            }
        }
        if (ObjectUtils.safeEquals(media.getFileType(), "video")) {
            Double duration = media.getDurationSeconds();
            if ((duration != null ? duration : 0.0) > 0.0) {
                return String.valueOf(ps7.c(media.getDurationSeconds()));
            }
        }
        return "";
    }

    public final String uploadedFileMessage(String type) {
        // Any type other than "video", including null, gets the PDF message.
        if (ObjectUtils.safeEquals(type, "video")) {
            return "Datei hochgeladen. Die Länge des Videos konnte der Server nicht lesen – bitte eintragen und noch einmal speichern.";
        }
        return "Datei hochgeladen. Die Seiten der PDF konnte der Server nicht zählen – bitte die Seitenzahl eintragen und noch einmal speichern.";
    }

    public final FormResult buildCourse(
            String title,
            String description,
            String deadlineInput,
            String audience,
            String platformId,
            boolean mandatory,
            String durationInput,
            List<QuestionDraft> questions,
            PdfFile newFile,
            UploadedMedia upgrade,
            boolean editing,
            boolean forModG) {
        // Prüffolge: Titel → Frist → Fragen → Datei → Länge.
        String t = ptb.e1(title).toString();
        if (t.length() == 0) {
            return new FormResult("Bitte einen Titel eingeben.", null, 2, null);
        }
        String deadlineText = ptb.e1(deadlineInput).toString();
        int deadline;
        // An empty deadline defaults to 14 days. Otherwise jtb.u must give a value from 1 to 14,
        // so "0", "15" and any text that yields null are rejected.
        if (deadlineText.length() == 0) {
            deadline = 14;
        } else {
            Integer parsed = jtb.u(deadlineText);
            if (parsed == null || parsed < 1 || parsed > 14) {
                return new FormResult("Frist: bitte 1 bis 14 Tage eintragen.", null, 2, null);
            }
            deadline = parsed;
        }

        // i numbers the questions from 1 for the messages, and only the first failing question is
        // reported.
        int i = 0;
        for (QuestionDraft q : questions) {
            i++;
            List<String> answers = new ArrayList<>(bz1.y(q.getAnswers(), 10));
            for (String answer : q.getAnswers()) {
                answers.add(ptb.e1(answer).toString());
            }
            boolean anyEmpty = false;
            for (String answer : answers) {
                if (answer.length() == 0) {
                    anyEmpty = true;
                    break;
                }
            }
            // bad is computed first but reported only after the question-text check, so an empty
            // question text takes precedence over bad answers. Example: a question with two
            // answers fails with the 3-to-5 message.
            boolean bad = answers.size() < 3 || answers.size() > 5 || anyEmpty;
            if (ptb.e1(q.getQuestion()).toString().length() == 0) {
                return new FormResult("Frage " + i + ": Bitte den Fragetext eingeben.", null, 2, null);
            }
            if (bad) {
                return new FormResult("Frage " + i + ": 3 bis 5 Antworten, keine davon leer.", null, 2, null);
            }
            // The correct index must point into the processed answer list, e.g. 0 to 3 for four
            // answers.
            if (q.getCorrectIndex() < 0 || q.getCorrectIndex() >= answers.size()) {
                return new FormResult("Frage " + i + ": Bitte die richtige Antwort markieren.", null, 2, null);
            }
        }

        // Either a new file or the existing upgrade is enough. A new file that is neither a PDF
        // nor a video gets no size check here.
        if (newFile == null && upgrade == null) {
            return new FormResult("Bitte eine Datei (PDF oder Video) wählen.", null, 2, null);
        }
        // The limits are computed as long: 50L << 20 is 52,428,800 bytes and 2048L << 20 is
        // 2,147,483,648 bytes. As an int, 2048 << 20 would overflow to a negative number.
        if (newFile != null && newFile.isPdf() && newFile.getSize() > 50L << 20) {
            return new FormResult("Die PDF ist zu groß (höchstens 50 MB).", null, 2, null);
        }
        if (newFile != null && newFile.isVideo() && newFile.getSize() > 2048L << 20) {
            return new FormResult("Das Video ist zu groß (höchstens 2 GB).", null, 2, null);
        }

        // Ohne neue Datei: Seitenzahl (PDF) bzw. Sekunden (Video) der vorhandenen Datei aus der Eingabe übernehmen.
        Pair lengthField = null;
        // This check runs only when no new file is given and the stored upload is a pdf or a
        // video. An empty input is accepted unless upgrade.isThin(), in which case a length is
        // required.
        if (newFile == null && upgrade != null
                && (ObjectUtils.safeEquals(upgrade.getFileType(), "pdf") || ObjectUtils.safeEquals(upgrade.getFileType(), "video"))) {
            boolean pdfMode = ObjectUtils.safeEquals(upgrade.getFileType(), "pdf");
            String lengthText = ptb.e1(durationInput).toString();
            if (lengthText.length() > 0) {
                Integer parsed = jtb.u(lengthText);
                // The upper bound depends on the type: 2000 pages for pdf, 21600 seconds (6 hours)
                // for video.
                if (parsed == null || parsed < 1 || parsed > (pdfMode ? 2000 : 21600)) {
                    return new FormResult(pdfMode ? "Seitenzahl: bitte 1 bis 2000 eintragen."
                            : "Länge: bitte 1 bis 21600 Sekunden eintragen.", null, 2, null);
                }
                // lengthField pairs the body key with the parsed number and is written last, after
                // the platform.
                lengthField = luc.a(pdfMode ? "seitenzahl" : "videoDauer", parsed);
            } else if (upgrade.isThin()) {
                return new FormResult(pdfMode
                        ? "Bitte die Seitenzahl der PDF eintragen – ohne sie kann niemand die Schulung abschließen."
                        : "Bitte die Länge des Videos in Sekunden eintragen – ohne sie kann niemand die Schulung abschließen.",
                        null, 2, null);
            }
        }

        // The body is built only after all checks pass. Question and answer texts go through
        // ptb.e1 again here, matching the texts that were checked.
        JsonObjectBuilder body = new JsonObjectBuilder();
        rf6.d(body, "titel", t);
        rf6.d(body, "beschreibung", ptb.e1(description).toString());
        rf6.c(body, "fristTage", deadline);
        rf6.b(body, "pflichtOnboarding", mandatory);
        JsonArrayBuilder questionArray = new JsonArrayBuilder();
        for (QuestionDraft q : questions) {
            JsonObjectBuilder questionObject = new JsonObjectBuilder();
            rf6.d(questionObject, "frage", ptb.e1(q.getQuestion()).toString());
            JsonArrayBuilder answerArray = new JsonArrayBuilder();
            for (String answer : q.getAnswers()) {
                rf6.a(answerArray, ptb.e1(answer).toString());
            }
            questionObject.put("antworten", answerArray.build());
            rf6.c(questionObject, "richtig", q.getCorrectIndex());
            questionArray.add(questionObject.build());
        }
        body.put("fragen", questionArray.build());
        // Zielgruppe „modell" trägt keine Plattform; beim Bearbeiten wird sie dort geleert.
        String platformSend = !ObjectUtils.safeEquals(audience, "modell") && !forModG ? platformId : null;
        if (editing) {
            rf6.d(body, "zielgruppe", audience);
            if (ObjectUtils.safeEquals(audience, "modell")) {
                platformSend = "";
            }
        }
        if (platformSend != null) {
            rf6.d(body, "plattformId", platformSend);
        }
        if (lengthField != null) {
            rf6.c(body, (String) lengthField.component1(), (Number) lengthField.component2());
        }
        return new FormResult(null, body.build(), 1, null);
    }

    /** Formular-Ergebnis: entweder eine Fehlermeldung oder der fertige Körper. */
    public static final class FormResult {
        public final String error;
        public final JsonObject body;

        /**
         * Bit 1 of mask replaces error with null and bit 2 replaces body with null. For example,
         * mask 2 with a message keeps the message and gives a null body.
         */
        public FormResult(String error, JsonObject body, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? null : body);
        }

        public FormResult(String error, JsonObject body) {
            this.error = error;
            this.body = body;
        }

        public final String getError() {
            return error;
        }

        public final JsonObject getBody() {
            return body;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FormResult)) {
                return false;
            }
            FormResult other = (FormResult) o;
            if (!ObjectUtils.safeEquals(error, other.error)) {
                return false;
            }
            return ObjectUtils.safeEquals(body, other.body);
        }

        @Override
        public int hashCode() {
            // Computes 31 * hash(error) + hash(body), with null counting as 0, which is consistent
            // with equals on the same two fields.
            int result = (error == null ? 0 : error.hashCode()) * 31;
            return result + (body != null ? body.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Ergebnis(fehler=" + error + ", koerper=" + body + ")";
        }
    }
}
