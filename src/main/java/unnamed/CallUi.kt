/*
 * Draws the call banners and the audio output menu for an active call. CallStatusBar turns a
 * CallStatus and its CallSession into a strip whose dot, details and trailing action depend on the
 * state strings "offen", "gerufen" and "dabei". ChatStrip reads the session from getCallCentral
 * itself and appears only while the user is in a call that the given peer is also part of. Button
 * clicks go to the launch helpers on the caller's CoroutineScope and do not run inline.
 * AudioChoices sends a menu choice to the coordinator's audio router and keeps the session's
 * speaker flag in step with it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Acts only as a namespace, because every member sits in the companion and is reached as CallUi.X
 * without an instance.
 */
abstract class CallUi {
    companion object {

        /**
         * A vertical brush that runs from the first color at the top to the second at the bottom.
         */
        val gradientBackground = Brush.verticalGradient(
            colors = listOf(Color(0xFF121C38), Color(0xFF05080F))
        )

        val callGreen = Color(0xFF34C759)

        /**
         * Used as the tint of the hang-up icon in the status bar.
         */
        val callRed = Color(0xFFFF3B30)

        /**
         * Draws a full-width strip for the current call, with a clickable label area on the left
         * and one trailing action chosen by the call state.
         */
        @Composable
        fun CallStatusBar(
            currentCall: CallStatus?,
            kx: AppColors,
            lt: CallSession,
            coroutineScope: CoroutineScope,
            consent: Boolean,
        ) {
            // With no call the composable emits nothing, so callers can place it without checking
            // for null first.
            currentCall ?: return
            val f = kx
            // The two backgrounds are layered: the opaque surface goes down first and the 14%
            // accent sits on top of it, so the tint looks the same over any content behind the
            // strip.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(f.surface)
                    .background(f.accent.copy(alpha = 0.14f))
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 44.dp)
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same label is shown as text and set as the merged content description,
                    // so a screen reader reads the row as one element with this label.
                    val label = callLabel(lt, currentCall)
                    // Tapping opens the call screen, except while the state is "offen", where the
                    // row cannot be clicked.
                    Row(
                        Modifier
                            .weight(1f)
                            .heightIn(min = 44.dp)
                            .clickable(enabled = currentCall.state != "offen") { showCallScreen(lt) }
                            .semantics(mergeDescendants = true) { contentDescription = label }
                            .testTag("anrufStreifen"),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The dot uses the warning color while the state is "gerufen" and the
                        // accent color in every other state.
                        Box(
                            Modifier
                                .size(7.dp)
                                .background(if (currentCall.state == "gerufen") f.warning else f.accent, CircleShape)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            label, Modifier.weight(1f, fill = false), color = f.text,
                            fontWeight = FontWeight.Bold, fontSize = 13.sp, maxLines = 1,
                                           overflow = TextOverflow.Ellipsis)
                        // The details appear only in "dabei". A non-null statusText wins, a null
                        // connectedSince shows "Verbindet …", and otherwise a running timer counts
                        // from connectedSince.
                        if (currentCall.state == "dabei") {
                            Spacer(Modifier.width(8.dp))
                            if (lt.isMuted) {
                                Icon(Icons.Filled.MicOff,
                                    "Mikrofon aus", Modifier.size(14.dp), tint = f.muted)
                            }
                            val status = lt.statusText(currentCall)
                            if (status != null) {
                                Text(status, color = f.secondaryText, fontSize = 12.sp, maxLines = 1)
                            } else if (lt.connectedSince == null) {
                                Text("Verbindet …", color = f.secondaryText, fontSize = 12.sp)
                            } else {
                                CallTimer(lt.connectedSince, f.secondaryText, 12)
                            }
                        }
                    }

                    // Picks the trailing action: none for "gerufen", hide and join buttons for
                    // "offen", and a hang-up button for any other state.
                    if (currentCall.state == "gerufen") {
                    } else if (currentCall.state == "offen") {
                        TextButton(
                            onClick = {
                                launchCallUpdate(coroutineScope, lt, currentCall)
                            }
                        ) {
                            Text("Ausblenden")
                        }
                        // While this call's id is being joined, a spinner replaces the join
                        // button, so the join cannot be pressed a second time.
                        if (lt.joiningCallId == currentCall.id) {
                            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                        } else {
                            // The join button is enabled only while consent is false.
                            TextButton(
                                onClick = {
                                    launchJoinRoom(coroutineScope, lt, currentCall)
                                },
                                modifier = Modifier.testTag("raumBeitretenStreifen"),
                                enabled = !consent
                            ) {
                                Text("Beitreten")
                            }
                        }
                    } else {
                        // The hang-up icon describes itself as leaving a room or hanging up,
                        // depending on isRoom.
                        IconButton(
                            onClick = { launchHangup(coroutineScope, lt) },
                            modifier = Modifier.testTag("streifenAuflegen")
                        ) {
                            Icon(Icons.Filled.CallEnd,
                                if (currentCall.isRoom) "Raum verlassen" else "Auflegen", tint = callRed)
                        }
                    }
                }
                HorizontalDivider(thickness = 0.5.dp,
                    color = f.divider)
            }
        }

        /**
         * Shows a strip above a chat only when there is a session, its current call is "dabei",
         * and the peer is a participant whose state is "dabei" or "gerufen".
         */
        @Composable
        fun ChatStrip(peerId: String) {
            val central = getCallCentral()
            val lt = central.session ?: return
            // Runs before the checks on currentCall, so it is called whenever a session exists.
            lt.observeCount()
            val kx: AppColors = LocalAppColors.current
            val currentCall = lt.currentCall ?: return
            if (currentCall.state != "dabei") {
                return
            }
            // A participant in any state other than "dabei" or "gerufen" does not count, so the
            // strip stays hidden for that peer.
            val inCall = currentCall.participants.any { it.userId == peerId
                    && (it.state == "dabei"
                    || it.state == "gerufen") }
            if (!inCall) {
                return
            }
            Row(Modifier
                .fillMaxWidth()
                .background(kx.elevated)
                .clickable { lt.openCallView() }
                .padding(12.dp, 8.dp)
                .testTag("anrufChatStreifen"), verticalAlignment = Alignment.CenterVertically) {

                Box(Modifier.size(8.dp).background(kx.accent, CircleShape))
                Spacer(Modifier.width(8.dp))

                // Holds the clock value passed to formatDuration. It is remembered so that only
                // the effect below moves it forward, and the effect is cancelled when the strip
                // leaves composition.
                var w by remember { mutableStateOf(System.currentTimeMillis()) }
                // Refresh the clock once a second so the running duration stays current.
                LaunchedEffect(Unit) { while (true) { w = System.currentTimeMillis(); delay(1000L) } }
                val dur = CallSession.formatDuration(lt.connectedSince, w)
                // The base text depends on isRoom, and " · " plus the duration is added only when
                // formatDuration returns a non-empty string.
                val label = (if (currentCall.isRoom)
                    "Laufender Raum" else "Laufendes Gespräch") +
                        if (dur.isEmpty()) "" else " · $dur"
                Text(label, color = kx.text, fontSize = 14.sp,
                    modifier = Modifier
                        .weight(1f))
                Text("Öffnen", color = kx.action,
                    fontSize = 14.sp)
            }
        }

        /**
         * Builds one dropdown item per endpoint and adds a check mark to the one equal to the
         * selected value.
         */
        @Composable
        fun AudioChoices(
            coordinator: CallCoordinator,
            lt: CallSession,
            endpoints: State<List<AudioEndpoint>>,
            selected: State<AudioEndpoint?>,
            choicesOpen: MutableState<Boolean>,
        ) {
            // Reading endpoints.value during composition rebuilds the items whenever the endpoint
            // list changes.
            for (endpoint in endpoints.value) {
                // A click closes the menu first, then routes audio to the endpoint, then sets the
                // session's speaker flag to true exactly when the type is 4. Type 4 also gets the
                // VolumeUp icon, and every other type gets Phone.
                DropdownMenuItem(
                    text = {
                        Text(endpointLabel(endpoint) + (if (endpoint == selected.value) " ✓" else ""))
                    },
                    onClick = {
                        choicesOpen.value = false
                        coordinator.audioRouter.select(endpoint)
                        lt.setSpeakerOn(endpoint.type == 4)
                    },
                    leadingIcon = {
                        Icon(if (endpoint.type == 4) Icons.Filled.VolumeUp else Icons.Filled.Phone, null)
                    }
                )
            }
        }

        /**
         * Shows a room member's name in the muted color.
         */
        @Composable
        fun RoomMemberName(name: String, kx: AppColors) {
            Text(name, color = kx.muted)
        }
    }
}
