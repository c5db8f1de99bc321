/*
 * Hilt injects the auth, settings, entitlement and ad objects into this activity before onCreate
 * uses them. Auth deep links in the launch intent and in later intents go to the Supabase client,
 * and each successful session starts a login sync on the main dispatcher. Ad setup runs next, with
 * its errors swallowed, and then the Compose content is set.
 */
package com.lannelio.poetry

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import ads.AdManager
import dagger.hilt.android.AndroidEntryPoint
import io.github.jan.supabase.auth.handleDeeplinks
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.poetry4.AuthRepository
import app.poetry4.EntitlementRepository
import app.preferences.flow.SettingsStore

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var userPrefs: SettingsStore

    @Inject
    lateinit var entitlementRepository: EntitlementRepository

    @Inject
    lateinit var adManager: AdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Handle auth deeplinks from the launch intent
        intent?.let { i ->
            val repository = authRepository
            // The Supabase client reads the session from the intent's link. On success, a fresh
            // CoroutineScope runs syncOnLogin with isNewUser false, so the sync is not tied to
            // this activity's lifecycle and is not cancelled when the activity is destroyed.
            repository.supabase.handleDeeplinks(
                intent = i,
                onSessionSuccess = { _ ->
                    CoroutineScope(Dispatchers.Main).launch {
                        repository.syncOnLogin(isNewUser = false)
                    }
                },
            )
        }

        // Ad setup failures must not stop the activity from starting
        runCatching {
            adManager.initialize()
        }

        setContent {
            app.ui.ComposeContentLambda(0, this)()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent return this one rather than the
        // launch intent.
        setIntent(intent)
        intent.let { i ->
            val repository = authRepository
            // Same handling as in onCreate, for links delivered to an activity that is already
            // running.
            repository.supabase.handleDeeplinks(
                intent = i,
                onSessionSuccess = { _ ->
                    CoroutineScope(Dispatchers.Main).launch {
                        repository.syncOnLogin(isNewUser = false)
                    }
                },
            )
        }
    }
}
