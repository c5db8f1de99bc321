/*
 * Registers one shared instance of each app-wide service with Hilt's singleton component. Hilt
 * builds each instance the first time something needs it, in the order that the provider
 * parameters require. One `Json` configuration is passed to `PoetryApi`, `SessionStore`,
 * `SupabaseGateway` and `WishApiService`. `SessionStore` also serves as the Supabase client's
 * session manager, so signed-in state is read and written in one place. Most content repositories
 * sit on the single `SupabaseGateway`. The payment chain runs `PoetryApi` and `AuthRepository`
 * into `EntitlementRepository`, and from there into `PurchaseRepository`.
 */
package com.lannelio.poetry.di

import ads.AdManager
import android.content.Context
import app.api.BackendSettings
import app.api.PoetryApi
import app.pay.WeChatOrderService
import app.poetry4.AuthRepository
import app.poetry4.EntitlementRepository
import app.poetry4.HomeRepository
import app.poetry4.PoemRepository
import app.poetry4.PoetryRepository
import app.poetry4.PoetryRemoteRepository
import app.poetry4.ProFeatureQuota
import app.poetry4.PurchaseRepository
import app.poetry4.PoemHeartRepository
import app.poetry4.PostInteractionGateway
import app.poetry4.StoreService
import app.poetry4.WishRepository
import com.lannelio.poetry.data.remote.WishApiService
import app.preferences.flow.SessionStore
import com.lannelio.poetry.data.local.LibraryStore
import com.lannelio.poetry.data.remote.SupabaseGateway
import app.preferences.flow.SettingsStore
import app.wechat.WeChatApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemoryCodeVerifierCache
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.storage.Storage
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * The app's singletons: the classes built from a Context, a client or each other.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * `ignoreUnknownKeys` lets responses carry fields the models don't declare without failing the
     * decode. `explicitNulls = false` leaves null properties out when encoding and reads absent
     * keys as null when decoding.
     */
    @Provides
    @Singleton
    fun json(): Json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    @Provides
    @Singleton
    fun poetryApi(json: Json): PoetryApi = PoetryApi(json)

    /**
     * The same instance is installed below as the Auth plugin's session manager and is also given
     * to `AuthRepository` and `WishRepository`, so all three see one stored session.
     */
    @Provides
    @Singleton
    fun sessionStore(@ApplicationContext context: Context, json: Json): SessionStore = SessionStore(context, json)

    /**
     * The client's URL and key come from `BackendSettings`. The session manager is the
     * `SessionStore` above, so building the client forces that store to be built first.
     */
    @Provides
    @Singleton
    fun supabase(sessionStore: SessionStore): SupabaseClient =
        createSupabaseClient(BackendSettings.supabaseUrl, BackendSettings.supabaseKey) {
            install(Auth) {
                scheme = "poetryapp"
                host = "login-callback"
                sessionManager = sessionStore
                // This cache is held in memory, so the code verifier lasts only as long as the
                // client does.
                codeVerifierCache = MemoryCodeVerifierCache()
                // The stored session loads when the client starts, not when the process
                // lifecycle first starts (which the host may never report).
                enableLifecycleCallbacks = false
            }
            // Postgrest carries the table queries that `SupabaseGateway` makes through this
            // client.
            install(Postgrest)
            // As the code verifier's: the default cache needs the Settings library's startup initializer.
            install(Storage) { resumable { cache = io.github.jan.supabase.storage.resumable.MemoryResumableCache() } }
        }

    /**
     * Every repository below that takes a gateway shares this one instance, along with
     * `PostInteractionGateway`.
     */
    @Provides
    @Singleton
    fun gateway(supabase: SupabaseClient, json: Json): SupabaseGateway = SupabaseGateway(supabase, json)

    @Provides
    @Singleton
    fun postInteractionGateway(gateway: SupabaseGateway): PostInteractionGateway = PostInteractionGateway(gateway)

    /**
     * `AuthRepository` is a dependency of `EntitlementRepository`, `PurchaseRepository` and
     * `PoemHeartRepository`, so it is built before any of them.
     */
    @Provides
    @Singleton
    fun authRepository(supabase: SupabaseClient, sessionStore: SessionStore, api: PoetryApi): AuthRepository =
        AuthRepository(supabase, sessionStore, api)

    @Provides
    @Singleton
    fun settingsStore(@ApplicationContext context: Context): SettingsStore = SettingsStore(context)

    /**
     * Entitlements combine the API, the signed-in account and the local settings.
     */
    @Provides
    @Singleton
    fun entitlementRepository(api: PoetryApi, auth: AuthRepository, settings: SettingsStore): EntitlementRepository =
        EntitlementRepository(api, auth, settings)

    @Provides
    @Singleton
    fun homeRepository(gateway: SupabaseGateway): HomeRepository = HomeRepository(gateway)

    @Provides
    @Singleton
    fun storeService(gateway: SupabaseGateway): StoreService = StoreService(gateway)

    @Provides
    @Singleton
    fun poemRepository(gateway: SupabaseGateway): PoemRepository = PoemRepository(gateway)

    @Provides
    @Singleton
    fun poetryRepository(gateway: SupabaseGateway): PoetryRepository = PoetryRepository(gateway)

    @Provides
    @Singleton
    fun libraryStore(@ApplicationContext context: Context): LibraryStore = LibraryStore(context)

    @Provides
    @Singleton
    fun proFeatureQuota(@ApplicationContext context: Context): ProFeatureQuota = ProFeatureQuota(context)

    @Provides
    @Singleton
    fun adManager(@ApplicationContext context: Context): AdManager = AdManager(context)

    @Provides
    @Singleton
    fun weChatApi(@ApplicationContext context: Context): WeChatApi = WeChatApi(context)

    @Provides
    @Singleton
    fun weChatOrderService(api: PoetryApi): WeChatOrderService = WeChatOrderService(api)

    /**
     * A purchase needs the order service, the WeChat client, the account and the entitlements.
     * Providing it therefore builds the whole payment chain.
     */
    @Provides
    @Singleton
    fun purchaseRepository(
        orders: WeChatOrderService,
        weChatApi: WeChatApi,
        auth: AuthRepository,
        entitlements: EntitlementRepository,
    ): PurchaseRepository = PurchaseRepository(orders, weChatApi, auth, entitlements)

    /**
     * `WishApiService` is built here rather than injected, so the one `WishRepository` holds the
     * only instance of it.
     */
    @Provides
    @Singleton
    fun wishRepository(api: PoetryApi, json: Json, supabase: SupabaseClient, sessionStore: SessionStore): WishRepository =
        WishRepository(WishApiService(api, json), supabase, sessionStore)

    @Provides
    @Singleton
    fun poemHeartRepository(api: PoetryApi, auth: AuthRepository): PoemHeartRepository = PoemHeartRepository(api, auth)

    @Provides
    @Singleton
    fun poetryRemoteRepository(gateway: SupabaseGateway): PoetryRemoteRepository = PoetryRemoteRepository(gateway)

    /**
     * The type is written fully qualified because it has no import above.
     */
    @Provides
    @Singleton
    fun agentFeedRepository(gateway: SupabaseGateway): app.poetry4.AgentFeedRepository = app.poetry4.AgentFeedRepository(gateway)
}
