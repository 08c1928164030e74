/*
 * Holds the observable state of one conversation session. Availability, loading, the session
 * object, a config pair, start, end and retry times, title, message and four text fields each sit
 * in their own MutableState, so readers of that state see writes; generation and finished are
 * plain fields that notify no one. begin fills everything for a new session from a Shift and a
 * pair of times. stop closes the session but keeps its times and texts, and reset runs stop and
 * also clears config and message. Accessor names differ from the delegate fields behind them, e.g.
 * getLabel reads dbEndTimestamp$delegate.
 */
package unnamed;

import java.time.LocalDateTime;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
public final class ConversationState {

    public final MutableState available$delegate;

    public final MutableState publicInitializationData$delegate;

    /**
     * Incremented by each begin and each stop and never reset, so two reads of getGeneration
     * differ whenever either ran in between; as a plain int it is not observable.
     */
    public int generation;

    public final MutableState currentConfigBytes$delegate;

    public final MutableState conversationMediaKey$delegate;

    public final MutableState dbEndTimestamp$delegate;

    public final MutableState privateKeyProtoBytes$delegate;

    public final MutableState traceableIdentifier$delegate;

    public final MutableState expectedKeys$delegate;

    public final MutableState encryptionLabel$delegate;

    public final MutableState deviceLabelBytes$delegate;

    public final MutableState accountKeyPayload$delegate;

    public final MutableState authSessionKeyBytes$delegate;

    public final MutableState accountKeys$delegate;

    /**
     * Plain flag outside MutableState; only setFinished sets it true, and begin and stop both
     * clear it.
     */
    public boolean finished;

    public ConversationState() {
        super();
        // One Boolean false seeds both the available and the loading state, so isAvailable and
        // isLoading read false until set.
        Object initialFlag = Boolean.valueOf(false);
        this.available$delegate = StateFactory.createState(initialFlag, null, 2, null);
        this.accountKeyPayload$delegate = StateFactory.createState(null, null, 2, null);
        this.accountKeys$delegate = StateFactory.createState(null, null, 2, null);
        // Start and end times begin at LocalDateTime.MIN rather than null, so getStartTime and
        // getEndTime return a value even before begin, while retryAt starts null.
        LocalDateTime min = LocalDateTime.MIN;
        this.deviceLabelBytes$delegate = StateFactory.createState(min, null, 2, null);
        this.authSessionKeyBytes$delegate = StateFactory.createState(min, null, 2, null);
        this.expectedKeys$delegate = StateFactory.createState(null, null, 2, null);
        this.encryptionLabel$delegate = StateFactory.createState(null, null, 2, null);
        // Label, code, name and description start as empty strings; title, message, session and
        // config start as null.
        this.dbEndTimestamp$delegate = StateFactory.createState("", null, 2, null);
        this.traceableIdentifier$delegate = StateFactory.createState("", null, 2, null);
        this.publicInitializationData$delegate = StateFactory.createState("", null, 2, null);
        this.privateKeyProtoBytes$delegate = StateFactory.createState("", null, 2, null);
        this.currentConfigBytes$delegate = StateFactory.createState(initialFlag, null, 2, null);
        this.conversationMediaKey$delegate = StateFactory.createState(null, null, 2, null);
    }

    public final void setLoading(boolean loading) {
        this.currentConfigBytes$delegate.setValue(Boolean.valueOf(loading));
    }

    public final void setLabel(String label) {
        this.dbEndTimestamp$delegate.setValue(label);
    }

    public final void setAvailable(boolean available) {
        this.available$delegate.setValue(Boolean.valueOf(available));
    }

    public final void setDescription(String description) {
        this.privateKeyProtoBytes$delegate.setValue(description);
    }

    public final void setCode(String code) {
        this.traceableIdentifier$delegate.setValue(code);
    }

    public final void setName(String name) {
        this.publicInitializationData$delegate.setValue(name);
    }

    public final LocalDateTime getStartTime() {
        return (LocalDateTime) this.deviceLabelBytes$delegate.getValue();
    }

    public final LocalDateTime getRetryAt() {
        return (LocalDateTime) this.expectedKeys$delegate.getValue();
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final Shift getSession() {
        return (Shift) this.accountKeyPayload$delegate.getValue();
    }

    public final LocalDateTime getEndTime() {
        return (LocalDateTime) this.authSessionKeyBytes$delegate.getValue();
    }

    public final String getMessage() {
        return (String) this.conversationMediaKey$delegate.getValue();
    }

    public final String getTitle() {
        return (String) this.encryptionLabel$delegate.getValue();
    }

    public final Pair getConfig() {
        return (Pair) this.accountKeys$delegate.getValue();
    }

    public final boolean isLoading() {
        return ((Boolean) this.currentConfigBytes$delegate.getValue()).booleanValue();
    }

    public final String getLabel() {
        return (String) this.dbEndTimestamp$delegate.getValue();
    }

    public final int getGeneration() {
        return this.generation;
    }

    public final boolean isAvailable() {
        return ((Boolean) this.available$delegate.getValue()).booleanValue();
    }

    public final String getDescription() {
        return (String) this.privateKeyProtoBytes$delegate.getValue();
    }

    public final String getCode() {
        return (String) this.traceableIdentifier$delegate.getValue();
    }

    public final String getName() {
        return (String) this.publicInitializationData$delegate.getValue();
    }

    /**
     * stop runs first to bump generation and clear session, availability and loading; config and
     * message, which stop leaves alone, are cleared afterwards.
     */
    public final void reset() {
        stop();
        setConfig(null);
        setMessage(null);
    }

    /**
     * times must be non-null and hold LocalDateTime values, since both sides are cast and passed
     * on. For example, with generation 3, begin(shift, Pair(t1, t2)) leaves generation 4, start
     * t1, end t2, every text field empty, title, retryAt and message null, and available true.
     * Config is not touched, so a pair set before begin survives it.
     */
    public final void begin(Shift shift, Pair times) {
        int i = this.generation + 1;
        this.generation = i;
        this.finished = false;
        setSession(shift);
        setStartTime((LocalDateTime) times.getFirst());
        setEndTime((LocalDateTime) times.getSecond());
        setRetryAt(null);
        setTitle(null);
        setLabel("");
        setCode("");
        setName("");
        setDescription("");
        setLoading(false);
        setMessage(null);
        setAvailable(true);
    }

    /**
     * Times, label, code, name, description, title, retryAt, message and config keep their values,
     * so the last session's details stay readable after it ends.
     */
    public final void stop() {
        this.generation += 1;
        setAvailable(false);
        setSession(null);
        this.finished = false;
        setLoading(false);
    }

    public final void setStartTime(LocalDateTime value) {
        this.deviceLabelBytes$delegate.setValue(value);
    }

    public final void setRetryAt(LocalDateTime value) {
        this.expectedKeys$delegate.setValue(value);
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final void setSession(Shift value) {
        this.accountKeyPayload$delegate.setValue(value);
    }

    public final void setEndTime(LocalDateTime value) {
        this.authSessionKeyBytes$delegate.setValue(value);
    }

    public final void setMessage(String value) {
        this.conversationMediaKey$delegate.setValue(value);
    }

    public final void setTitle(String value) {
        this.encryptionLabel$delegate.setValue(value);
    }

    public final void setConfig(Pair value) {
        this.accountKeys$delegate.setValue(value);
    }
}
