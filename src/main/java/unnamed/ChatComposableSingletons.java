/*
 * Holds one shared composable lambda for each fixed piece of the chat screens: button captions,
 * dialog titles and texts, list headers, hints, spacers, an empty-state column and a
 * restricted-chat row. Each public static field wraps the static method of the same name through
 * s32.b, passing a numeric key and false. When a lambda runs, its method asks the Composer whether
 * to execute. If so it emits its text, icon, spacer or layout node; if not it calls
 * skipToGroupEnd. Either way it returns Unit.INSTANCE, and callers reach the lambdas through the
 * static fields or through the getters on INSTANCE.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons.Filled;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.SizeKt;
import unnamed.TextKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material.icons.outlined.LockKt;
/**
 * Composable lambdas of the chat screens, created once and shared.
 */
public final class ChatComposableSingletons {
    /**
     * Single instance through which the non-static getters at the end are called. It is created
     * before the lambda fields below, which is harmless because the implicit constructor reads
     * none of them.
     */
    public static final ChatComposableSingletons INSTANCE = new ChatComposableSingletons();
    /**
     * Three-argument lambdas like this one take a scope, a Composer and an Integer changed value,
     * cast them and call the static method. Unboxing the Integer means a null changed argument
     * throws NullPointerException. The key -873068218 is the same number chatButton passes to
     * ComposerKt.m, and every field below pairs its key with its own method in the same way. The
     * keys are distinct across the fields.
     */
    public static Function3 chatButtonLambda = s32.b(-873068218, false,
            (Function3) (scope, composer, changed) -> chatButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * The scope argument is cast to RowScope here and in the other button fields, so a caller that
     * passes any other scope type gets a ClassCastException before blockButton runs.
     */
    public static Function3 blockButtonLambda = s32.b(1989670537, false,
            (Function3) (scope, composer, changed) -> blockButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * First of five fields whose methods show the same "Abbrechen" caption with default styling;
     * the others are deleteCancelButtonLambda, removeMemberCancelButtonLambda,
     * dissolveCancelButtonLambda and cancelButtonLambda. They differ only in key, so changing the
     * caption means changing all five methods.
     */
    public static Function3 blockCancelButtonLambda = s32.b(-1656703989, false,
            (Function3) (scope, composer, changed) -> blockCancelButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Two-argument lambdas such as this one have no scope: they take only a Composer and an
     * Integer changed value, and their methods test changed against the mask 3 instead of 0x11.
     */
    public static Function2 blockDialogTextLambda = s32.b(-201672431, false,
            (Function2) (composer, changed) -> blockDialogText((Composer) composer, (Integer) changed));
    /**
     * Wraps emptyContent, whose body emits nothing, so invoking this lambda yields an empty group
     * in the composition.
     */
    public static Function2 emptyContentLambda = s32.b(-385801804, false,
            (Function2) (composer, changed) -> emptyContent((Composer) composer, (Integer) changed));
    public static Function3 iconButtonLambda = s32.b(-935470984, false,
            (Function3) (scope, composer, changed) -> iconButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * List-item lambdas like this one cast their first argument to LazyItemScope, the scope type
     * taken by the header, hint, empty-state and spacer methods.
     */
    public static Function3 messagesHeaderLambda = s32.b(162213174, false,
            (Function3) (scope, composer, changed) -> messagesHeader((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 inAppHeaderLambda = s32.b(810805944, false,
            (Function3) (scope, composer, changed) -> inAppHeader((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 defaultNotificationHintLambda = s32.b(1459398714, false,
            (Function3) (scope, composer, changed) -> defaultNotificationHint((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 muteHintLambda = s32.b(-363788549, false,
            (Function3) (scope, composer, changed) -> muteHint((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 protectedChatTitleLambda = s32.b(1600892202, false,
            (Function3) (scope, composer, changed) -> protectedChatTitle((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 restrictedChatDescriptionLambda = s32.b(939302729, false,
            (Function3) (scope, composer, changed) -> restrictedChatDescription((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Unlike every other scoped field here, this one casts its scope to ColumnScope.
     * restrictedChatCard hands this field to BoegenKt.renderChatSettings instead of emitting the
     * row itself.
     */
    public static Function3 restrictedChatRowLambda = s32.b(-1410718960, false,
            (Function3) (scope, composer, changed) -> restrictedChatRow((ColumnScope) scope, (Composer) composer, (Integer) changed));
    /**
     * restrictedChatRowLambda is read only when this lambda's body runs, not during static
     * initialization, so the order in which the two fields are declared does not matter for
     * initialization.
     */
    public static Function3 restrictedChatCardLambda = s32.b(277713256, false,
            (Function3) (scope, composer, changed) -> restrictedChatCard((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 restrictedChatNoticeLambda = s32.b(-383876217, false,
            (Function3) (scope, composer, changed) -> restrictedChatNotice((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 starredEmptyStateLambda = s32.b(252449988, false,
            (Function3) (scope, composer, changed) -> starredEmptyState((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    /**
     * removeStarButtonLambda is returned by two getters, getRemoveStarButtonLambda and the static
     * getRemoveStarLabel, so both hand out this same object.
     */
    public static Function3 removeStarButtonLambda = s32.b(510384384, false,
            (Function3) (scope, composer, changed) -> removeStarButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 noLinksTextLambda = s32.b(-795095858, false,
            (Function3) (scope, composer, changed) -> noLinksText((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 noDocumentsTextLambda = s32.b(2051330030, false,
            (Function3) (scope, composer, changed) -> noDocumentsText((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 deleteButtonLambda = s32.b(-1838842927, false,
            (Function3) (scope, composer, changed) -> deleteButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 deleteCancelButtonLambda = s32.b(-340365061, false,
            (Function3) (scope, composer, changed) -> deleteCancelButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 deleteDialogTitleLambda = s32.b(-973980970, false,
            (Function2) (composer, changed) -> deleteDialogTitle((Composer) composer, (Integer) changed));
    public static Function2 deleteDialogTextLambda = s32.b(627185077, false,
            (Function2) (composer, changed) -> deleteDialogText((Composer) composer, (Integer) changed));
    public static Function3 closeButtonLambda = s32.b(-1826613509, false,
            (Function3) (scope, composer, changed) -> closeButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 matchesButtonLambda = s32.b(912297252, false,
            (Function3) (scope, composer, changed) -> matchesButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 createButtonLambda = s32.b(1732471883, false,
            (Function3) (scope, composer, changed) -> createButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 nameLabelLambda = s32.b(682813435, false,
            (Function2) (composer, changed) -> nameLabel((Composer) composer, (Integer) changed));
    public static Function3 saveButtonLambda = s32.b(-2060723037, false,
            (Function3) (scope, composer, changed) -> saveButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 addSelectedButtonLambda = s32.b(-2014844889, false,
            (Function3) (scope, composer, changed) -> addSelectedButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * pickerSpacerLambda, loadMoreSpacerLambda and selectionSpacerLambda wrap methods with
     * identical bodies; they are separate objects with separate keys but produce the same spacer.
     */
    public static Function3 pickerSpacerLambda = s32.b(661001927, false,
            (Function3) (scope, composer, changed) -> pickerSpacer((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 dissolveCancelButtonLambda = s32.b(-66093443, false,
            (Function3) (scope, composer, changed) -> dissolveCancelButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 dissolveGroupTextLambda = s32.b(1207391671, false,
            (Function2) (composer, changed) -> dissolveGroupText((Composer) composer, (Integer) changed));
    public static Function3 removeMemberCancelButtonLambda = s32.b(-199706480, false,
            (Function3) (scope, composer, changed) -> removeMemberCancelButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 removeMemberTextLambda = s32.b(704996502, false,
            (Function2) (composer, changed) -> removeMemberText((Composer) composer, (Integer) changed));
    /**
     * doneButtonLambda and selectionDoneButtonLambda both show "Fertig" with default styling and
     * differ only in key.
     */
    public static Function3 doneButtonLambda = s32.b(-1259152800, false,
            (Function3) (scope, composer, changed) -> doneButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 starredEmptyTextLambda = s32.b(1494793702, false,
            (Function3) (scope, composer, changed) -> starredEmptyText((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 cancelButtonLambda = s32.b(-3961606, false,
            (Function3) (scope, composer, changed) -> cancelButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 searchLabelLambda = s32.b(510369826, false,
            (Function2) (composer, changed) -> searchLabel((Composer) composer, (Integer) changed));
    public static Function3 loadMoreButtonLambda = s32.b(2132588982, false,
            (Function3) (scope, composer, changed) -> loadMoreButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 loadMoreSpacerLambda = s32.b(1086998575, false,
            (Function3) (scope, composer, changed) -> loadMoreSpacer((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 selectionDoneButtonLambda = s32.b(1454115964, false,
            (Function3) (scope, composer, changed) -> selectionDoneButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 selectionSpacerLambda = s32.b(-843788285, false,
            (Function3) (scope, composer, changed) -> selectionSpacer((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 broadcastLabelLambda = s32.b(-294091652, false,
            (Function2) (composer, changed) -> broadcastLabel((Composer) composer, (Integer) changed));
    public static Function3 retryButtonLambda = s32.b(864177118, false,
            (Function3) (scope, composer, changed) -> retryButton((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Shows the caption "Name" with every style argument left at its default; there is no scope
     * parameter because nameLabelLambda is a Function2.
     */
    public static Unit nameLabel(Composer composer, int changed) {
        // Skip when the parameters are unchanged and recomposition may be skipped
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // ComposerKt.m before the content and ComposerKt.l after it are both guarded by
            // ComposerKt.j(), so they run as a pair whenever j() answers the same way both times.
            if (ComposerKt.j()) {
                ComposerKt.m(682813435, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$682813435.<anonymous> (Boegen.kt:470)");
            }
            // Only the text and the composer are real arguments here; the remaining positions
            // carry null, 0L, 0 or false, and the trailing ints 6, 0 and 262142 recur in every
            // other default-styled caption of this class.
            TextKt.h("Name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // Reached when shouldExecute returns false; skipToGroupEnd moves the composer past
            // this group so that its previous output stays in place and nothing is emitted again.
            composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is returned on both branches so that the method fits the return type of
        // the Kotlin Function2 and Function3 interfaces.
        return Unit.INSTANCE;
    }

    /**
     * Emits a single Spacer whose modifier is SizeKt.i applied to Modifier.Companion and
     * h44.j(24.0F); pickerSpacer and loadMoreSpacer have the same body.
     */
    public static Unit selectionSpacer(LazyItemScope scope, Composer composer, int changed) {
        // Scoped lambdas test changed & 0x11, which keeps bits 0 and 4: changed = 16 yields 16 and
        // passes false, while changed = 17 yields 17 and changed = 0 yields 0, both of which pass
        // true. The flags argument is still changed & 1.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-843788285, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-843788285.<anonymous> (Boegen.kt:691)");
            }
            SpacerKt.Spacer(SizeKt.i(Modifier.Companion, h44.j(24.0F)), composer, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a column node by hand around a filled star icon and a hint text. Apart from
     * restrictedChatRow, it is the only method here that opens its own layout node.
     */
    public static Unit starredEmptyState(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(252449988, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$252449988.<anonymous> (Boegen.kt:265)");
            }
            // The column modifier is SizeKt.h over Modifier.Companion, then kx8.q with
            // h44.j(40.0F) in its second float slot; the other float slots stay 0.0F.
            Modifier modifier = kx8.q(SizeKt.h(Modifier.Companion, 0.0F, 1, null), 0.0F, h44.j(40.0F), 0.0F, 0.0F, 13, null);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // Children are placed with Arrangement.getTop() and centered horizontally, the two
            // values handed to columnMeasurePolicy together with the composer.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            // The key hash from hz2.b, the current CompositionLocalMap and the modifier
            // materialized by k03.e are gathered before the node is opened, because each is
            // written into it right after it is created or reused.
            int compositeKeyHash = Long.hashCode(hz2.b(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = k03.e(composer, modifier);
            e03.Companion nodeCompanion = e03.e_2;
            Function0 constructor = nodeCompanion.b();
            // hz2.d() is called only when getApplier() returns null, before any node is started.
            if (composer.getApplier() == null) {
                hz2.d();
            }
            // startReusableNode opens the node that endNode closes further down. The icon and the
            // text must be emitted between these two calls to become children of this column.
            composer.startReusableNode();
            // On the first composition getInserting() is true, and createNode builds the node from
            // the constructor taken from nodeCompanion.b(). On later recompositions useNode takes
            // the existing node instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The writes go through the Composer returned by j5d.b in a fixed sequence: measure
            // policy, local map, key hash, the j5d.d call with nodeCompanion.a(), and finally the
            // materialized modifier. Each value is paired with its own nodeCompanion member.
            Composer nodeComposer = j5d.b(composer);
            j5d.e(nodeComposer, measurePolicy, nodeCompanion.d());
            j5d.e(nodeComposer, localMap, nodeCompanion.f());
            j5d.e(nodeComposer, compositeKeyHash, nodeCompanion.c());
            j5d.d(nodeComposer, nodeCompanion.a());
            j5d.e(nodeComposer, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The star icon is tinted with getTextSecondary(), while the text below uses
            // getText(). Both colors are read from the shared ChatColors.INSTANCE.
            ImageVector icon = StarKt.getStar(Filled.INSTANCE);
            ChatColors colors = ChatColors.INSTANCE;
            IconKt.d(icon, null, null, colors.getTextSecondary(), composer, 48, 4);
            // The wording differs from starredEmptyText's message. This call also passes
            // w5c.h(w5c.b.a()) in its eleventh position, where the other text calls pass null.
            TextKt.h("Noch nichts markiert. Halte eine Nachricht gedr\u00fcckt und w\u00e4hle \u201eMit Stern markieren\u201c.",
                    null, colors.getText(), null, 0L, null, null, null, 0L, null, w5c.h(w5c.b.a()), 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 261114);
            // endNode closes the node opened by startReusableNode. Both calls sit inside the
            // execute branch, so a skipped composition neither opens nor closes a node.
            composer.endNode();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a row node holding a title text, an outlined lock icon and a short status text, using
     * the same node-opening sequence as starredEmptyState.
     */
    public static Unit restrictedChatRow(ColumnScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1410718960, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-1410718960.<anonymous> (Boegen.kt:247)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row modifier comes from kx8.m with h44.j(14.0F). Children are placed from the
            // start and centered vertically through the measure policy from RowKt.b.
            Modifier modifier = kx8.m(modifierCompanion, h44.j(14.0F));
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The same applier check, node creation or reuse, and ordered j5d writes as in
            // starredEmptyState follow, so the children below become children of this row.
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(hz2.b(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = k03.e(composer, modifier);
            e03.Companion nodeCompanion = e03.e_2;
            Function0 constructor = nodeCompanion.b();
            if (composer.getApplier() == null) {
                hz2.d();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = j5d.b(composer);
            j5d.e(nodeComposer, measurePolicy, nodeCompanion.d());
            j5d.e(nodeComposer, localMap, nodeCompanion.f());
            j5d.e(nodeComposer, compositeKeyHash, nodeCompanion.c());
            j5d.d(nodeComposer, nodeCompanion.a());
            j5d.e(nodeComposer, materializedModifier, nodeCompanion.e());
            // Only the title gets a modifier, built by RowScopeWeight.b from RowScopeInstance, the
            // same Modifier.Companion kept in modifierCompanion, and 1.0F; the icon and the second
            // text get none.
            Modifier weightModifier = RowScopeWeight.b(RowScopeInstance.INSTANCE, modifierCompanion, 1.0F, false, 2, null);
            ChatColors colors = ChatColors.INSTANCE;
            // Means "restricted chat", shown in getText() color like the icon and the status text
            // that follow.
            TextKt.h("Eingeschr\u00e4nkter Chat", weightModifier, colors.getText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 6, 0, 262136);
            // The outlined lock icon takes the same getText() color as both texts.
            IconKt.d(LockKt.getLock(Outlined.INSTANCE), null, null, colors.getText(), composer, 48, 4);
            // Since the row uses start arrangement and has no spacer, the leading space in " Immer
            // aktiv" is the only gap between the lock icon and this text.
            TextKt.h(" Immer aktiv", null, colors.getText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262138);
            // Closes the row node; anything emitted after this call would go to the caller's
            // layout instead of into the row.
            composer.endNode();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a long hint about muting this chat, in the secondary text color at 12 sp, with a
     * modifier from kx8.q that carries h44.j(6.0F).
     */
    public static Unit muteHint(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-363788549, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-363788549.<anonymous> (Boegen.kt:236)");
            }
            long color = ChatColors.INSTANCE.getTextSecondary();
            // getSp(12) gives the size as a long, which goes in the fifth TextKt.h position, where
            // the default-styled calls pass 0L.
            long fontSize = TextUnitKt.getSp(12);
            TextKt.h("Gilt nur f\u00fcr diesen Chat und f\u00fcr deinen Zugang, auf allen deinen Ger\u00e4ten. Stummgeschaltet kommt keine Mitteilung; die Nachrichten sind trotzdem da. Anrufe klingeln weiterhin.",
                    kx8.q(Modifier.Companion, 0.0F, h44.j(6.0F), 0.0F, 0.0F, 13, null), color, null, fontSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262120);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Asks whether to delete from this device, with every style argument left at its default.
     */
    public static Unit deleteDialogTitle(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-973980970, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-973980970.<anonymous> (Boegen.kt:378)");
            }
            TextKt.h("Von diesem Ger\u00e4t l\u00f6schen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits only an outlined icon from zu1.a with no text and 0L as its color argument. chatButton
     * emits the same icon and then a "Chat" caption.
     */
    public static Unit iconButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-935470984, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-935470984.<anonymous> (Boegen.kt:183)");
            }
            IconKt.d(zu1.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the shouldExecute check and the ComposerKt guards but emits nothing between them.
     */
    public static Unit emptyContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-385801804, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-385801804.<anonymous> (Boegen.kt:181)");
            }
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption "Anlegen", meaning create, with default styling.
     */
    public static Unit createButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1732471883, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$1732471883.<anonymous> (Boegen.kt:461)");
            }
            TextKt.h("Anlegen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                    0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * One of the five identical "Abbrechen" captions. It stays a separate method because its key
     * and its lambda field are separate.
     */
    public static Unit removeMemberCancelButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-199706480, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-199706480.<anonymous> (Boegen.kt:565)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption meaning "matches", with default styling.
     */
    public static Unit matchesButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(912297252, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$912297252.<anonymous> (Boegen.kt:397)");
            }
            TextKt.h("Stimmt \u00fcberein", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Long description stating that the restricted chat is always active and cannot be switched
     * off. Unlike the plain captions it passes getText() as its color.
     */
    public static Unit restrictedChatDescription(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(939302729, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$939302729.<anonymous> (Boegen.kt:246)");
            }
            TextKt.h("Bei Beispielagentur ist der eingeschr\u00e4nkte Chat immer aktiv und kann nicht ausgeschaltet werden. Manche Funktionen gibt es deshalb bewusst nicht.",
                    null, ChatColors.INSTANCE.getText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                    0, 262138);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog body for blocking: after blocking, the two people can neither write nor call each
     * other, and group messages from that person no longer arrive. Default styling.
     */
    public static Unit blockDialogText(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-201672431, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-201672431.<anonymous> (Boegen.kt:141)");
            }
            TextKt.h("Ihr k\u00f6nnt euch dann weder schreiben noch anrufen. In Gruppen bekommst du keine Nachrichten dieser Person mehr.",
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption "Löschen", meaning delete, with default styling, unlike blockButton and
     * removeStarButton, which use the error color.
     */
    public static Unit deleteButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1838842927, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-1838842927.<anonymous> (Boegen.kt:374)");
            }
            TextKt.h("L\u00f6schen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption meaning "add selected", with default styling.
     */
    public static Unit addSelectedButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2014844889, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-2014844889.<anonymous> (Boegen.kt:536)");
            }
            TextKt.h("Ausgew\u00e4hlte hinzuf\u00fcgen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Blockieren" in the getError() color. removeStarButton is the only other method here
     * that uses that color.
     */
    public static Unit blockButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1989670537, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$1989670537.<anonymous> (Boegen.kt:142)");
            }
            TextKt.h("Blockieren", null, ChatColors.INSTANCE.getError(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262138);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Another of the five "Abbrechen" captions, with its own key.
     */
    public static Unit dissolveCancelButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-66093443, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-66093443.<anonymous> (Boegen.kt:559)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption meaning "load more", with default styling; loadMoreSpacer is a separate lambda that
     * emits the 24.0F spacer.
     */
    public static Unit loadMoreButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(2132588982, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$2132588982.<anonymous> (Boegen.kt:654)");
            }
            TextKt.h("Mehr laden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption meaning "try again", with default styling.
     */
    public static Unit retryButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(864177118, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$864177118.<anonymous> (Boegen.kt:745)");
            }
            TextKt.h("Erneut versuchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * A single sentence in getText() color ending with a colon; no list follows within this
     * method.
     */
    public static Unit restrictedChatNotice(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-383876217, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-383876217.<anonymous> (Boegen.kt:250)");
            }
            TextKt.h("Er kann nicht abgeschaltet werden. F\u00fcr beide gilt deshalb dauerhaft:", null, ChatColors.INSTANCE.getText(), null,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Fertig", the same caption as doneButton, under its own key.
     */
    public static Unit selectionDoneButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1454115964, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$1454115964.<anonymous> (Boegen.kt:681)");
            }
            TextKt.h("Fertig", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                    0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption "Speichern", meaning save, with default styling.
     */
    public static Unit saveButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2060723037, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-2060723037.<anonymous> (Boegen.kt:482)");
            }
            TextKt.h("Speichern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption meaning "remove star", in the getError() color.
     */
    public static Unit removeStarButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(510384384, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$510384384.<anonymous> (Boegen.kt:281)");
            }
            TextKt.h("Stern entfernen", null, ChatColors.INSTANCE.getError(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262138);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog body saying that the files and their messages disappear from the history on this
     * device for good, while nothing changes for the other person.
     */
    public static Unit deleteDialogText(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(627185077, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$627185077.<anonymous> (Boegen.kt:379)");
            }
            TextKt.h("Die Dateien und ihre Nachrichten verschwinden auf diesem Ger\u00e4t dauerhaft aus dem Verlauf. Beim Gegen\u00fcber bleibt alles unver\u00e4ndert.",
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Another of the five "Abbrechen" captions, with its own key.
     */
    public static Unit blockCancelButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1656703989, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-1656703989.<anonymous> (Boegen.kt:143)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Another of the five "Abbrechen" captions, with its own key.
     */
    public static Unit cancelButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-3961606, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-3961606.<anonymous> (Boegen.kt:616)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same structure as noLinksText, a modifier from kx8.m with h44.j(16.0F) and getText() color;
     * only the message about missing documents differs.
     */
    public static Unit noDocumentsText(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(2051330030, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$2051330030.<anonymous> (Boegen.kt:330)");
            }
            long color = ChatColors.INSTANCE.getText();
            TextKt.h("Noch keine Dokumente in diesem Chat.", kx8.m(Modifier.Companion, h44.j(16.0F)), color, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 262136);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the outlined icon from zu1.a and then the caption "Chat" into the caller's RowScope.
     * Because they are emitted in this order, the icon comes first.
     */
    public static Unit chatButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-873068218, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-873068218.<anonymous> (Boegen.kt:78)");
            }
            IconKt.d(zu1.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            TextKt.h("Chat", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Empty-state text for starred messages, phrased differently from starredEmptyState and shown
     * with default styling and no icon.
     */
    public static Unit starredEmptyText(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1494793702, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$1494793702.<anonymous> (Boegen.kt:577)");
            }
            TextKt.h("Noch nichts markiert. Nachricht lange dr\u00fccken und \u201eMit Stern markieren\u201c w\u00e4hlen.",
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same 24.0F spacer as selectionSpacer and loadMoreSpacer.
     */
    public static Unit pickerSpacer(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(661001927, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$661001927.<anonymous> (Boegen.kt:547)");
            }
            SpacerKt.Spacer(SizeKt.i(Modifier.Companion, h44.j(24.0F)), composer, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Confirmation text for removing a member: that person no longer sees the group and gets no
     * new messages.
     */
    public static Unit removeMemberText(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(704996502, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$704996502.<anonymous> (Boegen.kt:563)");
            }
            TextKt.h("Aus der Gruppe entfernen? Diese Person sieht die Gruppe dann nicht mehr und bekommt keine neuen Nachrichten.",
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Title text at 20 sp, semi-bold, in getText() color. The size goes in the fifth TextKt.h
     * position and the FontWeight in the seventh.
     */
    public static Unit protectedChatTitle(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1600892202, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$1600892202.<anonymous> (Boegen.kt:245)");
            }
            long fontSize = TextUnitKt.getSp(20);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            TextKt.h("Dieser Chat ist besonders gesch\u00fctzt", null, ChatColors.INSTANCE.getText(), null, fontSize, null, fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Section header "Nachrichten" in getText() color with a modifier from kx8.q carrying
     * h44.j(8.0F); inAppHeader uses the same styling.
     */
    public static Unit messagesHeader(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(162213174, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$162213174.<anonymous> (Boegen.kt:221)");
            }
            long color = ChatColors.INSTANCE.getText();
            TextKt.h("Nachrichten", kx8.q(Modifier.Companion, 0.0F, h44.j(8.0F), 0.0F, 0.0F, 13, null), color, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 262136);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Section header "In der App", styled exactly like messagesHeader.
     */
    public static Unit inAppHeader(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(810805944, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$810805944.<anonymous> (Boegen.kt:228)");
            }
            long color = ChatColors.INSTANCE.getText();
            TextKt.h("In der App", kx8.q(Modifier.Companion, 0.0F, h44.j(8.0F), 0.0F, 0.0F, 13, null), color, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 262136);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label meaning "message to everyone". As a Function2 it takes no scope.
     */
    public static Unit broadcastLabel(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-294091652, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-294091652.<anonymous> (Boegen.kt:740)");
            }
            TextKt.h("Nachricht an alle", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same structure as noDocumentsText, a modifier from kx8.m with h44.j(16.0F) and getText()
     * color, with a message about missing links.
     */
    public static Unit noLinksText(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-795095858, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-795095858.<anonymous> (Boegen.kt:320)");
            }
            long color = ChatColors.INSTANCE.getText();
            TextKt.h("Noch keine Links in diesem Chat.", kx8.m(Modifier.Companion, h44.j(16.0F)), color, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 262136);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption "Schließen", meaning close, with default styling.
     */
    public static Unit closeButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1826613509, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-1826613509.<anonymous> (Boegen.kt:395)");
            }
            TextKt.h("Schlie\u00dfen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label "Suchen", meaning search. As a Function2 it takes no scope.
     */
    public static Unit searchLabel(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(510369826, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$510369826.<anonymous> (Boegen.kt:636)");
            }
            TextKt.h("Suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                    0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Confirmation text warning that the group disappears for all members together with all
     * messages.
     */
    public static Unit dissolveGroupText(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1207391671, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$1207391671.<anonymous> (Boegen.kt:557)");
            }
            TextKt.h("Gruppe aufl\u00f6sen? Sie verschwindet f\u00fcr alle Mitglieder, samt allen Nachrichten.", null, 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hint about the "Standard" notification setting, with the same secondary color and 12 sp size
     * as muteHint but no modifier.
     */
    public static Unit defaultNotificationHint(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1459398714, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$1459398714.<anonymous> (Boegen.kt:235)");
            }
            TextKt.h("\u201eStandard\u201c folgt der Einstellung im Konto. F\u00fcr den gerade offenen Chat erscheint kein Banner.",
                    null, ChatColors.INSTANCE.getTextSecondary(), null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 24582, 0, 262122);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits nothing directly; it calls BoegenKt.renderChatSettings with restrictedChatRowLambda
     * and 6, so what appears depends on how that call uses the row lambda.
     */
    public static Unit restrictedChatCard(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(277713256, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$277713256.<anonymous> (Boegen.kt:247)");
            }
            BoegenKt.renderChatSettings(restrictedChatRowLambda, composer, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Another of the five "Abbrechen" captions, with its own key.
     */
    public static Unit deleteCancelButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-340365061, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-340365061.<anonymous> (Boegen.kt:381)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same 24.0F spacer as pickerSpacer and selectionSpacer.
     */
    public static Unit loadMoreSpacer(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1086998575, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$1086998575.<anonymous> (Boegen.kt:655)");
            }
            SpacerKt.Spacer(SizeKt.i(Modifier.Companion, h44.j(24.0F)), composer, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Fertig", the same caption as selectionDoneButton.
     */
    public static Unit doneButton(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1259152800, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$BoegenKt.lambda$-1259152800.<anonymous> (Boegen.kt:576)");
            }
            TextKt.h("Fertig", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                    0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getters like this one are called on INSTANCE and return the current value of the static
     * field, the same object on each call as long as the public field is not reassigned.
     */
    public final Function3 getRemoveStarButtonLambda() {
        return removeStarButtonLambda;
    }

    /** removeStarButtonLambda ("Stern entfernen") unter dem Namen, den ContactRowContent liest. */
    public static Function3 getRemoveStarLabel() {
        // Unlike the other getters this one is static, so it needs no INSTANCE, yet it returns the
        // same field as getRemoveStarButtonLambda.
        return removeStarButtonLambda;
    }

    public final Function2 getDeleteDialogTextLambda() {
        return deleteDialogTextLambda;
    }

    /**
     * Returns the pickerSpacer lambda; the selectionSpacer and loadMoreSpacer getters return
     * different objects that produce the same output.
     */
    public final Function3 getPickerSpacerLambda() {
        return pickerSpacerLambda;
    }

    public final Function2 getNameLabelLambda() {
        return nameLabelLambda;
    }

    public final Function2 getRemoveMemberTextLambda() {
        return removeMemberTextLambda;
    }

    public final Function3 getInAppHeaderLambda() {
        return inAppHeaderLambda;
    }

    public final Function3 getRetryButtonLambda() {
        return retryButtonLambda;
    }

    public final Function3 getMatchesButtonLambda() {
        return matchesButtonLambda;
    }

    public final Function3 getRestrictedChatDescriptionLambda() {
        return restrictedChatDescriptionLambda;
    }

    public final Function3 getDoneButtonLambda() {
        return doneButtonLambda;
    }

    public final Function3 getBlockCancelButtonLambda() {
        return blockCancelButtonLambda;
    }

    public final Function3 getCloseButtonLambda() {
        return closeButtonLambda;
    }

    public final Function3 getDeleteButtonLambda() {
        return deleteButtonLambda;
    }

    public final Function3 getRemoveMemberCancelButtonLambda() {
        return removeMemberCancelButtonLambda;
    }

    public final Function3 getAddSelectedButtonLambda() {
        return addSelectedButtonLambda;
    }

    /**
     * Returns a Function2, so the caller invokes it with a Composer and a changed value and no
     * scope.
     */
    public final Function2 getBlockDialogTextLambda() {
        return blockDialogTextLambda;
    }

    public final Function3 getSaveButtonLambda() {
        return saveButtonLambda;
    }

    public final Function2 getBroadcastLabelLambda() {
        return broadcastLabelLambda;
    }

    public final Function3 getDeleteCancelButtonLambda() {
        return deleteCancelButtonLambda;
    }

    public final Function3 getMuteHintLambda() {
        return muteHintLambda;
    }

    public final Function3 getRestrictedChatNoticeLambda() {
        return restrictedChatNoticeLambda;
    }

    /**
     * Returns the lambda whose method emits nothing.
     */
    public final Function2 getEmptyContentLambda() {
        return emptyContentLambda;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function3 getDissolveCancelButtonLambda() {
        return dissolveCancelButtonLambda;
    }

    public final Function3 getNoLinksTextLambda() {
        return noLinksTextLambda;
    }

    public final Function3 getSelectionSpacerLambda() {
        return selectionSpacerLambda;
    }

    /**
     * Returns the icon-plus-caption lambda, while getIconButtonLambda returns the icon-only one.
     */
    public final Function3 getChatButtonLambda() {
        return chatButtonLambda;
    }

    public final Function3 getIconButtonLambda() {
        return iconButtonLambda;
    }

    public final Function2 getDeleteDialogTitleLambda() {
        return deleteDialogTitleLambda;
    }

    public final Function3 getLoadMoreSpacerLambda() {
        return loadMoreSpacerLambda;
    }

    public final Function2 getDissolveGroupTextLambda() {
        return dissolveGroupTextLambda;
    }

    public final Function3 getSelectionDoneButtonLambda() {
        return selectionDoneButtonLambda;
    }

    public final Function3 getDefaultNotificationHintLambda() {
        return defaultNotificationHintLambda;
    }

    public final Function3 getStarredEmptyTextLambda() {
        return starredEmptyTextLambda;
    }

    public final Function3 getProtectedChatTitleLambda() {
        return protectedChatTitleLambda;
    }

    public final Function3 getMessagesHeaderLambda() {
        return messagesHeaderLambda;
    }

    public final Function3 getCreateButtonLambda() {
        return createButtonLambda;
    }

    public final Function3 getBlockButtonLambda() {
        return blockButtonLambda;
    }

    public final Function3 getNoDocumentsTextLambda() {
        return noDocumentsTextLambda;
    }

    public final Function3 getLoadMoreButtonLambda() {
        return loadMoreButtonLambda;
    }

    /**
     * Returns the only scoped lambda here that builds its own column node.
     */
    public final Function3 getStarredEmptyStateLambda() {
        return starredEmptyStateLambda;
    }

    /**
     * Invoking the returned lambda reaches BoegenKt.renderChatSettings through restrictedChatCard,
     * which passes restrictedChatRowLambda along.
     */
    public final Function3 getRestrictedChatCardLambda() {
        return restrictedChatCardLambda;
    }

    /**
     * Returns a Function2, so the caller invokes it with a Composer and a changed value and no
     * scope.
     */
    public final Function2 getSearchLabelLambda() {
        return searchLabelLambda;
    }
}
