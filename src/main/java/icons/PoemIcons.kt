package icons

import android.support.v4.media.session.C
import android.support.v4.media.session.E
import android.support.v4.media.session.F
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.LibraryBooks
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.ui.graphics.vector.ImageVector

// The icons of the poem detail and the collections, by what they stand for: the Material icons,
// and the vectors that b_2 builds for style, imagery and the forward arrow.

fun bookmarkIcon(): ImageVector = Icons.Outlined.BookmarkBorder

fun categoryIcon(): ImageVector = Icons.Outlined.Category

fun emptyShelfIcon(): ImageVector = Icons.Outlined.CollectionsBookmark

/**
 * The forward, imagery and style icons come from the imported C, E and F, not from Material.
 * Changing those three means changing the imports.
 */
fun forwardIcon(): ImageVector = F()

fun imageryIcon(): ImageVector = E()

fun lockIcon(): ImageVector = Icons.Outlined.Lock

/**
 * The auto-mirrored variant flips in right-to-left layouts.
 */
fun shelfIcon(): ImageVector = Icons.AutoMirrored.Outlined.LibraryBooks

fun styleIcon(): ImageVector = C()

fun themeIcon(): ImageVector = Icons.Outlined.Palette

/** The cipai (tune) of a ci. */
fun tuneIcon(): ImageVector = Icons.Outlined.MusicNote

/** A proofread text. */
fun verifiedIcon(): ImageVector = Icons.Outlined.Verified
