/*
 * Gathers image request options, fresh or copied from an existing ImageRequest, and build() turns
 * them into a new ImageRequest. Each unset value falls back in a fixed order: explicit field, then
 * the per-context override, then ImageDefaults or a value derived from the Context. Explicitly set
 * values are also packed into Parameters, so a builder copied from that request can tell them from
 * filled-in ones.
 */
package coil.request;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.poetry.ui3.PoetryUiUtils;
import app.screensize.Listener;
import app.screensize.Resettable;
import app.screensize.Scale;
import app.screensize.ScalableSizeSource;
import app.screensize.ScreenSizeProvider;
import builders.HeadersBuilder;
import collections.EmptyList;
import collections.EntitlementRepository;
import image.loader.ImageDefaultsProvider;
import image.loader.ImageUtils;
import java.util.LinkedHashMap;
import java.util.List;
import jobs.ItemSize;
import quality.Precision;
import resolvers.SizeResolver;
import sizing.Size;
import targets.Target;

public final class ImageRequestBuilder {
    
    public final Context context;
    /**
     * Fallback source; config, cache policies, allowRgb565 and the placeholder, error, fallback
     * and transition items come only from here.
     */
    public ImageDefaults defaults;
    public Object data;
    public Target target;
    public Listener listener;
    public final List transformations;
    public Precision precision;
    public final SizeResolver sizeResolver;
    public final LinkedHashMap parameters;
    public final boolean allowHardware;
    public final boolean allowInexactSize;
    public final HeadersBuilder headersBuilder;
    
    public Resettable sizeSource;
    public Scale scale;
    public Lifecycle lifecycle;
    /**
     * The override fields and lifecycle come from a copied request only when it used the same
     * Context, and rank below the explicit fields.
     */
    public Resettable sizeSourceOverride;
    public Scale scaleOverride;
    
    /**
     * Starts with every optional value null so build resolves it, except transformations, which
     * starts as EmptyList, and both allow flags, which start true.
     */
    public ImageRequestBuilder(Context context) {
        super();
        this.context = context;
        this.defaults = ImageDefaultsProvider.instance;
        this.data = null;
        this.target = null;
        this.listener = null;
        this.transformations = EmptyList.INSTANCE;
        this.precision = null;
        this.sizeResolver = null;
        this.parameters = null;
        this.allowHardware = true;
        this.allowInexactSize = true;
        this.headersBuilder = null;
        this.sizeSource = null;
        this.scale = null;
        this.lifecycle = null;
        this.sizeSourceOverride = null;
        this.scaleOverride = null;
    }
    
    /**
     * Copies a request for further editing; listener, precision, sizeSource and scale are read
     * from request.parameters, which holds only explicit settings, so defaults are applied again
     * on the next build instead of being frozen in.
     */
    public ImageRequestBuilder(ImageRequest request, Context context) {
        super();
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        Parameters parameters = request.parameters;
        this.listener = parameters.listener;
        this.transformations = request.transformations;
        this.precision = parameters.precision;
        this.sizeResolver = request.sizeResolver.newResolver();
        this.parameters = EntitlementRepository.toLinkedMap(request.tags.map);
        this.allowHardware = request.allowHardware;
        this.allowInexactSize = request.allowInexactSize;
        this.headersBuilder = new HeadersBuilder(request.headers);
        this.sizeSource = parameters.sizeSource;
        this.scale = parameters.scale;
        // Reference comparison: these values were derived from the old context, so a different
        // Context object, even an equal one, drops them and build derives them again.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.sizeSourceOverride = request.sizeSourceOverride;
            this.scaleOverride = request.scaleOverride;
        } else {
            this.lifecycle = null;
            this.sizeSourceOverride = null;
            this.scaleOverride = null;
        }
    }
    
    public final ImageRequest build() {
        final Context context2 = this.context;
        final Object data = this.data;
        Object requestData;
        // Null data becomes the NullRequestData singleton, so the request never carries null data.
        if (data == null) {
            requestData = NullRequestData.INSTANCE;
        } else {
            requestData = data;
        }
        final Target target = this.target;
        final ImageDefaults defaults = this.defaults;
        Bitmap.Config config = defaults.config;
        Listener listener = this.listener;
        if (listener == null) {
            listener = defaults.listener;
        }
        Precision precision = this.precision;
        if (precision == null) {
            precision = defaults.precision;
        }
        
        SizeResolver sizeResolver = this.sizeResolver;
        Size size;
        if (sizeResolver != null) {
            size = sizeResolver.resolve();
        } else {
            size = null;
        }
        
        // A missing resolver and a resolver returning null both give ImageUtils.EMPTY_SET.
        if (size == null) {
            size = ImageUtils.EMPTY_SET;
        } else {
            Bitmap.Config[] config2 = ImageUtils.PREFERRED_CONFIGS;
        }
        ItemValidator tags;
        // Tags wrap an unmodifiable copy of the parameters map; without a map the shared
        // ItemValidator.EMPTY is used.
        if (parameters != null) {
            tags = new ItemValidator(PoetryUiUtils.toUnmodifiableMap(parameters));
        } else {
            tags = null;
        }
        if (tags == null) {
            tags = ItemValidator.EMPTY;
        }
        final boolean allowHardware = this.allowHardware;
        final boolean allowInexactSize = this.allowInexactSize;
        final boolean allowRgb565 = defaults.allowRgb565;
        final CachePolicy memoryCachePolicy = defaults.memoryCachePolicy;
        final CachePolicy diskCachePolicy = defaults.diskCachePolicy;
        final CachePolicy networkCachePolicy = defaults.networkCachePolicy;
        final ItemSize placeholder = defaults.placeholder;
        final ItemSize error = defaults.error;
        final ItemSize fallback = defaults.fallback;
        final ItemSize transition = defaults.transition;
        // With no explicit lifecycle, walk the context chain: a LifecycleOwner supplies its
        // lifecycle, a ContextWrapper is unwrapped to its base context and checked again, and
        // anything else, including a null base context or a null getLifecycle result, ends at
        // GlobalLifecycle. Example: a ContextWrapper around a LifecycleOwner activity needs one
        // unwrap and yields the activity's lifecycle.
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            Context context = context2;
            while (true) {
                lifecycle = null;
                if (context instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) context).getLifecycle();
                } else if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                    continue;
                }
                if (lifecycle == null) {
                    // Find the long-lived activity context failed.
                    lifecycle = GlobalLifecycle.instance;
                }
                break;
            }
        }
        // Size source order: explicit sizeSource, then sizeSourceOverride, then a new
        // ScreenSizeProvider for the builder's context; resettable keeps only the explicit value
        // for Parameters.
        final Resettable resettable = sizeSource;
        Object sizeSource;
        if (resettable == null) {
            sizeSource = sizeSourceOverride;
            if (sizeSource == null) {
                sizeSource = new ScreenSizeProvider(context2);
            }
        } else {
            sizeSource = resettable;
        }
        // Scale order: explicit scale, then scaleOverride, then Scale.FIT.
        Scale scale = this.scale;
        if (scale == null) {
            scale = scaleOverride;
            if (scale == null) {
                if (resettable instanceof ScalableSizeSource) {
                    // a ScalableSizeSource is not handled here
                    throw null;
                }
                scale = Scale.FIT;
            }
        }
        ExtensionRegistry generateFrom;
        // The headers map becomes an unmodifiable ExtensionRegistry; with no headers builder the
        // shared ExtensionRegistry.EMPTY is used.
        if (this.headersBuilder != null) {
            generateFrom = new ExtensionRegistry(PoetryUiUtils.toUnmodifiableMap(this.headersBuilder.map));
        } else {
            generateFrom = null;
        }
        if (generateFrom == null) {
            generateFrom = ExtensionRegistry.EMPTY;
        }
        // Resolved values go into the request, while Parameters gets only the explicit sizeSource,
        // scale, precision and listener, each possibly null, which the copy constructor reads
        // back. The boolean after allowRgb565 is always false here.
        return new ImageRequest(context2, requestData, target, config, listener, this.transformations, precision, size, tags, allowHardware, allowRgb565, false, allowInexactSize, memoryCachePolicy, diskCachePolicy, networkCachePolicy, placeholder, error, fallback, transition, lifecycle, (Resettable) sizeSource, scale, generateFrom, new Parameters(resettable, this.scale, this.precision, this.listener), this.defaults);
    }
}
