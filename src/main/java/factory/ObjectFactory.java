/*
 * A single-method factory; callers cast createList's untyped result.
 */
package factory;

/**
 * Makes the mutable list that a collector fills.
 */
public interface ObjectFactory {
    Object createList();
}
