/*
 * Creates two z0.a_2 items at class initialization, wrapping the index 14 and index 15 text
 * singletons with distinct integer keys.
 */
package app.ui3;

public abstract class SubmitMenuItems {
   public static final z0.a_2 SubmitCancelItem;
   public static final z0.a_2 SubmitItem;

   static {
      DialogContentLambda poemSetName = DialogContentLambda.PoemSetName;
      SubmitCancelItem = new z0.a_2(false, 382790119, poemSetName);
      DialogContentLambda poemSetDescription = DialogContentLambda.PoemSetDescription;
      SubmitItem = new z0.a_2(false, -694940002, poemSetDescription);
   }
}
