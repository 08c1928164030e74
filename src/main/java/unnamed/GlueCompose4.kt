// Joins more names that the compiled-shape Java screens (shift page and form, applicant card, team screens, mail
// and chat lists, platform window) use to the real Compose libraries (runtime/ui/foundation 1.11.4, material3
// 1.4.0), next to GlueCompose.kt and with its helpers (emitComposable, readComposable, uncheckedCast, colorOf).
// Each member forwards to the real library member with the same meaning; none has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.automirrored.outlined.DriveFileMove
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material.icons.automirrored.outlined.Forward
import androidx.compose.material.icons.automirrored.outlined.Reply
import androidx.compose.material.icons.automirrored.outlined.ReplyAll
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.GroupAdd
import androidx.compose.material.icons.outlined.MarkEmailRead
import androidx.compose.material.icons.outlined.MarkEmailUnread
import androidx.compose.material.icons.outlined.MeetingRoom
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.material.icons.outlined.OutlinedFlag
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme as M3Theme

// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** androidx.compose.material3.TextKt under the readable stand-in of SchichtFormComposables: text = Text-Nvy7gAk. */
object TextComposable {
    @JvmStatic fun text(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKt.h(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
        default,
    )
}

/** androidx.compose.material3.MaterialTheme under the readable stand-in `AppTheme`: INSTANCE = the object,
 *  getTypography(composer, changed) / typography(…) = getTypography; the typography comes back as a view with the style getter
 *  the files read. */
object AppTheme {
    @JvmField val INSTANCE = Instance()
    @JvmStatic fun typography(composer: Composer, changed: Int): TypographyView = INSTANCE.getTypography(composer, changed)
    class Instance {
        fun getTypography(composer: Composer, changed: Int): TypographyView =
            TypographyView(readComposable(composer) { M3Theme.typography })
    }
    class TypographyView(val typography: Typography) {
        /** The button label style (getLabelLarge), on the "Neu laden" button label. */
        fun getTextStyle(): TextStyle = typography.labelLarge
        /** The small body style (getBodySmall), on a cancelled shift's "Grund: …" line. */
        fun bodyStyle(): TextStyle = typography.bodySmall
    }
}

// ---- androidx.compose.material.icons (Icons.Outlined getters under short names) -------------------------------

/** Icons.AutoMirrored.Outlined.ArrowForward ("Später", the counterpart of zu1 = ArrowBack beside "Früher"). */
object av1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = Icons.AutoMirrored.Outlined.ArrowForward }

/** Icons.AutoMirrored.Outlined (`m06.a` = the object instance; "Zurück" through i10 shows which). */
object m06 { @JvmField val a: Icons.AutoMirrored.Outlined = Icons.AutoMirrored.Outlined }

// Chosen from the label on the same source line (MailListe.kt / ChatListe.kt trace lines); the method and field
// names of the Java files cross for some of them, the labels do not.
/** Icons.AutoMirrored.Outlined.ArrowBack ("Zurück"). */
object i10 { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.ArrowBack }
/** Icons.AutoMirrored.Outlined.Reply ("Antworten"). */
object r3a { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.Reply }
/** Icons.AutoMirrored.Outlined.ReplyAll ("Allen antworten"). */
object q3a { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.ReplyAll }
/** Icons.AutoMirrored.Outlined.Forward ("Weiterleiten"). */
object s25 { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.Forward }
/** Icons.AutoMirrored.Outlined.ExitToApp ("Freigeben": the case leaves this admin's list). */
object uyc { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.ExitToApp }
/** Icons.AutoMirrored.Outlined.DriveFileMove ("E-Mail bewegen …"; the Outlined one is the deprecated mirror). */
object xx4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = Icons.AutoMirrored.Outlined.DriveFileMove }
/** Icons.Outlined.OpenInBrowser ("Im Browser öffnen"). */
object vo9 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.OpenInBrowser }
/** Icons.Outlined.Edit ("Entwurf bearbeiten"). */
object ka4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Edit }
/** Icons.Outlined.MarkEmailRead ("Als gelesen markieren"). */
object n44 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MarkEmailRead }
/** Icons.Outlined.MarkEmailUnread ("Als ungelesen markieren"). */
object yr7 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MarkEmailUnread }
/** Icons.Outlined.Flag ("Markieren"). */
object ss4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Flag }
/** Icons.Outlined.OutlinedFlag ("Markierung entfernen"). */
object ku8 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.OutlinedFlag }
/** Icons.Outlined.Archive ("E-Mail archivieren"; the chat list's archive swipe action). */
object l00 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Archive }
/** Icons.Outlined.Description (the mail page icon, MailListe.kt:286, no label beside it). */
object u3a { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Description }
/** Icons.Outlined.PushPin (chat list swipe action beside mute and archive; section "Fixiert"). */
object xp9 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.PushPin }
/** Icons.Outlined.NotificationsOff (chat list "Stummschalten"). */
object uk8 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.NotificationsOff }
/** Icons.Outlined.Settings ("Profilbild, Ton und Meldungen"). */
object t4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Settings }
/** Icons.Outlined.MeetingRoom ("Raum eröffnen"). */
object vm5 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MeetingRoom }
/** Icons.Outlined.Campaign ("An alle schreiben"). */
object sf1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Campaign }
/** Icons.Outlined.GroupAdd ("Neue Gruppe"). */
object r6 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.GroupAdd }
