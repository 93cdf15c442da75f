/*
 * Turns in-memory byte arrays into loadable data. buildLoadData pairs an ObjectKey built from the
 * array with a fetcher. When loadData is called, the fetcher hands the array to a DataConverter
 * and delivers the result to the callback on the same thread. The two nested factories build
 * loaders whose converters expose the array as a ByteBuffer or as a ByteArrayInputStream.
 * ByteBuffer.wrap and ByteArrayInputStream both read the same array without copying it.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements DataLoader<byte[], Data> {

    public final DataConverter<Data> converter;

    public ByteArrayLoader(DataConverter<Data> converter) {
        this.converter = converter;
    }


    @Override
    public DataLoader.LoadData<Data> buildLoadData(byte[]  model, int width, int height, LoadOptions options) {
        // Width, height and options are ignored, and the cache key comes from the byte array
        // itself through ObjectKey.
        return new DataLoader.LoadData<Data>(new ObjectKey(model), new ByteArrayFetcher<Data>(model, converter));
    }

    @Override
    public boolean handles(byte[] model) {
        // Every byte array is accepted, so this loader never declines a model.
        return true;
    }


    public interface DataConverter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] model);


    }

    public static class ByteArrayFetcher<Data> implements Fetcher<Data> {

        public final byte[] model;
        public final ByteArrayLoader.DataConverter<Data> converter;

        public ByteArrayFetcher(byte[] model, ByteArrayLoader.DataConverter<Data> converter) {
            this.model = model;
            this.converter = converter;
        }

        @Override
        public void loadData(LoadPriority priority, Fetcher.Callback<? super Data> callback) {
            // Conversion runs on the calling thread and the result is delivered at once; nothing
            // here catches, so an exception thrown by convert reaches the caller of loadData.
            callback.onDataReady(converter.convert(model));
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }


        /**
         * loadData finishes before it returns, so there is no in-flight work left to stop.
         */
        @Override
        public void cancel() {
            // Do nothing.
        }


        @Override
        public Class<Data> getDataClass() {
            return converter.getDataClass();
        }


        @Override
        public DataOrigin getDataSource() {
            // LOCAL, because the bytes are already in memory when the fetch starts.
            return DataOrigin.LOCAL;
        }
    }

    public static class ByteBufferFactory implements DataLoaderFactory<byte[], ByteBuffer> {

        @Override
        public DataLoader<byte[], ByteBuffer> build(MultiLoaderFactory multiFactory) {
            return new ByteArrayLoader<ByteBuffer>(new ByteArrayLoader.DataConverter<ByteBuffer>() {

                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] model) {
                    // The buffer shares the array, with position zero and limit equal to the array
                    // length.
                    return ByteBuffer.wrap(model);
                }
            });
        }


        @Override
        public void teardown() { }
    }

    public static class ByteArrayStreamFactory implements DataLoaderFactory<byte[], InputStream> {

        @Override
        public DataLoader<byte[], InputStream> build(MultiLoaderFactory multiFactory) {
            return new ByteArrayLoader<InputStream>(new ByteArrayLoader.DataConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] model) {
                    // Each call returns a fresh stream over the same array, so every load reads
                    // from the first byte.
                    return new ByteArrayInputStream(model);
                }
            });
        }

        @Override
        public void teardown() {

        }
    }
}
