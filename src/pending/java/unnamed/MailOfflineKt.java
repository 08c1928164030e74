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

public abstract class MailOfflineKt {

   // Empty fallback for the notices when there is no outbox
   public static final qd8 scope = yob.a(az1.n());

   /**
    * Dismiss handler for the dropdown. It only writes false into the shared expanded state, and
    * the next read through isExpanded then hides the menu.
    */
   public static final hzc closeMenu(pd8 expanded) {
      setExpanded(expanded, false);
      return hzc.a;
   }

   /**
    * Builds the menu entries for one outbox row. Resend is offered unless the status is UNSICHER,
    * retry only for FEHLGESCHLAGEN, and delete always. So a failed entry shows all three entries
    * and an uncertain entry shows only delete.
    */
   public static final hzc menuContent(MailboxList.Item eintrag, MailViewModel mailViewModel, pd8 expanded, MailColors colors, v02 menuScope, l03 composer, int changed) {
      // When the composer reports that nothing needs redoing, composer.B skips the whole body and
      // keeps what was emitted before.
      if (composer.D((changed & 0x11) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(787436643, changed, -1, "com.example.dashboard.mail.MailAusgangZeile.<anonymous>.<anonymous> (MailOffline.kt:106)");
         }

         if (eintrag.getStatus() != MailboxList.Status.UNSICHER) {
            // Each branch opens its own group with a distinct key, and the K call after the
            // if/else closes whichever one was opened. A status change between runs therefore
            // swaps the whole group.
            composer.V(812371779);
            MailOfflineSingletons singletons = MailOfflineSingletons.INSTANCE;
            y75 resendText = singletons.getResendText();
            // The click lambda is cached in the composer slot. It is rebuilt only when the view
            // model or entry differs from the last run, or when the slot still holds the empty
            // marker.
            boolean invalid = composer.k(mailViewModel) | composer.k(eintrag);
            Object onResend = composer.f();
            if (invalid || onResend == l03.a_4.a()) {
               onResend = (i75) () -> menuResend(mailViewModel, eintrag, expanded);
               composer.L(onResend);
            }

            kf.e(resendText, (i75) onResend, null, singletons.getResendIcon(), null, false, null, null, null, composer, 3078, 500);
         } else {
            composer.V(-586155617);
         }

         composer.K();
         // Retry is the only action limited to failed entries. WARTET and UNSICHER entries get an
         // empty group here.
         if (eintrag.getStatus() == MailboxList.Status.FEHLGESCHLAGEN) {
            composer.V(812377878);
            MailOfflineSingletons singletons = MailOfflineSingletons.INSTANCE;
            y75 retryText = singletons.getRetryText();
            boolean invalid = composer.k(mailViewModel) | composer.k(eintrag);
            Object onRetry = composer.f();
            if (invalid || onRetry == l03.a_4.a()) {
               onRetry = (i75) () -> menuRetry(mailViewModel, eintrag, expanded);
               composer.L(onRetry);
            }

            kf.e(retryText, (i75) onRetry, null, singletons.getRetryIcon(), null, false, null, null, null, composer, 3078, 500);
         } else {
            composer.V(-585948289);
         }

         composer.K();
         // Label and icon of the delete entry are built as separate composable lambdas that both
         // use colors.getError, so delete is tinted like a failure.
         l32 deleteLabel = s32.d(-1958383981, true, (y75) (nested, nestedChanged) -> deleteTextLambda(colors, (l03) nested, (Integer) nestedChanged), composer, 54);
         boolean invalid = composer.k(mailViewModel) | composer.k(eintrag);
         Object onDelete = composer.f();
         if (invalid || onDelete == l03.a_4.a()) {
            onDelete = (i75) () -> menuDelete(mailViewModel, eintrag, expanded);
            composer.L(onDelete);
         }

         kf.e(deleteLabel, (i75) onDelete, null, s32.d(-621772048, true, (y75) (nested, nestedChanged) -> deleteIconLambda(colors, (l03) nested, (Integer) nestedChanged), composer, 54), null, false, null, null, null, composer, 3078, 500);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   /**
    * Closes the menu before resending. If resendIfNeeded declines, closing the menu is the only
    * effect.
    */
   public static final hzc menuResend(MailViewModel mailViewModel, MailboxList.Item eintrag, pd8 expanded) {
      setExpanded(expanded, false);
      resendIfNeeded(mailViewModel, eintrag);
      return hzc.a;
   }

   public static final hzc menuRetry(MailViewModel mailViewModel, MailboxList.Item eintrag, pd8 expanded) {
      setExpanded(expanded, false);
      // Without an outbox the retry is dropped silently, but the menu has already been closed.
      MailboxList outbox = mailViewModel.getOutbox();
      if (outbox != null) {
         outbox.retry(eintrag.getId());
      }

      return hzc.a;
   }

   /**
    * Draws the word "Löschen" in the error colour, as the label of the delete entry.
    */
   public static final hzc deleteText(MailColors colors, l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-1958383981, changed, -1, "com.example.dashboard.mail.MailAusgangZeile.<anonymous>.<anonymous>.<anonymous> (MailOffline.kt:108)");
         }

         hec.h("Löschen", null, colors.getError(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   /**
    * Same order as retry: close first, then delete by id. With no outbox nothing is removed.
    */
   public static final hzc menuDelete(MailViewModel mailViewModel, MailboxList.Item eintrag, pd8 expanded) {
      setExpanded(expanded, false);
      MailboxList outbox = mailViewModel.getOutbox();
      if (outbox != null) {
         outbox.delete(eintrag.getId());
      }

      return hzc.a;
   }

   /**
    * Draws the delete glyph in the same error colour as its label.
    */
   public static final hzc deleteIcon(MailColors colors, l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-621772048, changed, -1, "com.example.dashboard.mail.MailAusgangZeile.<anonymous>.<anonymous>.<anonymous> (MailOffline.kt:108)");
         }

         j06.d(ru3.a(p06.a), null, null, colors.getError(), composer, 48, 4);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   /**
    * Shows one warning row: a 16 dp icon tinted getWarning, a 6 dp gap, then the text followed by
    * the formatted time of lastSentAtMillis. Bit 2 of defaults selects m78.a_4 as the modifier and
    * bit 4 selects the built-in text. Calling it with defaults 6 therefore ignores both values
    * that were passed.
    */
   public static final void MailOfflineHinweis(long lastSentAtMillis, m78 modifier, String text, l03 composer, int changed, int defaults) {
      int dirty = changed;
      l03 restart = composer.p(-1682818287);
      // Unless the caller's flags already describe lastSentAtMillis, restart.i checks it and ORs 4
      // or 2 into dirty. modifier and text follow the same scheme with 32/16 and 256/128.
      if ((changed & 6) == 0) {
         dirty = (restart.i(lastSentAtMillis) ? 4 : 2) | changed;
      }

      int modifierDefault = defaults & 2;
      m78 modifierValue;
      if (modifierDefault != 0) {
         dirty |= 0x30;
         modifierValue = modifier;
      } else if ((changed & 0x30) == 0) {
         modifierValue = modifier;
         dirty |= restart.U(modifier) ? 32 : 16;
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
         dirty |= restart.U(text) ? 256 : 128;
      } else {
         textValue = text;
      }

      // The body runs only when dirty or the composer calls for it; otherwise restart.B reuses the
      // previous output.
      if (restart.D((dirty & 0x93) != 146, dirty & 1)) {
         if (modifierDefault != 0) {
            modifierValue = m78.a_4;
         }

         // With the default text the line reads "Offline – zuletzt aktualisiert", then a space,
         // then formatTime(lastSentAtMillis).
         textValue = textDefault != 0 ? "Offline – zuletzt aktualisiert" : textValue;
         if (o03.j()) {
            o03.m(-1682818287, dirty, -1, "com.example.dashboard.mail.MailOfflineHinweis (MailOffline.kt:30)");
         }

         MailColors colors = (MailColors) restart.A(ThemaKt.getLocalMailColors());
         // The row fills the width and is passed through n5c.a with the string
         // "mailOfflineHinweis".
         m78 tagged = n5c.a(gfb.h(modifierValue, 0.0F, 1, null), "mailOfflineHinweis");
         r7.c vertical = r7.a_4.i();
         it7 rowPolicy = u9a.b(n00.a.g(), vertical, restart, 48);
         int rowHash = Long.hashCode(hz2.b(restart, 0));
         q13 rowLocals = restart.H();
         m78 rowModifier = k03.e(restart, tagged);
         e03.a node = e03.e_2;
         i75 rowFactory = node.b();
         // hz2.d runs when restart.u returns null. After that, the node is created with rowFactory
         // when restart.m is true, otherwise reused through J. The updater then writes policy,
         // locals, hash and modifier into it.
         if (restart.u() == null) {
            hz2.d();
         }

         restart.r();
         if (restart.m()) {
            restart.l(rowFactory);
         } else {
            restart.J();
         }

         l03 rowUpdater = j5d.b(restart);
         j5d.e(rowUpdater, rowPolicy, node.d());
         j5d.e(rowUpdater, rowLocals, node.f());
         j5d.e(rowUpdater, rowHash, node.c());
         j5d.d(rowUpdater, node.a());
         j5d.e(rowUpdater, rowModifier, node.e());
         y9a rowScope = y9a.a;
         y36 icon = gue.a(p06.a);
         long tint = colors.getWarning();
         m78.a companion = m78.a_4;
         j06.d(icon, null, gfb.r(companion, h44.j(16.0F)), tint, restart, 432, 0);
         bkb.a(gfb.w(companion, h44.j(6.0F)), restart, 6);
         hec.h(textValue + " " + MailFormatter.formatTime(MailFormatter.INSTANCE, lastSentAtMillis, null, 2, null), null, colors.getWarning(), null, 0L, null, wy4.s.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null, gs7.a.e(restart, 6).e(), restart, 1572864, 0, 131002);
         // Closes the row node opened by restart.r. Every r in this file is paired with exactly
         // one S.
         restart.S();
         if (o03.j()) {
            o03.l();
         }
      } else {
         restart.B();
      }

      // When restart.x yields a scope, the registered lambda reruns this function with the values
      // settled above. That includes any defaults chosen for modifier and text.
      pra scopeUpdate = restart.x();
      if (scopeUpdate != null) {
         m78 finalModifier = modifierValue;
         String finalText = textValue;
         scopeUpdate.a((next, nextChanged) -> recomposeHinweis(lastSentAtMillis, finalModifier, finalText, changed, defaults, (l03) next, (Integer) nextChanged));
      }
   }

   /**
    * Gives the item renderer in mailAusgangAbschnitt a static entry point to the row composable.
    */
   public static final void access$MailAusgangZeile(MailViewModel mailViewModel, MailboxList.Item eintrag, l03 composer, int changed) {
      MailAusgangZeile(mailViewModel, eintrag, composer, changed);
   }

   /**
    * Adds the outbox or drafts section to list for the location zielort. It picks the kind from
    * the location, filters eintraege, then emits either an empty-outbox item or a header plus one
    * keyed item per match.
    */
   public static final void mailAusgangAbschnitt(cz6 list, MailViewModel mailViewModel, MailLocation zielort, List eintraege) {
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
            cz6.e(list, null, null, MailOfflineSingletons.INSTANCE.getEmptyOutbox(), 3, null);
            return;
         }
      } else {
         MailboxList.Kind headerKind = kind;
         // The header is its own list item, and its title depends only on kind; see
         // abschnittHeader.
         cz6.e(list, null, null, s32.b(-658886797, true, (a85) (itemScope, itemComposer, itemChanged) -> abschnittHeader(headerKind, (iv6) itemScope, (l03) itemComposer, (Integer) itemChanged)), 3, null);
         // Keys come from itemKey, so an entry with id 42 gets the key "ausgang_42". Two entries
         // with the same id would get equal keys.
         k75 keyOf = item -> itemKey((MailboxList.Item) item);
         k75 contentTypeOf = NullContentType.INSTANCE;
         // The key, content-type and item lambdas all capture matching, so one index means the
         // same entry in each. Indexes run from 0 to matching.size() - 1.
         list.a(matching.size(), new k75() {
            @Override
            public Object b(Object index) {
               return keyAt(((Number) index).intValue());
            }

            public final Object keyAt(int index) {
               return keyOf.b(matching.get(index));
            }
         }, new k75() {
            @Override
            public Object b(Object index) {
               return contentTypeAt(((Number) index).intValue());
            }

            public final Object contentTypeAt(int index) {
               return contentTypeOf.b(matching.get(index));
            }
         }, s32.b(802480018, true, new b85() {
            // Same flag scheme as the top-level composables: itemScope gets 4 or 2 and index gets
            // 32 or 16, unless the incoming flags already set those bits.
            public final void render(iv6 itemScope, int index, l03 composer, int changed) {
               int dirty;
               if ((changed & 6) == 0) {
                  dirty = (composer.U(itemScope) ? 4 : 2) | changed;
               } else {
                  dirty = changed;
               }

               if ((changed & 0x30) == 0) {
                  dirty |= composer.h(index) ? 32 : 16;
               }

               if (composer.D((dirty & 0x93) != 146, dirty & 1)) {
                  if (o03.j()) {
                     o03.m(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                  }

                  // The entry is read by index from the list captured when this section was built.
                  MailboxList.Item eintrag = (MailboxList.Item) matching.get(index);
                  composer.V(-488027313);
                  // MailViewModel.$stable is passed as the flags instead of this item's dirty
                  // value, so the row checks its own arguments.
                  MailOfflineKt.access$MailAusgangZeile(mailViewModel, eintrag, composer, MailViewModel.$stable);
                  composer.K();
                  if (o03.j()) {
                     o03.l();
                  }

                  return;
               }

               composer.B();
            }

            @Override
            public Object m(Object itemScope, Object index, Object composer, Object changed) {
               // Generic entry point that unboxes the index and flags and delegates to render.
               render((iv6) itemScope, ((Number) index).intValue(), (l03) composer, ((Number) changed).intValue());
               return hzc.a;
            }
         }));
      }
   }

   /**
    * Maps an entry to a triple of label text, icon and colour, which MailAusgangZeile unpacks with
    * a, b and c. For example, WARTET with kind SENDEN gives "Wird gesendet, sobald Internet da
    * ist" in the warning colour, and FEHLGESCHLAGEN uses the error colour.
    */
   public static final stc statusLabel(MailboxList.Item eintrag, long warning, long error) {
      MailboxList.Status status = eintrag.getStatus();
      switch (status) {
         case WARTET:
            // Within WARTET only drafts get the upload text; every other kind gets the
            // wait-for-connection text.
            if (eintrag.getKind() == MailboxList.Kind.ENTWURF) {
               return new stc("Noch nicht hochgeladen", by1.a(p06.a), jz1.i(warning));
            }

            return new stc("Wird gesendet, sobald Internet da ist", mha.a(p06.a), jz1.i(warning));
         case UNSICHER:
            return new stc("Unklar, ob angekommen – wird geprüft", iw5.a(m06.a), jz1.i(warning));
         case FEHLGESCHLAGEN: {
            // A non-null getError is shown as it is; null falls back to "Fehlgeschlagen".
            String fehler = eintrag.getError();
            return new stc(fehler == null ? "Fehlgeschlagen" : fehler, pre.a(p06.a), jz1.i(error));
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
   public static hzc closeIconLambda(MailColors colors, l03 composer, int changed) {
      return closeIcon(colors, composer, changed);
   }

   /**
    * Forwarder used as the body of the delete entry's icon lambda.
    */
   public static hzc deleteIconLambda(MailColors colors, l03 composer, int changed) {
      return deleteIcon(colors, composer, changed);
   }

   /**
    * Reruns the row with changed | 1 passed through lz9.a; the forced argument is not read.
    */
   public static hzc recomposeZeile(MailViewModel mailViewModel, MailboxList.Item eintrag, int changed, l03 composer, int forced) {
      MailAusgangZeile(mailViewModel, eintrag, composer, lz9.a(changed | 1));
      return hzc.a;
   }

   /**
    * Reruns the notices block with changed | 1 passed through lz9.a; forced is not read.
    */
   public static hzc recomposeMeldungen(MailViewModel mailViewModel, int changed, l03 composer, int forced) {
      MailAusgangMeldungen(mailViewModel, composer, lz9.a(changed | 1));
      return hzc.a;
   }

   /**
    * Reruns the offline row with the original defaults and changed | 1 passed through lz9.a.
    */
   public static hzc recomposeHinweis(long lastSentAtMillis, m78 modifier, String text, int changed, int defaults, l03 composer, int forced) {
      MailOfflineHinweis(lastSentAtMillis, modifier, text, composer, lz9.a(changed | 1), defaults);
      return hzc.a;
   }

   /**
    * Draws the section title in getTextSecondary, padded by 16, 10, 16 and 2 dp.
    */
   public static hzc abschnittHeader(MailboxList.Kind kind, iv6 itemScope, l03 composer, int changed) {
      if (composer.D((changed & 0x11) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(-658886797, changed, -1, "com.example.dashboard.mail.mailAusgangAbschnitt.<anonymous> (MailOffline.kt:77)");
         }

         // ENTWURF gets "Noch nicht hochgeladen"; every other kind gets "Wartet auf Versand".
         String titel = kind == MailboxList.Kind.ENTWURF ? "Noch nicht hochgeladen" : "Wartet auf Versand";
         long farbe = ((MailColors) composer.A(ThemaKt.getLocalMailColors())).getTextSecondary();
         jgc style = gs7.a.e(composer, 6).s();
         hec.h(titel, kx8.p(m78.a_4, h44.j(16.0F), h44.j(10.0F), h44.j(16.0F), h44.j(2.0F)), farbe, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   /**
    * Forwarder used as the body of the delete entry's label lambda.
    */
   public static hzc deleteTextLambda(MailColors colors, l03 composer, int changed) {
      return deleteText(colors, composer, changed);
   }

   /**
    * Forwarder that lets the stored menu lambda reach menuContent.
    */
   public static hzc menuContentLambda(MailboxList.Item eintrag, MailViewModel mailViewModel, pd8 expanded, MailColors colors, v02 menuScope, l03 composer, int changed) {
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
   public static hzc recomposeEmptyMeldungen(MailViewModel mailViewModel, int changed, l03 composer, int forced) {
      MailAusgangMeldungen(mailViewModel, composer, lz9.a(changed | 1));
      return hzc.a;
   }

   /**
    * Shows the outbox's delivery notices as one row: a warning icon, then a column with a bold
    * title and one line per notice, then a close button that clears them all.
    */
   public static final void MailAusgangMeldungen(MailViewModel mailViewModel, l03 composer, int changed) {
      int dirty = changed;
      l03 restart = composer.p(1335371751);
      if ((changed & 6) == 0) {
         // Uses U or k to check the view model, depending on bit 8 of the incoming flags, and
         // records 4 or 2.
         dirty = (((changed & 8) == 0 ? restart.U(mailViewModel) : restart.k(mailViewModel)) ? 4 : 2) | changed;
      }

      if (restart.D((dirty & 3) != 2, dirty & 1)) {
         if (o03.j()) {
            o03.m(1335371751, dirty, -1, "com.example.dashboard.mail.MailAusgangMeldungen (MailOffline.kt:43)");
         }

         MailColors colors = (MailColors) restart.A(ThemaKt.getLocalMailColors());
         MailboxList outbox = mailViewModel.getOutbox();
         wob meldungenFlow;
         // A missing outbox and a null notices flow both fall back to scope.
         if (outbox == null || (meldungenFlow = outbox.getMeldungen()) == null) {
            meldungenFlow = MailOfflineKt.scope;
         }

         // Collects the notices flow into state read through currentMeldungen, so a new list from
         // the outbox reruns this block.
         vob meldungen = bib.b(meldungenFlow, null, restart, 0, 1);
         // With no notices nothing is drawn. The rerun lambda is still registered before
         // returning, so later notices can bring the block back.
         if (currentMeldungen(meldungen).isEmpty()) {
            if (o03.j()) {
               o03.l();
            }

            pra scopeUpdate = restart.x();
            if (scopeUpdate != null) {
               scopeUpdate.a((next, nextChanged) -> recomposeEmptyMeldungen(mailViewModel, changed, (l03) next, (Integer) nextChanged));
               return;
            }

            return;
         }

         m78.a companion = m78.a_4;
         // Full width, padded 16 by 8 dp, passed through n5c.a with the string
         // "mailAusgangMeldung".
         m78 tagged = n5c.a(kx8.n(gfb.h(companion, 0.0F, 1, null), h44.j(16.0F), h44.j(8.0F)), "mailAusgangMeldung");
         r7.a alignment = r7.a_4;
         r7.c top = alignment.l();
         n00 arrangement = n00.a;
         it7 rowPolicy = u9a.b(arrangement.g(), top, restart, 48);
         int rowHash = Long.hashCode(hz2.b(restart, 0));
         q13 rowLocals = restart.H();
         m78 rowModifier = k03.e(restart, tagged);
         e03.a node = e03.e_2;
         i75 rowFactory = node.b();
         if (restart.u() == null) {
            hz2.d();
         }

         restart.r();
         if (restart.m()) {
            restart.l(rowFactory);
         } else {
            restart.J();
         }

         l03 rowUpdater = j5d.b(restart);
         j5d.e(rowUpdater, rowPolicy, node.d());
         j5d.e(rowUpdater, rowLocals, node.f());
         j5d.e(rowUpdater, rowHash, node.c());
         j5d.d(rowUpdater, node.a());
         j5d.e(rowUpdater, rowModifier, node.e());
         y9a rowScope = y9a.a;
         j06.d(pre.a(p06.a), null, null, colors.getWarning(), restart, 48, 4);
         bkb.a(gfb.w(companion, h44.j(8.0F)), restart, 6);
         // The weight of 1 gives the text column all the width left by the icon and the close
         // button.
         m78 weighted = x9a.b(rowScope, companion, 1.0F, false, 2, null);
         it7 columnPolicy = s02.a(arrangement.h(), alignment.k(), restart, 0);
         int columnHash = Long.hashCode(hz2.b(restart, 0));
         q13 columnLocals = restart.H();
         m78 columnModifier = k03.e(restart, weighted);
         i75 columnFactory = node.b();
         if (restart.u() == null) {
            hz2.d();
         }

         restart.r();
         if (restart.m()) {
            restart.l(columnFactory);
         } else {
            restart.J();
         }

         l03 columnUpdater = j5d.b(restart);
         j5d.e(columnUpdater, columnPolicy, node.d());
         j5d.e(columnUpdater, columnLocals, node.f());
         j5d.e(columnUpdater, columnHash, node.c());
         j5d.d(columnUpdater, node.a());
         j5d.e(columnUpdater, columnModifier, node.e());
         w02 columnScope = w02.a;
         hec.h("E-Mail nicht an alle zugestellt", null, 0L, null, 0L, null, wy4.s.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null, gs7.a.e(restart, 6).e(), restart, 1572870, 0, 131006);
         restart.V(1100140501);

         // One text line per notice, in list order, all inside one group opened just before the
         // loop.
         for (String meldung : (List<String>) currentMeldungen(meldungen)) {
            hec.h(meldung, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gs7.a.e(restart, 6).e(), restart, 0, 0, 131070);
         }

         restart.K();
         restart.S();
         // The dismiss lambda is rebuilt when dirty records a different view model, or when bit 8
         // is set and k reports a difference.
         int invalid = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !restart.k(mailViewModel)) ? 0 : 1;
         Object onDismiss = restart.f();
         if (invalid != 0 || onDismiss == l03.a_4.a()) {
            onDismiss = (i75) () -> dismissMeldungen(mailViewModel);
            restart.L(onDismiss);
         }

         // The close button runs onDismiss, which clears the notices through the outbox; its icon
         // comes from closeIcon.
         e06.c((i75) onDismiss, null, false, null, null, null, s32.d(-2027215579, true, (y75) (next, nextChanged) -> closeIconLambda(colors, (l03) next, (Integer) nextChanged), restart, 54), restart, 1572864, 62);
         restart.S();
         if (o03.j()) {
            o03.l();
         }
      } else {
         restart.B();
      }

      pra scopeUpdate = restart.x();
      if (scopeUpdate != null) {
         scopeUpdate.a((next, nextChanged) -> recomposeMeldungen(mailViewModel, changed, (l03) next, (Integer) nextChanged));
      }
   }

   /**
    * Reads the current value of the collected state. The cast expects the flow to emit lists.
    */
   public static final List currentMeldungen(vob meldungen) {
      return (List) meldungen.getValue();
   }

   /**
    * Clearing goes through the outbox; with no outbox the click has no effect.
    */
   public static final hzc dismissMeldungen(MailViewModel mailViewModel) {
      MailboxList outbox = mailViewModel.getOutbox();
      if (outbox != null) {
         outbox.clearMeldungen();
      }

      return hzc.a;
   }

   /**
    * Draws the close glyph in getTextMuted, with the content description "Hinweis schließen".
    */
   public static final hzc closeIcon(MailColors colors, l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-2027215579, changed, -1, "com.example.dashboard.mail.MailAusgangMeldungen.<anonymous>.<anonymous> (MailOffline.kt:54)");
         }

         j06.d(xf1.a(p06.a), "Hinweis schließen", null, colors.getTextMuted(), composer, 48, 4);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   /**
    * Renders one outbox entry in a box. A clickable column holds recipient and date, then the
    * subject, the status row and the attachment count, and the action menu sits beside it in the
    * same box. A tap resends through resendIfNeeded and a long press opens the menu.
    */
   public static final void MailAusgangZeile(MailViewModel mailViewModel, MailboxList.Item eintrag, l03 composer, int changed) {
      l03 restart = composer.p(101656601);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (((changed & 8) == 0 ? restart.U(mailViewModel) : restart.k(mailViewModel)) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restart.k(eintrag) ? 32 : 16;
      }

      if (restart.D((dirty & 0x13) != 18, dirty & 1)) {
         if (o03.j()) {
            o03.m(101656601, dirty, -1, "com.example.dashboard.mail.MailAusgangZeile (MailOffline.kt:85)");
         }

         MailColors colors = (MailColors) restart.A(ThemaKt.getLocalMailColors());
         // expanded is created once with the value false and kept in the composer. The long-press,
         // dismiss and menu handlers all share this same object.
         Object remembered = restart.f();
         l03.a empty = l03.a_4;
         if (remembered == empty.a()) {
            remembered = bib.k(Boolean.FALSE, null, 2, null);
            restart.L(remembered);
         }

         pd8 expanded = (pd8) remembered;
         // Status text, icon and colour come as one triple; the colour is unboxed through w().
         stc label = statusLabel(eintrag, colors.getWarning(), colors.getError());
         String standText = (String) label.a();
         y36 standIcon = (y36) label.b();
         long standColor = ((jz1) label.c()).w();
         m78.a companion = m78.a_4;
         r7.a alignment = r7.a_4;
         it7 boxPolicy = gw0.h(alignment.o(), false);
         int boxHash = Long.hashCode(hz2.b(restart, 0));
         q13 boxLocals = restart.H();
         m78 boxModifier = k03.e(restart, companion);
         e03.a node = e03.e_2;
         i75 boxFactory = node.b();
         if (restart.u() == null) {
            hz2.d();
         }

         restart.r();
         if (restart.m()) {
            restart.l(boxFactory);
         } else {
            restart.J();
         }

         l03 boxUpdater = j5d.b(restart);
         j5d.e(boxUpdater, boxPolicy, node.d());
         j5d.e(boxUpdater, boxLocals, node.f());
         j5d.e(boxUpdater, boxHash, node.c());
         j5d.d(boxUpdater, node.a());
         j5d.e(boxUpdater, boxModifier, node.e());
         nw0 boxScope = nw0.a;
         m78 fullWidth = gfb.h(companion, 0.0F, 1, null);
         // Long press opens the action menu
         Object rememberedLongClick = restart.f();
         // Built only on the first run, because expanded is the same remembered object on every
         // later run.
         if (rememberedLongClick == empty.a()) {
            rememberedLongClick = (i75) () -> openMenu(expanded);
            restart.L(rememberedLongClick);
         }

         i75 onLongClick = (i75) rememberedLongClick;
         // The tap lambda is rebuilt when either the view model or the entry differs, so it never
         // resends through an outdated entry.
         boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restart.k(mailViewModel)) | restart.k(eintrag);
         Object rememberedClick = restart.f();
         if (invalid || rememberedClick == empty.a()) {
            rememberedClick = (i75) () -> rowClick(mailViewModel, eintrag);
            restart.L(rememberedClick);
         }

         // Both click handlers sit on the full-width column, which is padded 16 by 8 dp and passed
         // through n5c.a with the string "mailAusgangZeile".
         m78 rowModifier = n5c.a(kx8.n(ow1.u(fullWidth, false, null, null, null, onLongClick, null, false, null, (i75) rememberedClick, 239, null), h44.j(16.0F), h44.j(8.0F)), "mailAusgangZeile");
         n00 arrangement = n00.a;
         it7 columnPolicy = s02.a(arrangement.h(), alignment.k(), restart, 0);
         int columnHash = Long.hashCode(hz2.b(restart, 0));
         q13 columnLocals = restart.H();
         m78 columnModifier = k03.e(restart, rowModifier);
         i75 columnFactory = node.b();
         if (restart.u() == null) {
            hz2.d();
         }

         restart.r();
         if (restart.m()) {
            restart.l(columnFactory);
         } else {
            restart.J();
         }

         l03 columnUpdater = j5d.b(restart);
         j5d.e(columnUpdater, columnPolicy, node.d());
         j5d.e(columnUpdater, columnLocals, node.f());
         j5d.e(columnUpdater, columnHash, node.c());
         j5d.d(columnUpdater, node.a());
         j5d.e(columnUpdater, columnModifier, node.e());
         w02 columnScope = w02.a;
         r7.c headerVertical = alignment.i();
         it7 headerPolicy = u9a.b(arrangement.g(), headerVertical, restart, 48);
         int headerHash = Long.hashCode(hz2.b(restart, 0));
         q13 headerLocals = restart.H();
         m78 headerModifier = k03.e(restart, companion);
         i75 headerFactory = node.b();
         if (restart.u() == null) {
            hz2.d();
         }

         restart.r();
         if (restart.m()) {
            restart.l(headerFactory);
         } else {
            restart.J();
         }

         l03 headerUpdater = j5d.b(restart);
         j5d.e(headerUpdater, headerPolicy, node.d());
         j5d.e(headerUpdater, headerLocals, node.f());
         j5d.e(headerUpdater, headerHash, node.c());
         j5d.d(headerUpdater, node.a());
         j5d.e(headerUpdater, headerModifier, node.e());
         y9a headerScope = y9a.a;
         String empfaenger = eintrag.getRecipient();
         m78 weighted = x9a.b(headerScope, companion, 1.0F, false, 2, null);
         wy4 bold = wy4.s.d();
         int ellipsis = lfc.a.b();
         long textColor = colors.getText();
         // The recipient takes the remaining width in bold on one line, so the date after it keeps
         // its space.
         hec.h(empfaenger, weighted, textColor, null, 0L, null, bold, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, restart, 1572864, 24960, 241592);
         String datum = MailFormatter.formatDate(MailFormatter.INSTANCE, eintrag.getCreatedAt(), null, 2, null);
         long secondary = colors.getTextSecondary();
         gs7 theme = gs7.a;
         hec.h(datum, null, secondary, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.e(restart, 6).e(), restart, 0, 0, 131066);
         restart.S();
         String betreff = eintrag.getSubject();
         // An empty subject shows "Kein Betreff"; any other subject is shown as it is.
         hec.h(betreff.length() == 0 ? "Kein Betreff" : betreff, null, colors.getText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, theme.e(restart, 6).c(), restart, 0, 24576, 114682);
         r7.c standVertical = alignment.i();
         it7 standPolicy = u9a.b(arrangement.g(), standVertical, restart, 48);
         int standHash = Long.hashCode(hz2.b(restart, 0));
         q13 standLocals = restart.H();
         m78 standModifier = k03.e(restart, companion);
         i75 standFactory = node.b();
         if (restart.u() == null) {
            hz2.d();
         }

         restart.r();
         if (restart.m()) {
            restart.l(standFactory);
         } else {
            restart.J();
         }

         l03 standUpdater = j5d.b(restart);
         j5d.e(standUpdater, standPolicy, node.d());
         j5d.e(standUpdater, standLocals, node.f());
         j5d.e(standUpdater, standHash, node.c());
         j5d.d(standUpdater, node.a());
         j5d.e(standUpdater, standModifier, node.e());
         // 14 dp status icon and a 4 dp gap, both in the colour from statusLabel.
         j06.d(standIcon, null, gfb.r(companion, h44.j(14.0F)), standColor, restart, 432, 0);
         bkb.a(gfb.w(companion, h44.j(4.0F)), restart, 6);
         jgc standStyle = theme.e(restart, 6).u();
         hec.h(standText, n5c.a(companion, "mailAusgangStand"), standColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, standStyle, restart, 48, 24576, 114680);
         restart.S();
         // Zero attachments add nothing. One shows "1 Anhang" and three show "3 Anhänge".
         if (!eintrag.getAttachments().isEmpty()) {
            restart.V(168588878);
            hec.h(eintrag.getAttachments().size() + " " + (eintrag.getAttachments().size() == 1 ? "Anhang" : "Anhänge"), null, colors.getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.e(restart, 6).w(), restart, 0, 0, 131066);
         } else {
            restart.V(931427269);
         }

         restart.K();
         restart.S();
         boolean menuExpanded = isExpanded(expanded);
         Object rememberedDismiss = restart.f();
         if (rememberedDismiss == empty.a()) {
            rememberedDismiss = (i75) () -> closeMenu(expanded);
            restart.L(rememberedDismiss);
         }

         // The menu is visible while isExpanded is true. Dismissing it, or any of its actions,
         // writes false back through setExpanded.
         ylb.s(menuExpanded, (i75) rememberedDismiss, null, s32.d(787436643, true, (a85) (menuScope, menuComposer, menuChanged) -> menuContentLambda(eintrag, mailViewModel, expanded, colors, (v02) menuScope, (l03) menuComposer, (Integer) menuChanged), restart, 54), restart, 3120, 4);
         restart.S();
         if (o03.j()) {
            o03.l();
         }
      } else {
         restart.B();
      }

      // Registers a lambda that reruns this row with the same view model and entry.
      pra scopeUpdate = restart.x();
      if (scopeUpdate != null) {
         scopeUpdate.a((next, nextChanged) -> recomposeZeile(mailViewModel, eintrag, changed, (l03) next, (Integer) nextChanged));
      }
   }

   /**
    * Reads the boolean held by expanded; together with setExpanded it is the only access to the
    * menu state.
    */
   public static final boolean isExpanded(pd8 expanded) {
      return (Boolean) expanded.getValue();
   }

   /**
    * Writes the menu state. Each open and close path in this file goes through here.
    */
   public static final void setExpanded(pd8 expanded, boolean value) {
      expanded.setValue(value);
   }

   /**
    * Long-press handler. It only sets expanded to true.
    */
   public static final hzc openMenu(pd8 expanded) {
      setExpanded(expanded, true);
      return hzc.a;
   }

   /**
    * A plain tap uses the same guarded path as the menu's resend, but leaves the menu state alone.
    */
   public static final hzc rowClick(MailViewModel mailViewModel, MailboxList.Item eintrag) {
      resendIfNeeded(mailViewModel, eintrag);
      return hzc.a;
   }
}
