/*
 * Point callback that collects each detected point in a list in arrival order and keeps a
 * CodeReader. It can also wrap an image source in an ImageBinarizer to produce a BinaryImage.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder implements PointCallback {
    public List<DetectedPoint> points = new ArrayList<>();
    public CodeReader reader;

    public ListenerHolder(CodeReader reader) {
        this.reader = reader;
    }

    @Override
    public void onPointFound(DetectedPoint point) {
        points.add(point);
    }

    public BinaryImage toBinaryImage(ImageSource source) {
        return new BinaryImage(new ImageBinarizer(source));
    }
}
