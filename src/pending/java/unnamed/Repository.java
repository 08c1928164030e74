/*
 * Declares data access: a suspending load by URI, key lookup by type, camera metadata by id, and
 * opening a record session by name and mode.
 */
package unnamed;

import java.util.Set;

import kotlin.coroutines.Continuation;
public interface Repository {
    Object load(String uri, Continuation continuation);

    Set findKeys(String type);

    CameraMetadata findById(String id);

    RecordSession openRecord(String name, int mode);
}
