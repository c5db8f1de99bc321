/*
 * Loads one item of image data; fetch takes a Continuation and returns an Object.
 */
package app.image3;

import continuation.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
