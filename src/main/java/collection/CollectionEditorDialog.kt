package collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.PoetryCollectionCreator

/**
 * The sheet that creates or edits a collection: its name, a description and whether it is
 * public. Saving goes through [onSave] in a task handed to [onLaunch]; a save that succeeds closes
 * the sheet through [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionEditorDialog(
    state: CollectionEditorState,
    onDismiss: () -> Unit,
    onSave: suspend (String, String?, Boolean) -> Boolean,
    onLaunch: (suspend () -> Unit) -> Unit,
) {
    // These states are remembered without keys. They take their values from state only at first
    // composition, and a different state passed later does not reset what has been typed.
    val nameState = remember { mutableStateOf(state.name) }
    val descriptionState = remember { mutableStateOf(state.description) }
    val isPublicState = remember { mutableStateOf(state.isPublic) }
    // A null error shows nothing. A failed save is expected to fill it in.
    val errorState = remember { mutableStateOf<String?>(null) }
    // While a save runs, the button below is disabled, so a second save cannot start from it.
    val savingState = remember { mutableStateOf(false) }
    // The sheet can still be dismissed while a save is running.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // The title tells a new collection from one being edited.
            Text(text = if (state.id == null) "新建诗集" else "编辑诗集", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("诗集名称") },
                singleLine = true,
            )
            OutlinedTextField(
                value = descriptionState.value,
                onValueChange = { descriptionState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("描述（可选）") },
                maxLines = 4,
                minLines = 2,
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "公开诗集", fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Switch(checked = isPublicState.value, onCheckedChange = { isPublicState.value = it })
            }
            // The error is shown in a smaller size and the error colour, between the form and the
            // button.
            errorState.value?.let { Text(text = it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) }
            Spacer(Modifier.height(2.dp))
            // The handler reads the states when it runs, so it sees what was typed last. It takes
            // the save in its compiled form, a Function4 with the continuation last.
            val onClick = remember(onSave, onDismiss, onLaunch) {
                @Suppress("UNCHECKED_CAST")
                val save = onSave as Function4<Any?, Any?, Any?, Any?, Any?>
                // The handler receives the state holders themselves, not their values, so it reads
                // them when it runs. The remember keys are only the three callbacks, because the
                // state holders keep their identity across recompositions.
                PoetryCollectionCreator(onLaunch, nameState, errorState, savingState, save, onDismiss, descriptionState, isPublicState)
            }
            // Saving is allowed once a non-blank name is entered and no save is running.
            Button(
                onClick = { onClick.invoke() },
                modifier = Modifier.fillMaxWidth(),
                enabled = !savingState.value && nameState.value.trim().isNotEmpty(),
            ) {
                // The label follows savingState, matching the button's enabled rule above.
                Text(if (savingState.value) "保存中…" else "保存")
            }
        }
    }
}
