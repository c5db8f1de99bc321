/*
 * Picks one small widget by the emoji index and passes the same onClick into each of them: a
 * confirm button, a back icon button, a feature entry card, a titled top bar with a back icon, a
 * round badge, or that badge wrapped in an ActionContainer. Any other index gives a "continue"
 * button. Case 5 reuses case 4 by calling this function again, so a change to the badge shows up
 * in both cases.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.ActionContainer
import app.common.TitleTopBar
import app.home.FeatureEntryCard
import app.icons.AllMoodsIcon
import app.theme.ThemeAccent

/** 按序号渲染对应的按钮、顶栏或头像等小组件 */
@Composable
fun ScreenContent(emoji: Int, onClick: () -> Unit): Unit =
        when (emoji) {
            // Index 0 gives a plain button labelled "确定" (confirm).
            0 -> Button(onClick = onClick) { Text("确定") }
            1 ->
                    IconButton(onClick = onClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
            // The card's icon, texts and colour are fixed; only onClick comes from the caller.
            2 ->
                    FeatureEntryCard(
                            icon = AllMoodsIcon,
                            title = "看所有心情",
                            subtitle = "情绪、主题、场景、风格全部展开。",
                            accentColor = ThemeAccent,
                            onClick = onClick,
                    )
            // In the top bar only the navigation icon reacts to clicks; the title is fixed to the
            // phone binding text.
            3 ->
                    TitleTopBar(
                            title = "绑定手机号",
                            navigationIcon = {
                                IconButton(onClick = onClick) {
                                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                                }
                            },
                    )

            // A 38dp circle filled with a two-colour linear gradient; the whole circle is
            // clickable, not just the icon.
            4 ->
                    Box(
                            Modifier.size(38.dp)
                                    .clip(CircleShape)
                                    .background(
                                            Brush.linearGradient(
                                                    listOf(Color(0xFF2B1812), Color(0xFF4A2515)),
                                            ),
                                    )
                                    .clickable(onClick = onClick),
                            contentAlignment = Alignment.Center,
                    ) {
                        // The second argument, "诗境", is the icon's content description for
                        // accessibility.
                        Icon(
                                com.google.crypto.tink.shaded.protobuf.n1_2.O(),
                                "诗境",
                                tint = Color(0xFFF0C24A),
                        )
                        // 右上角的小红点
                        Box(
                                Modifier.align(Alignment.TopEnd)
                                        .padding(top = 4.dp, end = 4.dp)
                                        .size(7.dp)
                                        .clip(CircleShape)
                                        .background(Color(0xFFFB6A6A)),
                        )
                    }
            // The recursive call uses the fixed index 4, so it stops after one level.
            5 ->
                    ActionContainer {
                        ScreenContent(4, onClick)
                    }
            else -> Button(onClick = onClick) { Text("继续") }
        }
