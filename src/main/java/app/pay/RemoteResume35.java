/*
 * Resumes getCollectionPoems on the gateway. The resumed argument is written to the value field
 * rather than result, and label is OR'd with Integer.MIN_VALUE (3 becomes 0x80000003).
 * getCollectionPoems is then called again with this object.
 */
package app.pay;

import com.lannelio.poetry.data.remote.SupabaseGateway;

import de.ContinuationBase;

public final class RemoteResume35 extends ContinuationBase {
    public Object result;
    public Object value;
    public int label;
    public final SupabaseGateway api;

    public RemoteResume35(SupabaseGateway api, ContinuationBase completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.api.getCollectionPoems(null, this);
    }
}
