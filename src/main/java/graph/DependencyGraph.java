/*
 * Orders values so that each one comes after the values it depends on, using a depth-first walk
 * over a map from each value to its list of dependencies. visit appends to the caller's list and
 * records the values on the current path in the caller's visiting set. Meeting a value again while
 * it is still on that path means a cycle and throws.
 */
package graph;

import java.util.ArrayList;
import java.util.HashSet;

import collection.CompactMap;

import pools.ObjectPool;

import values.EndValue;
import values.StartValue;

public final class DependencyGraph {
  /**
   * The fields are typed Object. The no-argument constructor fills them with a pool, a CompactMap,
   * an ArrayList and a HashSet, and visit casts dependencies back to CompactMap.
   */
  public final Object cache;
  public final Object dependencies;
  public final Object list;
  public final Object visiting;

  public DependencyGraph() {
    this.cache = new ObjectPool(10);
    this.dependencies = new CompactMap();
    this.list = new ArrayList();
    this.visiting = new HashSet();
  }

  public DependencyGraph(
      StartValue cache, StartValue dependencies, EndValue list, EndValue visiting) {
    this.cache = cache;
    this.dependencies = dependencies;
    this.list = list;
    this.visiting = visiting;
  }

  // Depth-first visit: a node is added to the list only after all of its dependencies.
  public final void visit(Object value, ArrayList list, HashSet visiting) {
    // Values already emitted return at once, so shared dependencies appear once. For example, with
    // A→[B,C] and B→[C], visiting A emits C, B, A.
    if (list.contains(value)) {
      return;
    }
    if (visiting.contains(value)) {
      throw new RuntimeException("This graph contains cyclic dependencies");
    }

    visiting.add(value);

    ArrayList deps = (ArrayList) ((CompactMap) dependencies).getOrDefault(value, null);
    if (deps != null) {
      final int depsSize = deps.size();
      for (int i = 0; i < depsSize; i++) {
        Object dep = deps.get(i);
        visit(dep, list, visiting);
      }
    }

    // Leaving the path before appending lets unrelated later paths reach this value without a
    // false cycle report; they then stop at the list check.
    visiting.remove(value);
    list.add(value);
  }
}
