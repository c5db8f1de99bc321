package app.player;

import android.content.Context;

import r4.y_2;

/**
 * Holds a context plus a player and URL that start null; this class sets neither.
 */
public final class PlayerSession {

    public final Context context;
    public y_2 player;
    public String url;

    public PlayerSession(Context context) {
        this.context = context;
    }
}
