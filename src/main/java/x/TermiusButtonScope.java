package x;

import androidx.compose.foundation.layout.RowScope;

/** The content scope of the app's labelled buttons: the button's row, where labels and icons go. */
public interface TermiusButtonScope extends RowScope {
}
