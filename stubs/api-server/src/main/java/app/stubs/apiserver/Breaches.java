// Stand-in server part: the breached-password range service. It knows the most common leaked passwords and,
// given the first five hex digits of a SHA-1, answers the rest of each matching hash with a leak count.
package app.stubs.apiserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Locale;

final class Breaches {
    private static final String[] COMMON = {
        "123456", "password", "123456789", "12345678", "12345", "qwerty", "abc123", "password1", "111111",
        "123123", "1234567", "qwerty123", "1q2w3e4r", "admin", "letmein", "welcome", "monkey", "dragon",
        "iloveyou", "football", "baseball", "sunshine", "princess", "master", "shadow", "trustno1", "000000",
        "passw0rd", "superman", "secret", "changeme", "root", "toor", "qwertyuiop", "password123",
    };

    private Breaches() {
    }

    static String range(String prefix) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < COMMON.length; i++) {
            String hash = sha1(COMMON[i]);
            if (hash.startsWith(prefix.toUpperCase(Locale.ROOT))) {
                // Earlier entries are the more common ones, so they get the larger counts.
                out.append(hash.substring(5)).append(':').append((COMMON.length - i) * 1000).append("\r\n");
            }
        }
        return out.toString();
    }

    private static String sha1(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().withUpperCase().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
