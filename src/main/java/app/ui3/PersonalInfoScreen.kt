/*
 * Lays out the personal info form from ProfileEditViewModel's state: a back row, the avatar with
 * its picker button, the nickname field, the phone line, any error and the save button. Edits,
 * picks and saves go straight to the view model, and its state flow sets every enabled flag and
 * busy label. The screen itself keeps only the picker launcher and the scroll position.
 */
package app.ui3

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lannelio.poetry.data.model.Dynasty
import theme.TitleFontFamily
import ui.AuthorAvatar

/** 个人信息: the avatar (changed by picking an image), the nickname and its save. */
@Composable
fun PersonalInfoScreen(onNavigateBack: () -> Unit, viewModel: ProfileEditViewModel = hiltViewModel()) {
    // Delegated, so each read of state is the latest UiState4, and any change recomposes the whole
    // column.
    val state by viewModel.state.collectAsState()
    // The picker's result is null when the user backs out, and onAvatarPicked returns early on
    // null.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), viewModel::onAvatarPicked)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onNavigateBack) { Text("返回") }
            Text("个人信息", fontSize = 22.sp, fontFamily = TitleFontFamily)
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // A blank nickname falls back to the username, which the view model sets to the phone
            // or else the user id.
            AuthorAvatar(state.displayName.ifBlank { state.username }, state.avatarUrl, Dynasty.TANG, 72.dp)
            // Disabled while signed out or while an upload runs, so this button cannot start a
            // second pick while one is in flight.
            TextButton(onClick = { picker.launch("image/*") }, enabled = state.isSignedIn && !state.isUploadingAvatar) {
                Text(if (state.isUploadingAvatar) "上传中…" else "更换头像")
            }
        }
        OutlinedTextField(
            value = state.displayName,
            onValueChange = viewModel::onDisplayNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("昵称") },
            singleLine = true,
        )
        // A null phone shows 未绑定 instead.
        Text("手机号  ${state.phone ?: "未绑定"}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) }
        // Enabled only when the trimmed name differs from the kept one and no save is running;
        // save checks the same two flags again itself.
        Button(onClick = viewModel::save, enabled = state.isDirty && !state.isSaving, modifier = Modifier.fillMaxWidth()) {
            Text(if (state.isSaving) "保存中…" else "保存")
        }
    }
}
