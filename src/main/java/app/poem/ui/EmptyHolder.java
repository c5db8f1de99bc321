/*
 * Declares an empty final class with no members of its own.
 */
package app.poem.ui;

public final class EmptyHolder {}
