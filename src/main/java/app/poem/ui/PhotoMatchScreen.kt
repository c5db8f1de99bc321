package app.poem.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.DispatchAction
import app.reward.ui.RewardSheetContent
import com.lannelio.poetry.MainActivity

/**
 * 拍照寻诗: pick a photo (GetContent, any image), match poems to it, open a poem's share card or
 * the photo's own. A user past the day's free match meets the reward gate: the rewarded ad, or
 * the membership.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoMatchScreen(
    onOpenCard: (String) -> Unit,
    onOpenPoem: (String) -> Unit,
    onUpgrade: () -> Unit,
    viewModel: PhotoMatchViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState by viewModel.uiStateFlow.collectAsState()
    val photoUri = remember { mutableStateOf("") }
    val adLoading = remember { mutableStateOf(false) }
    // A null uri means the picker was cancelled: nothing is searched.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            photoUri.value = uri.toString()
            DispatchAction(viewModel, 6, photoUri)()
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is MatchResults -> Unit
                is ToastMessage -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text("拍照寻诗", fontSize = 26.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        Text("选一张照片，为它找到相配的诗", color = MaterialTheme.colorScheme.onSurfaceVariant)
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Button(onClick = { picker.launch("image/*") }, enabled = !uiState.isMatching) { Text("选择照片") }
            if (photoUri.value.isNotBlank()) {
                OutlinedButton(onClick = { onOpenCard(photoUri.value) }) { Text("生成诗卡") }
            }
        }
        if (uiState.isMatching) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CircularProgressIndicator()
                Text("配诗中…")
            }
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(uiState.candidateIds, key = { it.poem.id }) { row ->
                Column(Modifier.fillMaxWidth().clickable { onOpenPoem(row.poem.id) }.padding(vertical = 6.dp)) {
                    Text(row.poem.title, fontSize = 18.sp, fontWeight = FontWeight.Medium)
                    Text(listOfNotNull(row.poem.authorName, "匹配度 ${Math.round(row.confidence * 100)}%").joinToString(" · "),
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                    row.reason?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                }
            }
        }
    }
    uiState.rewardGate?.let { gate ->
        val adManager = (context as? MainActivity)?.adManager
        ModalBottomSheet(onDismissRequest = { viewModel.resetState() }) {
            RewardSheetContent(
                gate = gate,
                loading = adLoading.value,
                onWatchAd = PurchaseLauncher(context, adManager, gate, adLoading, viewModel, 0)::invoke,
                onUpgrade = { viewModel.resetState(); onUpgrade() },
                onDismiss = { viewModel.resetState() },
            )(this)
        }
    }
}
