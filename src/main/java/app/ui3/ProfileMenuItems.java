/*
 * Creates eleven z0.a_2 items once, at class initialization, each pairing false and a distinct
 * integer key with a shared content object. Nine wrap DialogSlotContent constants. Two wrap
 * DialogContentLambda singletons with indexes 5 and 6, whose text calls pass the extra style and
 * font arguments. Because the content objects are static constants, these items reuse the same
 * instances that other holders wrap.
 */
package app.ui3;

public abstract class ProfileMenuItems {
   public static final z0.a_2 ProfileEditItem;
   public static final z0.a_2 ProfileCoverItem;
   public static final z0.a_2 ProfileTagItem;
   public static final z0.a_2 ProfileGenderItem;
   public static final z0.a_2 ProfileBirthItem;
   public static final z0.a_2 ProfileRegionItem;
   public static final z0.a_2 ProfileShareItem;
   public static final z0.a_2 ProfileBioItem;
   public static final z0.a_2 ProfileLinkItem;
   public static final z0.a_2 ProfileBlockItem;
   public static final z0.a_2 ProfileReportItem;

   static {
      DialogSlotContent editContent = DialogSlotContent.ProfileEditContent;
      ProfileEditItem = new z0.a_2(false, -564977209, editContent);
      DialogSlotContent coverContent = DialogSlotContent.ProfileCoverContent;
      ProfileCoverItem = new z0.a_2(false, -1456894210, coverContent);
      DialogSlotContent tagContent = DialogSlotContent.ProfileTagContent;
      ProfileTagItem = new z0.a_2(false, -326185122, tagContent);
      DialogSlotContent genderContent = DialogSlotContent.ProfileGenderContent;
      ProfileGenderItem = new z0.a_2(false, 1706561955, genderContent);
      DialogSlotContent birthContent = DialogSlotContent.ProfileBirthContent;
      ProfileBirthItem = new z0.a_2(false, -1685516021, birthContent);
      DialogSlotContent regionContent = DialogSlotContent.ProfileRegionContent;
      ProfileRegionItem = new z0.a_2(false, 1793404045, regionContent);
      DialogContentLambda keyCreated = DialogContentLambda.KeyCreated;
      // Wraps index 5, the styled text case, rather than a DialogSlotContent.
      ProfileShareItem = new z0.a_2(false, 1337376210, keyCreated);
      DialogSlotContent bioContent = DialogSlotContent.ProfileBioContent;
      ProfileBioItem = new z0.a_2(false, 1485528130, bioContent);
      DialogContentLambda promptTitle = DialogContentLambda.PromptTitle;
      // Wraps index 6, the other styled text case.
      ProfileLinkItem = new z0.a_2(false, -1207897271, promptTitle);
      DialogSlotContent blockContent = DialogSlotContent.ProfileBlockContent;
      ProfileBlockItem = new z0.a_2(false, -453154511, blockContent);
      DialogSlotContent reportContent = DialogSlotContent.ProfileReportContent;
      ProfileReportItem = new z0.a_2(false, -1239254827, reportContent);
   }
}
