package collection;

import java.util.HashMap;

/** The map DependencyGraph keeps each value's dependencies in. */
public class CompactMap<K, V> extends HashMap<K, V> {
}
