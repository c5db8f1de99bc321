/*
 * Runs one navigation step on a NavController per invocation, chosen by an integer mode fixed at
 * construction, as a no-argument Kotlin function returning Unit. Modes 0 to 18 each navigate
 * forward, 12 and 13 both to Login. Modes 19 to 28 mix back-stack pops, Membership and Splash. A
 * few routes get an options builder from a numbered RouteLambda variant, and unlisted modes open
 * BindPhone rather than popping.
 */
package app.nav;


import androidx.navigation.NavController;
import com.lannelio.poetry.ui.nav.*;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainNavAction implements Function0<Unit> {
    public final int mode;
    public final NavController navigator;

    public MainNavAction(NavController navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch(this.mode) {
            case 0:

                // Each plain navigate passes no options and no extras, the same in every such call,
                // so a new case should keep both.
                this.navigator.navigate(ApiKeys.INSTANCE, null, null);
                break;
            case 1:

                this.navigator.navigate(AISettings.INSTANCE, null, null);
                break;
            case 2:

                this.navigator.navigate(Notifications.INSTANCE, null, null);
                break;
            case 3:

                this.navigator.navigate(PersonalInfo.INSTANCE, null, null);
                break;
            case 4:

                this.navigator.navigate(MyCreations.INSTANCE, null, null);
                break;
            case 5:

                this.navigator.navigate(FollowingAgents.INSTANCE, null, null);
                break;
            case 6:

                this.navigator.navigate(Screen.ReadingHistory.INSTANCE, null, null);
                break;
            case 7:

                this.navigator.navigate(Bookmarks.INSTANCE, null, null);
                break;
            case 8:

                // Modes 8, 24 and 26 all perform this same Membership navigation.
                this.navigator.navigate(Membership.INSTANCE, null, null);
                break;
            case 9:

                // A new PoemHeartReport is built on each invocation from the fixed arguments
                // "week", null and true, so the route always carries the same values.
                this.navigator.navigate(new Screen.PoemHeartReport("week", null, true), null, null);
                break;
            case 10:

                this.navigator.navigate(new Onboarding(true), null, null);
                break;
            case 11:

                this.navigator.navigate(About.INSTANCE, null, null);
                break;
            case 12:

                this.navigator.navigate(Login.INSTANCE, null, null);
                break;
            case 13:

                // Modes 12 and 13 reach the same Login route; only 13 applies RouteLambda variant
                // 11, so choose between them by the options wanted.
                this.navigator.navigate(Login.INSTANCE, (Function1) new RouteLambda(11));
                break;
            case 14:

                this.navigator.navigate(Collections.INSTANCE, null, null);
                break;
            case 15:

                this.navigator.navigate(FontSettings.INSTANCE, null, null);
                break;
            case 16:

                this.navigator.navigate(CipaiList.INSTANCE, null, null);
                break;
            case 17:

                this.navigator.navigate(new Screen.PoetGraph(null), null, null);
                break;
            case 18:

                this.navigator.navigate(Screen.PoetryMap.INSTANCE, null, null);
                break;
            case 19:

                this.navigator.popBackStack();
                break;
            case 20:

                this.navigator.popBackStack();
                break;
            case 21:

                this.navigator.popBackStack();
                break;
            case 22:

                // Splash is opened with variant 12 options; here only Login, Splash and BindPhone
                // are navigated with a builder.
                this.navigator.navigate(Screen.Splash.INSTANCE, (Function1) new RouteLambda(12));
                break;
            case 23:

                this.navigator.popBackStack();
                break;
            case 24:

                this.navigator.navigate(Membership.INSTANCE, null, null);
                break;
            case 25:

                this.navigator.popBackStack();
                break;
            case 26:

                this.navigator.navigate(Membership.INSTANCE, null, null);
                break;
            case 27:

                this.navigator.popBackStack();
                break;
            case 28:

                this.navigator.popBackStack();
                break;
            default:

                // Every unlisted mode, negative or above 28, opens BindPhone with variant 14
                // options instead of popping, unlike AuthNavAction, whose default pops the back
                // stack.
                this.navigator.navigate(BindPhone.INSTANCE, (Function1) new RouteLambda(14));
                break;
        }

        return Unit.INSTANCE;
    }
}
