/*
 * Resumes fetchSongPlaylist on the wish service. invokeSuspend keeps the incoming result and sets
 * label's top bit via Integer.MIN_VALUE (0 becomes 0x80000000), then re-enters fetchSongPlaylist
 * with itself as continuation.
 */
package app.pay;

import com.lannelio.poetry.data.remote.WishApiService;

import de.ContinuationBase;

public final class RemoteResume15 extends ContinuationBase {
    public Object result;
    public final WishApiService service;
    public int label;

    public RemoteResume15(WishApiService service, ContinuationBase completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchSongPlaylist(null, this);
    }
}
