/*
 * An empty public class with no fields, constructors or methods declared.
 */
package sources;

public class Source {
}
