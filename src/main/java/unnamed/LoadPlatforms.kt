/*
 * Fetches the platform list through the API client and returns that result unchanged.
 */
package unnamed

suspend fun loadPlatforms(apiClient: BenutzerApi): Any? = apiClient.fetchPlatforms()
