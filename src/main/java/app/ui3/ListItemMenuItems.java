/*
 * Builds ten z0.a_2 values once, at class initialization, each pairing false and a distinct
 * integer key with a shared content singleton. Seven wrap DialogContentLambda constants with
 * indexes 7 to 13, and three wrap DialogSlotContent constants. Reading a field first triggers
 * initialization of the content classes it references.
 */
package app.ui3;

public abstract class ListItemMenuItems {
   public static final z0.a_2 ListPinItem;
   public static final z0.a_2 ListSortItem;
   public static final z0.a_2 ListMoveItem;
   public static final z0.a_2 ListCopyItem;
   public static final z0.a_2 ListHideItem;
   public static final z0.a_2 ListTitleItem;
   public static final z0.a_2 ListSubtitleItem;
   public static final z0.a_2 ListCoverItem;
   public static final z0.a_2 ListTagItem;
   public static final z0.a_2 ListRemoveItem;

   static {
      DialogContentLambda moreAction = DialogContentLambda.MoreAction;
      // Wraps index 7, the icon call with a label string.
      ListPinItem = new z0.a_2(false, -1450666032, moreAction);
      DialogContentLambda editAction = DialogContentLambda.EditAction;
      ListSortItem = new z0.a_2(false, -257273912, editAction);
      DialogContentLambda shareAction = DialogContentLambda.ShareAction;
      ListMoveItem = new z0.a_2(false, -1758178459, shareAction);
      DialogContentLambda deleteAction = DialogContentLambda.DeleteAction;
      ListCopyItem = new z0.a_2(false, 1567190577, deleteAction);
      DialogContentLambda deleteIcon = DialogContentLambda.DeleteIcon;
      // Wraps index 12, so the first time this content is drawn it builds and caches the vector
      // icon.
      ListHideItem = new z0.a_2(false, -1988034930, deleteIcon);
      // These three items wrap DialogSlotContent constants instead of DialogContentLambda ones.
      DialogSlotContent titleContent = DialogSlotContent.ListTitleContent;
      ListTitleItem = new z0.a_2(false, 502450725, titleContent);
      DialogSlotContent subtitleContent = DialogSlotContent.ListSubtitleContent;
      ListSubtitleItem = new z0.a_2(false, -1226905048, subtitleContent);
      DialogSlotContent coverContent = DialogSlotContent.ListCoverContent;
      ListCoverItem = new z0.a_2(false, -323984470, coverContent);
      DialogContentLambda deletePoemSetConfirm = DialogContentLambda.DeletePoemSetConfirm;
      // Wraps index 13, and the item below wraps index 8; both are plain text calls.
      ListTagItem = new z0.a_2(false, 701685743, deletePoemSetConfirm);
      DialogContentLambda poemSetDeletedNote = DialogContentLambda.PoemSetDeletedNote;
      ListRemoveItem = new z0.a_2(false, -994337616, poemSetDeletedNote);
   }
}
