/*
 * Captures a pointer event: the pointer list, an optional source supplying the platform
 * MotionEvent, and values read from that event once at construction. classification, buttonState
 * and metaState are fixed then; their inputs fall back to 0 when there is no event, and
 * classification also falls back to 0 below API 29. actionState starts from computeActionState,
 * which maps the masked action and the classification to an ActionState value. Deep-press and
 * pinch variants appear only when FeatureFlags.gesturesEnabled is set. Without an event, the value
 * comes from the pointer types. actionState is the only field that can change, through
 * setActionState.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class MotionEventState {

    public final List<Pointer> pointers;
    public final MotionEventSource source;
    public final int classification;
    public final int buttonState;
    public final int metaState;
    public int actionState;

    public MotionEventState(List<Pointer> pointers, MotionEventSource source) {
        this.pointers = pointers;
        this.source = source;
        // MotionEvent.getClassification exists only from API 29, so older devices record 0.
        MotionEvent classificationEvent = Build.VERSION.SDK_INT >= 29 ? getMotionEvent() : null;
        this.classification = classificationEvent != null ? classificationEvent.getClassification() : 0;
        MotionEvent buttonEvent = getMotionEvent();
        // With no event, raw button state 0 still goes through ButtonStateMapper rather than
        // skipping the mapping.
        this.buttonState = ButtonStateMapper.fromMotionButtons(buttonEvent != null ? buttonEvent.getButtonState() : 0);
        MotionEvent metaEvent = getMotionEvent();
        this.metaState = MetaStateMapper.fromMetaState(metaEvent != null ? metaEvent.getMetaState() : 0);
        // Runs last because it reads the event through getMotionEvent, so pointers and source must
        // already be set.
        this.actionState = computeActionState();
    }

    public MotionEventState(List<Pointer> list) {
        this(list, null);
    }

    public final int getClassification() {
        return this.classification;
    }

    public final MotionEventSource getEventSource() {
        return this.source;
    }

    /**
     * Returns null when the instance was built without a source, which sends computeActionState to
     * the pointer-type path.
     */
    public final MotionEvent getMotionEvent() {
        if (this.source != null) {
            return this.source.getEvent();
        }
        return null;
    }

    public final int getActionState() {
        return this.actionState;
    }

    public final void setActionState(int i) {
        this.actionState = i;
    }

    public final int computeActionState() {
        boolean isDeepPress;
        boolean pinch;
        MotionEvent me = getMotionEvent();
        if (me != null) {
            // Classification 3 selects the deep-press branches and 5 the pinch branches. Below API
            // 29 both stay false, so only touch, hover, scroll and unknown states come out.
            isDeepPress = Build.VERSION.SDK_INT >= 29 && me.getClassification() == 3;
            pinch = Build.VERSION.SDK_INT >= 29 && me.getClassification() == 5;
            int action = me.getActionMasked();
            // Action 0 checks deep press before pinch and falls back to touchDown.
            if (action == 0) {
                if (isDeepPress && FeatureFlags.gesturesEnabled) {
                    return ActionState.INSTANCE.deepPressDown();
                }
                if (pinch && FeatureFlags.gesturesEnabled) {
                    return ActionState.INSTANCE.pinchDown();
                }
                return ActionState.INSTANCE.touchDown();
            }
            // Actions other than 1 are handled inside this block; action 1 goes to the up mapping
            // after it.
            if (action != 1) {
                if (action == 2) {
                    if (isDeepPress && FeatureFlags.gesturesEnabled) {
                        return ActionState.INSTANCE.deepPressMove();
                    }
                    if (pinch && FeatureFlags.gesturesEnabled) {
                        return ActionState.INSTANCE.pinchChange();
                    }
                    return ActionState.INSTANCE.touchMove();
                }
                // Action 7 maps exactly like action 2.
                if (action == 7) {
                    if (isDeepPress && FeatureFlags.gesturesEnabled) {
                        return ActionState.INSTANCE.deepPressMove();
                    }
                    if (pinch && FeatureFlags.gesturesEnabled) {
                        return ActionState.INSTANCE.pinchChange();
                    }
                    return ActionState.INSTANCE.touchMove();
                }
                if (action == 9) {
                    return ActionState.INSTANCE.hoverEnter();
                }
                if (action == 10) {
                    return ActionState.INSTANCE.hoverExit();
                }
                // Action 5 maps like action 0, except that a pinch gives pinchChange instead of
                // pinchDown. Action 6 ends in deepPressUp, pinchChange or touchUp.
                switch (action) {
                    case 5:
                        if (isDeepPress && FeatureFlags.gesturesEnabled) {
                            return ActionState.INSTANCE.deepPressDown();
                        }
                        if (pinch && FeatureFlags.gesturesEnabled) {
                            return ActionState.INSTANCE.pinchChange();
                        }
                        return ActionState.INSTANCE.touchDown();
                    case 6:
                        if (isDeepPress && FeatureFlags.gesturesEnabled) {
                            return ActionState.INSTANCE.deepPressUp();
                        }
                        if (pinch && FeatureFlags.gesturesEnabled) {
                            return ActionState.INSTANCE.pinchChange();
                        }
                        return ActionState.INSTANCE.touchUp();
                    case 8:
                        return ActionState.INSTANCE.scrolled();
                    // Any action not listed, for example 3, gives unknown().
                    default:
                        return ActionState.INSTANCE.unknown();
                }
            }
            // Action 1 gives deepPressUp for a deep press, pinchUp for a pinch, and touchUp
            // otherwise.
            if (isDeepPress && FeatureFlags.gesturesEnabled) {
                return ActionState.INSTANCE.deepPressUp();
            }
            if (pinch && FeatureFlags.gesturesEnabled) {
                return ActionState.INSTANCE.pinchUp();
            }
            return ActionState.INSTANCE.touchUp();
        }
        // Without an event, the first pointer that is a finger or a stylus decides the result. A
        // list with neither, including an empty list, yields touchMove.
        List<Pointer> pointerList = this.pointers;
        int size = pointerList.size();
        for (int i = 0; i < size; i++) {
            Pointer pointer = pointerList.get(i);
            if (PointerTypes.isFinger(pointer)) {
                return ActionState.INSTANCE.touchUp();
            }
            if (PointerTypes.isStylus(pointer)) {
                return ActionState.INSTANCE.touchDown();
            }
        }
        return ActionState.INSTANCE.touchMove();
    }

    public final int getButtonState() {
        return this.buttonState;
    }

    public final List<Pointer> getPointers() {
        return this.pointers;
    }

    public final int getMetaState() {
        return this.metaState;
    }

}
