/*
 * Drives a floating selection toolbar through an Android ActionMode and tracks whether it is shown
 * or hidden. show writes the selection and the action callbacks into one shared ToolbarCallbacks.
 * It then either refreshes the running action mode or starts a new one, and hide finishes the
 * action mode and forgets it. The callback built in the constructor only drops the stored
 * ActionMode reference.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class FloatingToolbarPresenter implements FloatingToolbar {

    public ActionMode actionMode;
    public final View view;
    public final ToolbarCallbacks callbacks;
    public ToolbarStatus status;

    public FloatingToolbarPresenter(View view) {
        this.view = view;
        // When invoked it sets actionMode to null, so the next show starts a new action mode
        // instead of calling invalidate.
        final class RubblesCallback extends IntValueBase implements Function0 {
            public RubblesCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                clearActionMode();
                return Unit.INSTANCE;
            }

            public final void clearActionMode() {
                FloatingToolbarPresenter.setActionMode(FloatingToolbarPresenter.this, null);
            }
        }
        this.callbacks = new ToolbarCallbacks(new RubblesCallback(), null, null, null, null, null, null, 126, null);
        this.status = ToolbarStatus.Hidden;
    }

    public static final void setActionMode(FloatingToolbarPresenter companionVar, ActionMode actionMode) {
        companionVar.actionMode = actionMode;
    }

    @Override
    public ToolbarStatus getStatus() {
        return this.status;
    }

    @Override
    public void hide() {
        this.status = ToolbarStatus.Hidden;
        ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        this.actionMode = null;
    }

    @Override
    public void show(
            Selection selection,
            Function0 view,
            Function0 copy,
            Function0 paste,
            Function0 selectAll,
            Function0 share) {
        this.callbacks.setSelection(selection);
        this.callbacks.setOnView(view);
        this.callbacks.setOnPaste(paste);
        this.callbacks.setOnCopy(copy);
        this.callbacks.setOnSelectAll(selectAll);
        this.callbacks.setOnShare(share);
        // A running action mode only needs invalidate to pick up the callbacks just set, and
        // status changes only when a new mode starts.
        ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.invalidate();
        } else {
            this.status = ToolbarStatus.Shown;
            this.actionMode = ActionModeStarter.INSTANCE.startActionMode(this.view, new ActionModeCallbackWrapper(this.callbacks), 1);
        }
    }
}
