package app.player;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Holds a context plus a player and URL that start null; SuspendTask's video case builds the
 * player on the first page and sets both.
 */
public final class PlayerSession {

    public final Context context;
    public ExoPlayer player;
    public String sourceUrl;

    public PlayerSession(Context context) {
        this.context = context;
    }
}
