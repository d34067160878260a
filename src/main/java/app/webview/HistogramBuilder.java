/*
 * Collects named, bounded buckets into three parallel lists kept in one sorted order, then hands
 * them to HistogramSnapshot, which copies them into arrays.
 */
package app.webview;

import java.util.ArrayList;
import java.util.List;

public final class HistogramBuilder {

    final List<String> names = new ArrayList<>();

    final List<Double> maxBounds = new ArrayList<>();

    final List<Double> minBounds = new ArrayList<>();

    // Keeps buckets ordered by lower bound, then by upper bound
    public final HistogramBuilder addBucket(String name, double minBound, double maxBound) {
        int i = 0;
        // Skips buckets with a smaller lower bound, or an equal lower bound and an upper bound no
        // larger. With (0,10),(5,20), adding (5,15) stops at index 1, and a duplicate goes after
        // its twin.
        while (i < this.names.size() && this.minBounds.get(i).doubleValue() <= minBound && (this.minBounds.get(i).doubleValue() != minBound || this.maxBounds.get(i).doubleValue() <= maxBound)) {
            i++;
        }
        this.names.add(i, name);
        this.minBounds.add(i, Double.valueOf(minBound));
        this.maxBounds.add(i, Double.valueOf(maxBound));
        return this;
    }

    public final HistogramSnapshot build() {
        // The snapshot copies the lists, so buckets added after build do not reach it.
        return new HistogramSnapshot(this, null);
    }
}
