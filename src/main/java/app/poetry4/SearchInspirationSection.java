/*
 * Value holder for a titled group of tags, keyed by sectionId. Equality and hashing use sectionId,
 * title and tags together, and toString prints all three.
 */
package app.poetry4;

import java.util.ArrayList;

public final class SearchInspirationSection {
    public final String sectionId;
    public final ArrayList tags;
    public final String title;

    public SearchInspirationSection(String sectionId, String title, ArrayList tags) {
        this.sectionId = sectionId;
        this.title = title;
        this.tags = tags;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchInspirationSection)) {
            return false;
        }
        SearchInspirationSection searchInspirationSection = (SearchInspirationSection) other;
        // All three fields must be equal; any null field throws here.
        return this.sectionId.equals(searchInspirationSection.sectionId) && this.title.equals(searchInspirationSection.title) && this.tags.equals(searchInspirationSection.tags);
    }

    public final int hashCode() {
        // Folds sectionId, then title, then tags with factor 31: hashes 1, 2 and 3 give (2 + 1 *
        // 31) * 31 + 3 = 1026.
        return this.tags.hashCode() + (this.title.hashCode() + this.sectionId.hashCode() * 31) * 31;
    }

    public final String toString() {
        // The text labels sectionId as id, so it does not match the field name.
        StringBuilder sb = new StringBuilder("SearchInspirationSection(id=");
        sb.append(this.sectionId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(")");
        return sb.toString();
    }
}
