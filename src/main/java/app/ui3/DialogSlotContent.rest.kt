// The entries of DialogSlotContent.invoke whose content is still missing (LoginRequiredState,
// LoadingIndicator, PoemInfoRow(title, body), EmptyApiKeyState, StaticItemContent,
// UiComponents.getAddIcon), moved out of DialogSlotContent.kt: no built job reaches them yet.
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.UiComponents

@Composable
internal fun DialogSlotContent.invokeRest(scope: Any?) {
    when (this) {
      DialogSlotContent.KEYS_ITEM -> {
        LoginRequiredState()
      }
      // The 160dp minimum height keeps the slot from collapsing while loading, and the indicator
      // stays centred in it.
      DialogSlotContent.KEYS_LAYOUT_ITEM -> {
        Box(Modifier.fillMaxWidth().heightIn(min = 160.dp), contentAlignment = Alignment.Center) {
          LoadingIndicator()
        }
      }
      DialogSlotContent.KEYS_HEADER -> {
        PoemInfoRow(title = "你的 Keys", body = "真实读取后端 api_keys，新 key 只在创建成功后展示一次。")
      }
      DialogSlotContent.KEYS_LIST_ITEM -> {
        EmptyApiKeyState()
      }
      DialogSlotContent.STATIC_ITEM -> {
        StaticItemContent()
      }
      DialogSlotContent.COLLECTIONS_HEADER -> {
        // The 10dp spacer comes before the row, which puts a gap above the header.
        Spacer(Modifier.height(10.dp))
        PoemInfoRow(title = "我的诗集", body = "每个诗集都来自后端 collections，收藏时可以直接放入指定诗集。")
      }
      DialogSlotContent.NEW_COLLECTION_BUTTON -> {
        // The icon, spacer and text are emitted without a container, so the caller's layout (such
        // as a button's Row) places them.
        Icon(UiComponents.getAddIcon(), contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(6.dp))
        Text("新建诗集", fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
      }
      else -> {}
    }
}
