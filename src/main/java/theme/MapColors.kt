package theme

import androidx.compose.ui.graphics.Color

// The poetry map's paper and ink, and one colour a dynasty for its markers and tags.
val Paper = Color(0xFFF6F0E4)
/**
 * Each colour is ARGB with alpha FF, so all are fully opaque.
 */
val PaperHighlight = Color(0xFFEFE2C8)
val CardPaper = Color(0xFFFBF7EE)
val TagPaper = Color(0xFFEDE4D3)
val Ink = Color(0xFF2B2622)
val Accent = Color(0xFFB0413E)
val AccentDeep = Color(0xFF7A2621)
/**
 * The dynasty colours run in the dynasties' historical order.
 */
val PreQinColor = Color(0xFF6B4E2E)
val HanColor = Color(0xFF8E3B2F)
val WeiJinColor = Color(0xFF5B6B3A)
val TangColor = Color(0xFFC2702B)
val SongColor = Color(0xFF2F6F7E)
val YuanColor = Color(0xFF4B5C8C)
val MingColor = Color(0xFF9C3D54)
val QingColor = Color(0xFF3E7A57)
val LaterDynastyColor = Color(0xFF7D6E83)
