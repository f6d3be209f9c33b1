/*
 * Declares an empty public class with no fields or methods.
 */
package misc.holders;

public class ExtraMarker {
}
