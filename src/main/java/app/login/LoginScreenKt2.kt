package app.login

import androidx.compose.foundation.layout.FillElement
import app.ui.theme.c_2
import k1.i0
import k1.v_2
import n0.s6_2
import r0.o_2

val ZERO: Int = 0

val labelColor = c_2.a

val hintColor = c_2.b

val surfaceColor = c_2.w

val buttonColor = c_2.g

fun PhoneLoginScreen(
    phone: String,
    onNavigateHome: () -> Unit,
    viewModel: LoginViewModel?,
    composer: o_2,
    changed: Int,
) {
    composer.W(1919797684)
    // 0x80 is always set, so the view model slot is treated as uncertain and the full skip test
    // needs the remaining bits.
    val dirty = changed or (if (composer.f(phone)) 4 else 2) or (if (composer.h(onNavigateHome)) 32 else 16) or 0x80
    var currentViewModel: LoginViewModel?
    if ((dirty and 0x93) == 146 && composer.B()) {
        composer.O()
        currentViewModel = viewModel
    } else {
        composer.Q()
        val dirtyWithViewModel: Int
        // Bit 1 with a non-default composition means defaults were already resolved, so the passed
        // view model is kept.
        if ((changed and 1) != 0 && !composer.z()) {
            composer.O()
            // Clearing 0x380 drops the view model's dirty bits once it is resolved here.
            dirtyWithViewModel = dirty and 0x380.inv()
            currentViewModel = viewModel
        } else {
            // Resolve the view model from the current ViewModelStoreOwner.
            composer.V(1890788296)
            // The screen must be hosted under a ViewModelStoreOwner; without one, composition
            // fails with this exception.
            val owner = i4.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = android.support.v4.media.session.b_2.x(owner, composer)
            composer.V(1729797275)
            val extras = if (owner is androidx.lifecycle.j_2) owner.d() else h4.a_2.w
            val created = yb.a_2.H(LoginViewModel::class.java, owner, factory, extras, composer)
            composer.p(false)
            composer.p(false)
            currentViewModel = created as LoginViewModel
            dirtyWithViewModel = dirty and 0x380.inv()
        }
        composer.q()
        val uiState = nj.h_2.j0(currentViewModel!!.uiStateFlow, composer)
        composer.U(-8892434)
        // The phone effect restarts when the phone changes (bits 0xe equal 4) or a different view
        // model is used.
        val phoneEffectChanged = ((dirtyWithViewModel and 0xe) == 4) or composer.h(currentViewModel)
        var phoneEffect = composer.K()
        val empty = r0.l_2.a
        if (phoneEffectChanged || phoneEffect === empty) {
            phoneEffect = aa.k_2(currentViewModel, phone, null, 17)
            composer.e0(phoneEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val phoneEffectBlock = phoneEffect as Function2<Any?, Any?, Any?>
        composer.p(false)
        // Keyed on phone, so the effect is cancelled and relaunched for each new phone value.
        r0.d_2.g(phone, phoneEffectBlock, composer)
        composer.U(-8890373)
        val navigationChanged = composer.h(currentViewModel) or ((dirtyWithViewModel and 0x70) == 32)
        var navigationEffect = composer.K()
        if (navigationChanged || navigationEffect === empty) {
            navigationEffect = NavigationEffect(currentViewModel, onNavigateHome, null, 3)
            composer.e0(navigationEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val navigationEffectBlock = navigationEffect as Function2<Any?, Any?, Any?>
        composer.p(false)
        // Keyed on Unit, so the navigation effect launches once and keeps running while this
        // screen stays composed.
        r0.d_2.g(Unit, navigationEffectBlock, composer)
        val containerColor = v_2.f
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val gradientColors = listOf(
            v_2(c_2.f),
            v_2(surfaceColor),
            v_2(v_2.b(0.16f, buttonColor))
        )
        s6_2.a(
            androidx.compose.foundation.a_2.a(fillMaxSize, i0(gradientColors, 0L, 9187343241974906880L), null, 6),
            LoginSingletons.topBar, null, null, null, 0, containerColor, 0L, null,
            z0.f_2.c(2096970693, da.r_2(phone, currentViewModel, uiState, 15), composer), composer, 806879286, 444
        )
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The restart lambda takes the original changed flags and the resolved view model so
        // recomposition skips a fresh lookup.
        restartScope.d = aa.j_2(phone, onNavigateHome, currentViewModel, changed, 19)
    }
}
