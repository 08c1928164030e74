/*
 * Describes the photo steps for identity verification: a fixed map of step cards, the ordered
 * cards a document type needs, one extra photo step, and the prompt shown when required photos are
 * missing. The document string "reisepass" selects the passport path, and any other value uses the
 * front-and-back card path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
public final class IdDocumentSteps {
    public static final IdDocumentSteps INSTANCE = new IdDocumentSteps();
    /**
     * Keyed by the same strings the step lists use; only the selfie card passes true as its third
     * argument.
     */
    public static final Map<String, StepCard> cards = MapBuilder.mapOf(PairFactory.of("vorne", new StepCard("vorne", "Vorderseite", false, "Vorderseite", "Vorderseite des Ausweises", IdDocument.DocumentKind.KARTE)), PairFactory.of("hinten", new StepCard("hinten", "R\u00fcckseite", false, "R\u00fcckseite", "R\u00fcckseite des Ausweises", IdDocument.DocumentKind.KARTE)), PairFactory.of("pass", new StepCard("pass", "Bildseite des Reisepasses", false, "Bildseite", "Bildseite des Reisepasses", IdDocument.DocumentKind.PASS)), PairFactory.of("selfie", new StepCard("selfie", "Selfie", true, "Selfie", "Dein Gesicht in das Oval", IdDocument.DocumentKind.GESICHT)));

    public final List<StepCard> getRequiredSteps(String document) {
        document.getClass();
        // This order is the order of the result: "reisepass" gives pass then selfie, and any other
        // value gives vorne, hinten, selfie.
        Iterable iterableListOf = Intrinsics.areEqual(document, "reisepass") ? ListFactory.listOf(new String[]{"pass", "selfie"}) : ListFactory.listOf(new String[]{"vorne", "hinten", "selfie"});
        ArrayList<StepCard> arrayList = new ArrayList<>();
        for (String key : (Iterable<String>) iterableListOf) {
            StepCard stepCard = cards.get(key);
            // A key missing from the map is skipped instead of failing, so the result can be
            // shorter than the key list.
            if (stepCard != null) {
                arrayList.add(stepCard);
            }
        }
        return arrayList;
    }

    public final StepCard getAdditionalStep(String document) {
        document.getClass();
        // Builds a new card on each call; "hand" selects the hand-held variant and any other value
        // selects the note-with-date variant, both keyed "zusatz".
        return Intrinsics.areEqual(document, "hand") ? new StepCard("zusatz", "Ausweis in der Hand + Gesicht", true, "Foto", "Gesicht und Ausweis in den Rahmen", IdDocument.DocumentKind.ZUSATZ) : new StepCard("zusatz", "Zettel mit Datum + Ausweis + Gesicht", true, "Foto", "Gesicht, Zettel und Ausweis in den Rahmen", IdDocument.DocumentKind.ZUSATZ);
    }

    public final String getMissingMessage(String document) {
        document.getClass();
        return Intrinsics.areEqual(document, "reisepass") ? "Bitte die Bildseite des Reisepasses und das Selfie hinzuf\u00fcgen." : "Bitte Vorderseite, R\u00fcckseite und Selfie hinzuf\u00fcgen.";
    }
}
