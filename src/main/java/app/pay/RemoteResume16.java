/*
 * Continuation for getPoemsByTags. Resuming stores the result and ORs 0x80000000 into label (2
 * becomes 0x80000002), then the gateway method is invoked again with this object.
 */
package app.pay;

import com.lannelio.poetry.data.remote.SupabaseGateway;

import de.ContinuationBase;

public final class RemoteResume16 extends ContinuationBase {
    public Object result;
    public final SupabaseGateway api;
    public int label;

    public RemoteResume16(SupabaseGateway api, ContinuationBase completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.api.getPoemsByTags(0, 0, this, null);
    }
}
