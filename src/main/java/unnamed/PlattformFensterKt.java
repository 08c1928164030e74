/*
 * Draws a multi-profile platform window with Jetpack Compose and turns its clicks into calls on
 * the shared ProfileManager.INSTANCE singleton. renderRoot is the entry point. It pushes a boolean
 * from a composition local into ProfileManager, then composes up to three dialogs from
 * ProfileManager state: a host question while a pending load key exists, an account-switch
 * confirmation while pending credentials exist, and the window dialog that reaches renderContent
 * through windowDialogContent and surfaceContent. renderContent stacks a header row, optional
 * profile tabs, a warning, a status line and a box that holds either a clear-session button or the
 * selected profile's WebView. The small Unit-returning methods are the bodies of the remembered
 * click lambdas.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import java.util.Iterator;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.SecureFlagPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.SizeKt;
import unnamed.TextKt;
/**
 * Holds only static composables and click handlers. No state is kept here: what is shown is read
 * from ProfileManager.INSTANCE and ChatViewModel on every composition.
 */
public abstract class PlattformFensterKt {
    /**
     * Builds the window body for whichever profile ProfileManager reports as current. chat is read
     * only for its offline flag. Every branch below is chosen from ProfileManager reads made
     * during this pass.
     */
    public static final void renderContent(ChatViewModel chat, Composer composer, int changed) {
        // The restart group opened here is closed by the single endRestartGroup after the if/else,
        // whichever way the shouldExecute check goes.
        Composer group = composer.startRestartGroup(1512165673);
        int dirty;
        // The two bits under mask 6 carry what the caller already knows about chat. When both are
        // 0, the composer compares chat itself, by instance when bit 8 is set, and records 4 for
        // different or 2 for same. Example: changed = 0 and an unchanged chat give dirty = 2.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? group.changed(chat) : group.changedInstance(chat)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Continuing the example, dirty = 2 makes dirty & 3 equal 2, so the first argument is
        // false and the body may be skipped. A changed chat gives dirty = 4, dirty & 3 = 0, and
        // the body runs. dirty & 1 is the bit that recomposeContent sets.
        if (group.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1512165673, dirty, -1,
                        "com.example.dashboard.plattform.PlattformFensterInhalt (PlattformFenster.kt:669)");
            }
            // Colours are read through a composition local, so a theme change recomposes this body
            // with the new MailColors.
            MailColors colors = (MailColors) group.consume(ThemaKt.getLocalColors());
            ProfileManager profileManager = ProfileManager.INSTANCE;
            // Walks the entries until the ed6.c check between an entry's key and
            // getCurrentProfile() returns true. If the iterator runs out first, including on an
            // empty list, candidate is left null.
            Iterator iterator = profileManager.getEntries().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!ed6.c(((ProfileManager.ProfileEntry) candidate).getKey(), profileManager.getCurrentProfile()));
            ProfileManager.ProfileEntry current = (ProfileManager.ProfileEntry) candidate;
            // Without a matching current profile the first entry is shown
            if (current == null) {
                current = (ProfileManager.ProfileEntry) iz1.h0(profileManager.getEntries());
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rootModifier = n5c.a(wb0.d(SizeKt.f(modifier, 0.0F, 1, null), colors.getBackground(), null, 2, null),
                    "plattformFenster");
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // First of three layout nodes built by hand in this method: the column, the header row
            // inside it, and the box at the bottom of the column. Each one repeats the same
            // policy, locals, key hash and modifier steps.
            MeasurePolicy columnPolicy = s02.a(top, alignment.getStart(), group, 0);
            int columnKeyHash = Long.hashCode(hz2.b(group, 0));
            CompositionLocalMap columnLocals = group.getCurrentCompositionLocalMap();
            Modifier columnModifier = k03.e(group, rootModifier);
            ComposeUiNode.Companion node = e03.e_2;
            Function0 columnFactory = node.b();
            if (group.getApplier() == null) {
                hz2.d();
            }
            // Every startReusableNode here has a matching endNode. The row closes after the retry
            // button, and the box and the column close together at the end, in reverse order of
            // opening.
            group.startReusableNode();
            // On the first composition getInserting() is true, so a new node is made from
            // columnFactory. On later passes useNode takes the node already held by the composer,
            // so the layout keeps its identity.
            if (group.getInserting()) {
                group.createNode(columnFactory);
            } else {
                group.useNode();
            }
            // The updater writes the measure policy, composition locals, key hash and materialised
            // modifier into the node. Each value is paired with a setter taken from node.
            Composer columnUpdater = j5d.b(group);
            j5d.e(columnUpdater, columnPolicy, node.d());
            j5d.e(columnUpdater, columnLocals, node.f());
            j5d.e(columnUpdater, columnKeyHash, node.c());
            j5d.d(columnUpdater, node.a());
            j5d.e(columnUpdater, columnModifier, node.e());
            // columnScope is kept for the weighted box further down, which is built with
            // ColumnScopeWeight.c and 1.0F.
            ColumnScope columnScope = w02.a;
            Modifier rowModifier = kx8.m(wb0.d(SizeKt.h(modifier, 0.0F, 1, null), colors.getHeaderBackground(), null, 2, null),
                    h44.j(4.0F));
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            MeasurePolicy rowPolicy = u9a.b(arrangement.getStart(), centerVertically, group, 48);
            int rowKeyHash = Long.hashCode(hz2.b(group, 0));
            CompositionLocalMap rowLocals = group.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = k03.e(group, rowModifier);
            Function0 rowFactory = node.b();
            if (group.getApplier() == null) {
                hz2.d();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(rowFactory);
            } else {
                group.useNode();
            }
            Composer rowUpdater = j5d.b(group);
            j5d.e(rowUpdater, rowPolicy, node.d());
            j5d.e(rowUpdater, rowLocals, node.f());
            j5d.e(rowUpdater, rowKeyHash, node.c());
            j5d.d(rowUpdater, node.a());
            j5d.e(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // finishAction is remembered with no key, so it is built once and reused. That works
            // because it captures only profileManager, which is always the INSTANCE singleton.
            // getEmpty() is the sentinel for a slot that has not been written yet.
            Object finishAction = group.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (finishAction == composerCompanion.getEmpty()) {
                // Clears loginPending. renderRoot composes the window dialog only while
                // loginPending is true, so this click closes the window that contains this button.
                finishAction = (Function0) () -> onFertigClick(profileManager);
                group.updateRememberedValue(finishAction);
            }
            Function0 finishClick = (Function0) finishAction;
            Modifier finishModifier = n5c.a(modifier, "pzFensterFertig");
            Function3 finishContent = PlattformFensterComposables.INSTANCE.getFertig();
            // current is reassigned above, so it cannot be captured by a Java lambda. selected is
            // the effectively final copy that the retry, tab, status and web view code below all
            // share.
            ProfileManager.ProfileEntry selected = current;
            tz0.i(finishClick, finishModifier, false, null, null, null, null, null, null, finishContent, group,
                    805306422, 508);
            // The header row holds, in order, the finish button, the title and the retry button.
            // Only the title modifier goes through RowScopeWeight.b.
            Modifier titleModifier = kx8.q(RowScopeWeight.b(rowScope, modifier, 1.0F, false, 2, null), h44.j(12.0F), 0.0F, 0.0F, 0.0F,
                    14, null);
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            TextKt.h("Plattformen", titleModifier, colors.getHeaderText(), null, 0L, null, titleWeight, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, null, group, 1572870, 24576, 245688);
            // The retry button is enabled only while online.
            boolean retryEnabled = !chat.isOfflineMode();
            Modifier retryModifier = n5c.a(modifier, "pzErneut");
            // The retry lambda is rebuilt whenever the selected entry instance changes, so a click
            // acts on the profile now on screen, not on one captured in an earlier composition.
            boolean selectedChanged = group.changedInstance(selected);
            Object retryAction = group.rememberedValue();
            if (selectedChanged || retryAction == composerCompanion.getEmpty()) {
                // Passes the entry object itself to startLoading. The tab, remove and
                // clear-session actions pass only getKey().
                retryAction = (Function0) () -> retryLogin(profileManager, selected);
                group.updateRememberedValue(retryAction);
            }
            Function0 retryClick = (Function0) retryAction;
            // The icon slot runs retryIconContent with the colors read at the top of this method.
            // retryEnabled goes in as the third argument.
            e06.c(retryClick, retryModifier, retryEnabled, null, null, null,
                    s32.d(-676724319, true,
                    (Function2) (slotComposer, slotChanged) -> retryIconContent(colors, (Composer) slotComposer,
                            (Integer) slotChanged), group, 54), group, 1572912,
                    56);
            // Closes the header row, so the following children are added to the column again.
            group.endNode();
            // The tabs are left out only when there is at most one entry and multi-profile mode is
            // active. Examples: one entry with the mode active shows no tabs; one entry with the
            // mode inactive shows a tab row; three entries always show it.
            if (profileManager.getEntries().size() <= 1 && profileManager.isMultiProfileActive()) {
                // Each branch of an if opens a replace group with its own key, even an empty one.
                // When the condition flips, the composer then replaces the other branch's slots
                // instead of trying to match them up.
                group.startReplaceGroup(-1783877373);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-1784508750);
                // indexOf yields -1 when selected is not in the list. The result goes through
                // jt9.e together with 0 before it becomes the selected tab index.
                int selectedIndex = jt9.e(profileManager.getEntries().indexOf(selected), 0);
                float edgePadding = h44.j(8.0F);
                // The tab slot captures profileManager and selected, so tabsContent can mark the
                // selected entry by reference.
                ComposableLambda tabs = s32.d(301891604, true,
                        (Function2) (slotComposer, slotChanged) -> tabsContent(profileManager, selected, (Composer) slotComposer,
                                (Integer) slotChanged), group, 54);
                l2c.c(selectedIndex, null, null, 0L, 0L, edgePadding, null, null, 0.0F, tabs, group, 805502976, 478);
                group.endReplaceGroup();
            }
            // The warning row appears only while multi-profile mode is off. It states that only
            // one account can be signed in at a time and that switching also signs out the
            // webmail.
            if (!profileManager.isMultiProfileActive()) {
                group.startReplaceGroup(-1783836825);
                Modifier warningModifier = n5c.a(kx8.n(wb0.d(SizeKt.h(modifier, 0.0F, 1, null), colors.getWarningBackground(),
                        null, 2, null), h44.j(14.0F), h44.j(8.0F)), "pzOhneProfile");
                long warningColor = colors.getWarningText();
                TextStyle warningStyle = gs7.a.e(group, 6).e();
                TextKt.h("Nur ein Konto gleichzeitig: Dieses Ger\u00e4t trennt die Sitzungen nicht. Ein Kontowechsel meldet das bisherige Konto und auch die E-Mail (Webmail) ab.",
                        warningModifier, warningColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, warningStyle, group, 6, 0, 131064);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-1783625405);
                group.endReplaceGroup();
            }
            // Looks up the status text under the selected key. A missing entry yields null and
            // composes nothing; any string is shown as it is, under the tag pzStatus.
            String status = (String) profileManager.getStatusMap().get(selected.getKey());
            if (status == null) {
                group.startReplaceGroup(-1783582409);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-1783582408);
                TextKt.h(status, n5c.a(kx8.n(SizeKt.h(modifier, 0.0F, 1, null), h44.j(14.0F), h44.j(6.0F)), "pzStatus"),
                        colors.getStatusText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        gs7.a.e(group, 6).e(), group, 48, 0, 131064);
                group.endReplaceGroup();
            }
            // The box is the last child of the column and is built with the column scope, like the
            // other nodes in this method.
            Modifier boxModifier = SizeKt.h(ColumnScopeWeight.c(columnScope, modifier, 1.0F, false, 2, null), 0.0F, 1, null);
            MeasurePolicy boxPolicy = gw0.h(alignment.getTopStart(), false);
            int boxKeyHash = Long.hashCode(hz2.b(group, 0));
            CompositionLocalMap boxLocals = group.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = k03.e(group, boxModifier);
            Function0 boxFactory = node.b();
            if (group.getApplier() == null) {
                hz2.d();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(boxFactory);
            } else {
                group.useNode();
            }
            Composer boxUpdater = j5d.b(group);
            j5d.e(boxUpdater, boxPolicy, node.d());
            j5d.e(boxUpdater, boxLocals, node.f());
            j5d.e(boxUpdater, boxKeyHash, node.c());
            j5d.d(boxUpdater, node.a());
            j5d.e(boxUpdater, boxMaterialized, node.e());
            // When the needs-retry entry for the selected key passes the ed6.c check against
            // Boolean.TRUE, the box shows the clear-session button wired to retryProfile.
            // Otherwise the box hosts the profile's WebView.
            if (ed6.c(profileManager.getNeedsRetryMap().get(selected.getKey()), Boolean.TRUE)) {
                group.startReplaceGroup(1726184224);
                // Keyed on the entry instance, so the clear-session click always targets the entry
                // shown now.
                boolean entryChanged = group.changedInstance(selected);
                Object retryProfileAction = group.rememberedValue();
                if (entryChanged || retryProfileAction == composerCompanion.getEmpty()) {
                    retryProfileAction = (Function0) () -> retryProfile(profileManager, selected);
                    group.updateRememberedValue(retryProfileAction);
                }
                ClearSessionKt.clearSessionButton((Function0) retryProfileAction, null, group, 0, 2);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(1935704093);
                // The web view is rebuilt whenever the profile or the retry count changes
                group.startMovableGroup(1726186925, group.joinKey(selected.getKey(), profileManager.getRetryCount()));
                Modifier webModifier = SizeKt.f(modifier, 0.0F, 1, null);
                boolean entryChanged = group.changedInstance(selected);
                Object factory = group.rememberedValue();
                // The factory is remembered per entry instance. A new factory only matters for a
                // new group, because an existing view is not created again.
                if (entryChanged || factory == composerCompanion.getEmpty()) {
                    factory = (Function1) context -> createWebView(profileManager, selected, (Context) context);
                    group.updateRememberedValue(factory);
                }
                Function1 webFactory = (Function1) factory;
                // The release lambda captures nothing, so one remembered instance serves every
                // profile and retry group.
                Object release = group.rememberedValue();
                if (release == composerCompanion.getEmpty()) {
                    release = (Function1) view -> detachWebView((WebView) view);
                    group.updateRememberedValue(release);
                }
                dj.b(webFactory, webModifier, null, (Function1) release, null, group, 3120, 20);
                group.endMovableGroup();
                group.endReplaceGroup();
            }
            // The first endNode closes the box and the second closes the root column. Swapping
            // them or dropping one would leave the node tree unbalanced.
            group.endNode();
            group.endNode();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // On a skip, the nodes and slots from the last run stay as they are, and none of the
            // ProfileManager reads above are made.
            group.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the lambda registered on it lets the runtime run
        // renderContent again on its own, with the same chat and the original changed value.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((slotComposer, slotChanged) -> recomposeContent(chat, changed, (Composer) slotComposer,
                    (Integer) slotChanged));
        }
    }

    /**
     * Same effect as onWindowDialogDismiss: it only clears the loginPending flag.
     */
    public static final Unit onFertigClick(ProfileManager profileManager) {
        profileManager.setLoginPending(false);
        return Unit.INSTANCE;
    }

    /**
     * Starts loading for the entry passed in. The retry button remembers this lambda for one
     * selected entry instance at a time.
     */
    public static final Unit retryLogin(ProfileManager profileManager, ProfileManager.ProfileEntry entry) {
        profileManager.startLoading(entry);
        return Unit.INSTANCE;
    }

    /**
     * Draws the retry button's icon, tinted with colors.getIconTint(), with a German content
     * description. Like the other slot lambdas, it runs its body only when shouldExecute allows it
     * and otherwise skips to its group end.
     */
    public static final Unit retryIconContent(MailColors colors, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-676724319, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterInhalt.<anonymous>.<anonymous>.<anonymous> (PlattformFenster.kt:678)");
            }
            IconKt.d(d1a.a(Outlined.INSTANCE), "Erneut automatisch anmelden", null, colors.getIconTint(), composer, 48, 4);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits one tab per entry, in list order, inside the tab row that renderContent opens.
     */
    public static final Unit tabsContent(ProfileManager profileManager, ProfileManager.ProfileEntry selected,
            Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(301891604, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterInhalt.<anonymous>.<anonymous> (PlattformFenster.kt:683)");
            }
            for (ProfileManager.ProfileEntry entry : (Iterable<ProfileManager.ProfileEntry>) profileManager.getEntries()) {
                // The selected tab is found by reference equality, so only the exact object held
                // as selected is highlighted; an equal but different instance would not be.
                boolean isSelected = entry == selected;
                // Remembered slots follow loop position. changedInstance(entry) rebuilds the
                // select lambda when a different entry lands at this position, for example after a
                // removal shifts the list.
                boolean entryChanged = composer.changedInstance(entry);
                Object selectAction = composer.rememberedValue();
                if (entryChanged || selectAction == Composer.Companion.getEmpty()) {
                    selectAction = (Function0) () -> selectProfile(profileManager, entry);
                    composer.updateRememberedValue(selectAction);
                }
                e2c.f(isSelected, (Function0) selectAction, n5c.a(Modifier.Companion, "pzReiter"), false,
                        s32.d(-472616400, true,
                        (Function2) (slotComposer, slotChanged) -> tabContent(entry, profileManager, (Composer) slotComposer,
                                (Integer) slotChanged), composer, 54), null,
                        0L, 0L, null, composer, 24960, 488);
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
     * Stores the entry's key as the current profile. On the next pass the lookup in renderContent
     * finds this entry, which moves the tab highlight and yields a new movable-group key for the
     * web view.
     */
    public static final Unit selectProfile(ProfileManager profileManager, ProfileManager.ProfileEntry entry) {
        profileManager.setCurrentProfile(entry.getKey());
        return Unit.INSTANCE;
    }

    /**
     * Lays out one tab label: a row with the entry's user name followed by a close button wired to
     * removeProfile. It repeats the node-building steps used in renderContent.
     */
    public static final Unit tabContent(ProfileManager.ProfileEntry entry, ProfileManager profileManager, Composer composer,
            int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-472616400, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterInhalt.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlattformFenster.kt:685)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy rowPolicy = u9a.b(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(hz2.b(composer, 0));
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = k03.e(composer, modifier);
            ComposeUiNode.Companion node = e03.e_2;
            Function0 factory = node.b();
            if (composer.getApplier() == null) {
                hz2.d();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = j5d.b(composer);
            j5d.e(updater, rowPolicy, node.d());
            j5d.e(updater, locals, node.f());
            j5d.e(updater, keyHash, node.c());
            j5d.d(updater, node.a());
            j5d.e(updater, rowModifier, node.e());
            TextKt.h(entry.getUserName(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, composer, 0, 24576, 245758);
            // Keyed on the entry instance, like the select lambda, so a reused tab position
            // removes the entry it currently shows.
            boolean entryChanged = composer.changedInstance(entry);
            Object removeAction = composer.rememberedValue();
            if (entryChanged || removeAction == Composer.Companion.getEmpty()) {
                removeAction = (Function0) () -> removeProfile(profileManager, entry);
                composer.updateRememberedValue(removeAction);
            }
            e06.c((Function0) removeAction, null, false, null, null, null,
                    PlattformFensterComposables.INSTANCE.getReiterSchliessen(), composer, 1572864, 62);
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
     * Removes by key. If the removed entry was current, the lookup in renderContent falls back as
     * described there on the next pass.
     */
    public static final Unit removeProfile(ProfileManager profileManager, ProfileManager.ProfileEntry entry) {
        profileManager.removeProfile(entry.getKey());
        return Unit.INSTANCE;
    }

    /**
     * Retries by key. The button that calls this is shown only while the needs-retry entry for
     * that key holds Boolean.TRUE.
     */
    public static final Unit retryProfile(ProfileManager profileManager, ProfileManager.ProfileEntry entry) {
        profileManager.retryProfile(entry.getKey());
        return Unit.INSTANCE;
    }

    /**
     * Delegates to the profile manager, so which WebView a profile receives is decided there, not
     * in the composition.
     */
    public static final WebView createWebView(ProfileManager profileManager, ProfileManager.ProfileEntry entry,
            Context context) {
        return profileManager.getOrCreateWebView(context, entry);
    }

    // Detaches the reused web view from its old parent before it is shown again
    public static final Unit detachWebView(WebView view) {
        // A null parent fails the instanceof test as well, so an unattached view is left
        // untouched.
        ViewParent parent = view.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(view);
        }
        return Unit.INSTANCE;
    }

    /**
     * Root composable. It uses the same changed and dirty bit scheme as renderContent, but here
     * dirty starts as changed and is widened only when the mask-6 bits are 0.
     */
    public static final void renderRoot(ChatViewModel chat, Composer composer, int changed) {
        int dirty = changed;
        Composer group = composer.startRestartGroup(1749596258);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? group.changed(chat) : group.changedInstance(chat)) ? 4 : 2) | changed;
        }
        if (group.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1749596258, dirty, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel (PlattformFenster.kt:627)");
            }
            // Reads a boolean from SperrsichereFensterKt.getFallbackLocal(). The Boolean is
            // unboxed here, so a null value would throw at this point.
            boolean multiProfile = (Boolean) group.consume(SperrsichereFensterKt.getFallbackLocal());
            // The sync lambda is rebuilt whenever the boolean changes, so the one handed to kc4.i
            // always carries the latest value.
            boolean multiProfileChanged = group.changed(multiProfile);
            Object syncAction = group.rememberedValue();
            if (multiProfileChanged || syncAction == Composer.Companion.getEmpty()) {
                syncAction = (Function0) () -> updateMultiProfileActive(multiProfile);
                group.updateRememberedValue(syncAction);
            }
            kc4.i((Function0) syncAction, group, 0);
            ProfileManager profileManager = ProfileManager.INSTANCE;
            // The host question dialog depends only on this key being non-null. The key supplies
            // the profile name for the title and the origin for the body text.
            ProfileManager.LoadKey pendingLoadKey = profileManager.getPendingLoadKey();
            if (pendingLoadKey == null) {
                group.startReplaceGroup(-1500633768);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-1500633767);
                // SecureFlagPolicy.SecureOn sets the secure window flag for this dialog, which
                // keeps its content out of screenshots and non-secure displays.
                cx3 properties = new cx3(false, false, SecureFlagPolicy.SecureOn, false, false, null, 0, null, 251, null);
                Modifier dialogModifier = n5c.a(Modifier.Companion, "pzHostFrage");
                Object dismissAction = group.rememberedValue();
                // Closing the dialog from outside and pressing the decline button both end in
                // setLoaderPaused(false).
                if (dismissAction == Composer.Companion.getEmpty()) {
                    dismissAction = (Function0) () -> dismissHostQuestion(profileManager);
                    group.updateRememberedValue(dismissAction);
                }
                // Arguments in order: the dismiss action, the confirm slot, the tagged modifier,
                // the dismiss slot, null, the title slot, the text slot and the properties.
                SperrsichereFensterKt.renderAlertDialog((Function0) dismissAction,
                        s32.d(-1563825888, true,
                        (Function2) (slotComposer, slotChanged) -> hostConfirmButton(profileManager, (Composer) slotComposer,
                                (Integer) slotChanged), group, 54), dialogModifier,
                        s32.d(-1091486242, true,
                        (Function2) (slotComposer, slotChanged) -> hostDismissButton(profileManager, (Composer) slotComposer,
                                (Integer) slotChanged), group, 54), null,
                        s32.d(-619146596, true,
                        (Function2) (slotComposer, slotChanged) -> hostQuestionTitle(pendingLoadKey, (Composer) slotComposer,
                                (Integer) slotChanged), group, 54),
                        s32.d(-382976773, true,
                        (Function2) (slotComposer, slotChanged) -> hostQuestionText(pendingLoadKey, (Composer) slotComposer,
                                (Integer) slotChanged), group, 54), properties, group,
                        14355894, 16);
                group.endReplaceGroup();
            }
            // The switch dialog depends only on getPendingCredentials() being non-null. The same
            // check also keeps the window dialog further down closed.
            if (profileManager.getPendingCredentials() == null) {
                group.startReplaceGroup(-1499912119);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-1499912118);
                // The Context is read here, in the composition, because the confirm click runs
                // outside it and needs one for retryPendingLogin.
                Context context = (Context) group.consume(oc.c());
                Object cancelAction = group.rememberedValue();
                // Cancel and the dismiss button both call resetLoginState, so closing the dialog
                // either way leads to the same state.
                if (cancelAction == Composer.Companion.getEmpty()) {
                    cancelAction = (Function0) () -> cancelSwitch(profileManager);
                    group.updateRememberedValue(cancelAction);
                }
                Function0 cancelClick = (Function0) cancelAction;
                ComposableLambda confirmButton = s32.d(-869311956, true,
                        (Function2) (slotComposer, slotChanged) -> switchConfirmButton(context, profileManager,
                                (Composer) slotComposer, (Integer) slotChanged), group, 54);
                ComposableLambda dismissButton = s32.d(729837102, true,
                        (Function2) (slotComposer, slotChanged) -> switchDismissButton(profileManager, (Composer) slotComposer,
                                (Integer) slotChanged), group, 54);
                PlattformFensterComposables singletons = PlattformFensterComposables.INSTANCE;
                SperrsichereFensterKt.renderAlertDialog(cancelClick, confirmButton, null, dismissButton, null,
                        singletons.getAndereKonto(), singletons.getGeraetWarnung(), null, group, 1772598, 148);
                group.endReplaceGroup();
            }
            // All three conditions must hold. Example: loginPending true, two entries and no
            // pending credentials show the window. Once credentials become pending, the window
            // closes and the switch dialog is shown in its place. An empty profile list never
            // opens the window.
            if (profileManager.isLoginPending() && !profileManager.getEntries().isEmpty()
                    && profileManager.getPendingCredentials() == null) {
                group.startReplaceGroup(-1499317259);
                Object closeAction = group.rememberedValue();
                if (closeAction == Composer.Companion.getEmpty()) {
                    closeAction = (Function0) () -> onWindowDialogDismiss(profileManager);
                    group.updateRememberedValue(closeAction);
                }
                Function0 closeClick = (Function0) closeAction;
                SecureFlagPolicy secureOn = SecureFlagPolicy.SecureOn;
                // This dialog also uses SecureOn, and its body is windowDialogContent with the
                // same chat.
                SperrsichereFensterKt.renderDialog(closeClick,
                        new cx3(false, false, secureOn, false, false, null, 0, null, 243, null),
                        s32.d(-103653228, true,
                        (Function2) (slotComposer, slotChanged) -> windowDialogContent(chat, (Composer) slotComposer,
                                (Integer) slotChanged), group, 54),
                        group, 390, 0);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-1498999168);
                group.endReplaceGroup();
            }
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((slotComposer, slotChanged) -> recomposeRoot(chat, changed, (Composer) slotComposer,
                    (Integer) slotChanged));
        }
    }

    /**
     * Stores the boolean read from the composition local. renderContent then reads it through
     * isMultiProfileActive() to decide on tabs and the warning.
     */
    public static final Unit updateMultiProfileActive(boolean active) {
        ProfileManager.INSTANCE.setMultiProfileActive(active);
        return Unit.INSTANCE;
    }

    /**
     * Dismissing the host question from outside leaves the loader unpaused, the same as declining.
     */
    public static final Unit dismissHostQuestion(ProfileManager profileManager) {
        profileManager.setLoaderPaused(false);
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the host question, tagged pzHostJa. Its click lambda is remembered with no
     * key, because it captures only the singleton.
     */
    public static final Unit hostConfirmButton(ProfileManager profileManager, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1563825888, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:637)");
            }
            Object acceptAction = composer.rememberedValue();
            if (acceptAction == Composer.Companion.getEmpty()) {
                acceptAction = (Function0) () -> acceptHost(profileManager);
                composer.updateRememberedValue(acceptAction);
            }
            tz0.i((Function0) acceptAction, n5c.a(Modifier.Companion, "pzHostJa"), false, null, null, null, null, null, null,
                    PlattformFensterComposables.INSTANCE.getEintragen(), composer, 805306422, 508);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The only handler in this file that sets loaderPaused to true.
     */
    public static final Unit acceptHost(ProfileManager profileManager) {
        profileManager.setLoaderPaused(true);
        return Unit.INSTANCE;
    }

    /**
     * Decline button of the host question, tagged pzHostNein, with a lambda that is remembered
     * once.
     */
    public static final Unit hostDismissButton(ProfileManager profileManager, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1091486242, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:638)");
            }
            Object declineAction = composer.rememberedValue();
            if (declineAction == Composer.Companion.getEmpty()) {
                declineAction = (Function0) () -> declineHost(profileManager);
                composer.updateRememberedValue(declineAction);
            }
            tz0.i((Function0) declineAction, n5c.a(Modifier.Companion, "pzHostNein"), false, null, null, null, null, null, null,
                    PlattformFensterComposables.INSTANCE.getAbbrechenForm(), composer, 805306422, 508);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit declineHost(ProfileManager profileManager) {
        profileManager.setLoaderPaused(false);
        return Unit.INSTANCE;
    }

    /**
     * The title text comes from PromptBuilder.buildSavePrompt with the pending key's profile name.
     * It is rebuilt on each run of this slot.
     */
    public static final Unit hostQuestionTitle(ProfileManager.LoadKey loadKey, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-619146596, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:635)");
            }
            TextKt.h(PromptBuilder.INSTANCE.buildSavePrompt(loadKey.getProfileName()), null, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The body text comes from PromptBuilder.buildTrustPrompt with the pending key's origin.
     */
    public static final Unit hostQuestionText(ProfileManager.LoadKey loadKey, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-382976773, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:636)");
            }
            TextKt.h(PromptBuilder.INSTANCE.buildTrustPrompt(loadKey.getOrigin()), null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel of the switch dialog. It has the same effect as onSwitchDismissClick.
     */
    public static final Unit cancelSwitch(ProfileManager profileManager) {
        profileManager.resetLoginState();
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the switch dialog. The lambda is keyed on the Context instance, so a new
     * Context yields a lambda that passes the new one.
     */
    public static final Unit switchConfirmButton(Context context, ProfileManager profileManager, Composer composer,
            int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-869311956, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:649)");
            }
            // Without this key, the remembered lambda would keep calling retryPendingLogin with
            // the first Context it captured.
            boolean contextChanged = composer.changedInstance(context);
            Object confirmAction = composer.rememberedValue();
            if (contextChanged || confirmAction == Composer.Companion.getEmpty()) {
                confirmAction = (Function0) () -> confirmSwitch(profileManager, context);
                composer.updateRememberedValue(confirmAction);
            }
            tz0.i((Function0) confirmAction, n5c.a(Modifier.Companion, "pzWechselJa"), false, null, null, null, null, null, null,
                    PlattformFensterComposables.INSTANCE.getWechselnUndAbmelden(), composer, 805306416, 508);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the pending login to ProfileManager together with the captured Context.
     */
    public static final Unit confirmSwitch(ProfileManager profileManager, Context context) {
        profileManager.retryPendingLogin(context);
        return Unit.INSTANCE;
    }

    /**
     * Dismiss button of the switch dialog. It has no tag, and its lambda is remembered once.
     */
    public static final Unit switchDismissButton(ProfileManager profileManager, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(729837102, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:650)");
            }
            Object dismissAction = composer.rememberedValue();
            if (dismissAction == Composer.Companion.getEmpty()) {
                dismissAction = (Function0) () -> onSwitchDismissClick(profileManager);
                composer.updateRememberedValue(dismissAction);
            }
            tz0.i((Function0) dismissAction, null, false, null, null, null, null, null, null,
                    PlattformFensterComposables.INSTANCE.getAbbrechenDialog(), composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit onSwitchDismissClick(ProfileManager profileManager) {
        profileManager.resetLoginState();
        return Unit.INSTANCE;
    }

    /**
     * Closing the window dialog from outside clears loginPending, exactly as the finish button in
     * the header does.
     */
    public static final Unit onWindowDialogDismiss(ProfileManager profileManager) {
        profileManager.setLoginPending(false);
        return Unit.INSTANCE;
    }

    /**
     * Passes 0 as changed, so renderContent itself compares chat to decide whether to skip.
     */
    public static final Unit surfaceContent(ChatViewModel chat, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(716961519, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:658)");
            }
            renderContent(chat, composer, 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps renderContent in a full-size container painted with the theme background, then calls
     * it through surfaceContent.
     */
    public static Unit windowDialogContent(ChatViewModel chat, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-103653228, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous> (PlattformFenster.kt:658)");
            }
            mxb.b(SizeKt.f(Modifier.Companion, 0.0F, 1, null), null,
                    ((MailColors) composer.consume(ThemaKt.getLocalColors())).getBackground(), 0L, 0.0F, 0.0F, null,
                    s32.d(716961519, true,
                    (Function2) (slotComposer, slotChanged) -> surfaceContent(chat, (Composer) slotComposer,
                            (Integer) slotChanged),
                    composer, 54), composer, 12582918, 122);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters renderContent with the changed value captured on the first call, ORed with 1. That
     * bit reaches shouldExecute as dirty & 1 after passing through lz9.a.
     */
    public static Unit recomposeContent(ChatViewModel chat, int changed, Composer composer, int forcedChanged) {
        renderContent(chat, composer, lz9.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same restart path for renderRoot: the captured changed value, ORed with 1, passed through
     * lz9.a.
     */
    public static Unit recomposeRoot(ChatViewModel chat, int changed, Composer composer, int forcedChanged) {
        renderRoot(chat, composer, lz9.a(changed | 1));
        return Unit.INSTANCE;
    }
}
