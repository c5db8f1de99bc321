/*
 * Wraps one of two composables behind a two-argument callback: an icon with a color, or a text
 * with a color. Which one is fixed by the constructor that ran, and the content field is cast back
 * to an icon or a String to match.
 */
package app.ui3;

public final class PoemActionLambda implements me.n_2 {
   public final int variant;
   public final Object content;
   public final long color;
   public final int flags;
   public final int defaults;

   /**
    * The third parameter is neither stored nor read.
    */
   public PoemActionLambda(int flags, int defaults, int unused, long color, String content) {
      variant = 1;
      this.content = content;
      this.color = color;
      this.flags = flags;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (variant) {
         case 0: {
            q1.f_2 icon = (q1.f_2) this.content;
            r0.o_2 composer = (r0.o_2) o;
            ((Integer) o1).getClass();
            // Here flags feeds the change value, for example flags = 2 gives X(3), and defaults is
            // the last argument.
            int changed = r0.d_2.X(flags | 1);
            ItemSize.TintedIcon(icon, color, composer, changed, defaults);
            break;
         }
         default: {
            String text = (String) this.content;
            r0.o_2 composer = (r0.o_2) o;
            ((Integer) o1).getClass();
            // The text branch passes a fixed X(1) and hands flags and defaults through as ordinary
            // arguments.
            int changed = r0.d_2.X(1);
            l0.h_2.s(text, color, flags, defaults, composer, changed);
            break;
         }
      }
      return xd.a0_2.a;
   }

   public PoemActionLambda(q1.f_2 content, long color, int flags, int defaults) {
      variant = 0;
      this.content = content;
      this.color = color;
      this.flags = flags;
      this.defaults = defaults;
   }
}
