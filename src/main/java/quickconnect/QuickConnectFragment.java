/*
 * Lets the user type a host, optionally prefixed by ssh, mosh or telnet or written as a telnet
 * command line. Each edit is parsed into a pending URI, which enables the connect button and also
 * feeds a child suggestions fragment. Enter, Done or the button turns that URI into an
 * ActiveConnection with protocol properties and queues it with TerminalConnectionManager, whose
 * callback reports the session id to the ConnectionListener. Clicking a suggestion either fills
 * the text box or starts its saved connection directly. The fragment is on the app event bus from
 * onCreate to onDestroy, relaying SessionConnectedEvent to the listener on the UI thread.
 */
package quickconnect;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.Subscribe;

import app.callbacks.CompletionCallback;
import app.common.AppEventBus;
import common.KeyboardUtils;
import common.TextWatcherAdapter;
import common.UriUtils;
import app.connection.ConnectionType;

import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import analytics.AnalyticsEvents;

import events.VisibilityChangeEvent;

import app.events.SessionConnectedEvent;

import items.SuggestionItem;

import suggestions.SuggestionsFragment;

import java.net.URI;

import moxy.MvpAppCompatFragment;

public class QuickConnectFragment extends MvpAppCompatFragment {

    /**
     * Protocol words recognised by normalizeInput, only when followed by a space, so "sshhost" is
     * not treated as a scheme.
     */
    private static final String[] schemes = {"ssh", "mosh", "telnet"};
    /**
     * Latest URI parsed from the text box, or null when the text has no usable host; recomputed on
     * every edit and read by both connect triggers.
     */
    private URI pendingUri;
    private ConnectionListener connectionListener;
    private DismissListener dismissListener;
    protected EditText editText;

    /**
     * Created once per fragment instance and re-attached to the container each time
     * setupSuggestionFragment runs from onCreateView.
     */
    private final SuggestionsFragment suggestionFragment = new SuggestionsFragment();
    /**
     * Set on the first text change only, so setSearchPending(true) reaches the suggestions
     * fragment once per fragment instance.
     */
    private boolean textEdited = false;

    /**
     * Subclass hook whose result is passed to the suggestions fragment's setLoadRequested; the
     * base returns false.
     */
    protected boolean shouldHideSuggestions() {
        return false;
    }

    private void setupSuggestionFragment() {
        suggestionFragment.setLoadRequested(shouldHideSuggestions());
        suggestionFragment.setListener(new SuggestionsFragment.SuggestionListener() {
            @Override
            public void onItemClick(SuggestionItem suggestionItem) {
                // A suggestion without a saved connection only fills the text box; one with a
                // connection starts a session at once.
                if (suggestionItem.getConnection() == null) {
                    applyText(suggestionItem.getText());
                } else {
                    startSession(suggestionItem.getConnection());
                }
            }

            @Override
            public void onItemLongClick(SuggestionItem suggestionItem) {
                // A long press always copies the text, even for a suggestion backed by a saved
                // connection.
                applyText(suggestionItem.getText());
            }

            @Override
            public void onSerialConnection() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }

            // Moving the cursor to the end lets typing continue after the inserted suggestion.
            private void applyText(CharSequence suggestedText) {
                editText.setText(suggestedText);
                editText.setSelection(editText.getText().length());
                editText.requestFocus();
            }
        });

        // Using replace rather than add keeps a single suggestions child in the container when the
        // view is recreated.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.suggestion_container, suggestionFragment);
        fragmentTransaction.commit();
    }

    private void hideKeyboard() {
        // Returns without doing anything before the view exists or while the fragment is hidden,
        // because the window token comes from getView().
        if (getView() == null) {
            return;
        }

        if (!isVisible()) {
            return;
        }

        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private void startSession(final Connection connection) {
        hideKeyboard();
        // Clearing the text runs the watchers, which reset pendingUri to null and disable the
        // connect button, so a second press cannot start the same session again.
        editText.setText(null);

        // The callback runs later with the new session id; connectionListener is read at that
        // moment, so a listener cleared in between is not called.
        TerminalConnectionManager.enqueueStartTerminalSession(connection, new CompletionCallback() {
            @Override
            public void onCompleted(int sessionId) {
                if (connectionListener != null) {
                    connectionListener.onSessionStarted(sessionId, connection);
                }
            }
        });
    }

    /**
     * Ports come from resolvePort for ssh, mosh and telnet schemes; any other scheme, such as the
     * "none" placeholder from normalizeInput, leaves properties null and takes the fallback
     * branch.
     */
    private ActiveConnection buildConnection(URI uri) {
        int port = resolvePort(uri);

        ActiveConnection connection = new ActiveConnection(uri.getHost());
        ConnectionRemoteProperties properties = null;
        Identity identity = uri.getUserInfo() != null ? new Identity(uri.getUserInfo(), null, null, false) : null;

        if (uri.getScheme().equals("ssh")) {
            properties = new SshProperties();
        } else if (uri.getScheme().equals("mosh")) {
            SshProperties moshProperties = new SshProperties();
            properties = moshProperties;
            moshProperties.setUseMosh(true);
        } else if (uri.getScheme().equals("telnet")) {
            properties = new TelnetProperties();
        }

        if (properties != null) {
            properties.setPort(port);
            properties.setIdentity(identity);

            // Mosh is stored as the SSH config with the mosh flag on, next to a default Telnet
            // config.
            if (uri.getScheme().equals("mosh")) {
                connection.setConfig(ConnectionType.ssh, properties);
                connection.setConfig(ConnectionType.telnet, new TelnetProperties());
            } else {
                // For ssh and telnet, the scheme string itself selects the connection type.
                connection.setConfig(ConnectionType.getConnectionType(uri.getScheme()), properties);
            }
        } else {
            // No explicit scheme: configure both SSH and Telnet with default ports
            SshProperties sshProperties = new SshProperties();
            sshProperties.setUseMosh(false);
            sshProperties.setPort(22);
            sshProperties.setIdentity(identity);
            connection.setConfig(ConnectionType.ssh, sshProperties);

            ConnectionRemoteProperties telnetProperties = new TelnetProperties();
            telnetProperties.setPort(23);
            telnetProperties.setIdentity(identity);
            connection.setConfig(ConnectionType.telnet, telnetProperties);
        }

        connection.setConnectionOrigin(AnalyticsEvents.ConnectionOrigin.QUICK_CONNECT);
        return connection;
    }

    private static URI parseUri(String str) {
        try {
            return URI.create(str.replaceFirst(" -p ?", ":").trim());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events arrive for the whole fragment
        // lifetime, including while no view exists.
        AppEventBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View fragment_view = inflater.inflate(R.layout.quick_connect, container, false);

        setupSuggestionFragment();
        bindViews(fragment_view);
        return fragment_view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppEventBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        postVisibilityChange(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shouldFocusOnResume()) {
            // Deferred with post so the keyboard request runs after the current UI-thread work.
            editText.post(QuickConnectFragment.this::showKeyboard);
        }
    }

    @Subscribe
    public void onSessionCreated(final SessionConnectedEvent event) {
        // Event-bus delivery may happen off the UI thread, so the listener call is moved onto it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (connectionListener != null) {
                    connectionListener.onConnectionSelected(event.getConnection());
                }
            }
        });
    }

    private static String withTrailingSpace(String str) {
        return str + " ";
    }

    /**
     * Must run before anything else touches editText, because it assigns that field.
     */
    private EditText setupEditText(LinearLayout linearLayout, final View buttonConnect) {
        editText = (EditText) linearLayout.findViewById(R.id.quick_connect_edit_text);
        editText.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Offers the three scheme words to the input method as completions.
        CompletionInfo[] completions = {
                new CompletionInfo(1, 0, "ssh"),
                new CompletionInfo(2, 0, "telnet"),
                new CompletionInfo(3, 0, "mosh"),
        };
        inputMethodManager.displayCompletions(editText, completions);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either a hardware Enter key or the IME Done action counts as a connect request.
                boolean connect = (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE;

                if (connect && pendingUri != null) {
                    startSession(buildConnection(pendingUri));
                    // Returning false after a start lets the editor's default action run;
                    // returning true otherwise consumes the action.
                    return false;
                }

                return true;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!textEdited) {
                    textEdited = true;
                    suggestionFragment.setSearchPending(true);
                }
                // The suggestions query gets the raw text, while pendingUri is derived from the
                // same text through toConnectionUri.
                suggestionFragment.applyQuery(s.toString());
                pendingUri = toConnectionUri(s.toString());

                if (buttonConnect != null) {
                    // The button is enabled only when the current text parsed to a URI with a
                    // host.
                    buttonConnect.setEnabled(pendingUri != null);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        return editText;
    }

    private void bindViews(View fragment_view) {
        final LinearLayout layout = (LinearLayout) fragment_view.findViewById(R.id.quickConnectLinearLayout);

        final Button buttonConnect = (Button) fragment_view.findViewById(R.id.buttonConnect);
        buttonConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingUri != null) {
                    startSession(buildConnection(pendingUri));
                }
            }
        });

        // Must come before the watcher below, since editText is assigned inside setupEditText.
        setupEditText(layout, buttonConnect);

        // The text colour follows only whether any text is present, so text like "a b" is coloured
        // active while the button stays disabled.
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    buttonConnect.setTextColor(getActivity().getResources().getColor(R.color.terminal_connect_button_text_color));
                } else {
                    buttonConnect.setTextColor(getActivity().getResources().getColor(R.color.palette_black_4));
                }
            }
        });
    }

    /**
     * Subclass hook; when true, onResume posts a request to show the keyboard.
     */
    protected boolean shouldFocusOnResume() {
        return true;
    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboard(editText);
    }

    /**
     * Subclass hook; onDestroyView calls it with true.
     */
    protected void postVisibilityChange(boolean isEndingVisibleSession) {
        AppEventBus.getInstance().post(new VisibilityChangeEvent(isEndingVisibleSession));
    }

    public void setConnectionListener(ConnectionListener callback) {
        connectionListener = callback;
    }

    /**
     * onSessionStarted comes from the startSession callback with the session id;
     * onConnectionSelected comes from a SessionConnectedEvent.
     */
    public interface ConnectionListener {
        void onSessionStarted(int id, Connection connection);

        void onConnectionSelected(Connection connection);
    }

    public void setDismissListener(DismissListener callback) {
        dismissListener = callback;
    }

    public interface DismissListener {
        void onDismiss();
    }

    private URI toConnectionUri(String str) {
        final String inputStr = normalizeInput(str, "none");

        URI uri = QuickConnectFragment.parseUri(inputStr);

        // Only input starting with "telnet" gets the command-line fallback; a null, hostless,
        // space-containing or UriUtils-rejected URI of any other form ends as null.
        if (uri == null || TextUtils.isEmpty(uri.getHost()) || uri.toString().contains(" ") || !UriUtils.isValid(uri)) {
            if (inputStr.startsWith("telnet")) {
                uri = parseLegacyCommand(str);
            }
        }

        // Any result without a host, including one from the fallback, is reported as null.
        if (uri != null && !TextUtils.isEmpty(uri.getHost())) {
            return uri;
        } else {
            return null;
        }
    }

    private int resolvePort(URI uri) {
        int defaultPort = uri.getScheme().equals("ssh") || uri.getScheme().equals("mosh") ? 22 : 23;
        return uri.getPort() > 0 ? uri.getPort() : defaultPort;
    }

    private String normalizeInput(String input, String defaultScheme) {
        for (String scheme : schemes) {
            if (input.startsWith(withTrailingSpace(scheme))) {
                return input.replaceFirst("\\s+", "://");
            }
        }

        return String.format("%s://%s", defaultScheme, input);
    }

    // Parses telnet command-line forms: "telnet host [port]" and "telnet -l user host [port]"
    private URI parseLegacyCommand(String inputText) {
        // Integer.parseInt on a non-numeric port throws and ends in null; for example, "telnet -l
        // root" has three tokens and fails parsing "root".
        try {
            // The original text is split here, not the normalised one, so tokens keep the typed
            // "telnet" word.
            String[] inputCommands = inputText.split("\\s+");

            // "telnet host" uses port 23.
            if (inputCommands.length == 2) {
                return UriUtils.buildUri(inputCommands[1], null, 23);
            }

            if (inputCommands.length == 3) {
                return UriUtils.buildUri(inputCommands[1], null, Integer.parseInt(inputCommands[2]));
            }

            // "telnet -l root host" gives user root on port 23; four or five tokens without "-l"
            // in second place fall through to null.
            if (inputCommands.length == 4 && inputCommands[1].trim().equals("-l")) {
                return UriUtils.buildUri(inputCommands[3], inputCommands[2], 23);
            }

            if (inputCommands.length == 5 && inputCommands[1].trim().equals("-l")) {
                return UriUtils.buildUri(inputCommands[3], inputCommands[2], Integer.parseInt(inputCommands[4]));
            }
        } catch (Exception e) {
            // unparsable input yields null
        }

        return null;
    }
}
