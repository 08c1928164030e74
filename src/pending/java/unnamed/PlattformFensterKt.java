package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import java.util.Iterator;

public abstract class PlattformFensterKt {
    public static final void renderContent(ChatViewModel chat, l03 composer, int changed) {
        l03 group = composer.p(1512165673);
        int dirty;
        if ((changed & 6) == 0) {
            // When the bits 2 and 4 of changed are both clear, exactly one of them is set from the
            // check on chat, and bit 8 picks which check is used. For changed = 0, dirty becomes 4
            // or 2. If either bit is already set, dirty equals changed.
            dirty = changed | (((changed & 8) == 0 ? group.U(chat) : group.k(chat)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The first argument is false only when the two low bits are exactly 2. For example, dirty
        // = 2 gives false, while dirty = 4 or 5 gives true.
        if (group.D((dirty & 3) != 2, dirty & 1)) {
            if (o03.j()) {
                o03.m(1512165673, dirty, -1,
                        "com.example.dashboard.plattform.PlattformFensterInhalt (PlattformFenster.kt:669)");
            }
            MailColors colors = (MailColors) group.A(ThemaKt.getLocalAppColors());
            ProfileManager profileManager = ProfileManager.INSTANCE;
            Iterator iterator = profileManager.getEntries().iterator();
            Object candidate;
            // Walks the entries in order and stops at the first whose key passes ed6.c against
            // getCurrentProfile(). Running out of entries leaves candidate null.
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
            m78.a modifier = m78.a_4;
            m78 rootModifier = n5c.a(wb0.d(gfb.f(modifier, 0.0F, 1, null), colors.getBackground(), null, 2, null),
                    "plattformFenster");
            n00 arrangement = n00.a;
            n00.n top = arrangement.h();
            r7.a alignment = r7.a_4;
            // Column setup. The same sequence of calls opens the header row and the content box
            // below, and each r is matched by one S.
            it7 columnPolicy = s02.a(top, alignment.k(), group, 0);
            int columnKeyHash = Long.hashCode(hz2.b(group, 0));
            q13 columnLocals = group.H();
            m78 columnModifier = k03.e(group, rootModifier);
            e03.a node = e03.e_2;
            i75 columnFactory = node.b();
            if (group.u() == null) {
                hz2.d();
            }
            group.r();
            if (group.m()) {
                group.l(columnFactory);
            } else {
                group.J();
            }
            l03 columnUpdater = j5d.b(group);
            j5d.e(columnUpdater, columnPolicy, node.d());
            j5d.e(columnUpdater, columnLocals, node.f());
            j5d.e(columnUpdater, columnKeyHash, node.c());
            j5d.d(columnUpdater, node.a());
            j5d.e(columnUpdater, columnModifier, node.e());
            w02 columnScope = w02.a;
            m78 rowModifier = kx8.m(wb0.d(gfb.h(modifier, 0.0F, 1, null), colors.getHeaderBackground(), null, 2, null),
                    h44.j(4.0F));
            r7.c centerVertically = alignment.i();
            it7 rowPolicy = u9a.b(arrangement.g(), centerVertically, group, 48);
            int rowKeyHash = Long.hashCode(hz2.b(group, 0));
            q13 rowLocals = group.H();
            m78 rowMaterialized = k03.e(group, rowModifier);
            i75 rowFactory = node.b();
            if (group.u() == null) {
                hz2.d();
            }
            group.r();
            if (group.m()) {
                group.l(rowFactory);
            } else {
                group.J();
            }
            l03 rowUpdater = j5d.b(group);
            j5d.e(rowUpdater, rowPolicy, node.d());
            j5d.e(rowUpdater, rowLocals, node.f());
            j5d.e(rowUpdater, rowKeyHash, node.c());
            j5d.d(rowUpdater, node.a());
            j5d.e(rowUpdater, rowMaterialized, node.e());
            y9a rowScope = y9a.a;
            // Captures only the ProfileManager singleton, so it is created on the first pass and
            // then reused unchanged.
            Object finishAction = group.f();
            l03.a composerCompanion = l03.a_4;
            if (finishAction == composerCompanion.a()) {
                finishAction = (i75) () -> onFertigClick(profileManager);
                group.L(finishAction);
            }
            i75 finishClick = (i75) finishAction;
            m78 finishModifier = n5c.a(modifier, "pzFensterFertig");
            a85 finishContent = PlattformFensterComposables.INSTANCE.getFertig();
            ProfileManager.ProfileEntry selected = current;
            tz0.i(finishClick, finishModifier, false, null, null, null, null, null, null, finishContent, group,
                    805306422, 508);
            m78 titleModifier = kx8.q(x9a.b(rowScope, modifier, 1.0F, false, 2, null), h44.j(12.0F), 0.0F, 0.0F, 0.0F,
                    14, null);
            wy4 titleWeight = wy4.s.d();
            hec.h("Plattformen", titleModifier, colors.getHeaderText(), null, 0L, null, titleWeight, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, null, group, 1572870, 24576, 245688);
            // The retry button is enabled only while chat reports not enabled.
            boolean retryEnabled = !chat.getEnabled();
            m78 retryModifier = n5c.a(modifier, "pzErneut");
            boolean selectedChanged = group.k(selected);
            Object retryAction = group.f();
            // Unlike finishAction, this lambda captures selected, so it is also rebuilt when
            // selectedChanged is true. A cached one would keep retrying an earlier profile.
            if (selectedChanged || retryAction == composerCompanion.a()) {
                retryAction = (i75) () -> retryLogin(profileManager, selected);
                group.L(retryAction);
            }
            i75 retryClick = (i75) retryAction;
            e06.c(retryClick, retryModifier, retryEnabled, null, null, null,
                    s32.d(-676724319, true,
                    (y75) (slotComposer, slotChanged) -> retryIconContent(colors, (l03) slotComposer,
                            (Integer) slotChanged), group, 54), group, 1572912,
                    56);
            // Closes the header row. The box and the column are closed by the two S calls near the
            // end, in reverse order of opening.
            group.S();
            // The tab row is hidden only when both conditions hold: at most one entry, and
            // multi-profile mode active. With multi-profile mode inactive, the tabs show even for
            // a single entry.
            if (profileManager.getEntries().size() <= 1 && profileManager.isMultiProfileActive()) {
                // Each branch here keeps its own V/K pair with a distinct key, including branches
                // that draw nothing. The pairs must stay balanced on every path.
                group.V(-1783877373);
                group.K();
            } else {
                group.V(-1784508750);
                // indexOf yields -1 when selected is not among the entries, for example when
                // selected was taken from a different list.
                int selectedIndex = jt9.e(profileManager.getEntries().indexOf(selected), 0);
                float edgePadding = h44.j(8.0F);
                l32 tabs = s32.d(301891604, true,
                        (y75) (slotComposer, slotChanged) -> tabsContent(profileManager, selected, (l03) slotComposer,
                                (Integer) slotChanged), group, 54);
                l2c.c(selectedIndex, null, null, 0L, 0L, edgePadding, null, null, 0.0F, tabs, group, 805502976, 478);
                group.K();
            }
            // The single-account warning is shown only while multi-profile mode is inactive.
            if (!profileManager.isMultiProfileActive()) {
                group.V(-1783836825);
                m78 warningModifier = n5c.a(kx8.n(wb0.d(gfb.h(modifier, 0.0F, 1, null), colors.getWarningBackground(),
                        null, 2, null), h44.j(14.0F), h44.j(8.0F)), "pzOhneProfile");
                long warningColor = colors.getWarningText();
                jgc warningStyle = gs7.a.e(group, 6).e();
                hec.h("Nur ein Konto gleichzeitig: Dieses Ger\u00e4t trennt die Sitzungen nicht. Ein Kontowechsel meldet das bisherige Konto und auch die E-Mail (Webmail) ab.",
                        warningModifier, warningColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, warningStyle, group, 6, 0, 131064);
                group.K();
            } else {
                group.V(-1783625405);
                group.K();
            }
            // A status line appears only when the status map holds a value for the selected key.
            // Otherwise nothing is drawn in its place.
            String status = (String) profileManager.getStatusMap().get(selected.getKey());
            if (status == null) {
                group.V(-1783582409);
                group.K();
            } else {
                group.V(-1783582408);
                hec.h(status, n5c.a(kx8.n(gfb.h(modifier, 0.0F, 1, null), h44.j(14.0F), h44.j(6.0F)), "pzStatus"),
                        colors.getStatusText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        gs7.a.e(group, 6).e(), group, 48, 0, 131064);
                group.K();
            }
            m78 boxModifier = gfb.h(v02.c(columnScope, modifier, 1.0F, false, 2, null), 0.0F, 1, null);
            it7 boxPolicy = gw0.h(alignment.o(), false);
            int boxKeyHash = Long.hashCode(hz2.b(group, 0));
            q13 boxLocals = group.H();
            m78 boxMaterialized = k03.e(group, boxModifier);
            i75 boxFactory = node.b();
            if (group.u() == null) {
                hz2.d();
            }
            group.r();
            if (group.m()) {
                group.l(boxFactory);
            } else {
                group.J();
            }
            l03 boxUpdater = j5d.b(group);
            j5d.e(boxUpdater, boxPolicy, node.d());
            j5d.e(boxUpdater, boxLocals, node.f());
            j5d.e(boxUpdater, boxKeyHash, node.c());
            j5d.d(boxUpdater, node.a());
            j5d.e(boxUpdater, boxMaterialized, node.e());
            // A profile flagged in the needs-retry map gets the clear-session button in place of
            // the web view.
            if (ed6.c(profileManager.getNeedsRetryMap().get(selected.getKey()), Boolean.TRUE)) {
                group.V(1726184224);
                boolean entryChanged = group.k(selected);
                Object retryProfileAction = group.f();
                if (entryChanged || retryProfileAction == composerCompanion.a()) {
                    retryProfileAction = (i75) () -> retryProfile(profileManager, selected);
                    group.L(retryProfileAction);
                }
                ClearSessionKt.clearSessionButton((i75) retryProfileAction, null, group, 0, 2);
                group.K();
            } else {
                group.V(1935704093);
                // The web view is rebuilt whenever the profile or the retry count changes
                group.q(1726186925, group.y(selected.getKey(), profileManager.getRetryCount()));
                m78 webModifier = gfb.f(modifier, 0.0F, 1, null);
                boolean entryChanged = group.k(selected);
                Object factory = group.f();
                // The factory captures selected, so it is rebuilt on entryChanged. A cached one
                // would hand out the web view of an earlier profile.
                if (entryChanged || factory == composerCompanion.a()) {
                    factory = (k75) context -> createWebView(profileManager, selected, (Context) context);
                    group.L(factory);
                }
                k75 webFactory = (k75) factory;
                // The release handler captures nothing, so it is stored on the first pass and
                // never replaced.
                Object release = group.f();
                if (release == composerCompanion.a()) {
                    release = (k75) view -> detachWebView((WebView) view);
                    group.L(release);
                }
                dj.b(webFactory, webModifier, null, (k75) release, null, group, 3120, 20);
                // Closes the keyed group opened by q above. It must come before this branch's own
                // K.
                group.O();
                group.K();
            }
            group.S();
            group.S();
            if (o03.j()) {
                o03.l();
            }
        } else {
            group.B();
        }
        // The re-run passes the original changed, not dirty, so the bits for chat are worked out
        // again each time.
        pra scope = group.x();
        if (scope != null) {
            scope.a((slotComposer, slotChanged) -> recomposeContent(chat, changed, (l03) slotComposer,
                    (Integer) slotChanged));
        }
    }

    public static final hzc onFertigClick(ProfileManager profileManager) {
        profileManager.setLoginPending(false);
        return hzc.a;
    }

    public static final hzc retryLogin(ProfileManager profileManager, ProfileManager.ProfileEntry entry) {
        profileManager.startLoading(entry);
        return hzc.a;
    }

    public static final hzc retryIconContent(MailColors colors, l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-676724319, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterInhalt.<anonymous>.<anonymous>.<anonymous> (PlattformFenster.kt:678)");
            }
            j06.d(d1a.a(p06.a), "Erneut automatisch anmelden", null, colors.getIconTint(), composer, 48, 4);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static final hzc tabsContent(ProfileManager profileManager, ProfileManager.ProfileEntry selected,
            l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(301891604, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterInhalt.<anonymous>.<anonymous> (PlattformFenster.kt:683)");
            }
            for (ProfileManager.ProfileEntry entry : (Iterable<ProfileManager.ProfileEntry>) profileManager.getEntries()) {
                // Selection is by object identity, not by key, so a tab is marked only when its
                // entry is the very instance held in selected. An equal entry from a rebuilt list
                // would leave no tab marked.
                boolean isSelected = entry == selected;
                boolean entryChanged = composer.k(entry);
                Object selectAction = composer.f();
                // Each tab gets its own select lambda. It is rebuilt on entryChanged because it
                // captures entry.
                if (entryChanged || selectAction == l03.a_4.a()) {
                    selectAction = (i75) () -> selectProfile(profileManager, entry);
                    composer.L(selectAction);
                }
                e2c.f(isSelected, (i75) selectAction, n5c.a(m78.a_4, "pzReiter"), false,
                        s32.d(-472616400, true,
                        (y75) (slotComposer, slotChanged) -> tabContent(entry, profileManager, (l03) slotComposer,
                                (Integer) slotChanged), composer, 54), null,
                        0L, 0L, null, composer, 24960, 488);
            }
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static final hzc selectProfile(ProfileManager profileManager, ProfileManager.ProfileEntry entry) {
        profileManager.setCurrentProfile(entry.getKey());
        return hzc.a;
    }

    public static final hzc tabContent(ProfileManager.ProfileEntry entry, ProfileManager profileManager, l03 composer,
            int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-472616400, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterInhalt.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlattformFenster.kt:685)");
            }
            r7.c centerVertically = r7.a_4.i();
            m78.a modifier = m78.a_4;
            it7 rowPolicy = u9a.b(n00.a.g(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(hz2.b(composer, 0));
            q13 locals = composer.H();
            m78 rowModifier = k03.e(composer, modifier);
            e03.a node = e03.e_2;
            i75 factory = node.b();
            if (composer.u() == null) {
                hz2.d();
            }
            composer.r();
            if (composer.m()) {
                composer.l(factory);
            } else {
                composer.J();
            }
            l03 updater = j5d.b(composer);
            j5d.e(updater, rowPolicy, node.d());
            j5d.e(updater, locals, node.f());
            j5d.e(updater, keyHash, node.c());
            j5d.d(updater, node.a());
            j5d.e(updater, rowModifier, node.e());
            hec.h(entry.getUserName(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, composer, 0, 24576, 245758);
            boolean entryChanged = composer.k(entry);
            Object removeAction = composer.f();
            if (entryChanged || removeAction == l03.a_4.a()) {
                removeAction = (i75) () -> removeProfile(profileManager, entry);
                composer.L(removeAction);
            }
            e06.c((i75) removeAction, null, false, null, null, null,
                    PlattformFensterComposables.INSTANCE.getEntfernenIcon(), composer, 1572864, 62);
            composer.S();
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static final hzc removeProfile(ProfileManager profileManager, ProfileManager.ProfileEntry entry) {
        profileManager.removeProfile(entry.getKey());
        return hzc.a;
    }

    public static final hzc retryProfile(ProfileManager profileManager, ProfileManager.ProfileEntry entry) {
        profileManager.retryProfile(entry.getKey());
        return hzc.a;
    }

    public static final WebView createWebView(ProfileManager profileManager, ProfileManager.ProfileEntry entry,
            Context context) {
        return profileManager.getOrCreateWebView(context, entry);
    }

    // Detaches the reused web view from its old parent before it is shown again
    public static final hzc detachWebView(WebView view) {
        // A missing parent, or one that is not a ViewGroup, leaves the view untouched.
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
        return hzc.a;
    }

    public static final void renderRoot(ChatViewModel chat, l03 composer, int changed) {
        int dirty = changed;
        l03 group = composer.p(1749596258);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? group.U(chat) : group.k(chat)) ? 4 : 2) | changed;
        }
        if (group.D((dirty & 3) != 2, dirty & 1)) {
            if (o03.j()) {
                o03.m(1749596258, dirty, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel (PlattformFenster.kt:627)");
            }
            // The multi-profile flag is read from the fallback local. syncAction copies it into
            // ProfileManager and is rebuilt on multiProfileChanged, so a new value is not lost
            // behind a cached lambda.
            boolean multiProfile = (Boolean) group.A(SperrsichereFensterKt.getFallbackLocal());
            boolean multiProfileChanged = group.c(multiProfile);
            Object syncAction = group.f();
            if (multiProfileChanged || syncAction == l03.a_4.a()) {
                syncAction = (i75) () -> updateMultiProfileActive(multiProfile);
                group.L(syncAction);
            }
            kc4.i((i75) syncAction, group, 0);
            ProfileManager profileManager = ProfileManager.INSTANCE;
            ProfileManager.LoadKey pendingLoadKey = profileManager.getPendingLoadKey();
            // The host question is shown only while a load key is pending.
            if (pendingLoadKey == null) {
                group.V(-1500633768);
                group.K();
            } else {
                group.V(-1500633767);
                cx3 properties = new cx3(false, false, fua.SecureOn, false, false, null, 0, null, 251, null);
                m78 dialogModifier = n5c.a(m78.a_4, "pzHostFrage");
                // Dismissing the host dialog sets the loader unpaused, the same as declining. Only
                // acceptHost pauses it.
                Object dismissAction = group.f();
                if (dismissAction == l03.a_4.a()) {
                    dismissAction = (i75) () -> dismissHostQuestion(profileManager);
                    group.L(dismissAction);
                }
                SperrsichereFensterKt.renderAlertDialog((i75) dismissAction,
                        s32.d(-1563825888, true,
                        (y75) (slotComposer, slotChanged) -> hostConfirmButton(profileManager, (l03) slotComposer,
                                (Integer) slotChanged), group, 54), dialogModifier,
                        s32.d(-1091486242, true,
                        (y75) (slotComposer, slotChanged) -> hostDismissButton(profileManager, (l03) slotComposer,
                                (Integer) slotChanged), group, 54), null,
                        s32.d(-619146596, true,
                        (y75) (slotComposer, slotChanged) -> hostQuestionTitle(pendingLoadKey, (l03) slotComposer,
                                (Integer) slotChanged), group, 54),
                        s32.d(-382976773, true,
                        (y75) (slotComposer, slotChanged) -> hostQuestionText(pendingLoadKey, (l03) slotComposer,
                                (Integer) slotChanged), group, 54), properties, group,
                        14355894, 16);
                group.K();
            }
            if (profileManager.getPendingCredentials() == null) {
                group.V(-1499912119);
                group.K();
            } else {
                group.V(-1499912118);
                Context context = (Context) group.A(oc.c());
                // Cancelling through this action and through the dismiss button both end in
                // resetLoginState.
                Object cancelAction = group.f();
                if (cancelAction == l03.a_4.a()) {
                    cancelAction = (i75) () -> cancelSwitch(profileManager);
                    group.L(cancelAction);
                }
                i75 cancelClick = (i75) cancelAction;
                l32 confirmButton = s32.d(-869311956, true,
                        (y75) (slotComposer, slotChanged) -> switchConfirmButton(context, profileManager,
                                (l03) slotComposer, (Integer) slotChanged), group, 54);
                l32 dismissButton = s32.d(729837102, true,
                        (y75) (slotComposer, slotChanged) -> switchDismissButton(profileManager, (l03) slotComposer,
                                (Integer) slotChanged), group, 54);
                PlattformFensterComposables singletons = PlattformFensterComposables.INSTANCE;
                SperrsichereFensterKt.renderAlertDialog(cancelClick, confirmButton, null, dismissButton, null,
                        singletons.getAndereKonto(), singletons.getGeraetWarnung(), null, group, 1772598, 148);
                group.K();
            }
            // The switch dialog takes precedence. This window shows only while a login is pending,
            // there is at least one entry and no credentials wait for confirmation, so the two
            // dialogs never show at the same time.
            if (profileManager.isLoginPending() && !profileManager.getEntries().isEmpty()
                    && profileManager.getPendingCredentials() == null) {
                group.V(-1499317259);
                // Closing the window clears loginPending, the same as the Fertig button in the
                // header. That also turns the condition above false.
                Object closeAction = group.f();
                if (closeAction == l03.a_4.a()) {
                    closeAction = (i75) () -> onWindowDialogDismiss(profileManager);
                    group.L(closeAction);
                }
                i75 closeClick = (i75) closeAction;
                fua secureOn = fua.SecureOn;
                SperrsichereFensterKt.renderDialog(closeClick,
                        new cx3(false, false, secureOn, false, false, null, 0, null, 243, null),
                        s32.d(-103653228, true,
                        (y75) (slotComposer, slotChanged) -> windowDialogContent(chat, (l03) slotComposer,
                                (Integer) slotChanged), group, 54),
                        group, 390, 0);
                group.K();
            } else {
                group.V(-1498999168);
                group.K();
            }
            if (o03.j()) {
                o03.l();
            }
        } else {
            group.B();
        }
        pra scope = group.x();
        if (scope != null) {
            scope.a((slotComposer, slotChanged) -> recomposeRoot(chat, changed, (l03) slotComposer,
                    (Integer) slotChanged));
        }
    }

    public static final hzc updateMultiProfileActive(boolean active) {
        ProfileManager.INSTANCE.setMultiProfileActive(active);
        return hzc.a;
    }

    public static final hzc dismissHostQuestion(ProfileManager profileManager) {
        profileManager.setLoaderPaused(false);
        return hzc.a;
    }

    public static final hzc hostConfirmButton(ProfileManager profileManager, l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1563825888, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:637)");
            }
            Object acceptAction = composer.f();
            if (acceptAction == l03.a_4.a()) {
                acceptAction = (i75) () -> acceptHost(profileManager);
                composer.L(acceptAction);
            }
            tz0.i((i75) acceptAction, n5c.a(m78.a_4, "pzHostJa"), false, null, null, null, null, null, null,
                    PlattformFensterComposables.INSTANCE.getHostJa(), composer, 805306422, 508);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static final hzc acceptHost(ProfileManager profileManager) {
        profileManager.setLoaderPaused(true);
        return hzc.a;
    }

    public static final hzc hostDismissButton(ProfileManager profileManager, l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1091486242, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:638)");
            }
            Object declineAction = composer.f();
            if (declineAction == l03.a_4.a()) {
                declineAction = (i75) () -> declineHost(profileManager);
                composer.L(declineAction);
            }
            tz0.i((i75) declineAction, n5c.a(m78.a_4, "pzHostNein"), false, null, null, null, null, null, null,
                    PlattformFensterComposables.INSTANCE.getHostNein(), composer, 805306422, 508);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static final hzc declineHost(ProfileManager profileManager) {
        profileManager.setLoaderPaused(false);
        return hzc.a;
    }

    public static final hzc hostQuestionTitle(ProfileManager.LoadKey loadKey, l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-619146596, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:635)");
            }
            hec.h(PromptBuilder.INSTANCE.buildSavePrompt(loadKey.getProfileName()), null, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static final hzc hostQuestionText(ProfileManager.LoadKey loadKey, l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-382976773, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:636)");
            }
            hec.h(PromptBuilder.INSTANCE.buildTrustPrompt(loadKey.getOrigin()), null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static final hzc cancelSwitch(ProfileManager profileManager) {
        profileManager.resetLoginState();
        return hzc.a;
    }

    public static final hzc switchConfirmButton(Context context, ProfileManager profileManager, l03 composer,
            int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-869311956, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:649)");
            }
            // confirmAction captures context, so it is rebuilt on contextChanged. A cached one
            // would clear web data through an earlier context.
            boolean contextChanged = composer.k(context);
            Object confirmAction = composer.f();
            if (contextChanged || confirmAction == l03.a_4.a()) {
                confirmAction = (i75) () -> confirmSwitch(profileManager, context);
                composer.L(confirmAction);
            }
            tz0.i((i75) confirmAction, n5c.a(m78.a_4, "pzWechselJa"), false, null, null, null, null, null, null,
                    PlattformFensterComposables.INSTANCE.getWechselnUndAbmelden(), composer, 805306416, 508);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static final hzc confirmSwitch(ProfileManager profileManager, Context context) {
        profileManager.clearWebData(context);
        return hzc.a;
    }

    public static final hzc switchDismissButton(ProfileManager profileManager, l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(729837102, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:650)");
            }
            Object dismissAction = composer.f();
            if (dismissAction == l03.a_4.a()) {
                dismissAction = (i75) () -> onSwitchDismissClick(profileManager);
                composer.L(dismissAction);
            }
            tz0.i((i75) dismissAction, null, false, null, null, null, null, null, null,
                    PlattformFensterComposables.INSTANCE.getAbbrechenDialog(), composer, 805306374, 510);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static final hzc onSwitchDismissClick(ProfileManager profileManager) {
        profileManager.resetLoginState();
        return hzc.a;
    }

    public static final hzc onWindowDialogDismiss(ProfileManager profileManager) {
        profileManager.setLoginPending(false);
        return hzc.a;
    }

    public static final hzc surfaceContent(ChatViewModel chat, l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(716961519, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous>.<anonymous> (PlattformFenster.kt:658)");
            }
            renderContent(chat, composer, ChatViewModel.MAX_CHAT_ITEMS);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc windowDialogContent(ChatViewModel chat, l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-103653228, changed, -1,
                        "com.example.dashboard.plattform.PlattformFensterWurzel.<anonymous> (PlattformFenster.kt:658)");
            }
            mxb.b(gfb.f(m78.a_4, 0.0F, 1, null), null,
                    ((MailColors) composer.A(ThemaKt.getLocalAppColors())).getBackground(), 0L, 0.0F, 0.0F, null,
                    s32.d(716961519, true,
                    (y75) (slotComposer, slotChanged) -> surfaceContent(chat, (l03) slotComposer,
                            (Integer) slotChanged),
                    composer, 54), composer, 12582918, 122);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc recomposeContent(ChatViewModel chat, int changed, l03 composer, int forcedChanged) {
        // The low bit is set before passing changed on. For example, changed = 4 becomes 5.
        renderContent(chat, composer, lz9.a(changed | 1));
        return hzc.a;
    }

    public static hzc recomposeRoot(ChatViewModel chat, int changed, l03 composer, int forcedChanged) {
        renderRoot(chat, composer, lz9.a(changed | 1));
        return hzc.a;
    }
}
