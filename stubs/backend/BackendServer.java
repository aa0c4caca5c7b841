/*
 * Stand-in for the app's backend, which can't be had: a small in-memory server on the JDK's HTTP server that
 * answers the GoApi / GoESimApi calls in the BaseObjectBean envelope {"result": ..., "retcode": 0, "retmsg": ""}.
 * This file holds sign-in and session start-up, the captcha image, the accounts and
 * what the areas share; each other area of calls is a class beside it (*Area.java) that registers its paths
 * with route(). A multipart file is kept in memory and served back under /app/files/: the part's field then
 * holds that address. All three hosts of the app (api, eSIM api, captcha) map to baseUrl: every path is served
 * under /app/. Seed data: seed.json beside this file, and seed-<area>.json for an area that reads seed(area).
 * Start in-process with BackendServer.start(port), or as a process: java backend.BackendServer [port] [seed.json].
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class BackendServer {
    // Codes the app branches on: BaseActivity (100006 captcha, 200017/200039/100014 forced logout),
    // LoginPresenter (210001 registered -> log in, 210002 not registered -> sign up), EsimLoginResultMapper (100017).
    public static final int NEED_CAPTCHA = 100006, ACCOUNT_GONE = 100014, ESIM_FORBIDDEN = 100017,
            BAD_TOKEN = 200017, REGISTERED = 210001, NOT_REGISTERED = 210002, LOW_BALANCE = 400001;
    // Codes the app names for no case; chosen here (any nonzero code shows its retmsg).
    public static final int BAD_PARAMS = 100002, WRONG_CODE = 100003, CODE_EXPIRED = 100004,
            NOT_VERIFIED = 100005, WRONG_CAPTCHA = 100007;

    /** Times as the app parses them (StringUtil's FULL_FORMAT2): UTC with milliseconds. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** Listening port (the one got when 0 was asked). */
    public final int port;
    /** http://127.0.0.1:port/app/ : base of GoApi, GoESimApi and the captcha address. */
    public final String baseUrl;
    /** Verification-code numbers (OtpArea): deliverCodeSms, as an app's SMS would reach a code number. */
    public final OtpArea otp;
    private final EsimArea esim;

    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final Path seedFile;
    final JsonObject seed;                                                  // areas read shared values (products, fees)
    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();              // path -> an area's handler
    private final Map<String, byte[]> files = new HashMap<>();              // uploaded files by name
    private volatile boolean verbose;

    final Map<String, Account> accounts = new HashMap<>();                  // telCode|phone -> account
    private final Map<String, Account> sessions = new HashMap<>();          // callPin -> account
    private final Map<String, Account> esimSessions = new HashMap<>();      // eSIM callPin -> account
    private final Set<String> retiredPins = new HashSet<>();                // pins of deleted accounts
    private final Map<String, Verification> verifications = new HashMap<>(); // verifyId -> issued code
    private final Map<String, Long> proofs = new HashMap<>();               // type|telCode|phone -> valid until
    private final Map<String, String> outbox = new HashMap<>();             // telCode|phone -> last code sent
    private final Map<String, Deque<Long>> codeRequests = new HashMap<>();  // device -> times of getVerifyCode
    private final Set<String> captchaRequired = new HashSet<>();            // devices that must pass a captcha
    final Map<String, String> captchas = new HashMap<>();                   // captchaId (device id) -> answer
    private int nextSipAccount;

    static final class Account {
        String telCode, phone, name, email, status = "1", callPinOfEsim, sipAccount, sipPassword, avatar = "", pronouns = "";
        String inviter;                                                     // invite code of who invited this account (setInviter)
        boolean vip;
        JsonObject membership = new JsonObject();                           // MembershipProfileVO (getProfile)
        float balance, esimBalance;
        List<String> blacklist = new ArrayList<>();
        JsonArray numbers = new JsonArray();
        Map<String, Map<String, String>> devices = new LinkedHashMap<>();
        List<JsonObject> bills = new ArrayList<>();                          // BillVO, newest last (charge())
        Map<String, JsonObject> contacts = new LinkedHashMap<>();           // ContactItemVO by id
        List<JsonObject> messages = new ArrayList<>();                      // texts sent and received, as SmsHistoryItemVO
        List<JsonObject> calls = new ArrayList<>();                         // call records, as CallHistoryItemVO
        List<JsonObject> subscriptions = new ArrayList<>();                 // number subscription records, as SubscribeHistoryItemVO
        private final Map<Class<?>, Object> state = new HashMap<>();

        /** An area's own state of this account, made by make on first use. */
        <T> T state(Class<T> type, Supplier<T> make) {
            return type.cast(state.computeIfAbsent(type, t -> make.get()));
        }
    }

    /** One path's handler: the request's query, form and multipart fields in, the envelope's result out. */
    interface Route {
        JsonElement answer(Map<String, String> p) throws Fail;
    }

    private static final class Verification {
        String key, code;
        int type, attempts;
        long expires;
        boolean used;
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port, Path seedFile) throws IOException {
        this.seedFile = seedFile;
        this.seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        nextSipAccount = seed.getAsJsonObject("sip").get("firstAccount").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = newAccount(o.get("telCode").getAsString(), o.get("phone").getAsString(), o.get("name").getAsString());
            a.email = o.get("email").getAsString();
            a.vip = o.get("vip").getAsBoolean();
            a.balance = o.get("balance").getAsFloat();
            a.esimBalance = o.get("esimBalance").getAsFloat();
            for (JsonElement b : o.getAsJsonArray("blacklist")) a.blacklist.add(b.getAsString());
            a.numbers = o.getAsJsonArray("numbers");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.port = http.getAddress().getPort();
        this.baseUrl = "http://127.0.0.1:" + this.port + "/app/";
        new ProfileArea(this);
        new NumbersArea(this);
        new CallsArea(this);
        new MessagesArea(this);
        new ContactsArea(this);
        new BillingArea(this);
        esim = new EsimArea(this);
        otp = new OtpArea(this);
        http.createContext("/", this::handle);
        http.setExecutor(workers);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed file found by seedPath(). */
    public static BackendServer start(int port) throws IOException {
        return start(port, seedPath());
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        return new BackendServer(port, seedFile);
    }

    /** An area registers its paths here (the path as GoApi names it, with its leading slash: "/v1/..."). */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The seed data of an area: seed-<area>.json beside seed.json. */
    JsonObject seed(String area) {
        try {
            return JsonParser.parseString(Files.readString(seedFile.resolveSibling("seed-" + area + ".json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PNG of one solid colour ("#RRGGBB"): the pictures the stand-in serves (banners). */
    static byte[] png(int width, int height, String color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Serves content under /app/files/name (as an uploaded file is); answers its address. */
    synchronized String serveFile(String name, byte[] content) {
        files.put(name, content);
        return baseUrl + "files/" + name;
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    /** The last verification code sent to a number, as an SMS gateway would deliver it; null if none. */
    public synchronized String lastCodeSentTo(String telCode, String phone) {
        String code = outbox.get(key(telCode, phone));
        return code != null ? code : outbox.get(key(telCode, telCode + phone));
    }

    /** System property backend.seed, else stubs/backend/seed.json in the working folder or one above it. */
    static Path seedPath() {
        String given = System.getProperty("backend.seed");
        if (given != null) return Paths.get(given);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("stubs/backend/seed.json not found; set -Dbackend.seed=<path>");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        server.verbose = true;
        System.out.println("backend stand-in listening on " + server.baseUrl + " (port " + server.port + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/")) path = path.substring(4);
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9), body, p);
            }
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring(7));
                }
                if (file == null) send(ex, 404, "text/plain", "no such file");
                else send(ex, 200, "application/octet-stream", file);
                return;
            }
            if (path.equals("/ottpay/pay")) {
                String page = esim.payPage(p);
                if (page == null) send(ex, 404, "text/plain", "no such order");
                else send(ex, 200, "text/html; charset=utf-8", page);
                return;
            }
            if (path.equals("/v1/getCaptcha")) {
                String svg = captchaImage(p);
                if (svg == null) send(ex, 403, "text/plain", "bad sign");
                else send(ex, 200, "image/svg+xml", svg);
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                JsonElement result = dispatch(path, p);
                if (result == null) {
                    send(ex, 404, "text/plain", "no such endpoint: " + path);
                    return;
                }
                envelope.add("result", result);
                envelope.addProperty("retcode", 0);
                envelope.addProperty("retmsg", "");
            } catch (Fail f) {
                envelope.add("result", new JsonObject());
                envelope.addProperty("retcode", f.code);
                envelope.addProperty("retmsg", f.getMessage());
            }
            if (verbose) System.out.println(path + " " + p + " -> " + envelope);
            send(ex, 200, "application/json; charset=utf-8", envelope.toString());
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; a file part is kept and its field holds the address it is served at. */
    private synchronized void parseMultipart(String boundary, byte[] body, Map<String, String> into) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;                          // past the delimiter's CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, split + 4, next - 2);  // up to the CRLF before the delimiter
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    into.put(name.group(1), serveFile(token() + "/" + file.group(1), content));
                } else {
                    into.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonElement dispatch(String path, Map<String, String> p) throws Fail {
        switch (path) {
            case "/v1/account/preGetVerifyCode": return preGetVerifyCode(p);
            case "/v1/account/getVerifyCode": return getVerifyCode(p);
            case "/v1/account/validateCode": return validateCode(p);
            case "/v1/account/login": return login(p);
            case "/v1/account/signUp": return signUp(p);
            case "/v1/account/updatePhone": return updatePhone(p);
            case "/v1/account/thirdpartyLogin": return thirdPartyLogin(p);
            case "/v1/handShakingGetConfig": return handShaking(p);
            case "/v1/account/updateBaseInfo": return updateBaseInfo(p);
            case "/v1/account/updateToken": return updateToken(p);
            case "/v1/account/logout": return logout(p);
            case "/v1/account/delAccount": return delAccount(p);
            case "/v1/confirmCaptcha": return confirmCaptcha(p);
            case "/v1/contact/getBlacklist": return blacklist(p);
            case "/v1/contact/addBlacklist": return block(p, true);
            case "/v1/contact/delBlacklist": return block(p, false);
            case "/v1/account/getProfile": return profile(p);
            case "/v1/account/getBalance": return balance(p);
            case "/v1/numbers/getMyList": return myList(p);
            case "/v1/payment/getPaymentMethods": return paymentMethods(p);
            case "/v1/getAppVersion": return seed.get("version");
            default:
                Route route = routes.get(path);
                return route == null ? null : route.answer(p);
        }
    }

    // ---------------------------------------------------------------- sign-in

    private JsonElement preGetVerifyCode(Map<String, String> p) {
        JsonObject r = methodsFor(p.getOrDefault("telCode", "")).deepCopy();
        JsonObject links = seed.getAsJsonObject("links");
        r.add("privacyPolicy", links.get("privacyPolicy"));
        r.add("termsService", links.get("termsService"));
        return r;
    }

    private JsonObject methodsFor(String telCode) {
        JsonObject all = seed.getAsJsonObject("verifyMethods");
        return all.has(telCode) ? all.getAsJsonObject(telCode) : all.getAsJsonObject("default");
    }

    /** type 1 = log in, 2 = sign up, 3 = change number (LoginPresenter/VerifyPresenter pass the screen's status). */
    private JsonElement getVerifyCode(Map<String, String> p) throws Fail {
        String telCode = need(p, "telCode"), phone = phone(p, telCode);
        int type = intParam(p, "type"), method = intParam(p, "validateMethod");
        int length = Math.max(4, Math.min(8, p.containsKey("codeLength") ? intParam(p, "codeLength") : 4));
        throttle(p.getOrDefault("uniqueDeviceId", key(telCode, phone)));
        JsonObject methods = methodsFor(telCode);
        if (!(method == 1 && methods.get("sms").getAsBoolean()) && !(method == 2 && methods.get("voiceCall").getAsBoolean())) {
            throw new Fail(BAD_PARAMS, "This way of sending codes is not available for this country.");
        }
        if (type < 1 || type > 3) throw new Fail(BAD_PARAMS, "Unknown type " + type + ".");
        if (type == 3) account(p);
        boolean known = accounts.containsKey(key(telCode, phone));
        if (type == 1 && !known) throw new Fail(NOT_REGISTERED, "This number is not registered yet. Please sign up.");
        if (type == 2 && known) throw new Fail(REGISTERED, "This number is already registered. Please log in.");
        if (type == 3 && known) throw new Fail(REGISTERED, "This number is already in use by an account.");
        String key = key(telCode, phone);
        // a new code replaces the earlier ones of this number and type
        for (Verification old : verifications.values()) if (old.key.equals(key) && old.type == type) old.used = true;
        Verification v = new Verification();
        v.key = key;
        v.type = type;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(random.nextInt(10));
        v.code = code.toString();
        v.expires = System.currentTimeMillis() + seed.get("codeTtlSeconds").getAsLong() * 1000;
        String verifyId = token();
        verifications.put(verifyId, v);
        outbox.put(key, v.code);
        if (verbose) System.out.println((method == 1 ? "[sms] " : "[voice call] ") + "+" + phone + ": " + v.code);
        JsonObject r = new JsonObject();
        r.addProperty("verifyId", verifyId);
        return r;
    }

    /** More than captcha.limit code requests from one device within captcha.windowSeconds ask for a captcha. */
    private void throttle(String device) throws Fail {
        JsonObject c = seed.getAsJsonObject("captcha");
        long now = System.currentTimeMillis();
        Deque<Long> times = codeRequests.computeIfAbsent(device, d -> new ArrayDeque<>());
        while (!times.isEmpty() && times.peekFirst() < now - c.get("windowSeconds").getAsLong() * 1000) times.pollFirst();
        if (times.size() >= c.get("limit").getAsInt()) captchaRequired.add(device);
        if (captchaRequired.contains(device)) throw new Fail(NEED_CAPTCHA, c.get("title").getAsString());
        times.addLast(now);
    }

    private JsonElement validateCode(Map<String, String> p) throws Fail {
        Verification v = verifications.get(need(p, "verifyId"));
        if (v == null || v.used || v.expires < System.currentTimeMillis()) {
            throw new Fail(CODE_EXPIRED, "This code has expired. Please request a new one.");
        }
        if (!v.code.equals(p.getOrDefault("activationCode", ""))) {
            if (++v.attempts >= seed.get("maxCodeAttempts").getAsInt()) v.used = true;
            throw new Fail(WRONG_CODE, "The code is not correct.");
        }
        v.used = true;
        proofs.put(v.type + "|" + v.key, System.currentTimeMillis() + seed.get("proofTtlSeconds").getAsLong() * 1000);
        return new JsonObject();
    }

    /** The number must have passed validateCode for this type lately; the proof is used up. */
    private void useProof(int type, String key) throws Fail {
        Long until = proofs.remove(type + "|" + key);
        if (until == null || until < System.currentTimeMillis()) {
            throw new Fail(NOT_VERIFIED, "Please verify your number first.");
        }
    }

    private JsonElement login(Map<String, String> p) throws Fail {
        String key = key(need(p, "telCode"), need(p, "phone"));
        Account a = accounts.get(key);
        if (a == null) throw new Fail(NOT_REGISTERED, "This number is not registered yet. Please sign up.");
        useProof(1, key);
        return userVO(a, newSession(a));
    }

    private JsonElement signUp(Map<String, String> p) throws Fail {
        String telCode = need(p, "telCode"), phone = need(p, "phone"), key = key(telCode, phone);
        if (accounts.containsKey(key)) throw new Fail(REGISTERED, "This number is already registered. Please log in.");
        useProof(2, key);
        Account a = newAccount(telCode, phone, p.getOrDefault("name", ""));
        return userVO(a, newSession(a));
    }

    private JsonElement updatePhone(Map<String, String> p) throws Fail {
        Account a = account(p);
        String telCode = need(p, "telCode"), phone = phone(p, telCode), key = key(telCode, phone);
        if (accounts.containsKey(key)) throw new Fail(REGISTERED, "This number is already in use by an account.");
        useProof(3, key);
        accounts.remove(key(a.telCode, a.phone));
        a.telCode = telCode;
        a.phone = phone;
        accounts.put(key, a);
        return userVO(a, p.get("callPin"));
    }

    /** GoESimApi login: thirdPartyId is the app's callPin; answers the eSIM side's own callPin and clientTag. */
    private JsonElement thirdPartyLogin(Map<String, String> p) throws Fail {
        Account a = sessions.get(p.getOrDefault("thirdPartyId", ""));
        if (a == null) throw new Fail(BAD_TOKEN, "Your session has expired. Please log in again.");
        for (JsonElement t : seed.getAsJsonArray("esimForbiddenTelCodes")) {
            if (t.getAsString().equals(a.telCode)) throw new Fail(ESIM_FORBIDDEN, "Data plans are not offered in your region.");
        }
        if (a.callPinOfEsim == null) {
            a.callPinOfEsim = token();
            esimSessions.put(a.callPinOfEsim, a);
        }
        JsonObject r = new JsonObject();
        r.addProperty("clientTag", p.getOrDefault("thirdPartyClientTag", ""));
        r.addProperty("balance", a.esimBalance);
        r.addProperty("callPin", a.callPinOfEsim);
        for (Map.Entry<String, JsonElement> link : seed("esim").getAsJsonObject("links").entrySet()) r.add(link.getKey(), link.getValue());
        return r;
    }

    private JsonElement logout(Map<String, String> p) throws Fail {
        account(p);
        sessions.remove(p.get("callPin"));
        return new JsonObject();
    }

    private JsonElement delAccount(Map<String, String> p) throws Fail {
        Account a = account(p);
        accounts.remove(key(a.telCode, a.phone));
        sessions.entrySet().removeIf(e -> {
            if (e.getValue() != a) return false;
            retiredPins.add(e.getKey());
            return true;
        });
        esimSessions.values().removeIf(x -> x == a);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- session start (MainPresenter)

    /** Config plus the SIP account of this user (handed out on the first handshake, the same ever after). */
    private JsonElement handShaking(Map<String, String> p) throws Fail {
        Account a = account(p);
        JsonObject sip = seed.getAsJsonObject("sip");
        if (a.sipAccount == null) {
            a.sipAccount = String.valueOf(nextSipAccount++);
            a.sipPassword = token().substring(0, 16);
        }
        JsonObject r = seed.getAsJsonObject("config").deepCopy();
        r.addProperty("callPin", p.get("callPin"));
        r.addProperty("email", a.email);
        r.addProperty("name", a.name);
        r.addProperty("phone", a.phone);
        r.addProperty("telCode", a.telCode);
        r.addProperty("status", a.status);
        r.addProperty("isVip", a.vip);
        r.addProperty("sipserver2", sip.get("server").getAsString());
        r.addProperty("sipaccount2", a.sipAccount);
        r.addProperty("sippasswd2", a.sipPassword);
        r.addProperty("sipTransport2", sip.get("transport").getAsString());
        r.addProperty("needforceupgrade", versionCode(p.get("appVersion"))
                < seed.getAsJsonObject("upgrade").get("minVersionCode").getAsInt() ? "yes" : "no");
        r.addProperty("needforcelogout", "no");
        r.addProperty("enableSetInviter", a.inviter == null && r.get("enableSetInviter").getAsBoolean());
        return r;
    }

    /** appVersion is versionName + "r" + versionCode (RetrofitClient); unreadable counts as current. */
    private static int versionCode(String appVersion) {
        try {
            return Integer.parseInt(appVersion.substring(appVersion.lastIndexOf('r') + 1));
        } catch (RuntimeException e) {
            return Integer.MAX_VALUE;
        }
    }

    private JsonElement updateBaseInfo(Map<String, String> p) throws Fail {
        Account a = account(p);
        Map<String, String> device = a.devices.computeIfAbsent(p.getOrDefault("uniqueDeviceId", ""), d -> new HashMap<>());
        for (String k : new String[]{"appVersion", "systemVersion", "model", "platform", "clientName", "countryCode", "languageCode"}) {
            if (p.containsKey(k)) device.put(k, p.get(k));
        }
        device.put("lastUseTime", TIME.format(Instant.now()));                // the device list shows it
        return new JsonObject();
    }

    private JsonElement updateToken(Map<String, String> p) throws Fail {
        Account a = account(p);
        Map<String, String> device = a.devices.computeIfAbsent(p.getOrDefault("uniqueDeviceId", ""), d -> new HashMap<>());
        for (String k : new String[]{"firebaseToken", "umToken", "gtToken"}) {
            String v = p.getOrDefault(k, "");
            if (!v.isEmpty()) device.put(k, v);
        }
        return new JsonObject();
    }

    private JsonElement blacklist(Map<String, String> p) throws Fail {
        JsonObject r = new JsonObject();
        r.add("blacklist", gson.toJsonTree(account(p).blacklist));
        return r;
    }

    /** number is the full number (telCode + phone), as BlackListVO.hasContains compares it. */
    private JsonElement block(Map<String, String> p, boolean add) throws Fail {
        Account a = account(p);
        String number = need(p, "number");
        a.blacklist.remove(number);
        if (add) a.blacklist.add(number);
        return new JsonObject();
    }

    private JsonElement profile(Map<String, String> p) throws Fail {
        Account a = account(p);
        JsonObject r = new JsonObject();
        r.addProperty("avatar", a.avatar);
        r.addProperty("balance", a.balance);
        r.add("bonus", seed.get("bonus"));
        JsonObject membership = a.membership.deepCopy();
        membership.addProperty("isVip", a.vip);
        if (!membership.has("manageStatus")) membership.addProperty("manageStatus", -1);
        r.add("membership", membership);
        r.add("codeSmsFee", seed.get("codeSmsFee"));
        r.addProperty("name", a.name);
        r.addProperty("phone", a.phone);
        r.addProperty("pronouns", a.pronouns);
        r.addProperty("status", a.status);
        r.addProperty("telCode", a.telCode);
        r.addProperty("version", seed.getAsJsonObject("version").get("latestVersion").getAsString());
        return r;
    }

    private JsonElement balance(Map<String, String> p) throws Fail {
        JsonObject r = new JsonObject();
        r.addProperty("balance", account(p).balance);
        return r;
    }

    private JsonElement myList(Map<String, String> p) throws Fail {
        JsonObject r = new JsonObject();
        r.addProperty("selectIndex", 0);
        r.add("numberList", account(p).numbers);
        r.add("hostingList", new JsonArray());
        return r;
    }

    private JsonElement paymentMethods(Map<String, String> p) throws Fail {
        JsonObject r = new JsonObject();
        r.addProperty("balance", account(p).balance);
        r.add("paymentMethods", seed.get("paymentMethods"));
        r.add("products", seed.get("products"));
        return r;
    }

    // ---------------------------------------------------------------- captcha

    /**
     * GET v1/getCaptcha?captchaId=&signDate=&sign= (ValidateCaptchaActivity): sign is md5 of
     * "captchaId=..&signDate=.." + the salt (BasicParamsInterceptor.md5). Null when the sign is wrong.
     */
    private synchronized String captchaImage(Map<String, String> p) {
        String id = p.getOrDefault("captchaId", "");
        String signed = "captchaId=" + id + "&signDate=" + p.getOrDefault("signDate", "");
        if (id.isEmpty() || !md5(signed + seed.get("signSalt").getAsString()).equals(p.get("sign"))) return null;
        String letters = "ACDEFHJKLMNPRTUVWXY34679";
        StringBuilder answer = new StringBuilder();
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"160\" height=\"60\" viewBox=\"0 0 160 60\">"
                + "<rect width=\"160\" height=\"60\" fill=\"#FFFFFF\"/>");
        for (int i = 0; i < 4; i++) {
            char c = letters.charAt(random.nextInt(letters.length()));
            answer.append(c);
            int x = 18 + i * 36, y = 40 + random.nextInt(10), turn = random.nextInt(41) - 20;
            svg.append("<text x=\"").append(x).append("\" y=\"").append(y).append("\" transform=\"rotate(").append(turn)
                    .append(' ').append(x).append(' ').append(y).append(")\" font-family=\"sans-serif\" font-size=\"32\" "
                    + "font-weight=\"bold\" fill=\"#1A237E\">").append(c).append("</text>");
        }
        for (int i = 0; i < 3; i++) {
            svg.append("<line x1=\"0\" y1=\"").append(random.nextInt(60)).append("\" x2=\"160\" y2=\"").append(random.nextInt(60))
                    .append("\" stroke=\"#9E9E9E\" stroke-width=\"2\"/>");
        }
        captchas.put(id, answer.toString());
        return svg.append("</svg>").toString();
    }

    /** captchaId is the device id; a wrong answer spends the picture (the app loads a new one). */
    private JsonElement confirmCaptcha(Map<String, String> p) throws Fail {
        String id = p.getOrDefault("captchaId", "");
        String answer = captchas.remove(id);
        if (answer == null || !answer.equalsIgnoreCase(p.getOrDefault("inputCaptcha", "").trim())) {
            throw new Fail(WRONG_CAPTCHA, "The characters do not match the picture. Please try again.");
        }
        captchaRequired.remove(id);
        codeRequests.remove(id);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Takes amount from the balance and keeps the bill (BillVO: type and options as HistoryBillingViewHolder reads
     * them); too little balance is code 400001, which the app answers with its recharge dialog.
     */
    JsonObject charge(Account a, float amount, int type, JsonObject options) throws Fail {
        if (a.balance < amount) throw new Fail(LOW_BALANCE, "Your balance is not enough. Please recharge.");
        JsonObject bill = new JsonObject();
        bill.addProperty("_id", token());
        bill.addProperty("accountId", a.telCode + a.phone);
        bill.addProperty("beforeBalance", a.balance);
        a.balance -= amount;
        bill.addProperty("afterBalance", a.balance);
        bill.addProperty("charge", -amount);                                 // a debit is negative, a credit positive
        bill.addProperty("createTime", TIME.format(Instant.now()));
        bill.add("options", options);
        bill.addProperty("type", type);
        a.bills.add(bill);
        return bill;
    }

    /** The account of the callPin the app sends with every call (BasicParamsInterceptor). */
    Account account(Map<String, String> p) throws Fail {
        String pin = p.getOrDefault("callPin", "");
        Account a = sessions.get(pin);
        if (a != null) return a;
        if (retiredPins.contains(pin)) throw new Fail(ACCOUNT_GONE, "This account has been deleted.");
        throw new Fail(BAD_TOKEN, "Your session has expired. Please log in again.");
    }

    /** The account of the eSIM callPin that thirdpartyLogin gave (GoESimApi calls send it); the eSIM side refuses data without one. */
    Account esimAccount(Map<String, String> p) throws Fail {
        Account a = esimSessions.get(p.getOrDefault("callPin", ""));
        if (a == null) throw new Fail(ESIM_FORBIDDEN, "Data plans are not offered in your region.");
        return a;
    }

    private Account newAccount(String telCode, String phone, String name) {
        Account a = new Account();
        a.telCode = telCode;
        a.phone = phone;
        a.name = name;
        a.email = "";
        a.membership = BillingArea.offer(seed("billing"));
        accounts.put(key(telCode, phone), a);
        return a;
    }

    private String newSession(Account a) {
        String pin = token();
        sessions.put(pin, a);
        return pin;
    }

    private static JsonObject userVO(Account a, String pin) {
        JsonObject r = new JsonObject();
        r.addProperty("callPin", pin);
        r.addProperty("phone", a.phone);
        r.addProperty("status", a.status);
        r.addProperty("telCode", a.telCode);
        r.addProperty("token", pin);
        return r;
    }

    static String key(String telCode, String phone) {
        return telCode + "|" + phone;
    }

    /** The phone field, with a digit after the country code it may begin with. */
    private static String phone(Map<String, String> p, String telCode) throws Fail {
        String phone = need(p, "phone");
        if (!(phone.startsWith(telCode) ? phone.substring(telCode.length()) : phone).matches(".*\\d.*")) {
            throw new Fail(BAD_PARAMS, "Please enter a valid number starting with +" + telCode + ".");
        }
        return phone;
    }

    static String need(Map<String, String> p, String name) throws Fail {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) throw new Fail(BAD_PARAMS, "Missing " + name + ".");
        return v.trim();
    }

    static int intParam(Map<String, String> p, String name) throws Fail {
        try {
            return Integer.parseInt(need(p, name));
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAMS, "Bad " + name + ".");
        }
    }

    /**
     * ListDataVO: size items of all from the offset nextPage (0 without one); nextPage of the answer is the next
     * offset, "" after the last page.
     */
    static JsonObject page(Map<String, String> p, List<? extends JsonElement> all, int size) throws Fail {
        int from = p.getOrDefault("nextPage", "").isEmpty() ? 0 : intParam(p, "nextPage");
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) list.add(all.get(i));
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("nextPage", to < all.size() ? String.valueOf(to) : "");
        return r;
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
