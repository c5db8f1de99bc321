/*
 * Routes each value of a collected flow to one sink, chosen by the integer kind fixed at
 * construction, with target holding that sink. Kinds 4, 5 and 6 turn a SendCodeResult into
 * account, settings or profile state, and kind 4 keeps fields the user is editing. Other kinds
 * invoke a callback, show a toast, send into a channel, move a slider or stop collection early.
 * Each emit acts only on target and the incoming value.
 */
package app.poem.ui

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.feed.SliderViewModel
import app.login.LoginSucceeded
import app.login.LoginViewModel
import app.poetry.model.Profile
import app.poetry4.SendCodeResult
import app.poetry4.SignedInState
import app.ui3.AccountViewModel
import app.ui3.ProfileUiState
import app.ui3.SettingsViewModel
import app.ui3.Toast2
import app.ui3.UiState4
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Pairs kind with target. Target must be the type that the matching branch of emit casts to, or
 * the first emission throws ClassCastException.
 */
class EventCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 12 sends every value into the channel. Send suspends while the channel is full, so the
     * flow waits on its consumer.
     */
    constructor(channel: SendChannel<Any?>) : this(12, channel)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as OpenEditor
                (target as (Any?) -> Unit).invoke(event.photoUri)
            }

            1 -> {
                val floatValue = (value as Number).toFloat()
                (target as SliderViewModel).sliderPosition.l(floatValue)
            }

            2 -> {
                val request = target as f0.p_2
                // Below API level 34 this branch does nothing and the value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    f0.e_2.a.a(
                        request.a(),
                        request.b
                    )
                }
            }

            3 -> {
                val state = value as Toast2
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(target as Context, state.message, 0).show()
            }

            4 -> {
                val result = value as SendCodeResult
                val accountViewModel = target as AccountViewModel
                val state = accountViewModel.state
                if (result is SignedInState) {
                    val profile = result.profile
                    // Display name falls back to username, then to an empty string, so a profile
                    // with displayName null and username "ann" saves "ann".
                    accountViewModel.savedName = profile?.displayName ?: profile?.username ?: ""
                    accountViewModel.savedDescription = profile?.bio ?: ""
                    val current = state.value
                    // fields the user is editing keep their current values
                    state.value = current.copy(
                        username = profile?.username ?: "",
                        displayName = if (current.isEdited) current.displayName else accountViewModel.savedName,
                        bio = if (current.isEdited) current.bio else accountViewModel.savedDescription,
                        avatarUrl = if (current.isAvatarEdited) current.avatarUrl else profile?.avatarUrl,
                        phone = result.phone,
                        isSaving = false,
                    )
                } else {
                    // Any result other than SignedInState replaces the whole state, dropping
                    // phone, username and the edit flags.
                    state.value = UiState4(isSaving = false)
                }
            }

            5 -> updateState(value as SendCodeResult)

            6 -> {
                // A result that is not SignedInState publishes null.
                val result = value as SendCodeResult
                (target as MutableStateFlow<Profile?>).value = (result as? SignedInState)?.profile
            }

            7 -> {
                (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = value
                // The value is left in the Ref holder before throwing, so it survives the
                // exception that ends collection after the first emission.
                throw nh.a_2(this)
            }

            8 -> {
                val interaction = value as u.h_2
                val count = target as r0.x0_2
                // Other interaction types leave the value unchanged.
                if (interaction is u.k_2 || interaction is u.d_2) {
                    count.l(count.k() + 1)
                } else if (interaction is u.l_2 || interaction is u.e_2 || interaction is u.j_2) {
                    count.l(count.k() - 1)
                }
            }

            10 -> {
                val store = target as v3.y_2
                if (store.B.R() !is v3.z_2) {
                    v3.y_2.c(store, true)
                }
            }

            11 -> forwardValue(value as yd.y_2)

            12 -> {
                (target as SendChannel<Any?>).send(value)
            }

            13 -> sendUpdate(value as w6.a0_2)

            14 -> {
                (target as lh.j_2<Unit>).n(value as Unit)
            }

            else -> {
                (target as x6.b_2).d.value = value as w6.d_2
            }
        }
    }

    suspend fun updateState(result: SendCodeResult) {
        val state = target as SettingsViewModel
        // Without a signed-in result, the status resets to defaults and no login time is saved.
        if (result !is SignedInState) {
            state.statusFlow.value = ProfileUiState()
            return
        }

        val now = System.currentTimeMillis()
        state.settingsStore.saveLastLoginTime(now)
        // The refresh runs in viewModelScope, so updateState returns without waiting for it and
        // the copy below may be published first.
        state.viewModelScope.launch { state.refreshStatus(result.userId) }

        val next = when (val t = state.statusFlow.value) {
            else -> t.copy(
                profile = result.profile,
                phone = result.phone,
            )
        }

        state.statusFlow.value = next
    }

    suspend fun sendUpdate(update: w6.a0_2) {
        // A failure of type lh.u_2 from send is swallowed, so the update is dropped and collection
        // goes on.
        try {
            (target as w6.p1_2).g.send(update)
        } catch (e: lh.u_2) {
            // ignored
        }
    }

    /**
     * Emits to x first; r on w runs only after that emit returns.
     */
    suspend fun forwardValue(value: yd.y_2) {
        val pair = target as xa.o_2
        (pair.x as mh.a1_2<Any?>).emit(value)
        (pair.w as b1.b0_2).r(value)
    }
}
