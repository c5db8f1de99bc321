/*
 * Continuation for getPoemsByPlaceName on the gateway. invokeSuspend stores the result and ORs
 * Integer.MIN_VALUE into label so existing bits survive, turning 3 into 0x80000003. It then
 * re-enters getPoemsByPlaceName, passing itself.
 */
package app.pay;

import com.lannelio.poetry.data.remote.SupabaseGateway;

import de.ContinuationBase;

public final class RemoteResume12 extends ContinuationBase {
    public int label;
    public SupabaseGateway spilledApi;
    public int index;
    public int counter;
    public Object result;
    public final SupabaseGateway api;

    public RemoteResume12(SupabaseGateway api, ContinuationBase completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.api.getPoemsByPlaceName(0, 0, this, null);
    }
}
