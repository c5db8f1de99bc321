/*
 * Empty final class that adds no state or behavior to Object.
 */
package app.poetry4;

public final class PlaceholderObject {
}
