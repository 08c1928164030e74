/*
 * Holds one prebuilt composable lambda for each fixed label or icon of a chat screen, so callers
 * can pass the same lambda object as slot content on every composition instead of allocating a new
 * one. Each static field wraps one static method below through composableLambdaInstance. The key
 * it passes is the number that method hands to traceEventStart. Every method body follows one
 * pattern: it asks the composer whether to run using the changed bits, optionally brackets the
 * work with trace events, and makes a single call, either TextKt.h with a German literal or
 * IconKt.d with an icon value, an optional description and an optional ChatColors colour.
 * Otherwise it calls skipToGroupEnd, and it always returns Unit.INSTANCE. Function2 entries take
 * (Composer, changed), while Function3 entries also take a RowScope that their bodies never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import unnamed.TextKt;
/**
 * Composable lambda singletons used by the chat screen (labels and icons).
 */
public final class ChatComposableSingletons2 {
    /**
     * composableLambdaInstance builds the lambda once, during class initialization, with
     * -1833682286 as its group key; composeBackLabel passes the same number to traceEventStart, so
     * trace events and the group line up only while the two stay equal. The false flag asks the
     * runtime not to track this lambda for recomposition, which fits a body that captures no
     * state. The cast unboxes the Integer changed argument, so invoking the lambda with null
     * throws NullPointerException before any composition work starts.
     */
    public static Function2 backButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1833682286, false,
            (Function2) (composer, changed) -> composeBackLabel((Composer) composer, (Integer) changed));
    /**
     * Backed by composeStarredLabel, which shows a bob.a icon described as "Mit Stern markiert" in
     * ChatColors text colour; the key 1133779596 matches that method's trace key.
     */
    public static Function2 starredLabelLambda = ComposableLambdaKt.composableLambdaInstance(1133779596, false,
            (Function2) (composer, changed) -> composeStarredLabel((Composer) composer, (Integer) changed));
    /**
     * First Function3 entry: the extra leading argument is cast to RowScope, so invoking it with
     * anything else throws ClassCastException, even though composeAcceptLabel never reads the
     * scope and only passes "Annehmen" to TextKt.h.
     */
    public static Function3 acceptLabelLambda = ComposableLambdaKt.composableLambdaInstance(-310862391, false,
            (Function3) (scope, composer, changed) -> composeAcceptLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Renders "Freigeben"; releaseLabelAltLambda below renders the same literal under a different
     * key, and keeping them separate preserves two distinct composition groups.
     */
    public static Function3 releaseLabelLambda = ComposableLambdaKt.composableLambdaInstance(-998905024, false,
            (Function3) (scope, composer, changed) -> composeReleaseLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Despite the field name, the body passes an icon (bua.a) to IconKt.d with the description "In
     * Notizen suchen" rather than building a text field.
     */
    public static Function2 searchNotesLambda = ComposableLambdaKt.composableLambdaInstance(1489947647, false,
            (Function2) (composer, changed) -> composeSearchNotesField((Composer) composer, (Integer) changed));
    public static Function2 moreLabelLambda = ComposableLambdaKt.composableLambdaInstance(1757925407, false,
            (Function2) (composer, changed) -> composeMoreLabel((Composer) composer, (Integer) changed));
    /**
     * Text-only entry for "Verschwindende Nachrichten"; the icon beside it in the same slot family
     * is the separate disappearingIconLambda, so the two can be placed independently.
     */
    public static Function2 disappearingMessagesLambda = ComposableLambdaKt.composableLambdaInstance(1551103933, false,
            (Function2) (composer, changed) -> composeDisappearingMessagesLabel((Composer) composer, (Integer) changed));
    /**
     * Wraps composeIconOnly390, an icon with no description and default colour; the field and
     * method names differ, so search by key 335240602 when tracing which method this runs.
     */
    public static Function2 disappearingIconLambda = ComposableLambdaKt.composableLambdaInstance(335240602, false,
            (Function2) (composer, changed) -> composeIconOnly390((Composer) composer, (Integer) changed));
    public static Function2 overflowIconLambda = ComposableLambdaKt.composableLambdaInstance(-1013489149, false,
            (Function2) (composer, changed) -> composeOverflowIcon((Composer) composer, (Integer) changed));
    /**
     * One of three "Verwerfen" icons: this one uses px1.a in text colour, discardLabelBLambda uses
     * px1.a in accent colour, and discardLabelCLambda uses ru3.a in error colour.
     */
    public static Function2 discardLabelALambda = ComposableLambdaKt.composableLambdaInstance(2099517335, false,
            (Function2) (composer, changed) -> composeDiscardLabelA((Composer) composer, (Integer) changed));
    public static Function3 compareNumberLambda = ComposableLambdaKt.composableLambdaInstance(-166305039, false,
            (Function3) (scope, composer, changed) -> composeCompareNumberLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 releaseLabelAltLambda = ComposableLambdaKt.composableLambdaInstance(1329008299, false,
            (Function3) (scope, composer, changed) -> composeReleaseLabelAlt((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 retrieveArchiveLambda = ComposableLambdaKt.composableLambdaInstance(1215397804, false,
            (Function3) (scope, composer, changed) -> composeRetrieveFromArchive((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 loadOlderMessagesLambda = ComposableLambdaKt.composableLambdaInstance(71882732, false,
            (Function3) (scope, composer, changed) -> composeLoadOlderMessages((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Backed by composeDeleteForMeLabel, one of the four TextKt.h calls that pass a ChatColors
     * colour (here the error colour) and therefore use the 262138 mask.
     */
    public static Function3 deleteForMeLambda = ComposableLambdaKt.composableLambdaInstance(1307977665, false,
            (Function3) (scope, composer, changed) -> composeDeleteForMeLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Four entries render "Abbrechen": cancelLabelLambda, cancelButtonLambda and cancelSheetLambda
     * with default colour, and cancelDialogLambda with the secondary text colour; each has its own
     * key, so they are not interchangeable as composition groups.
     */
    public static Function3 cancelLabelLambda = ComposableLambdaKt.composableLambdaInstance(-659827261, false,
            (Function3) (scope, composer, changed) -> composeCancelLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 deleteLabelLambda = ComposableLambdaKt.composableLambdaInstance(-2086957614, false,
            (Function3) (scope, composer, changed) -> composeDeleteLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(1072065236, false,
            (Function3) (scope, composer, changed) -> composeCancelButtonLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * A Function2 rather than a Function3, so it can be passed where content takes no RowScope
     * receiver; it shows the question "Notiz löschen?".
     */
    public static Function2 deleteNotePromptLambda = ComposableLambdaKt.composableLambdaInstance(785268697, false,
            (Function2) (composer, changed) -> composeDeleteNotePrompt((Composer) composer, (Integer) changed));
    public static Function3 blockLabelLambda = ComposableLambdaKt.composableLambdaInstance(1428316961, false,
            (Function3) (scope, composer, changed) -> composeBlockLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 cancelSheetLambda = ComposableLambdaKt.composableLambdaInstance(-1462781149, false,
            (Function3) (scope, composer, changed) -> composeCancelSheetLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Backed by composeBlockWarningText, the only entry whose literal is a full multi-sentence
     * paragraph; it is still a single TextKt.h call with default arguments.
     */
    public static Function2 blockWarningLambda = ComposableLambdaKt.composableLambdaInstance(1091907497, false,
            (Function2) (composer, changed) -> composeBlockWarningText((Composer) composer, (Integer) changed));
    public static Function2 discardLabelBLambda = ComposableLambdaKt.composableLambdaInstance(497117247, false,
            (Function2) (composer, changed) -> composeDiscardLabelB((Composer) composer, (Integer) changed));
    public static Function3 doneLabelLambda = ComposableLambdaKt.composableLambdaInstance(584646014, false,
            (Function3) (scope, composer, changed) -> composeDoneLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 infoLabelLambda = ComposableLambdaKt.composableLambdaInstance(1055931717, false,
            (Function2) (composer, changed) -> composeInfoLabel((Composer) composer, (Integer) changed));
    public static Function3 cancelDialogLambda = ComposableLambdaKt.composableLambdaInstance(1243394303, false,
            (Function3) (scope, composer, changed) -> composeCancelDialogLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 selectionActionsLambda = ComposableLambdaKt.composableLambdaInstance(1969209336, false,
            (Function2) (composer, changed) -> composeSelectionActions((Composer) composer, (Integer) changed));
    public static Function2 copyLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1950233450, false,
            (Function2) (composer, changed) -> composeCopyLabel((Composer) composer, (Integer) changed));
    public static Function2 forwardLabelLambda = ComposableLambdaKt.composableLambdaInstance(-633254370, false,
            (Function2) (composer, changed) -> composeForwardLabel((Composer) composer, (Integer) changed));
    public static Function2 olderMatchLambda = ComposableLambdaKt.composableLambdaInstance(-1286755739, false,
            (Function2) (composer, changed) -> composeOlderMatchLabel((Composer) composer, (Integer) changed));
    public static Function2 newerMatchLambda = ComposableLambdaKt.composableLambdaInstance(-1369682788, false,
            (Function2) (composer, changed) -> composeNewerMatchLabel((Composer) composer, (Integer) changed));
    public static Function3 doneLabelAltLambda = ComposableLambdaKt.composableLambdaInstance(-1193780732, false,
            (Function3) (scope, composer, changed) -> composeDoneLabelAlt((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 fotosVideosLambda = ComposableLambdaKt.composableLambdaInstance(-2000532077, false,
            (Function2) (composer, changed) -> composeFotosVideosLabel((Composer) composer, (Integer) changed));
    /**
     * The field name says 1051, while its body is composeIconOnly1052Alt, which shows f39.a;
     * iconOnly1052Lambda below runs composeIconOnly1052 with e39.a instead.
     */
    public static Function2 iconOnly1051Lambda = ComposableLambdaKt.composableLambdaInstance(-1305526544, false,
            (Function2) (composer, changed) -> composeIconOnly1052Alt((Composer) composer, (Integer) changed));
    public static Function2 cameraLabelLambda = ComposableLambdaKt.composableLambdaInstance(2146800316, false,
            (Function2) (composer, changed) -> composeCameraLabel((Composer) composer, (Integer) changed));
    public static Function2 iconOnly1052Lambda = ComposableLambdaKt.composableLambdaInstance(32219353, false,
            (Function2) (composer, changed) -> composeIconOnly1052((Composer) composer, (Integer) changed));
    public static Function2 filesLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1415991525, false,
            (Function2) (composer, changed) -> composeFilesLabel((Composer) composer, (Integer) changed));
    public static Function2 iconOnly1053Lambda = ComposableLambdaKt.composableLambdaInstance(764394808, false,
            (Function2) (composer, changed) -> composeIconOnly1053((Composer) composer, (Integer) changed));
    /**
     * composeTakePhotoLabel uses the same e39.a icon as composeIconOnly1052, but adds the
     * description "Foto aufnehmen" and the accent colour.
     */
    public static Function2 takePhotoLambda = ComposableLambdaKt.composableLambdaInstance(151714460, false,
            (Function2) (composer, changed) -> composeTakePhotoLabel((Composer) composer, (Integer) changed));
    public static Function2 recordVoiceLambda = ComposableLambdaKt.composableLambdaInstance(1413841221, false,
            (Function2) (composer, changed) -> composeRecordVoiceLabel((Composer) composer, (Integer) changed));
    /**
     * Last lambda field; all fields above are assigned in textual order before INSTANCE, and since
     * each lambda only calls a static method when invoked, that order creates no dependency
     * between them.
     */
    public static Function2 discardLabelCLambda = ComposableLambdaKt.composableLambdaInstance(-2051568552, false,
            (Function2) (composer, changed) -> composeDiscardLabelC((Composer) composer, (Integer) changed));
    /**
     * Shared instance for the getters below; the getters read static fields, so any instance,
     * including this one, returns the same lambda objects.
     */
    public static final ChatComposableSingletons2 INSTANCE = new ChatComposableSingletons2();

    /**
     * With changed = 2, (2 & 3) == 2 makes the first shouldExecute argument false and changed & 1
     * is 0, so the composer may skip and only skipToGroupEnd runs; with changed = 3 the masked
     * value 3 differs from 2 and the body runs. The icon call passes no description and 0L colour,
     * and its last mask is 12, versus 4 in the calls that supply both.
     */
    public static Unit composeIconOnly1053(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(764394808, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$764394808.<anonymous> (Gespraech.kt:1053)");} IconKt.d(b30.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Plain label: apart from the literal and the composer, every argument to TextKt.h is null, 0,
     * 0L or false. The closing 262142 is the mask used by each such call in this class, and the 6
     * before it is the same in every TextKt.h call here.
     */
    public static Unit composeFotosVideosLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-2000532077, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-2000532077.<anonymous> (Gespraech.kt:1051)");} TextKt.h("Fotos & Videos", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    // Scoped content: the mask 17 covers the scope and composer change bits.
    public static Unit composeCancelLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-659827261, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-659827261.<anonymous> (Gespraech.kt:583)");} TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Scoped check: changed = 16 gives 16 & 17 = 16, so the first argument is false and the group
     * may be skipped; changed = 17 gives 17, so it runs. The third argument is the error colour,
     * and the last mask is 262142 - 4 = 262138; that bit of value 4 is cleared in exactly the four
     * calls that supply a colour there.
     */
    public static Unit composeDeleteLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-2086957614, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-2086957614.<anonymous> (Gespraech.kt:595)");} TextKt.h("Löschen", null, ChatColors.INSTANCE.getError(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * IconKt.d calls with a description and a colour end in 48, 4, as here; calls with a null
     * description and 0L colour end in 48, 12. The extra 8 appears exactly when the fourth
     * argument is 0L.
     */
    public static Unit composeSearchNotesField(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1489947647, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1489947647.<anonymous> (Gespraech.kt:382)");} IconKt.d(bua.a(Outlined.INSTANCE), "In Notizen suchen", null, ChatColors.INSTANCE.getText(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Same scoped check as the other Function3 bodies: the masked value 16 permits skipping, and
     * any other value, including a set force bit, runs the body; the RowScope parameter is
     * accepted only to fit the Function3 shape.
     */
    public static Unit composeLoadOlderMessages(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(71882732, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$71882732.<anonymous> (Gespraech.kt:513)");} TextKt.h("Ältere Nachrichten laden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Identical in output to composeReleaseLabelAlt; only the trace key and its location string
     * differ, which keeps trace events for the two groups distinguishable.
     */
    public static Unit composeReleaseLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-998905024, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-998905024.<anonymous> (Gespraech.kt:380)");} TextKt.h("Freigeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Icon with no description, so the icon carries no text of its own; its value comes from om0.a
     * applied to Icons.Outlined.
     */
    public static Unit composeOverflowIcon(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-1013489149, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-1013489149.<anonymous> (Gespraech.kt:394)");} IconKt.d(om0.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Uses the accent colour rather than the text colour used by most described icons here; the
     * description "Sprachnachricht aufnehmen" is passed as the second IconKt.d argument.
     */
    public static Unit composeRecordVoiceLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1413841221, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1413841221.<anonymous> (Gespraech.kt:1068)");} IconKt.d(w38.a(Outlined.INSTANCE), "Sprachnachricht aufnehmen", null, ChatColors.INSTANCE.getAccent(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Shares the e39.a icon with composeIconOnly1052 but adds a description and the accent colour,
     * which is why this call ends in 4 and that one in 12.
     */
    public static Unit composeTakePhotoLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(151714460, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$151714460.<anonymous> (Gespraech.kt:1067)");} IconKt.d(e39.a(Outlined.INSTANCE), "Foto aufnehmen", null, ChatColors.INSTANCE.getAccent(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Plain label "Kopieren" with the default 262142 mask; the force bit changed & 1 is passed
     * separately so a forced recomposition runs the body even when the masked check alone would
     * allow skipping.
     */
    public static Unit composeCopyLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-1950233450, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-1950233450.<anonymous> (Gespraech.kt:954)");} TextKt.h("Kopieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Scoped plain label "Nummer vergleichen"; the scope parameter is unused, so any RowScope the
     * caller supplies has no effect on the output.
     */
    public static Unit composeCompareNumberLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-166305039, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-166305039.<anonymous> (Gespraech.kt:486)");} TextKt.h("Nummer vergleichen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Plain label "Dateien"; changed = 0 gives 0 & 3 = 0, not 2, so the body runs, and only the
     * exact masked value 2 lets the composer skip.
     */
    public static Unit composeFilesLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-1415991525, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-1415991525.<anonymous> (Gespraech.kt:1053)");} TextKt.h("Dateien", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Scoped plain label "Aus Archiv holen", with no colour argument and the 262142 mask.
     */
    public static Unit composeRetrieveFromArchive(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1215397804, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1215397804.<anonymous> (Gespraech.kt:494)");} TextKt.h("Aus Archiv holen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Second of the default-coloured "Abbrechen" labels; the output matches
     * composeCancelSheetLabel, while its key, 1072065236, keeps it a separate group.
     */
    public static Unit composeCancelButtonLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1072065236, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1072065236.<anonymous> (Gespraech.kt:596)");} TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Undescribed icon from e39.a in default colour, so this call ends in 12;
     * composeTakePhotoLabel draws the same icon value with a description and colour.
     */
    public static Unit composeIconOnly1052(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(32219353, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$32219353.<anonymous> (Gespraech.kt:1052)");} IconKt.d(e39.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Same "Fertig" literal and mask as composeDoneLabel; only the key and trace location differ.
     */
    public static Unit composeDoneLabelAlt(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-1193780732, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-1193780732.<anonymous> (Gespraech.kt:987)");} TextKt.h("Fertig", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Scoped plain label "Annehmen"; traceEventStart gets -1 as its dirty-bits argument here as
     * everywhere in this class.
     */
    public static Unit composeAcceptLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-310862391, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-310862391.<anonymous> (Gespraech.kt:379)");} TextKt.h("Annehmen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Error-coloured label, so the call ends in 262138 like the other coloured TextKt.h calls;
     * paired in the same key range with composeCancelSheetLabel and composeBlockWarningText.
     */
    public static Unit composeBlockLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1428316961, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1428316961.<anonymous> (Gespraech.kt:612)");} TextKt.h("Blockieren", null, ChatColors.INSTANCE.getError(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Error colour passed as the third argument, with the matching 262138 mask; the literal "Nur
     * bei mir löschen" is the only content.
     */
    public static Unit composeDeleteForMeLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1307977665, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1307977665.<anonymous> (Gespraech.kt:582)");} TextKt.h("Nur bei mir löschen", null, ChatColors.INSTANCE.getError(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Text half of the disappearing-messages pair; composeIconOnly390 supplies the undescribed
     * icon.
     */
    public static Unit composeDisappearingMessagesLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1551103933, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1551103933.<anonymous> (Gespraech.kt:390)");} TextKt.h("Verschwindende Nachrichten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Described icon "Zurück" from zu1.a in text colour; traceEventEnd runs only when
     * isTraceInProgress is true at that point, mirroring the guarded traceEventStart above.
     */
    public static Unit composeBackLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-1833682286, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-1833682286.<anonymous> (Gespraech.kt:365)");} IconKt.d(zu1.a(Outlined.INSTANCE), "Zurück", null, ChatColors.INSTANCE.getText(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Plain label "Info"; traceEventStart and traceEventEnd are each guarded by isTraceInProgress,
     * so when tracing is off the body reduces to the TextKt.h call.
     */
    public static Unit composeInfoLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1055931717, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1055931717.<anonymous> (Gespraech.kt:918)");} TextKt.h("Info", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * px1.a icon described "Verwerfen" in text colour; composeDiscardLabelB uses the same icon and
     * description but the accent colour.
     */
    public static Unit composeDiscardLabelA(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(2099517335, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$2099517335.<anonymous> (Gespraech.kt:435)");} IconKt.d(px1.a(Outlined.INSTANCE), "Verwerfen", null, ChatColors.INSTANCE.getText(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Third default-coloured "Abbrechen" label, with its own key, -1462781149.
     */
    public static Unit composeCancelSheetLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-1462781149, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-1462781149.<anonymous> (Gespraech.kt:613)");} TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Described icon "Älterer Treffer" from fk6.a; composeNewerMatchLabel is its counterpart with
     * ck6.a and "Neuerer Treffer".
     */
    public static Unit composeOlderMatchLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-1286755739, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-1286755739.<anonymous> (Gespraech.kt:985)");} IconKt.d(fk6.a(Outlined.INSTANCE), "Älterer Treffer", null, ChatColors.INSTANCE.getText(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Undescribed cmc.a icon with default colour; it is the body of disappearingIconLambda despite
     * the different names.
     */
    public static Unit composeIconOnly390(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(335240602, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$335240602.<anonymous> (Gespraech.kt:390)");} IconKt.d(cmc.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Same icon and description as composeDiscardLabelA, with only the colour switched to accent.
     */
    public static Unit composeDiscardLabelB(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(497117247, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$497117247.<anonymous> (Gespraech.kt:722)");} IconKt.d(px1.a(Outlined.INSTANCE), "Verwerfen", null, ChatColors.INSTANCE.getAccent(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Plain label posing the question "Notiz löschen?"; no colour is passed, so the call keeps the
     * 262142 mask.
     */
    public static Unit composeDeleteNotePrompt(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(785268697, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$785268697.<anonymous> (Gespraech.kt:593)");} TextKt.h("Notiz löschen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Described icon "Aktionen für die Auswahl" from d88.a, in text colour like most described
     * icons here.
     */
    public static Unit composeSelectionActions(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1969209336, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1969209336.<anonymous> (Gespraech.kt:952)");} IconKt.d(d88.a(Outlined.INSTANCE), "Aktionen für die Auswahl", null, ChatColors.INSTANCE.getText(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Counterpart of composeOlderMatchLabel: same colour and masks, but a different icon (ck6.a)
     * and the description "Neuerer Treffer".
     */
    public static Unit composeNewerMatchLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-1369682788, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-1369682788.<anonymous> (Gespraech.kt:986)");} IconKt.d(ck6.a(Outlined.INSTANCE), "Neuerer Treffer", null, ChatColors.INSTANCE.getText(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Plain label "Kamera"; the companion icon is produced separately by composeIconOnly1052.
     */
    public static Unit composeCameraLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(2146800316, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$2146800316.<anonymous> (Gespraech.kt:1052)");} TextKt.h("Kamera", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Plain label "Weiterleiten" with every optional argument left at its zero or null value.
     */
    public static Unit composeForwardLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-633254370, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-633254370.<anonymous> (Gespraech.kt:964)");} TextKt.h("Weiterleiten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Described icon from bob.a with the description "Mit Stern markiert" and the text colour,
     * ending in 48, 4.
     */
    public static Unit composeStarredLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1133779596, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1133779596.<anonymous> (Gespraech.kt:372)");} IconKt.d(bob.a(Outlined.INSTANCE), "Mit Stern markiert", null, ChatColors.INSTANCE.getText(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Scoped plain label "Fertig"; the output matches composeDoneLabelAlt.
     */
    public static Unit composeDoneLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(584646014, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$584646014.<anonymous> (Gespraech.kt:937)");} TextKt.h("Fertig", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * The only "Abbrechen" with a colour: getTextSecondary is the third argument, so the mask
     * drops to 262138.
     */
    public static Unit composeCancelDialogLabel(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1243394303, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1243394303.<anonymous> (Gespraech.kt:949)");} TextKt.h("Abbrechen", null, ChatColors.INSTANCE.getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Described icon "Mehr" from f88.a in text colour; the undescribed overflow icon is produced
     * separately by composeOverflowIcon with om0.a.
     */
    public static Unit composeMoreLabel(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1757925407, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1757925407.<anonymous> (Gespraech.kt:388)");} IconKt.d(f88.a(Outlined.INSTANCE), "Mehr", null, ChatColors.INSTANCE.getText(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * The only "Verwerfen" icon drawn from ru3.a and the only one in the error colour; the other
     * two use px1.a.
     */
    public static Unit composeDiscardLabelC(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-2051568552, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-2051568552.<anonymous> (Gespraech.kt:1089)");} IconKt.d(ru3.a(Outlined.INSTANCE), "Verwerfen", null, ChatColors.INSTANCE.getError(), composer, 48, 4); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Body of iconOnly1051Lambda: an undescribed f39.a icon in default colour, ending in 48, 12.
     */
    public static Unit composeIconOnly1052Alt(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(-1305526544, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$-1305526544.<anonymous> (Gespraech.kt:1051)");} IconKt.d(f39.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Same output as composeReleaseLabel, including the 262142 mask; keys -998905024 and
     * 1329008299 keep the two groups separate.
     */
    public static Unit composeReleaseLabelAlt(RowScope scope, Composer composer, int changed) {if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1329008299, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1329008299.<anonymous> (Gespraech.kt:491)");} TextKt.h("Freigeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Passes a three-sentence literal to TextKt.h with all other arguments at their defaults and
     * the 262142 mask.
     */
    public static Unit composeBlockWarningText(Composer composer, int changed) {if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventStart(1091907497, changed, -1, "com.eldano.dashboard.chat.ComposableSingletons$GespraechKt.lambda$1091907497.<anonymous> (Gespraech.kt:611)");} TextKt.h("Ihr könnt euch dann weder schreiben noch anrufen. In Gruppen bekommst du keine Nachrichten dieser Person mehr. Du kannst das jederzeit wieder aufheben.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142); if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}} else {composer.skipToGroupEnd();} return Unit.INSTANCE;}

    /**
     * Instance accessor for a static field: INSTANCE.getBackButtonLambda() and a direct read of
     * backButtonLambda yield the same object. The fields are not final, so a later assignment to
     * one changes what its getter returns.
     */
    public final Function2 getBackButtonLambda() {
        return backButtonLambda;
    }

    public final Function2 getStarredLabelLambda() {
        return starredLabelLambda;
    }

    public final Function3 getAcceptLabelLambda() {
        return acceptLabelLambda;
    }

    /**
     * Returns the lambda keyed -998905024, whose body is composeReleaseLabel;
     * getReleaseLabelAltLambda returns the other "Freigeben" group.
     */
    public final Function3 getReleaseLabelLambda() {
        return releaseLabelLambda;
    }

    public final Function2 getSearchNotesLambda() {
        return searchNotesLambda;
    }

    public final Function2 getMoreLabelLambda() {
        return moreLabelLambda;
    }

    public final Function2 getDisappearingMessagesLambda() {
        return disappearingMessagesLambda;
    }

    /**
     * Returns the lambda whose body is composeIconOnly390, the undescribed cmc.a icon.
     */
    public final Function2 getDisappearingIconLambda() {
        return disappearingIconLambda;
    }

    public final Function2 getOverflowIconLambda() {
        return overflowIconLambda;
    }

    public final Function2 getDiscardLabelALambda() {
        return discardLabelALambda;
    }

    public final Function3 getCompareNumberLambda() {
        return compareNumberLambda;
    }

    public final Function3 getReleaseLabelAltLambda() {
        return releaseLabelAltLambda;
    }

    public final Function3 getRetrieveArchiveLambda() {
        return retrieveArchiveLambda;
    }

    public final Function3 getLoadOlderMessagesLambda() {
        return loadOlderMessagesLambda;
    }

    public final Function3 getDeleteForMeLambda() {
        return deleteForMeLambda;
    }

    /**
     * One of four getters returning "Abbrechen" content, the others being getCancelButtonLambda,
     * getCancelSheetLambda and getCancelDialogLambda; only the last one carries a colour.
     */
    public final Function3 getCancelLabelLambda() {
        return cancelLabelLambda;
    }

    public final Function3 getDeleteLabelLambda() {
        return deleteLabelLambda;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function2 getDeleteNotePromptLambda() {
        return deleteNotePromptLambda;
    }

    public final Function3 getBlockLabelLambda() {
        return blockLabelLambda;
    }

    public final Function3 getCancelSheetLambda() {
        return cancelSheetLambda;
    }

    public final Function2 getBlockWarningLambda() {
        return blockWarningLambda;
    }

    public final Function2 getDiscardLabelBLambda() {
        return discardLabelBLambda;
    }

    public final Function3 getDoneLabelLambda() {
        return doneLabelLambda;
    }

    public final Function2 getInfoLabelLambda() {
        return infoLabelLambda;
    }

    public final Function3 getCancelDialogLambda() {
        return cancelDialogLambda;
    }

    public final Function2 getSelectionActionsLambda() {
        return selectionActionsLambda;
    }

    public final Function2 getCopyLabelLambda() {
        return copyLabelLambda;
    }

    public final Function2 getForwardLabelLambda() {
        return forwardLabelLambda;
    }

    public final Function2 getOlderMatchLambda() {
        return olderMatchLambda;
    }

    public final Function2 getNewerMatchLambda() {
        return newerMatchLambda;
    }

    public final Function3 getDoneLabelAltLambda() {
        return doneLabelAltLambda;
    }

    public final Function2 getFotosVideosLambda() {
        return fotosVideosLambda;
    }

    /**
     * Returns the lambda keyed -1305526544, whose body is composeIconOnly1052Alt (f39.a), not
     * composeIconOnly1053.
     */
    public final Function2 getIconOnly1051Lambda() {
        return iconOnly1051Lambda;
    }

    public final Function2 getCameraLabelLambda() {
        return cameraLabelLambda;
    }

    /**
     * Returns the lambda whose body is composeIconOnly1052, the undescribed e39.a icon.
     */
    public final Function2 getIconOnly1052Lambda() {
        return iconOnly1052Lambda;
    }

    public final Function2 getFilesLabelLambda() {
        return filesLabelLambda;
    }

    /**
     * Returns the lambda whose body is composeIconOnly1053, the undescribed b30.a icon.
     */
    public final Function2 getIconOnly1053Lambda() {
        return iconOnly1053Lambda;
    }

    public final Function2 getTakePhotoLambda() {
        return takePhotoLambda;
    }

    public final Function2 getRecordVoiceLambda() {
        return recordVoiceLambda;
    }

    /**
     * Returns the error-coloured "Verwerfen" icon lambda built from ru3.a, the last field
     * initialized before INSTANCE.
     */
    public final Function2 getDiscardLabelCLambda() {
        return discardLabelCLambda;
    }
}
