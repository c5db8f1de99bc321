// Out of the build: variants 0 to 3 of LegalLinkAction, moved here from LegalLinkAction.java,
// which holds the About screen's privacy and terms links (4 and else, through AboutKt.openUrl). No
// built job reaches them, and they need the missing nj.UiHelpers and app.poetry.ui3.a_2.
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.poetry.ui3.a_2;
import nj.UiHelpers;
import xd.Unit;

final class LegalLinkActionVariants {
    /**
     * Variants 0 to 2 open a web page and 3 starts a mail draft. Only 3 catches a failure.
     */
    static Object invoke(int variant, Context context0) {
        switch (variant) {
            case 0:
                // Variants 0 to 2 go through UiHelpers.launchUrl, while 4 and the default use
                // AboutKt.openUrl.
                UiHelpers.launchUrl(context0, "https://www.poemapp.example/privacy");
                return Unit.INSTANCE;
            case 1:
                UiHelpers.launchUrl(context0, "https://www.poemapp.example/terms");
                return Unit.INSTANCE;
            case 2:
                UiHelpers.launchUrl(context0, "https://www.poemapp.example/membership-terms");
                return Unit.INSTANCE;
            case 3:
                Context context = context0;
                // Starting the activity can fail, for example when no mail app is installed, so
                // any Throwable is passed to a_2.j rather than thrown.
                try {
                    // SENDTO with a mailto URI limits the choice to mail apps.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:feedback@poemapp.example"));
                    // The flag value 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed
                    // because the context may not be an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                } catch (Throwable th) {
                    a_2.j(th);
                }
                return Unit.INSTANCE;
        }
        // Variants outside 0 to 3 return null instead of the Unit that the handled ones return.
        return null;
    }
}
