package keyboard.popup;

import android.widget.BaseAdapter;

/**
 * The adapter of a KeyboardCoverPopup's grid: one cell per key of the panel that covers the soft keyboard. The
 * popup takes any such adapter; a panel subclasses it with its own keys.
 */
public abstract class KeyboardCoverAdapter extends BaseAdapter {
}
