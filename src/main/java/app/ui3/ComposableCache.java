/*
 * Holds three static a_2 values built once at class load, each from false, an integer key and one
 * of the SETTINGS, SETTINGS_TITLE and SETTINGS_ITEM entries.
 */
package app.ui3;

import z0.a_2;

public abstract class ComposableCache {
    public static final a_2 settingsItemLambda;
    public static final a_2 settingsLambda;
    public static final a_2 settingsTitleLambda;

    static {
        DialogSlotContent dialogSlotContent = DialogSlotContent.SETTINGS;
        settingsLambda = new a_2(false, 1099819386, dialogSlotContent);
        settingsTitleLambda = new a_2(false, -1346704586, DialogContentLambda.SETTINGS_TITLE);
        settingsItemLambda = new a_2(false, -1417728147, DialogContentLambda.SETTINGS_ITEM);
    }
}
