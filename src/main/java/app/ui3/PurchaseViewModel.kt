package app.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.EntitlementRepository
import app.poetry4.PurchaseCancelled
import app.poetry4.PurchaseFailed
import app.poetry4.PurchaseRepository
import app.poetry4.PurchaseSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A line the membership page shows once, after a purchase or a restore. */
data class PurchaseMessage(val text: String)

/**
 * The membership page's purchases: buying a product through WeChat Pay (PurchaseRepository) and
 * restoring what the account already owns, with the pro and ad-free state they lead to.
 */
@HiltViewModel
class PurchaseViewModel @Inject constructor(
    val billing: PurchaseRepository,
    val entitlementRepository: EntitlementRepository,
) : ViewModel() {
    /**
     * Both states are the repository's own flows, so a refresh made elsewhere shows here too.
     */
    val proState = entitlementRepository.proState
    val adFreeState = entitlementRepository.adFreeState

    /** The product being bought, or null when no purchase is under way. */
    val purchasingProductId = MutableStateFlow<String?>(null)

    /**
     * With no replay, a message sent while nothing collects is lost. The one spare slot lets
     * tryEmit succeed when a collector is slow.
     */
    val messages = MutableSharedFlow<PurchaseMessage>(extraBufferCapacity = 1)

    // The launched block is PoetrySuspendTask kind 15 (app/lambda, out of the build) in source form,
    // and restorePurchases' body is CoroutineTask kind 28's.
    fun startPurchase(productId: String) {
        viewModelScope.launch {
            purchasingProductId.value = productId
            // Any exception from createOrder becomes a PurchaseFailed, with 购买失败 when the
            // exception has no message.
            val outcome = runCatching { billing.createOrder(productId) }
                .getOrElse { error -> PurchaseFailed(error.message ?: "购买失败") }
            // The in-progress product is cleared before the message is sent, whatever the outcome.
            purchasingProductId.value = null
            val message = when (outcome) {
                PurchaseSuccess -> "购买成功"
                PurchaseCancelled -> "已取消支付"
                is PurchaseFailed -> outcome.message
            }
            // tryEmit does not suspend; if the flow cannot take the message at once, it is dropped.
            messages.tryEmit(PurchaseMessage(message))
        }
    }

    /**
     * This runs in the caller's coroutine, unlike startPurchase, so the caller waits for the
     * refresh.
     */
    suspend fun restorePurchases() {
        // A refresh failure is ignored. The message is then picked from whatever entitlement state
        // is current, and the pro flag is checked before ad-free.
        runCatching { entitlementRepository.refresh() }
        val message = if (proState.value) {
            "已恢复:微诗 Pro"
        } else if (adFreeState.value) {
            "已恢复:去广告"
        } else {
            "没有可恢复的购买"
        }
        messages.tryEmit(PurchaseMessage(message))
    }
}
