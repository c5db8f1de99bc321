/*
 * Two-argument callback that navigates to a screen chosen by kind: 0 opens TagDetail, 1 opens
 * CollectionDetail, and any other kind opens PoemHeartReport. The second argument is always cast
 * to String, and the first is cast to String or PeriodKind, so a null or a wrong type throws at
 * runtime.
 */
package app.nav

import androidx.navigation.NavController
import app.poetry.model.PeriodKind
import com.lannelio.poetry.ui.nav.Screen.CollectionDetail
import com.lannelio.poetry.ui.nav.Screen.PoemHeartReport
import com.lannelio.poetry.ui.nav.Screen.TagDetail

class ScreenNavigator(
    private val navController: NavController,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val tag = first as String
                navController.navigate(TagDetail(tag, second as String))
            }
            1 -> {
                val id = first as String
                navController.navigate(CollectionDetail(id, second as String))
            }
            else -> {
                val periodKind = first as PeriodKind
                // Only the period's wire value is passed on, with the last argument fixed to false.
                navController.navigate(PoemHeartReport(periodKind.value, second as String, false))
            }
        }
    }
}
