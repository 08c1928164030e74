/*
 * Renders the mail outbox and drafts as lazy list items, an offline warning row, and a block of
 * delivery notices that can be dismissed. mailAusgangAbschnitt narrows the view model's entries to
 * one account and one kind. It then emits a header and one MailAusgangZeile row per entry, and
 * each row takes its status text, icon and colour from statusLabel. A tap on a row, or resend in
 * its long-press menu, goes through resendIfNeeded; retry and delete call the outbox directly.
 * Every menu action first closes the menu through the shared expanded state, and each composable
 * registers a lambda that reruns it with the same arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import kotlin.Triple;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import unnamed.ComposerKt;
import unnamed.SizeKt;
import unnamed.TextKt;
public abstract class MailOfflineKt {

   // Empty fallback for the notices when there is no outbox
   public static final MutableStateFlow scope = yob.a(az1.n());

   /**
    * Dismiss handler for the dropdown. It only writes false into the shared expanded state, and
    * the next read through isExpanded then hides the menu.
    */
   public static final Unit closeMenu(MutableState expanded) {
      setExpanded(expanded, false);
      return Unit.INSTANCE;
   }

   /**
    * Builds the menu entries for one outbox row. Resend is offered unless the status is UNSICHER,
    * retry only for FEHLGESCHLAGEN, and delete always. So a failed entry shows all three entries
    * and an uncertain entry shows only delete.
    */
   public static final Unit menuContent(MailboxList.Item eintrag, MailViewModel mailViewModel, MutableState expanded, MailColors colors, ColumnScope menuScope, Composer composer, int changed) {
      // When the composer reports that nothing needs redoing, composer.B skips the whole body and
      // keeps what was emitted before.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(787436643, changed, -1, "com.example.dashboard.mail.MailAusgangZeile.<anonymous>.<anonymous> (MailOffline.kt:106)");
         }

         if (eintrag.getStatus() != MailboxList.Status.UNSICHER) {
            // Each branch opens its own group with a distinct key, and the K call after the
            // if/else closes whichever one was opened. A status change between runs therefore
            // swaps the whole group.
            composer.startReplaceGroup(812371779);
            MailOfflineSingletons singletons = MailOfflineSingletons.INSTANCE;
            Function2 resendText = singletons.getResendText();
            // The click lambda is cached in the composer slot. It is rebuilt only when the view
            // model or entry differs from the last run, or when the slot still holds the empty
            // marker.
            boolean invalid = composer.changedInstance(mailViewModel) | composer.changedInstance(eintrag);
            Object onResend = composer.rememberedValue();
            if (invalid || onResend == Composer.Companion.getEmpty()) {
               onResend = (Function0) () -> menuResend(mailViewModel, eintrag, expanded);
               composer.updateRememberedValue(onResend);
            }

            kf.e(resendText, (Function0) onResend, null, singletons.getResendIcon(), null, false, null, null, null, composer, 3078, 500);
         } else {
            composer.startReplaceGroup(-586155617);
         }

         composer.endReplaceGroup();
         // Retry is the only action limited to failed entries. WARTET and UNSICHER entries get an
         // empty group here.
         if (eintrag.getStatus() == MailboxList.Status.FEHLGESCHLAGEN) {
            composer.startReplaceGroup(812377878);
            MailOfflineSingletons singletons = MailOfflineSingletons.INSTANCE;
            Function2 retryText = singletons.getRetryText();
            boolean invalid = composer.changedInstance(mailViewModel) | composer.changedInstance(eintrag);
            Object onRetry = composer.rememberedValue();
            if (invalid || onRetry == Composer.Companion.getEmpty()) {
               onRetry = (Function0) () -> menuRetry(mailViewModel, eintrag, expanded);
               composer.updateRememberedValue(onRetry);
            }

            kf.e(retryText, (Function0) onRetry, null, singletons.getRetryIcon(), null, false, null, null, null, composer, 3078, 500);
         } else {
            composer.startReplaceGroup(-585948289);
         }

         composer.endReplaceGroup();
         // Label and icon of the delete entry are built as separate composable lambdas that both
         // use colors.getError, so delete is tinted like a failure.
         ComposableLambda deleteLabel = s32.d(-1958383981, true, (Function2) (nested, nestedChanged) -> deleteTextLambda(colors, (Composer) nested, (Integer) nestedChanged), composer, 54);
         boolean invalid = composer.changedInstance(mailViewModel) | composer.changedInstance(eintrag);
         Object onDelete = composer.rememberedValue();
         if (invalid || onDelete == Composer.Companion.getEmpty()) {
            onDelete = (Function0) () -> menuDelete(mailViewModel, eintrag, expanded);
            composer.updateRememberedValue(onDelete);
         }

         kf.e(deleteLabel, (Function0) onDelete, null, s32.d(-621772048, true, (Function2) (nested, nestedChanged) -> deleteIconLambda(colors, (Composer) nested, (Integer) nestedChanged), composer, 54), null, false, null, null, null, composer, 3078, 500);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Closes the menu before resending. If resendIfNeeded declines, closing the menu is the only
    * effect.
    */
   public static final Unit menuResend(MailViewModel mailViewModel, MailboxList.Item eintrag, MutableState expanded) {
      setExpanded(expanded, false);
      resendIfNeeded(mailViewModel, eintrag);
      return Unit.INSTANCE;
   }

   public static final Unit menuRetry(MailViewModel mailViewModel, MailboxList.Item eintrag, MutableState expanded) {
      setExpanded(expanded, false);
      // Without an outbox the retry is dropped silently, but the menu has already been closed.
      MailboxList outbox = mailViewModel.getOutbox();
      if (outbox != null) {
         outbox.retry(eintrag.getId());
      }

      return Unit.INSTANCE;
   }

   /**
    * Draws the word "Löschen" in the error colour, as the label of the delete entry.
    */
   public static final Unit deleteText(MailColors colors, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1958383981, changed, -1, "com.example.dashboard.mail.MailAusgangZeile.<anonymous>.<anonymous>.<anonymous> (MailOffline.kt:108)");
         }

         TextKt.h("Löschen", null, colors.getError(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Same order as retry: close first, then delete by id. With no outbox nothing is removed.
    */
   public static final Unit menuDelete(MailViewModel mailViewModel, MailboxList.Item eintrag, MutableState expanded) {
      setExpanded(expanded, false);
      MailboxList outbox = mailViewModel.getOutbox();
      if (outbox != null) {
         outbox.delete(eintrag.getId());
      }

      return Unit.INSTANCE;
   }

   /**
    * Draws the delete glyph in the same error colour as its label.
    */
   public static final Unit deleteIcon(MailColors colors, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-621772048, changed, -1, "com.example.dashboard.mail.MailAusgangZeile.<anonymous>.<anonymous>.<anonymous> (MailOffline.kt:108)");
         }

         IconKt.d(ru3.a(Outlined.INSTANCE), null, null, colors.getError(), composer, 48, 4);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Shows one warning row: a 16 dp icon tinted getWarning, a 6 dp gap, then the text followed by
    * the formatted time of lastSentAtMillis. Bit 2 of defaults selects m78.a_4 as the modifier and
    * bit 4 selects the built-in text. Calling it with defaults 6 therefore ignores both values
    * that were passed.
    */
   public static final void MailOfflineHinweis(long lastSentAtMillis, Modifier modifier, String text, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Composer restart = composer.startRestartGroup(-1682818287);
      // Unless the caller's flags already describe lastSentAtMillis, restart.i checks it and ORs 4
      // or 2 into dirty. modifier and text follow the same scheme with 32/16 and 256/128.
      if ((changed & 6) == 0) {
         dirty = (restart.changed(lastSentAtMillis) ? 4 : 2) | changed;
      }

      int modifierDefault = defaults & 2;
      Modifier modifierValue;
      if (modifierDefault != 0) {
         dirty |= 0x30;
         modifierValue = modifier;
      } else if ((changed & 0x30) == 0) {
         modifierValue = modifier;
         dirty |= restart.changed(modifier) ? 32 : 16;
      } else {
         modifierValue = modifier;
      }

      int textDefault = defaults & 4;
      String textValue;
      if (textDefault != 0) {
         dirty |= 0x180;
         textValue = text;
      } else if ((changed & 0x180) == 0) {
         textValue = text;
         dirty |= restart.changed(text) ? 256 : 128;
      } else {
         textValue = text;
      }

      // The body runs only when dirty or the composer calls for it; otherwise restart.B reuses the
      // previous output.
      if (restart.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         if (modifierDefault != 0) {
            modifierValue = Modifier.Companion;
         }

         // With the default text the line reads "Offline – zuletzt aktualisiert", then a space,
         // then formatTime(lastSentAtMillis).
         textValue = textDefault != 0 ? "Offline – zuletzt aktualisiert" : textValue;
         if (ComposerKt.j()) {
            ComposerKt.m(-1682818287, dirty, -1, "com.example.dashboard.mail.MailOfflineHinweis (MailOffline.kt:30)");
         }

         MailColors colors = (MailColors) restart.consume(ThemaKt.getLocalColors());
         // The row fills the width and is passed through n5c.a with the string
         // "mailOfflineHinweis".
         Modifier tagged = n5c.a(SizeKt.h(modifierValue, 0.0F, 1, null), "mailOfflineHinweis");
         Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
         MeasurePolicy rowPolicy = u9a.b(Arrangement.INSTANCE.getStart(), vertical, restart, 48);
         int rowHash = Long.hashCode(hz2.b(restart, 0));
         CompositionLocalMap rowLocals = restart.getCurrentCompositionLocalMap();
         Modifier rowModifier = k03.e(restart, tagged);
         ComposeUiNode.Companion node = e03.e_2;
         Function0 rowFactory = node.b();
         // hz2.d runs when restart.u returns null. After that, the node is created with rowFactory
         // when restart.m is true, otherwise reused through J. The updater then writes policy,
         // locals, hash and modifier into it.
         if (restart.getApplier() == null) {
            hz2.d();
         }

         restart.startReusableNode();
         if (restart.getInserting()) {
            restart.createNode(rowFactory);
         } else {
            restart.useNode();
         }

         Composer rowUpdater = j5d.b(restart);
         j5d.e(rowUpdater, rowPolicy, node.d());
         j5d.e(rowUpdater, rowLocals, node.f());
         j5d.e(rowUpdater, rowHash, node.c());
         j5d.d(rowUpdater, node.a());
         j5d.e(rowUpdater, rowModifier, node.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         ImageVector icon = gue.a(Outlined.INSTANCE);
         long tint = colors.getWarning();
         Modifier.Companion companion = Modifier.Companion;
         IconKt.d(icon, null, SizeKt.r(companion, h44.j(16.0F)), tint, restart, 432, 0);
         SpacerKt.Spacer(SizeKt.w(companion, h44.j(6.0F)), restart, 6);
         TextKt.h(textValue + " " + MailFormatter.formatTime$default(MailFormatter.INSTANCE, lastSentAtMillis, null, 2, null), null, colors.getWarning(), null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, gs7.a.e(restart, 6).e(), restart, 1572864, 0, 131002);
         // Closes the row node opened by restart.r. Every r in this file is paired with exactly
         // one S.
         restart.endNode();
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         restart.skipToGroupEnd();
      }

      // When restart.x yields a scope, the registered lambda reruns this function with the values
      // settled above. That includes any defaults chosen for modifier and text.
      ScopeUpdateScope scopeUpdate = restart.endRestartGroup();
      if (scopeUpdate != null) {
         Modifier finalModifier = modifierValue;
         String finalText = textValue;
         scopeUpdate.updateScope((next, nextChanged) -> recomposeHinweis(lastSentAtMillis, finalModifier, finalText, changed, defaults, (Composer) next, (Integer) nextChanged));
      }
   }

   /**
    * Gives the item renderer in mailAusgangAbschnitt a static entry point to the row composable.
    */
   public static final void access$MailAusgangZeile(MailViewModel mailViewModel, MailboxList.Item eintrag, Composer composer, int changed) {
      MailAusgangZeile(mailViewModel, eintrag, composer, changed);
   }

   /**
    * Adds the outbox or drafts section to list for the location zielort. It picks the kind from
    * the location, filters eintraege, then emits either an empty-outbox item or a header plus one
    * keyed item per match.
    */
   public static final void mailAusgangAbschnitt(LazyListScope list, MailViewModel mailViewModel, MailLocation zielort, List eintraege) {
      MailboxList.Kind kind;
      if (zielort.isOutbox()) {
         kind = MailboxList.Kind.SENDEN;
      } else {
         // Any location that is not the outbox and whose folder id is not "entwuerfe" adds nothing
         // at all to the list.
         if (!ed6.c(zielort.getFolder().getId(), "entwuerfe")) {
            return;
         }

         kind = MailboxList.Kind.ENTWURF;
      }

      // Entries keep their input order and are kept only when accountId equals the location's and
      // getKind matches. With kind SENDEN, a draft of the same account is dropped, and so is a
      // SENDEN entry of another account.
      List matching = new ArrayList<>();
      Iterator iterator = eintraege.iterator();

      while (iterator.hasNext()) {
         Object next = iterator.next();
         MailboxList.Item eintrag = (MailboxList.Item) next;
         if (ed6.c(eintrag.getAccountId(), zielort.getAccountId()) && eintrag.getKind() == kind) {
            matching.add(next);
         }
      }

      // An empty outbox still adds getEmptyOutbox as a single item. An empty drafts folder adds
      // nothing, not even a header.
      if (matching.isEmpty()) {
         if (zielort.isOutbox()) {
            LazyListScopeItem.e(list, null, null, MailOfflineSingletons.INSTANCE.getEmptyOutbox(), 3, null);
            return;
         }
      } else {
         MailboxList.Kind headerKind = kind;
         // The header is its own list item, and its title depends only on kind; see
         // abschnittHeader.
         LazyListScopeItem.e(list, null, null, s32.b(-658886797, true, (Function3) (itemScope, itemComposer, itemChanged) -> abschnittHeader(headerKind, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
         // Keys come from itemKey, so an entry with id 42 gets the key "ausgang_42". Two entries
         // with the same id would get equal keys.
         Function1 keyOf = item -> itemKey((MailboxList.Item) item);
         Function1 contentTypeOf = NullContentType.INSTANCE;
         // The key, content-type and item lambdas all capture matching, so one index means the
         // same entry in each. Indexes run from 0 to matching.size() - 1.
         list.items(matching.size(), new Function1() {
            @Override
            public Object invoke(Object index) {
               return keyAt(((Number) index).intValue());
            }

            public final Object keyAt(int index) {
               return keyOf.invoke(matching.get(index));
            }
         }, new Function1() {
            @Override
            public Object invoke(Object index) {
               return contentTypeAt(((Number) index).intValue());
            }

            public final Object contentTypeAt(int index) {
               return contentTypeOf.invoke(matching.get(index));
            }
         }, (Function4) s32.b(802480018, true, new Function4() {
            // Same flag scheme as the top-level composables: itemScope gets 4 or 2 and index gets
            // 32 or 16, unless the incoming flags already set those bits.
            public final void render(LazyItemScope itemScope, int index, Composer composer, int changed) {
               int dirty;
               if ((changed & 6) == 0) {
                  dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
               } else {
                  dirty = changed;
               }

               if ((changed & 0x30) == 0) {
                  dirty |= composer.changed(index) ? 32 : 16;
               }

               if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                  if (ComposerKt.j()) {
                     ComposerKt.m(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                  }

                  // The entry is read by index from the list captured when this section was built.
                  MailboxList.Item eintrag = (MailboxList.Item) matching.get(index);
                  composer.startReplaceGroup(-488027313);
                  // MailViewModel.$stable is passed as the flags instead of this item's dirty
                  // value, so the row checks its own arguments.
                  MailOfflineKt.access$MailAusgangZeile(mailViewModel, eintrag, composer, MailViewModel.$stable);
                  composer.endReplaceGroup();
                  if (ComposerKt.j()) {
                     ComposerKt.l();
                  }

                  return;
               }

               composer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
               // Generic entry point that unboxes the index and flags and delegates to render.
               render((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }));
      }
   }

   /**
    * Maps an entry to a triple of label text, icon and colour, which MailAusgangZeile unpacks with
    * a, b and c. For example, WARTET with kind SENDEN gives "Wird gesendet, sobald Internet da
    * ist" in the warning colour, and FEHLGESCHLAGEN uses the error colour.
    */
   public static final Triple statusLabel(MailboxList.Item eintrag, long warning, long error) {
      MailboxList.Status status = eintrag.getStatus();
      switch (status) {
         case WARTET:
            // Within WARTET only drafts get the upload text; every other kind gets the
            // wait-for-connection text.
            if (eintrag.getKind() == MailboxList.Kind.ENTWURF) {
               return new Triple("Noch nicht hochgeladen", by1.a(Outlined.INSTANCE), jz1.i(warning));
            }

            return new Triple("Wird gesendet, sobald Internet da ist", mha.a(Outlined.INSTANCE), jz1.i(warning));
         case UNSICHER:
            return new Triple("Unklar, ob angekommen – wird geprüft", iw5.a(m06.a), jz1.i(warning));
         case FEHLGESCHLAGEN: {
            // A non-null getError is shown as it is; null falls back to "Fehlgeschlagen".
            String fehler = eintrag.getError();
            return new Triple(fehler == null ? "Fehlgeschlagen" : fehler, pre.a(Outlined.INSTANCE), jz1.i(error));
         }
         default:
            kv6.a();
            return null;
      }
   }

   /**
    * Shared by a row tap and the menu's resend entry. It acts only when the status is not UNSICHER
    * and getActiveSend returns null.
    */
   public static final void resendIfNeeded(MailViewModel mailViewModel, MailboxList.Item eintrag) {
      if (eintrag.getStatus() != MailboxList.Status.UNSICHER && mailViewModel.getActiveSend() == null) {
         MailboxList outbox = mailViewModel.getOutbox();
         // resend runs only after takeOut returns true. With no outbox, or when takeOut returns
         // false, nothing is sent.
         if (outbox != null && outbox.takeOut(eintrag.getId())) {
            mailViewModel.resend(eintrag.getMessage());
         }
      }
   }

   /**
    * Forwarder used as the body of the close-button icon lambda.
    */
   public static Unit closeIconLambda(MailColors colors, Composer composer, int changed) {
      return closeIcon(colors, composer, changed);
   }

   /**
    * Forwarder used as the body of the delete entry's icon lambda.
    */
   public static Unit deleteIconLambda(MailColors colors, Composer composer, int changed) {
      return deleteIcon(colors, composer, changed);
   }

   /**
    * Reruns the row with changed | 1 passed through lz9.a; the forced argument is not read.
    */
   public static Unit recomposeZeile(MailViewModel mailViewModel, MailboxList.Item eintrag, int changed, Composer composer, int forced) {
      MailAusgangZeile(mailViewModel, eintrag, composer, lz9.a(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Reruns the notices block with changed | 1 passed through lz9.a; forced is not read.
    */
   public static Unit recomposeMeldungen(MailViewModel mailViewModel, int changed, Composer composer, int forced) {
      MailAusgangMeldungen(mailViewModel, composer, lz9.a(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Reruns the offline row with the original defaults and changed | 1 passed through lz9.a.
    */
   public static Unit recomposeHinweis(long lastSentAtMillis, Modifier modifier, String text, int changed, int defaults, Composer composer, int forced) {
      MailOfflineHinweis(lastSentAtMillis, modifier, text, composer, lz9.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Draws the section title in getTextSecondary, padded by 16, 10, 16 and 2 dp.
    */
   public static Unit abschnittHeader(MailboxList.Kind kind, LazyItemScope itemScope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-658886797, changed, -1, "com.example.dashboard.mail.mailAusgangAbschnitt.<anonymous> (MailOffline.kt:77)");
         }

         // ENTWURF gets "Noch nicht hochgeladen"; every other kind gets "Wartet auf Versand".
         String titel = kind == MailboxList.Kind.ENTWURF ? "Noch nicht hochgeladen" : "Wartet auf Versand";
         long farbe = ((MailColors) composer.consume(ThemaKt.getLocalColors())).getTextSecondary();
         TextStyle style = gs7.a.e(composer, 6).s();
         TextKt.h(titel, kx8.p(Modifier.Companion, h44.j(16.0F), h44.j(10.0F), h44.j(16.0F), h44.j(2.0F)), farbe, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Forwarder used as the body of the delete entry's label lambda.
    */
   public static Unit deleteTextLambda(MailColors colors, Composer composer, int changed) {
      return deleteText(colors, composer, changed);
   }

   /**
    * Forwarder that lets the stored menu lambda reach menuContent.
    */
   public static Unit menuContentLambda(MailboxList.Item eintrag, MailViewModel mailViewModel, MutableState expanded, MailColors colors, ColumnScope menuScope, Composer composer, int changed) {
      return menuContent(eintrag, mailViewModel, expanded, colors, menuScope, composer, changed);
   }

   /**
    * Prefixes the entry id, e.g. id 7 gives "ausgang_7", so these keys cannot equal a key without
    * that prefix.
    */
   public static Object itemKey(MailboxList.Item eintrag) {
      return "ausgang_" + eintrag.getId();
   }

   /**
    * Registered on the early-return path when there are no notices; it reruns the block exactly
    * like recomposeMeldungen.
    */
   public static Unit recomposeEmptyMeldungen(MailViewModel mailViewModel, int changed, Composer composer, int forced) {
      MailAusgangMeldungen(mailViewModel, composer, lz9.a(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Shows the outbox's delivery notices as one row: a warning icon, then a column with a bold
    * title and one line per notice, then a close button that clears them all.
    */
   public static final void MailAusgangMeldungen(MailViewModel mailViewModel, Composer composer, int changed) {
      int dirty = changed;
      Composer restart = composer.startRestartGroup(1335371751);
      if ((changed & 6) == 0) {
         // Uses U or k to check the view model, depending on bit 8 of the incoming flags, and
         // records 4 or 2.
         dirty = (((changed & 8) == 0 ? restart.changed(mailViewModel) : restart.changedInstance(mailViewModel)) ? 4 : 2) | changed;
      }

      if (restart.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1335371751, dirty, -1, "com.example.dashboard.mail.MailAusgangMeldungen (MailOffline.kt:43)");
         }

         MailColors colors = (MailColors) restart.consume(ThemaKt.getLocalColors());
         MailboxList outbox = mailViewModel.getOutbox();
         StateFlow meldungenFlow;
         // A missing outbox and a null notices flow both fall back to scope.
         if (outbox == null || (meldungenFlow = outbox.getMeldungen()) == null) {
            meldungenFlow = MailOfflineKt.scope;
         }

         // Collects the notices flow into state read through currentMeldungen, so a new list from
         // the outbox reruns this block.
         State meldungen = bib.b(meldungenFlow, null, restart, 0, 1);
         // With no notices nothing is drawn. The rerun lambda is still registered before
         // returning, so later notices can bring the block back.
         if (currentMeldungen(meldungen).isEmpty()) {
            if (ComposerKt.j()) {
               ComposerKt.l();
            }

            ScopeUpdateScope scopeUpdate = restart.endRestartGroup();
            if (scopeUpdate != null) {
               scopeUpdate.updateScope((next, nextChanged) -> recomposeEmptyMeldungen(mailViewModel, changed, (Composer) next, (Integer) nextChanged));
               return;
            }

            return;
         }

         Modifier.Companion companion = Modifier.Companion;
         // Full width, padded 16 by 8 dp, passed through n5c.a with the string
         // "mailAusgangMeldung".
         Modifier tagged = n5c.a(kx8.n(SizeKt.h(companion, 0.0F, 1, null), h44.j(16.0F), h44.j(8.0F)), "mailAusgangMeldung");
         Alignment.Companion alignment = Alignment.Companion;
         Alignment.Vertical top = alignment.getTop();
         Arrangement arrangement = Arrangement.INSTANCE;
         MeasurePolicy rowPolicy = u9a.b(arrangement.getStart(), top, restart, 48);
         int rowHash = Long.hashCode(hz2.b(restart, 0));
         CompositionLocalMap rowLocals = restart.getCurrentCompositionLocalMap();
         Modifier rowModifier = k03.e(restart, tagged);
         ComposeUiNode.Companion node = e03.e_2;
         Function0 rowFactory = node.b();
         if (restart.getApplier() == null) {
            hz2.d();
         }

         restart.startReusableNode();
         if (restart.getInserting()) {
            restart.createNode(rowFactory);
         } else {
            restart.useNode();
         }

         Composer rowUpdater = j5d.b(restart);
         j5d.e(rowUpdater, rowPolicy, node.d());
         j5d.e(rowUpdater, rowLocals, node.f());
         j5d.e(rowUpdater, rowHash, node.c());
         j5d.d(rowUpdater, node.a());
         j5d.e(rowUpdater, rowModifier, node.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         IconKt.d(pre.a(Outlined.INSTANCE), null, null, colors.getWarning(), restart, 48, 4);
         SpacerKt.Spacer(SizeKt.w(companion, h44.j(8.0F)), restart, 6);
         // The weight of 1 gives the text column all the width left by the icon and the close
         // button.
         Modifier weighted = RowScopeWeight.b(rowScope, companion, 1.0F, false, 2, null);
         MeasurePolicy columnPolicy = s02.a(arrangement.getTop(), alignment.getStart(), restart, 0);
         int columnHash = Long.hashCode(hz2.b(restart, 0));
         CompositionLocalMap columnLocals = restart.getCurrentCompositionLocalMap();
         Modifier columnModifier = k03.e(restart, weighted);
         Function0 columnFactory = node.b();
         if (restart.getApplier() == null) {
            hz2.d();
         }

         restart.startReusableNode();
         if (restart.getInserting()) {
            restart.createNode(columnFactory);
         } else {
            restart.useNode();
         }

         Composer columnUpdater = j5d.b(restart);
         j5d.e(columnUpdater, columnPolicy, node.d());
         j5d.e(columnUpdater, columnLocals, node.f());
         j5d.e(columnUpdater, columnHash, node.c());
         j5d.d(columnUpdater, node.a());
         j5d.e(columnUpdater, columnModifier, node.e());
         ColumnScope columnScope = w02.a;
         TextKt.h("E-Mail nicht an alle zugestellt", null, 0L, null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, gs7.a.e(restart, 6).e(), restart, 1572870, 0, 131006);
         restart.startReplaceGroup(1100140501);

         // One text line per notice, in list order, all inside one group opened just before the
         // loop.
         for (String meldung : (List<String>) currentMeldungen(meldungen)) {
            TextKt.h(meldung, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gs7.a.e(restart, 6).e(), restart, 0, 0, 131070);
         }

         restart.endReplaceGroup();
         restart.endNode();
         // The dismiss lambda is rebuilt when dirty records a different view model, or when bit 8
         // is set and k reports a difference.
         int invalid = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !restart.changedInstance(mailViewModel)) ? 0 : 1;
         Object onDismiss = restart.rememberedValue();
         if (invalid != 0 || onDismiss == Composer.Companion.getEmpty()) {
            onDismiss = (Function0) () -> dismissMeldungen(mailViewModel);
            restart.updateRememberedValue(onDismiss);
         }

         // The close button runs onDismiss, which clears the notices through the outbox; its icon
         // comes from closeIcon.
         e06.c((Function0) onDismiss, null, false, null, null, null, s32.d(-2027215579, true, (Function2) (next, nextChanged) -> closeIconLambda(colors, (Composer) next, (Integer) nextChanged), restart, 54), restart, 1572864, 62);
         restart.endNode();
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         restart.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdate = restart.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope((next, nextChanged) -> recomposeMeldungen(mailViewModel, changed, (Composer) next, (Integer) nextChanged));
      }
   }

   /**
    * Reads the current value of the collected state. The cast expects the flow to emit lists.
    */
   public static final List currentMeldungen(State meldungen) {
      return (List) meldungen.getValue();
   }

   /**
    * Clearing goes through the outbox; with no outbox the click has no effect.
    */
   public static final Unit dismissMeldungen(MailViewModel mailViewModel) {
      MailboxList outbox = mailViewModel.getOutbox();
      if (outbox != null) {
         outbox.clearMeldungen();
      }

      return Unit.INSTANCE;
   }

   /**
    * Draws the close glyph in getTextMuted, with the content description "Hinweis schließen".
    */
   public static final Unit closeIcon(MailColors colors, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-2027215579, changed, -1, "com.example.dashboard.mail.MailAusgangMeldungen.<anonymous>.<anonymous> (MailOffline.kt:54)");
         }

         IconKt.d(xf1.a(Outlined.INSTANCE), "Hinweis schließen", null, colors.getTextMuted(), composer, 48, 4);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Renders one outbox entry in a box. A clickable column holds recipient and date, then the
    * subject, the status row and the attachment count, and the action menu sits beside it in the
    * same box. A tap resends through resendIfNeeded and a long press opens the menu.
    */
   public static final void MailAusgangZeile(MailViewModel mailViewModel, MailboxList.Item eintrag, Composer composer, int changed) {
      Composer restart = composer.startRestartGroup(101656601);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (((changed & 8) == 0 ? restart.changed(mailViewModel) : restart.changedInstance(mailViewModel)) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restart.changedInstance(eintrag) ? 32 : 16;
      }

      if (restart.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(101656601, dirty, -1, "com.example.dashboard.mail.MailAusgangZeile (MailOffline.kt:85)");
         }

         MailColors colors = (MailColors) restart.consume(ThemaKt.getLocalColors());
         // expanded is created once with the value false and kept in the composer. The long-press,
         // dismiss and menu handlers all share this same object.
         Object remembered = restart.rememberedValue();
         Composer.Companion empty = Composer.Companion;
         if (remembered == empty.getEmpty()) {
            remembered = bib.k(Boolean.FALSE, null, 2, null);
            restart.updateRememberedValue(remembered);
         }

         MutableState expanded = (MutableState) remembered;
         // Status text, icon and colour come as one triple; the colour is unboxed through w().
         Triple label = statusLabel(eintrag, colors.getWarning(), colors.getError());
         String standText = (String) label.getFirst();
         ImageVector standIcon = (ImageVector) label.getSecond();
         long standColor = ((jz1) label.getThird()).w();
         Modifier.Companion companion = Modifier.Companion;
         Alignment.Companion alignment = Alignment.Companion;
         MeasurePolicy boxPolicy = gw0.h(alignment.getTopStart(), false);
         int boxHash = Long.hashCode(hz2.b(restart, 0));
         CompositionLocalMap boxLocals = restart.getCurrentCompositionLocalMap();
         Modifier boxModifier = k03.e(restart, companion);
         ComposeUiNode.Companion node = e03.e_2;
         Function0 boxFactory = node.b();
         if (restart.getApplier() == null) {
            hz2.d();
         }

         restart.startReusableNode();
         if (restart.getInserting()) {
            restart.createNode(boxFactory);
         } else {
            restart.useNode();
         }

         Composer boxUpdater = j5d.b(restart);
         j5d.e(boxUpdater, boxPolicy, node.d());
         j5d.e(boxUpdater, boxLocals, node.f());
         j5d.e(boxUpdater, boxHash, node.c());
         j5d.d(boxUpdater, node.a());
         j5d.e(boxUpdater, boxModifier, node.e());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         Modifier fullWidth = SizeKt.h(companion, 0.0F, 1, null);
         // Long press opens the action menu
         Object rememberedLongClick = restart.rememberedValue();
         // Built only on the first run, because expanded is the same remembered object on every
         // later run.
         if (rememberedLongClick == empty.getEmpty()) {
            rememberedLongClick = (Function0) () -> openMenu(expanded);
            restart.updateRememberedValue(rememberedLongClick);
         }

         Function0 onLongClick = (Function0) rememberedLongClick;
         // The tap lambda is rebuilt when either the view model or the entry differs, so it never
         // resends through an outdated entry.
         boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restart.changedInstance(mailViewModel)) | restart.changedInstance(eintrag);
         Object rememberedClick = restart.rememberedValue();
         if (invalid || rememberedClick == empty.getEmpty()) {
            rememberedClick = (Function0) () -> rowClick(mailViewModel, eintrag);
            restart.updateRememberedValue(rememberedClick);
         }

         // Both click handlers sit on the full-width column, which is padded 16 by 8 dp and passed
         // through n5c.a with the string "mailAusgangZeile".
         Modifier rowModifier = n5c.a(kx8.n(ow1.u(fullWidth, false, null, null, null, onLongClick, null, false, null, (Function0) rememberedClick, 239, null), h44.j(16.0F), h44.j(8.0F)), "mailAusgangZeile");
         Arrangement arrangement = Arrangement.INSTANCE;
         MeasurePolicy columnPolicy = s02.a(arrangement.getTop(), alignment.getStart(), restart, 0);
         int columnHash = Long.hashCode(hz2.b(restart, 0));
         CompositionLocalMap columnLocals = restart.getCurrentCompositionLocalMap();
         Modifier columnModifier = k03.e(restart, rowModifier);
         Function0 columnFactory = node.b();
         if (restart.getApplier() == null) {
            hz2.d();
         }

         restart.startReusableNode();
         if (restart.getInserting()) {
            restart.createNode(columnFactory);
         } else {
            restart.useNode();
         }

         Composer columnUpdater = j5d.b(restart);
         j5d.e(columnUpdater, columnPolicy, node.d());
         j5d.e(columnUpdater, columnLocals, node.f());
         j5d.e(columnUpdater, columnHash, node.c());
         j5d.d(columnUpdater, node.a());
         j5d.e(columnUpdater, columnModifier, node.e());
         ColumnScope columnScope = w02.a;
         Alignment.Vertical headerVertical = alignment.getCenterVertically();
         MeasurePolicy headerPolicy = u9a.b(arrangement.getStart(), headerVertical, restart, 48);
         int headerHash = Long.hashCode(hz2.b(restart, 0));
         CompositionLocalMap headerLocals = restart.getCurrentCompositionLocalMap();
         Modifier headerModifier = k03.e(restart, companion);
         Function0 headerFactory = node.b();
         if (restart.getApplier() == null) {
            hz2.d();
         }

         restart.startReusableNode();
         if (restart.getInserting()) {
            restart.createNode(headerFactory);
         } else {
            restart.useNode();
         }

         Composer headerUpdater = j5d.b(restart);
         j5d.e(headerUpdater, headerPolicy, node.d());
         j5d.e(headerUpdater, headerLocals, node.f());
         j5d.e(headerUpdater, headerHash, node.c());
         j5d.d(headerUpdater, node.a());
         j5d.e(headerUpdater, headerModifier, node.e());
         RowScopeInstance headerScope = RowScopeInstance.INSTANCE;
         String empfaenger = eintrag.getRecipient();
         Modifier weighted = RowScopeWeight.b(headerScope, companion, 1.0F, false, 2, null);
         FontWeight bold = FontWeight.Companion.getSemiBold();
         int ellipsis = lfc.a.b();
         long textColor = colors.getText();
         // The recipient takes the remaining width in bold on one line, so the date after it keeps
         // its space.
         TextKt.h(empfaenger, weighted, textColor, null, 0L, null, bold, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, restart, 1572864, 24960, 241592);
         String datum = MailFormatter.formatDate(MailFormatter.INSTANCE, eintrag.getCreatedAt(), null, 2, null);
         long secondary = colors.getTextSecondary();
         gs7.Instance theme = gs7.a;
         TextKt.h(datum, null, secondary, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.e(restart, 6).e(), restart, 0, 0, 131066);
         restart.endNode();
         String betreff = eintrag.getSubject();
         // An empty subject shows "Kein Betreff"; any other subject is shown as it is.
         TextKt.h(betreff.length() == 0 ? "Kein Betreff" : betreff, null, colors.getText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, theme.e(restart, 6).c(), restart, 0, 24576, 114682);
         Alignment.Vertical standVertical = alignment.getCenterVertically();
         MeasurePolicy standPolicy = u9a.b(arrangement.getStart(), standVertical, restart, 48);
         int standHash = Long.hashCode(hz2.b(restart, 0));
         CompositionLocalMap standLocals = restart.getCurrentCompositionLocalMap();
         Modifier standModifier = k03.e(restart, companion);
         Function0 standFactory = node.b();
         if (restart.getApplier() == null) {
            hz2.d();
         }

         restart.startReusableNode();
         if (restart.getInserting()) {
            restart.createNode(standFactory);
         } else {
            restart.useNode();
         }

         Composer standUpdater = j5d.b(restart);
         j5d.e(standUpdater, standPolicy, node.d());
         j5d.e(standUpdater, standLocals, node.f());
         j5d.e(standUpdater, standHash, node.c());
         j5d.d(standUpdater, node.a());
         j5d.e(standUpdater, standModifier, node.e());
         // 14 dp status icon and a 4 dp gap, both in the colour from statusLabel.
         IconKt.d(standIcon, null, SizeKt.r(companion, h44.j(14.0F)), standColor, restart, 432, 0);
         SpacerKt.Spacer(SizeKt.w(companion, h44.j(4.0F)), restart, 6);
         TextStyle standStyle = theme.e(restart, 6).u();
         TextKt.h(standText, n5c.a(companion, "mailAusgangStand"), standColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, standStyle, restart, 48, 24576, 114680);
         restart.endNode();
         // Zero attachments add nothing. One shows "1 Anhang" and three show "3 Anhänge".
         if (!eintrag.getAttachments().isEmpty()) {
            restart.startReplaceGroup(168588878);
            TextKt.h(eintrag.getAttachments().size() + " " + (eintrag.getAttachments().size() == 1 ? "Anhang" : "Anhänge"), null, colors.getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.e(restart, 6).w(), restart, 0, 0, 131066);
         } else {
            restart.startReplaceGroup(931427269);
         }

         restart.endReplaceGroup();
         restart.endNode();
         boolean menuExpanded = isExpanded(expanded);
         Object rememberedDismiss = restart.rememberedValue();
         if (rememberedDismiss == empty.getEmpty()) {
            rememberedDismiss = (Function0) () -> closeMenu(expanded);
            restart.updateRememberedValue(rememberedDismiss);
         }

         // The menu is visible while isExpanded is true. Dismissing it, or any of its actions,
         // writes false back through setExpanded.
         ylb.s(menuExpanded, (Function0) rememberedDismiss, null, s32.d(787436643, true, (Function3) (menuScope, menuComposer, menuChanged) -> menuContentLambda(eintrag, mailViewModel, expanded, colors, (ColumnScope) menuScope, (Composer) menuComposer, (Integer) menuChanged), restart, 54), restart, 3120, 4);
         restart.endNode();
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         restart.skipToGroupEnd();
      }

      // Registers a lambda that reruns this row with the same view model and entry.
      ScopeUpdateScope scopeUpdate = restart.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope((next, nextChanged) -> recomposeZeile(mailViewModel, eintrag, changed, (Composer) next, (Integer) nextChanged));
      }
   }

   /**
    * Reads the boolean held by expanded; together with setExpanded it is the only access to the
    * menu state.
    */
   public static final boolean isExpanded(MutableState expanded) {
      return (Boolean) expanded.getValue();
   }

   /**
    * Writes the menu state. Each open and close path in this file goes through here.
    */
   public static final void setExpanded(MutableState expanded, boolean value) {
      expanded.setValue(value);
   }

   /**
    * Long-press handler. It only sets expanded to true.
    */
   public static final Unit openMenu(MutableState expanded) {
      setExpanded(expanded, true);
      return Unit.INSTANCE;
   }

   /**
    * A plain tap uses the same guarded path as the menu's resend, but leaves the menu state alone.
    */
   public static final Unit rowClick(MailViewModel mailViewModel, MailboxList.Item eintrag) {
      resendIfNeeded(mailViewModel, eintrag);
      return Unit.INSTANCE;
   }
}
