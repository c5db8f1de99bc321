package app.ui3;

/**
 * Each field pairs a shared content object with a fixed int key. The field names do not match the
 * DialogContentLambda or DialogSlotContent constants they hold, so read the assignment rather than
 * the name.
 */
public abstract class NicknameMenuItems {
   public static final z0.a_2 NicknameMenu;
   public static final z0.a_2 SignatureMenu;
   public static final z0.a_2 AvatarMenu;
   public static final z0.a_2 PrivacyMenu;
   public static final z0.a_2 BlockListMenu;
   public static final z0.a_2 NotifyMenu;
   public static final z0.a_2 ThemeMenu;
   public static final z0.a_2 LanguageMenu;
   public static final z0.a_2 AboutMenu;

   static {
      DialogSlotContent nicknameContent = DialogSlotContent.NicknameMenuContent;
      NicknameMenu = new z0.a_2(false, 236308499, nicknameContent);
      DialogSlotContent signatureContent = DialogSlotContent.SignatureMenuContent;
      SignatureMenu = new z0.a_2(false, -1266789807, signatureContent);
      DialogContentLambda cancelAccountConfirm = DialogContentLambda.CancelAccountConfirm;
      // AvatarMenu holds CancelAccountConfirm content, and PrivacyMenu holds CancelAccountWarning
      // content.
      AvatarMenu = new z0.a_2(false, -329756820, cancelAccountConfirm);
      DialogContentLambda cancelAccountWarning = DialogContentLambda.CancelAccountWarning;
      PrivacyMenu = new z0.a_2(false, -1081305973, cancelAccountWarning);
      DialogSlotContent blockListContent = DialogSlotContent.BlockListMenuContent;
      BlockListMenu = new z0.a_2(false, -118057616, blockListContent);
      DialogContentLambda accountCancelled = DialogContentLambda.AccountCancelled;
      // NotifyMenu, ThemeMenu and AboutMenu hold account-cancellation texts (indexes 2, 3 and 4)
      // despite their names.
      NotifyMenu = new z0.a_2(false, 1354017417, accountCancelled);
      DialogContentLambda dataDeleted = DialogContentLambda.DataDeleted;
      ThemeMenu = new z0.a_2(false, 669787112, dataDeleted);
      DialogSlotContent languageContent = DialogSlotContent.LanguageMenuContent;
      LanguageMenu = new z0.a_2(false, 586646169, languageContent);
      DialogContentLambda cancelFailed = DialogContentLambda.CancelFailed;
      AboutMenu = new z0.a_2(false, -2088454798, cancelFailed);
   }
}
