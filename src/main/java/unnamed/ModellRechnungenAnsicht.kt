/*
 * Shows the agency's invoices to the model as a pull-to-refresh list. The screen first shows a
 * cached response, then replaces it with a fetch from the same endpoint whenever pendingCount
 * changes or the user pulls. Remembered states hold the parsed invoices, the last error message,
 * the refresh flag, and the invoice whose document is open. fetchRechnungen writes the invoices
 * and the error, and startLoading wraps it to toggle the refresh flag. Tapping a row stores an
 * ErrorState, and while that is non-null the document view renders; the small get/set helpers
 * below only read or write these states.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.GermanFormatter.INSTANCE as GermanFormatter
import unnamed.OpenInvoices.Invoice

/** Modell-Rechnungen.
 *
 * Zeigt, was DU überweist: vorab der Betrag mit Bankverbindung, gelistet ALLE
 * Rechnungen, Detail als Dokument im Viewer. Beträge rechtsbündig. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModellRechnungenAnsicht(gt: ChatViewModel) {
    val kx = LocalAppColors.current
    val w = gt.preferences
    val z = rememberCoroutineScope()

    // Startet mit der zwischengespeicherten Antwort, bis der Abruf fertig ist.
    val y = remember {
        // The cached body is read for the same path the fetch uses, so an earlier response shows
        // at once. A null parse result leaves the screen in its loading state until the fetch
        // answers.
        mutableStateOf<OpenInvoices?>(OpenInvoices.fromJson(w.getCachedResponse("/api/modell/rechnungen")))
    }
    // Holds the last fetch error; every successful response clears it.
    val pd = remember { mutableStateOf<String?>(null) }
    // Holds the invoice whose document is open; null means no viewer is shown.
    val pd2 = remember { mutableStateOf<ErrorState?>(null) }
    // This flag is true only while a pull-triggered reload runs; the LaunchedEffect fetch never
    // sets it.
    val pd3 = remember { mutableStateOf(false) }

    // Runs on first composition and again each time pendingCount changes. A change cancels the
    // running fetch, which is why fetchRechnungen rethrows CancellationException.
    LaunchedEffect(w.pendingCount) {
        fetchRechnungen(w, y, pd)
    }

    val list = getRechnungen(y)?.invoices ?: emptyList()

    val rx2 = isLoading(pd3)
    // Keyed on scope and sync manager; the states it captures are remembered, so the lambda stays
    // valid across recompositions.
    val onRefresh: () -> Unit = remember(z, w) { { startLoading(z, pd3, w, y, pd) } }

    val m: Modifier = Modifier.fillMaxSize().background(kx.cardBackground)

    PullToRefreshBox(isRefreshing = rx2, onRefresh = onRefresh, modifier = m) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("modellRechnungen"),
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            item {
                Text(
                    text = "Was du an die Agentur überweist",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
                    color = kx.textMuted,
                    style = MaterialTheme.typography.labelLarge
                )
            }

            // The error card sits above whatever else shows, so with cached invoices still present
            // the error and the old list appear together.
            val fehler = getErrorMessage(pd)
            if (fehler != null) {
                item {
                    DokumentKarte {
                        Text(text = fehler, color = kx.accent, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }

            val r = getRechnungen(y)
            if (r != null && !list.isEmpty()) {
                item { Kopf(r) }
            }

            // No data and no error shows the loading card, and no data with an error shows only
            // the error card. Data with no invoices and no error shows the empty card, and data
            // with no invoices plus an error shows just the error.
            if (r == null) {
                if (getErrorMessage(pd) == null) {
                    item {
                        DokumentKarte {
                            Text(text = "Rechnungen werden geladen …", color = kx.textSubtle)
                        }
                    }
                }
            } else if (list.isEmpty() && getErrorMessage(pd) == null) {
                item {
                    DokumentKarte("Deine Rechnungen") {
                        Text(text = "Noch keine Rechnung.", color = kx.textMuted, fontWeight = FontWeight.SemiBold)
                        Text(
                            text = "Sobald die Agentur dir eine Rechnung stellt, steht sie hier – mit Betrag und Bankverbindung.",
                            color = kx.textSubtle,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            if (!list.isEmpty()) {
                item {
                    DokumentKarte("Deine Rechnungen") {
                        // rx counts rows so a divider goes between rows but never before the
                        // first; three invoices give two dividers.
                        var rx = 0
                        val p: Iterator<Invoice> = list.iterator()
                        while (p.hasNext()) {
                            val q = p.next()
                            val index = rx
                            rx = rx + 1
                            if (index > 0) { HorizontalDivider(color = kx.divider) }
                            // Remembered per invoice, so each row keeps a stable click lambda
                            // across recompositions.
                            val showDetail: () -> Unit = remember(q) { { showInvoiceDetail(q, pd2) } }
                            Zeile(q, showDetail)
                        }
                    }
                }
            }
        }
    }

    // Rendered outside the PullToRefreshBox, so the document view is not part of the scrolling
    // list.
    val qb = getDetailDialog(pd2)
    if (qb != null) {
        val dismissDialog: () -> Unit = remember { { dismissInvoiceDetail(pd2) } }
        renderDocumentView(gt, qb, dismissDialog)
    }
}

/** Betrag, Empfänger, IBAN – mit „IbanFormatter.format". */
@Composable
private fun Kopf(r: OpenInvoices) {
    val kx = LocalAppColors.current
    DokumentKarte("Was du überweist", testTag = "modellKopf") {
        Text(
            text = "Die Plattform zahlt deinen Umsatz an dich aus. Überwiesen wird nur der Anteil der Agentur – genau darüber ist die Rechnung.",
            color = kx.textMuted,
            style = MaterialTheme.typography.labelSmall
        )
        // openCents is shown as the large total even when nothing is open; describeOpen supplies
        // the line beneath it.
        Text(
            text = GermanFormatter.formatAmount(r.openCents),
            color = kx.text,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold
        )
        Text(text = r.describeOpen(), color = kx.textMuted)

        // Bank details need something open, a set payment reference and non-null bank data;
        // otherwise a hint points to the PDF. With openCount 0, neither shows.
        if (r.openCount > 0) {
            val bank = r.bank
            if (r.hasPaymentReference && bank != null) {
                DokumentFeld("Empfänger", bank.recipient)
                DokumentFeld("IBAN", IbanFormatter.format(bank.iban))
                // An empty BIC hides the field entirely instead of showing a blank value.
                if (bank.bic.length > 0) {
                    DokumentFeld("BIC", bank.bic)
                }
                // The transfer reference is the number of the first open invoice.
                DokumentFeld("Verwendungszweck", r.firstOpenNumber)
            } else {
                Text(
                    text = "Die Bankverbindung trägt die Verwaltung noch ein. Bis dahin steht sie auf der Rechnung (PDF).",
                    color = kx.textMuted,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

@Composable
private fun Zeile(q: Invoice, showDetail: () -> Unit) {
    val kx = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = showDetail)
            .padding(vertical = 4.dp)
            .testTag("modellRechnung_" + q.id),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all leftover width, pushing amount and badge to the
        // right edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(text = q.title, color = kx.text, fontWeight = FontWeight.SemiBold)
            Text(text = q.description, color = kx.textMuted, style = MaterialTheme.typography.labelSmall)
            // Zahlungsdatum nur bei bezahlten Rechnungen mit bekanntem Datum
            if (q.status == "bezahlt" && q.paidAt.length > 0) {
                val paidText = "bezahlt am " + GermanFormatter.formatGermanDate(q.paidAt)
                Text(text = paidText, color = kx.success, style = MaterialTheme.typography.labelSmall)
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
            Text(text = GermanFormatter.formatAmount(q.amountCents), color = kx.text)
            StatusBadge(q.status)
        }
    }
}

/**
 * Opens the viewer for q by storing its title and documentUrl; an empty title falls back to
 * "Rechnung".
 */
fun showInvoiceDetail(q: Invoice, pd: MutableState<ErrorState?>) {
    val z = q.title
    val rx = if (z.length == 0) "Rechnung" else z

    val mrx = q.documentUrl

    setDetailDialog(pd, ErrorState(rx, mrx))
}

/**
 * Clearing the state hides the viewer on the next recomposition.
 */
fun dismissInvoiceDetail(pd: MutableState<ErrorState?>) {
    setDetailDialog(pd, null)
}

/**
 * Sets the flag before launching so the indicator appears at once, and clears it after
 * fetchRechnungen returns, whether that stored invoices or an error.
 */
fun startLoading(
    z: CoroutineScope,
    pd: MutableState<Boolean>,
    w: DataSyncManager,
    y: MutableState<OpenInvoices?>,
    pd2: MutableState<String?>
) {
    setLoading(pd, true)

    z.launch {
        fetchRechnungen(w, y, pd2)
        setLoading(pd, false)
    }
}

/**
 * A successful parse replaces the invoices. A body that parses to null keeps the old invoices but
 * still clears the error.
 */
suspend fun fetchRechnungen(a1: DataSyncManager, v1: MutableState<OpenInvoices?>, w1: MutableState<String?>) {
    val dx1: String?
    try {
        val p = a1.apiClient
        val antwort = p.get("/api/modell/rechnungen")
        val x1 = OpenInvoices.fromJson(antwort.body)
        if (x1 != null) { setRechnungen(v1, x1) }
        setErrorMessage(w1, null)
        return
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException) {
        dx1 = e.userMessage
    } catch (e: Exception) {
        dx1 = toUserMessage(e)
    }
    setErrorMessage(w1, dx1)
}

/**
 * Reading value during composition subscribes the caller, so a new error triggers recomposition.
 */
fun getErrorMessage(pd: MutableState<String?>): String? {
    val r = pd.value
    return r
}

fun getDetailDialog(pd: MutableState<ErrorState?>): ErrorState? {
    val r = pd.value
    return r
}

/**
 * A plain write; composables reading this state recompose with the new dialog value.
 */
fun setDetailDialog(pd: MutableState<ErrorState?>, q: ErrorState?) {
    pd.value = q
}

fun setRechnungen(pd: MutableState<OpenInvoices?>, r: OpenInvoices) {
    pd.value = r
}

fun setErrorMessage(pd: MutableState<String?>, s: String?) {
    pd.value = s
}

/**
 * Returns the refresh flag that PullToRefreshBox shows as its indicator.
 */
fun isLoading(pd: MutableState<Boolean>): Boolean {
    val r = pd.value
    return r
}

/**
 * Returns null until a cached or fetched response has parsed successfully.
 */
fun getRechnungen(pd: MutableState<OpenInvoices?>): OpenInvoices? {
    val r = pd.value
    return r
}
