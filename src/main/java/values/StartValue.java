package values;

/** A value DependencyGraph's four-part constructor takes for its cache and dependency map. */
public class StartValue {
}
