package items;

import com.server.auditor.ssh.client.models.connections.Connection;

import java.util.Locale;

import app.hostinfo.os.ResourceDrawable;

/**
 * One row of the quick-connect suggestions: a saved or recent connection, a command template
 * (a hint such as "ssh [user@]host[:port]"), an action (serial, Bonjour search) or a section
 * header. NsdHostMapper makes them.
 */
public class SuggestionItem {

    private final Connection connection;
    private final String key;
    private final String text;
    private final int sectionTitle;
    private final ResourceDrawable icon;
    private final boolean hint;
    private final boolean header;
    private CharSequence title;

    public SuggestionItem(Connection connection, CharSequence title, String key, String text, int sectionTitle,
                          ResourceDrawable icon, boolean hint, boolean header) {
        this.connection = connection;
        this.title = title;
        this.key = key;
        this.text = text;
        this.sectionTitle = sectionTitle;
        this.icon = icon;
        this.hint = hint;
        this.header = header;
    }

    /** The saved or typed connection this row opens, or null for templates, actions and headers. */
    public Connection getConnection() {
        return connection;
    }

    public boolean isHost() {
        return connection != null;
    }

    public boolean isHint() {
        return hint;
    }

    public boolean isHeader() {
        return header;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** What the row says, as plain text. */
    public String getDescription() {
        return title == null ? "" : title.toString();
    }

    /** The action this row stands for (such as "Start serial connection"), or null. */
    public String getKey() {
        return key;
    }

    public String getCommand() {
        return key;
    }

    /** The text a tap puts into the quick-connect field. */
    public String getText() {
        return text;
    }

    /** The string resource of the section the row is listed under. */
    public int getSectionTitle() {
        return sectionTitle;
    }

    public int getSectionTitleRes() {
        return sectionTitle;
    }

    public int getTitleResId() {
        return sectionTitle;
    }

    public ResourceDrawable getIcon() {
        return icon;
    }

    public CharSequence formatTitle(String[] tokens) {
        return title;
    }

    /** The address under a connection's label (user@host), or nothing for other rows. */
    public CharSequence formatFooter(String[] tokens, boolean isFiltering) {
        if (connection == null) {
            return null;
        }
        String user = connection.getSafeSshProperties().getUser();
        return user == null || user.isEmpty() ? connection.getHost() : user + "@" + connection.getHost();
    }

    /** Whether the row's label or address contains token (lower case). */
    public boolean matches(String token) {
        String lowered = token.toLowerCase(Locale.ENGLISH);
        if (title != null && title.toString().toLowerCase(Locale.ENGLISH).contains(lowered)) {
            return true;
        }
        return connection != null && connection.getHost() != null
                && connection.getHost().toLowerCase(Locale.ENGLISH).contains(lowered);
    }
}
