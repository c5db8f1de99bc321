/*
 * Maps each slot constant to the composable content it draws, so a caller picks a slot by value
 * and calls it like a function. The invoke operator switches on the receiver and mostly emits a
 * single text label, while CLEAR_BUTTON emits an icon and then a label. It adds no layout
 * container, so the caller's layout arranges what a branch emits, and constants with no branch of
 * their own fall to the empty else and emit nothing.
 */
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
  CONFIRM_LOGOUT, CANCEL_ACTION, CONFIRM_OK, CONFIRM_OK_ALT, KEYS_ITEM,
  COPY_KEY_BUTTON, COPY_PREFIX_BUTTON, KEYS_LAYOUT_ITEM, KEYS_HEADER, KEYS_LIST_ITEM,
  COPY_AND_CLOSE_BUTTON, CLOSE_BUTTON, CONFIRM_BUTTON, STATIC_ITEM, DELETE_BUTTON,
  CANCEL_BUTTON_ALT, COLLECTIONS_HEADER, NEW_COLLECTION_BUTTON, CREATE_FIRST_COLLECTION_BUTTON,
  MARK_ALL_READ_BUTTON, REFRESH_BUTTON, SAVE_BUTTON, CLEAR_BUTTON;

  @Composable
  operator fun invoke(scope: Any?) {
    // The entries whose content is still missing (the API keys' and collections' items) stand in
    // DialogSlotContent.rest.kt.
    when (this) {
      // This branch and DELETE_BUTTON are the only ones that tint their label with the theme's
      // error color.
      DialogSlotContent.CONFIRM_LOGOUT -> {
        Text("确认注销", color = MaterialTheme.colorScheme.error)
      }
      DialogSlotContent.CANCEL_ACTION -> {
        Text("取消")
      }
      DialogSlotContent.CONFIRM_OK -> {
        Text("好")
      }
      // Draws the same label as CONFIRM_OK, so either constant gives the same OK text.
      DialogSlotContent.CONFIRM_OK_ALT -> {
        Text("好")
      }
      // Among the single-label branches, this is the only one that sets its own size and weight
      // (13 sp, bold); the rest inherit the surrounding text style.
      DialogSlotContent.COPY_KEY_BUTTON -> {
        Text("复制 Key", fontSize = 13.sp, fontWeight = FontWeight.Bold)
      }
      DialogSlotContent.COPY_PREFIX_BUTTON -> {
        Text("复制前缀")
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
      DialogSlotContent.DELETE_BUTTON -> {
        Text("删除", color = MaterialTheme.colorScheme.error)
      }
      DialogSlotContent.CANCEL_BUTTON_ALT -> {
        Text("取消")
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
        Icon(
          Icons.Outlined.DeleteSweep,
          contentDescription = "清空",
          modifier = Modifier.size(18.dp),
          tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Follows the 18 dp icon, and the 4 dp start padding is the gap between them when the
        // caller lays the two out in a row.
        Text(
          "清空",
          modifier = Modifier.padding(start = 4.dp),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          fontSize = 14.sp,
          fontWeight = FontWeight.Medium
        )
      }
      else -> {}
    }
  }
}
