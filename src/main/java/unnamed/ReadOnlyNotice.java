/*
 * Describes a read-only notice, a reason plus a display text, built either from a JSON object or
 * from a failed HTTP call. The nested Companion produces it. parse and its alias fromJson read a
 * flag and two fields from JSON. fromException accepts only an ApiException.Http with status 403
 * whose details carry code "nur_lesen". Both return null when no notice applies, and both
 * substitute the same fixed default text when the text they find is blank.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
public final class ReadOnlyNotice {

    public static final Companion Companion = new Companion(null);

    public final String reason;

    public final String text;

    public ReadOnlyNotice(String reason, String text) {
        super();
        this.reason = reason;
        this.text = text;
    }

    public final String getReason() {
        return reason;
    }

    public final String getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadOnlyNotice)) {
            return false;
        }
        ReadOnlyNotice that = (ReadOnlyNotice) other;
        if (!ObjectUtils.safeEquals(reason, that.reason)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(text, that.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = reason.hashCode();
        result = 31 * result + text.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String result = "NurLesen(grund=" + reason + ", text=" + text + ")";
        return result;
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        public final ReadOnlyNotice parse(JsonObject data) {
            // A null object or a false "nurLesen" flag means no notice, so callers get null
            // instead of an empty notice.
            if (data == null) {
                return null;
            }
            if (!JsonFields.INSTANCE.getBoolean(data, "nurLesen")) {
                return null;
            }
            String reason = JsonFields.INSTANCE.getString(data, "nurLesenGrund");
            String text = JsonFields.INSTANCE.getString(data, "nurLesenText");
            if (StringSearch.isBlank(text)) {
                text = "Dieser Zugang ist nicht mehr aktiv. Der Verlauf bleibt lesbar, schreiben geht nicht mehr.";
            }
            return new ReadOnlyNotice(reason, text);
        }

        /** Der Name, unter dem Conversation den Hinweis liest. */
        public final ReadOnlyNotice fromJson(JsonObject data) {
            return parse(data);
        }

        public final ReadOnlyNotice fromException(Throwable throwable) {
            ApiException.Http httpEx;
            if (throwable instanceof ApiException.Http) {
                httpEx = (ApiException.Http) throwable;
            } else {
                httpEx = null;
            }
            // Any other exception type, any status other than 403, or a details code other than
            // "nur_lesen" returns null; e.g. a 403 carrying a different code is not treated as
            // read-only.
            if (httpEx == null || httpEx.getStatusCode() != 403 || !ObjectUtils.safeEquals(JsonFields.INSTANCE.getString(httpEx.getDetails(), "code"), "nur_lesen")) {
                return null;
            }
            String reason = JsonFields.INSTANCE.getString(httpEx.getDetails(), "grund");
            // The text comes from the exception's user message, not from the details object the
            // reason was read from.
            String text = httpEx.getUserMessage();
            if (StringSearch.isBlank(text)) {
                text = "Dieser Zugang ist nicht mehr aktiv. Der Verlauf bleibt lesbar, schreiben geht nicht mehr.";
            }
            return new ReadOnlyNotice(reason, text);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
