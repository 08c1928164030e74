package unnamed;

import java.util.Set;

/**
 * Lookups of key sets by type, camera metadata by id, and record sessions.
 */
public interface Repository {
    Object load(String uri, Continuation continuation);

    Set findKeys(String type);

    CameraMetadata findById(String id);

    RecordSession openRecord(String name, int mode);
}
