package unnamed

/**
 * Only calls selectTarget for the given Antrag; the run block adds no error handling.
 */
suspend fun LoadCoroutine(platform: PlatformRepository, it: Antrag) {
    run {
        platform.selectTarget(it)
    }
}
