/*
 * Holds two ListState constants, each built once from false, an integer and a CollectionContent
 * member.
 */
package app.ui3;

public abstract class SwitchTokens {
    public static final composables.ListState enabledTrack = new composables.ListState(false, -1616784380, CollectionContent.MARK_ALL_READ_BUTTON);
    public static final composables.ListState disabledTrack = new composables.ListState(false, -499895394, CollectionContent.REFRESH_BUTTON);
}
