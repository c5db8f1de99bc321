/*
 * Resumes fetchDailyScenery on the wish service. The value handed to invokeSuspend is saved, label
 * gains its highest bit while its low bits remain (1 becomes 0x80000001), and fetchDailyScenery is
 * called again with this continuation.
 */
package app.pay;

import com.lannelio.poetry.data.remote.WishApiService;

import de.ContinuationBase;

public final class RemoteResume17 extends ContinuationBase {
    public final WishApiService service;
    public Object result;
    public int label;

    public RemoteResume17(WishApiService service, ContinuationBase completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.service.fetchDailyScenery(null, null, null, this);
    }
}
