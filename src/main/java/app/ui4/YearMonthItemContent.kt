/*
 * Wraps YearMonthHeader as lazy item content, so a list builder can add it by constructing this
 * class with a year and a month.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item that renders [YearMonthHeader].
 */
internal class YearMonthItemContent(
    private val year: Int,
    private val month: Int,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        YearMonthHeader(year, month)
    }
}
