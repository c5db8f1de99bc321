/*
 * Declares the app's navigation destinations as serializable types nested in one Screen interface.
 * kotlinx.serialization encodes each route's constructor properties as its arguments. Routes with
 * arguments are data classes, and routes without them are data objects. The typealiases let
 * callers write Screen.X for routes declared elsewhere in the package.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Navigation destinations; each route is serialized under its nested name.
interface Screen {
    // The routes that stand in files of their own, under the names that callers write.
    typealias FollowingAgents = com.lannelio.poetry.ui.nav.FollowingAgents
    typealias FontSettings = com.lannelio.poetry.ui.nav.FontSettings
    typealias Home = com.lannelio.poetry.ui.nav.Home
    typealias Login = com.lannelio.poetry.ui.nav.Login
    typealias Membership = com.lannelio.poetry.ui.nav.Membership
    typealias MyCreations = com.lannelio.poetry.ui.nav.MyCreations
    typealias Notifications = com.lannelio.poetry.ui.nav.Notifications
    typealias Onboarding = com.lannelio.poetry.ui.nav.Onboarding
    typealias Otp = com.lannelio.poetry.ui.nav.Otp
    typealias PastReport = com.lannelio.poetry.ui.nav.PastReport
    typealias PersonalInfo = com.lannelio.poetry.ui.nav.PersonalInfo
    typealias PhotoMatch = com.lannelio.poetry.ui.nav.PhotoMatch
    typealias PhotoMatchShareCard = com.lannelio.poetry.ui.nav.PhotoMatchShareCard
    typealias AISettings = com.lannelio.poetry.ui.nav.AISettings
    typealias About = com.lannelio.poetry.ui.nav.About
    typealias AccountBinding = com.lannelio.poetry.ui.nav.AccountBinding
    typealias AccountDeletion = com.lannelio.poetry.ui.nav.AccountDeletion
    typealias AgentProfile = com.lannelio.poetry.ui.nav.AgentProfile
    typealias ApiKeys = com.lannelio.poetry.ui.nav.ApiKeys
    typealias BindPhone = com.lannelio.poetry.ui.nav.BindPhone
    typealias Bookmarks = com.lannelio.poetry.ui.nav.Bookmarks
    typealias CipaiDetail = com.lannelio.poetry.ui.nav.CipaiDetail
    typealias CipaiList = com.lannelio.poetry.ui.nav.CipaiList
    typealias CollectionDetail = com.lannelio.poetry.ui.nav.CollectionDetail
    typealias Collections = com.lannelio.poetry.ui.nav.Collections
    typealias DynastyBrowse = com.lannelio.poetry.ui.nav.DynastyBrowse
    typealias Feed = com.lannelio.poetry.ui.nav.Feed

    /**
     * The poem id is a non-null String, so this route cannot be built without one.
     */
    @Serializable
    data class PoemDetail(val poemId: String) : Screen

    @Serializable
    data class PoetProfile(val poetId: String) : Screen

    /**
     * graphId is nullable, so the graph screen can be opened with null and no graph chosen.
     */
    @Serializable
    data class PoetGraph(val graphId: String?) : Screen

    /** Its argument is named poemId, the placeholder of its deep link. */
    @Serializable
    data class PoemCreation(@SerialName("poemId") val originalPoemId: String) : Screen

    /**
     * As a data object this route has a single instance, and its toString prints just PoetryMap,
     * so it carries no state between navigations.
     */
    @Serializable
    data object PoetryMap : Screen

    /**
     * kind is a free String that is not checked here, and reportId may be null. So
     * PoemHeartReport("x", null, false) is a valid route.
     */
    @Serializable
    data class PoemHeartReport(val kind: String, val reportId: String?, val isPartner: Boolean) : Screen

    @Serializable
    data object PoemHeartHistory : Screen

    @Serializable
    data object Settings : Screen

    @Serializable
    data class PostCreation(val postId: String) : Screen

    @Serializable
    data class PostDetail(val postId: String) : Screen

    @Serializable
    data object Profile : Screen

    @Serializable
    data object ReadingHistory : Screen

    @Serializable
    data object Realm : Screen

    @Serializable
    data object Search : Screen

    @Serializable
    data object Splash : Screen

    /**
     * Because category defaults to "theme", TagDetail("spring") equals TagDetail("spring",
     * "theme"). Data class equality compares both fields.
     */
    @Serializable
    data class TagDetail(val tag: String, val category: String = "theme") : Screen

    /**
     * VideoFeed, like the other data objects here, takes no arguments.
     */
    @Serializable
    data object VideoFeed : Screen
}
