/*
 * Builds a Fetcher for a given data object and request context.
 */
package app.image3;

import coil.request.RequestContext;

public interface FetcherFactory {
    Fetcher create(Object obj, RequestContext requestContext);
}
