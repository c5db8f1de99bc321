package app.api;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import network.LazyFactory;

/**
 * Continuation frame for LazyFactory.fetchResponse; keeps the response and label across suspension
 * so the call can resume where it stopped.
 */
public final class ResponseContinuation extends ContinuationImpl {
   public HttpResponse response;
   public Object result;
   public int label;

   public ResponseContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the state machine that this call is a resumption
      this.label |= -2147483648;
      return LazyFactory.fetchResponse(null, this);
   }
}
