/*
 * Lookup tables that turn an enum constant's ordinal into a small case number, so a switch can
 * branch on PlayOrder by array index.
 */
package app.poetry.ui2;

import app.poetry.model.WishTarget;

import playback.PlayOrder;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$playback$PlayOrder;

    static {
        // The array is sized to the enum's constant count, and slots left unset stay 0. Ordinal 2
        // maps to 1, ordinal 1 to 2 and ordinal 0 to 3. Each write sits in its own try, so a
        // missing enum field in one doesn't stop the others.
        int[] modes = new int[PlayOrder.values().length];
        try {
            modes[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlayOrder order = PlayOrder.SEQUENTIAL;
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PlayOrder order = PlayOrder.SEQUENTIAL;
            modes[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$playback$PlayOrder = modes;
        int[] targets = new int[WishTarget.values().length];
        try {
            targets[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WishTarget target = WishTarget.GENERATED_IMAGE;
            targets[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WishTarget target = WishTarget.GENERATED_IMAGE;
            targets[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            WishTarget target = WishTarget.GENERATED_IMAGE;
            targets[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
