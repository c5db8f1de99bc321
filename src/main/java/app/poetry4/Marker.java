/*
 * Empty interface with no methods, so implementing it adds only a type.
 */
package app.poetry4;

public interface Marker {
}
