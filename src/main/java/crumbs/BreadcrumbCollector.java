/*
 * A bounded queue of breadcrumbs. add appends at the tail and drops the head once the size passes
 * maxCount. getBreadcrumbs returns a copied list, oldest first. Both methods lock the collector.
 */
package crumbs;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import breadcrumbs.Breadcrumb;

/**
 * Keeps the newest breadcrumbs, at most maxCount of them.
 */
public final class BreadcrumbCollector {
    public final int maxCount;
    private final ArrayDeque<Breadcrumb> breadcrumbs = new ArrayDeque<>();

    public BreadcrumbCollector(int maxCount) {
        this.maxCount = maxCount;
    }

    public synchronized void add(Breadcrumb breadcrumb) {
        breadcrumbs.addLast(breadcrumb);
        // With maxCount 3, a fourth add evicts the first. With maxCount 0, each crumb is dropped
        // right after it is added.
        if (breadcrumbs.size() > maxCount) {
            breadcrumbs.removeFirst();
        }
    }

    public synchronized List<Breadcrumb> getBreadcrumbs() {
        return new ArrayList<>(breadcrumbs);
    }
}
