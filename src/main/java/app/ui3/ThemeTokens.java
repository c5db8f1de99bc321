/*
 * Holds five ListState constants, each created once when the class loads. Each is built from
 * false, an integer and a PoemContent or CollectionContent member. Because the fields are static
 * final, every access returns the same instance.
 */
package app.ui3;

public abstract class ThemeTokens {
    public static final composables.ListState bodyStyle = new composables.ListState(false, -1102151281, PoemContent.NewPoemSet);
    public static final composables.ListState titleStyle = new composables.ListState(false, 163919504, PoemContent.IconAction);
    public static final composables.ListState labelStyle = new composables.ListState(false, 1837031823, CollectionContent.COLLECTIONS_HEADER);
    public static final composables.ListState captionStyle = new composables.ListState(false, 523082188, CollectionContent.NEW_COLLECTION_BUTTON);
    public static final composables.ListState overlineStyle = new composables.ListState(false, 560031874, CollectionContent.CREATE_FIRST_COLLECTION_BUTTON);
}
