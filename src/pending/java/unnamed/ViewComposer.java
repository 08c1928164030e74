package unnamed;

import android.view.View;

/** Erzeugt die Komposition für eine View. */
public interface ViewComposer {
    Companion COMPANION = Companion.INSTANCE;

    ViewComposition createComposition(View view);

    /** Standard-Implementierung. */
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * One shared instance. Each call creates a new composition for the given view.
         */
        public static final ViewComposer DEFAULT = view -> createDefault(view);

        public static ViewComposition createDefault(View view) {
            return ComposeHelper.createComposition(view, null, null, 3, null);
        }

        public final ViewComposer getDefault() {
            return DEFAULT;
        }
    }
}
