/*
 * Composes the privacy-policy view. PrivacyDialog wraps PrivacyScreen in a dialog while visible is
 * true. PrivacyScreen remembers the API client, the policy URL resolved from the agent slug, three
 * MutableState holders (loading, error text, WebView), a RetryHandler and a disposal effect, and
 * passes them to PrivacyTopBar and PrivacyContent, the lambdas handed to wga.f. PrivacyContent
 * shows either the RetryPanel or a WebView from createWebView, whose PolicyWebViewClient writes
 * loading and error state back, and overlays the error MessageBox or, while loading, zm9.t. The
 * small static accessors are how the client and WebViewDisposable reach those states.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.eldano.dashboard.HlaAnwendung;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;
import okhttp3.HttpUrl;
import unnamed.ComposerKt;
import unnamed.SizeKt;
public abstract class PrivacyPolicyKt {
    /**
     * Null means no error is shown. PolicyWebViewClient uses this pair to read and set the
     * message.
     */
    public static final String readErrorMessage(MutableState errorMessageState) {
        return readErrorText(errorMessageState);
    }

    public static final void setErrorMessage(MutableState errorMessageState, String message) {
        storeErrorMessage(errorMessageState, message);
    }

    /**
     * Used by WebViewDisposable to find the WebView to destroy. It returns null before
     * createWebView ran or after the state was cleared.
     */
    public static final WebView getWebView(MutableState webViewState) {
        return readWebView(webViewState);
    }

    /**
     * Restart entry registered on the recomposition scope of a visible PrivacyDialog. It calls
     * PrivacyDialog again with the original changed mask, lowest bit set and passed through lz9.a,
     * and the original defaults.
     */
    public static Unit restartPrivacyDialog(boolean visible, Function0 onZurueck, String agentSlug, int changed, int defaults,
            Composer composer, int force) {
        PrivacyDialog(visible, onZurueck, agentSlug, composer, lz9.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same body as restartPrivacyDialog, but registered on the early-return path taken when
     * visible is false.
     */
    public static Unit restartHiddenPrivacyDialog(boolean visible, Function0 onZurueck, String agentSlug, int changed,
            int defaults, Composer composer, int force) {
        PrivacyDialog(visible, onZurueck, agentSlug, composer, lz9.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for PrivacyScreen. Because defaults is passed unchanged, a defaulted slug
     * becomes "/datenschutz" again on every rerun.
     */
    public static Unit restartPrivacyScreen(String agentSlug, Function0 onZurueck, int changed, int defaults, Composer composer,
            int force) {
        PrivacyScreen(agentSlug, onZurueck, composer, lz9.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * qy.k gets the title and two composable slots whose group keys (-96262074, -2144240899) match
     * the keys CloseButton and OpenInBrowserButton pass to ComposerKt.m. The body runs when
     * (changed & 3) != 2, or when shouldExecute decides so from the low bit; otherwise the group
     * is skipped.
     */
    public static Unit PrivacyTopBar(Function0 onZurueck, Context context, HttpUrl policyUrl, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1266113484, changed, -1,
                        "com.eldano.dashboard.tore.DatenschutzAnsicht.<anonymous> (Datenschutz.kt:73)");
            }
            qy.k(PrivacyPolicySingletons.INSTANCE.getTitle(), null,
                    s32.d(-96262074, true,
                    (Function2) (innerComposer, innerChanged) -> CloseButton(onZurueck, (Composer) innerComposer,
                    (Integer) innerChanged), composer, 54),
                    s32.d(-2144240899, true,
                    (Function3) (rowScope, innerComposer, innerChanged) -> OpenInBrowserButton(context, policyUrl,
                    (RowScope) rowScope, (Composer) innerComposer, (Integer) innerChanged), composer, 54),
                    0.0F, null, null, null, composer, 3462, 242);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * PrivacyScreen is called with defaults 0, so it uses the slug exactly as PrivacyDialog
     * already resolved it.
     */
    public static Unit PrivacyDialogContent(String agentSlug, Function0 onZurueck, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(466839767, changed, -1,
                        "com.eldano.dashboard.tore.DatenschutzDialog.<anonymous> (Datenschutz.kt:55)");
            }
            PrivacyScreen(agentSlug, onZurueck, composer, 0, 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit PrivacyContent(RetryHandler retryHandler, HttpUrl policyUrl, Context context, MutableState webViewState,
            MutableState loadingState, String fallbackMessage, MutableState errorMessageState, PaddingValues innerPadding, Composer composer,
            int changed) {
        // When the caller supplied no bits for innerPadding, composer.changed decides: 4 means
        // changed, 2 means unchanged. The body can be skipped only when (changed & 0x13) equals
        // 18; otherwise shouldExecute is told to run it.
        if ((changed & 6) == 0) {
            changed |= composer.changed(innerPadding) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-879221097, changed, -1,
                        "com.eldano.dashboard.tore.DatenschutzAnsicht.<anonymous> (Datenschutz.kt:80)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // While an error message is set, this value replaces 1.0F in the WebView's a8.a
            // modifier. The WebView stays composed either way.
            float hiddenAlpha = 0.0F;
            Modifier boxModifier = n5c.a(kx8.l(SizeKt.f(companion, 0.0F, 1, null), innerPadding), "datenschutz");
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = gw0.h(alignment.getCenter(), false);
            int compositeKeyHash = Long.hashCode(hz2.b(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = k03.e(composer, boxModifier);
            ComposeUiNode.Companion nodeFactory = e03.e_2;
            Function0 nodeConstructor = nodeFactory.b();
            // Opens the outer box node. A missing applier is reported through hz2.d(), and the
            // node is created on first insertion and reused afterwards. The measure policy,
            // composition locals, key hash and modifier are then written through the updater. The
            // matching endNode comes after the overlay branch, so the WebView or retry panel and
            // the message all sit inside this node.
            if (composer.getApplier() == null) {
                hz2.d();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer updater = j5d.b(composer);
            j5d.e(updater, measurePolicy, nodeFactory.d());
            j5d.e(updater, localMap, nodeFactory.f());
            j5d.e(updater, compositeKeyHash, nodeFactory.c());
            j5d.d(updater, nodeFactory.a());
            j5d.e(updater, materializedModifier, nodeFactory.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // While the handler reports needsRestart, only the RetryPanel is shown. Its
            // RetryFunction is remembered and rebuilt only when a different handler instance
            // arrives.
            if (retryHandler.needsRestart()) {
                composer.startReplaceGroup(1646212336);
                boolean handlerChanged = composer.changedInstance(retryHandler);
                Object onRetry = composer.rememberedValue();
                if (handlerChanged || onRetry == Composer.Companion.getEmpty()) {
                    onRetry = new RetryFunction(retryHandler);
                    composer.updateRememberedValue(onRetry);
                }
                RetryHandlerKt.RetryPanel((Function0) (KFunction) onRetry, null, composer, 0, 2);
            } else {
                composer.startReplaceGroup(-510738159);
                // A new restart key makes the WebView get created again
                composer.startMovableGroup(1646216613, retryHandler.restartKey());
                // The factory is rebuilt only when policyUrl, context or retryHandler is a
                // different instance. Otherwise the remembered one is reused, so a recomposition
                // does not hand dj.a a new lambda.
                boolean invalid = composer.changedInstance(policyUrl) | composer.changedInstance(context) | composer.changedInstance(retryHandler);
                Object factory = composer.rememberedValue();
                if (invalid || factory == Composer.Companion.getEmpty()) {
                    Function1 webViewFactory = viewContext -> createWebView(policyUrl, webViewState, context, loadingState,
                            fallbackMessage, errorMessageState, retryHandler, (Context) viewContext);
                    composer.updateRememberedValue(webViewFactory);
                    factory = webViewFactory;
                }
                dj.a((Function1) factory, a8.a(SizeKt.f(companion, 0.0F, 1, null),
                        readErrorText(errorMessageState) == null ? 1.0F : hiddenAlpha), null, composer, 0, 4);
                composer.endMovableGroup();
            }
            composer.endReplaceGroup();
            // An error message takes precedence over the loading indicator. With a message, the
            // MessageBox is drawn in an inner box aligned top start; without one, zm9.t appears
            // only while loading is true.
            String message = readErrorText(errorMessageState);
            if (message != null) {
                composer.startReplaceGroup(1646315282);
                Modifier messageModifier = kx8.m(companion, h44.j(16.0F));
                MeasurePolicy messagePolicy = gw0.h(alignment.getTopStart(), false);
                int messageKeyHash = Long.hashCode(hz2.b(composer, 0));
                CompositionLocalMap messageLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedMessageModifier = k03.e(composer, messageModifier);
                Function0 messageNodeConstructor = nodeFactory.b();
                if (composer.getApplier() == null) {
                    hz2.d();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(messageNodeConstructor);
                } else {
                    composer.useNode();
                }
                Composer messageUpdater = j5d.b(composer);
                j5d.e(messageUpdater, messagePolicy, nodeFactory.d());
                j5d.e(messageUpdater, messageLocalMap, nodeFactory.f());
                j5d.e(messageUpdater, messageKeyHash, nodeFactory.c());
                j5d.d(messageUpdater, nodeFactory.a());
                j5d.e(messageUpdater, materializedMessageModifier, nodeFactory.e());
                // "fehler" is passed for both tag arguments. The endNode that follows closes only
                // this inner message box.
                ToreBausteineKt.MessageBox(message, "fehler", "fehler", composer, 432, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                if (readBoolState(loadingState)) {
                    composer.startReplaceGroup(1646318252);
                    zm9.t(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                } else {
                    // An empty group with its own key keeps the group structure distinct when no
                    // indicator is drawn.
                    composer.startReplaceGroup(-503715791);
                }
                composer.endReplaceGroup();
            }
            // Closes the outer box opened before the retry/WebView branch.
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
     * Resolves the slug, remembers its state and hands the top bar and content lambdas to wga.f.
     * Bit 1 of defaults means no slug was supplied: the slug bits are set to 6 and the slug
     * becomes "/datenschutz" inside the executed branch. Without caller bits,
     * composer.changed(agentSlug) sets 4 (changed) or 2 (same).
     */
    public static final void PrivacyScreen(String agentSlug, Function0 onZurueck, Composer parentComposer, int changed,
            int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(854128392);
        int slugDefault = defaults & 1;
        String slug;
        if (slugDefault != 0) {
            dirty = changed | 6;
            slug = agentSlug;
        } else if ((changed & 6) == 0) {
            slug = agentSlug;
            dirty = (composer.changed(agentSlug) ? 4 : 2) | changed;
        } else {
            slug = agentSlug;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onZurueck) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (slugDefault != 0) {
                slug = "/datenschutz";
            }
            if (ComposerKt.j()) {
                ComposerKt.m(854128392, dirty, -1, "com.eldano.dashboard.tore.DatenschutzAnsicht (Datenschutz.kt:61)");
            }
            // The application context must be an HlaAnwendung, or the cast fails. The API client
            // is remembered on first composition and not fetched again.
            Context context = (Context) composer.consume(oc.c());
            Object cachedClient = composer.rememberedValue();
            Composer.Companion emptyHolder = Composer.Companion;
            if (cachedClient == emptyHolder.getEmpty()) {
                Context applicationContext = context.getApplicationContext();
                cachedClient = ((HlaAnwendung) applicationContext).getApiClient().getApi();
                composer.updateRememberedValue(cachedClient);
            }
            ApiClient2 client = (ApiClient2) cachedClient;
            // The policy URL is recomputed only when the slug bits read 4 or on first composition.
            // Switching from "/a" to "/b", for example, calls getAgentPolicyUrl("/b"), while a
            // defaulted slug (bits 6) keeps the first URL.
            int slugChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object cachedUrl = composer.rememberedValue();
            if (slugChanged != 0 || cachedUrl == emptyHolder.getEmpty()) {
                cachedUrl = client.getAgentPolicyUrl(slug);
                composer.updateRememberedValue(cachedUrl);
            }
            HttpUrl policyUrl = (HttpUrl) cachedUrl;
            Object cachedLoading = composer.rememberedValue();
            if (cachedLoading == emptyHolder.getEmpty()) {
                // Loading starts as TRUE so the indicator shows before the first onPageStarted.
                // The error and WebView states below start as null.
                cachedLoading = bib.k(Boolean.TRUE, null, 2, null);
                composer.updateRememberedValue(cachedLoading);
            }
            MutableState loadingState = (MutableState) cachedLoading;
            Object cachedError = composer.rememberedValue();
            if (cachedError == emptyHolder.getEmpty()) {
                cachedError = bib.k(null, null, 2, null);
                composer.updateRememberedValue(cachedError);
            }
            MutableState errorMessageState = (MutableState) cachedError;
            Object cachedWebView = composer.rememberedValue();
            if (cachedWebView == emptyHolder.getEmpty()) {
                cachedWebView = bib.k(null, null, 2, null);
                composer.updateRememberedValue(cachedWebView);
            }
            MutableState webViewState = (MutableState) cachedWebView;
            // Passed to the content lambda and to every PolicyWebViewClient, which forwards
            // render-process crashes to it; its restartKey keys the WebView's movable group.
            RetryHandler retryHandler = RetryHandlerKt.rememberRetryHandler(composer, 0);
            Unit effectKey = Unit.INSTANCE;
            Object onDispose = composer.rememberedValue();
            if (onDispose == emptyHolder.getEmpty()) {
                // Remembered once with the constant Unit key. The lambda ignores its scope and
                // returns a WebViewDisposable over webViewState, which stops and destroys the
                // current WebView on dispose.
                onDispose = (Function1) scope -> onDisposeWebView(webViewState, (DisposableEffectScope) scope);
                composer.updateRememberedValue(onDispose);
            }
            kc4.a(effectKey, (Function1) onDispose, composer, 54);
            // The group keys 1266113484 and -879221097 are the same keys PrivacyTopBar and
            // PrivacyContent pass to ComposerKt.m. The German text is the fallbackMessage shown
            // when the policy fails to load.
            wga.f(null,
                    s32.d(1266113484, true,
                    (Function2) (innerComposer, innerChanged) -> PrivacyTopBar(onZurueck, context, policyUrl,
                    (Composer) innerComposer, (Integer) innerChanged), composer, 54),
                    null, null, null, 0, 0L, 0L, null,
                    s32.d(-879221097, true,
                    (Function3) (innerPadding, innerComposer, innerChanged) -> PrivacyContent(retryHandler, policyUrl,
                    context, webViewState, loadingState, "Die Datenschutzhinweise lie\u00dfen sich nicht laden.",
                    errorMessageState, (PaddingValues) innerPadding, (Composer) innerComposer, (Integer) innerChanged),
                    composer, 54), composer, 805306416, 509);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing will restart this group. Otherwise the lambda reruns
        // PrivacyScreen with the original changed and defaults values.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            String finalSlug = slug;
            scope.updateScope((innerComposer, innerChanged) -> restartPrivacyScreen(finalSlug, onZurueck, changed, defaults,
                    (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    public static final void setWebView(MutableState webViewState, WebView webView) {
        webViewState.setValue(webView);
    }

    /**
     * The DisposableEffectScope argument is not used; all teardown happens in
     * WebViewDisposable.dispose.
     */
    public static final DisposableEffectResult onDisposeWebView(MutableState webViewState, DisposableEffectScope scope) {
        return new WebViewDisposable(webViewState);
    }

    /**
     * Clicking the close icon calls onZurueck directly. The modifier goes through n5c.a with
     * "datenschutzZu".
     */
    public static final Unit CloseButton(Function0 onZurueck, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-96262074, changed, -1,
                        "com.eldano.dashboard.tore.DatenschutzAnsicht.<anonymous>.<anonymous> (Datenschutz.kt:75)");
            }
            tz0.i(onZurueck, n5c.a(Modifier.Companion, "datenschutzZu"), false, null, null, null, null, null, null,
                    PrivacyPolicySingletons.INSTANCE.getCloseIcon(), composer, 805306416, 508);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit OpenInBrowserButton(Context context, HttpUrl policyUrl, RowScope rowScope, Composer composer,
            int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2144240899, changed, -1,
                        "com.eldano.dashboard.tore.DatenschutzAnsicht.<anonymous>.<anonymous> (Datenschutz.kt:76)");
            }
            // The click lambda is rebuilt only when context or policyUrl is a different instance,
            // so an unchanged pair keeps the remembered lambda.
            boolean invalid = composer.changedInstance(context) | composer.changedInstance(policyUrl);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> openInBrowser(context, policyUrl);
                composer.updateRememberedValue(onClick);
            }
            tz0.i((Function0) onClick, null, false, null, null, null, null, null, null,
                    PrivacyPolicySingletons.INSTANCE.getOpenIcon(), composer, 805306368, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the policy URL the screen started with, not the WebView's current page.
     */
    public static final Unit openInBrowser(Context context, HttpUrl policyUrl) {
        PlatformAccessScreens.openUrl(context, policyUrl.toString());
        return Unit.INSTANCE;
    }

    /**
     * Registers the new WebView in webViewState before configuring it, so WebViewDisposable can
     * destroy it later. JavaScript, file and content access, DOM storage, geolocation and form
     * saving are turned off, and cache mode 2 is WebSettings.LOAD_NO_CACHE. The client is attached
     * before loadUrl, so the first request already passes shouldInterceptRequest. The client gets
     * the composition context for opening outside links, while the WebView itself is built on
     * viewContext.
     */
    public static final WebView createWebView(HttpUrl policyUrl, MutableState webViewState, Context context, MutableState loadingState,
            String fallbackMessage, MutableState errorMessageState, RetryHandler retryHandler, Context viewContext) {
        WebView webView = new WebView(viewContext);
        setWebView(webViewState, webView);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setSaveFormData(false);
        webView.setWebViewClient(new PolicyWebViewClient(policyUrl, context, loadingState, fallbackMessage,
                errorMessageState, retryHandler));
        webView.loadUrl(policyUrl.toString());
        return webView;
    }

    /**
     * Unboxes the stored Boolean, so a null value would throw. loadingState stays non-null because
     * it starts as TRUE and setLoading stores only true or false.
     */
    public static final boolean readBoolState(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void setBoolState(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final String readErrorText(MutableState errorMessageState) {
        return (String) errorMessageState.getValue();
    }

    public static final void storeErrorMessage(MutableState errorMessageState, String message) {
        errorMessageState.setValue(message);
    }

    public static final WebView readWebView(MutableState webViewState) {
        return (WebView) webViewState.getValue();
    }

    /**
     * visible uses changed bits 6, onZurueck 0x30 and agentSlug 0x180. Bit 4 of defaults means the
     * slug was omitted, which gives "/datenschutz".
     */
    public static final void PrivacyDialog(boolean visible, Function0 onZurueck, String agentSlug, Composer parentComposer,
            int changed, int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(1516883918);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onZurueck) ? 32 : 16;
        }
        int slugDefault = defaults & 4;
        String slug;
        if (slugDefault != 0) {
            dirty |= 0x180;
            slug = agentSlug;
        } else if ((changed & 0x180) == 0) {
            slug = agentSlug;
            dirty |= composer.changed(agentSlug) ? 256 : 128;
        } else {
            slug = agentSlug;
        }
        ScopeUpdateScope scope;
        Function2 restart;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (slugDefault != 0) {
                slug = "/datenschutz";
            }
            if (ComposerKt.j()) {
                ComposerKt.m(1516883918, dirty, -1, "com.eldano.dashboard.tore.DatenschutzDialog (Datenschutz.kt:52)");
            }
            // When hidden, the group is closed at once and no dialog is emitted. A restart lambda
            // is still registered, so a later change of visible can rerun this function.
            if (!visible) {
                if (ComposerKt.j()) {
                    ComposerKt.l();
                }
                scope = composer.endRestartGroup();
                if (scope != null) {
                    String hiddenSlug = slug;
                    restart = (innerComposer, innerChanged) -> restartHiddenPrivacyDialog(visible, onZurueck,
                            hiddenSlug, changed, defaults, (Composer) innerComposer, (Integer) innerChanged);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            cx3 properties = new cx3(false, false, false, 3, null);
            String dialogSlug = slug;
            // dirty >> 3 & 0xe moves onZurueck's bits from 0x30 down to the first parameter slot
            // of ylb.q, so 0x20 becomes 0x4. That is combined with the constant 0x1b0.
            ylb.q(onZurueck, properties,
                    s32.d(466839767, true,
                    (Function2) (innerComposer, innerChanged) -> PrivacyDialogContent(dialogSlug, onZurueck,
                    (Composer) innerComposer, (Integer) innerChanged), composer, 54),
                    composer, dirty >> 3 & 0xe | 0x1b0, 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        String finalSlug = slug;
        restart = (innerComposer, innerChanged) -> restartPrivacyDialog(visible, onZurueck, finalSlug, changed,
                defaults, (Composer) innerComposer, (Integer) innerChanged);
        scope.updateScope(restart);
    }

    /**
     * WebViewDisposable calls this with null after destroying the WebView, so the state never
     * holds a destroyed instance.
     */
    public static final void resetWebView(MutableState webViewState, WebView webView) {
        setWebView(webViewState, webView);
    }

    /**
     * PolicyWebViewClient writes this on page start, page finish and main-frame errors.
     */
    public static final void setLoading(MutableState loadingState, boolean loading) {
        setBoolState(loadingState, loading);
    }
}
