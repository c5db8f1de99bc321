package app.poetry;

import graphics.Color;
import hashing.Hashing;

/**
 * Holds the colors for an ambient animation plus a tempo and a stars flag. toString labels it
 * OnboardingAmbient.
 */
public final class AnimationModel {
    public static final Companion Companion = new Companion();
    public final long lightCore;
    public final long lightEdge;
    public final long orbCore;
    public final long orbHalo;
    public final boolean showsStars;
    public final double tempo;
    public final long textColor;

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
        // Colors are compared with Color.isSameColor. Double.compare treats NaN as equal to itself
        // and 0.0 as unequal to -0.0, which matches Double.hashCode.
        if (Color.isSameColor(this.textColor, other.textColor) &&
                Color.isSameColor(this.orbCore, other.orbCore) &&
                Color.isSameColor(this.orbHalo, other.orbHalo) &&
                Color.isSameColor(this.lightCore, other.lightCore) &&
                Color.isSameColor(this.lightEdge, other.lightEdge) &&
                Double.compare(this.tempo, other.tempo) == 0 &&
                this.showsStars == other.showsStars) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = Color.seed;
        // Folds the colors in a fixed order with multiplier 31, so reordering them changes every
        // hash.
        int colors = Hashing.mix(
                Hashing.mix(
                        Hashing.mix(
                                Hashing.mix(
                                        Long.hashCode(this.textColor) * 31, 31, this.orbCore),
                                31, this.orbHalo),
                        31, this.lightCore),
                31, this.lightEdge);
        // Tempo and the stars flag are added last. The hash uses the same fields as equals, so
        // equal models hash equally.
        return Boolean.hashCode(this.showsStars) + (Double.hashCode(this.tempo) + colors) * 31;
    }

    @Override
    public final String toString() {
        // Colors are printed as hex strings through Color.toHexString.
        return "OnboardingAmbient(textColor=" + Color.toHexString(this.textColor) +
                ", orbCore=" + Color.toHexString(this.orbCore) +
                ", orbHalo=" + Color.toHexString(this.orbHalo) +
                ", lightCore=" + Color.toHexString(this.lightCore) +
                ", lightEdge=" + Color.toHexString(this.lightEdge) +
                ", tempo=" + this.tempo +
                ", showsStars=" + this.showsStars + ")";
    }
}
