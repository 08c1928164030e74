/*
 * Extends Compose's MutableState with a getter for a Context3 repository.
 */
package unnamed;
import androidx.compose.runtime.MutableState;

public interface RepositoryProvider extends MutableState {

    Context3 getRepository();
}
