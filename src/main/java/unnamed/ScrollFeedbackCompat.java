/*
 * Routes scroll-limit and scroll-progress events to the platform's haptic scroll feedback where it
 * exists and drops them elsewhere. The constructor picks one ScrollFeedback implementation,
 * depending on the OS level, and both report methods forward to it unchanged, so callers never
 * need their own version checks.
 */
package unnamed;

import android.os.Build;
import android.view.ScrollFeedbackProvider;
import android.view.View;

public class ScrollFeedbackCompat {

    public final ScrollFeedback feedback;

    public ScrollFeedbackCompat(View container) {
        // ScrollFeedbackProvider exists only from API level 35, so older devices get the no-op
        // implementation and never touch that class.
        if (Build.VERSION.SDK_INT >= 35) {
            this.feedback = new ProviderFeedback(container);
        } else {
            this.feedback = new NoOpFeedback();
        }
    }

    public static ScrollFeedbackCompat create(View view) {
        return new ScrollFeedbackCompat(view);
    }

    public void reportScrollLimit(int direction, int offsetX, int offsetY, boolean isTouch) {
        this.feedback.onScrollLimit(direction, offsetX, offsetY, isTouch);
    }

    public void reportScrollProgress(int direction, int offsetX, int offsetY, int repeatCount) {
        this.feedback.onScrollProgress(direction, offsetX, offsetY, repeatCount);
    }

    /**
     * Common surface for the real and the no-op feedback, with the same arguments as the platform
     * provider.
     */
    public interface ScrollFeedback {
        void onScrollLimit(int direction, int offsetX, int offsetY, boolean isTouch);

        void onScrollProgress(int direction, int offsetX, int offsetY, int repeatCount);
    }

    /**
     * Used below API 35; both callbacks deliberately do nothing.
     */
    public static class NoOpFeedback implements ScrollFeedback {
        public NoOpFeedback() {
        }

        @Override
        public void onScrollLimit(int direction, int offsetX, int offsetY, boolean isTouch) {
        }

        @Override
        public void onScrollProgress(int direction, int offsetX, int offsetY, int repeatCount) {
        }
    }

    /**
     * Wraps a platform provider created once for the given view and forwards each call as is.
     */
    public static class ProviderFeedback implements ScrollFeedback {
        public final ScrollFeedbackProvider provider;

        public ProviderFeedback(View container) {
            this.provider = ScrollFeedbackProvider.createProvider(container);
        }

        @Override
        public void onScrollLimit(int direction, int offsetX, int offsetY, boolean isTouch) {
            this.provider.onScrollLimit(direction, offsetX, offsetY, isTouch);
        }

        @Override
        public void onScrollProgress(int direction, int offsetX, int offsetY, int repeatCount) {
            this.provider.onScrollProgress(direction, offsetX, offsetY, repeatCount);
        }
    }
}
