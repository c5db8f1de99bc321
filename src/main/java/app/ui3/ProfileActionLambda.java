/*
 * Serves three two-argument callbacks chosen by variant: two draw composables from a boolean and a
 * stored target, and one forwards a Ktor retry-delay computation. The two-argument constructor
 * always builds the retry form, and the four-argument one takes variant from its caller.
 */
package app.ui3;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryDelayContext;

public final class ProfileActionLambda implements me.n_2 {
   public final int variant;
   public final boolean flag;
   public final Object target;

   /**
    * The third parameter is ignored. Variant 0 needs a d1.q_2 target, and any value other than 0
    * or 1 needs an me.k_2, or invoke throws ClassCastException.
    */
   public ProfileActionLambda(boolean flag, Object target, int unused, int variant) {
      this.variant = variant;
      this.flag = flag;
      this.target = target;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (variant) {
         case 0: {
            d1.q_2 modifier = (d1.q_2) this.target;
            r0.o_2 composer = (r0.o_2) o;
            ((Integer) o1).getClass();
            int changed = r0.d_2.X(1);
            ac.g_2.c(flag, modifier, composer, changed);
            return xd.a0_2.a;
         }
         case 1: {
            me.n_2 delay = (me.n_2) this.target;
            HttpRetryDelayContext context = (HttpRetryDelayContext) o;
            // Unboxes o1, so a null retry count throws NullPointerException. The result of e is
            // returned as it is, not the unit value.
            int retryCount = (Integer) o1;
            return HttpRequestRetryConfig.e(flag, delay, context, retryCount);
         }
         default: {
            me.k_2 callback = (me.k_2) this.target;
            r0.o_2 composer = (r0.o_2) o;
            ((Integer) o1).getClass();
            int changed = r0.d_2.X(1);
            l0.f_2.u(flag, callback, composer, changed);
            return xd.a0_2.a;
         }
      }
   }

   public ProfileActionLambda(boolean flag, me.n_2 target) {
      variant = 1;
      this.flag = flag;
      this.target = target;
   }
}
