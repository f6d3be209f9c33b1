// Stand-in server part: the API server's data, kept in memory: accounts (salted PBKDF2 password hashes, API
// keys, second factor, plan), teams with members and invites, vaults, synced entities per vault with their
// deletions, connection history, devices, notifications, in-app messages and the e-mail outbox.
package app.stubs.apiserver;

import com.google.gson.JsonObject;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    static final class Account {
        long id;
        String email;
        String fullName;
        byte[] salt;
        byte[] passwordHash;
        String apiKey;
        String planType = "Starter";
        boolean emailConfirmed;
        /** The end of the personal plan (Pro, Pro Trial or education); past it the plan reads as expired. */
        String validUntil;
        boolean trialExtended;
        /** A team trial is granted once per account. */
        boolean teamTrialUsed;
        String githubLogin;
        boolean githubStudent;
        boolean educationPlan;
        String totpSecret;
        String pendingTotpSecret;
        boolean twoFactor;
        String authyPhone;
        int authyAttempts;
        int failedLogins;
        boolean loginApproval;
        boolean loginApproved;
        String approvalToken;
        long personalVaultId;
        Long teamId;
        final List<JsonObject> history = new ArrayList<>();
        Long deletedHistoryLastId;
        final List<JsonObject> devices = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        /** In-app messages (the app's notification list), until dismissed. */
        final List<JsonObject> messages = new ArrayList<>();
    }

    static final class Team {
        long id;
        String name;
        long ownerId;
        final Map<Long, String> members = new LinkedHashMap<>();
        final Map<String, String> invites = new LinkedHashMap<>();
        final List<Long> vaults = new ArrayList<>();
        int trialExtensions;
        /** The end of the team's trial (null: it had none) and of its paid subscription (null: none bought). */
        String trialUntil;
        String paidUntil;
        /** Set by the owner: members must use two-factor authentication. */
        boolean twoFactorAuth;
    }

    static final class Vault {
        long id;
        String name;
        boolean isDefault;
        Long teamId;
        /** Account id to role ("Owner", "Editor", "Member"). */
        final Map<Long, String> roles = new LinkedHashMap<>();
        /** Set name ("host_set"...) to remote id to object. */
        final Map<String, Map<Long, JsonObject>> sets = new LinkedHashMap<>();
        /** Remote ids deleted, with when. */
        final List<Object[]> deletions = new ArrayList<>();
    }

    final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    final Map<String, Account> accountsByKey = new LinkedHashMap<>();
    final Map<Long, Team> teams = new LinkedHashMap<>();
    final Map<Long, Vault> vaults = new LinkedHashMap<>();
    /** Store purchases the billing service reports as bought: purchase token to {e-mail, product id}. */
    final Map<String, String[]> storePurchases = new LinkedHashMap<>();
    /** E-mails "sent": address to list of messages. */
    final Map<String, List<String>> outbox = new LinkedHashMap<>();
    private long nextId = 1;
    private Instant lastNow = Instant.EPOCH;

    synchronized long nextId() {
        return nextId++;
    }

    /** The current time, strictly later than any earlier answer, so "changed since" is exact. */
    synchronized Instant now() {
        Instant n = Instant.now();
        if (!n.isAfter(lastNow)) n = lastNow.plusNanos(1000);
        lastNow = n;
        return n;
    }

    Account createAccount(String email, String password) {
        Account a = new Account();
        a.id = nextId();
        a.email = email;
        a.salt = new byte[16];
        RANDOM.nextBytes(a.salt);
        a.passwordHash = hash(password, a.salt);
        a.apiKey = newKey();
        Vault personal = new Vault();
        personal.id = nextId();
        personal.name = "Personal";
        personal.isDefault = true;
        personal.roles.put(a.id, "Owner");
        vaults.put(personal.id, personal);
        a.personalVaultId = personal.id;
        accountsByEmail.put(email, a);
        accountsByKey.put(a.apiKey, a);
        sendMail(email, "Confirm your e-mail address for " + email);
        return a;
    }

    boolean checkPassword(Account a, String password) {
        return MessageDigest.isEqual(a.passwordHash, hash(password, a.salt));
    }

    void sendMail(String email, String text) {
        outbox.computeIfAbsent(email, e -> new ArrayList<>()).add(text);
    }

    void notify(Account a, String title, String text) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("title", title);
        n.addProperty("text", text);
        n.addProperty("created_at", now().toString());
        n.addProperty("is_read", false);
        a.notifications.add(n);
    }

    /** An in-app message for the account; url names its kind, about (or null) the user it is about. */
    JsonObject addMessage(Account a, String title, String text, String url, Account about) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("title", title);
        m.addProperty("message", text);
        m.addProperty("url", url);
        m.addProperty("date", now().toString());
        if (about != null) {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("id", about.id);
            attributes.addProperty("username", about.email);
            attributes.addProperty("user_full_name", about.fullName == null ? "" : about.fullName);
            m.add("attributes", attributes);
        }
        a.messages.add(m);
        return m;
    }

    /** Whether an end date is set and still ahead. */
    boolean active(String until) {
        return until != null && Instant.parse(until).isAfter(Instant.now());
    }

    Account accountById(long id) {
        for (Account a : accountsByEmail.values()) {
            if (a.id == id) return a;
        }
        return null;
    }

    /** The vaults the account can see: its personal one and those of its team where it has a role. */
    List<Vault> vaultsOf(Account a) {
        List<Vault> out = new ArrayList<>();
        for (Vault v : vaults.values()) {
            if (v.roles.containsKey(a.id)) out.add(v);
        }
        return out;
    }

    static String newKey() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
