/*
 * Captures a collection's name, description, id and modifier, so that a later invoke with a
 * composer draws ItemSize.PoemCollectionItem for them.
 */
package app.ui3;

public final class PoemCollectionLambda implements me.n_2 {
   public final String name;
   public final String description;
   public final long collectionId;
   public final d1.q_2 modifier;
   public final int flags;

   public PoemCollectionLambda(String name, String description, long collectionId, d1.q_2 modifier, int flags) {
      this.name = name;
      this.description = description;
      this.collectionId = collectionId;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      r0.o_2 composer = (r0.o_2) o;
      ((Integer) o1).getClass();
      // The low bit of the change value is always set: flags = 0 passes X(1) and flags = 6 passes
      // X(7). o1 is only checked to be an Integer.
      int changed = r0.d_2.X(flags | 1);
      ItemSize.PoemCollectionItem(name, description, collectionId, modifier, composer, changed);
      return xd.a0_2.a;
   }
}
