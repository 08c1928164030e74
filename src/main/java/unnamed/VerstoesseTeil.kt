package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import unnamed.ViolationRef as Violation

@Composable
fun VerstoesseTeil(
    state: ChatViewModel,
    violations: List<Violation>,
    error: String?,
    onOpenFile: (FileRequest) -> Unit,
) {
    val colors = LocalAppColors.current
    SectionCard("Regelverst\u00f6\u00dfe", testTag = "verstoesse") {
        // A load error is shown only when there are no entries. With entries present, the list is
        // shown and the error is not.
        if (error != null && violations.isEmpty()) {
            Text(error, color = colors.error)
        } else if (violations.isEmpty()) {
            Text("Keine Eintr\u00e4ge \u2013 weiter so.", color = colors.textMuted)
        }
        violations.forEachIndexed { index, violation ->
            if (index > 0) {
                HorizontalDivider(color = colors.divider)
            }
            // Keying by id keeps each row's draft and dialog state attached to its violation when
            // entries are added, removed or reordered.
            key(violation.id) {
                VerstossZeile(state, violation, onOpenFile)
            }
        }
    }
}

@Composable
private fun VerstossZeile(state: ChatViewModel, violation: Violation, onOpenFile: (FileRequest) -> Unit) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    // The draft is saveable and keyed on the violation id, so it survives configuration changes
    // and stays with its violation when the list changes.
    var statement by rememberSaveable(violation.id) { mutableStateOf("") }
    var confirming by remember(violation.id) { mutableStateOf(false) }
    // Together with the key(violation.id) wrapper in VerstoesseTeil, this flag belongs to one
    // violation row.
    var submitting by remember { mutableStateOf(false) }
    var submitError by remember(violation.id) { mutableStateOf<String?>(null) }
    Column(
        Modifier.padding(vertical = 4.dp).testTag("verstoss_" + violation.id),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            StatusChip(
                violation.category,
                if (violation.isSevere) colors.error else colors.warning,
                if (violation.isSevere) colors.errorContainer else colors.warningContainer,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                Formats.date(violation.date),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Text(violation.description, color = colors.text)
        for (attachment in violation.attachments) {
            ActionRow(
                attachment.name.ifEmpty { "Beleg" },
                Icons.Default.AttachFile,
                testTag = "beleg_" + attachment.id,
                onClick = {
                    onOpenFile(
                        FileRequest(
                            attachment.name.ifEmpty { "Beleg" },
                            attachment.url,
                            true,
                            attachment.mimeType.ifEmpty { "application/pdf" },
                        )
                    )
                },
            )
        }
        violation.note?.let {
            Text(it, color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        }
        val existingStatement = violation.statement
        // Once a statement exists it is only shown, and no input field is offered. The field
        // appears only while violation.statement is null.
        if (existingStatement != null) {
            Text(existingStatement, color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        } else {
            OutlinedTextField(
                value = statement,
                onValueChange = { statement = it },
                modifier = Modifier.fillMaxWidth().testTag("stellungnahme_" + violation.id),
                placeholder = { Text("Deine Stellungnahme") },
                isError = statement.length > 4000,
                maxLines = 8,
                minLines = 2,
            )
            // Disabled while a submission runs, so a second one cannot start before
            // submitStatement returns.
            TextButton(
                onClick = { confirming = true },
                modifier = Modifier.testTag("stellungnahmeAbgeben_" + violation.id),
                enabled = !submitting && DocumentTexts.isStatementValid(statement) && !state.isReadOnly,
            ) {
                Text("Stellungnahme abgeben")
            }
        }
        submitError?.let {
            Text(it, color = colors.error, style = MaterialTheme.typography.bodySmall)
        }
    }
    if (confirming) {
        AlertDialog(
            onDismissRequest = { confirming = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirming = false
                        submitting = true
                        submitError = null
                        scope.launch {
                            // submitStatement returns the message to show, and null clears it.
                            // submitting is reset only after the call returns.
                            submitError = state.submitStatement(violation.id, statement)
                            submitting = false
                        }
                    },
                    modifier = Modifier.testTag("stellungnahmeBestaetigen"),
                ) {
                    Text("Abgeben")
                }
            },
            dismissButton = {
                TextButton({ confirming = false }) { Text("Abbrechen") }
            },
            text = { Text("Stellungnahme verbindlich abgeben?") },
        )
    }
}
