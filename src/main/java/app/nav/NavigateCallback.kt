/*
 * Turns a string id or slug into a navigation call, with caseId choosing the screen: cases 0, 3
 * and any unlisted value open poem detail, 1 opens poet profile, 2 and 5 open agent profile, and 4
 * opens post detail.
 */
package app.nav

import com.lannelio.poetry.ui.nav.Screen

import androidx.navigation.NavController

class NavigateCallback(@JvmField val navigator: NavController, @JvmField val caseId: Int) : Function1<String, Unit> {
    override operator fun invoke(p1: String) { when (caseId) {
        0 -> { val id = (p1)
        navigator.navigate(Screen.PoemDetail(id)) }
        1 -> { val id = (p1)
        navigator.navigate(Screen.PoetProfile(id)) }
        2 -> { val slug = (p1)
        navigator.navigate(Screen.AgentProfile(slug)) }
        3 -> { val id = (p1)
        navigator.navigate(Screen.PoemDetail(id)) }
        4 -> { val id = (p1)
        navigator.navigate(Screen.PostDetail(id)) }
        5 -> { val slug = (p1)
        navigator.navigate(Screen.AgentProfile(slug)) }
        else -> { val id = (p1)
        navigator.navigate(Screen.PoemDetail(id)) }
    }
        Unit }
}
