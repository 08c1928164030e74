/*
 * Produces the preview item for a group's last message by mapping a GroupMessage built from
 * GroupInfo through the shared cache.
 */
package unnamed

internal suspend fun ChatRepository.lastGroupCoroutine(entry: Entry, info: GroupInfo, options: Options?): AttachmentKind = info.let {
    // Synthetic group message standing in for the group's last message
    val grp = GroupMessage(
            id = "gruppe-letzte|${entry.id}",
            fromId = info.fromId,
            fromPublic = info.fromPublic,
            name = info.name,
            createdAt = info.role,
            envelope = info.envelope,
            kind = info.kind
    )

    // The cache id uses the "gl|" prefix, not the message id's "gruppe-letzte|" prefix, and
    // info.role takes the place that grp.createdAt has in groupItemsCoroutine.
    val cached = cache.getOrCompute(ownId, "gl|${entry.id}", info.name, info.envelope, info.role, options != null) { CallMessageMapper.fromDetails(grp, ownId, options) }

    cached
}
