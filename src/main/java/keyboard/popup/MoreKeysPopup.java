/*
 * Shows the given key strings as a one-column list popup and reports the index of the tapped row
 * to a KeySelectListener. The constructor sizes the popup from the longest string and the key
 * count, caps the width to the window, then fills the grid through KeyAdapter over the same list.
 * showAtTouch opens it beside a touch point in a view. A tap dismisses the popup and then calls
 * the listener, but only if one was set.
 */
package keyboard.popup;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyTextView;

import java.util.ArrayList;
import java.util.List;

public class MoreKeysPopup extends BaseKeyPopup {
    private KeySelectListener listener;//on key select listener

    public MoreKeysPopup(Context context, ArrayList keys) {
        super(context);
        this.keys = keys;

        // keys must be non-empty and hold only Strings: get(0) throws on an empty list, and the
        // casts fail on any other element type.
        int maxSymbolLen = ((String) keys.get(0)).length();
        for (String key : (ArrayList<String>) keys) {
            if (maxSymbolLen < key.length())
                maxSymbolLen = key.length();
        }

        // The width allows 9 dp per character of the longest key, and the height allows 38 dp per
        // key plus one more row. At density 2, with 3 keys and a longest key of 4 characters, this
        // gives 72 by 304 pixels.
        int widthPopup = (int)(9.0F*density*maxSymbolLen);
        int heightPopup = (int)(density*38.0F*(keys.size()+1));

        // this.context must be a TerminalActivity, or the cast throws.
        Display display = ((TerminalActivity)this.context).getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int widthWindow = size.x;

        // Only the width is capped; the height keeps its computed value.
        if (widthPopup > widthWindow) widthPopup = widthWindow;
        setSize(widthPopup, heightPopup, R.layout.popup_additional_grid_view);
        setupGrid();
    }

    protected void setupGrid() {
        KeyAdapter adapter = new KeyAdapter(context, keys);
        // The 3.4 dp spacing is truncated to whole pixels, giving 6 at density 2.
        gridView.setVerticalSpacing(((int) (density*3.4F)));
        gridView.setHorizontalSpacing(((int) (density*3.4F)));
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
    }

    public void setListener(KeySelectListener _listener) {
        listener = _listener;
    }

    /**
     * show in position touch
     * @param v - view
     * @param motionEvent - touch event
     */
    public void showAtTouch(View v, MotionEvent motionEvent) {
        int[] location = new int[2];
        // getX and getY are relative to v, so adding v's screen position turns the touch into
        // screen coordinates.
        v.getLocationOnScreen(location);
        // x is moved 100 dp left of the touch on screen, e.g. touch x 300 at density 2 gives 100. y is the
        // touch y on screen.
        position.x = (int)(location[0] + motionEvent.getX() - density * 100);
        position.y = (int)(location[1] + motionEvent.getY());
        // With NO_GRAVITY the offsets are measured from the top-left corner.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, position.x, position.y);
    }

    /**
     * Receives the row position, which is the key's index in the list passed to the constructor.
     */
    public interface KeySelectListener {
        void onKeySelected(int index);
    }

    private class KeyAdapter extends BaseAdapter {

        private final LayoutInflater inflater;
        private final List keys;
        private Context context;

        public KeyAdapter(Context context, List keys) {
            this.context = context;
            this.keys = keys;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public Object getItem(int i) {
            return keys.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled row is reused, but its text, size, background and click listener are all
            // set again below.
            if (view == null) {
                view = inflater.inflate(R.layout.more_keyboard_textview, null);
            }
            KeyTextView mkey = view.findViewById(R.id.more_key);

            mkey.setText((CharSequence) keys.get(i));

            //настройка отображения
            mkey.setWidth((int) (density*50.0F));
            mkey.setHeight((int) (density*38.0F));
            // Text may wrap to two lines; longer text is cut with an ellipsis at the end.
            mkey.setSingleLine(false);
            mkey.setMaxLines(2);
            mkey.setMaxLines(2);
            mkey.setEllipsize(TextUtils.TruncateAt.END);

            //set background
            mkey.setBackgroundResource(R.drawable.additional_keyboard_key_selector);

            mkey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses first, then hands the row index i, captured from getView, to the
                    // listener.
                    dismiss();
                    if (listener != null) {
                        final int position = i;
                        listener.onKeySelected(position);
                    }
                }
            });
            return view;
        }
    }
}
