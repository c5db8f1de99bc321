/*
 * Draws a titled block around a z0.a_2 content item through one of two composables, chosen by the
 * variant the caller gives.
 */
package app.ui3;

public final class ValueLambda implements me.n_2 {
   public final int variant;
   public final String title;
   public final z0.a_2 content;

   /**
    * The third parameter is ignored. Variant 0 selects ItemSize.LabeledSection, and any other
    * value selects l0.c_2.e.
    */
   public ValueLambda(String title, z0.a_2 content, int unused, int variant) {
      this.variant = variant;
      this.title = title;
      this.content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int variant = this.variant;
      r0.o_2 composer = (r0.o_2) o;
      ((Integer) o1).getClass();
      switch (variant) {
         case 0: {
            // Both branches pass X(55) whatever o1 holds; o1 is only checked to be an Integer.
            int changed = r0.d_2.X(55);
            ItemSize.LabeledSection(title, content, composer, changed);
            break;
         }
         default: {
            int changed = r0.d_2.X(55);
            l0.c_2.e(title, content, composer, changed);
            break;
         }
      }
      return xd.a0_2.a;
   }
}
