package app.history;

/** The colour of an account's avatar: the same user always gets the same one of a few colours. */
public class AccountColorHelper {

    private static final int[] COLORS = {
            0xFF2E7D32, 0xFF1565C0, 0xFF6A1B9A, 0xFFC62828,
            0xFFEF6C00, 0xFF00838F, 0xFF4E342E, 0xFF37474F
    };

    public int getColor(long userId, String username) {
        int hash = (int) (userId ^ (userId >>> 32)) * 31 + (username == null ? 0 : username.hashCode());
        return COLORS[Math.floorMod(hash, COLORS.length)];
    }
}
