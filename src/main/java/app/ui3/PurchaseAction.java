package app.ui3;

import me.Function0;
import xd.Unit;

/**
 * Starts a purchase: variant 0 buys remove_ads and every other value buys pro.
 */
public final class PurchaseAction implements Function0 {
    public final int variant;
    public final PurchaseViewModel viewModel;

    public PurchaseAction(PurchaseViewModel purchaseViewModel, int i) {
        this.variant = i;
        this.viewModel = purchaseViewModel;
    }

    @Override // me.Function0
    public final Object invoke() {
        // The product id strings must match the ids the view model and the store know.
        switch (this.variant) {
            case 0:
                this.viewModel.startPurchase("remove_ads");
                break;
            default:
                this.viewModel.startPurchase("pro");
                break;
        }
        return Unit.INSTANCE;
    }
}
