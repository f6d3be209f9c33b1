/*
 * Adds nothing to ContentLayoutFragment; subclasses inherit its content-frame wrapping.
 */
package app.ui.layout;

public abstract class PlainContentFragment extends ContentLayoutFragment {
}
