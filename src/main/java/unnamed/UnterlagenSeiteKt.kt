/*
 * Shows a tabbed page of the user's contracts, trainings, privacy, master data, invoices, service
 * overviews, rule violations and termination. Each data slot starts from `api.cached` and is
 * replaced by `loadAll`. `loadAll` fetches only the endpoints the computed access flags allow.
 * Opening a training or the full training list replaces the whole page through an early return,
 * and closing either one bumps `reloadCounter` to refetch. Dialogs for documents, signatures,
 * service overview details, privacy pages and signing are drawn after the tabs from nullable
 * state: a non-null value shows the dialog, and resetting it to null closes it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The page never calls `onBack`, `onAction` or `onClose` itself. `onBack` goes unchanged to
 * `ContractsSection`, and `onAction` and `onClose` go to `MasterDataSection`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnterlagenSeite(
    viewModel: ChatViewModel,
    onBack: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val api = viewModel.apiClient
    val profile = viewModel.userProfile
    val scope = rememberCoroutineScope()
    // Keyed on the session token, so the training player, the training list and the signature form
    // get a fresh client with the new token after a relogin.
    val sessionClient = remember(api.sessionToken) { SessionClient(api.sessionToken) }
    // Renews the session when a training or signature request reports it as expired.
    val onRelogin: () -> Unit = {
        viewModel.viewModelScope.launch { viewModel.refreshSession() }
    }
    // These initial values come from the API cache, so earlier data is visible before the first
    // `loadAll` finishes. The `remember` blocks have no keys, so later cache changes reach these
    // slots only through `loadAll`.
    var documents by remember { mutableStateOf(UserDocuments.fromJson(api.cached("/api/meine-unterlagen"))) }
    var trainingsJson by remember { mutableStateOf(api.cached("/api/schulungen")) }
    var violations by remember { mutableStateOf(ViolationRef.parseList(api.cached("/api/verstoesse"))) }
    var violationsError by remember { mutableStateOf<String?>(null) }
    // Rebuilt when the session token changes. The same loader serves both `loadAll` and
    // `ServiceOverviewDetail`.
    val serviceOverviewLoader = remember(api.sessionToken) { serviceOverviewLoader(viewModel) }
    var serviceOverviews by remember {
        mutableStateOf(ServiceOverviewEntry.parseList(api.cached("/api/leistungsuebersichten")))
    }
    var serviceOverviewsError by remember { mutableStateOf<String?>(null) }
    // Stays false until `loadAll` has finished one loader attempt, successful or failed. It is
    // passed to `ServiceOverviewsSection` together with the list and the error.
    var serviceOverviewsLoaded by remember { mutableStateOf(false) }
    var selectedServiceOverviewId by remember { mutableStateOf<String?>(null) }
    // Only the selected tab uses `rememberSaveable`. Every other state slot on this page is plain
    // `remember`.
    var selectedTab by rememberSaveable { mutableStateOf<SettingsHolder.Tab?>(null) }
    // Each of the following nullable values drives a dialog or sub page: non-null shows it, null
    // hides it.
    var openDocument by remember { mutableStateOf<ErrorState?>(null) }
    var signingKey by remember { mutableStateOf<String?>(null) }
    var shownSignature by remember { mutableStateOf<EigeneUnterschrift?>(null) }
    var privacyPath by remember { mutableStateOf<String?>(null) }
    var openTraining by remember { mutableStateOf<TrainingCourse?>(null) }
    var showAllTrainings by remember { mutableStateOf(false) }
    var isRefreshing by remember { mutableStateOf(false) }
    // Key of the reload effect below. Any increment reruns `loadAll`.
    var reloadCounter by remember { mutableIntStateOf(0) }

    // Recomputed on every recomposition from the current documents and profile. The last argument
    // is true for a manager or for a team lead.
    val access = SettingsHolder.accessFor(
        documents,
        profile?.isVerified == true,
        api.hasSession,
        hasModule(profile, AppModule.SCHULUNG),
        profile?.position ?: "",
        profile?.isManager == true || viewModel.teamInfo?.isLead == true,
    )
    // Parsed again from the raw JSON string on every recomposition.
    val trainings = SettingsHolder.parseTrainings(trainingsJson)

    // Fetches run one after another. A null response, or documents that fail to parse, leave the
    // previous value in place. For example, if `/api/verstoesse` returns null, the old violations
    // list stays and only `violationsError` is set.
    suspend fun loadAll() {
        val documentsJson = api.fetch("/api/meine-unterlagen")
        if (documentsJson != null) {
            val parsed = UserDocuments.fromJson(documentsJson)
            if (parsed != null) {
                documents = parsed
            }
        }
        // `access` here is the value captured by the composition that defined this `loadAll`
        // instance.
        if (access.schulungen) {
            val json = api.fetch("/api/schulungen")
            if (json != null) {
                trainingsJson = json
            }
        }
        if (access.verstoesse) {
            val json = api.fetch("/api/verstoesse")
            if (json != null) {
                violations = ViolationRef.parseList(json)
                violationsError = null
            } else {
                violationsError = "Die Regelverstöße ließen sich gerade nicht laden."
            }
        }
        // Without service overview access the function returns here, so `serviceOverviewsLoaded`
        // stays false and the stored overviews keep their cached value.
        if (!access.leistung) return
        val loaded = serviceOverviewLoader.load()
        // On success the branch stores the list and yields null, which clears the error. On
        // failure the old list stays and only the message is set.
        serviceOverviewsError = if (loaded != null) {
            serviceOverviews = loaded
            null
        } else {
            "Die Leistungsübersichten ließen sich gerade nicht laden."
        }
        serviceOverviewsLoaded = true
    }

    // Reloads whenever the API signals a refresh or a sub page was closed.
    LaunchedEffect(api.refreshSignal, reloadCounter) {
        loadAll()
    }

    // Read into a local so the effect below is keyed on its current value.
    val pendingTarget = api.pendingTarget
    LaunchedEffect(pendingTarget, access.leistung) {
        // The target is consumed only when access allows the tab. Otherwise it stays pending, and
        // because `access.leistung` is a key, the effect retries once that flag turns true. Any
        // other target value is left untouched.
        if (pendingTarget == "leistung" && access.leistung) {
            selectedTab = SettingsHolder.Tab.LEISTUNG
            api.pendingTarget = null
        }
    }

    // Copied into a local val so the delegated state can be smart-cast to non-null.
    val training = openTraining
    // The training sub page takes over the composition and returns before the tabs and dialogs.
    // Both the header back action and the player's finish callback close it and trigger a reload.
    if (training != null) {
        SubPageHeader(training.title) {
            openTraining = null
            reloadCounter++
        }
        TrainingPlayer(sessionClient, training, onRelogin) {
            openTraining = null
            reloadCounter++
        }
        return
    }

    // The full training list replaces the page the same way, with its own early return.
    if (showAllTrainings) {
        SubPageHeader("Alle Schulungen") {
            showAllTrainings = false
            reloadCounter++
        }
        Column(modifier = Modifier.fillMaxSize()) {
            // Without a host that shows the sub page title, the page offers its own way back.
            if (LocalSubPageHost.current == null) {
                TextButton(onClick = {
                    showAllTrainings = false
                    reloadCounter++
                }) {
                    Text("Zurück")
                }
            }
            Box(modifier = Modifier.weight(1f)) {
                TrainingList(
                    sessionClient,
                    false,
                    false,
                    onRelogin,
                    onLoaded = { list ->
                        api.openTrainingCount = list.count { !it.isCompleted }
                    },
                )
            }
        }
        return
    }

    // `tabs` yields triples of tab, title and count, and the map adds an icon and colour to each.
    // Because this `when` is used as a value, every `Tab` constant needs a branch here.
    val tabItems = SettingsHolder.tabs(
        access,
        documents,
        trainings.size,
        violations,
        ServiceOverviewStats.openCount(serviceOverviews),
    ).map { (tab, title, count) ->
        when (tab) {
            SettingsHolder.Tab.VERTRAEGE ->
                UnterlagenTabItem(tab, title, Icons.Default.Description, TabColors.documents, count)
            SettingsHolder.Tab.SCHULUNGEN ->
                UnterlagenTabItem(tab, title, Icons.Default.School, TabColors.training, count)
            SettingsHolder.Tab.DATENSCHUTZ ->
                UnterlagenTabItem(tab, title, Icons.Default.PrivacyTip, TabColors.documents, count)
            SettingsHolder.Tab.STAMMDATEN ->
                UnterlagenTabItem(tab, title, Icons.Default.Badge, TabColors.personal, count)
            SettingsHolder.Tab.RECHNUNGEN ->
                UnterlagenTabItem(tab, title, Icons.Default.Receipt, TabColors.finance, count)
            SettingsHolder.Tab.LEISTUNG ->
                UnterlagenTabItem(tab, title, Icons.Default.BarChart, TabColors.finance, count)
            SettingsHolder.Tab.VERSTOESSE ->
                UnterlagenTabItem(tab, title, Icons.Default.Gavel, TabColors.warning, count)
            SettingsHolder.Tab.KUENDIGUNG ->
                UnterlagenTabItem(tab, title, Icons.Default.Cancel, TabColors.personal, count)
        }
    }

    // Hint about open mandatory trainings; a null tab means the overview header.
    val pflichtBanner: @Composable (SettingsHolder.Tab?) -> Unit = { tab ->
        if (trainings.isNotEmpty() && tab != SettingsHolder.Tab.SCHULUNGEN && access.schulungen) {
            // Modifier order matters: the outer padding insets the coloured background, and the
            // last padding sits inside the clickable area. The header call (`tab` null) gets no
            // horizontal inset, while tab calls get 16 dp.
            Row(
                modifier = Modifier
                    .padding(horizontal = if (tab == null) 0.dp else 16.dp)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
                    .background(colors.warningContainer, RoundedCornerShape(10.dp))
                    .clickable { selectedTab = SettingsHolder.Tab.SCHULUNGEN }
                    .padding(10.dp)
                    .testTag("pflichtBanner"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colors.onWarningContainer,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    SettingsHolder.bannerText(trainings.size),
                    color = colors.onWarningContainer,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .testTag("unterlagen"),
    ) {
        // The header slot shows the banner above the tabs. Each tab's content also calls the
        // banner with its own tab.
        TabbedPage(
            tabItems,
            selectedTab,
            { selectedTab = it },
            "unterlagen",
            header = { pflichtBanner(null) },
        ) { tab ->
            Column(modifier = Modifier.fillMaxSize()) {
                pflichtBanner(tab)
                // The flag is set before the coroutine starts and cleared after `loadAll` returns,
                // and the indicator follows it. The same flag is also passed to
                // `TerminationSection`.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = {
                        isRefreshing = true
                        scope.launch {
                            loadAll()
                            isRefreshing = false
                        }
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("unterlagen_" + tab.name.lowercase(Locale.ROOT)),
                        contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp),
                    ) {
                        when (tab) {
                            // Each tab renders a single lazy item holding its whole section.
                            SettingsHolder.Tab.VERTRAEGE -> item {
                                ContractsSection(
                                    viewModel,
                                    documents,
                                    { openDocument = it },
                                    { signingKey = it },
                                    { shownSignature = it },
                                    onBack,
                                )
                            }

                            // Raw trainings are converted to `TrainingCourse` on each composition.
                            // Selecting one opens the training sub page, and the extra action
                            // opens the full list.
                            SettingsHolder.Tab.SCHULUNGEN -> item {
                                TrainingsSection(
                                    trainings.map { TrainingCourse.from(it) },
                                    { openTraining = it },
                                    { showAllTrainings = true },
                                )
                            }

                            SettingsHolder.Tab.DATENSCHUTZ -> item {
                                PrivacySection(viewModel) { privacyPath = "/datenschutz" }
                            }

                            SettingsHolder.Tab.STAMMDATEN -> item {
                                MasterDataSection(viewModel, documents, onAction, onClose)
                            }

                            SettingsHolder.Tab.RECHNUNGEN -> item {
                                // If no documents are loaded yet, the section gets an empty
                                // invoice list.
                                InvoicesSection(viewModel, documents?.invoices ?: emptyList()) {
                                    openDocument = it
                                }
                            }

                            SettingsHolder.Tab.LEISTUNG -> item {
                                ServiceOverviewsSection(
                                    serviceOverviews,
                                    serviceOverviewsError,
                                    serviceOverviewsLoaded,
                                ) {
                                    // Only the id is stored. The entry is looked up again from the
                                    // current list when the detail is drawn.
                                    selectedServiceOverviewId = it.id
                                }
                            }

                            SettingsHolder.Tab.VERSTOESSE -> item {
                                ViolationsSection(viewModel, violations, violationsError) {
                                    openDocument = it
                                }
                            }

                            SettingsHolder.Tab.KUENDIGUNG -> item {
                                TerminationSection(viewModel, isRefreshing) { openDocument = it }
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialogs are composed after the page box, so they draw over it. Several can be non-null
    // at once because each has its own state.
    openDocument?.let { document ->
        DocumentViewerDialog(
            viewModel,
            // Documents from the signature endpoint can always be signed.
            document.copy(signable = document.signable || document.url.contains("/api/unterschriften/")),
            { openDocument = null },
        )
    }

    shownSignature?.let { signature ->
        SignatureDialog(viewModel, signature) { shownSignature = null }
    }

    val serviceOverviewId = selectedServiceOverviewId
    if (serviceOverviewId != null) {
        // If a reload has removed the entry, no detail is drawn, but the id stays set until it is
        // cleared.
        val entry = serviceOverviews.firstOrNull { it.id == serviceOverviewId }
        if (entry != null) {
            ServiceOverviewDetail(viewModel, serviceOverviewLoader, entry) { selectedServiceOverviewId = null }
        }
    }

    privacyPath?.let { path ->
        WebPageDialog(viewModel, path) { privacyPath = null }
    }

    // The sheet title comes from the document with this key, or from
    // `SettingsHolder.fallbackTitle` if no such document is loaded.
    signingKey?.let { key ->
        val title = documents?.documentsByKey?.get(key)?.title ?: SettingsHolder.fallbackTitle(key)
        // `usePlatformDefaultWidth` is false, so the surface below can fill the whole screen
        // instead of the default dialog width.
        Dialog(
            onDismissRequest = { signingKey = null },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("unterschreibenBlatt"),
                color = colors.background,
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colors.topBar)
                            .padding(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TextButton(onClick = { signingKey = null }) {
                            Text("Schließen")
                        }
                        Text(title, color = colors.onTopBar, fontWeight = FontWeight.SemiBold)
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        // When signing completes, the sheet closes at once. The profile is then
                        // refreshed, and only after that finishes is `reloadCounter` bumped, so
                        // the reload runs with the updated profile.
                        SignatureForm(
                            sessionClient,
                            key,
                            viewModel.signerName,
                            false,
                            {
                                signingKey = null
                                scope.launch {
                                    viewModel.refreshProfile()
                                    reloadCounter++
                                }
                            },
                            onRelogin,
                        )
                    }
                }
            }
        }
    }
}
