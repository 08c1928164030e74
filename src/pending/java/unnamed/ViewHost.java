/*
 * Optional view accessors whose defaults return null unless an implementation overrides them.
 */
package unnamed;

import android.view.View;

public interface ViewHost {
   default View getViewRoot() {
      return null;
   }

   default SubCompositionView getSubCompositionView() {
      return null;
   }
}
