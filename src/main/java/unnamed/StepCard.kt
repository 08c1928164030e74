package unnamed

/**
 * One photo of the ID check (IdDocumentSteps.cards): [key] is the slot and upload name ("vorne",
 * "hinten", "pass", "selfie", "zusatz"), [titel] the list label, [selfie] whether the front camera
 * takes it, [kurz] the short label in the camera, [hinweis] the line shown over the preview, and
 * [art] the frame drawn over the preview.
 */
data class StepCard(
    val key: String,
    val titel: String,
    val selfie: Boolean = false,
    val kurz: String,
    val hinweis: String,
    val art: IdDocument.DocumentKind,
)

/** Kinds of picture the ID check takes; they choose the frame drawn over the camera preview. */
object IdDocument {
    enum class DocumentKind { KARTE, PASS, GESICHT, ZUSATZ }
}
