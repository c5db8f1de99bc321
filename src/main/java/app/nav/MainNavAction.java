package app.nav;

import com.lannelio.poetry.ui.nav.Screen$AISettings;
import com.lannelio.poetry.ui.nav.Screen$About;
import com.lannelio.poetry.ui.nav.Screen$ApiKeys;
import com.lannelio.poetry.ui.nav.Screen$BindPhone;
import com.lannelio.poetry.ui.nav.Screen$Bookmarks;
import com.lannelio.poetry.ui.nav.Screen$CipaiList;
import com.lannelio.poetry.ui.nav.Screen$Collections;
import com.lannelio.poetry.ui.nav.Screen$FollowingAgents;
import com.lannelio.poetry.ui.nav.Screen$FontSettings;
import com.lannelio.poetry.ui.nav.Screen$Login;
import com.lannelio.poetry.ui.nav.Screen$Membership;
import com.lannelio.poetry.ui.nav.Screen$MyCreations;
import com.lannelio.poetry.ui.nav.Screen$Notifications;
import com.lannelio.poetry.ui.nav.Screen$Onboarding;
import com.lannelio.poetry.ui.nav.Screen$PersonalInfo;
import com.lannelio.poetry.ui.nav.Screen$PoemHeartReport;
import com.lannelio.poetry.ui.nav.Screen$PoetGraph;
import com.lannelio.poetry.ui.nav.Screen$PoetryMap;
import com.lannelio.poetry.ui.nav.Screen$ReadingHistory;
import com.lannelio.poetry.ui.nav.Screen$Splash;

import navigation.Navigator;

import lang.Unit;

import functions.Callback;

/**
 * A navigation callback whose mode picks a fixed destination or back action on the stored
 * navigator; the constructor does no range check on mode.
 */
public final class MainNavAction implements Callback {
    public final int mode;
    public final Navigator navigator;

    public MainNavAction(Navigator navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:

                // Each plain navigate passes null options and 6 as the final argument, the same in
                // every such call, so a new case should keep both.
                Navigator.navigate(this.navigator, Screen$ApiKeys.INSTANCE, null, 6);
                break;
            case 1:

                Navigator.navigate(this.navigator, Screen$AISettings.INSTANCE, null, 6);
                break;
            case 2:

                Navigator.navigate(this.navigator, Screen$Notifications.INSTANCE, null, 6);
                break;
            case 3:

                Navigator.navigate(this.navigator, Screen$PersonalInfo.INSTANCE, null, 6);
                break;
            case 4:

                Navigator.navigate(this.navigator, Screen$MyCreations.INSTANCE, null, 6);
                break;
            case 5:

                Navigator.navigate(this.navigator, Screen$FollowingAgents.INSTANCE, null, 6);
                break;
            case 6:

                Navigator.navigate(this.navigator, Screen$ReadingHistory.INSTANCE, null, 6);
                break;
            case 7:

                Navigator.navigate(this.navigator, Screen$Bookmarks.INSTANCE, null, 6);
                break;
            case 8:

                Navigator.navigate(this.navigator, Screen$Membership.INSTANCE, null, 6);
                break;
            case 9:

                // Builds a fresh heart-report route each time, with the fixed "week" string, a
                // null second value and true.
                Navigator.navigate(this.navigator, new Screen$PoemHeartReport("week", null, true), null, 6);
                break;
            case 10:

                Navigator.navigate(this.navigator, new Screen$Onboarding(true), null, 6);
                break;
            case 11:

                Navigator.navigate(this.navigator, Screen$About.INSTANCE, null, 6);
                break;
            case 12:

                Navigator.navigate(this.navigator, Screen$Login.INSTANCE, null, 6);
                break;
            case 13:

                // navigateWith takes a RouteLambda for the route options; the number passed picks
                // its variant, so the same screen reached through cases 12 and 13 can end up with
                // different back-stack handling.
                this.navigator.navigateWith(Screen$Login.INSTANCE, new RouteLambda(11));
                break;
            case 14:

                Navigator.navigate(this.navigator, Screen$Collections.INSTANCE, null, 6);
                break;
            case 15:

                Navigator.navigate(this.navigator, Screen$FontSettings.INSTANCE, null, 6);
                break;
            case 16:

                Navigator.navigate(this.navigator, Screen$CipaiList.INSTANCE, null, 6);
                break;
            case 17:

                Navigator.navigate(this.navigator, new Screen$PoetGraph(null), null, 6);
                break;
            case 18:

                Navigator.navigate(this.navigator, Screen$PoetryMap.INSTANCE, null, 6);
                break;
            case 19:

                // Several modes do nothing but pop the back stack; they are separate numbers, so
                // callers can keep their own mode even though behavior matches.
                this.navigator.popBackStack();
                break;
            case 20:

                this.navigator.popBackStack();
                break;
            case 21:

                this.navigator.popBackStack();
                break;
            case 22:

                this.navigator.navigateWith(Screen$Splash.INSTANCE, new RouteLambda(12));
                break;
            case 23:

                this.navigator.popBackStack();
                break;
            case 24:

                // Cases 8, 24 and 26 all open Membership the same way.
                Navigator.navigate(this.navigator, Screen$Membership.INSTANCE, null, 6);
                break;
            case 25:

                this.navigator.popBackStack();
                break;
            case 26:

                Navigator.navigate(this.navigator, Screen$Membership.INSTANCE, null, 6);
                break;
            case 27:

                this.navigator.popBackStack();
                break;
            case 28:

                this.navigator.popBackStack();
                break;
            // Every mode from 29 up takes this branch and opens BindPhone with route variant 14.
            default:

                this.navigator.navigateWith(Screen$BindPhone.INSTANCE, new RouteLambda(14));
                break;
        }

        return Unit.INSTANCE;
    }
}
