/*
 * Adapts one of two icon-and-text composables to a two-argument callback; the constructor used
 * sets variant, and invoke forwards the stored fields plus the composer. The change value passed
 * on comes from one stored int with its low bit forced on before r0.d_2.X.
 */
package app.ui3;

public final class IconButtonLambda implements me.n_2 {
   /**
    * Set to 0 by the constructor taking text and to 1 by the one taking a modifier; invoke's
    * default branch handles 1.
    */
   public final int variant;
   public final int number;
   public final String label;
   public final q1.f_2 icon;
   public final long color;
   public final me.a_2 onClick;
   /**
    * Holds text for variant 0 and a modifier for variant 1; invoke casts it back by variant.
    */
   public final Object payload;
   public final int flags;

   public IconButtonLambda(int number, String label, q1.f_2 icon, long color, me.a_2 onClick, d1.q_2 modifier, int flags) {
      variant = 1;
      this.number = number;
      this.label = label;
      this.icon = icon;
      this.color = color;
      this.onClick = onClick;
      payload = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (variant) {
         case 0: {
            String text = (String) payload;
            r0.o_2 composer = (r0.o_2) o;
            ((Integer) o1).getClass();
            // o1 is only checked above to be an Integer, and its value is ignored. Here number is
            // the change source, while flags is in the other branch; number = 4 gives X(5).
            int changed = r0.d_2.X(number | 1);
            ItemSize.IconTextButton(icon, label, text, onClick, color, composer, changed, flags);
            break;
         }
         default: {
            d1.q_2 modifier = (d1.q_2) payload;
            r0.o_2 composer = (r0.o_2) o;
            ((Integer) o1).getClass();
            // Swapped roles: flags becomes the change value, for example flags = 0 gives X(1), and
            // number is passed as the first argument.
            int changed = r0.d_2.X(flags | 1);
            ia.g_2.a(number, label, icon, color, onClick, modifier, composer, changed);
            break;
         }
      }
      return xd.a0_2.a;
   }

   public IconButtonLambda(q1.f_2 icon, String label, String text, me.a_2 onClick, long color, int number, int flags) {
      variant = 0;
      this.icon = icon;
      this.label = label;
      payload = text;
      this.onClick = onClick;
      this.color = color;
      this.number = number;
      this.flags = flags;
   }
}
