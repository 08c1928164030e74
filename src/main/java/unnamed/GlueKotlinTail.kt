// Joins the remaining short names that the package's Kotlin files (RechnungenSeite.kt, BubbleComposables*.kt,
// DeviceListItemContent.kt, LazyItemRenderer.kt …) use to the real Compose libraries (foundation-layout 1.11.4,
// material3 1.4.0, material-icons-extended 1.7.8): forwarding extensions for members called under other names and
// small holders under the code's names (GUIDE §3.2/§3.3), next to GlueComposeShortNames.kt (wy4, p06, m06 …).
// Only names the files use; nothing here has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/Arrangement/Result/Metadata classes.
@file:Suppress("ClassName", "unused")

package unnamed

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.automirrored.outlined.InsertDriveFile
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.material.icons.outlined.EditNote
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// ---- kotlin ----------------------------------------------------------------------------------------------------

/** kotlin.Pair under a readable stand-in (`Pair2<Long, Long>` with first/second: the transfer progress;
 *  InvoiceForm.java/ConversationState.java build it with PairFactory.of and read getFirst/getSecond). */
typealias Pair2<A, B> = Pair<A, B>

// ---- androidx.compose.material3 / ui.text ---------------------------------------------------------------------

/** androidx.compose.ui.text.TextLayoutResult under a readable stand-in (the value of Text's onTextLayout callback). */
typealias TextLayout = TextLayoutResult

/** Typography.getBodySmall (`MaterialTheme.typography.e()`): the secondary lines (dates, subtitles, "Grund: …"). */
fun Typography.e(): TextStyle = bodySmall

/** FontWeight.Companion.getMedium (`wy4.s.b()`): the invoice row title, as the other list-row titles
 *  (`color = colors.text, fontWeight = FontWeight.Medium` in VKontenKt.kt, UnterlagenTeile.kt). */
fun FontWeight.Companion.b(): FontWeight = Medium

// ---- androidx.compose.foundation.layout -----------------------------------------------------------------------

/** androidx.compose.foundation.layout.WindowInsetsPadding_androidKt: p = statusBarsPadding (the "fertig" button of
 *  the video dialog, as the image viewer's "fertig" row: `.statusBarsPadding().padding(8.dp)`). */
object hxe { @JvmStatic fun p(modifier: Modifier): Modifier = modifier.statusBarsPadding() }

// ---- androidx.compose.material.icons --------------------------------------------------------------------------

/** Icons.AutoMirrored.Filled (`l06.a` = the object instance; the call bubble and call screen icons). */
object l06 { @JvmField val a: Icons.AutoMirrored.Filled = Icons.AutoMirrored.Filled }

// Chosen from the label or status beside each use (the short names carry no trace of the icon).
/** Icons.Outlined.CheckCircle (status "erledigt"; the invoice confirmation in the success colour). */
object ju1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.CheckCircle }
/** Icons.Outlined.Refresh ("Erneut automatisch anmelden"; the file bubble after a failed download). */
object d1a { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Refresh }
/** Icons.Outlined.Save ("Datei sichern"). */
object f44 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Save }
/** Icons.AutoMirrored.Outlined.InsertDriveFile (the file bubble's file icon; an uploaded, non-portal invoice). */
object z86 { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.InsertDriveFile }
/** Icons.Outlined.People (invoices tab "Mitarbeiter"). */
object rm5 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.People }
/** Icons.AutoMirrored.Outlined.ReceiptLong (invoices tab "Meine"). */
object n10 { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.ReceiptLong }
/** Icons.Outlined.Upload (invoices tab "Einreichen"). */
object la4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Upload }
/** Icons.Outlined.EditNote (button "Rechnung schreiben"). */
object p6 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.EditNote }
/** Icons.Outlined.Warning (open invoices notice, in the warning colour). */
object j76 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Warning }
/** Icons.Outlined.Receipt (an invoice the portal made, beside z86 for an uploaded one). */
object wv3 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Receipt }
/** Icons.Outlined.Devices (a signed-in device of the devices list). */
object c23 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Devices }

/** FontWeight under the readable stand-in the chat and call rows use; `strong` = SemiBold, the app's weight for names. */
object FontWeights {
    @JvmField val COMPANION = this
    @JvmStatic fun strong(): FontWeight = FontWeight.SemiBold
}

/** foundation's LazyListState (the chat list's state handed to the delayed send). */
typealias lz6 = LazyListState

