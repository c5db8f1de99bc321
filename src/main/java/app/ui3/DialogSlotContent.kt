package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.UiComponents

// Content slots for buttons and list items; each entry draws one slot.
enum class DialogSlotContent {
  /**
   * The order of these entries is also their ordinal order, so moving entries changes ordinal
   * values.
   */
  CONFIRM_LOGOUT, CANCEL_ACTION, CONFIRM_OK, CONFIRM_OK_ALT, KEYS_ITEM,
  COPY_KEY_BUTTON, COPY_PREFIX_BUTTON, KEYS_LAYOUT_ITEM, KEYS_HEADER, KEYS_LIST_ITEM,
  COPY_AND_CLOSE_BUTTON, CLOSE_BUTTON, CONFIRM_BUTTON, STATIC_ITEM, DELETE_BUTTON,
  CANCEL_BUTTON_ALT, COLLECTIONS_HEADER, NEW_COLLECTION_BUTTON, CREATE_FIRST_COLLECTION_BUTTON,
  MARK_ALL_READ_BUTTON, REFRESH_BUTTON, SAVE_BUTTON, CLEAR_BUTTON;

  @Composable
  operator fun invoke(scope: Any?) {
    // This `when` has no else branch, so a new entry will not compile until it gets a branch here.
    when (this) {
      // Destructive actions take the theme's error color so they stand out from the neutral
      // choices.
      DialogSlotContent.CONFIRM_LOGOUT -> {
        Text("确认注销", color = MaterialTheme.colorScheme.error)
      }
      DialogSlotContent.CANCEL_ACTION -> {
        Text("取消")
      }
      DialogSlotContent.CONFIRM_OK -> {
        Text("好")
      }
      DialogSlotContent.CONFIRM_OK_ALT -> {
        Text("好")
      }
      DialogSlotContent.KEYS_ITEM -> {
        LoginRequiredState()
      }
      DialogSlotContent.COPY_KEY_BUTTON -> {
        Text("复制 Key", fontSize = 13.sp, fontWeight = FontWeight.Bold)
      }
      DialogSlotContent.COPY_PREFIX_BUTTON -> {
        Text("复制前缀")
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
      DialogSlotContent.COPY_AND_CLOSE_BUTTON -> {
        Text("复制并关闭")
      }
      DialogSlotContent.CLOSE_BUTTON -> {
        Text("关闭")
      }
      DialogSlotContent.CONFIRM_BUTTON -> {
        Text("确定")
      }
      DialogSlotContent.STATIC_ITEM -> {
        StaticItemContent()
      }
      DialogSlotContent.DELETE_BUTTON -> {
        Text("删除", color = MaterialTheme.colorScheme.error)
      }
      DialogSlotContent.CANCEL_BUTTON_ALT -> {
        Text("取消")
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
      DialogSlotContent.CREATE_FIRST_COLLECTION_BUTTON -> {
        Text("创建第一个诗集")
      }
      DialogSlotContent.MARK_ALL_READ_BUTTON -> {
        Text("全部已读")
      }
      DialogSlotContent.REFRESH_BUTTON -> {
        Text("刷新")
      }
      DialogSlotContent.SAVE_BUTTON -> {
        Text("保存")
      }
      DialogSlotContent.CLEAR_BUTTON -> {
        // The icon and label share onSurfaceVariant, so both read as one secondary action.
        Icon(
          Icons.Outlined.DeleteSweep,
          contentDescription = "清空",
          modifier = Modifier.size(18.dp),
          tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The 4dp start padding separates the label from the icon emitted just before it.
        Text(
          "清空",
          modifier = Modifier.padding(start = 4.dp),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          fontSize = 14.sp,
          fontWeight = FontWeight.Medium
        )
      }
    }
  }
}
