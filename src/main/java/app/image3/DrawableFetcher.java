/*
 * Turns in-memory image data into a fetch result chosen by kind, which is fixed at construction. A
 * Bitmap is wrapped in a BitmapDrawable. A ByteBuffer is copied into a MemoryBuffer and offered as
 * a source for decoding. Any other object is treated as a Drawable: vector drawables are
 * rasterized with the request's config, size, scale and inexact-size setting, and other drawables
 * pass through unchanged. Every branch reports DataOrigin.MEMORY, and data is cast to the type
 * kind selects, so a mismatch fails with ClassCastException.
 */
package app.image3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import bytes.MemoryBuffer;
import continuation.Continuation;
import graphics.BitmapUtils;
import image.loader.ImageUtils;
import coil.request.RequestContext;
import source.BufferImageSource;
import source.DataOrigin;
import vector.VectorImageDrawable;

public final class DrawableFetcher implements Fetcher {
    // 0: bitmap, 1: byte buffer, anything else: drawable
    public final int kind;
    public final Object data;
    /**
     * Supplies the Android context for resources and, in the vector branch, the rasterization
     * settings.
     */
    public final RequestContext options;

    public DrawableFetcher(Object obj, RequestContext requestContext, int kind) {
        this.kind = kind;
        this.data = obj;
        this.options = requestContext;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        boolean isVector = false;
        switch (this.kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) this.data;
                Resources resources = this.options.context.getResources();
                return new DrawableFetchResult(new BitmapDrawable(resources, bitmap), false, DataOrigin.MEMORY);
            }
            case 1: {
                ByteBuffer buffer = (ByteBuffer) this.data;
                MemoryBuffer memoryBuffer;
                // The finally block resets the buffer's position to zero whether or not the copy
                // succeeds, so the caller's buffer can be read again by another consumer.
                try {
                    memoryBuffer = new MemoryBuffer();
                    memoryBuffer.write(buffer);
                } finally {
                    ((Buffer) buffer).position(0);
                }
                Context context = this.options.context;
                return new SourceFetchResult(new BufferImageSource(memoryBuffer, null), null, DataOrigin.MEMORY);
            }
            default: {
                Drawable drawable = (Drawable) this.data;
                Bitmap.Config[] configs = ImageUtils.CONFIGS;
                if (drawable instanceof VectorDrawable || drawable instanceof VectorImageDrawable) {
                    isVector = true;
                }
                // Only VectorDrawable and VectorImageDrawable are rasterized. The true flag passed
                // to DrawableFetchResult marks a drawable produced this way, while the bitmap
                // branch passes false.
                if (isVector) {
                    Bitmap bitmap = BitmapUtils.toBitmap(drawable, this.options.bitmapConfig, this.options.size, this.options.scale, this.options.allowInexactSize);
                    Resources resources = this.options.context.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                return new DrawableFetchResult(drawable, isVector, DataOrigin.MEMORY);
            }
        }
    }
}
