/*
 * A Function0 that starts a purchase on PurchaseViewModel for a product id chosen by the
 * constructor int, and returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseAction implements Function0<Unit> {
    public final int variant;
    public final PurchaseViewModel viewModel;

    public PurchaseAction(PurchaseViewModel purchaseViewModel, int i) {
        this.variant = i;
        this.viewModel = purchaseViewModel;
    }

    @Override
    public final Unit invoke() {
        // Variant 0 buys "remove_ads", and any other value buys "pro".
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
