/*
 * Abstract request outcome exposing the resulting drawable and the ImageRequest that produced it.
 */
package coil.request;

import android.graphics.drawable.Drawable;

public abstract class ImageResult {
    
    public ImageResult() {
        super();
    }
    
    public abstract Drawable getDrawable();
    
    public abstract ImageRequest getRequest();
}
