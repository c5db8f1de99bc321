/*
 * Runs one of three no-argument actions that read state holders and pass their values on, with
 * variant set by the caller or by the four-argument constructor. Variant 0 sets a boolean state to
 * false and publishes an edit request built from a form state. Variant 1 submits a set and a
 * processed string, then calls a completion callback. Any other variant passes one field from each
 * of three states to a callback.
 */
package app.ui3;

import java.util.List;
import java.util.Set;

public final class StateUpdateAction implements me.a_2 {
   public final int variant;
   public final Object action;
   public final r0.t0_2 firstState;
   public final r0.t0_2 secondState;
   public final Object extra;

   public StateUpdateAction(Object action, r0.t0_2 firstState, r0.t0_2 secondState, r0.t0_2 extra, int variant) {
      this.variant = variant;
      this.action = action;
      this.firstState = firstState;
      this.secondState = secondState;
      this.extra = extra;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      xd.a0_2 unit = xd.a0_2.a;
      Object extra = this.extra;
      r0.b2_2 secondState = this.secondState;
      r0.t0_2 firstState = this.firstState;
      Object action = this.action;
      switch (variant) {
         case 0: {
            EditTarget target = (EditTarget) action;
            r0.t0_2 resultState = (r0.t0_2) extra;
            // Sets the first state to false before the result is published. The form is read three
            // times from secondState, once for each field of the request.
            firstState.setValue(Boolean.FALSE);
            resultState.setValue(new EditRequest(target.id, ((EditForm) secondState.getValue()).name,
                  ((EditForm) secondState.getValue()).description, ((EditForm) secondState.getValue()).options));
            return unit;
         }
         case 1: {
            me.n_2 submit = (me.n_2) action;
            me.a_2 onDone = (me.a_2) extra;
            List presetList = ka.j0.a_4;
            // submit gets the set from firstState and the string from secondState after fh.q_2.T0
            // and toString. onDone runs only if submit returns normally.
            submit.invoke((Set) firstState.getValue(), fh.q_2.T0((String) secondState.getValue()).toString());
            onDone.invoke();
            return unit;
         }
         default: {
            me.o_2 callback = (me.o_2) action;
            // In this branch extra is the third state, although the field is declared as Object.
            r0.b2_2 thirdState = (r0.t0_2) extra;
            callback.invoke(((ka.v_2) firstState.getValue()).x, ((ka.t_2) secondState.getValue()).x,
                  ((ka.k0) thirdState.getValue()).x);
            return unit;
         }
      }
   }

   /**
    * Always builds variant 1; the action and extra parameters come in a different order than in
    * the five-argument constructor.
    */
   public StateUpdateAction(me.a_2 extra, me.n_2 action, r0.t0_2 firstState, r0.t0_2 secondState) {
      variant = 1;
      this.action = action;
      this.extra = extra;
      this.firstState = firstState;
      this.secondState = secondState;
   }
}
