/*
 * An empty public class: it declares no fields, constructors or methods.
 */
package misc.holders;

public class NoopMarker {
}
