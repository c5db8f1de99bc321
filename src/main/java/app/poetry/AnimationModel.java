/*
 * Value object for an ambient animation look: five colors stored as packed longs, a tempo, and
 * whether stars are shown. Two instances are equal exactly when every field matches, and hashCode
 * folds the same fields, so equal instances hash alike.
 */
package app.poetry;

public final class AnimationModel {
    public final long lightCore;
    public final long lightEdge;
    public final long orbCore;
    public final long orbHalo;
    public final boolean showsStars;
    public final double tempo;
    public final long textColor;

    /**
     * Parameters arrive in the order text color, orb core, orb halo, light core, light edge,
     * tempo, showsStars, which differs from the field declaration order, so callers must follow
     * this signature.
     */
    public AnimationModel(long textColor, long orbCore, long orbHalo, long lightCore, long lightEdge, double tempo, boolean showsStars) {
        this.textColor = textColor;
        this.orbCore = orbCore;
        this.orbHalo = orbHalo;
        this.lightCore = lightCore;
        this.lightEdge = lightEdge;
        this.tempo = tempo;
        this.showsStars = showsStars;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AnimationModel)) return false;
        AnimationModel other = (AnimationModel) obj;
        // Colors are compared by their packed values. Double.compare treats NaN as equal to itself
        // and 0.0 as unequal to -0.0, which matches Double.hashCode.
        if (this.textColor == other.textColor &&
                this.orbCore == other.orbCore &&
                this.orbHalo == other.orbHalo &&
                this.lightCore == other.lightCore &&
                this.lightEdge == other.lightEdge &&
                Double.compare(this.tempo, other.tempo) == 0 &&
                this.showsStars == other.showsStars) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The five colors are folded in constructor order with multiplier 31; if every color
        // hashed to 1, the chain would give 32, 993, 30784 and then 954305.
        int colors = (((Long.hashCode(this.textColor) * 31 + Long.hashCode(this.orbCore)) * 31
                + Long.hashCode(this.orbHalo)) * 31 + Long.hashCode(this.lightCore)) * 31
                + Long.hashCode(this.lightEdge);
        // Tempo's hash is added to the color fold before one more multiply by 31, and then
        // showsStars' hash is added, so every field used by equals takes part.
        return Boolean.hashCode(this.showsStars) + (Double.hashCode(this.tempo) + colors) * 31;
    }

    @Override
    public final String toString() {
        // Colors are printed as hex strings of their packed values.
        return "OnboardingAmbient(textColor=" + Long.toHexString(this.textColor) +
                ", orbCore=" + Long.toHexString(this.orbCore) +
                ", orbHalo=" + Long.toHexString(this.orbHalo) +
                ", lightCore=" + Long.toHexString(this.lightCore) +
                ", lightEdge=" + Long.toHexString(this.lightEdge) +
                ", tempo=" + this.tempo +
                ", showsStars=" + this.showsStars + ")";
    }
}
