/*
 * Resumes verifyOrder on the order service. invokeSuspend stores its argument in result, ORs
 * 0x80000000 into label (2 becomes 0x80000002), and passes itself back into verifyOrder as
 * continuation.
 */
package app.pay;

import de.ContinuationBase;

public final class RemoteResume06 extends ContinuationBase {
    public final WeChatOrderService service;
    public Object result;
    public RemoteResume06 next;
    public int label;

    public RemoteResume06(WeChatOrderService service, ContinuationBase completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.service.verifyOrder(null, null, this);
    }
}
