/*
 * Turns an integer mode, fixed at construction, into one navigation step on an androidx
 * NavController, carried out each time the object is invoked as a no-argument Kotlin function.
 * Most modes just pop the back stack; the others navigate to a fixed route, some through a
 * navigation-options builder taken from a numbered RouteLambda variant. Only the two final fields
 * are kept, so repeated invocations repeat the same step.
 */
package app.nav;

import androidx.navigation.NavController;
import com.lannelio.poetry.ui.nav.*;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class AuthNavAction implements Function0<Unit> {
    public final int mode;
    public final NavController navigator;

    public AuthNavAction(NavController navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch(this.mode) {
            case 0:

                // Modes 0, 14, 27 and 28 all go to Home but pass different RouteLambda variants
                // (13, 15, 18 and 17), so they differ only in the options applied to that
                // navigation; pick the mode whose variant gives the wanted options.
                this.navigator.navigate(Home.INSTANCE, (Function1) new RouteLambda(13));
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

                this.navigator.popBackStack();
                break;
            case 6:

                this.navigator.navigate(ApiKeys.INSTANCE, null, null);
                break;
            case 7:

                this.navigator.popBackStack();
                break;
            case 8:

                this.navigator.popBackStack();
                break;
            case 9:

                this.navigator.popBackStack();
                break;
            case 10:

                this.navigator.navigate(BindPhone.INSTANCE, null, null);
                break;
            case 11:

                this.navigator.navigate(AccountBinding.INSTANCE, null, null);
                break;
            case 12:

                this.navigator.popBackStack();
                break;
            case 13:

                this.navigator.popBackStack();
                break;
            case 14:

                this.navigator.navigate(Home.INSTANCE, (Function1) new RouteLambda(15));
                break;
            case 15:

                this.navigator.popBackStack();
                break;
            case 16:

                this.navigator.popBackStack();
                break;
            case 17:

                this.navigator.navigate(Login.INSTANCE, (Function1) new RouteLambda(16));
                break;
            case 18:

                this.navigator.popBackStack();
                break;
            case 19:

                this.navigator.popBackStack();
                break;
            case 20:

                this.navigator.popBackStack();
                break;
            case 21:

                this.navigator.navigate(new Onboarding(true), null, null);
                break;
            case 22:

                this.navigator.navigate(AccountDeletion.INSTANCE, null, null);
                break;
            case 23:

                this.navigator.popBackStack();
                break;
            case 24:

                this.navigator.navigate(Screen.PoemHeartHistory.INSTANCE, null, null);
                break;
            case 25:

                this.navigator.popBackStack();
                // The pop runs first so Membership takes the place of the current entry instead of
                // being pushed on top of it; swapping the two calls would pop Membership straight
                // after opening it.
                this.navigator.navigate(Membership.INSTANCE, null, null);
                break;
            case 26:

                this.navigator.popBackStack();
                break;
            case 27:

                this.navigator.navigate(Home.INSTANCE, (Function1) new RouteLambda(18));
                break;
            case 28:

                this.navigator.navigate(Home.INSTANCE, (Function1) new RouteLambda(17));
                break;
            default:

                // Any mode not listed, including negative values and values above 28, lands here
                // and pops, the same as the many explicit pop cases.
                this.navigator.popBackStack();
                break;
        }

        // Always returns the Kotlin Unit singleton, so the caller gets no sign of whether the pop
        // removed an entry.
        return Unit.INSTANCE;
    }
}
