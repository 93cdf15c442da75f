/*
 * Loads java.net.URL models by wrapping each one in a RemoteUrl and delegating to a loader from
 * RemoteUrl to InputStream, so URL requests use that loader's fetching.
 */
package app.core;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements DataLoader<URL, InputStream> {
    public final DataLoader<RemoteUrl, InputStream> streamLoader;

    public UrlLoader(DataLoader<RemoteUrl, InputStream> streamLoader) {
        this.streamLoader = streamLoader;
    }

    @Override
    public DataLoader.LoadData<InputStream> buildLoadData(URL model, int width, int height, LoadOptions options) {
        // Width, height and options pass through unchanged; only the model type is converted.
        return this.streamLoader.buildLoadData(new RemoteUrl(model), width, height, options);
    }

    @Override
    public boolean handles(URL model) {
        return true;
    }

    public static class UrlLoaderFactory implements DataLoaderFactory<URL, InputStream> {

        @Override
        public DataLoader<URL, InputStream> build(MultiLoaderFactory multiFactory) {
            // Asks the multi-loader factory for the loader registered for RemoteUrl to
            // InputStream, so the result depends on what is registered there.
            return new UrlLoader(multiFactory.create(RemoteUrl.class, InputStream.class));
        }

        @Override
        public void teardown() { }
    }
}
