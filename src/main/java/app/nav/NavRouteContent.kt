package app.nav

import androidx.compose.foundation2.b_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import browse.BrowseScreen
import com.lannelio.poetry.ui.nav.Screen
import com.google.crypto.tink.shaded.protobuf.n1_2
import community.CommunityScreen
import feedback.FeedbackScreen
import history.HistoryScreen
import home.HomeScreen
import app.login.LoginScreen
import membership.MembershipScreen
import app.poetry.model.PeriodKind
import onboarding.OnboardingScreen
import onboarding.OnboardingViewModel
import pages.AgentProfileScreen
import pages.CipaiDetailScreen
import pages.ExploreScreen
import pages.LibraryScreen
import pages.PoemCreationScreen
import pages.StartupScreen
import posts.PostComposeScreen
import posts.PostDetailScreen
import reports.PoemHeartReportScreen
import reports.ReportGuideScreen
import reports.ReportHistoryScreen
import reports.ReportIntroScreen
import app.ui3.AboutScreen
import screens.AccountScreen
import screens.GalleryScreen
import screens.SearchScreen
import screens.SettingsScreen
import sharecard.PhotoMatchShareCardScreen
import startup.StartupUiState
import startup.StartupViewModel
import t6.d0_2

/**
 * Content of the navigation graph's destinations; [index] selects which destination is rendered.
 */
class NavRouteContent(
    val navController: d0_2,
    val index: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Each callback is wrapped in remember(navController) so recomposition reuses the same action
     * object and the screens see stable parameters. A new controller instance rebuilds them.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Any index outside 0..28 falls through to the PoemHeartReport branch, so a new
        // destination needs its own case here before that fallback.
        when (index) {
            0 -> {
                // The integer passed to each action selects which navigation it performs, so the
                // same number under a different action class means a separate action.
                HomeScreen(
                    remember(navController) { NavArgAction(navController, 1) },
                    null,
                )
            }
            1 -> {
                SettingsScreen(
                    remember(navController) { NavAction(navController, 7) },
                    remember(navController) { NavAction(navController, 14) },
                    remember(navController) { NavAction(navController, 15) },
                    remember(navController) { NavAction(navController, 0) },
                    remember(navController) { NavAction(navController, 1) },
                    remember(navController) { NavAction(navController, 2) },
                    remember(navController) { NavAction(navController, 3) },
                    remember(navController) { NavAction(navController, 4) },
                    remember(navController) { NavAction(navController, 5) },
                    remember(navController) { NavAction(navController, 6) },
                    remember(navController) { NavAction(navController, 8) },
                    remember(navController) { NavAction(navController, 9) },
                    remember(navController) { NavAction(navController, 10) },
                    remember(navController) { NavAction(navController, 11) },
                    remember(navController) { NavAction(navController, 12) },
                    remember(navController) { NavAction(navController, 13) },
                    null,
                )
            }
            2 -> {
                ExploreScreen(
                    remember(navController) { NavArgAction(navController, 2) },
                    remember(navController) { NavArgAction(navController, 3) },
                    remember(navController) { NavArgAction(navController, 4) },
                    remember(navController) { NavAction(navController, 16) },
                    remember(navController) { NavAction(navController, 17) },
                    remember(navController) { NavAction(navController, 18) },
                    remember(navController) { NavArgAction(navController, 5) },
                    remember(navController) { NavPairAction(navController, 0) },
                    null,
                )
            }
            3 -> {
                // The poem id is decoded from the entry's typed route arguments, so this index is
                // only valid for entries navigated with Screen.PoemDetail.
                val poemId = entry.toRoute<Screen.PoemDetail>().poemId
                b_2.k(
                    poemId,
                    remember(navController) { NavAction(navController, 19) },
                    remember(navController) { NavArgAction(navController, 6) },
                    remember(navController) { NavArgAction(navController, 7) },
                    remember(navController) { NavArgAction(navController, 8) },
                    null,
                )
            }
            4 -> {
                // draftId comes from the Screen.PoemCreation route, and the screen receives it
                // unchanged.
                val draftId = entry.toRoute<Screen.PoemCreation>().draftId
                PoemCreationScreen(
                    draftId,
                    remember(navController) { NavAction(navController, 20) },
                    null,
                )
            }
            5 -> {
                LibraryScreen(
                    remember(navController) { NavAction(navController, 21) },
                    remember(navController) { NavArgAction(navController, 9) },
                    null,
                )
            }
            6 -> {
                // hiltViewModel scopes the view model to this back stack entry, so it survives
                // recomposition while the startup destination is on the stack.
                val viewModel = hiltViewModel<StartupViewModel>()
                val state = viewModel.uiState.collectAsState()
                val value: StartupUiState = state.value
                // Keyed on the current StartupUiState, so each new state cancels the running
                // effect and starts a fresh one with the latest value.
                LaunchedEffect(
                    value,
                    remember(state, navController) { StartupNavigationEffect(navController, state, null, 0) },
                )
                StartupScreen()
            }
            7 -> {
                // The cipai id is read from the Screen.CipaiDetail route arguments of this entry.
                val cipaiId = entry.toRoute<Screen.CipaiDetail>().cipaiId
                CipaiDetailScreen(
                    cipaiId,
                    remember(navController) { NavAction(navController, 23) },
                    remember(navController) { NavArgAction(navController, 10) },
                    null,
                )
            }
            8 -> {
                n1_2.n(
                    remember(navController) { NavArgAction(navController, 11) },
                    remember(navController) { NavArgAction(navController, 12) },
                    remember(navController) { NavAction(navController, 24) },
                    null,
                )
            }
            9 -> {
                // All four share-card fields are decoded from a single toRoute call, which avoids
                // decoding the arguments once per field.
                val card = entry.toRoute<Screen.PhotoMatchShareCard>()
                val photoUri = card.photoUri
                val title = card.title
                val content = card.content
                val showWatermark = card.showWatermark
                PhotoMatchShareCardScreen(
                    photoUri,
                    title,
                    content,
                    showWatermark,
                    remember(navController) { NavAction(navController, 25) },
                    remember(navController) { NavAction(navController, 26) },
                    null,
                    null,
                )
            }
            10 -> {
                // The post id is taken from the Screen.PostDetail route of this entry.
                val postId = entry.toRoute<Screen.PostDetail>().postId
                PostDetailScreen(
                    postId,
                    remember(navController) { NavAction(navController, 27) },
                    remember(navController) { NavArgAction(navController, 13) },
                    remember(navController) { NavArgAction(navController, 14) },
                    null,
                )
            }
            11 -> {
                // The agent id is taken from the Screen.AgentProfile route of this entry.
                val agentId = entry.toRoute<Screen.AgentProfile>().agentId
                AgentProfileScreen(
                    agentId,
                    remember(navController) { NavAction(navController, 28) },
                    remember(navController) { NavArgAction(navController, 15) },
                    null,
                )
            }
            12 -> {
                // The decoded route is kept whole because the finish action receives all of it,
                // not only fromSettings.
                val onboarding = entry.toRoute<Screen.Onboarding>()
                // The view model is obtained through Hilt for this entry, so the finish action and
                // the screen share the same instance.
                val viewModel = hiltViewModel<OnboardingViewModel>()
                val fromSettings = onboarding.fromSettings
                OnboardingScreen(
                    fromSettings,
                    remember(onboarding, navController, viewModel) {
                        OnboardingFinishAction(onboarding, navController, viewModel, 0)
                    },
                    null,
                )
            }
            13 -> {
                BrowseScreen(
                    remember(navController) { NavArgAction(navController, 17) },
                    remember(navController) { NavArgAction(navController, 18) },
                    remember(navController) { ScreenNavAction(navController, 1) },
                    null,
                )
            }
            14 -> {
                b_2.e(
                    remember(navController) { ScreenNavAction(navController, 2) },
                    remember(navController) { NavPairAction(navController, 1) },
                    null,
                )
            }
            // From here on, some destinations are built in private helpers. The helpers share the
            // invoke signature so every case can pass scope and entry the same way.
            15 -> buildCollectionDetailRoute(scope, entry)
            16 -> {
                PostComposeScreen(
                    remember(navController) { ScreenNavAction(navController, 4) },
                    null,
                )
            }
            17 -> {
                AccountScreen(
                    remember(navController) { ScreenNavAction(navController, 5) },
                    remember(navController) { ScreenNavAction(navController, 6) },
                )
            }
            18 -> buildAboutRoute(scope, entry)
            19 -> buildCommunityRoute(scope, entry)
            20 -> buildMembershipRoute(scope, entry)
            21 -> buildReportIntroRoute(scope, entry)
            22 -> buildReportHistoryRoute(scope, entry)
            23 -> buildFeedbackRoute(scope, entry)
            24 -> buildReportGuideRoute(scope, entry)
            25 -> buildLoginRoute(scope, entry)
            26 -> buildHistoryRoute(scope, entry)
            27 -> buildSearchRoute(scope, entry)
            28 -> buildGalleryRoute(scope, entry)
            else -> {
                // toRoute decodes the entry's arguments as Screen.PoemHeartReport, so this
                // fallback expects every unmatched index to belong to an entry built from that
                // route.
                val report = entry.toRoute<Screen.PoemHeartReport>()
                // The route stores the period as a raw value, and PeriodKind.fromRaw turns it into
                // the enum the screen takes.
                val kind = PeriodKind.fromRaw(report.kind)
                val reportId = report.reportId
                val isPartner = report.isPartner
                PoemHeartReportScreen(
                    kind,
                    reportId,
                    isPartner,
                    remember(navController) { ScreenNavAction(navController, 23) },
                    remember(navController) { ScreenNavAction(navController, 24) },
                    remember(navController) { NavArgAction(navController, 22) },
                    remember(navController) { ScreenNavAction(navController, 25) },
                    null,
                )
            }
        }
    }

    /**
     * Builds the feedback destination with the same remembered-action pattern that invoke uses.
     */
    @Composable
    private fun buildFeedbackRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        FeedbackScreen(
            remember(navController) { NavArgAction(navController, 16) },
            remember(navController) { NavAction(navController, 29) },
            remember(navController) { ScreenNavAction(navController, 0) },
            null,
        )
    }

    /**
     * Renders the collection detail destination from the arguments of its typed route.
     */
    @Composable
    private fun buildCollectionDetailRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The collection id and title are both decoded from Screen.CollectionDetail in one toRoute
        // call.
        val detail = entry.toRoute<Screen.CollectionDetail>()
        val collectionId = detail.collectionId
        val title = detail.title
        n1_2.b(
            collectionId,
            title,
            remember(navController) { ScreenNavAction(navController, 3) },
            remember(navController) { NavArgAction(navController, 19) },
            null,
        )
    }

    @Composable
    private fun buildAboutRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        AboutScreen(
            remember(navController) { ScreenNavAction(navController, 7) },
            null,
        )
    }

    @Composable
    private fun buildCommunityRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        CommunityScreen(
            remember(navController) { ScreenNavAction(navController, 8) },
            remember(navController) { NavArgAction(navController, 20) },
            null,
        )
    }

    @Composable
    private fun buildMembershipRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        MembershipScreen(
            remember(navController) { ScreenNavAction(navController, 9) },
            remember(navController) { ScreenNavAction(navController, 10) },
            remember(navController) { ScreenNavAction(navController, 11) },
            null,
        )
    }

    @Composable
    private fun buildReportIntroRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        ReportIntroScreen(
            remember(navController) { ScreenNavAction(navController, 12) },
        )
    }

    @Composable
    private fun buildReportHistoryRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        ReportHistoryScreen(
            remember(navController) { ScreenNavAction(navController, 13) },
        )
    }

    @Composable
    private fun buildReportGuideRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        ReportGuideScreen(
            remember(navController) { ScreenNavAction(navController, 15) },
        )
    }

    @Composable
    private fun buildLoginRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        LoginScreen(
            remember(navController) { ScreenNavAction(navController, 16) },
            remember(navController) { ScreenNavAction(navController, 17) },
            null,
        )
    }

    @Composable
    private fun buildHistoryRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        HistoryScreen(
            remember(navController) { ScreenNavAction(navController, 18) },
            null,
        )
    }

    @Composable
    private fun buildSearchRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        SearchScreen(
            remember(navController) { ScreenNavAction(navController, 19) },
            remember(navController) { NavArgAction(navController, 21) },
            null,
            null,
        )
    }

    /**
     * Unlike the other helpers, this one uses scope, passing it into a remembered action together
     * with a value read from the current composition.
     */
    @Composable
    private fun buildGalleryRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The value is read during composition, and the action below must be remembered against it
        // so it never holds a stale value.
        val platformValue: d2.b1_2 = d2.n1_2.p.current
        GalleryScreen(
            remember(navController) { ScreenNavAction(navController, 20) },
            remember(navController) { ScreenNavAction(navController, 21) },
            remember(scope, platformValue) { ScopedAction(scope, platformValue) },
            remember(navController) { ScreenNavAction(navController, 22) },
            null,
        )
    }
}
