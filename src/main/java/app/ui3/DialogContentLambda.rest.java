/*
 * Supplies twenty stateless content blocks as singletons of one class, told apart only by the
 * index given at construction. Holders such as ListItemMenuItems, ProfileMenuItems and
 * SubmitMenuItems wrap these singletons, and invoke is later called with a composer and an integer
 * of change bits. Each invoke switches on index and casts the first argument to the composer. It
 * then either skips or emits one fixed piece of content: a text call through ca_2.b or an icon
 * call through j4_2.b. Index 12 also keeps a lazily built vector icon in the static field nj.h_2.d
 * across calls.
 */
package app.ui3;

import n0.ca_2;
import n0.j4_2;

// Cases 5 to 19 of DialogContentLambda, as it came, in compiled form: no built job reaches them yet.
public final class DialogContentLambda implements me.n_2 {
   /**
    * Indexes 0 to 19 map one-to-one onto these constants, each built once at class initialization,
    * so callers that use the constants share one instance per index.
    */
   public static final DialogContentLambda CancelAccountConfirm = new DialogContentLambda(0);
   public static final DialogContentLambda CancelAccountWarning = new DialogContentLambda(1);
   public static final DialogContentLambda AccountCancelled = new DialogContentLambda(2);
   public static final DialogContentLambda DataDeleted = new DialogContentLambda(3);
   public static final DialogContentLambda CancelFailed = new DialogContentLambda(4);
   public static final DialogContentLambda KeyCreated = new DialogContentLambda(5);
   public static final DialogContentLambda PromptTitle = new DialogContentLambda(6);
   public static final DialogContentLambda MoreAction = new DialogContentLambda(7);
   public static final DialogContentLambda PoemSetDeletedNote = new DialogContentLambda(8);
   public static final DialogContentLambda EditAction = new DialogContentLambda(9);
   public static final DialogContentLambda ShareAction = new DialogContentLambda(10);
   public static final DialogContentLambda DeleteAction = new DialogContentLambda(11);
   public static final DialogContentLambda DeleteIcon = new DialogContentLambda(12);
   public static final DialogContentLambda DeletePoemSetConfirm = new DialogContentLambda(13);
   public static final DialogContentLambda PoemSetName = new DialogContentLambda(14);
   public static final DialogContentLambda PoemSetDescription = new DialogContentLambda(15);
   public static final DialogContentLambda NewPoemSet = new DialogContentLambda(16);
   public static final DialogContentLambda IconAction = new DialogContentLambda(17);
   public static final DialogContentLambda NicknameLabel = new DialogContentLambda(18);
   public static final DialogContentLambda SelfIntro = new DialogContentLambda(19);
   /**
    * Selects the case in invoke and is fixed after construction.
    */
   public final int index;

   public DialogContentLambda(int index) {
      this.index = index;
   }

   // Each case skips to the group end when the composer reports nothing changed.
   @Override
   public final Object invoke(Object o, Object o2) {
      int index = this.index;
      // Fetched once so that every case returns this same unit object whichever branch ran.
      xd.a0_2 unit = xd.a0_2.a;
      switch (index) {
         // Cases 0 to 4 (the account deletion dialogs' texts) stand in DialogContentLambda.kt.
         case 5: {
            r0.o_2 composer = (r0.o_2) o;
            // Only the low two bits of o2 decide the skip. For o2 = 6, 6 & 3 = 2, so composer.B()
            // is asked. For o2 = 1, 1 & 3 = 1, so B() is never called and the content is always
            // emitted.
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               q2.l_2 fontFamily = h9.h_2.a;
               // Unlike the plain text cases, this one passes q2.s_2.D and fontFamily as the sixth
               // and seventh arguments. The last mask, 130974, is 131070 minus 96, which clears
               // bits 5 and 6, the positions of those two supplied arguments. The mask before it
               // is 1769478 instead of 6.
               ca_2.b("Key \u5df2\u521b\u5efa\uff0c\u4ec5\u6b64\u4e00\u6b21\u663e\u793a", null, 0L, 0L, null,
                     q2.s_2.D, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1769478, 0, 130974);
            }
            return unit;
         }
         case 6: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               q2.l_2 fontFamily = h9.h_2.a;
               // Same styled text call and the same masks as case 5; only the string differs.
               ca_2.b("\u63d0\u793a", null, 0L, 0L, null, q2.s_2.D, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                     null, composer, 1769478, 0, 130974);
            }
            return unit;
         }
         case 7: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // Icon call with a label string. The trailing 12 sets bits 2 and 3, matching the
               // null and 0L placeholders at positions 2 and 3, while the icon and string at
               // positions 0 and 1 are supplied.
               j4_2.b(nj.h_2.x0(), "\u66f4\u591a", null, 0L, composer, 48, 12);
            }
            return unit;
         }
         case 8: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // Plain text call: every optional slot is null or zero, and the mask 131070
               // (0x1FFFE) has bits 1 to 16 set, leaving bit 0, the position of the text, clear.
               ca_2.b("\u8bd7\u96c6\u4f1a\u88ab\u5220\u9664\uff0c\u91cc\u9762\u7684\u6536\u85cf\u4f1a\u4fdd\u7559\u5728\u9ed8\u8ba4\u6536\u85cf\u91cc\u3002",
                     null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                     131070);
            }
            return unit;
         }
         case 9: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // Same plain text shape as case 8, with a different string.
               ca_2.b("\u7f16\u8f91", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                     composer, 6, 0, 131070);
            }
            return unit;
         }
         case 10: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // Passes a null label where case 7 passes a string, yet the mask stays 12, so the
               // null at position 1 goes through with the same bits as a real string there.
               j4_2.b(oe.a_2.u(), null, null, 0L, composer, 48, 12);
            }
            return unit;
         }
         case 11: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               ca_2.b("\u5220\u9664", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                     composer, 6, 0, 131070);
            }
            return unit;
         }
         case 12: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // Builds the delete icon once and caches it for later use.
               q1.f_2 deleteIcon = nj.h_2.d;
               // The builder runs only while nj.h_2.d is null; once it is stored, later calls with
               // index 12 reuse it.
               if (deleteIcon == null) {
                  // The icon is named "Filled.Delete", and the four 24.0F values give its sizes.
                  q1.e_2 builder = new q1.e_2("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = q1.g0_2.a;
                  k1.y0_2 fill = new k1.y0_2(k1.v_2.b);
                  // The path has two subpaths, each ending in l(): the first begins from the point
                  // (6, 19) given to d0.j0.b, the second from the point passed to t.
                  d5.d_2 path = d0.j0.b(6.0F, 19.0F);
                  path.n(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.q(8.0F);
                  path.n(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.z(7.0F);
                  path.p(6.0F);
                  path.A(12.0F);
                  path.l();
                  path.t(19.0F, 4.0F);
                  path.q(-3.5F);
                  path.s(-1.0F, -1.0F);
                  path.q(-5.0F);
                  path.s(-1.0F, 1.0F);
                  path.p(5.0F);
                  path.A(2.0F);
                  path.q(14.0F);
                  path.z(4.0F);
                  path.l();
                  // Adds the finished path data path.g with its fill to the builder, so that the
                  // icon built next includes it.
                  q1.e_2.a(builder, path.g, fill);
                  deleteIcon = builder.b();
                  // Storing the result makes the null check above fail on later calls.
                  nj.h_2.d = deleteIcon;
               }
               // Runs on every call that is not skipped, with either the freshly built icon or the
               // cached one.
               j4_2.b(deleteIcon, null, null, 0L, composer, 48, 12);
            }
            return unit;
         }
         case 13: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               ca_2.b("\u5220\u9664\u8fd9\u4e2a\u8bd7\u96c6\uff1f", null, 0L, 0L, null, null, null, 0L, null,
                     0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            return unit;
         }
         case 14: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               ca_2.b("\u8bd7\u96c6\u540d\u79f0", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                     null, null, composer, 6, 0, 131070);
            }
            return unit;
         }
         case 15: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               ca_2.b("\u63cf\u8ff0\uff08\u53ef\u9009\uff09", null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                     false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            return unit;
         }
         case 16: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               ca_2.b("\u65b0\u5efa\u8bd7\u96c6", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                     null, null, composer, 6, 0, 131070);
            }
            return unit;
         }
         case 17: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               j4_2.b(te.h0_2.H(), null, null, 0L, composer, 48, 12);
            }
            return unit;
         }
         case 18: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               ca_2.b("\u6635\u79f0", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                     composer, 6, 0, 131070);
            }
            return unit;
         }
         // Handles index 19, the last constant.
         default: {
            r0.o_2 composer = (r0.o_2) o;
            if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               ca_2.b("\u4e2a\u4eba\u7b80\u4ecb", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                     null, null, composer, 6, 0, 131070);
            }
            return unit;
         }
      }
   }
}
