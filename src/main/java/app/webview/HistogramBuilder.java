package app.webview;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects bucket definitions in sorted order before building a snapshot.
 */
public final class HistogramBuilder {

    final List<String> names = new ArrayList<>();

    final List<Double> maxBounds = new ArrayList<>();

    final List<Double> minBounds = new ArrayList<>();

    // Keeps buckets ordered by lower bound, then by upper bound
    public final HistogramBuilder addBucket(String str, double d2, double d3) {
        int i = 0;
        // Stops at the first bucket with a larger lower bound, or the same lower bound and larger
        // upper bound, so equal buckets keep insertion order.
        while (i < this.names.size() && this.minBounds.get(i).doubleValue() <= d2 && (this.minBounds.get(i).doubleValue() != d2 || this.maxBounds.get(i).doubleValue() <= d3)) {
            i++;
        }
        this.names.add(i, str);
        this.minBounds.add(i, Double.valueOf(d2));
        this.maxBounds.add(i, Double.valueOf(d3));
        return this;
    }

    public final HistogramSnapshot build() {
        return new HistogramSnapshot(this, null);
    }
}
