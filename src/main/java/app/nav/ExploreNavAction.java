package app.nav;

import com.lannelio.poetry.ui.nav.Screen$FontSettings;
import com.lannelio.poetry.ui.nav.Screen$Membership;
import com.lannelio.poetry.ui.nav.Screen$PastReport;
import com.lannelio.poetry.ui.nav.Screen$PhotoMatch;
import com.lannelio.poetry.ui.nav.Screen$PoetryMap;
import com.lannelio.poetry.ui.nav.Screen$Realm;
import com.lannelio.poetry.ui.nav.Screen$Search;
import com.lannelio.poetry.ui.nav.Screen$VideoFeed;

import navigation.Navigator;

import lang.Unit;

import functions.Callback;

/**
 * Mode picks an explore-area destination or a back pop on the stored navigator.
 */
public final class ExploreNavAction implements Callback {
    public final int mode;
    public final Navigator navigator;

    public ExploreNavAction(Navigator navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:

                Navigator.navigate(this.navigator, Screen$PoetryMap.INSTANCE, null, 6);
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

                Navigator.navigate(this.navigator, Screen$Search.INSTANCE, null, 6);
                break;
            case 6:

                // Realm alone is opened through navigateWith, using route variant 19 for its
                // options.
                this.navigator.navigateWith(Screen$Realm.INSTANCE, new RouteLambda(19));
                break;
            case 7:

                Navigator.navigate(this.navigator, Screen$PhotoMatch.INSTANCE, null, 6);
                break;
            case 8:

                Navigator.navigate(this.navigator, Screen$PastReport.INSTANCE, null, 6);
                break;
            case 9:

                Navigator.navigate(this.navigator, Screen$Membership.INSTANCE, null, 6);
                break;
            case 10:

                this.navigator.popBackStack();
                break;
            case 11:

                Navigator.navigate(this.navigator, Screen$VideoFeed.INSTANCE, null, 6);
                break;
            case 12:

                Navigator.navigate(this.navigator, Screen$Membership.INSTANCE, null, 6);
                break;
            // Mode 13 and any higher value open FontSettings.
            default:

                Navigator.navigate(this.navigator, Screen$FontSettings.INSTANCE, null, 6);
                break;
        }

        return Unit.INSTANCE;
    }
}
