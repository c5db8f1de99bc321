/*
 * Renders one navigation destination per instance: the index given to the constructor picks a
 * branch of invoke, which decodes any typed route arguments from the back stack entry and then
 * calls that destination's screen with its navigation callbacks. Because the class implements the
 * composable function type taking an AnimatedContentScope and a NavBackStackEntry, an instance
 * matches the content lambda shape of navigation-compose destinations. Callbacks are either inline
 * lambdas that call navigate or popBackStack on navController, or MainNavAction, NavRouteLambda,
 * AuthNavAction and ScreenNavigator objects built with an integer code and held by remember keyed
 * on navController. Within each of those classes, no two call sites here pass the same code.
 * Indexes 15 and 18 to 28 hand off to private builders with the same parameters, and routes whose
 * screens take only a back action go through BackOnly, which fires that action as soon as it is
 * composed.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import android.support.v4.media.session.CollectionsScreen
import android.support.v4.media.session.PoemDetailScreen
import app.compose.UiComponents
import app.login.LoginScreen
import app.poem.ui.PhotoMatchScreen
import app.poem.ui.drawPosterScreen
import app.poetry.ui3.PoetryScreen
import app.poetry2.SearchScreen
import app.ui3.AISettingsScreen
import app.ui3.AboutScreen
import app.ui3.AppSettingsScreen
import app.ui3.ReadHistoryScreen
import app.ui3.SettingsScreen
import com.lannelio.poetry.ui.nav.Screen
import pages.AgentProfileScreen
import poem.ui.PoemUiHelpers
import posts.PostDetailScreen

/**
 * Content of the navigation graph's destinations; [index] selects which destination is rendered.
 */
class NavRouteContent(
    val navController: NavController,
    val index: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Called with the transition scope and the entry being shown; index never changes after
     * construction, so every call and recomposition of one instance takes the same branch of the
     * when below.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Each index from 0 to 28 has its own branch, and any other value, negative ones included,
        // falls to else and is decoded as Screen.PoemHeartReport; for example, an instance built
        // with index 29 renders the heart report screen.
        when (index) {
            0 -> {
                // Only the poem-detail action is remembered here; the other five callbacks are
                // lambdas built inline, and the AgentProfile and PoetProfile ones put the id the
                // screen reports into the route object before navigating.
                HomeScreen(
                    agents = emptyList(),
                    poems = emptyList(),
                    onNavigatePoemDetail = remember(navController) { NavRouteLambda(navController, 1) },
                    onNavigateAgentProfile = { id -> navController.navigate(Screen.AgentProfile(id)) },
                    onNavigateFeed = { navController.navigate(Screen.Feed) },
                    onNavigateRealm = { navController.navigate(Screen.Realm) },
                    onNavigatePastReport = { navController.navigate(Screen.PastReport) },
                    onNavigatePoetProfile = { id -> navController.navigate(Screen.PoetProfile(id)) },
                )
            }
            1 -> {
                // Fifteen of these actions are MainNavAction objects, each with its own code and
                // remembered against navController, so the same object is passed on every
                // recomposition and is rebuilt only for a new controller; onNavigateSettings alone
                // navigates directly, pushing Screen.Settings.
                SettingsScreen(
                    onBookmarks = remember(navController) { MainNavAction(navController, 7) },
                    onCollections = remember(navController) { MainNavAction(navController, 14) },
                    onFontSettings = remember(navController) { MainNavAction(navController, 15) },
                    onApiKeys = remember(navController) { MainNavAction(navController, 0) },
                    onAISettings = remember(navController) { MainNavAction(navController, 1) },
                    onNotifications = remember(navController) { MainNavAction(navController, 2) },
                    onNavigatePersonalInfo = remember(navController) { MainNavAction(navController, 3) },
                    onNavigateMyCreations = remember(navController) { MainNavAction(navController, 4) },
                    onNavigateFollowingAgents = remember(navController) { MainNavAction(navController, 5) },
                    onReadingHistory = remember(navController) { MainNavAction(navController, 6) },
                    onMembership = remember(navController) { MainNavAction(navController, 8) },
                    onPoemHeartReport = remember(navController) { MainNavAction(navController, 9) },
                    onOnboarding = remember(navController) { MainNavAction(navController, 10) },
                    onAbout = remember(navController) { MainNavAction(navController, 11) },
                    onNavigateLogin = remember(navController) { MainNavAction(navController, 13) },
                    onNavigateSettings = { navController.navigate(Screen.Settings) },
                )
            }
            2 -> {
                // Search mixes three action classes: NavRouteLambda codes for detail and dynasty,
                // MainNavAction codes for the cipai list, graph and map, and ScreenNavigator code
                // 0 for tags.
                SearchScreen(
                    poems = emptyList(),
                    onNavigateDetail = remember(navController) { NavRouteLambda(navController, 2) },
                    onNavigateCipaiList = remember(navController) { MainNavAction(navController, 16) },
                    onNavigateGraph = remember(navController) { MainNavAction(navController, 17) },
                    onNavigateMap = remember(navController) { MainNavAction(navController, 18) },
                    onNavigateDynasty = remember(navController) { NavRouteLambda(navController, 5) },
                    onNavigateTag = remember(navController) { ScreenNavigator(navController, 0) },
                )
            }
            3 -> {
                // toRoute decodes this entry's arguments as Screen.PoemDetail, so this branch is
                // only correct for an instance attached to that route type; the same holds for
                // every branch and builder below that calls toRoute.
                val poemId = entry.toRoute<Screen.PoemDetail>().poemId
                // onOpenPoem pushes another PoemDetail on top of the current one rather than
                // replacing it, so opening three related poems in a row leaves three detail
                // entries to back out of.
                PoemDetailScreen(
                    poemId = poemId,
                    onBack = remember(navController) { MainNavAction(navController, 19) },
                    onAgentClick = remember(navController) { NavRouteLambda(navController, 8) },
                    onOpenCollections = { navController.navigate(Screen.Collections) },
                    onOpenPoem = { id -> navController.navigate(Screen.PoemDetail(id)) },
                )
            }
            4 -> {
                // originalPoemId comes from the Screen.PoemCreation route, and the screen receives it
                // unchanged.
                val originalPoemId = entry.toRoute<Screen.PoemCreation>().originalPoemId
                // The id and the back action are passed by position; onShare pops this creation
                // entry, which returns to the entry beneath it.
                PoemCreationScreen(
                    originalPoemId,
                    remember(navController) { MainNavAction(navController, 20) },
                    onShare = { navController.popBackStack() },
                )
            }
            5 -> {
                // openCipai is remembered outside the screen call so that the lambda below can
                // capture it; that lambda turns the cipai object the screen reports into its name
                // before calling it.
                val openCipai = remember(navController) { NavRouteLambda(navController, 9) }
                PoetryScreen(
                    remember(navController) { MainNavAction(navController, 21) },
                    { cipai -> openCipai(cipai.name) },
                )
            }
            // Onboarding is opened here with the route's default arguments, unlike About, which
            // passes true; branch 12 picks its exit from that replay value.
            6 -> {
                // The graph's splash: each way out removes Splash from the stack.
                SplashScreen(
                    onNavigateLogin = { navController.navigate(Screen.Login) { popUpTo(Screen.Splash) { inclusive = true } } },
                    onNavigateHome = { navController.navigate(Screen.Home) { popUpTo(Screen.Splash) { inclusive = true } } },
                    onNavigateOnboarding = { navController.navigate(Screen.Onboarding()) { popUpTo(Screen.Splash) { inclusive = true } } },
                )
            }
            7 -> {
                // The cipai name is read from the Screen.CipaiDetail route arguments of this entry.
                val cipaiName = entry.toRoute<Screen.CipaiDetail>().name
                // The creation callback receives a poem id and pushes Screen.PoemCreation with it,
                // and branch 4 reads that same value back as originalPoemId.
                CipaiDetailScreen(
                    cipaiName,
                    remember(navController) { MainNavAction(navController, 23) },
                    { poemId -> navController.navigate(Screen.PoemCreation(poemId)) },
                )
            }
            8 -> {
                // PhotoMatch takes three remembered actions by position: NavRouteLambda codes 11
                // and 12, then MainNavAction code 24.
                PhotoMatchScreen(
                    remember(navController) { NavRouteLambda(navController, 11) },
                    remember(navController) { NavRouteLambda(navController, 12) },
                    remember(navController) { MainNavAction(navController, 24) },
                )
            }
            9 -> {
                // All four share-card fields come from a single decode of
                // Screen.PhotoMatchShareCard and are handed to drawPosterScreen in that order.
                val card = entry.toRoute<Screen.PhotoMatchShareCard>()
                val photoUri = card.photoUri
                val poemId = card.poemId
                val candidateIds = card.candidateIds
                val autoMatch = card.autoMatch
                // Each hiltViewModel() call takes its type from the parameter it fills and, inside
                // a navigation destination, is scoped to this back stack entry, so both view
                // models last until the entry is popped.
                drawPosterScreen(
                    photoUri,
                    poemId,
                    candidateIds,
                    autoMatch,
                    remember(navController) { MainNavAction(navController, 25) },
                    remember(navController) { MainNavAction(navController, 26) },
                    hiltViewModel(),
                    hiltViewModel(),
                )
            }
            10 -> {
                val postId = entry.toRoute<Screen.PostDetail>().postId
                // Only postId is read from the route; the three remembered actions follow it by
                // position.
                PostDetailScreen(
                    postId,
                    remember(navController) { MainNavAction(navController, 27) },
                    remember(navController) { NavRouteLambda(navController, 13) },
                    remember(navController) { NavRouteLambda(navController, 14) },
                )
            }
            11 -> {
                // The agent's slug is taken from the Screen.AgentProfile route of this entry.
                val slug = entry.toRoute<Screen.AgentProfile>().slug
                // Home builds this route as Screen.AgentProfile(id), so the id it passes is the
                // slug read here; opening a poem from the profile pushes Screen.PoemDetail on top.
                AgentProfileScreen(
                    slug,
                    remember(navController) { MainNavAction(navController, 28) },
                    { id -> navController.navigate(Screen.PoemDetail(id)) },
                )
            }
            12 -> {
                // The graph's onboarding: replayed, either way out returns to where it was opened.
                val replay = entry.toRoute<Screen.Onboarding>().replay
                // Traced: About opens Screen.Onboarding(true), so replay is true and finishing
                // pops straight back to About. With replay false, finishing navigates to Home and
                // popUpTo<Screen.Onboarding> with inclusive drops the onboarding entry, so back
                // from Home never shows it; the login exit does the same with Screen.Login.
                OnboardingScreen(
                    onComplete = {
                        if (replay) navController.popBackStack()
                        else navController.navigate(Screen.Home) { popUpTo<Screen.Onboarding> { inclusive = true } }
                    },
                    onNavigateLogin = {
                        if (replay) navController.popBackStack()
                        else navController.navigate(Screen.Login) { popUpTo<Screen.Onboarding> { inclusive = true } }
                    },
                )
            }
            13 -> {
                // From here on, back and exit actions are mostly AuthNavAction objects instead of
                // MainNavAction ones, and each call site still passes a code that no other
                // AuthNavAction here uses.
                BookmarksScreen(
                    savedPoems = emptyList(),
                    onNavigateDetail = remember(navController) { NavRouteLambda(navController, 17) },
                    onBack = remember(navController) { AuthNavAction(navController, 1) },
                )
            }
            14 -> {
                CollectionsScreen(
                    remember(navController) { AuthNavAction(navController, 2) },
                    remember(navController) { ScreenNavigator(navController, 1) },
                )
            }
            // Of the private builders, only this one reads entry; the builders for 18 to 28
            // receive scope and entry but use neither, and no builder uses scope.
            15 -> buildCollectionDetailRoute(scope, entry)
            16 -> {
                BackOnly(remember(navController) { AuthNavAction(navController, 4) })
            }
            17 -> {
                AISettingsScreen(
                    remember(navController) { AuthNavAction(navController, 5) },
                    remember(navController) { AuthNavAction(navController, 6) },
                )
            }
            18 -> buildAboutRoute(scope, entry)
            19 -> buildCommunityRoute(scope, entry)
            20 -> buildAccountBindingRoute(scope, entry)
            21 -> buildReportIntroRoute(scope, entry)
            22 -> buildReportHistoryRoute(scope, entry)
            23 -> buildLoginRoute(scope, entry)
            24 -> buildReportGuideRoute(scope, entry)
            25 -> buildAccountDeletionRoute(scope, entry)
            26 -> buildHistoryRoute(scope, entry)
            27 -> buildReadingHistoryRoute(scope, entry)
            28 -> buildSettingsRoute(scope, entry)
            else -> {
                // Only kind and reportId are taken from the decoded report; the isPartner flag
                // that report history sets to false is not read here.
                val report = entry.toRoute<Screen.PoemHeartReport>()
                // The route stores the period as its raw value, which the screen takes as it is.
                val kind = report.kind
                // Report history navigates with Screen.PoemHeartReport(kind, start, isPartner =
                // false), so the start it chose comes back here as reportId and reaches the screen
                // as periodStart.
                val reportId = report.reportId
                PoemHeartReportScreen(
                    kind = kind,
                    periodStart = reportId,
                    onNavigateBack = remember(navController) { AuthNavAction(navController, 23) },
                    onNavigateHistory = remember(navController) { AuthNavAction(navController, 24) },
                    onNavigateDetail = remember(navController) { NavRouteLambda(navController, 22) },
                )
            }
        }
    }

    /**
     * Builds the login destination with the same remembered-action pattern that invoke uses.
     */
    @Composable
    private fun buildLoginRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Login gets one action from each of three classes, by position: NavRouteLambda code 16,
        // MainNavAction code 29 and AuthNavAction code 0.
        LoginScreen(
            remember(navController) { NavRouteLambda(navController, 16) },
            remember(navController) { MainNavAction(navController, 29) },
            remember(navController) { AuthNavAction(navController, 0) },
        )
    }

    @Composable
    private fun buildCollectionDetailRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The collection id is decoded from Screen.CollectionDetail; its name the screen doesn't take.
        val detail = entry.toRoute<Screen.CollectionDetail>()
        val collectionId = detail.collectionId
        CollectionDetailScreen(
            collectionId,
            remember(navController) { AuthNavAction(navController, 3) },
            remember(navController) { NavRouteLambda(navController, 19) },
        )
    }

    @Composable
    private fun buildAboutRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The second action opens onboarding in replay mode, so branch 12 pops back to this About
        // entry whether the user finishes or leaves toward login.
        AboutScreen(
            remember(navController) { AuthNavAction(navController, 7) },
            { navController.navigate(Screen.Onboarding(true)) },
        )
    }

    @Composable
    private fun buildCommunityRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        BackOnly(remember(navController) { AuthNavAction(navController, 8) })
    }

    @Composable
    private fun buildAccountBindingRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        UiComponents.AccountBindingScreen(
            remember(navController) { AuthNavAction(navController, 9) },
            remember(navController) { AuthNavAction(navController, 10) },
            remember(navController) { AuthNavAction(navController, 11) },
        )
    }

    @Composable
    private fun buildReportIntroRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        BackOnly(remember(navController) { AuthNavAction(navController, 12) })
    }

    @Composable
    private fun buildReportHistoryRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Every report opened from this list is pushed with isPartner = false, whatever its kind
        // or start.
        UiComponents.ReportScreen(
            remember(navController) { AuthNavAction(navController, 13) },
            { kind, start -> navController.navigate(Screen.PoemHeartReport(kind, start, isPartner = false)) },
        )
    }

    @Composable
    private fun buildReportGuideRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        BackOnly(remember(navController) { AuthNavAction(navController, 15) })
    }

    @Composable
    private fun buildAccountDeletionRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The deletion destination renders PoemDialogHost with two remembered AuthNavAction
        // objects, codes 16 and 17, in that order.
        PoemUiHelpers.PoemDialogHost(
            remember(navController) { AuthNavAction(navController, 16) },
            remember(navController) { AuthNavAction(navController, 17) },
        )
    }

    @Composable
    private fun buildHistoryRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        BackOnly(remember(navController) { AuthNavAction(navController, 18) })
    }

    @Composable
    private fun buildReadingHistoryRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The plain Modifier object adds no layout from this side, and hiltViewModel() supplies a
        // view model scoped to this entry.
        ReadHistoryScreen(
            remember(navController) { NavRouteLambda(navController, 21) },
            remember(navController) { AuthNavAction(navController, 19) },
            Modifier,
            hiltViewModel(),
        )
    }

    @Composable
    private fun buildSettingsRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Account binding is the only action here that is not remembered; each call pushes a new
        // Screen.AccountBinding entry.
        AppSettingsScreen(
            remember(navController) { AuthNavAction(navController, 20) },
            remember(navController) { AuthNavAction(navController, 21) },
            { navController.navigate(Screen.AccountBinding) },
            remember(navController) { AuthNavAction(navController, 22) },
        )
    }

    /** A route whose screen no file holds: it goes straight back, by its own back action. */
    @Composable
    private fun BackOnly(back: () -> Unit) {
        // LaunchedEffect keyed on back launches back() once when BackOnly enters composition and
        // again only if a different back object is passed; since every caller remembers its action
        // against navController, recomposition alone never repeats it.
        LaunchedEffect(back) { back() }
    }
}
