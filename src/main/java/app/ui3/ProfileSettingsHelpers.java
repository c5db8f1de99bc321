/*
 * Final class that declares no members beyond its default constructor.
 */
package app.ui3;

public final class ProfileSettingsHelpers {
}
