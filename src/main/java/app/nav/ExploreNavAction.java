/*
 * Maps an integer mode, set once at construction, to a single navigation step on a NavController
 * each time the object is invoked as a no-argument Kotlin function. Modes 0 to 12 each pick a
 * route or a back-stack pop. Unlike the auth action, whose default pops, every unlisted mode here
 * opens font settings.
 */
package app.nav;

import androidx.navigation.NavController;
import com.lannelio.poetry.ui.nav.*;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ExploreNavAction implements Function0<Unit> {
    public final int mode;
    public final NavController navigator;

    public ExploreNavAction(NavController navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch(this.mode) {
            case 0:

                this.navigator.navigate(Screen.PoetryMap.INSTANCE, null, null);
                break;
            case 1:

                this.navigator.popBackStack();
                break;
            case 2:

                this.navigator.popBackStack();
                break;
            case 3:

                this.navigator.popBackStack();
                break;
            case 4:

                this.navigator.popBackStack();
                break;
            case 5:

                this.navigator.navigate(Screen.Search.INSTANCE, null, null);
                break;
            case 6:

                // Realm alone is opened with route options, using route variant 19 for its
                // options.
                this.navigator.navigate(Screen.Realm.INSTANCE, (Function1) new RouteLambda(19));
                break;
            case 7:

                this.navigator.navigate(PhotoMatch.INSTANCE, null, null);
                break;
            case 8:

                this.navigator.navigate(PastReport.INSTANCE, null, null);
                break;
            case 9:

                // Modes 9 and 12 run the identical Membership navigation; changing one branch
                // leaves the other as it is.
                this.navigator.navigate(Membership.INSTANCE, null, null);
                break;
            case 10:

                this.navigator.popBackStack();
                break;
            case 11:

                this.navigator.navigate(Screen.VideoFeed.INSTANCE, null, null);
                break;
            case 12:

                this.navigator.navigate(Membership.INSTANCE, null, null);
                break;
            default:

                // Any mode outside 0 to 12, negative values included, navigates to FontSettings,
                // so a wrong mode opens this screen rather than going back.
                this.navigator.navigate(FontSettings.INSTANCE, null, null);
                break;
        }

        return Unit.INSTANCE;
    }
}
