package app.nav;

import functions.ContentBuilder;

import graphics.FormState;

/**
 * Holds one bottom-navigation entry as a value: two builders, an icon and a label resource id,
 * with equality and hashing over all four fields.
 */
public final class BottomTab {
    public final ContentBuilder isSelected;
    public final ContentBuilder navigate;
    public final FormState icon;
    public final int labelRes;

    public BottomTab(ContentBuilder contentBuilder, ContentBuilder contentBuilder2, FormState FormState, int i) {
        this.isSelected = contentBuilder;
        this.navigate = contentBuilder2;
        this.icon = FormState;
        this.labelRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomTab)) {
            return false;
        }
        BottomTab bottomTab = (BottomTab) obj;
        // Builders and icon are compared with equals, so two tabs built from distinct but equal
        // parts count as the same tab.
        return this.isSelected.equals(bottomTab.isSelected) && this.navigate.equals(bottomTab.navigate) && this.icon.equals(bottomTab.icon) && this.labelRes == bottomTab.labelRes;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in field order; it must stay in step with equals so equal
        // tabs hash alike.
        int hashCode = (this.isSelected.hashCode() * 31) + this.navigate.hashCode();
        return (((hashCode * 31) + this.icon.hashCode()) * 31) + Integer.hashCode(this.labelRes);
    }

    @Override
    public final String toString() {
        return "BottomTab(isSelected=" + this.isSelected + ", navigate=" + this.navigate + ", icon=" + this.icon + ", labelRes=" + this.labelRes + ')';
    }
}
