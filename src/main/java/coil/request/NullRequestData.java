/*
 * Singleton marker that ImageRequestBuilder.build uses as request data when none was set.
 */
package coil.request;

public final class NullRequestData {
    
    public static final NullRequestData INSTANCE = new NullRequestData();
    
    @Override
    public String toString() {
        return "coil.request.NullRequestData";
    }
}
