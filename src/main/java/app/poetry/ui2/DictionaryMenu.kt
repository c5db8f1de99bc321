/*
 * Adds the entries of a dictionary overflow menu to a column, each one a themed panel wired to a
 * callback the caller supplies. The view-poem entry appears only when its callback is non-null,
 * and the translation entry only when a translation is available. Each click lambda is remembered
 * with only its own callback as the key. It is rebuilt when that callback changes, but not when
 * menuExpanded or the flags change.
 */
package app.poetry.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui6.PoemComposables.ThemedPanel

// Every item closes the menu before running its action.
@Composable
fun ColumnScope.DictionaryMenu(
    onViewPoemClick: (() -> Unit)?,
    isPinyinEnabled: Boolean,
    onPinyinClick: () -> Unit,
    isTranslationAvailable: Boolean,
    isTranslationEnabled: Boolean,
    onTranslationClick: () -> Unit,
    onFontSettingsClick: () -> Unit,
    onPastWishClick: () -> Unit,
    onRecallSceneryClick: () -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
    if (onViewPoemClick != null) {
        ThemedPanel(
            text = "查看诗词",
            onClick = remember(onViewPoemClick) {
                {
                    menuExpanded.value = false
                    onViewPoemClick()
                }
            },
        )
    }

    // When pinyin is enabled the label offers to turn it off, otherwise it offers to show it.
    ThemedPanel(
        text = if (isPinyinEnabled) "关闭拼音" else "显示拼音",
        onClick = remember(onPinyinClick) {
            {
                menuExpanded.value = false
                onPinyinClick()
            }
        },
    )

    // With no translation this entry is left out, so isTranslationEnabled only affects the label
    // when isTranslationAvailable is true.
    if (isTranslationAvailable) {
        ThemedPanel(
            text = if (isTranslationEnabled) "关闭译文" else "显示译文",
            onClick = remember(onTranslationClick) {
                {
                    menuExpanded.value = false
                    onTranslationClick()
                }
            },
        )
    }

    ThemedPanel(
        text = "字体设置",
        onClick = remember(onFontSettingsClick) {
            {
                menuExpanded.value = false
                onFontSettingsClick()
            }
        },
    )

    ThemedPanel(
        text = "往日诗景",
        onClick = remember(onPastWishClick) {
            {
                menuExpanded.value = false
                onPastWishClick()
            }
        },
    )

    ThemedPanel(
        text = "召唤诗景",
        onClick = remember(onRecallSceneryClick) {
            {
                menuExpanded.value = false
                onRecallSceneryClick()
            }
        },
    )
}
