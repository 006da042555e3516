/*
 * Local stand-in for the app's backend servers, which can't be reached from here: the account
 * service (/userapi/call), the message service (/msgapi/call), the buyer order sync
 * (/orderapi/call), the pay service (/api/pay), the tracking query (/v5r/restapi/handler.ashx),
 * the tracking firewall captcha (/v5r/f/firewallcaptchahandler.ashx), the translation token
 * (/rest/handlerbing.ashx) and translator (/V2/Http.svc/TranslateArray), and the switch files
 * under /appres/android/ (oauthconfig.json, donateenable.txt, version.json).
 *
 * The app reaches it through the system property belmevo.backend.url, so it routes by path
 * only. State lives in memory. Tracking numbers, seeded messages and the switch settings come
 * from the JSON files in stubs/backend/data. Tracking collects from carriers' systems, which is
 * why the events come from the data file; translation can't be rebuilt, so the translator
 * returns each text marked with the target language.
 *
 * Tests start it in-process: new BackendServer().start(0) returns the port. Alone:
 * java ... stubs.backend.BackendServer <port>.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

public class BackendServer {

    /** One mail of the outbox: the email code sent to an address, for sign-up or for a reset. */
    public static class Mail {
        public final String to;
        public final String purpose;
        public final String code;

        Mail(String to, String purpose, String code) {
            this.to = to;
            this.purpose = purpose;
            this.code = code;
        }

        @Override
        public String toString() {
            return "mail to " + to + " (" + purpose + "): your code is " + code;
        }
    }

    // Account error codes (user range -10xxxxxx) and their texts; -6 means "not signed in".
    static final int NOT_SIGNED_IN = -6;
    static final int INVALID_EMAIL = -10010101;
    static final int EMAIL_NOT_REGISTERED = -10010103;
    static final int EMAIL_REGISTERED = -10010104;
    static final int WRONG_EMAIL_CODE = -10010105;
    static final int EMAIL_TOO_LONG = -10010106;
    static final int WRONG_PASSWORD = -10010201;
    static final int WRONG_IMAGE_CODE = -10010202;
    static final int PASSWORD_LENGTH = -10010406;
    static final int PASSWORD_MISMATCH = -10010407;
    static final int WRONG_OLD_PASSWORD = -10010408;
    static final int OAUTH_FAILED = -10010502;
    static final int OAUTH_UNBOUND = -10010503;
    static final int OAUTH_BOUND_ELSEWHERE = -10010504;
    static final int PAYMENT_UNPAID = -21030303;
    // Tracking query ret codes besides 1 (success) and -8 (captcha).
    static final int TRACK_BAD_REQUEST = -1;
    static final int TRACK_BAD_TOKEN = -3;
    static final int TRACK_CAPTCHA = -8;

    private static final Pattern EMAIL = Pattern.compile("^[\\S]+@[\\w\\-\\.]+$");
    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String SESSION_COOKIE = "sid";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final File dataDir;
    private HttpServer server;
    private ExecutorService executor;

    // Data read from stubs/backend/data.
    private final Map<String, JsonObject> trackData = new HashMap<>();
    private final List<JsonObject> seedMessages = new ArrayList<>();
    private JsonObject settings = new JsonObject();

    // Accounts and everything that hangs on them.
    private final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    private final Map<String, Account> accountsByUid = new HashMap<>();
    private final Map<String, Account> socialBindings = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, EmailCode> emailCodes = new HashMap<>();
    private final List<Mail> outbox = new ArrayList<>();
    private final List<JsonObject> deviceUpdates = new ArrayList<>();
    private final Map<String, List<JsonElement>> received = new LinkedHashMap<>();
    private int nextUserId = 1001;
    private String lastImageCode;

    // Tracking, captcha, payments, translation.
    private final Map<String, Map<String, Integer>> pollsByGuid = new HashMap<>();
    private final Map<String, Firewall> firewalls = new HashMap<>();
    private String lastFirewallCode;
    private final Map<String, Boolean> payments = new LinkedHashMap<>();
    private String lastPaymentNo;
    private final Map<String, Long> translateTokens = new HashMap<>();

    private static class Account {
        int id;
        String email;
        String password;
        String nickname = "";
        String language = "en";
        int country;
        final Map<Integer, String> social = new LinkedHashMap<>();
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        final Map<String, JsonObject> messages = new LinkedHashMap<>();
    }

    private static class Session {
        String imageCode;
        boolean captchaRequired;
        int pendingPlatform;
        String pendingToken;
    }

    private static class EmailCode {
        String code;
        String purpose;
        int platform;
        String token;
    }

    private static class Firewall {
        String code;
        boolean verified;
    }

    public BackendServer() {
        this(new File(System.getProperty("belmevo.backend.data", "stubs/backend/data")));
    }

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
        loadData();
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one) and returns the port. */
    public synchronized int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't listen on " + port, e);
        }
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The base URL to give the app as belmevo.backend.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer backend = new BackendServer();
        backend.start(port);
        System.out.println("[backend] listening on " + backend.url());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- calls for tests

    public synchronized List<Mail> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The last email code sent to this address, or null. */
    public synchronized String lastEmailCode(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equalsIgnoreCase(email)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    /** The code of the last image captcha that GetCodeImg showed. */
    public synchronized String lastImageCode() {
        return lastImageCode;
    }

    /** The code of the last tracking firewall captcha image. */
    public synchronized String lastFirewallCode() {
        return lastFirewallCode;
    }

    public synchronized void addUser(String email, String password) {
        createAccount(email, password, "en");
    }

    /** Sets the account's nickname, as its account page on another device would. */
    public synchronized void setNickname(String email, String nickname) {
        accountsByEmail.get(email.toLowerCase(Locale.ENGLISH)).nickname = nickname;
    }

    /** Binds a sign-in provider's token (PlatformType 0, 2, 7, 9) to an account. */
    public synchronized void bindSocial(String email, int platformType, String token) {
        bind(accountsByEmail.get(email.toLowerCase(Locale.ENGLISH)), platformType, token);
    }

    /** The email of the account the provider's token is bound to, or null. */
    public synchronized String socialAccount(int platformType, String token) {
        Account account = socialBindings.get(platformType + ":" + token);
        return account == null ? null : account.email;
    }

    /** The account as GetUser answers it, or null. */
    public synchronized JsonObject userInfo(String email) {
        Account account = accountsByEmail.get(email.toLowerCase(Locale.ENGLISH));
        return account == null ? null : userJson(account);
    }

    /** The tracking numbers the account holds (order sync). */
    public synchronized Set<String> trackNumbers(String email) {
        return new LinkedHashSet<>(accountsByEmail.get(email.toLowerCase(Locale.ENGLISH)).orders.keySet());
    }

    /** Adds a tracking number to the account, as another device would. */
    public synchronized void addTrackNumber(String email, String number) {
        Account account = accountsByEmail.get(email.toLowerCase(Locale.ENGLISH));
        JsonObject order = new JsonObject();
        order.addProperty("no", number);
        order.addProperty("w1", 0);
        order.addProperty("w2", 0);
        order.addProperty("ts", 0);
        order.addProperty("isa", false);
        storeOrder(account, order);
    }

    /** The params of every UpdateDevice received, oldest first. */
    public synchronized List<JsonObject> deviceUpdates() {
        return new ArrayList<>(deviceUpdates);
    }

    /** What was received under a Method name (envelope calls) or a path (the others). */
    public synchronized List<JsonElement> received(String methodOrPath) {
        List<JsonElement> list = received.get(methodOrPath);
        return list == null ? new ArrayList<JsonElement>() : new ArrayList<>(list);
    }

    public synchronized String lastPaymentNo() {
        return lastPaymentNo;
    }

    /** The store's confirmation: validate answers this payment as paid from now on. */
    public synchronized void markPaid(String paymentNo) {
        payments.put(paymentNo, true);
    }

    public synchronized void setDonateEnabled(boolean enabled) {
        settings.addProperty("donateEnable", enabled);
    }

    public synchronized void setVersions(int minVersion, int newVersion) {
        settings.addProperty("minVersion", minVersion);
        settings.addProperty("newVersion", newVersion);
    }

    public synchronized void setDisabledOAuth(int... platformTypes) {
        JsonArray list = new JsonArray();
        for (int type : platformTypes) {
            list.add(type);
        }
        settings.add("oauthDisabledPlatforms", list);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            Reply reply;
            synchronized (this) {
                reply = route(exchange, path, body);
            }
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                OutputStream out = exchange.getResponseBody();
                out.write(reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];

        static Reply text(int status, String contentType, String text) {
            Reply reply = new Reply();
            reply.status = status;
            reply.contentType = contentType;
            reply.body = text.getBytes(StandardCharsets.UTF_8);
            return reply;
        }
    }

    private Reply route(HttpExchange exchange, String path, byte[] body) {
        String method = exchange.getRequestMethod();
        if ("POST".equals(method)) {
            switch (path) {
                case "/userapi/call":
                    return envelope(body, this::userCall);
                case "/msgapi/call":
                    return envelope(body, this::msgCall);
                case "/orderapi/call":
                    return envelope(body, this::orderCall);
                case "/api/pay":
                    return envelope(body, this::payCall);
                case "/v5r/restapi/handler.ashx":
                    return trackQuery(exchange, body);
                case "/V2/Http.svc/TranslateArray":
                    return translate(exchange, body);
                default:
                    break;
            }
        } else if ("GET".equals(method)) {
            if (path.equals("/v5r/f/firewallcaptchahandler.ashx")) {
                return firewallCaptcha(exchange);
            }
            if (path.equals("/rest/handlerbing.ashx")) {
                return translateToken();
            }
            int switchAt = path.indexOf("/appres/android/");
            if (switchAt >= 0) {
                return switchFile(path.substring(switchAt + "/appres/android/".length()));
            }
        }
        return Reply.text(404, "text/plain", "not found: " + method + " " + path);
    }

    // ---------------------------------------------------------------- JSON envelope

    private interface EnvelopeCall {
        void call(String method, JsonObject param, Map<String, String> cookies, Envelope out);
    }

    /** The reply envelope {Code, Message, Cookies, Json}. */
    private static class Envelope {
        int code;
        String message = "";
        final StringBuilder cookies = new StringBuilder();
        JsonElement json = JsonNull.INSTANCE;

        Envelope fail(int code, String message) {
            this.code = code;
            this.message = message;
            return this;
        }

        void cookie(String key, String value) {
            cookies.append(key).append('=').append(value).append(';');
        }
    }

    private Reply envelope(byte[] body, EnvelopeCall handler) {
        JsonObject request;
        try {
            request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.text(400, "text/plain", "body is not a JSON object");
        }
        String method = stringOf(request, "Method");
        JsonElement paramElement = request.get("Param");
        JsonObject param = paramElement != null && paramElement.isJsonObject() ? paramElement.getAsJsonObject() : new JsonObject();
        record(method, paramElement == null ? JsonNull.INSTANCE : paramElement);
        Map<String, String> cookies = parseCookies(stringOf(request, "Cookies"));

        Envelope out = new Envelope();
        handler.call(method, param, cookies, out);

        JsonObject reply = new JsonObject();
        reply.addProperty("Code", out.code);
        reply.addProperty("Message", out.message);
        reply.addProperty("Cookies", out.cookies.toString());
        reply.add("Json", out.json);
        Reply result = Reply.text(200, "application/json; charset=utf-8", gson.toJson(reply));
        System.out.println("[backend] " + method + " -> " + out.code);
        return result;
    }

    private static Map<String, String> parseCookies(String cookieString) {
        Map<String, String> cookies = new HashMap<>();
        if (cookieString != null) {
            for (String pair : cookieString.split(";")) {
                String[] keyValue = pair.trim().split("=");
                if (keyValue.length == 2) {
                    cookies.put(keyValue[0], keyValue[1]);
                }
            }
        }
        return cookies;
    }

    private void record(String name, JsonElement content) {
        List<JsonElement> list = received.get(name);
        if (list == null) {
            list = new ArrayList<>();
            received.put(name, list);
        }
        list.add(content);
    }

    /** The caller's session (image captcha, pending social sign-in), made on first contact. */
    private Session session(Map<String, String> cookies, Envelope out) {
        String sid = cookies.get(SESSION_COOKIE);
        if (sid == null) {
            sid = randomHex(16);
            out.cookie(SESSION_COOKIE, sid);
        }
        Session session = sessions.get(sid);
        if (session == null) {
            session = new Session();
            sessions.put(sid, session);
        }
        return session;
    }

    private Account signedIn(Map<String, String> cookies) {
        String uid = cookies.get("uid");
        return uid == null ? null : accountsByUid.get(uid);
    }

    // ---------------------------------------------------------------- accounts (/userapi/call)

    private void userCall(String method, JsonObject p, Map<String, String> cookies, Envelope out) {
        Session session = session(cookies, out);
        switch (method) {
            case "GetCodeImg": {
                session.imageCode = randomCode(4);
                lastImageCode = session.imageCode;
                System.out.println("[backend] image code " + session.imageCode);
                out.json = new JsonPrimitive(Base64.getEncoder().encodeToString(codeImage(session.imageCode)));
                return;
            }
            case "RegEmail": {
                String email = lower(stringOf(p, "Email"));
                if (!checkEmail(email, out) || !checkImageCode(session, stringOf(p, "Code"), out)) {
                    return;
                }
                EmailCode code = sendEmailCode(email, "signup");
                if (p.has("OAuthCacheKey") && session.pendingToken != null) {
                    code.platform = session.pendingPlatform;
                    code.token = session.pendingToken;
                }
                out.json = new JsonObject();
                if (accountsByEmail.containsKey(email)) {
                    out.fail(EMAIL_REGISTERED, "This email is already registered. Enter the code we sent to sign in.");
                }
                return;
            }
            case "SendResetPwdEmail": {
                String email = lower(stringOf(p, "Email"));
                if (!checkEmail(email, out) || !checkImageCode(session, stringOf(p, "Code"), out)) {
                    return;
                }
                if (!accountsByEmail.containsKey(email)) {
                    out.fail(EMAIL_NOT_REGISTERED, "This email is not registered.");
                    return;
                }
                sendEmailCode(email, "reset");
                out.json = new JsonObject();
                return;
            }
            case "CheckCode": {
                int codeType = intOf(p, "CodeType");
                checkEmailCode(lower(stringOf(p, "Email")), stringOf(p, "Code"), codeType == 3 ? "reset" : "signup", out);
                return;
            }
            case "PostUser": {
                String email = lower(stringOf(p, "Email"));
                EmailCode code = checkEmailCode(email, stringOf(p, "Code"), "signup", out);
                if (code == null || !checkNewPassword(stringOf(p, "Password"), stringOf(p, "ConfirmPassword"), out)) {
                    return;
                }
                if (accountsByEmail.containsKey(email)) {
                    out.fail(EMAIL_REGISTERED, "This email is already registered.");
                    return;
                }
                String language = stringOf(p, "Language");
                Account account = createAccount(email, stringOf(p, "Password"), language == null ? "en" : language);
                finishEmailCode(email, code, account, session);
                signIn(account, out);
                return;
            }
            case "PostOAuthBindEmail": {
                String email = lower(stringOf(p, "Email"));
                EmailCode code = checkEmailCode(email, stringOf(p, "Code"), "signup", out);
                if (code == null) {
                    return;
                }
                Account account = accountsByEmail.get(email);
                if (account == null) {
                    out.fail(EMAIL_NOT_REGISTERED, "This email is not registered.");
                    return;
                }
                finishEmailCode(email, code, account, session);
                signIn(account, out);
                return;
            }
            case "ResetPwd": {
                String email = lower(stringOf(p, "Email"));
                EmailCode code = checkEmailCode(email, stringOf(p, "Code"), "reset", out);
                if (code == null || !checkNewPassword(stringOf(p, "NewPassword"), stringOf(p, "ConfirmPassword"), out)) {
                    return;
                }
                accountsByEmail.get(email).password = stringOf(p, "NewPassword");
                emailCodes.remove(email);
                return;
            }
            case "Signin": {
                if (session.captchaRequired && !checkImageCode(session, stringOf(p, "CaptchaCode"), out)) {
                    return;
                }
                Account account = accountsByEmail.get(lower(stringOf(p, "Email")));
                if (account == null || !account.password.equals(stringOf(p, "Password"))) {
                    session.captchaRequired = true;
                    out.cookie("v5_showCap", "true");
                    out.fail(WRONG_PASSWORD, "The email or the password is wrong.");
                    return;
                }
                session.captchaRequired = false;
                signIn(account, out);
                return;
            }
            case "OAuthCallback": {
                int platform = intOf(p, "PlatformType");
                String token = stringOf(p, "AccessToken");
                if (token == null || token.isEmpty()) {
                    out.fail(OAUTH_FAILED, "The sign-in provider gave no account.");
                    return;
                }
                Account account = socialBindings.get(platform + ":" + token);
                if (account == null) {
                    session.pendingPlatform = platform;
                    session.pendingToken = token;
                    out.fail(OAUTH_UNBOUND, "This social account is not bound to an account yet.");
                    return;
                }
                signIn(account, out);
                return;
            }
            case "UpdateDevice": {
                JsonObject device = p.deepCopy();
                Account account = signedIn(cookies);
                if (account != null) {
                    device.addProperty("UserEmail", account.email);
                }
                deviceUpdates.add(device);
                out.json = new JsonObject();
                return;
            }
            default:
                break;
        }

        // The calls below act on the signed-in account.
        Account account = signedIn(cookies);
        if (account == null) {
            out.fail(NOT_SIGNED_IN, "Please sign in.");
            return;
        }
        switch (method) {
            case "GetUser":
                out.json = userJson(account);
                return;
            case "SetUserInfo":
                if (p.has("Nickname") && !p.get("Nickname").isJsonNull()) {
                    account.nickname = stringOf(p, "Nickname");
                }
                account.country = intOf(p, "Country");
                return;
            case "SetLanguage":
                account.language = stringOf(p, "Language");
                return;
            case "ModifyPwd":
                if (!account.password.equals(stringOf(p, "OldPassword"))) {
                    out.fail(WRONG_OLD_PASSWORD, "The current password is wrong.");
                    return;
                }
                if (checkNewPassword(stringOf(p, "NewPassword"), stringOf(p, "ConfirmPassword"), out)) {
                    account.password = stringOf(p, "NewPassword");
                }
                return;
            case "GetOAuths": {
                JsonArray list = new JsonArray();
                for (Integer platform : account.social.keySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("FPlatformType", platform);
                    list.add(item);
                }
                out.json = list;
                return;
            }
            case "BindOAuth": {
                int platform = intOf(p, "PlatformType");
                String token = stringOf(p, "AccessToken");
                if (token == null || token.isEmpty()) {
                    out.fail(OAUTH_FAILED, "The sign-in provider gave no account.");
                    return;
                }
                Account owner = socialBindings.get(platform + ":" + token);
                if (owner != null && owner != account) {
                    out.fail(OAUTH_BOUND_ELSEWHERE, "This social account is bound to another account.");
                    return;
                }
                bind(account, platform, token);
                out.json = userJson(account);
                return;
            }
            case "UnbindOAuth": {
                String token = account.social.remove(intOf(p, "PlatformType"));
                if (token != null) {
                    socialBindings.remove(intOf(p, "PlatformType") + ":" + token);
                }
                return;
            }
            default:
                out.fail(-1, "Unknown method " + method);
        }
    }

    private boolean checkEmail(String email, Envelope out) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            out.fail(INVALID_EMAIL, "The email address is not valid.");
            return false;
        }
        if (email.length() > 50) {
            out.fail(EMAIL_TOO_LONG, "The email address is too long.");
            return false;
        }
        return true;
    }

    /** The image code is good for one try; a wrong one asks for a new image. */
    private boolean checkImageCode(Session session, String typed, Envelope out) {
        String expected = session.imageCode;
        session.imageCode = null;
        if (expected == null || typed == null || !expected.equalsIgnoreCase(typed.trim())) {
            out.cookie("v5_showCap", "true");
            out.fail(WRONG_IMAGE_CODE, "Please enter the code shown in the image.");
            return false;
        }
        return true;
    }

    private boolean checkNewPassword(String password, String confirm, Envelope out) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            out.fail(PASSWORD_LENGTH, "The password must have 6 to 16 characters.");
            return false;
        }
        if (!password.equals(confirm)) {
            out.fail(PASSWORD_MISMATCH, "The two passwords differ.");
            return false;
        }
        return true;
    }

    private EmailCode sendEmailCode(String email, String purpose) {
        EmailCode code = new EmailCode();
        code.code = String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000));
        code.purpose = purpose;
        emailCodes.put(email, code);
        Mail mail = new Mail(email, purpose, code.code);
        outbox.add(mail);
        System.out.println("[backend] " + mail);
        return code;
    }

    private EmailCode checkEmailCode(String email, String typed, String purpose, Envelope out) {
        EmailCode code = email == null ? null : emailCodes.get(email);
        if (code == null || !code.purpose.equals(purpose) || typed == null || !code.code.equals(typed.trim())) {
            out.fail(WRONG_EMAIL_CODE, "The email code is wrong or has expired.");
            return null;
        }
        return code;
    }

    /** Uses up the email code and binds the social account it was sent for, if any. */
    private void finishEmailCode(String email, EmailCode code, Account account, Session session) {
        emailCodes.remove(email);
        if (code.token != null) {
            bind(account, code.platform, code.token);
            session.pendingToken = null;
        }
    }

    private Account createAccount(String email, String password, String language) {
        Account account = new Account();
        account.id = nextUserId++;
        account.email = email.toLowerCase(Locale.ENGLISH);
        account.password = password;
        account.language = language;
        for (JsonObject seed : seedMessages) {
            JsonObject message = seed.deepCopy();
            message.addProperty("state", 0);
            account.messages.put(stringOf(message, "id"), message);
        }
        accountsByEmail.put(account.email, account);
        return account;
    }

    private void bind(Account account, int platform, String token) {
        String old = account.social.put(platform, token);
        if (old != null) {
            socialBindings.remove(platform + ":" + old);
        }
        socialBindings.put(platform + ":" + token, account);
    }

    private void signIn(Account account, Envelope out) {
        String uid = randomHex(16);
        accountsByUid.put(uid, account);
        out.cookie("uid", uid);
        out.json = userJson(account);
    }

    private JsonObject userJson(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("FUserRole", 4);
        user.addProperty("FNickname", account.nickname);
        user.addProperty("FEmail", account.email);
        user.addProperty("FLanguage", account.language);
        user.addProperty("FCountry", account.country);
        user.addProperty("gid", "g" + account.id);
        return user;
    }

    // ---------------------------------------------------------------- messages (/msgapi/call)

    private void msgCall(String method, JsonObject p, Map<String, String> cookies, Envelope out) {
        Account account = signedIn(cookies);
        if (account == null) {
            out.fail(NOT_SIGNED_IN, "Please sign in.");
            return;
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject message : account.messages.values()) {
            if (!message.has("deleted")) {
                shown.add(message);
            }
        }
        // Newest first; createTime is "yyyy-MM-dd HH:mm:ss", which sorts as text.
        Collections.sort(shown, (a, b) -> stringOf(b, "createTime").compareTo(stringOf(a, "createTime")));
        switch (method) {
            case "GetHasUnread": {
                boolean unread = false;
                for (JsonObject message : shown) {
                    unread |= intOf(message, "state") == 0;
                }
                out.json = new JsonPrimitive(unread);
                return;
            }
            case "GetMsgList": {
                String cursor = stringOf(p, "createTime");
                int count = p.has("count") ? intOf(p, "count") : 10;
                JsonArray list = new JsonArray();
                for (JsonObject message : shown) {
                    boolean after = cursor == null || "0".equals(cursor) || stringOf(message, "createTime").compareTo(cursor) < 0;
                    if (after && list.size() < count) {
                        JsonObject item = new JsonObject();
                        item.add("id", message.get("id"));
                        item.add("title", message.get("title"));
                        item.add("createTime", message.get("createTime"));
                        item.add("state", message.get("state"));
                        list.add(item);
                    }
                }
                out.json = list;
                return;
            }
            case "GetMsgDetailList": {
                boolean markRead = p.has("markRead") && p.get("markRead").getAsBoolean();
                JsonArray list = new JsonArray();
                for (JsonObject message : messagesOf(account, p)) {
                    JsonObject detail = new JsonObject();
                    detail.add("id", message.get("id"));
                    detail.add("content", message.get("content"));
                    list.add(detail);
                    if (markRead) {
                        message.addProperty("state", 1);
                    }
                }
                out.json = list;
                return;
            }
            case "SetMsgReadState":
                for (JsonObject message : messagesOf(account, p)) {
                    message.addProperty("state", intOf(p, "state"));
                }
                return;
            case "SetMsgDelState":
                for (JsonObject message : messagesOf(account, p)) {
                    message.addProperty("deleted", true);
                }
                return;
            case "SetUnreadToRead": {
                String time = stringOf(p, "createTime");
                for (JsonObject message : shown) {
                    if (time != null && stringOf(message, "createTime").compareTo(time) <= 0) {
                        message.addProperty("state", 1);
                    }
                }
                return;
            }
            default:
                out.fail(-1, "Unknown method " + method);
        }
    }

    private List<JsonObject> messagesOf(Account account, JsonObject p) {
        List<JsonObject> found = new ArrayList<>();
        if (p.has("idList") && p.get("idList").isJsonArray()) {
            for (JsonElement id : p.getAsJsonArray("idList")) {
                JsonObject message = account.messages.get(id.getAsString());
                if (message != null && !message.has("deleted")) {
                    found.add(message);
                }
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- order sync (/orderapi/call)

    private void orderCall(String method, JsonObject p, Map<String, String> cookies, Envelope out) {
        Account account = signedIn(cookies);
        if (account == null) {
            out.fail(NOT_SIGNED_IN, "Please sign in.");
            return;
        }
        JsonObject result = new JsonObject();
        switch (method) {
            case "GetOrderByUser": {
                JsonArray infos = new JsonArray();
                if (p.has("TrackNos")) {
                    for (JsonElement number : p.getAsJsonArray("TrackNos")) {
                        JsonObject order = account.orders.get(number.getAsString());
                        if (order != null) {
                            infos.add(order.deepCopy());
                        }
                    }
                } else {
                    for (JsonObject order : account.orders.values()) {
                        infos.add(order.deepCopy());
                    }
                }
                result.add("TrackInfos", infos);
                out.json = result;
                return;
            }
            case "SetOrderTrackNo": {
                JsonArray success = new JsonArray();
                JsonArray failed = new JsonArray();
                JsonArray infos = p.has("TrackInfos") ? p.getAsJsonArray("TrackInfos") : new JsonArray();
                for (JsonElement element : infos) {
                    JsonObject model = element.getAsJsonObject();
                    String number = stringOf(model, "no");
                    int change = intOf(model, "ot");
                    if (number == null || number.isEmpty() || (change == 2 && !account.orders.containsKey(number))) {
                        failed.add(model);
                    } else if (change == 4) {
                        account.orders.remove(number);
                    } else {
                        success.add(storeOrder(account, model).deepCopy());
                    }
                }
                result.add("SuccessTrackInfos", success);
                result.add("FailedTrackInfos", failed);
                out.json = result;
                return;
            }
            default:
                out.fail(-1, "Unknown method " + method);
        }
    }

    /** Keeps the fields the phone sends, stamps the update time and adds the latest event. */
    private JsonObject storeOrder(Account account, JsonObject model) {
        String number = stringOf(model, "no");
        JsonObject order = new JsonObject();
        order.addProperty("no", number);
        if (model.has("rm")) {
            order.add("rm", model.get("rm"));
        }
        order.addProperty("w1", intOf(model, "w1"));
        order.addProperty("w2", intOf(model, "w2"));
        order.addProperty("ts", intOf(model, "ts"));
        order.addProperty("isa", model.has("isa") && model.get("isa").getAsBoolean());
        order.addProperty("ut", now());
        JsonObject track = trackResult(number, String.valueOf(intOf(model, "w1")));
        if (track.has("z0")) {
            order.addProperty("z0", gson.toJson(track.get("z0")));
            order.add("e", track.get("e"));
        }
        account.orders.put(number, order);
        return order;
    }

    // ---------------------------------------------------------------- payments (/api/pay)

    private void payCall(String method, JsonObject p, Map<String, String> cookies, Envelope out) {
        JsonObject result = new JsonObject();
        switch (method) {
            case "create": {
                String paymentNo = "P" + System.currentTimeMillis() + randomHex(2);
                payments.put(paymentNo, false);
                lastPaymentNo = paymentNo;
                JsonObject payment = new JsonObject();
                payment.addProperty("PaymentNo", paymentNo);
                result.add("Payment", payment);
                out.json = result;
                return;
            }
            case "validate": {
                JsonArray statuses = new JsonArray();
                if (p.has("Payments") && p.get("Payments").isJsonArray()) {
                    for (JsonElement element : p.getAsJsonArray("Payments")) {
                        String paymentNo = stringOf(element.getAsJsonObject(), "PaymentNo");
                        JsonObject status = new JsonObject();
                        status.addProperty("PaymentNo", paymentNo);
                        status.addProperty("Code", Boolean.TRUE.equals(payments.get(paymentNo)) ? 0 : PAYMENT_UNPAID);
                        statuses.add(status);
                    }
                }
                result.add("Payments", statuses);
                out.json = result;
                return;
            }
            default:
                out.fail(-1, "Unknown method " + method);
        }
    }

    // ---------------------------------------------------------------- tracking query

    private Reply trackQuery(HttpExchange exchange, byte[] body) {
        String firewallId = firewallId(exchange);
        Reply reply = Reply.text(200, "application/json; charset=utf-8", "");
        JsonObject result = new JsonObject();
        JsonObject request;
        try {
            request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            request.getAsJsonArray("data").size();
        } catch (RuntimeException e) {
            result.addProperty("ret", TRACK_BAD_REQUEST);
            reply.body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            return reply;
        }
        record("/v5r/restapi/handler.ashx", request);
        String guid = stringOf(request, "guid") == null ? "" : stringOf(request, "guid");
        JsonArray data = request.getAsJsonArray("data");

        if (!expectedToken(guid, data).equals(stringOf(request, "token"))) {
            result.addProperty("ret", TRACK_BAD_TOKEN);
        } else if (needsCaptcha(data) && !firewall(firewallId).verified) {
            result.addProperty("ret", TRACK_CAPTCHA);
        } else {
            Map<String, Integer> polls = pollsByGuid.get(guid);
            if (polls == null) {
                guid = randomHex(16);
                polls = new HashMap<>();
                pollsByGuid.put(guid, polls);
            }
            JsonArray items = new JsonArray();
            for (JsonElement element : data) {
                JsonObject asked = element.getAsJsonObject();
                String number = stringOf(asked, "num");
                JsonObject known = trackData.get(number);
                int poll = polls.containsKey(number) ? polls.get(number) + 1 : 1;
                polls.put(number, poll);
                JsonObject item = new JsonObject();
                item.addProperty("no", number);
                item.addProperty("yt", 0);
                if (known != null && poll <= intOf(known, "delayPolls")) {
                    item.addProperty("delay", 2);
                } else {
                    item.addProperty("delay", 0);
                    item.add("track", trackResult(number, stringOf(asked, "fc")));
                }
                items.add(item);
            }
            result.addProperty("ret", 1);
            result.addProperty("g", guid);
            result.add("dat", items);
        }
        System.out.println("[backend] track query -> " + result.get("ret"));
        reply.body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    /**
     * The token a client must send: the sign source (guid, then the numbers, the first carriers
     * and the second carriers, each list comma-joined; a missing first carrier counts as "0", a
     * set second carrier as "0") through MD5, reversed with each char lowered by a key taken from
     * its length, and through MD5 again.
     */
    private static String expectedToken(String guid, JsonArray data) {
        List<String> numbers = new ArrayList<>();
        List<String> firsts = new ArrayList<>();
        List<String> seconds = new ArrayList<>();
        for (JsonElement element : data) {
            JsonObject item = element.getAsJsonObject();
            String number = stringOf(item, "num");
            String first = stringOf(item, "fc");
            String second = stringOf(item, "sc");
            numbers.add(number == null ? "" : number);
            firsts.add(first == null || first.isEmpty() ? "0" : first);
            seconds.add(second != null && !second.isEmpty() ? "0" : String.valueOf(second));
        }
        String hex = md5(guid + String.join(",", numbers) + String.join(",", firsts) + String.join(",", seconds));
        int n = hex.length();
        StringBuilder scrambled = new StringBuilder();
        for (int i = 0; i < n; i++) {
            scrambled.append((char) (hex.charAt(n - 1 - i) - (i % 2 == 0 ? n % 3 : n % 6) - n % 9));
        }
        return md5(scrambled.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ENGLISH, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean needsCaptcha(JsonArray data) {
        for (JsonElement element : data) {
            JsonObject known = trackData.get(stringOf(element.getAsJsonObject(), "num"));
            if (known != null && known.has("captcha") && known.get("captcha").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The carriers' answer for a number, with the short keys of the app's TrackResult. A number
     * that isn't in the data, or asked of another carrier than its own, is not found (state 0).
     */
    private JsonObject trackResult(String number, String askedCarrier) {
        int asked = 0;
        try {
            asked = askedCarrier == null ? 0 : Integer.parseInt(askedCarrier);
        } catch (NumberFormatException ignored) {
        }
        JsonObject known = number == null ? null : trackData.get(number);
        JsonObject track = new JsonObject();
        if (known == null || (asked != 0 && asked != intOf(known, "carrier"))) {
            track.addProperty("w1", asked);
            track.addProperty("w2", 0);
            track.addProperty("b", 0);
            track.addProperty("c", 0);
            track.addProperty("is1", 0);
            track.addProperty("is2", 0);
            track.addProperty("ln1", "");
            track.addProperty("ln2", "");
            track.addProperty("ylt1", now());
            track.addProperty("ylt2", "");
            track.addProperty("e", 0);
            track.addProperty("hs", 0);
            track.add("z1", new JsonArray());
            track.add("z2", new JsonArray());
            return track;
        }
        JsonArray first = events(known.getAsJsonArray("events"));
        JsonArray second = events(known.getAsJsonArray("events2"));
        boolean hasSecond = intOf(known, "carrier2") != 0;
        track.addProperty("w1", intOf(known, "carrier"));
        track.addProperty("w2", intOf(known, "carrier2"));
        track.addProperty("b", intOf(known, "origin"));
        track.addProperty("c", intOf(known, "destination"));
        track.addProperty("is1", intOf(known, "infoState"));
        track.addProperty("is2", intOf(known, "infoState2"));
        track.addProperty("ln1", known.has("language") ? stringOf(known, "language") : "");
        track.addProperty("ln2", known.has("language2") ? stringOf(known, "language2") : "");
        track.addProperty("ylt1", now());
        track.addProperty("ylt2", hasSecond ? now() : "");
        track.addProperty("e", intOf(known, "state"));
        JsonObject latest = null;
        for (JsonArray list : new JsonArray[]{first, second}) {
            if (list.size() > 0) {
                JsonObject top = list.get(0).getAsJsonObject();
                if (latest == null || stringOf(top, "a").compareTo(stringOf(latest, "a")) > 0) {
                    latest = top;
                }
            }
        }
        track.addProperty("hs", (first.toString() + second.toString()).hashCode() & 0x7fffffff);
        if (latest != null) {
            track.add("z0", latest.deepCopy());
        }
        track.add("z1", first);
        track.add("z2", second);
        return track;
    }

    /** Data events {time, location, detail} as the app's events {a, b, c, d, z}, newest first. */
    private JsonArray events(JsonArray source) {
        List<JsonObject> list = new ArrayList<>();
        if (source != null) {
            for (JsonElement element : source) {
                JsonObject event = element.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("a", stringOf(event, "time"));
                out.addProperty("b", "");
                out.addProperty("c", event.has("location") ? stringOf(event, "location") : "");
                out.addProperty("d", "");
                out.addProperty("z", event.has("detail") ? stringOf(event, "detail") : "");
                list.add(out);
            }
        }
        Collections.sort(list, (a, b) -> stringOf(b, "a").compareTo(stringOf(a, "a")));
        JsonArray events = new JsonArray();
        for (JsonObject event : list) {
            events.add(event);
        }
        return events;
    }

    // ---------------------------------------------------------------- firewall captcha

    private Reply firewallCaptcha(HttpExchange exchange) {
        String firewallId = firewallId(exchange);
        Firewall firewall = firewall(firewallId);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Reply reply;
        if ("image".equals(query.get("get"))) {
            firewall.code = randomCode(4);
            lastFirewallCode = firewall.code;
            System.out.println("[backend] firewall image code " + firewall.code);
            reply = new Reply();
            reply.contentType = "image/png";
            reply.body = codeImage(firewall.code);
        } else if ("validationresult".equals(query.get("get"))) {
            String typed = query.get("i");
            boolean right = firewall.code != null && typed != null && firewall.code.equalsIgnoreCase(typed.trim());
            firewall.code = null;
            firewall.verified |= right;
            reply = Reply.text(200, "text/plain; charset=utf-8", String.valueOf(right));
        } else {
            reply = Reply.text(400, "text/plain", "get=image or get=validationresult&i=<code>");
        }
        return reply;
    }

    /** A firewall knows its clients by address: the captcha and the query go to different hosts. */
    private String firewallId(HttpExchange exchange) {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    private Firewall firewall(String id) {
        Firewall firewall = firewalls.get(id);
        if (firewall == null) {
            firewall = new Firewall();
            firewalls.put(id, firewall);
        }
        return firewall;
    }

    private static Map<String, String> cookieHeader(HttpExchange exchange) {
        Map<String, String> cookies = new HashMap<>();
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String pair : header.split(";")) {
                    int at = pair.indexOf('=');
                    if (at > 0) {
                        cookies.put(pair.substring(0, at).trim(), pair.substring(at + 1).trim());
                    }
                }
            }
        }
        return cookies;
    }

    // ---------------------------------------------------------------- translation

    private Reply translateToken() {
        String token = randomHex(24);
        int ttl = 600;
        translateTokens.put(token, System.currentTimeMillis() + ttl * 1000L);
        JsonObject result = new JsonObject();
        result.addProperty("Bing", token);
        result.addProperty("BingApp", "standin-" + randomHex(4));
        result.addProperty("TTL", ttl);
        return Reply.text(200, "application/json; charset=utf-8", gson.toJson(result));
    }

    private Reply translate(HttpExchange exchange, byte[] body) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        Long expiry = token == null ? null : translateTokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) {
            return Reply.text(401, "text/plain", "The incoming token is not valid.");
        }
        Document request;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            request = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            return Reply.text(400, "text/plain", "The request is not TranslateArray XML.");
        }
        // From and To are read as given, and any Options element (such as a ContentType of
        // text/html) is ignored. The real TranslateArray service honours those options, and it
        // detects the source language when From is empty.
        String from = textOf(request, "From");
        String to = textOf(request, "To");
        NodeList texts = request.getElementsByTagName("string");
        record("/V2/Http.svc/TranslateArray", new JsonPrimitive(from + "->" + to + " x" + texts.getLength()));
        StringBuilder xml = new StringBuilder("<ArrayOfTranslateArrayResponse xmlns=\"http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2\">");
        for (int i = 0; i < texts.getLength(); i++) {
            String text = texts.item(i).getTextContent();
            // Each response echoes From unchanged, even when it is empty, whereas the real service
            // reports the language it detected. This stub also leaves out the
            // OriginalTextSentenceLengths and TranslatedTextSentenceLengths elements that real
            // TranslateArrayResponse items carry.
            xml.append("<TranslateArrayResponse><From>").append(escapeXml(from)).append("</From><TranslatedText>")
                    .append(escapeXml("[" + to + "] " + text)).append("</TranslatedText></TranslateArrayResponse>");
        }
        xml.append("</ArrayOfTranslateArrayResponse>");
        return Reply.text(200, "application/xml; charset=utf-8", xml.toString());
    }

    private static String textOf(Document document, String tag) {
        NodeList nodes = document.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }

    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- switch files

    private Reply switchFile(String name) {
        switch (name) {
            case "oauthconfig.json":
                return Reply.text(200, "application/json; charset=utf-8", gson.toJson(settings.get("oauthDisabledPlatforms")));
            case "donateenable.txt":
                return Reply.text(200, "text/plain; charset=utf-8", String.valueOf(settings.get("donateEnable").getAsBoolean()));
            case "version.json": {
                JsonObject version = new JsonObject();
                version.addProperty("MIN_VERSION", intOf(settings, "minVersion"));
                version.addProperty("NEW_VERSION", intOf(settings, "newVersion"));
                return Reply.text(200, "application/json; charset=utf-8", gson.toJson(version));
            }
            default:
                return Reply.text(404, "text/plain", "no such file: " + name);
        }
    }

    // ---------------------------------------------------------------- data and helpers

    private void loadData() {
        JsonObject tracking = readJson("tracking.json").getAsJsonObject();
        for (JsonElement element : tracking.getAsJsonArray("numbers")) {
            JsonObject number = element.getAsJsonObject();
            trackData.put(stringOf(number, "number"), number);
        }
        for (JsonElement element : readJson("messages.json").getAsJsonObject().getAsJsonArray("messages")) {
            seedMessages.add(element.getAsJsonObject());
        }
        settings = readJson("settings.json").getAsJsonObject();
    }

    private JsonElement readJson(String name) {
        File file = new File(dataDir, name);
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in data missing: " + file.getAbsolutePath()
                    + " (run from the project folder or set -Dbelmevo.backend.data)", e);
        }
    }

    private static String stringOf(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static int intOf(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    private static String lower(String text) {
        return text == null ? null : text.trim().toLowerCase(Locale.ENGLISH);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private String randomHex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format(Locale.ENGLISH, "%02x", random.nextInt(256)));
        }
        return hex.toString();
    }

    private String randomCode(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int at = pair.indexOf('=');
                try {
                    if (at > 0) {
                        params.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                    } else {
                        params.put(pair, "");
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    // 5x7 glyphs of the code characters, row by row ('#' = ink).
    private static final String[] GLYPHS = {
            " ### #   #    #   #   #   #   #####", // 2
            "#####   #   #     #     ##   # ### ", // 3
            "   #   ##  # # #  # #####   #    # ", // 4
            "######    ####     #    ##   # ### ", // 5
            "  ##  #   #    #### #   ##   # ### ", // 6
            "#####    #   #   #   #    #    #   ", // 7
            " ### #   ##   # ### #   ##   # ### ", // 8
            " ### #   ##   # ####    #   #  ##  ", // 9
            " ### #   ##   #######   ##   ##   #", // A
            "#### #   ##   ##### #   ##   ##### ", // B
            " ### #   ##    #    #    #   # ### ", // C
            "#### #   ##   ##   ##   ##   ##### ", // D
            "######    #    #### #    #    #####", // E
            "######    #    #### #    #    #    ", // F
            " ### #   ##    # ####   ##   # ####", // G
            "#   ##   ##   #######   ##   ##   #", // H
            "  ###   #    #    #    # #  #  ##  ", // J
            "#   ##  # # #  ##   # #  #  # #   #", // K
            "#    #    #    #    #    #    #####", // L
            "#   ### ### # ## # ##   ##   ##   #", // M
            "#   ##   ###  ## # ##  ###   ##   #", // N
            "#### #   ##   ##### #    #    #    ", // P
            " ### #   ##   ##   ## # ##  #  ## #", // Q
            "#### #   ##   ##### # #  #  # #   #", // R
            " #####    #     ###     #    ##### ", // S
            "#####  #    #    #    #    #    #  ", // T
            "#   ##   ##   ##   ##   ##   # ### ", // U
            "#   ##   ##   ##   ##   # # #   #  ", // V
            "#   ##   ##   ## # ## # ## # # # # ", // W
            "#   ##   # # #   #   # # #   ##   #", // X
            "#   ##   # # #   #    #    #    #  ", // Y
            "#####    #   #   #   #   #    #####", // Z
    };

    /** A PNG of the code: each character drawn from the glyphs, scaled, shifted and crossed by noise. */
    private byte[] codeImage(String code) {
        int scale = 4;
        int width = 16 + code.length() * 6 * scale;
        int height = 7 * scale + 20;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, 0xF0F0E8);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = GLYPHS[CODE_CHARS.indexOf(code.charAt(i))];
            int left = 8 + i * 6 * scale;
            int top = 4 + random.nextInt(12);
            int ink = 0x202060 + random.nextInt(0x60) * 0x10000;
            for (int row = 0; row < 7; row++) {
                for (int column = 0; column < 5; column++) {
                    if (glyph.charAt(row * 5 + column) == '#') {
                        for (int dx = 0; dx < scale; dx++) {
                            for (int dy = 0; dy < scale; dy++) {
                                image.setRGB(left + column * scale + dx, top + row * scale + dy, ink);
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < 3; i++) {
            int y = random.nextInt(height);
            int slope = random.nextInt(5) - 2;
            for (int x = 0; x < width; x++) {
                int yy = y + slope * x / 20;
                if (yy >= 0 && yy < height) {
                    image.setRGB(x, yy, 0x808080);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }
}
