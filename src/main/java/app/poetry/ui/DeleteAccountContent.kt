/*
 * Renders the account-deletion page body inside a scrolling column: a title and warning, a card
 * naming five kinds of data that will be removed, a red delete button and a footer note. The
 * caller supplies the scaffold padding as the invoke argument and a shared Boolean state through
 * keys. The button only sets that state to true, so whatever reacts to it lives with the caller.
 * The arg flag disables the button and is passed on to ButtonContent as isLoading.
 */
package app.poetry.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.PoetryComposables
import app.ui3.ButtonContent
import app.ui6.PoemComposables

/**
 * caseId selects the branch of invoke; arg is read as an in-progress flag, and keys must hold a
 * MutableState<Boolean> for any caseId other than 0.
 */
internal class DeleteAccountContent(
    private val arg: Boolean,
    private val caseId: Int,
    private val keys: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (caseId) {
            // caseId 0 (the top-bar action) stands in DeleteAccountContent.rest.kt.
            0 -> {}
            else -> {
                // Both casts run only in this branch and throw ClassCastException if the caller
                // passes anything other than PaddingValues and a MutableState<Boolean>.
                val padding = scope as PaddingValues
                val showConfirm = keys as MutableState<Boolean>
                // The scaffold padding comes before verticalScroll, so it shrinks the viewport;
                // the 16dp padding after it sits inside the scrolled content and moves with it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        Text(
                            "注销账号",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 19.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily.Serif,
                        )
                        Text(
                            "注销后将永久删除你的账号,且不可恢复。以下数据会一并删除:",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                    Column(
                        modifier = PoemComposables.cardBackground(Modifier.fillMaxWidth()),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Text(
                            "将被永久删除",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        // Each entry gets only a label; no handler is passed from here.
                        PoetryComposables.ActionButton("个人资料与登录方式(Apple / 微信 / 手机号绑定)")
                        PoetryComposables.ActionButton("收藏的诗词、诗集与收藏的歌曲")
                        PoetryComposables.ActionButton("生成的演唱版、配图与创作记录")
                        PoetryComposables.ActionButton("会员状态与购买记录")
                        PoetryComposables.ActionButton("推荐与浏览数据")
                    }
                    // The remembered lambda keeps one instance across recompositions and only sets
                    // the shared flag. While arg is true the button is disabled, so taps are
                    // ignored until the caller clears arg.
                    Button(
                        onClick = remember { { showConfirm.value = true } },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !arg,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.error,
                            contentColor = Color.White,
                        ),
                    ) {
                        ButtonContent(isRegenerate = false, isLoading = arg)
                    }
                    Text(
                        "提交后将立即删除,客户端随即退出登录。",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
