/*
 * Maps group messages to items through the cache under a "g|"-prefixed id, then patches expiry,
 * label and status.
 */
package unnamed

internal suspend fun ChatRepository.groupItemsCoroutine(messages: List<GroupMessage>, options: Options?): List<AttachmentKind> = messages.map { grp ->

    var item = cache.getOrCompute(ownId, "g|${grp.id}", grp.name, grp.envelope, grp.createdAt, options != null) { CallMessageMapper.fromDetails(grp, ownId, options) }

    // Expiry is copied only when either value is positive, so zeros leave the cached expiry
    // unchanged.
    if (grp.expiresAtMs > 0L || grp.expirySeconds > 0) {
        item = item.copy(expirySeconds = grp.expirySeconds, expiresAt = grp.expiresAtMs)
    }

    // The copy happens only when the label differs from grp.kind.
    if (item.label != grp.kind) {
        item = item.copy(label = grp.kind)
    }

    CallMessageMapper.withStatusIfChanged(item, grp.status, grp.statusCode)
}
