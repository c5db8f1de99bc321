package app.nav;

import com.lannelio.poetry.ui.nav.Screen$AccountBinding;
import com.lannelio.poetry.ui.nav.Screen$AccountDeletion;
import com.lannelio.poetry.ui.nav.Screen$ApiKeys;
import com.lannelio.poetry.ui.nav.Screen$BindPhone;
import com.lannelio.poetry.ui.nav.Screen$Home;
import com.lannelio.poetry.ui.nav.Screen$Login;
import com.lannelio.poetry.ui.nav.Screen$Membership;
import com.lannelio.poetry.ui.nav.Screen$Onboarding;
import com.lannelio.poetry.ui.nav.Screen$PoemHeartHistory;

import navigation.Navigator;

import lang.Unit;

import functions.Callback;

/**
 * Same pattern as the other nav actions: mode picks one fixed navigation on the stored navigator.
 */
public final class AuthNavAction implements Callback {
    public final int mode;
    public final Navigator navigator;

    public AuthNavAction(Navigator navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:

                // Home is reached through variants 13, 15, 17 and 18 in different cases, so those
                // modes are not interchangeable even with the same target.
                this.navigator.navigateWith(Screen$Home.INSTANCE, new RouteLambda(13));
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

                Navigator.navigate(this.navigator, Screen$ApiKeys.INSTANCE, null, 6);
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

                Navigator.navigate(this.navigator, Screen$BindPhone.INSTANCE, null, 6);
                break;
            case 11:

                Navigator.navigate(this.navigator, Screen$AccountBinding.INSTANCE, null, 6);
                break;
            case 12:

                this.navigator.popBackStack();
                break;
            case 13:

                this.navigator.popBackStack();
                break;
            case 14:

                this.navigator.navigateWith(Screen$Home.INSTANCE, new RouteLambda(15));
                break;
            case 15:

                this.navigator.popBackStack();
                break;
            case 16:

                this.navigator.popBackStack();
                break;
            case 17:

                this.navigator.navigateWith(Screen$Login.INSTANCE, new RouteLambda(16));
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

                Navigator.navigate(this.navigator, new Screen$Onboarding(true), null, 6);
                break;
            case 22:

                Navigator.navigate(this.navigator, Screen$AccountDeletion.INSTANCE, null, 6);
                break;
            case 23:

                this.navigator.popBackStack();
                break;
            case 24:

                Navigator.navigate(this.navigator, Screen$PoemHeartHistory.INSTANCE, null, 6);
                break;
            case 25:

                // Order matters here: the current screen is popped first, so Membership takes its
                // place instead of stacking on top of it.
                this.navigator.popBackStack();
                Navigator.navigate(this.navigator, Screen$Membership.INSTANCE, null, 6);
                break;
            case 26:

                this.navigator.popBackStack();
                break;
            case 27:

                this.navigator.navigateWith(Screen$Home.INSTANCE, new RouteLambda(18));
                break;
            case 28:

                this.navigator.navigateWith(Screen$Home.INSTANCE, new RouteLambda(17));
                break;
            // Modes 29 and up fall through to a plain back pop.
            default:

                this.navigator.popBackStack();
                break;
        }

        return Unit.INSTANCE;
    }
}
