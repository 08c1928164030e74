/*
 * Renders the Compose sections of an account's documents area: contracts and their signatures,
 * mandatory trainings, privacy, master data and invoices, plus a full-screen proof dialog for one
 * signature and a full-screen privacy page dialog. Data comes in as the ChatViewModel and
 * DocumentOverview or lists, and every user action leaves through a callback, such as onOpenFile
 * with a FileRequest, onSign with a document key, or onShowProof with a SignatureRecord. Signed
 * copies are opened through sendSignedRequest, which always sets the third FileRequest argument to
 * true. The privacy dialog shares its loading and error state with its WebViewClient through
 * MutableState. It also keys the WebView on a load-attempt counter, so a retry builds a fresh
 * WebView.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch
import unnamed.TrainingCourse as Training

/**
 * Builds the contracts tab from top to bottom: one card per known document, the list of signed
 * documents, the contract details, an invoices hint and a loading or empty placeholder. While
 * overview is null, only the invoices hint and the loading text can appear.
 */
@Composable
fun VertraegeTeil(
    state: ChatViewModel,
    overview: DocumentOverview?,
    onOpenFile: (FileRequest) -> Unit,
    onSign: (String) -> Unit,
    onShowProof: (SignatureRecord) -> Unit,
    onOpenInvoices: (() -> Unit)?,
) {
    val colors = LocalAppColors.current
    // Someone viewing another account gets a notice instead of a sign button, so that account
    // cannot be signed for from here.
    val foreignView = state.settings.isForeignView
    Column {
        // Cards follow the order of DocumentTexts.documentKeys. Keys missing from
        // overview.documents are skipped, so the overview cannot add or reorder cards.
        for (documentKey in DocumentTexts.documentKeys) {
            val document = overview?.documents?.get(documentKey)
            if (document != null) {
                DokumentAbschnitt(state, documentKey, document, overview, foreignView, onOpenFile, onSign)
            }
        }
        if (overview != null && overview.signatures.isNotEmpty()) {
            SectionCard("Von dir unterschrieben", testTag = "unterschrieben") {
                // Dividers go between entries only, never above the first one.
                overview.signatures.forEachIndexed { index, signature ->
                    if (index > 0) {
                        HorizontalDivider(color = colors.divider)
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Column(
                            Modifier.fillMaxWidth().clickable {
                                val url = signature.fileUrl
                                // An empty file name falls back to a generic label for the viewer.
                                // The download button below uses a different fallback name.
                                val fileName = signature.fileName.ifEmpty { "Dokument" }
                                // Files served by the signature API need the authenticated viewer.
                                onOpenFile(FileRequest(fileName, url, url.startsWith("/api/unterschriften/")))
                            }
                        ) {
                            // The first line shows the document title and the date of the version
                            // that was signed.
                            Text(
                                DocumentTexts.titleFor(signature.documentKey) + " \u00b7 Fassung vom " +
                                    Formats.date(signature.versionDate),
                                color = colors.text,
                            )
                            // isCurrent only changes the wording between the valid version and an
                            // earlier one. Both kinds of record stay listed and can be opened.
                            Text(
                                "unterschrieben am " + Formats.date(signature.signedAt) + " \u00b7 " +
                                    (if (signature.isCurrent) "g\u00fcltige" else "fr\u00fchere") + " Fassung",
                                color = colors.textSecondary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The record's own title wins. Otherwise the title comes from
                        // DocumentTexts for the record's document key. The row label is built from
                        // this title.
                        val title = signature.title.ifEmpty { DocumentTexts.titleFor(signature.documentKey) }
                        // Viewing the countersigned copy always goes through sendSignedRequest, so
                        // the flag is true whatever the URL is. The row click above sets it only
                        // for signature API paths.
                        CounterSignatureRow(
                            state,
                            signature.counterSignature,
                            signature.countersignedUrl,
                            "$title \u2013 unterschrieben",
                            signature.counterSignatureStatus,
                        ) { name, url -> sendSignedRequest(onOpenFile, name, url) }
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(14.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // No download is offered without a file URL. An empty file name
                            // becomes a default PDF name.
                            if (signature.fileUrl.isNotEmpty()) {
                                DownloadButton(
                                    state,
                                    signature.fileUrl,
                                    signature.fileName.ifEmpty { "Vertrag.pdf" },
                                    testTag = "herunterladen_" + signature.id,
                                )
                            }
                            // The proof button only hands the record to onShowProof. The caller
                            // decides how to present it, for example with NachweisDialog.
                            ActionRow(
                                "Nachweis",
                                Icons.Default.VerifiedUser,
                                testTag = "nachweis_" + signature.id,
                                onClick = { onShowProof(signature) },
                            )
                        }
                    }
                }
            }
        }
        overview?.contractInfo?.let { ContractInfoSection(it) }
        // The hint is hidden in admin mode and for billing users. A null currentUser counts as a
        // non-billing user, so the hint shows while the user is unknown.
        if (!state.settings.isAdminMode) {
            val user = state.currentUser
            if (user == null || !user.isBillingUser) {
                SectionCard("Rechnungen") {
                    Text(
                        "Rechnungen findest du jetzt im Reiter \u201eRechnungen\u201c.",
                        color = colors.textSecondary,
                    )
                    // Without onOpenInvoices the card only shows the text, with no link to the
                    // invoices tab.
                    if (onOpenInvoices != null) {
                        ActionRow(
                            "Zu den Rechnungen",
                            Icons.Default.Receipt,
                            testTag = "zuRechnungen",
                            onClick = onOpenInvoices,
                        )
                    }
                }
            }
        }
        // A null overview means the data is still loading. hasNoDocuments means loading finished
        // with nothing to show.
        if (overview == null || overview.hasNoDocuments) {
            SectionCard {
                Text(
                    if (overview == null) "Wird geladen \u2026" else "F\u00fcr dich gelten gerade keine Dokumente.",
                    color = colors.textMuted,
                )
            }
        }
    }
}

/**
 * Renders one document card, which branches on whether a current version exists and whether it
 * still needs a signature.
 */
@Composable
private fun DokumentAbschnitt(
    state: ChatViewModel,
    documentKey: String,
    document: DocumentSlot,
    overview: DocumentOverview,
    foreignView: Boolean,
    onOpenFile: (FileRequest) -> Unit,
    onSign: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    SectionCard(document.title ?: DocumentTexts.titleFor(documentKey), testTag = "dokument_$documentKey") {
        val version = document.currentVersion
        // Without a current version, the card shows only the missing-document text.
        // return@SectionCard ends the card's content there, so no view, download or sign controls
        // appear.
        if (version == null) {
            Text(
                DocumentTexts.missingDocumentText(foreignView, document.needsSignature),
                color = colors.textMuted,
            )
            return@SectionCard
        }
        val title = version.title.ifEmpty { DocumentTexts.titleFor(documentKey) }
        // Tapping the title opens the current version with the two-argument FileRequest, which
        // differs from the signed-copy path.
        Column(
            Modifier.fillMaxWidth()
                .clickable { onOpenFile(FileRequest(title, version.url)) }
                .testTag("ansehen_$documentKey")
        ) {
            Text(title, color = colors.text)
            Text(
                "Fassung vom " + Formats.date(version.date),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        DownloadButton(state, version.url, title, testTag = "herunterladen_$documentKey")
        // The foreign-view check comes first. For example, needsSignature true with foreignView
        // true shows the warning text. Only needsSignature true with foreignView false reaches the
        // sign button.
        if (document.needsSignature && foreignView) {
            Text(
                "Diese Fassung hast du noch nicht unterschrieben.",
                color = colors.warning,
                style = MaterialTheme.typography.bodySmall,
            )
        } else if (document.needsSignature) {
            // The button passes the document key unchanged to onSign through sendDraftRequest. It
            // stays visible but is disabled while the state is read-only.
            Button(
                onClick = { sendDraftRequest(onSign, documentKey) },
                modifier = Modifier.testTag("unterschreiben_$documentKey"),
                enabled = !state.isReadOnly,
            ) {
                Text("Unterschreiben")
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.CheckCircle, null, Modifier.size(16.dp), tint = colors.success)
                Spacer(Modifier.width(4.dp))
                Text("unterschrieben", color = colors.success, style = MaterialTheme.typography.bodySmall)
            }
            // The signature is looked up by the current version's id. If none matches, only the
            // green marker shows and no countersignature row follows.
            val signature = overview.signatureFor(version.id)
            if (signature != null) {
                // The label falls back from the signature title to the slot title, then to the
                // DocumentTexts title.
                val fileName = signature.title.ifEmpty { document.title ?: DocumentTexts.titleFor(documentKey) }
                CounterSignatureRow(
                    state,
                    signature.counterSignature,
                    signature.countersignedUrl,
                    "$fileName \u2013 unterschrieben",
                    signature.counterSignatureStatus,
                ) { name, url -> sendSignedRequest(onOpenFile, name, url) }
            }
        }
    }
}

/**
 * Shows the countersignature status line and, when a URL exists, the actions for the copy behind
 * it. onView receives the fileName and url unchanged.
 */
@Composable
fun CounterSignatureRow(
    state: ChatViewModel,
    counterSignature: CounterSignature?,
    url: String,
    fileName: String = "Unterschriebenes Exemplar",
    status: CounterSignatureStatus? = null,
    onView: (String, String) -> Unit,
) {
    val colors = LocalAppColors.current
    // A CounterSignature with an empty signedAt counts as not countersigned, just like a null one.
    val countersigned = counterSignature != null && counterSignature.signedAt.isNotEmpty()
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // The checks run in this order: countersigned gives a green check; otherwise status.failed
        // gives a red error; otherwise a clock icon, grey if status.requested is true and amber if
        // it is not. A null status with no countersignature gives an amber clock.
        val (icon, tint) = if (countersigned) {
            Icons.Default.CheckCircle to colors.success
        } else if (status != null && status.failed) {
            Icons.Default.Error to colors.error
        } else {
            Icons.Default.Schedule to
                (if (status != null && status.requested) colors.textSecondary else colors.warning)
        }
        Row {
            Icon(icon, null, Modifier.size(16.dp).padding(top = 1.dp), tint = tint)
            Spacer(Modifier.width(4.dp))
            // The text takes the same tint as the icon, so the colour choice above covers the
            // whole status line.
            Text(
                DocumentTexts.counterSignatureText(counterSignature, status),
                Modifier.testTag("gegenzeichnung"),
                color = tint,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // With an empty url only the status line is rendered.
        if (url.isNotEmpty()) {
            // Only a finished countersignature gets both view and download. Before that, the same
            // url is offered for viewing only and is labelled as provisional.
            if (countersigned) {
                ActionRow(
                    "Mit beiden Unterschriften ansehen",
                    Icons.Default.Visibility,
                    testTag = "beideAnsehen",
                    onClick = { onView(fileName, url) },
                )
                DownloadButton(
                    state,
                    url,
                    fileName,
                    label = "Mit beiden Unterschriften herunterladen",
                    testTag = "beideHerunterladen",
                )
            } else {
                ActionRow(
                    "Vorl\u00e4ufiges Exemplar (ohne Gegenzeichnung)",
                    Icons.Default.Visibility,
                    testTag = "vorlaeufig",
                    onClick = { onView(fileName, url) },
                )
            }
        }
    }
}

/**
 * Lists the contract statements: the representative, an optional contract address, an optional
 * emergency contact, and two notices for each platform.
 */
@Composable
private fun ContractInfoSection(contractInfo: ContractInfo) {
    val colors = LocalAppColors.current

    // A local helper that reuses the outer colors. A present entry shows selectable text with its
    // date, and a null entry shows emptyText instead.
    @Composable
    fun StatementLockedText(title: String, entry: ContractInfo.Entry?, emptyText: String = "Noch nicht hinterlegt.") {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                title,
                color = colors.text,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (entry != null) {
                SelectionContainer {
                    Text(entry.text, color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
                }
                Text(
                    "Stand: " + Formats.date(entry.updatedAt),
                    color = colors.textMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                Text(emptyText, color = colors.textMuted, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    SectionCard("Angaben zu deinen Vertr\u00e4gen", testTag = "vertragsangaben") {
        // The representative row always renders and shows the default empty text when the entry is
        // null.
        StatementLockedText("Bevollm\u00e4chtigte von Musteragentur", contractInfo.representative)
        // The address paragraph is skipped entirely when the address is empty.
        if (contractInfo.contractAddress.isNotEmpty()) {
            Column {
                Text(
                    "Vertragsadresse",
                    color = colors.text,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                SelectionContainer {
                    Text(
                        "Erkl\u00e4rungen an Musteragentur, zum Beispiel K\u00fcndigungen, kannst du in Textform auch an " +
                            contractInfo.contractAddress + " richten.",
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // The emergency contact is gated by hasEmergencyContact rather than by a null entry, so it
        // can be hidden even when an entry exists.
        if (contractInfo.hasEmergencyContact) {
            StatementLockedText("Kontakt f\u00fcr Notf\u00e4lle", contractInfo.emergencyContact)
        }
        // Each platform adds two rows in list order. Only the secrecy notice has its own text for
        // a missing entry.
        for (platform in contractInfo.platforms) {
            StatementLockedText(platform.name + ": Hinweis an die Nutzer zu Moderatoren", platform.moderatorNotice)
            StatementLockedText(
                platform.name + ": Fernmeldegeheimnis",
                platform.secrecyNotice,
                "Noch keine Mitteilung. Bis dahin behandelst du die Chatinhalte so, als unterl\u00e4gen sie dem Fernmeldegeheimnis.",
            )
        }
    }
}

/**
 * Lists mandatory trainings with their status and deadline, and adds a separate card that always
 * links to all trainings.
 */
@Composable
fun SchulungenTeil(trainings: List<Training>, onOpenTraining: (Training) -> Unit, onShowAll: () -> Unit) {
    val colors = LocalAppColors.current
    Column {
        SectionCard("Pflichtschulungen", testTag = "pflichtschulungen") {
            // The red warning appears once above a non-empty list. An empty list shows only the
            // notice, and the loop below then draws nothing.
            if (trainings.isEmpty()) {
                Text("Keine Pflichtschulung offen.", color = colors.textMuted)
            } else {
                Row {
                    Icon(Icons.Default.Error, null, Modifier.size(16.dp), tint = colors.error)
                    Spacer(Modifier.width(6.dp))
                    Text(
                        "Bitte schlie\u00dfe diese Schulungen ab. Vorher kannst du dich nicht f\u00fcr Schichten eintragen.",
                        color = colors.error,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            for (training in trainings) {
                Row(
                    Modifier.fillMaxWidth()
                        .clickable { onOpenTraining(training) }
                        .padding(vertical = 6.dp)
                        .testTag("pflicht_" + training.id),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A finished training shows a done icon. Any other training shows the view
                    // icon.
                    Icon(
                        if (training.isDone) Icons.Default.TaskAlt else Icons.Default.Visibility,
                        null,
                        tint = colors.accent,
                    )
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(training.title.ifEmpty { "Schulung" }, color = colors.text, fontWeight = FontWeight.Medium)
                        // The deadline suffix is added only when a deadline string exists. A
                        // training without one shows its status alone.
                        val deadline = if (training.deadline.isNotEmpty()) {
                            " \u00b7 Frist " + Formats.date(training.deadline)
                        } else {
                            ""
                        }
                        Text(
                            training.status + deadline,
                            color = if (training.isOverdue) colors.error else colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Icon(Icons.Default.ChevronRight, null, tint = colors.textMuted)
                }
            }
        }
        SectionCard {
            ActionRow("Alle Schulungen", Icons.Default.School, testTag = "alleSchulungen", onClick = onShowAll)
        }
    }
}

/**
 * Offers two routes to the privacy page: onShowPrivacy, left to the caller, and openPrivacyPage,
 * which hands the page to an external app.
 */
@Composable
fun DatenschutzTeil(state: ChatViewModel, onShowPrivacy: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    SectionCard("Datenschutz", testTag = "datenschutz") {
        Text(
            "Wie wir mit deinen Daten umgehen \u2013 was gespeichert wird, wie lange und welche Rechte du hast.",
            color = colors.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
        ActionRow(
            "Datenschutzhinweise ansehen",
            Icons.Default.PrivacyTip,
            testTag = "datenschutzAnsehen",
            onClick = onShowPrivacy,
        )
        ActionRow(
            "In neuem Fenster",
            Icons.AutoMirrored.Filled.OpenInNew,
            testTag = "datenschutzBrowser",
            onClick = { openPrivacyPage(context, state) },
        )
    }
}

/**
 * Shows the privacy page full-screen in a WebView, with a retry screen after the render process is
 * lost, an error text for main-frame load errors and a spinner while loading.
 */
@Composable
fun DatenschutzDialog(state: ChatViewModel, path: String = "/datenschutz", onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // The URL is resolved against settings.base and remembered for each path, so recompositions do
    // not resolve it again.
    val url = remember(path) { state.settings.base.resolve(path).toString() }
    // loading and loadError are written by the WebViewClient callbacks in createPrivacyWebView.
    // Writing them recomposes the overlay below.
    val loading = remember { mutableStateOf(true) }
    val loadError = remember { mutableStateOf<String?>(null) }
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize().testTag("datenschutzDialog"), color = colors.background) {
            Column(Modifier.fillMaxSize()) {
                Row(
                    Modifier.fillMaxWidth().background(colors.headerBackground).padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextButton(onDismiss) { Text("Schlie\u00dfen") }
                    Text(
                        "Datenschutzhinweise",
                        Modifier.weight(1f),
                        color = colors.text,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // runCatching swallows a failed startActivity, such as
                    // ActivityNotFoundException, so the button then does nothing visible.
                    TextButton({
                        runCatching {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }) { Text("Im Browser \u00f6ffnen") }
                }
                Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // When failed is set, the WebView is replaced by WebLoadFailure, whose retry
                    // callback is passed as a method reference.
                    val loadState = rememberWebLoadState()
                    if (loadState.failed) {
                        WebLoadFailure(loadState::retry)
                    } else {
                        // A new attempt recreates the WebView.
                        key(loadState.attempt) {
                            AndroidView(
                                factory = { viewContext ->
                                    createPrivacyWebView(url, loading, loadError, loadState, viewContext)
                                },
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                    }
                    // The error text is drawn over the WebView inside the centred Box rather than
                    // replacing it.
                    loadError.value?.let {
                        Text(it, Modifier.padding(16.dp), color = colors.error)
                    }
                    // The spinner shows only while loading and no error has been recorded.
                    // onReceivedError also clears loading for main-frame failures.
                    if (loading.value && loadError.value == null) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

/**
 * Shows the master data card and the entry points for billing data and self-editing. The two
 * action cards disappear in foreign view or when their callback is null.
 */
@Composable
fun StammdatenTeil(
    state: ChatViewModel,
    overview: DocumentOverview?,
    onOpenBillingData: (() -> Unit)?,
    onEditMasterData: (() -> Unit)?,
) {
    val colors = LocalAppColors.current
    val user = state.currentUser
    val foreignView = state.settings.isForeignView
    Column {
        val masterData = overview?.masterData
        if (overview != null && masterData != null) {
            // showsAdminHint gets the foreign-view flag, whether the user manages their own master
            // data, and the role, which is an empty string when there is no user. A true result
            // adds a hint that changes go through the administration.
            val hint = if (
                DocumentTexts.showsAdminHint(
                    foreignView,
                    user != null && user.managesOwnMasterData,
                    user?.role ?: "",
                )
            ) {
                "\u00c4nderungen \u00fcber die Verwaltung."
            } else {
                null
            }
            SectionCard("Meine Stammdaten", hint, "stammdaten") {
                InfoRow("Name", overview.name)
                InfoRow("Benutzername", overview.username)
                // Only the email row is optional. The other rows render even when their values are
                // empty.
                overview.email?.let { InfoRow("E-Mail-Postfach", it) }
                InfoRow("Stra\u00dfe", masterData.street)
                // Empty parts are dropped before joining. For example, a postcode with an empty
                // city gives just the postcode, and both empty give an empty string.
                InfoRow(
                    "PLZ / Ort",
                    listOf(masterData.postcode, masterData.city).filter { it.isNotEmpty() }.joinToString(" "),
                )
                InfoRow("Land", masterData.country)
                InfoRow("Steuernummer", masterData.taxNumber)
                InfoRow("Kontoinhaber", masterData.accountHolder)
                InfoRow("IBAN", masterData.iban)
                InfoRow("Anderer Auszahlungsweg", masterData.otherPayout)
            }
        }
        // && binds tighter than ||, so this reads as (a non-null billing user) or (role "master"),
        // and then also not foreign view and a callback present. For example, a master user in
        // foreign view gets no card.
        if ((user != null && user.isBillingUser || user?.role == "master") &&
            !foreignView && onOpenBillingData != null
        ) {
            SectionCard {
                ActionRow(
                    "Meine Abrechnungsdaten",
                    Icons.Default.Receipt,
                    enabled = !state.isReadOnly,
                    testTag = "abrechnungsdaten",
                    onClick = onOpenBillingData,
                )
            }
        }
        // Self-editing needs a known user who manages their own master data, and the card is
        // disabled in read-only mode.
        if (user != null && user.managesOwnMasterData && !foreignView && onEditMasterData != null) {
            SectionCard(subtitle = "Anschrift, Steuernummer und Auszahlung \u2013 wie bei den Zug\u00e4ngen.") {
                ActionRow(
                    "Eigene Stammdaten eintragen oder \u00e4ndern",
                    Icons.Default.Badge,
                    enabled = !state.isReadOnly,
                    testTag = "eigeneStammdaten",
                    onClick = onEditMasterData,
                )
            }
        }
        // The placeholder shows when master data is missing, except for role "master" or users who
        // manage their own data, who get the action cards instead. A null overview shows the
        // loading text.
        if (overview?.masterData == null && user?.role != "master" && (user == null || !user.managesOwnMasterData)) {
            SectionCard {
                Text(
                    if (overview == null) "Wird geladen \u2026" else "Keine Stammdaten hinterlegt.",
                    color = colors.textMuted,
                )
            }
        }
    }
}

/**
 * Lists invoices with month, amount and status, and lets each one be viewed or downloaded from the
 * same URL built from its id.
 */
@Composable
fun RechnungenImTor(state: ChatViewModel, invoices: List<Invoice>, onOpenFile: (FileRequest) -> Unit) {
    val colors = LocalAppColors.current
    SectionCard("Meine Rechnungen", testTag = "torRechnungen") {
        // The empty notice does not end the card, but forEachIndexed then draws nothing.
        if (invoices.isEmpty()) {
            Text("Du hast noch keine Rechnungen.", color = colors.textMuted)
        }
        invoices.forEachIndexed { index, invoice ->
            if (index > 0) {
                HorizontalDivider(color = colors.divider)
            }
            val url = "/api/rechnungen/" + invoice.id + "/datei"
            // Without a title, the name is a prefix plus the month, or the prefix alone when month
            // is null.
            val fileName = invoice.title ?: ("Rechnung " + (invoice.month ?: ""))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    Formats.month(invoice.month) + " \u00b7 " + Formats.amount(invoice.amount),
                    color = colors.text,
                )
                // The status label, detail and note are joined with a separator, and null or empty
                // parts are dropped. For example, a status with only a note gives two parts.
                Text(
                    listOf(DocumentTexts.statusLabel(invoice.status), invoice.detail, invoice.note)
                        .filter { !it.isNullOrEmpty() }
                        .joinToString(" \u00b7 "),
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ActionRow(
                        "Ansehen",
                        Icons.Default.Visibility,
                        testTag = "torAnsehen_" + invoice.id,
                        onClick = { onOpenFile(FileRequest(fileName, url)) },
                    )
                    DownloadButton(state, url, fileName, testTag = "torHerunterladen_" + invoice.id)
                }
            }
        }
    }
}

/**
 * Shows the proof of one signature: its image when it can be decoded, the recorded metadata and
 * the confirmed text. The signed file can also be opened in a viewer layered above it.
 */
@Composable
fun NachweisDialog(state: ChatViewModel, signature: SignatureRecord, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    // While openFile is non-null, a FileViewerDialog is shown after this Dialog. Dismissing the
    // viewer sets openFile back to null.
    var openFile by remember { mutableStateOf<FileRequest?>(null) }
    // Decoding runs once per signatureImage value. A null from decodeSignature, a null from
    // BitmapFactory or an exception caught by runCatching gives a null bitmap, and the image item
    // is then left out.
    val bitmap = remember(signature.signatureImage) {
        DocumentTexts.decodeSignature(signature.signatureImage)?.let { bytes ->
            runCatching { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }.getOrNull()
        }
    }
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize().testTag("nachweis"), color = colors.background) {
            Column(Modifier.fillMaxSize()) {
                Row(
                    Modifier.fillMaxWidth().background(colors.headerBackground).padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextButton(onDismiss) { Text("Schlie\u00dfen") }
                    Text("Nachweis deiner Unterschrift", color = colors.text, fontWeight = FontWeight.SemiBold)
                }
                LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(vertical = 8.dp)) {
                    if (bitmap != null) {
                        item {
                            SectionCard {
                                Image(
                                    bitmap.asImageBitmap(),
                                    "Unterschrift von " + signature.signerName,
                                    Modifier.fillMaxWidth()
                                        .heightIn(max = 130.dp)
                                        .background(Color.White, RoundedCornerShape(10.dp))
                                        .padding(8.dp),
                                    contentScale = ContentScale.Fit,
                                )
                            }
                        }
                    }
                    item {
                        SectionCard {
                            InfoRow("Name", signature.signerName)
                            // formatAmount is applied to timestamps here, which gives date and
                            // time when the value parses.
                            InfoRow("Unterschrieben", formatAmount(signature.signedAt))
                            InfoRow("Version vom", formatAmount(signature.versionDate))
                            // Only when a file URL exists is the file row clickable and the
                            // default PDF name used. Without a URL the raw file name is shown,
                            // even if it is empty.
                            if (signature.fileUrl.isNotEmpty()) {
                                Box(
                                    Modifier.clickable {
                                        // The viewer gets the two-argument FileRequest, not the
                                        // one that sendSignedRequest builds.
                                        openFile = FileRequest(
                                            signature.fileName.ifEmpty { "Vertrag.pdf" },
                                            signature.fileUrl,
                                        )
                                    }.testTag("nachweisDatei")
                                ) {
                                    InfoRow("Datei", signature.fileName.ifEmpty { "Vertrag.pdf" })
                                }
                            } else {
                                InfoRow("Datei", signature.fileName)
                            }
                            InfoRow("SHA-256", signature.sha256)
                            InfoRow("Ger\u00e4t", signature.device)
                            InfoRow("Herkunft", signature.origin)
                        }
                    }
                    item {
                        SectionCard("Best\u00e4tigter Text") {
                            // A stored consent text is shown in quotes and can be selected.
                            // Otherwise a fixed notice explains why no text is shown.
                            if (signature.consentText.isNotEmpty()) {
                                SelectionContainer {
                                    Text("\u201e" + signature.consentText + "\u201c", color = colors.text)
                                }
                            } else {
                                Text(
                                    "Zustimmungstext: vor dem 29.10.2026 nicht gespeichert.",
                                    color = colors.textMuted,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // openFile is a delegated var, so it is copied to a local val before the null check to allow
    // the smart cast.
    val request = openFile
    if (request != null) {
        FileViewerDialog(state, request, onDismiss = { openFile = null })
    }
}

// Timestamps are shown with date and time; anything else goes through the plain date format.
private fun formatAmount(value: String): String {
    // A non-null result means the value is a timestamp. The same millis feed both the date part
    // and the time part, joined by a comma.
    val millis = TimeFormats.parse(value)
    if (millis != null) {
        return TimeFormats.date(millis) + ", " + TimeFormats.time(millis)
    }
    return Formats.date(value)
}

/**
 * Resolves the privacy path against settings.base, as the dialog does by default, and opens it in
 * an external app. runCatching swallows any failure.
 */
private fun openPrivacyPage(context: Context, gt: ChatViewModel) {
    runCatching {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(gt.settings.base.resolve("/datenschutz").toString()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/**
 * Creates the WebView for the privacy dialog with JavaScript, file access and content access
 * turned off. It connects the loading, error and render-crash callbacks to the shared state and
 * starts the load right away.
 */
private fun createPrivacyWebView(
    url: String,
    loading: MutableState<Boolean>,
    loadError: MutableState<String?>,
    loadState: WebLoadState,
    context: Context,
): WebView =
    WebView(context).apply {
        settings.javaScriptEnabled = false
        settings.setAllowFileAccess(false)
        settings.setAllowContentAccess(false)
        webViewClient = object : WebViewClient() {
            // This also fires after a failed load, so loading is cleared on both paths.
            override fun onPageFinished(view: WebView?, url: String?) {
                loading.value = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame errors are reported. Failed subresources leave the page and the
                // error text unchanged.
                if (request?.isForMainFrame == true) {
                    loading.value = false
                    loadError.value = error?.description?.toString()
                }
            }

            // Links leaving the privacy page open in the browser.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A request without a URL is left to the WebView by returning false.
                val target = request?.url ?: return false
                // Only an exact match with the privacy URL stays inside the WebView. Any other
                // target is handed to an external app, and returning true cancels the in-view load
                // even when startActivity failed.
                if (target.toString() == url) return false
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                return true
            }

            // Returning true tells the system the app handled the lost renderer. loadState.fail()
            // makes the dialog swap this WebView for the retry screen.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                loadState.fail()
                return true
            }
        }
        loadUrl(url)
    }

/**
 * Wraps a name and URL into a FileRequest with the third argument true and passes it to k. It is
 * used for every countersigned-copy view.
 */
private fun sendSignedRequest(k: (FileRequest) -> Unit, s: String, s1: String) =
    k(FileRequest(s, s1, true))

/**
 * Passes the document key to the sign callback unchanged.
 */
private fun sendDraftRequest(k: (String) -> Unit, s: String) =
    k(s)
