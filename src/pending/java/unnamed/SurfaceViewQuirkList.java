/*
 * Builds the list of CameraX surface view quirks that apply: each of two quirk types is checked
 * through the given QuirkSelector, passing the class and its own load() result, and a fresh
 * instance is added when it is enabled.
 */
package unnamed;

import androidx.camera.view.internal.compat.quirk.SurfaceViewNotCroppedByParentQuirk;
import androidx.camera.view.internal.compat.quirk.SurfaceViewStretchedQuirk;

import java.util.ArrayList;
import java.util.List;

public abstract class SurfaceViewQuirkList {
    public static List createQuirks(QuirkSelector quirkSelector) {
        ArrayList arrayList = new ArrayList();
        if (quirkSelector.isQuirkEnabled(SurfaceViewStretchedQuirk.class, SurfaceViewStretchedQuirk.load())) {
            arrayList.add(new SurfaceViewStretchedQuirk());
        }
        if (quirkSelector.isQuirkEnabled(SurfaceViewNotCroppedByParentQuirk.class, SurfaceViewNotCroppedByParentQuirk.load())) {
            arrayList.add(new SurfaceViewNotCroppedByParentQuirk());
        }
        // The list keeps check order, the stretched quirk before the not-cropped one, and is empty
        // when neither is enabled.
        return arrayList;
    }
}
