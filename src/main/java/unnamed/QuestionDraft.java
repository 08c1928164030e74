/*
 * Represents one editable quiz question as an immutable value: question text, answer list, index
 * of the correct answer and an id. Every edit returns a new instance through copyWith, and
 * mask-driven helpers fill in omitted arguments. Equality and hashing cover all four fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class QuestionDraft implements Serializable {

    /**
     * Question text.
     */
    public final String frage;

    /**
     * Answer texts in display order; richtig indexes into this list.
     */
    public final List<String> antworten;

    /**
     * Index of the correct answer, or -1 when none is marked, as set by the default constructor or
     * by removing the marked answer.
     */
    public final int richtig;

    /**
     * Identifier; the defaulting constructor fills it with a random UUID.
     */
    public final String id;


    public QuestionDraft(String str, List list, int i, String str2) {
        str.getClass();
        list.getClass();
        str2.getClass();
        this.frage = str;
        this.antworten = list;
        this.richtig = i;
        this.id = str2;
    }

    /**
     * Each set bit of the mask keeps the current value: 1 question, 2 answers, 4 correct index, 8
     * id.
     */
    public static final QuestionDraft copy$default(QuestionDraft questionDraft, String str,
                                                   List list, int i, String str2, int i2,
                                                   Object obj) {
        if ((i2 & 1) != 0) {
            str = questionDraft.frage;
        }
        if ((i2 & 2) != 0) {
            list = questionDraft.antworten;
        }
        if ((i2 & 4) != 0) {
            i = questionDraft.richtig;
        }
        if ((i2 & 8) != 0) {
            str2 = questionDraft.id;
        }
        return questionDraft.copyWith(str, list, i, str2);
    }

    public final QuestionDraft copyWith(String str, List list, int i, String str2) {
        str.getClass();
        list.getClass();
        str2.getClass();
        return new QuestionDraft(str, list, i, str2);
    }

    /** Unter den Namen, die TrainingFormMapper aufruft. */
    public final String getQuestion() {
        return frage;
    }

    public final List<String> getAnswers() {
        return antworten;
    }

    public final int getCorrectIndex() {
        return richtig;
    }

    public final List<String> getAntworten() {
        return antworten;
    }

    public final String getFrage() {
        return frage;
    }

    public final String getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionDraft)) {
            return false;
        }
        QuestionDraft other = (QuestionDraft) obj;
        if (!Intrinsics.areEqual(frage, other.frage)) {
            return false;
        }
        if (!Intrinsics.areEqual(antworten, other.antworten)) {
            return false;
        }
        if (richtig != other.richtig) {
            return false;
        }
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        return true;
    }

    public final int getRichtig() {
        return richtig;
    }

    /**
     * Appends one empty answer when there are fewer than five; mask 13 (1+4+8) keeps question,
     * correct index and id and replaces only the list. A list of five or more is returned as is.
     */
    public final QuestionDraft compact() {
        return antworten.size() < 5 ? copy$default(this, null, CollectionsKt.plus(antworten, ""), 0, null,
                13, null) : this;
    }

    /**
     * Returns this unchanged when only three answers remain or the index is out of range, so a
     * question keeps at least three answers.
     */
    public final QuestionDraft removeAnswer(int i) {
        if (antworten.size() <= 3 || i < 0 || i >= antworten.size()) {
            return this;
        }
        int i2 = richtig;
        // Removing the marked answer clears the mark; removing an earlier one shifts it down, e.g.
        // correct 2 with answer 0 removed becomes 1.
        if (i2 == i) {
            i2 = -1;
        } else if (i2 > i) {
            i2--;
        }
        int i3 = 0;
        Iterable this_$iv = antworten;
        ArrayList destination$iv$iv = new ArrayList();
        for (Object item$iv$iv : this_$iv) {
            int index = i3 + 1;
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String it = (String) item$iv$iv;
            if (i3 != i) {
                destination$iv$iv.add(item$iv$iv);
            }
            i3 = index;
        }
        // Mask 9 (1+8) keeps question and id and takes the filtered list and the adjusted index.
        return copy$default(this, null, destination$iv$iv, i2, null, 9, null);
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields equals compares, so equal drafts hash equally.
        return (((((frage.hashCode() * 31) + antworten.hashCode()) * 31) + Integer.hashCode(
                richtig)) * 31) + id.hashCode();
    }

    @Override
    public final String toString() {
        String frage2 = frage;
        List<String> antworten2 = antworten;
        int richtig2 = richtig;
        String id2 = id;
        return "VTFrageEntwurf(frage=" + frage2 + ", antworten=" + antworten2 + ", richtig=" + richtig2 + ", id=" + id2 + ")";
    }

    /**
     * Mask bits select defaults: 1 gives an empty question, 2 three empty answers, 4 no correct
     * answer (-1), 8 a fresh random UUID.
     */
    public QuestionDraft(String str, List list, int i, String str2, int i2,
                         DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? CollectionsKt.listOf("", "", "") : list,
                (i2 & 4) != 0 ? -1 : i, (i2 & 8) != 0 ? UUID.randomUUID().toString() : str2);
    }
}
