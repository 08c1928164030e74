/*
 * Compose screens that show notices held by the DataSyncManager returned from the ChatViewModel.
 * AnsagenDialog shows the cached items in a blocking dialog and passes its layout to
 * AnsagenContent. AnsagenHinweise renders the document list inline as cards. Both "Verstanden"
 * buttons call markHintRead in a coroutine started from the composable's remembered scope. The
 * dialog's button also clears the cached items first, and that list decides whether the dialog is
 * drawn at all.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch

/**
 * Shows the cached [OpenNotice] items in a dialog. Neither the back button nor
 * a tap outside closes it; the user must press the "Verstanden" button.
 */
@Composable
internal fun AnsagenDialog(viewModel: ChatViewModel) {
  val preferences = viewModel.getPreferences()
  val colors = LocalHlaColors.current
  val scope = rememberCoroutineScope()

  val isRefreshing = preferences.isRefreshing
  // The effect restarts each time isRefreshing changes, but it refreshes only when the new value
  // is true. Going from true back to false does nothing.
  LaunchedEffect(isRefreshing) {
    if (isRefreshing) preferences.refreshListing(visible = false)
  }

  // Refresh the listing whenever the document keys differ from the ones seen
  // before; the first composition only records them.
  val docListKeys = preferences.getDocumentList().map { it.getKey() }
  // A one-slot array from remember is the same object across recompositions. It is not snapshot
  // state, so writing to it never triggers a recomposition.
  val previousDocKeys = remember { arrayOfNulls<List<String>>(1) }
  // The key is compared structurally, so a new list with the same keys does not restart the
  // effect. Example: keys go from [a, b] to [a, b, c], which refreshes with visible = true and
  // records [a, b, c].
  LaunchedEffect(docListKeys) {
    if (
        previousDocKeys[0] != null &&
            previousDocKeys[0] != docListKeys
    ) {
      preferences.refreshListing(visible = true)
    }
    // The keys are recorded only after the comparison, so each check is made against the keys from
    // the previous run.
    previousDocKeys[0] = docListKeys
  }

  val cachedItems = preferences.getCachedItems()
  // The return comes after both effects, so refreshing and key tracking keep running even while
  // there is nothing to show.
  if (cachedItems.isEmpty()) return

  // usePlatformDefaultWidth = false drops the platform's dialog width. The content's own
  // widthIn(max = 420.dp) then sets the width instead.
  Dialog(
      onDismissRequest = { /* Must not be dismissed by tapping outside. */},
      properties = DialogProperties(
          dismissOnBackPress = false,
          dismissOnClickOutside = false,
          usePlatformDefaultWidth = false,
      ),
  ) {
    AnsagenContent(
        colors = colors,
        items = cachedItems,
      preferences = preferences,
        scope = scope,
    )
  }
}

/**
 * Lists each [OpenNotice] with its text, preceded by its kind label where
 * [OpenNotice] asks for one.
 */
@Composable
private fun AnsagenContent(
  colors: AppColors,
    items: List<OpenNotice>,
  preferences: DataSyncManager,
    scope: kotlinx.coroutines.CoroutineScope,
) {
  // Modifier order matters here. The first padding(24.dp) is a margin outside the rounded surface,
  // and padding(22.dp) is inset inside it. The width fills the window up to 420.dp.
  Column(
      modifier =
          Modifier.padding(24.dp)
              .widthIn(max = 420.dp)
              .fillMaxWidth()
              .background(colors.surface, RoundedCornerShape(22.dp))
              .padding(22.dp)
              .testTag("ansagen_dialog"),
      verticalArrangement = Arrangement.spacedBy(14.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
      Icon(
          imageVector = Icons.Filled.Notifications,
          contentDescription = null,
          tint = colors.accent,
          modifier = Modifier.size(28.dp),
      )
      // The title comes from the whole list, not from a single entry.
      Text(
          text = OpenNotice.factory.title(items),
          color = colors.text,
          fontWeight = FontWeight.SemiBold,
          style = MaterialTheme.typography.titleLarge,
      )
    // Only this inner list scrolls, capped at 360.dp. The icon, title and button stay visible
    // however many items there are.
    Column(
        modifier = Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      items.forEach { entry ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
          // showsKind gets the full list as well as the entry, so whether a label appears can
          // depend on the other items.
          if (OpenNotice.factory.showsKind(items, entry)) {
            Text(
                text = entry.getKind(),
                color = colors.accent,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
          }
          // SelectionContainer lets the user select and copy the notice text.
          SelectionContainer { AnsageEntryText(entry, colors) }
        }
      }
    }
    Button(
        onClick = { dismissAnsagen(preferences, scope) },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ansagen_verstanden"),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.button,
            contentColor = Color.White,
        ),
    ) {
      Text("Verstanden")
    }
  }
}

/**
 * Lists the documents' notices as cards, each with an icon, its kind label
 * and its selectable text, followed by a "Verstanden" button.
 */
@Composable
internal fun AnsagenHinweise(viewModel: ChatViewModel) {
  val colors = LocalHlaColors.current
  val scope = rememberCoroutineScope()
  val documentItems = viewModel.getPreferences().getDocumentList()

  if (documentItems.isEmpty()) return

    // Each document is rendered the same way, whatever its kind.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
    // Each card's test tag is built from the entry's target, so tests can find a specific card.
    documentItems.forEach { entry ->
      Column(
          modifier = Modifier
              .fillMaxWidth()
              .background(colors.card, RoundedCornerShape(18.dp))
              .padding(16.dp)
              .testTag("ansage_" + entry.getTarget()),
          verticalArrangement = Arrangement.spacedBy(6.dp),
      ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Icon(
              imageVector = Icons.Filled.Info,
              contentDescription = null,
              tint = colors.accent,
              modifier = Modifier.size(16.dp),
          )
          Spacer(modifier = Modifier.width(6.dp))
          Text(
              text = entry.getKind(),
              color = colors.accent,
              fontWeight = FontWeight.SemiBold,
              style = MaterialTheme.typography.titleSmall,
          )
        }
        SelectionContainer { HinweisEntryText(entry, colors) }

      }
    }
    // The button is enabled only while online.
    val buttonEnabled = !viewModel.isOfflineMode
    // While viewModel.isOfflineMode is true, the button shows but cannot be pressed, and the
    // notices stay marked unread.
    OutlinedButton(
        onClick = { dismissHinweise(scope, viewModel) },
        modifier = Modifier.testTag("ansagen_hinweise_verstanden"),
        enabled = buttonEnabled,
    ) {
      Text("Verstanden")
    }
  }
}

/** Text of one entry inside the [AnsagenDialog]. */
@Composable
private fun AnsageEntryText(entry: OpenNotice, colors: AppColors) {
    Text(
        text = entry.text,
        color = colors.text,
    )
}

/** Text of one entry inside [AnsagenHinweise]. */
@Composable
private fun HinweisEntryText(entry: OpenNotice, colors: AppColors) {
  Text(
      text = entry.text,
      color = colors.text,
  )
}

/**
 * resetCachedItems runs at once on the click, before the launched markHintRead coroutine starts.
 * The scope comes from the caller's rememberCoroutineScope, so that coroutine is cancelled if the
 * caller leaves composition.
 */
private fun dismissAnsagen(preferences: DataSyncManager, scope: kotlinx.coroutines.CoroutineScope) {
    preferences.resetCachedItems()
    scope.launch {
        preferences.markHintRead()
    }
}

/**
 * Unlike dismissAnsagen, this leaves the cached items and the document list alone and only calls
 * the suspending markHintRead.
 */
private fun dismissHinweise(
  scope: kotlinx.coroutines.CoroutineScope,
  viewModel: ChatViewModel
) {
  scope.launch {
    viewModel.getPreferences().markHintRead()
  }
}
