/*
 * Preview sizing strategy that scores a candidate size by how close it is to a desired size in
 * both scale and aspect ratio. The preview is always placed in a rect of exactly the desired size,
 * at the origin.
 */
package app.core;

import android.graphics.Rect;

public class ScaleStrategy extends ScalingStrategy {
    @Override
    public float getScore(ImageSize size, ImageSize desired) {
        int width = size.width;
        if (width <= 0 || size.height <= 0) {
            return 0.0f;
        }
        // Each axis ratio is normalized to at least 1, so scaleScore is 1 for an exact match and
        // falls as either axis is too large or too small. For example, 1280x720 against 640x360
        // gives 1/2/2 = 0.25.
        float scaleScore = (1.0f / normalizeRatio((width * 1.0f) / desired.width)) / normalizeRatio((size.height * 1.0f) / desired.height);
        float aspectScore = normalizeRatio(((size.width * 1.0f) / size.height) / ((desired.width * 1.0f) / desired.height));
        // The aspect mismatch is cubed in the denominator, so aspect outweighs scale. For 1280x720
        // against 640x360 the aspects match, aspectScore is 1, and the result equals scaleScore,
        // 0.25.
        return ((1.0f / aspectScore) / aspectScore) / aspectScore * scaleScore;
    }

    @Override
    public Rect scalePreview(ImageSize size, ImageSize desired) {
        return new Rect(0, 0, desired.width, desired.height);
    }

    // Turns a ratio below one into its reciprocal so that it is always >= 1.
    public static float normalizeRatio(float f) {
        return f < 1.0f ? 1.0f / f : f;
    }
}
