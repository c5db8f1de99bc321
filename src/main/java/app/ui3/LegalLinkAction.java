package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.about.AboutKt;
import app.poetry.ui3.a_2;
import me.Function0;
import nj.UiHelpers;
import xd.Unit;

/**
 * Opens one of the legal pages, or the feedback email, chosen by variant.
 */
public final class LegalLinkAction implements Function0 {
    public final int variant;
    public final Context context;

    public LegalLinkAction(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override // me.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 to 2 go through UiHelpers.launchUrl, while 4 and the default use
                // AboutKt.openUrl.
                UiHelpers.launchUrl(this.context, "https://www.poemapp.example/privacy");
                return Unit.INSTANCE;
            case 1:
                UiHelpers.launchUrl(this.context, "https://www.poemapp.example/terms");
                return Unit.INSTANCE;
            case 2:
                UiHelpers.launchUrl(this.context, "https://www.poemapp.example/membership-terms");
                return Unit.INSTANCE;
            case 3:
                Context context = this.context;
                // Starting the activity can fail, for example when no mail app is installed, so
                // any Throwable is passed to a_2.j rather than thrown.
                try {
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:feedback@poemapp.example"));
                    // The flag value 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed
                    // because the context may not be an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                } catch (Throwable th) {
                    a_2.j(th);
                }
                return Unit.INSTANCE;
            case 4:
                AboutKt.openUrl(this.context, "https://www.poemapp.example/privacy");
                return Unit.INSTANCE;
            default:
                AboutKt.openUrl(this.context, "https://www.poemapp.example/terms");
                return Unit.INSTANCE;
        }
    }
}
