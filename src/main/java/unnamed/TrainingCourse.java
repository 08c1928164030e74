/*
 * Models a training course read from server JSON: its texts, status, quiz and time figures, and
 * progress through pages and video. Companion.fromJson builds an instance and fills defaults where
 * the JSON lacks values, and the static from delegates to it. The status predicates feed both
 * getStatusLabel, which picks a display label, and the sort in sortedByStatus. Instances are
 * immutable values compared field by field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class TrainingCourse {
    /**
     * Shared companion holding the sort keys, the list sort and the JSON reader.
     */
    public static final Companion Companion = new Companion(null);
    public final String id;
    public final String title;
    public final String description;
    public final String type;
    public final String deadline;
    public final boolean mandatory;
    public final String status;
    public final int quizQuestions;
    public final int minutes;
    /**
     * bestScore is the only numeric field that can be null; it stays null when the JSON holds no
     * non-string number for it.
     */
    public final Integer bestScore;
    public final int pages;
    /**
     * Page numbers seen, collected from the numeric entries of the progress array; the set is raw,
     * so its element type is not checked.
     */
    public final Set pagesSeen;
    public final double videoDuration;
    public final double videoHighest;
    public final int percent;
    public final boolean profileIncomplete;
    public final boolean materialsRead;
    /**
     * After fromJson this is never empty, because an empty value is replaced by a path built from
     * the id.
     */
    public final String adresse;

    public TrainingCourse(String id, String title, String description, String type, String deadline, boolean mandatory, String status, int quizQuestions, int minutes, Integer bestScore, int pages, Set pagesSeen, double videoDuration, double videoHighest, int percent, boolean profileIncomplete, boolean materialsRead, String adresse) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.deadline = deadline;
        this.mandatory = mandatory;
        this.status = status;
        this.quizQuestions = quizQuestions;
        this.minutes = minutes;
        this.bestScore = bestScore;
        this.pages = pages;
        this.pagesSeen = pagesSeen;
        this.videoDuration = videoDuration;
        this.videoHighest = videoHighest;
        this.percent = percent;
        this.profileIncomplete = profileIncomplete;
        this.materialsRead = materialsRead;
        this.adresse = adresse;
    }

    /**
     * Each predicate tests a single field against one fixed lowercase value; a status matching
     * none of them is treated as open by getStatusLabel and statusWeight.
     */
    public final boolean isCompleted() {
        return ed6.c(this.status, "abgeschlossen");
    }

    public final boolean isOverdue() {
        return ed6.c(this.status, "ueberfaellig");
    }

    public final boolean isVideo() {
        return ed6.c(this.type, "video");
    }

    /**
     * The checks run in order: completed wins, then overdue with materials read gets the combined
     * label, then plain overdue, then the status inhalt-fertig, and anything else is open. For
     * example, status ueberfaellig with materialsRead true yields überfällig · Quiz offen. The
     * labels use umlauts, while status values are spelled with ue.
     */
    public final String getStatusLabel() {
        if (this.isCompleted()) {
            return "abgeschlossen";
        }
        if (this.isOverdue() && this.materialsRead) return "\u00fcberf\u00e4llig \u00b7 Quiz offen";
        if (this.isOverdue()) return "\u00fcberf\u00e4llig";
        // This branch is reached only when the course is neither completed nor overdue, whatever
        // materialsRead holds.
        if (ed6.c(this.status, "inhalt-fertig")) return "Quiz offen";
        return "offen";
    }

    public final String getId() {
        return this.id;
    }

    public final String getAdresse() {
        return this.adresse;
    }

    public final boolean isProfileIncomplete() {
        return this.profileIncomplete;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getBestScore() {
        return this.bestScore;
    }

    public final int getQuizQuestions() {
        return this.quizQuestions;
    }

    public final String getDeadline() {
        return this.deadline;
    }

    public final boolean isMaterialsRead() {
        return this.materialsRead;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    public final boolean isMandatory() {
        return this.mandatory;
    }

    public final int getPercent() {
        return this.percent;
    }

    /**
     * Returns the set object held in the field.
     */
    public final Set getPagesSeen() {
        return this.pagesSeen;
    }

    public final int getPages() {
        return this.pages;
    }

    public final String getTitle() {
        return this.title;
    }

    public final double getVideoHighest() {
        return this.videoHighest;
    }

    /**
     * Compares all eighteen fields. The doubles go through Double.compare, so NaN equals NaN and
     * 0.0 differs from -0.0.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrainingCourse)) {
            return false;
        }
        TrainingCourse o = (TrainingCourse) other;
        if (!ed6.c(id, o.id)) {
            return false;
        }
        if (!ed6.c(title, o.title)) {
            return false;
        }
        if (!ed6.c(description, o.description)) {
            return false;
        }
        if (!ed6.c(type, o.type)) {
            return false;
        }
        if (!ed6.c(deadline, o.deadline)) {
            return false;
        }
        if (mandatory != o.mandatory) {
            return false;
        }
        if (!ed6.c(status, o.status)) {
            return false;
        }
        if (quizQuestions != o.quizQuestions) {
            return false;
        }
        if (minutes != o.minutes) {
            return false;
        }
        if (!ed6.c(bestScore, o.bestScore)) {
            return false;
        }
        if (pages != o.pages) {
            return false;
        }
        if (!ed6.c(pagesSeen, o.pagesSeen)) {
            return false;
        }
        if (Double.compare(videoDuration, o.videoDuration) != 0) {
            return false;
        }
        if (Double.compare(videoHighest, o.videoHighest) != 0) {
            return false;
        }
        if (percent != o.percent) {
            return false;
        }
        if (profileIncomplete != o.profileIncomplete) {
            return false;
        }
        if (materialsRead != o.materialsRead) {
            return false;
        }
        return ed6.c(adresse, o.adresse);
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals. Double.hashCode treats NaN and signed zero the same
        // way Double.compare does, which keeps it consistent with equals. Only bestScore may be
        // null; every other reference field must be non-null here.
        int result = id.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + deadline.hashCode();
        result = 31 * result + Boolean.hashCode(mandatory);
        result = 31 * result + status.hashCode();
        result = 31 * result + Integer.hashCode(quizQuestions);
        result = 31 * result + Integer.hashCode(minutes);
        result = 31 * result + (bestScore == null ? 0 : bestScore.hashCode());
        result = 31 * result + Integer.hashCode(pages);
        result = 31 * result + pagesSeen.hashCode();
        result = 31 * result + Double.hashCode(videoDuration);
        result = 31 * result + Double.hashCode(videoHighest);
        result = 31 * result + Integer.hashCode(percent);
        result = 31 * result + Boolean.hashCode(profileIncomplete);
        result = 31 * result + Boolean.hashCode(materialsRead);
        result = 31 * result + adresse.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text form uses the JSON key names, such as titel and frist, in place of the field
        // names, under the label Schulung.
        return "Schulung(id=" + id + ", titel=" + title + ", beschreibung=" + description + ", art=" + type + ", frist=" + deadline + ", pflichtOnboarding=" + mandatory + ", status=" + status + ", fragenAnzahl=" + quizQuestions + ", minuten=" + minutes + ", bestesErgebnis=" + bestScore + ", seitenzahl=" + pages + ", seitenGesehen=" + pagesSeen + ", videoDauer=" + videoDuration + ", videoHoechste=" + videoHighest + ", prozent=" + percent + ", angabeFehlt=" + profileIncomplete + ", inhaltFertig=" + materialsRead + ", adresse=" + adresse + ")";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        // Courses without a deadline sort last.
        public static Comparable deadlineSortKey(TrainingCourse course) {
            String deadline = course.getDeadline();
            // Keys compare as strings, so 9999 lands after any deadline whose text starts with a
            // character below '9'; a deadline whose text sorts above 9999 would come after the
            // undated courses.
            return deadline.length() == 0 ? "9999" : deadline;
        }

        // Overdue first, then open, then completed.
        public static Comparable statusWeight(TrainingCourse course) {
            // Gives 0, 1 or 2 boxed as Integer; every status other than overdue or completed,
            // inhalt-fertig included, gets 1.
            return course.isOverdue() ? 0 : course.isCompleted() ? 2 : 1;
        }

        /**
         * Passes statusWeight first and deadlineSortKey second. Each lambda casts the raw element
         * to TrainingCourse, so a list holding anything else fails with a ClassCastException.
         */
        public final List sortedByStatus(List schulungen) {
            return iz1.K0(schulungen, a22.b(course -> statusWeight((TrainingCourse) course), course -> deadlineSortKey((TrainingCourse) course)));
        }

        /**
         * Reads the top-level object together with its optional nested fortschritt object. When
         * fortschritt is absent, null is handed to each reader of a progress value. Of those
         * values, only videoDauer also has a top-level key to fall back on.
         */
        public final TrainingCourse fromJson(JsonObject obj) {
            JsonObject fortschritt = JsonFields.objectOrNull((JsonElement) obj.get("fortschritt"));
            String id = JsonFields.string(obj, "id");
            String title = JsonFields.string(obj, "titel");
            String description = JsonFields.string(obj, "beschreibung");

            String typeRaw = JsonFields.string(obj, "art");
            // An empty art becomes pdf, so isVideo is true only when the JSON explicitly says
            // video.
            String type = typeRaw.length() == 0 ? "pdf" : typeRaw;

            String deadline = JsonFields.string(obj, "frist");
            boolean mandatory = JsonFlags.isTrue((JsonElement) obj.get("pflichtOnboarding"));
            String status = JsonFields.string(obj, "status");
            int questions = FormDataReaders.toInt((JsonElement) obj.get("fragenAnzahl"));

            JsonObject zeitbedarf = JsonFields.objectOrNull((JsonElement) obj.get("zeitbedarf"));
            // minuten sits in its own zeitbedarf object; when that object is missing, null goes to
            // toInt.
            int minutes = FormDataReaders.toInt(zeitbedarf != null ? (JsonElement) zeitbedarf.get("minuten") : null);

            Object bestScoreRaw = obj.get("bestesErgebnis");
            Integer bestScore = null;
            // Only a non-string primitive counts, so a quoted score leaves bestScore null; a
            // Double obtained from it is truncated, so 87.9 gives 87.
            if (bestScoreRaw instanceof JsonPrimitive) {
                JsonPrimitive primitive = (JsonPrimitive) bestScoreRaw;
                if (!primitive.isString()) {
                    Double value = sf6.f(primitive);
                    if (value != null) {
                        bestScore = (int) value.doubleValue();
                    }
                }
            }

            int pages = FormDataReaders.toInt(fortschritt != null ? (JsonElement) fortschritt.get("seitenzahl") : null);

            Iterable seitenGesehenArr = JsonFields.array(fortschritt != null ? (JsonElement) fortschritt.get("seitenGesehen") : null);
            Collection raw = new ArrayList<>();

            // Entries that are not primitives, or that yield no Double, are skipped. Kept values
            // are truncated, so 2.7 becomes 2, and duplicates such as 2 and 2.4 collapse in the
            // resulting Set.
            for (JsonElement item : (Iterable<JsonElement>) seitenGesehenArr) {
                Integer numVal = null;
                if (item instanceof JsonPrimitive) {
                    Double dbl = sf6.f((JsonPrimitive) item);
                    if (dbl != null) {
                        numVal = (int) dbl.doubleValue();
                    }
                }
                if (numVal != null) {
                    raw.add(numVal);
                }
            }
            Set seitenGesehen = iz1.Z0(raw);

            // videoDauer prefers the value inside fortschritt, then the top-level key, and
            // defaults to 0.0; videoHoechste has no top-level fallback.
            Double videoDauerProg = JsonFields.doubleOrNull(fortschritt, "videoDauer");
            double videoDauer;
            if (videoDauerProg != null) {
                videoDauer = videoDauerProg.doubleValue();
            } else {
                Double videoDauerTop = JsonFields.doubleOrNull(obj, "videoDauer");
                videoDauer = videoDauerTop != null ? videoDauerTop.doubleValue() : 0.0;
            }

            Double videoHoechsteProg = JsonFields.doubleOrNull(fortschritt, "videoHoechste");
            double videoHoechste = videoHoechsteProg != null ? videoHoechsteProg.doubleValue() : 0.0;

            int prozent = FormDataReaders.toInt(fortschritt != null ? (JsonElement) fortschritt.get("prozent") : null);
            boolean angabeFehlt = JsonFlags.isTrue((JsonElement) obj.get("angabeFehlt"));

            // Either the flag or a status of inhalt-fertig makes this true. The combined overdue
            // label needs status ueberfaellig, so only the flag can produce it.
            boolean inhaltFertig = JsonFlags.isTrue((JsonElement) obj.get("inhaltFertig")) ||
                    ed6.c(JsonFields.string(obj, "status"), "inhalt-fertig");

            String adresse = JsonFields.string(obj, "adresse");
            // An empty adresse falls back to a fixed course path around the id, read again from
            // the JSON, so every parsed course ends with a non-empty adresse.
            if (adresse.length() == 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("/api/schulungen/");
                sb.append(JsonFields.string(obj, "id"));
                sb.append("/datei");
                adresse = sb.toString();
            }

            return new TrainingCourse(id, title, description, type, deadline, mandatory, status, questions, minutes,
                    bestScore, pages, seitenGesehen, videoDauer, videoHoechste, prozent, angabeFehlt, inhaltFertig, adresse);
        }
    }

    /** Liest eine Schulung aus dem JSON des Servers (wie Companion.fromJson), unter dem Namen, den die Unterlagen rufen. */
    public static TrainingCourse from(JsonObject obj) {
        return Companion.fromJson(obj);
    }
}
