/*
 * Continuation for the wish service's parseError. invokeSuspend records the result and ORs
 * 0x80000000 into label, keeping bits already there (label 1 becomes 0x80000001). It then calls
 * parseError again on the final service field with this object.
 */
package app.pay;

import com.lannelio.poetry.data.remote.WishApiService;

import de.ContinuationBase;

public final class RemoteResume19 extends ContinuationBase {
    public Object result;
    public WishApiService spilledService;
    public int label;
    public final WishApiService service;

    public RemoteResume19(WishApiService service, ContinuationBase completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.service.parseError(null, this);
    }
}
