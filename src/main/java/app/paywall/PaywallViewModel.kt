package app.paywall

import androidx.lifecycle.ViewModel
import app.poetry4.EntitlementRepository
import ads.AdManager

class PaywallViewModel(
    entitlementRepository: EntitlementRepository,
    adManager: AdManager
) : ViewModel() {
    /**
     * Products are exposed directly from the repository; the ad manager is taken but not kept.
     */
    val productsFlow = entitlementRepository.productsFlow
}
