package unnamed

import androidx.compose.runtime.MutableState

// Die Belegung (`/api/belegung`) je Person und Tag und die Aktionen einer Schichtzeile, unter den
// Namen, mit denen AppointmentFormatter, StartComparator und AktionenFunction sie führen.

/** Ein Tagesstück eines Eintrags der Belegung: [date] (JJJJ-MM-TT) von [startTime] bis [endTime] (HH:MM). */
class Slot(val appointment: Appointment, val date: String, val startTime: String, val endTime: String)

/**
 * Die Tagesstücke einer Person in der Belegung: [key] ist ihre Kennung (die eigene Gruppe
 * "\u0000eigene"), [slotsByDate] je Tag ihre Stücke nach Beginn.
 */
class ResultGroup(val key: String, val name: String, val isOwn: Boolean, val slotsByDate: Map<String, List<Slot>>)

/** Eine Aktion im Menü einer Schichtzeile (Bearbeiten, Stornieren, Löschen). */
typealias Option = ShiftAction

/**
 * Die Aktionen an [antrag], wie [AktionenFunction] sie je Zeile holt: dieselben wie
 * [SchichtenSeiteKt.aktionen]. [dialogState] ist der Zustand, in dem die Seite die offene
 * Rückfrage führt.
 */
fun buildActionList(
    approvable: Boolean,
    rejectable: Boolean,
    label: String,
    repository: PlatformRepository,
    ich: IchProfil,
    dialogState: MutableState<Boolean>,
    conversation: ConversationState,
    antrag: Antrag,
): List<Option> =
    SchichtenSeiteKt.aktionen(approvable, rejectable, label, repository, ich, uncheckedCast(dialogState), conversation, antrag)
        .filterIsInstance<Option>()
