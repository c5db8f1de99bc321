/*
 * Resumes createPrepayOrder on the order service. The value passed to invokeSuspend is saved and
 * label gains its top bit (0 becomes 0x80000000), then the service is called again with this
 * continuation.
 */
package app.pay;

import de.ContinuationBase;

public final class RemoteResume03 extends ContinuationBase {
    public final WeChatOrderService service;
    public Object result;
    public int label;

    public RemoteResume03(WeChatOrderService service, ContinuationBase completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.service.createPrepayOrder(null, null, this);
    }
}
