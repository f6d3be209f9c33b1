// Stand-in for the app's API and sync server (the real one can't be had): a plain HTTP server on loopback that
// serves the endpoints the app's Retrofit clients call (SyncRestApiClient, HistoryApiClient), with JSON shaped
// like the app's request/response models, and keeps everything in memory (Store). Requests that need an
// account carry "Authorization: ApiKey <email>:<key>". Start: ApiServer.start(port), or main [port] (8765).
package app.stubs.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class ApiServer {
    private static final Gson GSON = new Gson();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final int MAX_FAILED_LOGINS = 5;

    private final Store store = new Store();
    private final HttpServer server;

    /** An answer: status and JSON body (null for none); headers are extra response headers. */
    private record Reply(int status, JsonElement body, String[] headers) {
        Reply(int status, JsonElement body) {
            this(status, body, new String[0]);
        }
    }

    private static final class HttpError extends RuntimeException {
        final Reply reply;

        HttpError(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server on loopback; port 0 takes a free port (see {@link #port()}). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base address the app's "app.api.url" setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Adds an in-app message to the account with this e-mail (url: its kind, a link of the app's message scheme;
     * aboutEmail: the account it is about, or null); returns its id.
     */
    public long addInAppMessage(String email, String title, String text, String url, String aboutEmail) {
        synchronized (store) {
            Store.Account about = aboutEmail == null ? null : store.accountsByEmail.get(aboutEmail);
            return store.addMessage(store.accountsByEmail.get(email), title, text, url, about).get("id").getAsLong();
        }
    }

    /**
     * Test-only: the store's own server reports this purchase as bought for the account with this e-mail. The
     * billing stand-in answers unpaid, so outside tests nothing is bought and no upgrade passes.
     */
    public void recordStorePurchase(String email, String productId, String purchaseToken) {
        synchronized (store) {
            store.storePurchases.put(purchaseToken, new String[]{email, productId});
        }
    }

    /** Test-only: the push tokens (null where none) of the devices activated for the account with this e-mail. */
    public List<String> deviceTokens(String email) {
        synchronized (store) {
            List<String> tokens = new ArrayList<>();
            for (JsonObject d : store.accountsByEmail.get(email).devices) {
                tokens.add(d.has("token") && !d.get("token").isJsonNull() ? d.get("token").getAsString() : null);
            }
            return tokens;
        }
    }

    /** Test-only: GitHub's education program vouches for this account's linked login as a student's. */
    public void verifyGithubStudent(String email) {
        synchronized (store) {
            store.accountsByEmail.get(email).githubStudent = true;
        }
    }

    /** Test-only: moves the end of this account's personal plan (an ISO instant; a past one reads as expired). */
    public void setPlanEnd(String email, String validUntil) {
        synchronized (store) {
            store.accountsByEmail.get(email).validUntil = validUntil;
        }
    }

    /** Test-only: moves the end of the plan of this account's team (its paid subscription, else its trial; a past one reads as expired). */
    public void setTeamPlanEnd(String email, String until) {
        synchronized (store) {
            Store.Team t = store.teams.get(store.accountsByEmail.get(email).teamId);
            if (t.paidUntil != null) t.paidUntil = until;
            else t.trialUntil = until;
        }
    }

    /** Set by stopSupportingClient: the message of the forced-update answer; null while clients are supported. */
    private volatile String clientNoLongerSupported;

    /**
     * Test-only: this server no longer supports the client (as a server whose minimum client version rose):
     * every request is answered 490 with {"error": [message]}, the body the app reads.
     */
    public void stopSupportingClient(String message) {
        clientNoLongerSupported = message;
    }

    private Reply unsupportedClient() {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(clientNoLongerSupported);
        o.add("error", errors);
        return new Reply(490, o);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("API server on " + s.baseUrl());
    }

    // ---- dispatch ----

    /** The crash reporter's envelopes (Sentry's wire format) that arrived, as text. */
    private final List<String> crashReports = Collections.synchronizedList(new ArrayList<>());

    /** Test-only: the crash reports received so far. */
    public List<String> crashReports() {
        return new ArrayList<>(crashReports);
    }

    /** The requests that arrived, as "METHOD /path/". */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** Test-only: how many requests of this method and path (as "POST /api/v4/account/trial/introductory/") arrived. */
    public int requestCount(String request) {
        synchronized (requests) {
            return Collections.frequency(requests, request);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
        // The crash reporter sends its envelopes to project 1 of this host (the app's setting app.sentry.dsn).
        if (ex.getRequestURI().getPath().matches("/api/\\d+/envelope/")) {
            try (InputStream in = ex.getRequestBody()) {
                boolean gzip = "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"));
                crashReports.add(new String((gzip ? new GZIPInputStream(in) : in).readAllBytes(), StandardCharsets.UTF_8));
            }
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            JsonObject body = readBody(ex);
            synchronized (store) {
                reply = route(ex, method, path, body);
            }
        } catch (HttpError e) {
            reply = e.reply;
        } catch (RuntimeException e) {
            reply = new Reply(400, detail("Malformed request: " + e.getMessage()));
        }
        for (int i = 0; i + 1 < reply.headers().length; i += 2) {
            ex.getResponseHeaders().add(reply.headers()[i], reply.headers()[i + 1]);
        }
        // A bare string is sent as plain text, anything else as JSON.
        boolean text = reply.body() != null && reply.body().isJsonPrimitive();
        byte[] out = reply.body() == null ? new byte[0]
                : (text ? reply.body().getAsString() : GSON.toJson(reply.body())).getBytes(StandardCharsets.UTF_8);
        if (reply.body() != null) ex.getResponseHeaders().add("Content-Type", text ? "text/plain" : "application/json");
        ex.sendResponseHeaders(reply.status(), reply.status() == 204 || out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Reply route(HttpExchange ex, String method, String path, JsonObject body) {
        if (clientNoLongerSupported != null) return unsupportedClient();
        String route = method + " " + path;
        switch (route) {
            case "POST /api/v4/account/email/check/": return checkEmail(body);
            case "POST /api/v4/account/signup/": return signUp(body);
            case "GET /api/v4/account/signup/security-check/": return securityCheck();
            case "POST /api/v4/account/signup/security-check/": return verifySecurityToken(body);
            case "POST /api/v4/account/email/code/": return sendEmailCode(body);
            case "POST /api/v4/account/email/code/verify/": return verifyEmailCode(body);
            case "POST /api/v4/account/login/": return login(body);
            case "POST /api/v4/account/password/reset/": return resetPassword(body);
            case "GET /api/v4/account/outbox/": return outbox(query(ex, "email"));
            case "GET /api/v4/account/login/approve/": return approveLogin(query(ex, "token"));
            // Apple's sign-in page can't be had here: the page that would lead to it says so.
            case "GET /sso/apple/login/": return new Reply(503, new JsonPrimitive("Sign in with Apple is not available on this server."));
            default: break;
        }
        Matcher range = Pattern.compile("/api/v4/password/range/([0-9A-Fa-f]{5})").matcher(path);
        if (method.equals("GET") && range.matches()) return new Reply(200, new JsonPrimitive(Breaches.range(range.group(1))));
        Store.Account a = authenticate(ex);
        // Authy's SMS code turns 2FA on as an authenticator's code does (registerAuthy keeps its secret pending).
        if (route.equals("POST /api/v4/account/2fa/authy/confirm/")) return confirmTotp(a, body);
        switch (route) {
            case "GET /api/v4/account/bulk/": return new Reply(200, bulkAccount(a));
            case "POST /api/v4/account/2fa/totp/": return registerTotp(a);
            case "POST /api/v4/account/login/approval/": a.loginApproval = true; return new Reply(204, null);
            case "POST /api/v4/account/desktop-link/": return sendDesktopLink(a);
            case "POST /api/v4/account/2fa/totp/confirm/": return confirmTotp(a, body);
            case "POST /api/v4/account/2fa/authy/": return registerAuthy(a, body);
            case "POST /api/v4/account/subscription/upgrade/": return upgrade(a, body);
            case "POST /api/v4/account/subscription/deactivate/": return deactivatePro(a);
            case "POST /api/v4/account/trial/extend/": return extendTrial(a);
            case "POST /api/v4/account/trial/introductory/": return grantIntroductoryOffer(a);
            case "POST /api/v4/account/devices/activate/": return activateDevice(a, body);
            case "GET /api/v4/account/education/": return educationStatus(a);
            case "POST /api/v4/account/education/": return claimEducation(a);
            case "POST /api/v4/account/github/": return linkGithub(a, body);
            case "GET /api/v4/account/notifications/": return new Reply(200, toArray(a.notifications));
            case "POST /api/v4/account/notifications/read/": return readNotifications(a);
            case "GET /api/v4/account/messages/": return new Reply(200, toArray(a.messages));
            case "GET /api/v4/sync/bulk/": return getBulk(a, query(ex, "last_synced"));
            case "POST /api/v4/sync/bulk/": return postBulk(a, body);
            case "GET /api/v4/sync/history/": return new Reply(200, history(a, List.of()));
            case "POST /api/v4/sync/history/": return postHistory(a, body);
            case "POST /api/v4/sync/history/clear/": return clearHistory(a);
            case "POST /api/v4/terminal/shell-assist/": return shellAssist(body);
            case "POST /api/v4/teams/": return createTeam(a, body);
            case "POST /api/v4/teams/trial/extend/": return extendTeamTrial(a);
            case "POST /api/v4/teams/deactivate/": return deactivateTeam(a, body);
            case "POST /api/v4/teams/two-factor/": return setTeamTwoFactor(a, body);
            case "GET /api/v4/teams/members/": return teamMembers(a);
            case "POST /api/v4/teams/invites/": return invite(a, body);
            case "POST /api/v4/teams/invites/accept/": return acceptInvite(a);
            case "GET /api/v4/vaults/": return listVaults(a);
            case "POST /api/v4/vaults/": return createVault(a, body);
            default: break;
        }
        Matcher m = Pattern.compile("/api/v4/teams/members/(\\d+)/").matcher(path);
        if (method.equals("DELETE") && m.matches()) return removeMember(a, Long.parseLong(m.group(1)));
        Matcher message = Pattern.compile("/api/v4/account/messages/(\\d+)/").matcher(path);
        if (method.equals("DELETE") && message.matches()) {
            a.messages.removeIf(o -> o.get("id").getAsLong() == Long.parseLong(message.group(1)));
            return new Reply(204, null);
        }
        return new Reply(404, detail("Not found."));
    }

    // ---- account ----

    private Reply checkEmail(JsonObject body) {
        String email = email(body, "email");
        JsonObject out = new JsonObject();
        out.addProperty("exists", store.accountsByEmail.containsKey(email));
        out.addProperty("has_sso", false);
        return new Reply(200, out);
    }

    // Sign-up codes: the last code e-mailed to each address that has no account yet.
    private final Map<String, String> signUpCodes = new java.util.HashMap<>();

    private Reply sendEmailCode(JsonObject body) {
        String email = email(body, "email");
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        signUpCodes.put(email, code);
        store.sendMail(email, "Your sign-up code: " + code);
        return new Reply(204, null);
    }

    private Reply verifyEmailCode(JsonObject body) {
        String email = email(body, "email");
        String code = required(body, "code").trim();
        if (!code.equals(signUpCodes.get(email))) return new Reply(400, detail("The code is not valid."));
        JsonObject out = new JsonObject();
        out.addProperty("token", code);
        return new Reply(200, out);
    }

    /** The check a new account must pass (reCAPTCHA or Play Integrity) and the site key to run it with. */
    private Reply securityCheck() {
        JsonObject out = new JsonObject();
        out.addProperty("site_key", SITE_KEY);
        return new Reply(200, out);
    }

    /**
     * Google checks the token in production; neither service is reachable here, so a token is taken
     * for what it says when it is not empty and of a known type.
     */
    private Reply verifySecurityToken(JsonObject body) {
        email(body, "email");
        String type = required(body, "token_type");
        if (!type.equals("recaptcha") && !type.equals("play_integrity")) return new Reply(400, detail("Unknown security check."));
        if (required(body, "token").isBlank()) return new Reply(400, detail("The security check failed."));
        return new Reply(204, null);
    }

    private Reply signUp(JsonObject body) {
        String email = email(body, "email");
        String password = required(body, "password");
        if (store.accountsByEmail.containsKey(email)) {
            return new Reply(400, detail("A user with this e-mail already exists."));
        }
        if (password.length() < 8) {
            return new Reply(400, detail("The password must have at least 8 characters."));
        }
        Store.Account a = store.createAccount(email, password);
        return new Reply(201, apiKey(a));
    }

    private Reply login(JsonObject body) {
        String email = required(body, "username").trim().toLowerCase();
        String password = required(body, "password");
        Store.Account a = store.accountsByEmail.get(email);
        if (a != null && a.failedLogins >= MAX_FAILED_LOGINS) {
            return new Reply(429, detail("Too many failed login attempts. Try again later."),
                    new String[]{"Retry-After", "60"});
        }
        if (a == null || !store.checkPassword(a, password)) {
            if (a != null) a.failedLogins++;
            return new Reply(401, detail("Invalid username/password."));
        }
        if (a.twoFactor) {
            String otp = optString(body, "otp_token");
            if (otp == null || otp.isBlank()) return otpError("This field is required.");
            if (!Totp.verify(a.totpSecret, otp)) {
                a.failedLogins++;
                return otpError("Invalid two-factor authentication code.");
            }
        }
        a.failedLogins = 0;
        // With approval of sign-ins on, each sign-in waits until the link e-mailed for it is opened.
        if (a.loginApproval && !a.loginApproved) {
            if (a.approvalToken == null) {
                a.approvalToken = Store.newKey();
                store.sendMail(a.email, "Approve this sign-in: /api/v4/account/login/approve/?token=" + a.approvalToken);
            }
            JsonObject out = detail("Open the link we sent to your email.");
            out.addProperty("code", "login_approval_required");
            return new Reply(403, out);
        }
        a.loginApproved = false;
        return new Reply(200, apiKey(a));
    }

    private Reply approveLogin(String token) {
        for (Store.Account a : store.accountsByEmail.values()) {
            if (token != null && token.equals(a.approvalToken)) {
                a.approvalToken = null;
                a.loginApproved = true;
                return new Reply(200, detail("The sign-in is approved."));
            }
        }
        return new Reply(404, detail("Not found."));
    }

    private Reply resetPassword(JsonObject body) {
        String email = email(body, "email");
        // The same answer whether or not the account exists; only an existing one gets the e-mail.
        if (store.accountsByEmail.containsKey(email)) {
            store.sendMail(email, "Reset your password: " + Store.newKey());
        }
        return new Reply(200, detail("Password reset instructions have been sent."));
    }

    private Reply outbox(String email) {
        JsonArray out = new JsonArray();
        if (email != null) store.outbox.getOrDefault(email.toLowerCase(), List.of()).forEach(out::add);
        return new Reply(200, out);
    }

    private JsonObject bulkAccount(Store.Account a) {
        JsonObject account = new JsonObject();
        account.addProperty("email", a.email);
        account.addProperty("user_id", a.id);
        account.addProperty("full_name", a.fullName);
        account.addProperty("plan_type", a.planType);
        // The user type by the names that the app matches, each plan by its own end date.
        Store.Team t = a.teamId == null ? null : store.teams.get(a.teamId);
        boolean personal = !"Starter".equals(a.planType) && store.active(a.validUntil);
        boolean teamActive = t != null && store.active(t.paidUntil != null ? t.paidUntil : t.trialUntil);
        String expired = " expired";
        String userType;
        if (t != null && t.ownerId == a.id) {
            // A team bought in the store makes its owner "Team owner"; a team in trial, the owner of a team trial.
            if (t.paidUntil != null) userType = "Team owner" + (teamActive ? "" : expired);
            else if (teamActive) userType = "Trial";
            else if (personal && "Pro".equals(a.planType)) userType = "Premium";
            else userType = "Team Trial owner expired";
            if (t.paidUntil == null) account.addProperty("plan_type", teamActive ? "Premium Team Trial" : "Premium Team Trial Expired");
        } else if (t != null) {
            userType = "Team member" + (teamActive ? "" : expired);
        } else {
            String base = PRO_TRIAL.equals(a.planType) ? "Trial" : a.educationPlan ? "GitHub student" : "Pro".equals(a.planType) ? "Premium" : null;
            userType = base == null ? "Free" : base + (personal ? "" : expired);
        }
        account.addProperty("user_type", userType);
        account.addProperty("is_email_confirmed", a.emailConfirmed);
        account.addProperty("has_sso", false);
        account.addProperty("two_factor_auth", a.twoFactor);
        account.addProperty("team", a.teamId != null);
        account.addProperty("pro_mode", personal || teamActive);
        account.addProperty("now", store.now().toString());
        JsonObject toggles = new JsonObject();
        toggles.addProperty("encryption_schema", "v3");
        account.add("feature_toggles", toggles);
        JsonObject features = new JsonObject();
        features.addProperty("is_eligible_for_trial_extend", PRO_TRIAL.equals(a.planType) && !a.trialExtended);
        features.addProperty("show_bell", true);
        features.addProperty("multiple_vaults", personal || teamActive);
        features.addProperty("show_presence_effect", teamActive);
        account.add("authorized_features", features);
        JsonObject out = new JsonObject();
        out.add("account", account);
        if (a.validUntil != null) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("valid_until", a.validUntil);
            subscription.addProperty("platform", "android");
            subscription.addProperty("status", !personal ? "expired" : PRO_TRIAL.equals(a.planType) ? "trialing" : "active");
            out.add("personal_subscription", subscription);
        }
        if (t != null && (t.paidUntil != null || t.trialUntil != null)) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("valid_until", t.paidUntil != null ? t.paidUntil : t.trialUntil);
            subscription.addProperty("platform", "android");
            subscription.addProperty("status", !teamActive ? "expired" : t.paidUntil != null ? "active" : "trialing");
            out.add("team_subscription", subscription);
        }
        if (t != null) {
            Store.Account owner = store.accountById(t.ownerId);
            JsonObject team = new JsonObject();
            team.addProperty("id", t.id);
            team.addProperty("name", t.name);
            team.addProperty("owner", owner.email);
            team.addProperty("owner_id", owner.id);
            team.addProperty("owner_full_name", owner.fullName);
            team.addProperty("members_count", t.members.size());
            team.addProperty("slots_count", 10);
            JsonArray permissions = new JsonArray();
            String role = t.members.get(a.id);
            if ("Owner".equals(role) || "Editor".equals(role)) permissions.add("platform__edit_shared_entities");
            team.add("team_permissions", permissions);
            team.addProperty("is_owner", t.ownerId == a.id);
            team.addProperty("two_factor_auth", t.twoFactorAuth);
            out.add("team", team);
        }
        return out;
    }

    private Reply sendDesktopLink(Store.Account a) {
        store.sendMail(a.email, "Get the desktop app: http://127.0.0.1/download");
        return new Reply(200, detail("The link has been sent."));
    }

    private Reply registerTotp(Store.Account a) {
        if (a.twoFactor) return new Reply(403, detail("Two-factor authentication is already on."));
        a.pendingTotpSecret = Totp.newSecret();
        String uri = "otpauth://totp/SSH%20Client:" + a.email + "?secret=" + a.pendingTotpSecret + "&issuer=SSH%20Client";
        JsonObject out = new JsonObject();
        out.addProperty("secret", a.pendingTotpSecret);
        out.addProperty("qr_code_url", uri);
        out.addProperty("uri", uri);
        return new Reply(200, out);
    }

    private Reply confirmTotp(Store.Account a, JsonObject body) {
        if (a.pendingTotpSecret == null) return new Reply(400, detail("Register a secret first."));
        if (!Totp.verify(a.pendingTotpSecret, required(body, "token"))) {
            return new Reply(400, detail("Invalid two-factor authentication code."));
        }
        a.totpSecret = a.pendingTotpSecret;
        a.pendingTotpSecret = null;
        a.twoFactor = true;
        return new Reply(200, detail("Two-factor authentication is on."));
    }

    private Reply registerAuthy(Store.Account a, JsonObject body) {
        String country = required(body, "country_code").replaceAll("[^0-9]", "");
        String phone = required(body, "phone_number").replaceAll("[^0-9]", "");
        if (++a.authyAttempts > 3) return new Reply(429, detail("Too many attempts."));
        if (country.isEmpty() || phone.length() < 6) return new Reply(400, detail("Invalid phone number."));
        a.authyPhone = "+" + country + phone;
        a.pendingTotpSecret = Totp.newSecret();
        store.sendMail(a.authyPhone, "Your code: " + Totp.now(a.pendingTotpSecret));
        JsonObject out = new JsonObject();
        out.addProperty("message", "A code was sent by SMS to " + a.authyPhone + ".");
        return new Reply(200, out);
    }

    /** Pro for a purchase that the store reports as bought by this account, each purchase once. */
    private Reply upgrade(Store.Account a, JsonObject body) {
        Store.Team t = a.teamId == null ? null : store.teams.get(a.teamId);
        if (t != null && t.ownerId != a.id) return new Reply(403, detail("Only the team owner can upgrade."));
        String productId = optString(body, "product_id");
        String[] purchase = store.storePurchases.get(optString(body, "purchase_token"));
        if (productId == null || purchase == null || !purchase[0].equals(a.email) || !purchase[1].equals(productId)) {
            return new Reply(402, detail("No purchase of this subscription was acknowledged by the store."));
        }
        store.storePurchases.remove(optString(body, "purchase_token"));
        a.planType = "Pro";
        a.validUntil = store.now().plus(productId.contains("month") ? 31 : 365, ChronoUnit.DAYS).toString();
        return new Reply(200, null);
    }

    /** Ends a running Pro subscription: the account goes on with Starter. */
    private Reply deactivatePro(Store.Account a) {
        if (!("Pro".equals(a.planType) && store.active(a.validUntil))) return new Reply(402, detail("The account has no Pro subscription."));
        a.planType = "Starter";
        a.validUntil = null;
        return new Reply(204, null);
    }

    /** Extends, once, the Pro trial that the account had (running or ended). */
    private Reply extendTrial(Store.Account a) {
        if (!PRO_TRIAL.equals(a.planType)) return new Reply(403, detail("The account has no trial to extend."));
        if (a.trialExtended) return new Reply(403, detail("The trial has already been extended."));
        a.trialExtended = true;
        Instant from = store.active(a.validUntil) ? Instant.parse(a.validUntil) : store.now();
        a.validUntil = from.plus(7, ChronoUnit.DAYS).toString();
        store.notify(a, "Trial extended", "Your Pro trial now ends on " + a.validUntil + ".");
        JsonObject out = new JsonObject();
        out.addProperty("valid_until", a.validUntil);
        return new Reply(200, out);
    }

    // The introductory offer: a Pro trial ("Trial" is the user type name the app reads as a Pro trial).
    private static final String PRO_TRIAL = "Pro Trial";

    /** Grants the introductory Pro trial once, to an account that has had no trial and pays for nothing. */
    private Reply grantIntroductoryOffer(Store.Account a) {
        if (!"Starter".equals(a.planType) || a.trialExtended) return new Reply(409, detail("The introductory offer or a trial was already used."));
        if (a.teamId != null) return new Reply(403, detail("The account already has Pro."));
        a.planType = PRO_TRIAL;
        a.validUntil = store.now().plus(14, ChronoUnit.DAYS).toString();
        return new Reply(200, null);
    }

    private Reply educationStatus(Store.Account a) {
        JsonObject out = new JsonObject();
        out.addProperty("github_linked", a.githubLogin != null);
        out.addProperty("confirmed", a.educationPlan);
        return new Reply(200, out);
    }

    /** Free Pro for a student: the linked GitHub account must be a verified student one. */
    private Reply claimEducation(Store.Account a) {
        if (a.githubLogin == null) return new Reply(409, detail("Link your GitHub account first."));
        if (!a.githubStudent) return new Reply(403, detail("Your GitHub account is not a verified student account."));
        a.educationPlan = true;
        a.planType = "Pro";
        a.validUntil = store.now().plus(365, ChronoUnit.DAYS).toString();
        return new Reply(200, null);
    }

    /**
     * Stands in for GitHub's sign-in page: links a GitHub login. Whether it is a student's is GitHub's word, not
     * the account's: it can't be asked here, so the link alone verifies nothing (see verifyGithubStudent).
     */
    private Reply linkGithub(Store.Account a, JsonObject body) {
        String login = required(body, "login");
        if (!login.equals(a.githubLogin)) a.githubStudent = false;
        a.githubLogin = login;
        return new Reply(204, null);
    }

    private Reply activateDevice(Store.Account a, JsonObject body) {
        String name = required(body, "name");
        a.devices.removeIf(d -> d.get("name").getAsString().equals(name));
        JsonObject device = body.deepCopy();
        device.addProperty("activated_at", store.now().toString());
        a.devices.add(device);
        return new Reply(200, null);
    }

    private Reply readNotifications(Store.Account a) {
        a.notifications.forEach(n -> n.addProperty("is_read", true));
        return new Reply(200, toArray(a.notifications));
    }

    // ---- bulk sync ----

    /** Objects changed after lastSynced (all without it) in every vault the account sees, and deletions. */
    private Reply getBulk(Store.Account a, String lastSynced) {
        Instant since = lastSynced == null || lastSynced.isEmpty() ? null : Instant.parse(lastSynced);
        JsonObject out = new JsonObject();
        JsonObject deleted = new JsonObject();
        for (Store.Vault v : store.vaultsOf(a)) {
            for (Map.Entry<String, Map<Long, JsonObject>> set : v.sets.entrySet()) {
                JsonArray list = array(out, set.getKey());
                for (JsonObject o : set.getValue().values()) {
                    if (since == null || Instant.parse(o.get("updated_at").getAsString()).isAfter(since)) list.add(o);
                }
            }
            for (Object[] d : v.deletions) {
                if (since == null || ((Instant) d[2]).isAfter(since)) array(deleted, (String) d[0]).add((Long) d[1]);
            }
        }
        out.add("deleted_sets", deleted);
        out.addProperty("now", store.now().toString());
        return new Reply(200, out);
    }

    /**
     * Stores the posted objects ("<type>_set": [{local_id, id?, vault?, ...}]) and deletions
     * ("delete_sets": {"<type>_set": [id]}). A reference to an object that does not exist (e.g. "group": 7)
     * refuses the whole request with the offending object (BulkBadRequest), and nothing is stored.
     */
    private Reply postBulk(Store.Account a, JsonObject body) {
        Instant now = store.now();
        List<Runnable> writes = new ArrayList<>();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            String setName = entry.getKey();
            if (!setName.endsWith("_set") || !entry.getValue().isJsonArray()) continue;
            for (JsonElement e : entry.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                Long localId = o.has("local_id") && !o.get("local_id").isJsonNull() ? o.get("local_id").getAsLong() : null;
                Store.Vault vault = writableVault(a, o, setName, localId);
                Long remoteId = o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsLong() : null;
                Store.Vault current = remoteId == null ? null : vaultHolding(a, setName, remoteId);
                if (remoteId != null && current == null) {
                    throw new HttpError(new Reply(400, bulkError(setName, localId, remoteId, "The object does not exist on the server.")));
                }
                checkReferences(a, o, setName, localId);
                long id = remoteId != null ? remoteId : store.nextId();
                o.addProperty("id", id);
                o.addProperty("vault", vault.id);
                o.addProperty("updated_at", now.toString());
                writes.add(() -> {
                    if (current != null && current != vault) current.sets.get(setName).remove(id);
                    vault.sets.computeIfAbsent(setName, k -> new java.util.LinkedHashMap<>()).put(id, o);
                });
                array(out, setName).add(o);
            }
        }
        JsonObject deletes = body.has("delete_sets") ? body.getAsJsonObject("delete_sets") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : deletes.entrySet()) {
            for (JsonElement e : entry.getValue().getAsJsonArray()) {
                long id = e.getAsLong();
                Store.Vault v = vaultHolding(a, entry.getKey(), id);
                if (v == null) continue;
                checkWritable(a, v, entry.getKey(), null, id);
                writes.add(() -> {
                    v.sets.get(entry.getKey()).remove(id);
                    v.deletions.add(new Object[]{entry.getKey(), id, now});
                });
            }
        }
        writes.forEach(Runnable::run);
        out.addProperty("now", now.toString());
        return new Reply(200, out);
    }

    private Store.Vault writableVault(Store.Account a, JsonObject o, String setName, Long localId) {
        long vaultId = o.has("vault") && !o.get("vault").isJsonNull() ? o.get("vault").getAsLong() : a.personalVaultId;
        Store.Vault v = store.vaults.get(vaultId);
        if (v == null || !v.roles.containsKey(a.id)) {
            throw new HttpError(new Reply(400, bulkError(setName, localId, null, "No such vault: " + vaultId)));
        }
        checkWritable(a, v, setName, localId, null);
        return v;
    }

    private void checkWritable(Store.Account a, Store.Vault v, String setName, Long localId, Long remoteId) {
        if ("Member".equals(v.roles.get(a.id))) {
            throw new HttpError(new Reply(403, bulkError(setName, localId, remoteId, "Read-only access to vault " + v.name + ".")));
        }
    }

    private Store.Vault vaultHolding(Store.Account a, String setName, long id) {
        for (Store.Vault v : store.vaultsOf(a)) {
            Map<Long, JsonObject> set = v.sets.get(setName);
            if (set != null && set.containsKey(id)) return v;
        }
        return null;
    }

    /** A numeric field named after a set ("group" for "group_set") must name an object of that set. */
    private void checkReferences(Store.Account a, JsonObject o, String setName, Long localId) {
        for (Map.Entry<String, JsonElement> field : o.entrySet()) {
            String refSet = field.getKey() + "_set";
            if (field.getKey().equals("id") || field.getKey().equals("local_id") || field.getKey().equals("vault")) continue;
            JsonElement v = field.getValue();
            if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isNumber()) continue;
            boolean known = store.vaultsOf(a).stream().anyMatch(x -> x.sets.containsKey(refSet))
                    || store.vaultsOf(a).stream().anyMatch(x -> x.deletions.stream().anyMatch(d -> d[0].equals(refSet)));
            if (known && vaultHolding(a, refSet, v.getAsLong()) == null) {
                Long remoteId = o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsLong() : null;
                throw new HttpError(new Reply(400, bulkError(setName, localId, remoteId,
                        "The " + field.getKey() + " " + v.getAsLong() + " it refers to does not exist.")));
            }
        }
    }

    private static JsonObject bulkError(String setName, Long localId, Long remoteId, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("object_type", setName);
        e.addProperty("local_id", localId);
        e.addProperty("remote_id", remoteId);
        e.addProperty("error", message);
        return e;
    }

    // ---- history ----

    private JsonObject history(Store.Account a, List<Long> deleted) {
        JsonObject out = new JsonObject();
        out.add("hostinteraction_set", new JsonArray());
        out.add("historyconnection_set", toArray(a.history));
        JsonArray ids = new JsonArray();
        deleted.forEach(ids::add);
        out.add("deleted_historyconnection_set", ids);
        out.addProperty("deleted_item_last_id", a.deletedHistoryLastId);
        return out;
    }

    private Reply postHistory(Store.Account a, JsonObject body) {
        for (JsonElement e : body.getAsJsonArray("historyconnection_set")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("id", store.nextId());
            a.history.add(c);
        }
        List<Long> deleted = new ArrayList<>();
        JsonArray toDelete = body.getAsJsonArray("delete_historyconnection_set");
        if (toDelete != null) {
            for (JsonElement e : toDelete) {
                if (a.history.removeIf(c -> c.get("id").getAsLong() == e.getAsLong())) deleted.add(e.getAsLong());
            }
        }
        return new Reply(200, history(a, deleted));
    }

    private Reply clearHistory(Store.Account a) {
        JsonArray ids = new JsonArray();
        for (JsonObject c : a.history) {
            long id = c.get("id").getAsLong();
            ids.add(id);
            a.deletedHistoryLastId = a.deletedHistoryLastId == null ? id : Math.max(a.deletedHistoryLastId, id);
        }
        a.history.clear();
        JsonObject out = new JsonObject();
        out.add("deleted_historyconnection_set", ids);
        out.addProperty("deleted_item_last_id", a.deletedHistoryLastId);
        return new Reply(200, out);
    }

    // ---- shell assist ----

    private Reply shellAssist(JsonObject body) {
        String prompt = optString(body, "prompt");
        JsonObject meta = body.has("meta") ? body.getAsJsonObject("meta") : new JsonObject();
        if (prompt == null || prompt.isBlank()) return promptError("This field may not be blank.");
        String command = ShellAssist.generate(prompt, optString(meta, "os"), optString(meta, "shell"));
        if (command == null) return promptError("Could not turn this request into a command. Try rephrasing it.");
        JsonObject out = new JsonObject();
        out.addProperty("result", command);
        return new Reply(200, out);
    }

    // ---- teams and vaults ----

    private Reply createTeam(Store.Account a, JsonObject body) {
        if (a.teamId != null) return new Reply(400, detail("You are already in a team."));
        Store.Team t = new Store.Team();
        t.id = store.nextId();
        t.name = required(body, "name");
        t.ownerId = a.id;
        t.members.put(a.id, "Owner");
        // A new team runs on a 14-day team trial, once per account; nothing else makes it paid.
        if (!a.teamTrialUsed) t.trialUntil = store.now().plus(14, ChronoUnit.DAYS).toString();
        a.teamTrialUsed = true;
        store.teams.put(t.id, t);
        a.teamId = t.id;
        Store.Vault v = newVault(t, "Shared", a);
        return new Reply(201, vaultJson(v, a));
    }

    // ---- team trial extension: the team's owner may extend its trial once, by 7 days ----

    private Reply extendTeamTrial(Store.Account a) {
        Store.Team t = a.teamId == null ? null : store.teams.get(a.teamId);
        if (t == null || t.ownerId != a.id) return new Reply(403, detail("Only a team's owner can extend its trial."));
        if (t.trialUntil == null || t.paidUntil != null) return new Reply(403, detail("The team has no trial to extend."));
        if (t.trialExtensions > 0) return new Reply(403, detail("The team trial has already been extended."));
        t.trialExtensions++;
        Instant from = store.active(t.trialUntil) ? Instant.parse(t.trialUntil) : store.now();
        t.trialUntil = from.plus(7, ChronoUnit.DAYS).toString();
        JsonObject out = new JsonObject();
        out.addProperty("valid_until", t.trialUntil);
        out.addProperty("extension_count", t.trialExtensions);
        return new Reply(200, out);
    }

    // ---- team deactivation: the owner ends the team and goes on with Starter, or with Pro if the account holds Pro ----

    private Reply deactivateTeam(Store.Account a, JsonObject body) {
        Store.Team t = a.teamId == null ? null : store.teams.get(a.teamId);
        if (t == null || t.ownerId != a.id) return new Reply(403, detail("Only a team's owner can deactivate it."));
        String plan = required(body, "plan");
        if (plan.equals("Pro") && !("Pro".equals(a.planType) && store.active(a.validUntil))) return new Reply(402, detail("The account has no Pro subscription."));
        t.members.keySet().forEach(id -> store.accountById(id).teamId = null);
        t.vaults.forEach(store.vaults::remove);
        store.teams.remove(t.id);
        if (plan.equals("Starter")) {
            a.planType = "Starter";
            a.validUntil = null;
        }
        return new Reply(204, null);
    }

    /** The team's owner sets whether members must use two-factor authentication. */
    private Reply setTeamTwoFactor(Store.Account a, JsonObject body) {
        Store.Team t = team(a);
        if (t.ownerId != a.id) return new Reply(403, detail("Only the team owner can change this."));
        t.twoFactorAuth = body.has("enabled") && body.get("enabled").getAsBoolean();
        return new Reply(204, null);
    }

    private Store.Vault newVault(Store.Team t, String name, Store.Account owner) {
        Store.Vault v = new Store.Vault();
        v.id = store.nextId();
        v.name = name;
        v.teamId = t.id;
        t.members.forEach(v.roles::put);
        v.roles.put(owner.id, "Owner");
        t.vaults.add(v.id);
        store.vaults.put(v.id, v);
        return v;
    }

    private Reply teamMembers(Store.Account a) {
        Store.Team t = team(a);
        JsonArray out = new JsonArray();
        t.members.forEach((id, role) -> {
            JsonObject m = new JsonObject();
            Store.Account member = store.accountById(id);
            m.addProperty("id", id);
            m.addProperty("email", member.email);
            m.addProperty("role", role);
            m.addProperty("status", "active");
            out.add(m);
        });
        t.invites.forEach((email, role) -> {
            JsonObject m = new JsonObject();
            m.addProperty("email", email);
            m.addProperty("role", role);
            m.addProperty("status", "invited");
            out.add(m);
        });
        return new Reply(200, out);
    }

    private Reply invite(Store.Account a, JsonObject body) {
        Store.Team t = team(a);
        if (t.ownerId != a.id) return new Reply(403, detail("Only the team owner can invite."));
        String email = email(body, "email");
        String role = body.has("role") ? body.get("role").getAsString() : "Member";
        if (!role.equals("Member") && !role.equals("Editor")) return new Reply(400, detail("Unknown role: " + role));
        t.invites.put(email, role);
        store.sendMail(email, "You are invited to the team " + t.name + ".");
        Store.Account invited = store.accountsByEmail.get(email);
        if (invited != null) store.notify(invited, "Team invitation", a.email + " invited you to " + t.name + ".");
        return new Reply(201, detail("Invitation sent to " + email + "."));
    }

    private Reply acceptInvite(Store.Account a) {
        for (Store.Team t : store.teams.values()) {
            String role = t.invites.remove(a.email);
            if (role != null) {
                t.members.put(a.id, role);
                a.teamId = t.id;
                for (long vaultId : t.vaults) store.vaults.get(vaultId).roles.put(a.id, role);
                store.notify(store.accountById(t.ownerId), "Invitation accepted", a.email + " joined " + t.name + ".");
                return new Reply(200, detail("Joined " + t.name + "."));
            }
        }
        return new Reply(404, detail("No invitation."));
    }

    private Reply removeMember(Store.Account a, long memberId) {
        Store.Team t = team(a);
        if (t.ownerId != a.id || memberId == a.id) return new Reply(403, detail("Not allowed."));
        if (t.members.remove(memberId) == null) return new Reply(404, detail("No such member."));
        for (long vaultId : t.vaults) store.vaults.get(vaultId).roles.remove(memberId);
        store.accountById(memberId).teamId = null;
        return new Reply(204, null);
    }

    private Reply listVaults(Store.Account a) {
        JsonArray out = new JsonArray();
        store.vaultsOf(a).forEach(v -> out.add(vaultJson(v, a)));
        return new Reply(200, out);
    }

    private Reply createVault(Store.Account a, JsonObject body) {
        Store.Team t = team(a);
        if (!"Owner".equals(t.members.get(a.id))) return new Reply(403, detail("Only the team owner can create vaults."));
        return new Reply(201, vaultJson(newVault(t, required(body, "name"), a), a));
    }

    private JsonObject vaultJson(Store.Vault v, Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("name", v.name);
        o.addProperty("original_key", v.isDefault ? null : v.id);
        o.addProperty("role", v.roles.get(a.id));
        o.addProperty("is_default", v.isDefault);
        return o;
    }

    private Store.Team team(Store.Account a) {
        Store.Team t = a.teamId == null ? null : store.teams.get(a.teamId);
        if (t == null) throw new HttpError(new Reply(404, detail("You are not in a team.")));
        return t;
    }

    // ---- helpers ----

    private Store.Account authenticate(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.startsWith("ApiKey ")) {
            String[] parts = header.substring(7).split(":", 2);
            Store.Account a = parts.length == 2 ? store.accountsByKey.get(parts[1]) : null;
            if (a != null && a.email.equals(parts[0].trim().toLowerCase())) return a;
        }
        throw new HttpError(new Reply(401, detail("Invalid API key.")));
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String pair : q.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name)) return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
        }
        return null;
    }

    private static String optString(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static String required(JsonObject o, String name) {
        String v = optString(o, name);
        if (v == null) throw new HttpError(new Reply(400, detail("The field " + name + " is required.")));
        return v;
    }

    private static String email(JsonObject o, String name) {
        String email = required(o, name).trim().toLowerCase();
        if (!EMAIL.matcher(email).matches()) throw new HttpError(new Reply(400, detail("Enter a valid e-mail address.")));
        return email;
    }

    private JsonObject apiKey(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("username", a.email);
        o.addProperty("key", a.apiKey);
        return o;
    }

    private static final String SITE_KEY = "loopback-site-key";

    private static JsonObject detail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", message);
        return o;
    }

    private static Reply otpError(String message) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        o.add("otp_token", list);
        return new Reply(400, o);
    }

    private static Reply promptError(String message) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        o.add("prompt", list);
        return new Reply(400, o);
    }

    private static JsonArray array(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonArray());
        return parent.getAsJsonArray(name);
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
