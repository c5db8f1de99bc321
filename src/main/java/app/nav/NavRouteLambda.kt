/*
 * Builds the navigation graph and serves as a set of one-argument navigation callbacks, all
 * through one callable class that branches on an integer index. Index 0 expects a NavGraphBuilder
 * and declares every composable destination. Each screen's callbacks push routes, pop the stack,
 * or clear part of the back stack before opening Login or Home. Several destinations also accept
 * deep links whose placeholders fill the route's fields. Every other index expects a String and
 * pushes one Screen route built from it. The NavController held by the instance is the only shared
 * state, and every callback wired here, remembered or not, captures that same controller.
 */
package app.nav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import app.poetry2.SearchScreen
import app.poetry.ui3.PoemTabScreen
import app.poetry.ui3.VideoFeedScreen
import androidx.paging.compose.collectAsLazyPagingItems
import posts.PostDetailScreen
import pages.AgentProfileScreen
import app.poem.FollowingAgentsScreen
import app.poetry.ui3.MyCreationsScreen
import androidx.compose.runtime.remember
import app.ui3.SettingsScreen
import poem.ui.PoemUiHelpers
import app.ui3.ApiKeyScreen
import app.ui3.AboutScreen
import app.compose.UiComponents
import app.ui3.AISettingsScreen
import app.ui3.NotificationsSettingsScreen
import app.ui3.ReadHistoryScreen
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui3.AppSettingsScreen
import app.ui3.FontSettingsScreen
import app.ui3.PersonalInfoScreen
import membership.MembershipScreen
import app.poem.ui.PhotoMatchScreen
import app.poem.ui.drawPosterScreen
import com.lannelio.poetry.ui.nav.Screen

/**
 * Holds a controller and an index, both fixed at construction as read-only vals. The same type
 * therefore acts as the graph builder (index 0) and as one string-taking navigation callback per
 * other index, and an instance keeps the same behaviour for its whole life.
 */
class NavRouteLambda(
    val navigator: NavController,
    val routeIndex: Int,
) : (Any?) -> Unit {
    /**
     * The expected type of arg depends on routeIndex, and nothing is returned. A wrong arg
     * surfaces only as an exception from the cast, and navigating to a route not in the graph
     * fails inside navigate.
     */
    override fun invoke(arg: Any?) {
        // Index 0 registers destinations. PoemDetail is opened by indices 1, 2, 10, 14, 17, 19,
        // 21, 22, 23, 26 and 28. AgentProfile is opened by 3, 6 and 13, and PoetProfile by 4, 8,
        // 24, 25, 27 and else. PostDetail is opened by 15, 18 and 20. The share card is opened by
        // 7, 11 and 12. Index 5 opens DynastyBrowse, 9 opens CipaiDetail and 16 opens Otp.
        when (routeIndex) {
            // composable<T> is an extension on NavGraphBuilder, so with() makes the cast builder
            // the receiver for every call below. Any other arg type throws before a single
            // destination is added.
            0 -> with(arg as NavGraphBuilder) {
                // 启动页
                composable<Screen.Splash> {
                    // Both fades use 500 ms tweens. visible is the constant true, so nothing in
                    // this block ever flips it.
                    AnimatedVisibility(
                        visible = true,
                        enter = fadeIn(tween(500)),
                        exit = fadeOut(tween(500)),
                    ) {
                        // Each of the three exits pops Splash inclusively. Whichever screen opens
                        // becomes the bottom of the stack, and Back from it leaves the graph
                        // instead of showing the splash again.
                        SplashScreen(
                            onNavigateLogin = {
                                navigator.navigate(Screen.Login) {
                                    popUpTo(Screen.Splash) { inclusive = true }
                                }
                            },
                            onNavigateHome = {
                                navigator.navigate(Screen.Home) {
                                    popUpTo(Screen.Splash) { inclusive = true }
                                }
                            },
                            onNavigateOnboarding = {
                                navigator.navigate(Screen.Onboarding()) {
                                    popUpTo(Screen.Splash) { inclusive = true }
                                }
                            },
                        )
                    }
                }

                // 启动引导
                composable<Screen.Onboarding> { backStackEntry ->
                    // Replayed from Settings, either way out returns to where it was opened.
                    val replay = backStackEntry.toRoute<Screen.Onboarding>().replay
                    // replay chooses between two exits. When true (Settings and About both push
                    // Onboarding(true)), either callback pops and returns early, leaving the
                    // opener on top. When false, the screen opens Home or Login and removes
                    // Onboarding.
                    OnboardingScreen(
                        onComplete = {
                            if (replay) { navigator.popBackStack(); return@OnboardingScreen }
                            navigator.navigate(Screen.Home) {
                                // The reified popUpTo matches the Onboarding destination by type,
                                // so it clears the entry whatever its replay argument holds.
                                popUpTo<Screen.Onboarding> { inclusive = true }
                            }
                        },
                        onNavigateLogin = {
                            if (replay) { navigator.popBackStack(); return@OnboardingScreen }
                            navigator.navigate(Screen.Login) {
                                popUpTo<Screen.Onboarding> { inclusive = true }
                            }
                        }
                    )
                }

                // 登录门户
                composable<Screen.Login> {
                    // The screen's one way home serves both success and its 暂不登录 skip.
                    app.login.LoginScreen(
                        onNavigateHome = {
                            navigator.navigate(Screen.Home) {
                                // Clearing Login after success keeps Back on Home from returning
                                // to the login form.
                                // Skipping behaves like success for the back stack: Login is
                                // removed and Home is left on top.
                                popUpTo(Screen.Login) { inclusive = true }
                            }
                        },
                        onNavigateOtp = { phone ->
                            navigator.navigate(Screen.Otp(phone))
                        },
                        onNavigateBindPhone = {
                            navigator.navigate(Screen.BindPhone)
                        },
                    )
                }

                // OTP 验证
                composable<Screen.Otp> { backStackEntry ->
                    val route = backStackEntry.toRoute<Screen.Otp>()
                    // Screen.Otp carries the phone number as a route argument, so it survives
                    // recreation through the back stack entry.
                    // The screen's top bar goes back through the activity's back dispatcher, and
                    // a new code is asked for from Login.
                    app.login.PhoneLoginScreen(
                        phone = route.phone,
                        onNavigateHome = {
                            navigator.navigate(Screen.Home) {
                                // The pop target is built from the same phone the route carries,
                                // so it refers to this Otp entry. Only this entry and anything
                                // above it are removed; entries beneath it, such as the screen
                                // that pushed Otp, stay under Home.
                                popUpTo(Screen.Otp(route.phone)) { inclusive = true }
                            }
                        },
                    )
                }

                composable<Screen.BindPhone> {
                    // onBind pushes Otp on top and leaves BindPhone beneath it, so Back from Otp
                    // returns here. onSkip removes BindPhone and everything above it before Home
                    // opens.
                    BindPhoneScreen(
                        onBind = { phone ->
                            navigator.navigate(Screen.Otp(phone))
                        },
                        onNavigateBack = { navigator.popBackStack() },
                        onSkip = {
                            navigator.navigate(Screen.Home) {
                                // Only BindPhone and what lies above it are popped. When this
                                // screen was reached from AccountBinding, that entry and those
                                // below it remain under Home.
                                popUpTo(Screen.BindPhone) { inclusive = true }
                            }
                        }
                    )
                }

                // 主页 — 诗歌流
                composable<Screen.Home> {
                    // Every callback is a plain push with no pop, so Back from each target returns
                    // to Home. The poet id goes to PoetProfile unchanged.
                    HomeScreen(
                        agents = emptyList(),
                        poems = emptyList(),
                        onNavigatePoemDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                        onNavigateAgentProfile = { id -> navigator.navigate(Screen.AgentProfile(id)) },
                        onNavigateFeed = { navigator.navigate(Screen.Feed) },
                        onNavigateRealm = { navigator.navigate(Screen.Realm) },
                        onNavigatePastReport = { navigator.navigate(Screen.PastReport) },
                        onNavigatePoetProfile = { id -> navigator.navigate(Screen.PoetProfile(id)) },
                    )
                }

                // 往期精选
                composable<Screen.PastReport> {
                    // Poems and poets open on top of this screen, and onBack pops it to return to
                    // its opener.
                    PastReportScreen(
                        recentPoems = emptyList(),
                        onNavigatePoemDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                        onNavigatePoetProfile = { id -> navigator.navigate(Screen.PoetProfile(id)) },
                        onBack = { navigator.popBackStack() },
                    )
                }

                // 寻诗
                composable<Screen.Search> {
                    // remember keyed on navigator keeps one ScreenNavigator instance across
                    // recompositions. A new instance is made only if the controller changes.
                    // PoetGraph(null) opens the graph with no centre poet.
                    SearchScreen(
                        poems = emptyList(),
                        onNavigateDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                        onNavigateDynasty = { key -> navigator.navigate(Screen.DynastyBrowse(key)) },
                        onNavigateCipaiList = { navigator.navigate(Screen.CipaiList) },
                        onNavigateMap = { navigator.navigate(Screen.PoetryMap) },
                        onNavigateGraph = { navigator.navigate(Screen.PoetGraph(null)) },
                        onNavigateTag = remember(navigator) { ScreenNavigator(navigator, 0) },
                    )
                }

                // 会员与订阅
                composable<Screen.Membership>(
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "poetryapp://membership" },
                        navDeepLink { uriPattern = "https://poetry.example/membership" },
                    ),
                ) {
                    // Apart from the two URI patterns, this screen is reached by the upgrade
                    // callbacks of PhotoMatch and the share card. The route is used as an object
                    // with no fields, so the patterns have no placeholders.
                    MembershipScreen(
                        onNavigateBack = { navigator.popBackStack() },
                    )
                }

                // 心象 — 空间
                composable<Screen.Realm> {
                    // onCreatePoem passes the literal "me" as the poetId of PoetProfile. Posts and
                    // poems open their detail screens on top of this one.
                    RealmScreen(
                        posts = emptyList(),
                        userPoems = emptyList(),
                        onNavigatePostDetail = { id -> navigator.navigate(Screen.PostDetail(id)) },
                        onNavigatePoemDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                        onCreatePost = { },
                        onCreatePoem = { navigator.navigate(Screen.PoetProfile("me")) },
                    )
                }

                // 愿心报告
                composable<Screen.PoemHeartReport> { backStackEntry ->
                    val route = backStackEntry.toRoute<Screen.PoemHeartReport>()
                    // Opening a poem pushes PoemDetail on top, so Back from it returns here. The
                    // route's reportId is the start of the period to show (from the history).
                    PoemHeartReportScreen(
                        onNavigateBack = { navigator.popBackStack() },
                        onNavigateDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                        kind = route.kind,
                        periodStart = route.reportId,
                        onNavigateHistory = remember(navigator) { AuthNavAction(navigator, 24) },
                    )
                }

                // 追光纪
                composable<Screen.PoemHeartHistory> {
                    // Back pops the stack, so this screen returns to whichever screen opened it;
                    // a period opens its report.
                    app.compose.UiComponents.ReportScreen(
                        onBack = { navigator.popBackStack() },
                        onOpenReport = { kind, start -> navigator.navigate(Screen.PoemHeartReport(kind, start, isPartner = false)) },
                    )
                }

                // 诗人探索 — 诗人主页
                composable<Screen.PoetProfile>(
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "poetryapp://poet/{poetId}" },
                        navDeepLink { uriPattern = "https://poetry.example/poets/{poetId}" },
                    ),
                ) { backStackEntry ->
                    val route = backStackEntry.toRoute<Screen.PoetProfile>()
                    PoetProfileScreen(
                        poetId = route.poetId,
                        onNavigateBack = { navigator.popBackStack() },
                        onNavigatePoemDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                        onOpenGraph = { id -> navigator.navigate(Screen.PoetGraph(id)) },
                    )
                }

                // 诗人探索 — 标签详情
                composable<Screen.TagDetail>(
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "poetryapp://tag/{tag}" },
                        navDeepLink { uriPattern = "https://poetry.example/tags/{tag}" },
                    ),
                ) { backStackEntry ->
                    val route = backStackEntry.toRoute<Screen.TagDetail>()
                    // Both link patterns carry only {tag}. When opened from a link, category is
                    // whatever the route supplies when no value is given, while in-app pushes can
                    // set it.
                    TagDetailScreen(
                        tag = route.tag,
                        category = route.category,
                        onNavigateBack = { navigator.popBackStack() },
                        onNavigatePoemDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                        onNavigatePoetProfile = { id -> navigator.navigate(Screen.PoetProfile(id)) },
                    )
                }

                // 诗人探索 — 朝代浏览
                composable<Screen.DynastyBrowse> { backStackEntry ->
                    app.poetry.ui3.DynastyBrowseScreen(
                        dynastyKey = backStackEntry.toRoute<Screen.DynastyBrowse>().dynastyKey,
                        onNavigateBack = { navigator.popBackStack() },
                        onNavigatePoetProfile = { id -> navigator.navigate(Screen.PoetProfile(id)) },
                        onNavigatePoemDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                    )
                }

                // 词牌总览
                composable<Screen.CipaiList> {
                    app.poetry.ui3.PoetryScreen(
                        onPickCipai = { cipai -> navigator.navigate(Screen.CipaiDetail(cipai.name)) },
                        onBack = { navigator.popBackStack() },
                    )
                }

                // 动态流
                composable<Screen.Feed> {
                    // The feed's screen (PoemTabScreen) pages its posts from its own view model.
                    PoemTabScreen(
                        onPostClick = { post -> navigator.navigate(Screen.PostDetail(post.id)) },
                        onAgentClick = { id -> navigator.navigate(Screen.AgentProfile(id)) },
                        onVideoClick = { navigator.navigate(Screen.VideoFeed) },
                    )
                }

                // 朝夕之中 — 诗词地图
                composable<Screen.PoetryMap> {
                    // The map stands as poemScreen: a poem tapped opens its detail.
                    app.poem.ui2.poemScreen(
                        onPoemClick = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                    )
                }

                // 词牌简介
                composable<Screen.CipaiDetail>(
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "poetryapp://cipai/{name}" },
                        navDeepLink { uriPattern = "https://poetry.example/cipai/{name}" },
                    ),
                ) { backStackEntry ->
                    val route = backStackEntry.toRoute<Screen.CipaiDetail>()
                    // onNavigateCreate pushes PoemCreation with the poem id it receives. That is
                    // the same route the poem's /create deep link reaches.
                    CipaiDetailScreen(
                        cipaiName = route.name,
                        onNavigateBack = { navigator.popBackStack() },
                        onNavigateCreate = { poemId -> navigator.navigate(Screen.PoemCreation(poemId)) },
                    )
                }

                // 诗词详情
                composable<Screen.PoemDetail>(
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "poetryapp://poem/{poemId}" },
                        navDeepLink { uriPattern = "https://poetry.example/poems/{poemId}" },
                    ),
                ) { backStackEntry ->
                    val route = backStackEntry.toRoute<Screen.PoemDetail>()
                    // poemId is read from the route, so the same screen works when reached from an
                    // in-app navigate or from either deep-link pattern.
                    // PoemDetailScreen links its author card to the poet, its bottom
                    // bar to the collections and a related poem to that poem's own detail; it has no
                    // link to an agent, a cipai or the poem card.
                    android.support.v4.media.session.PoemDetailScreen(
                        poemId = route.poemId,
                        onBack = { navigator.popBackStack() },
                        onAgentClick = { id -> navigator.navigate(Screen.PoetProfile(id)) },
                        onOpenCollections = { navigator.navigate(Screen.Collections) },
                        onOpenPoem = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                    )
                }

                // 诗歌创作
                composable<Screen.PoemCreation>(
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "poetryapp://poem/{poemId}/create" },
                    ),
                ) { backStackEntry ->
                    val route = backStackEntry.toRoute<Screen.PoemCreation>()
                    // Dismiss and share both just pop, so either returns to the screen that opened
                    // creation, such as CipaiDetail or MyCreations.
                    PoemCreationScreen(
                        originalPoemId = route.originalPoemId,
                        onDismiss = { navigator.popBackStack() },
                        onShare = { navigator.popBackStack() },
                    )
                }

                // 我的诗单（列表）
                composable<Screen.Collections> {
                    // Only navigation callbacks are wired; the screen gets no data from here.
                    // CollectionsScreen, the list, create and edit screen, opens a collection with its name.
                    android.support.v4.media.session.CollectionsScreen(
                        onBack = { navigator.popBackStack() },
                        onOpenCollection = remember(navigator) { ScreenNavigator(navigator, 1) },
                    )
                }

                // 诗单详情
                composable<Screen.CollectionDetail> { backStackEntry ->
                    CollectionDetailScreen(
                        collectionId = backStackEntry.toRoute<Screen.CollectionDetail>().collectionId,
                        onBack = { navigator.popBackStack() },
                        onNavigateDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                    )
                }

                // 诗人探索 — 流派详情图
                composable<Screen.PoetGraph> { backStackEntry ->
                    // graphId is the centre poet's id (null: the discovery graph).
                    PoetGraphScreen(
                        graphId = backStackEntry.toRoute<Screen.PoetGraph>().graphId,
                        onBack = { navigator.popBackStack() },
                        onNavigatePoet = { id -> navigator.navigate(Screen.PoetProfile(id)) },
                    )
                }

                // 拍照解诗
                composable<Screen.PhotoMatch> {
                    // NavRouteContent index 8's callbacks: the photo's card, a poem's card, the
                    // membership.
                    PhotoMatchScreen(
                        onOpenCard = { uri -> navigator.navigate(Screen.PhotoMatchShareCard(uri, "", autoMatch = true)) },
                        onOpenPoem = { id -> navigator.navigate(Screen.PhotoMatchShareCard("", id)) },
                        onUpgrade = { navigator.navigate(Screen.Membership) },
                    )
                }

                // 我的 — 个人中心
                composable<Screen.Profile> {
                    // The hub of NavRouteContent index 1 (app.ui3.SettingsScreen, app.about.ProfileScreen
                    // at its top): the graph's own entries stay, the others are MainNavAction's modes.
                    SettingsScreen(
                        onNavigateSettings = { navigator.navigate(Screen.Settings) },
                        onNavigatePersonalInfo = { navigator.navigate(Screen.PersonalInfo) },
                        onNavigateMyCreations = { navigator.navigate(Screen.MyCreations) },
                        onNavigateFollowingAgents = { navigator.navigate(Screen.FollowingAgents) },
                        onNavigateLogin = {
                            navigator.navigate(Screen.Login) {
                                popUpTo(Screen.Profile) { inclusive = true }
                            }
                        },
                        onBookmarks = remember(navigator) { MainNavAction(navigator, 7) },
                        onCollections = remember(navigator) { MainNavAction(navigator, 14) },
                        onFontSettings = remember(navigator) { MainNavAction(navigator, 15) },
                        onApiKeys = remember(navigator) { MainNavAction(navigator, 0) },
                        onAISettings = remember(navigator) { MainNavAction(navigator, 1) },
                        onNotifications = remember(navigator) { MainNavAction(navigator, 2) },
                        onReadingHistory = remember(navigator) { MainNavAction(navigator, 6) },
                        onMembership = remember(navigator) { MainNavAction(navigator, 8) },
                        onPoemHeartReport = remember(navigator) { MainNavAction(navigator, 9) },
                        onOnboarding = remember(navigator) { MainNavAction(navigator, 10) },
                        onAbout = remember(navigator) { MainNavAction(navigator, 11) },
                    )
                }

                // 动态详情
                composable<Screen.PostDetail>(
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "poetryapp://post/{postId}" },
                        navDeepLink { uriPattern = "https://poetry.example/posts/{postId}" },
                    ),
                ) { backStackEntry ->
                    PostDetailScreen(
                        postId = backStackEntry.toRoute<Screen.PostDetail>().postId,
                        onBack = { navigator.popBackStack() },
                        onAgentClick = { slug -> navigator.navigate(Screen.AgentProfile(slug)) },
                        onPoemClick = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                    )
                }

                // API 密钥管理
                composable<Screen.ApiKeys> {
                    // The only exit is a pop, back to AISettings or whichever screen pushed
                    // ApiKeys.
                    ApiKeyScreen(
                        onNavigateBack = { navigator.popBackStack() },
                    )
                }

                // 创作与偏好
                composable<Screen.PersonalInfo> {
                    // Has a single exit, back to the opener.
                    PersonalInfoScreen(
                        onNavigateBack = { navigator.popBackStack() },
                    )
                }

                // 我的收藏
                composable<Screen.Bookmarks> {
                    // savedPoems is fixed empty, so the screen lists the user's bookmarks itself.
                    BookmarksScreen(
                        savedPoems = emptyList(),
                        onBack = { navigator.popBackStack() },
                        onNavigateDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                    )
                }

                // 阅读历史
                composable<Screen.ReadingHistory> {
                    // hiltViewModel() here is scoped to this back stack entry, so a new instance
                    // is created each time ReadingHistory is pushed and is cleared when the entry
                    // is popped.
                    ReadHistoryScreen(
                        onOpenPoem = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                        onBack = { navigator.popBackStack() },
                        modifier = Modifier,
                        viewModel = hiltViewModel(),
                    )
                }

                // 设置 (NavRouteContent index 28)
                composable<Screen.Settings> {
                    // Both onboarding callbacks pass true, so Onboarding pops straight back here
                    // when it finishes. Account binding and deletion are pushed on top of
                    // Settings.
                    AppSettingsScreen(
                        onNavigateBack = { navigator.popBackStack() },
                        onReplayOnboarding = { navigator.navigate(Screen.Onboarding(true)) },
                        onAccountBinding = { navigator.navigate(Screen.AccountBinding) },
                        onAccountDeletion = { navigator.navigate(Screen.AccountDeletion) },
                    )
                }

                // 拍照解诗分享卡片
                composable<Screen.PhotoMatchShareCard> { backStackEntry ->
                    val route = backStackEntry.toRoute<Screen.PhotoMatchShareCard>()
                    // Branches 7, 11 and 12 build this route with one of imageUrl or originalPoem
                    // empty, so the screen must handle an empty string in either field.
                    // PhotoMatchShareCardScreen stands as drawPosterScreen; the card links no map.
                    drawPosterScreen(
                        photoUri = route.photoUri,
                        poemId = route.poemId,
                        poemIds = route.candidateIds,
                        autoMatch = route.autoMatch,
                        onBack = { navigator.popBackStack() },
                        onUpgrade = { navigator.navigate(Screen.Membership) },
                        detailViewModel = hiltViewModel(),
                        matchViewModel = hiltViewModel(),
                    )
                }

                // 账号注销
                composable<Screen.AccountDeletion> {
                    // Popping up to and including Home clears the signed-in stack before Login
                    // opens. If Home is not on the stack, the pop finds no match.
                    // AccountDeletionScreen stands as PoemUiHelpers.PoemDialogHost.
                    PoemUiHelpers.PoemDialogHost(
                        onBack = { navigator.popBackStack() },
                        onDeleted = {
                            navigator.navigate(Screen.Login) {
                                popUpTo(Screen.Home) { inclusive = true }
                            }
                        },
                    )
                }

                // 关于
                composable<Screen.About> {
                    // Replays the intro in replay mode, like Settings, so leaving it returns to
                    // About.
                    AboutScreen(
                        onNavigateBack = { navigator.popBackStack() },
                        onReplayIntro = { navigator.navigate(Screen.Onboarding(true)) },
                    )
                }

                // 字体与阅读设置
                composable<Screen.FontSettings> {
                    // Has only a back action.
                    FontSettingsScreen(
                        onNavigateBack = { navigator.popBackStack() },
                    )
                }

                // 智能体资料
                composable<Screen.AgentProfile>(
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "poetryapp://agent/{slug}" },
                        navDeepLink { uriPattern = "https://poetry.example/agents/{slug}" },
                    ),
                ) { backStackEntry ->
                    AgentProfileScreen(
                        slug = backStackEntry.toRoute<Screen.AgentProfile>().slug,
                        onBack = { navigator.popBackStack() },
                        onNavigateDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                    )
                }

                // 关注的智能体
                composable<Screen.FollowingAgents> {
                    // A followed agent opens its profile by slug on top of this list.
                    FollowingAgentsScreen(
                        onNavigateBack = { navigator.popBackStack() },
                        onNavigateAgentProfile = { slug -> navigator.navigate(Screen.AgentProfile(slug)) },
                    )
                }

                // 账号关联
                composable<Screen.AccountBinding> {
                    // Back pops the stack, so this screen returns to whichever screen opened it.
                    // AccountBindingScreen stands as UiComponents.AccountBindingScreen; its rows
                    // open BindPhone and AccountBinding as NavRouteContent's index 20 does.
                    UiComponents.AccountBindingScreen(
                        onBack = { navigator.popBackStack() },
                        onBindPhone = { navigator.navigate(Screen.BindPhone) },
                        onAccountBinding = { navigator.navigate(Screen.AccountBinding) },
                    )
                }

                // 我的创作
                composable<Screen.MyCreations> {
                    // Edits reuse the creation routes with an existing id. A poem goes to
                    // PoemCreation(id) and a post to PostCreation(id), while the detail callbacks
                    // open read-only views.
                    MyCreationsScreen(
                        onNavigateBack = { navigator.popBackStack() },
                        onNavigateDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                        onNavigateEdit = { id -> navigator.navigate(Screen.PoemCreation(id)) },
                        onNavigatePostDetail = { id -> navigator.navigate(Screen.PostDetail(id)) },
                        onNavigatePostEdit = { id -> navigator.navigate(Screen.PostCreation(id)) },
                    )
                }

                // AI 与模型管理
                composable<Screen.AISettings> {
                    // ApiKeys is pushed on top, so Back from it lands here again.
                    AISettingsScreen(
                        onNavigateBack = { navigator.popBackStack() },
                        onNavigateApiKeys = { navigator.navigate(Screen.ApiKeys) },
                    )
                }

                // 通知设置
                composable<Screen.Notifications> {
                    // Has only a back action.
                    NotificationsSettingsScreen(
                        onNavigateBack = { navigator.popBackStack() },
                    )
                }

                // 诗人探索 — 视频流播放
                composable<Screen.VideoFeed> {
                    // The videos are the feed's posts that have one.
                    val feed = hiltViewModel<app.feedui.FeedViewModel>().uiState.collectAsLazyPagingItems()
                    // itemSnapshotList holds only the pages loaded so far, and .items drops
                    // unloaded placeholders. The video list therefore grows as the paging source
                    // loads more, and each recomposition filters again. The view model comes from
                    // hiltViewModel() in this entry, so it is scoped to VideoFeed.
                    VideoFeedScreen(
                        videos = feed.itemSnapshotList.items.filter { it.mediaUrl != null },
                        onBack = { navigator.popBackStack() },
                        onNavigatePoemDetail = { id -> navigator.navigate(Screen.PoemDetail(id)) },
                    )
                }
            }

            // The cast throws for a null or non-String arg. Every branch from here on pushes
            // without navOptions, so a repeated call stacks another copy of the same destination.
            1 -> (arg as String).let {
                navigator.navigate(Screen.PoemDetail(it))
            }

            // Builds exactly the same route as index 1. For example, "p7" pushes PoemDetail("p7").
            2 -> (arg as String).let {
                navigator.navigate(Screen.PoemDetail(it))
            }

            // Opens an agent by the string as its slug, like indices 6 and 13.
            3 -> (arg as String).let {
                navigator.navigate(Screen.AgentProfile(it))
            }

            // The string becomes the poetId, so "p42" pushes PoetProfile("p42").
            4 -> (arg as String).let {
                navigator.navigate(Screen.PoetProfile(it))
            }

            // The only string branch that opens DynastyBrowse; the string becomes its dynastyKey.
            5 -> (arg as String).let {
                navigator.navigate(Screen.DynastyBrowse(it))
            }

            6 -> (arg as String).let {
                navigator.navigate(Screen.AgentProfile(it))
            }

            // For example, "p3" gives PhotoMatchShareCard("", "p3", autoMatch = false).
            7 -> (arg as String).let {
                // The empty first argument leaves photoUri blank while the id fills poemId;
                // autoMatch stays false.
                navigator.navigate(Screen.PhotoMatchShareCard("", it, autoMatch = false))
            }

            8 -> (arg as String).let {
                navigator.navigate(Screen.PoetProfile(it))
            }

            // The string is used as the cipai name, the same field that CipaiList's pick callback
            // fills.
            9 -> (arg as String).let {
                navigator.navigate(Screen.CipaiDetail(it))
            }

            10 -> (arg as String).let {
                navigator.navigate(Screen.PoemDetail(it))
            }

            11 -> (arg as String).let {
                // The mirror of branch 7: the value fills photoUri, poemId stays empty, and
                // autoMatch is true.
                navigator.navigate(Screen.PhotoMatchShareCard(it, "", autoMatch = true))
            }

            // Builds the same route as index 7 from the same input. For example, "p3" gives
            // PhotoMatchShareCard("", "p3", autoMatch = false).
            12 -> (arg as String).let {
                navigator.navigate(Screen.PhotoMatchShareCard("", it, autoMatch = false))
            }

            13 -> (arg as String).let { slug ->
                navigator.navigate(Screen.AgentProfile(slug))
            }

            14 -> (arg as String).let {
                navigator.navigate(Screen.PoemDetail(it))
            }

            // Opens a post, like indices 18 and 20. The id fills the same field the post deep link
            // fills.
            15 -> (arg as String).let { id ->
                navigator.navigate(Screen.PostDetail(id))
            }

            // The string becomes the Otp route's phone. The Otp destination reads it back from its
            // route, so it survives recreation.
            16 -> (arg as String).let {
                navigator.navigate(Screen.Otp(it))
            }

            17 -> (arg as String).let { id ->
                navigator.navigate(Screen.PoemDetail(id))
            }

            18 -> (arg as String).let { id ->
                navigator.navigate(Screen.PostDetail(id))
            }

            19 -> (arg as String).let {
                navigator.navigate(Screen.PoemDetail(it))
            }

            20 -> (arg as String).let { id ->
                navigator.navigate(Screen.PostDetail(id))
            }

            21 -> (arg as String).let {
                navigator.navigate(Screen.PoemDetail(it))
            }

            22 -> (arg as String).let {
                navigator.navigate(Screen.PoemDetail(it))
            }

            23 -> (arg as String).let { id ->
                navigator.navigate(Screen.PoemDetail(id))
            }

            // PoetProfile again. This index and 8, 25 and 27 build the same route from the same
            // string.
            24 -> (arg as String).let { id ->
                navigator.navigate(Screen.PoetProfile(id))
            }

            25 -> (arg as String).let {
                navigator.navigate(Screen.PoetProfile(it))
            }

            26 -> (arg as String).let { id ->
                navigator.navigate(Screen.PoemDetail(id))
            }

            27 -> (arg as String).let { id ->
                navigator.navigate(Screen.PoetProfile(id))
            }

            // The last explicit index. The else branch after it catches every other value,
            // negatives and anything above 28 included, and opens PoetProfile with the string.
            28 -> (arg as String).let {
                navigator.navigate(Screen.PoemDetail(it))
            }

            else -> (arg as String).let { id ->
                navigator.navigate(Screen.PoetProfile(id))
            }
        }
    }
}
