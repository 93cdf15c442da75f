/*
 * Plays a sequence of bitmap frames by loading one frame at a time and showing each on the main
 * thread at a scheduled uptime. loadNextFrame computes a target time, wraps it in a DelayTarget
 * and starts a request; when the bitmap arrives, the target posts message 1 for that time and the
 * handler calls showFrame. showFrame makes the frame current, notifies the listeners, posts
 * message 2 to hand the previous frame to requestManager.l, then calls loadNextFrame again. The
 * started, loading and cleared flags decide whether a frame is loaded, queued, shown or passed on.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FrameLoader 
{
    public final BitmapPool bitmapPool;
    public final List<FrameListener> callbacks;
    public DelayTarget currentFrame;
    public Bitmap firstFrame;
    public final Handler handler;
    public int height;
    public boolean loading;
    public DelayTarget pendingTarget;
    public boolean started;
    public RequestBuilder<Bitmap> requestBuilder;
    public DelayTarget queuedFrame;
    public boolean cleared;
    public final FrameState frameState;
    public Transformation<Bitmap> transformation;
    public int width;
    public int bitmapSize;
    public final RequestManager requestManager;

    public interface FrameListener 
    {
        void onFrameChanged();
    }

    public class FrameHandlerCallback implements Handler.Callback 
    {
        @Override 
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                /* finish downloading frame */
                FrameLoader.DelayTarget delayTarget = (FrameLoader.DelayTarget) message.obj;
                FrameLoader.this.showFrame(delayTarget);
                return true;
            }
            if (message.what == 2) {
                FrameLoader.DelayTarget oldTarget = (FrameLoader.DelayTarget) message.obj;
                FrameLoader.this.requestManager.l(oldTarget);
            }
            return false;
        }
    }

    /**
     * Carries one frame's index and scheduled time; the bitmap arrives later through
     * onResourceReady and is dropped again by onLoadCleared.
     */
    public static class DelayTarget extends Target2 
    {
        public final int index;
        public Bitmap resource;
        public final long targetTimeMillis;
        public final Handler handler;

        public DelayTarget(Handler handler, int index, long targetTimeMillis) 
        {
            this.handler = handler;
            this.index = index;
            this.targetTimeMillis = targetTimeMillis;
        }

        @Override
        public void onLoadCleared(Drawable drawable) {
            this.resource = null;
        }

        @Override 
        public void onResourceReady(Object object, Transition transition) {
            this.resource = (Bitmap) object;
            Message message = this.handler.obtainMessage(1, this);
            // sendMessageAtTime uses the uptime clock, so a frame that finishes loading after its
            // target time is delivered as soon as the looper reaches it.
            this.handler.sendMessageAtTime(message, this.targetTimeMillis);
        }
    }

    public FrameLoader(RequestComponent requestComponent, FrameState frameState, int frameWidth, int frameHeight, Transformation<Bitmap> transformation, Bitmap bitmap) {
        this.loading = false;
        this.started = false;
        this.cleared = false;
        this.callbacks = new ArrayList();
        BitmapPool pool = requestComponent.c;
        RequestManager manager = RequestComponent.d(requestComponent.e.getBaseContext());
        RequestBuilder<Bitmap> builder = RequestComponent.d(requestComponent.e.getBaseContext()).f().B_2(((RequestOptions) new RequestOptions().h(DiskCacheStrategy.a).z(true).w(true)).q(frameWidth, frameHeight));
        // The handler runs on the main looper, so showFrame and every onFrameChanged call happen
        // on the main thread.
        Handler handller = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.requestManager = manager;
        this.bitmapPool = pool;
        this.handler = handller;
        this.requestBuilder = builder;
        this.frameState = frameState;
        // Must come after requestBuilder is assigned, because setFrameResource builds on
        // this.requestBuilder.
        setFrameResource(transformation, bitmap);

    }

    public final void loadNextFrame() {
        // Only one load is in flight at a time; while loading is true, further calls do nothing
        // until showFrame resets it.
        if (this.started && !this.loading) {
            // A frame that arrived while stopped is shown first instead of starting a new request.
            if (this.queuedFrame != null) {
                DelayTarget delayTarget = this.queuedFrame;
                this.queuedFrame = null;
                showFrame(delayTarget);
                return;
            }

            this.loading = true;
            // For example, at uptime 10,000 ms with frameState.e() returning 100, the frame is due
            // at 10,100 ms; e() is read before c() is called, and the index comes from a() after
            // it.
            long targetTime = SystemClock.uptimeMillis() + ((long) this.frameState.e());
            this.frameState.c();
            this.pendingTarget = new DelayTarget(this.handler, this.frameState.a(), targetTime);
            RequestBuilder<Bitmap> request = this.requestBuilder.B_2((RequestOptions) new RequestOptions().v(new ObjectKey(Math.random())));
            request = request.J(this.frameState);
            request.F(this.pendingTarget, null, request, TaskExecutors.a);
        }
    }

    /**
     * Handles a loaded frame: queues it while not started, otherwise makes it the current
     * frame, notifies the listeners and starts loading the next frame.
     * @param delayTarget
     */
    public void showFrame(DelayTarget delayTarget) {
        this.loading = false;
        if (this.cleared) {
            handler.obtainMessage(2, delayTarget).sendToTarget();
            return;
        }
        if (!this.started) {
            // Only the latest frame is kept; an earlier queued frame is overwritten.
            this.queuedFrame = delayTarget;
            return;
        }
        if (delayTarget.resource != null) {
            Bitmap bitmap = this.firstFrame;
            if (bitmap != null) {
                this.bitmapPool.e(bitmap);
                this.firstFrame = null;
            }
            DelayTarget previousFrame = this.currentFrame;
            this.currentFrame = delayTarget;
            // Iterating from the end means a listener removing itself during onFrameChanged does
            // not shift the entries still to be visited.
            for (int i = this.callbacks.size() - 1; i >= 0; i--) {
                this.callbacks.get(i).onFrameChanged();
            }
            if (previousFrame != null) {
                // The previous frame is handed off through the handler only after the listeners
                // have switched to the new one.
                this.handler.obtainMessage(2, previousFrame).sendToTarget();
            }
        }

        // Runs even when the frame has no bitmap, so playback moves on past a frame whose resource
        // was cleared.
        loadNextFrame();
    }

    /**
     * Sets the transformation applied to the frames and the first frame bitmap.
     */
    public void setFrameResource(Transformation<Bitmap> transformation, Bitmap bitmap) {
        // A null transformation throws before anything changes; a null bitmap throws after the new
        // transformation is already stored.
        this.transformation = Objects.requireNonNull(transformation, "Argument must not be null");
        this.firstFrame = Objects.requireNonNull(bitmap, "Argument must not be null");
        this.requestBuilder = this.requestBuilder.B_2(new RequestOptions().x(transformation, true));
        this.bitmapSize = BitmapUtil.d(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
