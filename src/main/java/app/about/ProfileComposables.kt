/*
 * Renders the profile header card as stateless Compose UI. Every count comes in as a parameter and
 * every tap leaves as a callback. ProfileScreen picks the layout: with a non-null Profile it
 * stacks ProfileUserInfo, a divider and ProfileStatsRow inside one rounded surface card, and
 * ProfileStatsRow draws three ProfileStatItem cells. With a null Profile it shows LoginPrompt, and
 * only onLogin can fire. The history cell is given poemsRead, so it shows the same number as the
 * reading count under the name.
 */
package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.material.icons.outlined.PersonAddAlt
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lannelio.poetry.data.model.Dynasty
import app.poetry.model.Profile
import ui.AuthorAvatar
import app.ui.theme.BookmarkColor
import app.ui.theme.BrandColor
import app.ui.theme.HistoryColor
import theme.TitleFontFamily
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.History
import androidx.compose.ui.text.font.FontWeight

// Accent tint for the collections stat
val accentColor = Color(0xFF5C7FAE)

/**
 * The caller's modifier comes first, so a weight passed from ProfileStatsRow sizes the whole cell.
 * The clip is applied before clickable so the press ripple stays inside the 12dp corners. Padding
 * comes after clickable, so the padded area is still part of the touch target. The value is
 * printed with toString and no grouping, and maxLines = 1 keeps a long count on a single line.
 */
@Composable
fun ProfileStatItem(
    value: Int,
    label: String,
    icon: ImageVector,
    tint: Color,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is null because the label text below already names the stat for
        // accessibility.
        Icon(
            icon,
            null,
            tint = tint,
            modifier = Modifier.size(18.dp)
        )
        Text(
            text = value.toString(),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = TitleFontFamily,
            maxLines = 1
        )
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1
        )
    }
}

/**
 * Each cell gets weight(1f) from RowScope, so the three cells split the row width equally. For
 * example, a 300dp row gives each cell 100dp, whatever its digits or label. The modifier parameter
 * goes to the Row, not to the cells.
 */
@Composable
fun ProfileStatsRow(
    collectionCount: Int,
    favoriteCount: Int,
    historyCount: Int,
    onOpenCollections: () -> Unit,
    onOpenFavorites: () -> Unit,
    onOpenHistory: () -> Unit,
    modifier: Modifier
) {
    // fillMaxWidth is added after the caller's modifier, so the row spans the card even when the
    // caller only passes padding.
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        // 诗集 (Collections - separate from favorites)
        ProfileStatItem(
            value = collectionCount,
            label = "诗集",
            icon = Icons.Outlined.CollectionsBookmark,
            tint = accentColor,
            onClick = onOpenCollections,
            modifier = Modifier.weight(1f)
        )

        // 收藏 (Favorites)
        ProfileStatItem(
            value = favoriteCount,
            label = "收藏",
            icon = Icons.Outlined.Bookmark,
            tint = BookmarkColor,
            onClick = onOpenFavorites,
            modifier = Modifier.weight(1f)
        )

        // 历史 (History)
        ProfileStatItem(
            value = historyCount,
            label = "历史",
            icon = Icons.Outlined.History,
            tint = HistoryColor,
            onClick = onOpenHistory,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * The text column takes weight(1f), so it gets all the width left after the 64dp avatar, the 14dp
 * spacer and the 40dp edit button. This pushes the button to the end edge.
 */
@Composable
fun ProfileUserInfo(
    profile: Profile,
    poetryDays: Int,
    poemsRead: Int,
    onEditProfile: () -> Unit,
    modifier: Modifier
) {
    // These are read from the theme once so the edit button can reuse primaryText for its faint
    // background and secondaryText for its icon.
    val primaryText = MaterialTheme.colorScheme.onSurface
    val secondaryText = MaterialTheme.colorScheme.onSurfaceVariant
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AuthorAvatar(profile.displayName ?: profile.username, profile.avatarUrl, Dynasty.TANG, 64.dp)
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            // Both null and whitespace-only names fall back. For example, displayName "  " and
            // displayName null both show the username.
            Text(
                // A blank nickname falls back to the username
                text = profile.displayName?.takeUnless { it.isBlank() } ?: profile.username,
                color = primaryText,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = TitleFontFamily,
                maxLines = 1
            )
            // Both numbers are inserted raw. For example, poetryDays = 12 and poemsRead = 30 give
            // "诗龄 12 天  ·  读诗 30 首".
            Text(
                text = "诗龄 $poetryDays 天  ·  读诗 $poemsRead 首",
                color = secondaryText,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }
        // The clip comes before background and clickable, so both the 6%-alpha fill and the ripple
        // are circular. Because the fill is derived from onSurface, it follows the light or dark
        // scheme.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(primaryText.copy(alpha = 0.06f))
                .clickable(onClick = onEditProfile),
            contentAlignment = Alignment.Center
        ) {
            // This icon is the button's only content, so it carries the description that screen
            // readers announce.
            Icon(
                Icons.Outlined.Edit,
                "个人信息",
                tint = secondaryText,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}

/**
 * A headline, a subtitle and one full-width button. The whole Row is the tap target.
 */
@Composable
fun LoginPrompt(
    onLogin: () -> Unit
) {
    val primaryText = MaterialTheme.colorScheme.onSurface
    val secondaryText = MaterialTheme.colorScheme.onSurfaceVariant
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = "登录后同步你的诗境",
            color = primaryText,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = TitleFontFamily
        )
        Text(
            text = "收藏 / 关注 / 阅读历史一并带来。",
            color = secondaryText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(2.dp))
        // The order is clip, then background, then clickable, then padding. This rounds both the
        // brand fill and the ripple and keeps the inner padding tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(BrandColor)
                .clickable(onClick = onLogin)
                .padding(horizontal = 16.dp, vertical = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val contentColor = Color.White
            Icon(Icons.Outlined.PersonAddAlt, null, tint = contentColor, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            // weight(1f) lets the label take the leftover width, which pushes the chevron to the
            // row's end.
            Text(
                "立即登录",
                modifier = Modifier.weight(1f),
                color = contentColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Icon(Icons.Outlined.ChevronRight, null, tint = contentColor, modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * Top-level entry point. The caller owns all data and navigation, and this function only lays them
 * out.
 */
@Composable
fun ProfileScreen(
    profile: Profile?,
    poetryDays: Int,
    poemsRead: Int,
    collectionCount: Int,
    favoriteCount: Int,
    onEditProfile: () -> Unit,
    onLogin: () -> Unit,
    onCollections: () -> Unit,
    onBookmarks: () -> Unit,
    onHistory: () -> Unit
) {
    // In the profile branch, horizontal and top padding are applied before clip and background.
    // The outer margin therefore stays transparent, and the rounded surface card sits inside it.
    if (profile != null) {
        // User logged in - show profile info and stats
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface),
        ) {
            ProfileUserInfo(
                profile = profile,
                poetryDays = poetryDays,
                poemsRead = poemsRead,
                onEditProfile = onEditProfile,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 14.dp)
            )
            // The divider's 14dp inset is independent of the 16dp and 12dp padding around the user
            // info.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 14.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
            )
            // historyCount is fed poemsRead, so this cell always matches the 读诗 count above it.
            ProfileStatsRow(
                collectionCount = collectionCount,
                favoriteCount = favoriteCount,
                historyCount = poemsRead,
                onOpenCollections = onCollections,
                onOpenFavorites = onBookmarks,
                onOpenHistory = onHistory,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 8.dp)
            )
        }
    } else {
        // User not logged in - show login prompt
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 18.dp)
                .padding(top = 16.dp, bottom = 18.dp),
        ) {
            // In this branch the wrapping Column only adds padding. The prompt draws no card
            // background, unlike the profile branch.
            LoginPrompt(
                onLogin = onLogin
            )
        }
    }
}
