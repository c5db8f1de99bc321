/*
 * Immutable value holding three counts, compared and hashed by all three fields.
 */
package app.poetry.model;


public final class ReportStats {
    public final int bookmarks;
    public final int poems;
    public final int summons;

    /**
     * Arguments go in the order bookmarks, summons, poems, which differs from the field
     * declaration order.
     */
    public ReportStats(int i, int i2, int i3) {
        this.bookmarks = i;
        this.summons = i2;
        this.poems = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportStats)) {
            return false;
        }
        ReportStats reportStats = (ReportStats) obj;
        return this.bookmarks == reportStats.bookmarks && this.summons == reportStats.summons && this.poems == reportStats.poems;
    }

    @Override
    public final int hashCode() {
        // Combines as (bookmarks * 31 + summons) * 31 + poems; for (1, 2, 3) that is 33 * 31 + 3 =
        // 1026.
        return Integer.hashCode(this.poems) + (Integer.hashCode(this.summons) + Integer.hashCode(this.bookmarks) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "PoemHeartStats(bookmarks=" + this.bookmarks + ", summons=" + this.summons + ", poems=" + this.poems + ")";
    }
}
