package unnamed

/** A quiz attempt of a training (GET /api/schulungen/<thema>/quiz). */
data class QuizData(
    val versuchId: String,
    val fragen: List<QuizQuestion>,
)

/** One question; antworten holds (answer id, answer text) in the server's order. */
data class QuizQuestion(
    val id: String,
    val text: String,
    val antworten: List<Pair<String, String>>,
)

/** Outcome of a submitted quiz (POST /api/schulungen/<thema>/quiz). */
data class QuizResult(
    val punkte: Int,
    val gesamt: Int,
    val prozent: Int,
    val bestanden: Boolean,
)
