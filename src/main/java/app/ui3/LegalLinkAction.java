/*
 * A Function0 that opens a web page through AboutKt.openUrl with the held Context; the int given
 * to the constructor picks the page.
 */
package app.ui3;

import android.content.Context;
import app.about.AboutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LegalLinkAction implements Function0<Unit> {
    public final int variant;
    public final Context context;

    public LegalLinkAction(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override // Function0
    public final Unit invoke() {
        switch (this.variant) {
            // Variants 0 to 3 (UiHelpers.launchUrl and the feedback mail) stand in
            // LegalLinkAction.rest.java.
            case 4:
                // Variant 4 opens the privacy policy page.
                AboutKt.openUrl(this.context, "https://www.poemapp.example/privacy");
                return Unit.INSTANCE;
            // Every variant not matched by a case in this switch opens the terms page.
            default:
                AboutKt.openUrl(this.context, "https://www.poemapp.example/terms");
                return Unit.INSTANCE;
        }
    }
}
