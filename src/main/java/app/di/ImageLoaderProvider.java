/*
 * Supplies an ImageLoader from the HTTP module. Each get() calls the module anew and throws
 * NullPointerException if it returns null, so sharing one loader relies on the component's
 * DoubleCheck wrapper.
 */
package app.di;

import com.bribeza.go.dagger.HTTPModule;
import com.bribeza.go.utils.imageLoadUtil.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderProvider implements Factory<ImageLoader> {
    private final HTTPModule module;

    public ImageLoaderProvider(HTTPModule module) {
        this.module = module;
    }

    @Override
    public ImageLoader get() {
        return proxyProvideImageLoader(module);
    }

    public static ImageLoaderProvider create(HTTPModule module) {
        return new ImageLoaderProvider(module);
    }

    /**
     * Needs no other dependency, so it never triggers the database chain.
     */
    public static ImageLoader proxyProvideImageLoader(com.bribeza.go.dagger.HTTPModule instance) {
        return Preconditions.checkNotNull(
                instance.provideImageLoader$app_googleBundle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
