/*
 * Suspending wrapper that does nothing but call selectTarget with the shift.
 */
package unnamed

suspend fun SaveCoroutine(platform: PlatformRepository, it: Shift) {
    run {
        platform.selectTarget(it)
    }
}
