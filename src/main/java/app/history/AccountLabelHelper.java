package app.history;

/**
 * The initials drawn on an account's avatar: the first letters of the first two words of the full
 * name, else the first letter of the user name.
 */
public class AccountLabelHelper {

    public String getLabel(String username, String fullName) {
        if (fullName != null && !fullName.trim().isEmpty()) {
            String[] words = fullName.trim().split("\\s+");
            StringBuilder initials = new StringBuilder();
            for (int i = 0; i < words.length && i < 2; i++) {
                initials.appendCodePoint(words[i].codePointAt(0));
            }
            return initials.toString().toUpperCase();
        }
        if (username != null && !username.isEmpty()) {
            return new String(Character.toChars(username.codePointAt(0))).toUpperCase();
        }
        return "";
    }

    public String getInitials(String username, String fullName) {
        return getLabel(username, fullName);
    }
}
