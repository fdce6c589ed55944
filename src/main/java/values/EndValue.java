package values;

/** A value DependencyGraph's four-part constructor takes for its order list and visiting set. */
public class EndValue {
}
