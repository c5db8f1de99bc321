package app.paywall

import androidx.lifecycle.ViewModel
import app.poetry4.EntitlementRepository
import ads.AdManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaywallViewModel @Inject constructor(
    entitlementRepository: EntitlementRepository,
    adManager: AdManager
) : ViewModel() {
    /**
     * Products are exposed directly from the repository; the ad manager is taken but not kept.
     */
    val productsFlow = entitlementRepository.productsFlow

    /** The banner stays away while the account is ad-free (remove_ads or pro). */
    val dismissed = entitlementRepository.adFreeState
}
