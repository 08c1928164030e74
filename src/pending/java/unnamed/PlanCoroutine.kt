/*
 * Fetches a value for the antrag and key from the platform, parses it with ResultRow and stores
 * the result in the conversation state.
 */
package unnamed

suspend fun PlanCoroutine(
    platform: PlatformRepository,
    antrag: Antrag,
    conversation: ConversationState,
    key: String,
) {
    val parser = ResultRow
    run {
        val fetched = platform.fetchPlatformName(antrag, key)
        setDateRangeValue(conversation, parser.parse(fetched))
    }
}
