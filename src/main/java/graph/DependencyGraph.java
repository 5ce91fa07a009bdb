/*
 * Sorts keys topologically by depth-first search over a map from each key to its dependency list,
 * appending every key after all its dependencies and throwing on a dependency loop.
 */
package graph;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.core.util.Pools;

import androidx.collection.SimpleArrayMap;

public final class DependencyGraph<T> {
    public final Pools.SimplePool pool = new Pools.SimplePool<>(10);
    public final SimpleArrayMap<T, ArrayList<T>> dependencies = new SimpleArrayMap<>();
    public final ArrayList<T> sorted = new ArrayList<>();
    public final HashSet<T> visited = new HashSet<>();

    public final void visit(T key, ArrayList<T> sorted, HashSet<T> visited) {
        if (sorted.contains(key)) {
            // Skip current node if it has been already processed
            return;
        }
        // visited holds only the keys on the current recursion path, since each is removed once
        // its dependencies finish, so meeting one here means a loop such as A→B→A.
        if (visited.contains(key)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(key);
        ArrayList<T> dependencies = this.dependencies.getOrDefault(key, null);
        if (dependencies != null) {
            for (int i = 0, count = dependencies.size(); i < count; i++) {
                visit(dependencies.get(i), sorted, visited);
            }
        }
        visited.remove(key);
        sorted.add(key);
    }
}
