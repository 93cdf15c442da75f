/*
 * Decodes an InputStream into a Bitmap by delegating to a BitmapDownsampler. decode first makes
 * sure the source is a BufferedSourceStream. It then takes an ExceptionCapturingStream from a
 * shared pool to sit over that stream and passes the downsampler a MarkEnforcingStream on top,
 * along with DecodeCallbacks that see both lower streams. After decoding, the capturing stream is
 * always released; the buffered stream is released only if this method created it.
 */
package app.core;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Queue;

public class StreamBitmapDecoder implements SourceDecoder<InputStream, Bitmap> {

    public final BitmapDownsampler callbacks;

    public final ByteArrayPool byteArrayPool;

    public StreamBitmapDecoder(BitmapDownsampler callbacks, ByteArrayPool byteArrayPool) {
        this.callbacks = callbacks;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(InputStream source, LoadOptions options) throws IOException {
        // Throws NullPointerException when no downsampler was given; otherwise every stream is
        // accepted.
        Objects.requireNonNull(this.callbacks);
        return true;
    }

    @Override
    public DecodedResource<Bitmap> decode(InputStream source, int width, int height, LoadOptions options) throws IOException {
        final BufferedSourceStream bufferedStream;
        // Tracks ownership: a buffered stream passed in belongs to the caller and is not released
        // here.
        final boolean zeroAndUnmark;
        if (source instanceof BufferedSourceStream) {
            bufferedStream = (BufferedSourceStream) source;
            zeroAndUnmark = false;
        } else {
            bufferedStream = new BufferedSourceStream(source, byteArrayPool);
            zeroAndUnmark = true;
        }

        final Queue<ExceptionCapturingStream> pool = ExceptionCapturingStream.POOL;
        ExceptionCapturingStream exceptionStream;
        // The pool is shared, so polling is synchronized on it; an empty pool yields null and a
        // new capturing stream is made.
        synchronized (pool) {
            exceptionStream = pool.poll();
        }
        if (exceptionStream == null) {
            exceptionStream = new ExceptionCapturingStream();
        }
        exceptionStream.source = bufferedStream;

        MarkEnforcingStream targetStream = new MarkEnforcingStream(exceptionStream);
        DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionStream);

        try {
            return this.callbacks.decode(targetStream, width, height, options, callbacks);
        } finally {
            // The finally block runs whether decoding returns or throws, so release happens on
            // both success and failure.
            exceptionStream.release();
            if (zeroAndUnmark) {
                bufferedStream.release();
            }
        }
    }

    public static class DecodeCallbacks implements BitmapDownsampler.Callbacks {

        public final BufferedSourceStream stream;
        public final ExceptionCapturingStream exceptionHolder;

        public DecodeCallbacks(BufferedSourceStream stream, ExceptionCapturingStream exceptionHolder) {
            this.stream = stream;
            this.exceptionHolder = exceptionHolder;
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // An IOException recorded by the capturing stream fails the decode even if a bitmap
            // came back; that bitmap is first put into the pool so it can be reused.
            IOException e = exceptionHolder.exception;
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw e;
            }
        }

        @Override
        public void onObtainBounds() {
            final BufferedSourceStream stream = this.stream;
            synchronized (stream) {
                // Once bounds are obtained, the mark limit is raised to the whole buffer length,
                // under the stream's own lock.
                stream.markLimit = stream.buffer.length;
            }
        }

    }

}
