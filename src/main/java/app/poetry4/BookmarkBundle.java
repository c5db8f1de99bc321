/*
 * Value holder that pairs a poem bookmark list with a post bookmark list. Equality, hashing and
 * text are all built from both lists, poems first.
 */
package app.poetry4;

import java.util.ArrayList;

public final class BookmarkBundle {
    public final ArrayList poemBookmarks;
    public final ArrayList postBookmarks;

    public BookmarkBundle(ArrayList poemBookmarks, ArrayList postBookmarks) {
        this.poemBookmarks = poemBookmarks;
        this.postBookmarks = postBookmarks;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookmarkBundle)) {
            return false;
        }
        BookmarkBundle bookmarkBundle = (BookmarkBundle) other;
        // Equal only to another BookmarkBundle whose two lists are each equal element by element;
        // a null list field makes this throw.
        return this.poemBookmarks.equals(bookmarkBundle.poemBookmarks) && this.postBookmarks.equals(bookmarkBundle.postBookmarks);
    }

    public final int hashCode() {
        // Hash values 2 for poems and 5 for posts give 5 + 2 * 31 = 67, which stays consistent
        // with equals.
        return this.postBookmarks.hashCode() + (this.poemBookmarks.hashCode() * 31);
    }

    public final String toString() {
        return "BookmarkBundle(poemBookmarks=" + this.poemBookmarks + ", postBookmarks=" + this.postBookmarks + ")";
    }
}
