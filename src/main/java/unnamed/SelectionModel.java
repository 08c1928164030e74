/*
 * Declares a list model with index-based selection and a listener callback that receives the
 * model.
 */
package unnamed;

import java.util.List;

public interface SelectionModel {
    boolean hasSelection();

     void setSelectedIndex(int index);

    List getItems();

    List getSelectedItems();

    public interface SelectionListener {
        void onSelectionChanged(SelectionModel model);
    }
}
