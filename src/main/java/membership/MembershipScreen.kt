/*
 * Shows the account's membership status, one card per product on sale and a restore button.
 * Products come from `PaywallViewModel`. Ownership flags, the product currently being bought and
 * the result messages come from `PurchaseViewModel`. A buy tap hands the product to
 * `PurchaseAction`, and while a purchase is pending every buy button is disabled. Each message the
 * purchase view model emits is shown in the snackbar.
 */
package membership

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.paywall.PaywallViewModel
import app.poetry4.PurchaseProduct
import app.ui3.PurchaseAction
import app.ui3.PurchaseViewModel
import kotlinx.coroutines.launch

/**
 * The membership page: what the account has (Pro, ad-free or nothing yet), the products on sale
 * with their prices and a buy button each (WeChat Pay), and restoring earlier purchases. Each
 * purchase or restore ends with a message at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MembershipScreen(
    onNavigateBack: () -> Unit,
    paywallViewModel: PaywallViewModel = hiltViewModel(),
    viewModel: PurchaseViewModel = hiltViewModel(),
) {
    // Only the product list comes from the paywall view model. All other state comes from the
    // purchase view model.
    val products by paywallViewModel.productsFlow.collectAsState()
    val pro by viewModel.proState.collectAsState()
    val adFree by viewModel.adFreeState.collectAsState()
    // This holds the id of the product being paid for, or null when nothing is pending. It drives
    // both the "buying" label and whether buttons are enabled.
    val purchasing by viewModel.purchasingProductId.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    // The effect is keyed on the view model, so collection starts once per view model and not on
    // each recomposition. `showSnackbar` suspends until the snackbar is dismissed, so messages are
    // shown one after another.
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { snackbar.showSnackbar(it.text) }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("会员与订阅") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "返回") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Stable keys for the status, product and restore rows keep each row's identity when
            // the product list changes.
            item(key = "status") {
                Text(
                    when {
                        // Pro is checked first, so an account that is both Pro and ad-free shows
                        // the Pro line.
                        pro -> "你已是微诗 Pro 会员"
                        adFree -> "你已去除广告"
                        else -> "尚未开通会员"
                    },
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            items(products, key = { it.id }) { product ->
                // Pro covers both products; remove_ads only itself.
                val owned = pro || (product.id == "remove_ads" && adFree)
                // `buying` marks only the product in flight. `enabled` is false on every card
                // while any purchase is pending. `onBuy` is remembered per view model and product
                // id, so the same action object survives recompositions; it is given 0 for
                // `remove_ads` and 1 for any other id.
                ProductCard(
                    product = product,
                    owned = owned,
                    buying = purchasing == product.id,
                    enabled = purchasing == null,
                    onBuy = remember(viewModel, product.id) { PurchaseAction(viewModel, if (product.id == "remove_ads") 0 else 1) },
                )
            }
            item(key = "restore") {
                // `restorePurchases` is suspending, so it runs in the view model's scope. That
                // scope is cancelled only when the view model is cleared, not when this screen
                // leaves composition.
                TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.restorePurchases() } }) {
                    Text("恢复购买")
                }
            }
        }
    }
}

/** One product: its name, and its price on the buy button (已开通 once the account has it). */
@Composable
private fun ProductCard(product: PurchaseProduct, owned: Boolean, buying: Boolean, enabled: Boolean, onBuy: () -> Unit) {
    // The title sits on the left and the action on the right of a full-width rounded row.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(product.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        when {
            // An owned product shows 已开通 in place of a button, so it cannot be bought twice from
            // here.
            owned -> Text("已开通", color = MaterialTheme.colorScheme.primary)
            else -> Button(onClick = onBuy, enabled = enabled) {
                // While this product is being paid for, the label changes to 支付中… For example, a
                // `priceLabel` of "¥6" otherwise reads "¥6 购买".
                Text(if (buying) "支付中…" else product.priceLabel + " 购买")
            }
        }
    }
}
