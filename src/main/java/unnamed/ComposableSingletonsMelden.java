/*
 * Holds fixed label content for one screen as reusable composable lambdas. Each static body shows
 * one German string through MailText.text, except one that shows a labelled outlined Remove icon
 * through MailIcon.labelledIcon. Every body has the same shape: ask the composer whether it must
 * run, wrap the work in optional trace events, and otherwise skip to the end of its group. The
 * static fields wrap each body once with ComposableLambdaKt.composableLambdaInstance, using the
 * same integer key as that body's trace event, and the getters hand out these shared instances.
 * Bodies that take a ColumnScope fit three-argument content slots; the others fit two-argument
 * slots.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.material.icons.outlined.RemoveKt;
public final class ComposableSingletonsMelden {
	/**
	 * Two-argument body that returns Unit.INSTANCE, so the lambda in whatHappenedText can return
	 * its result directly.
	 */
	public static Unit whatHappenedLabel(Composer composer, int i) {
		// After masking i with 3, the value 2 is the only case where the first argument is false;
		// for example i = 2 gives false, while i = 0 or i = 3 gives true, and bit 0 of i is passed
		// alongside.
		if (composer.shouldExecute((i & 3) != 2, i & 1)) {
			// Trace calls are guarded so the event string and calls cost nothing unless a
			// composition trace is running; every traceEventStart here is paired with a
			// traceEventEnd under the same check.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) 1271971078, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$1271971078.<anonymous> (Melden.kt:154)");
			}
			// Every label in this class passes the same trailing arguments after the string, so
			// changing a caption means changing only this literal.
			MailText.text("Was ist passiert?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// Reached when shouldExecute returns false; skipToGroupEnd lets the composer keep what
			// this group emitted last time instead of leaving it empty.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Three-argument body for button content; the ColumnScope is required by the slot type but is
	 * not used for layout here.
	 */
	public static Unit chooseFileLabel(ColumnScope columnScope, Composer composer, int i) {
		// getClass() only serves as a null check: a null scope fails here with
		// NullPointerException before anything is emitted.
		columnScope.getClass();
		// With the scope parameter first, the mask is 17 and the skippable value is 16: i = 16
		// gives false, while i = 0 or i = 17 gives true.
		if (composer.shouldExecute((i & 17) != 16, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) 1966801349, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$1966801349.<anonymous> (Melden.kt:160)");
			}
			MailText.text("Datei auswählen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Same shape as chooseFileLabel, showing the cancel caption.
	 */
	public static Unit cancelLabel(ColumnScope columnScope, Composer composer, int i) {
		columnScope.getClass();
		if (composer.shouldExecute((i & 17) != 16, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) 485174028, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$485174028.<anonymous> (Melden.kt:236)");
			}
			MailText.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Same shape as chooseFileLabel, showing the back caption.
	 */
	public static Unit backLabel(ColumnScope columnScope, Composer composer, int i) {
		columnScope.getClass();
		if (composer.shouldExecute((i & 17) != 16, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) 537908787, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$537908787.<anonymous> (Melden.kt:209)");
			}
			MailText.text("Zurück", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Two-argument body, so it uses the mask 3 test like whatHappenedLabel rather than the mask 17
	 * test of the scoped bodies.
	 */
	public static Unit markDoneQuestionLabel(Composer composer, int i) {
		if (composer.shouldExecute((i & 3) != 2, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) 799029841, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$799029841.<anonymous> (Melden.kt:234)");
			}
			MailText.text("Meldung als erledigt markieren?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Scoped body for the mark-as-done button caption.
	 */
	public static Unit markDoneLabel(ColumnScope columnScope, Composer composer, int i) {
		columnScope.getClass();
		if (composer.shouldExecute((i & 17) != 16, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) 801088177, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$801088177.<anonymous> (Melden.kt:226)");
			}
			MailText.text("Als erledigt markieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Scoped body for the short done caption.
	 */
	public static Unit doneLabel(ColumnScope columnScope, Composer composer, int i) {
		columnScope.getClass();
		if (composer.shouldExecute((i & 17) != 16, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) 1030046602, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$1030046602.<anonymous> (Melden.kt:235)");
			}
			MailText.text("Erledigt", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Scoped body for the caption that offers choosing a photo or video.
	 */
	public static Unit choosePhotoLabel(ColumnScope columnScope, Composer composer, int i) {
		columnScope.getClass();
		if (composer.shouldExecute((i & 17) != 16, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) -1231428402, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$-1231428402.<anonymous> (Melden.kt:159)");
			}
			MailText.text("Foto oder Video auswählen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Scoped body for the accept caption.
	 */
	public static Unit acceptLabel(ColumnScope columnScope, Composer composer, int i) {
		columnScope.getClass();
		if (composer.shouldExecute((i & 17) != 16, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) -1852271376, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$-1852271376.<anonymous> (Melden.kt:223)");
			}
			MailText.text("Annehmen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Scoped body for the share-again caption.
	 */
	public static Unit reshareLabel(ColumnScope columnScope, Composer composer, int i) {
		columnScope.getClass();
		if (composer.shouldExecute((i & 17) != 16, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) 2119308655, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$2119308655.<anonymous> (Melden.kt:225)");
			}
			MailText.text("Wieder freigeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Two-argument body for the optional account or profile name label.
	 */
	public static Unit ownerNameLabel(Composer composer, int i) {
		if (composer.shouldExecute((i & 3) != 2, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) -86947350, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$-86947350.<anonymous> (Melden.kt:147)");
			}
			MailText.text("Name des Kontos oder Profils (optional)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * The only body that shows an icon instead of text: the outlined Remove vector, with
	 * "Entfernen" passed as its label string.
	 */
	public static Unit removeIconContent(Composer composer, int i) {
		if (composer.shouldExecute((i & 3) != 2, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart((int) -1005260618, i, -1, "com.example.dashboard.ComposableSingletons$MeldenKt.lambda$-1005260618.<anonymous> (Melden.kt:165)");
			}
			// Passing Icons.Outlined to RemoveKt.getRemove selects the outlined variant of the
			// vector.
			MailIcon.labelledIcon(RemoveKt.getRemove(Outlined.INSTANCE), "Entfernen", null, 0L, composer, 48, 12);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Singleton through which the instance getters below are reached; the lambda fields themselves
	 * are static.
	 */
	public static final ComposableSingletonsMelden INSTANCE = new ComposableSingletonsMelden();
	/**
	 * Built once during class initialisation with tracked set to false and the key 1271971078,
	 * which matches the trace key inside whatHappenedLabel; the cast unboxes the Integer changed
	 * flags before the static body is called.
	 */
	public static Function2 whatHappenedText = ComposableLambdaKt.composableLambdaInstance(1271971078, false,
			(Function2) (composer, changed) -> whatHappenedLabel((Composer) composer, (Integer) changed));
	/**
	 * Function3 wrappers pass the ColumnScope through as the first argument; an argument of the
	 * wrong type fails with ClassCastException at the cast.
	 */
	public static Function3 chooseFileButton = ComposableLambdaKt.composableLambdaInstance(1966801349, false,
			(Function3) (scope, composer, changed) -> chooseFileLabel((ColumnScope) scope, (Composer) composer, (Integer) changed));
	/**
	 * Uses the same key, -1005260618, as the trace event inside removeIconContent.
	 */
	public static Function2 removeIcon = ComposableLambdaKt.composableLambdaInstance(-1005260618, false,
			(Function2) (composer, changed) -> removeIconContent((Composer) composer, (Integer) changed));
	public static Function3 choosePhotoButton = ComposableLambdaKt.composableLambdaInstance(-1231428402, false,
			(Function3) (scope, composer, changed) -> choosePhotoLabel((ColumnScope) scope, (Composer) composer, (Integer) changed));
	public static Function2 ownerNameField = ComposableLambdaKt.composableLambdaInstance(-86947350, false,
			(Function2) (composer, changed) -> ownerNameLabel((Composer) composer, (Integer) changed));
	public static Function3 doneButton = ComposableLambdaKt.composableLambdaInstance(1030046602, false,
			(Function3) (scope, composer, changed) -> doneLabel((ColumnScope) scope, (Composer) composer, (Integer) changed));
	public static Function3 reshareButton = ComposableLambdaKt.composableLambdaInstance(2119308655, false,
			(Function3) (scope, composer, changed) -> reshareLabel((ColumnScope) scope, (Composer) composer, (Integer) changed));
	public static Function3 cancelButton = ComposableLambdaKt.composableLambdaInstance(485174028, false,
			(Function3) (scope, composer, changed) -> cancelLabel((ColumnScope) scope, (Composer) composer, (Integer) changed));
	/**
	 * The two-argument wrapper for the mark-done question follows the same pattern as
	 * whatHappenedText.
	 */
	public static Function2 markDoneQuestion = ComposableLambdaKt.composableLambdaInstance(799029841, false,
			(Function2) (composer, changed) -> markDoneQuestionLabel((Composer) composer, (Integer) changed));
	public static Function3 acceptButton = ComposableLambdaKt.composableLambdaInstance(-1852271376, false,
			(Function3) (scope, composer, changed) -> acceptLabel((ColumnScope) scope, (Composer) composer, (Integer) changed));
	public static Function3 backButton = ComposableLambdaKt.composableLambdaInstance(537908787, false,
			(Function3) (scope, composer, changed) -> backLabel((ColumnScope) scope, (Composer) composer, (Integer) changed));
	public static Function3 markDoneButton = ComposableLambdaKt.composableLambdaInstance(801088177, false,
			(Function3) (scope, composer, changed) -> markDoneLabel((ColumnScope) scope, (Composer) composer, (Integer) changed));

	/**
	 * Each getter returns the shared static instance, so every caller gets the same lambda object
	 * rather than a new one.
	 */
	public final Function2 getRemoveIcon() {
		return removeIcon;
	}

	public final Function3 getChoosePhotoButton() {
		return choosePhotoButton;
	}

	public final Function3 getAcceptButton() {
		return acceptButton;
	}

	public final Function2 getOwnerNameField() {
		return ownerNameField;
	}

	public final Function3 getDoneButton() {
		return doneButton;
	}

	public final Function2 getWhatHappenedText() {
		return whatHappenedText;
	}

	public final Function3 getChooseFileButton() {
		return chooseFileButton;
	}

	public final Function3 getReshareButton() {
		return reshareButton;
	}

	public final Function3 getCancelButton() {
		return cancelButton;
	}

	public final Function3 getBackButton() {
		return backButton;
	}

	public final Function2 getMarkDoneQuestion() {
		return markDoneQuestion;
	}

	public final Function3 getMarkDoneButton() {
		return markDoneButton;
	}
}
