/*
 * Stand-in for the servers the app calls: the forum API (https://bbs.site.example/api/, also named
 * https://bbs.minespace.example/api/), the custom user API (https://site.example/minespace/, also
 * https://minespace.example/minespace/: UserMeta.php, UserSign.php, Auth.php) and the update server
 * (https://api.app-maker.example/minespace/: update/, announcement/, presets/). One JDK HTTP
 * server on 127.0.0.1 answers them all by path and keeps its state in memory: registered users,
 * issued tokens, captchas (asked for after a wrong password), e-mail codes, profiles, uploaded
 * avatars and covers (served back under /uploads/), one sign-in a day with coins and experience,
 * the user meta (never pro unless setPro is called), the latest release, an announcement and the
 * preset category lists. Forum replies use the envelope {code, message, data, errors,
 * captcha_token, captcha_image}. No mail is sent: each e-mail code is printed and kept for
 * mailbox(). The app is pointed here by the system property minespacex.server (see
 * cn.ralverel.minespacex.network.MineSpaceHttpClient).
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StandInServer {
    /** Experience needed for levels 1 to 6. */
    private static final int[] LEVELS = {0, 50, 200, 500, 1000, 2000};
    private static final long TOKEN_LIFE = 15L * 24 * 3600 * 1000;
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final int[][] SEGMENTS = {{0, 0, 12, 3}, {9, 0, 3, 11}, {9, 11, 3, 11}, {0, 19, 12, 3}, {0, 11, 3, 11}, {0, 0, 3, 11}, {0, 10, 12, 3}};

    private final HttpServer http;
    private final Random random = new Random();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JSONObject release = JSON.parseObject("{\"versionId\":33,\"versionName\":\"1.4.0\",\"versionType\":2,"
            + "\"forceUpdate\":false,\"descriptionZh\":\"修复已知问题。\",\"descriptionEn\":\"Fixes known problems.\","
            + "\"downloadUrl\":\"https://site.example/minespace/download/\",\"releasedTime\":\"2024-06-01\"}");
    private final JSONObject announcement = JSON.parseObject("{\"id\":1,\"time\":\"2024-05-20 08:00:00\","
            + "\"title\":\"Welcome\",\"content\":\"Account books can now take preset categories from the assets store.\"}");
    private final JSONArray presets = JSON.parseArray("[{\"name\":\"日常开销\",\"englishName\":\"Daily spending\",\"author\":\"MineSpace\",\"authorId\":1,"
            + "\"presetTopCatList\":[{\"name\":\"餐饮\",\"englishName\":\"Food\",\"children\":[{\"name\":\"早餐\",\"englishName\":\"Breakfast\",\"children\":[]},"
            + "{\"name\":\"午餐\",\"englishName\":\"Lunch\",\"children\":[]}]},{\"name\":\"交通\",\"englishName\":\"Transport\",\"children\":"
            + "[{\"name\":\"地铁\",\"englishName\":\"Metro\",\"children\":[]}]}]},{\"name\":\"学生\",\"englishName\":\"Student\",\"author\":\"MineSpace\","
            + "\"authorId\":1,\"presetTopCatList\":[{\"name\":\"学习\",\"englishName\":\"Study\",\"children\":[{\"name\":\"书籍\",\"englishName\":\"Books\","
            + "\"children\":[]}]}]}]");
    private String lastCaptcha;

    private static class User {
        int id, exp, coins, continueCheckDays, totalCheckTime;
        String username, email, password, lastCheckTime = "0000-00-00 00:00:00", proTime = "0000-00-00";
        boolean pro, captcha;
        long created = System.currentTimeMillis() / 1000;
        JSONObject profile = JSON.parseObject("{\"bio\":\"\",\"headline\":\"\",\"company\":\"\",\"blog\":\"\",\"location\":\"\"}");
        JSONObject avatar = sizes(""), cover = sizes("");
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the given port (0: any free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** The base address to give the app, e.g. http://127.0.0.1:8080. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code mailed to this address. */
    public synchronized String mailbox(String email) {
        return emailCodes.get(email);
    }

    /** The text of the last captcha image. */
    public synchronized String captcha() {
        return lastCaptcha;
    }

    /** Registers a user directly, as if through the forum's own site; returns the user id. */
    public synchronized int addUser(String username, String email, String sha1Password) {
        User user = new User();
        user.id = users.size() + 1;
        user.username = username;
        user.email = email;
        user.password = sha1Password;
        users.put(user.id, user);
        return user.id;
    }

    /** Gives a user a pro subscription until the date (yyyy-MM-dd). */
    public synchronized void setPro(int userId, String until) {
        users.get(userId).pro = true;
        users.get(userId).proTime = until;
    }

    /** Revokes every token of the user, as a password change does. */
    public synchronized void signOutEverywhere(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /** Publishes a release as the update server's latest. */
    public synchronized void publish(int versionId, String versionName) {
        release.put("versionId", versionId);
        release.put("versionName", versionName);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Object reply;
        synchronized (this) {
            reply = route(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(),
                    form(exchange.getRequestURI().getRawQuery()), body, exchange.getRequestHeaders());
        }
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply : JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : bytes.length);
        if (reply != null) exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object route(String request, Map<String, String> query, byte[] body, Headers headers) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8);
        User tokenUser = users.get(tokens.get(headers.getFirst("token")));
        switch (request) {
            case "POST /api/tokens":
                return login(form(text));
            case "PATCH /api/user":
                if (tokenUser == null) return envelope(201001, "User not logged in");
                for (Map.Entry<String, Object> field : JSON.parseObject(text).entrySet()) {
                    if (tokenUser.profile.containsKey(field.getKey())) tokenUser.profile.put(field.getKey(), String.valueOf(field.getValue()));
                }
                return ok(userData(tokenUser));
            case "POST /api/user/avatar":
            case "POST /api/user/cover":
                return upload(tokenUser, request.substring(request.lastIndexOf('/') + 1), headers.getFirst("Content-Type"), body);
            case "POST /api/user/register/email":
                return mailCode(form(text), true);
            case "POST /api/user/password/email":
                return mailCode(form(text), false);
            case "POST /api/users":
                return register(form(text));
            case "PUT /api/user/password":
                return resetPassword(JSON.parseObject(text));
            case "GET /minespace/Auth.php":
                return envelope(tokenCode(query), null);
            case "GET /minespace/UserMeta.php":
                return tokenCode(query) != 90002 ? envelope(tokenCode(query), "Token not effective")
                        : envelope(90002, null).fluentPut("data", meta(users.get(Integer.parseInt(query.get("userId")))));
            case "GET /minespace/UserSign.php":
                return tokenCode(query) != 90002 ? envelope(40002, "Token not effective") : sign(users.get(Integer.parseInt(query.get("userId"))));
            case "GET /minespace/update/":
                return release;
            case "GET /minespace/announcement/":
                return announcement;
            case "GET /minespace/presets/":
                return presets;
        }
        if (request.matches("GET /api/users/\\d+")) {
            User user = users.get(Integer.parseInt(request.substring(15)));
            return user == null ? envelope(202001, "User not found") : ok(userData(user));
        }
        return request.startsWith("GET /uploads/") ? files.get(request.substring(13)) : null;
    }

    private JSONObject login(Map<String, String> form) throws IOException {
        User user = null;
        for (User u : users.values()) {
            if (u.username.equals(form.get("name")) || u.email.equals(form.get("name"))) user = u;
        }
        if (user != null && user.captcha && !captchaPassed(form)) return failure("captcha_code", "图形验证码错误");
        if (user == null || !user.password.equals(form.get("password"))) {
            if (user != null) user.captcha = true;
            return failure("password", "Wrong account or password");
        }
        user.captcha = false;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        tokenExpiry.put(token, System.currentTimeMillis() + TOKEN_LIFE);
        return ok(new JSONObject().fluentPut("user_id", user.id).fluentPut("token", token).fluentPut("device", form.get("device")));
    }

    private JSONObject mailCode(Map<String, String> form, boolean register) throws IOException {
        String email = form.getOrDefault("email", "");
        if (form.containsKey("captcha_token") && !captchaPassed(form)) return failure("captcha_code", "图形验证码错误");
        if (!email.contains("@")) return failure("email", "Not an e-mail address");
        boolean known = users.values().stream().anyMatch(u -> u.email.equals(email));
        if (register && known) return failure("email", "该邮箱已被注册");
        if (!register && !known) return failure("email", "No account uses this e-mail address");
        String code = String.valueOf(100000 + random.nextInt(900000));
        emailCodes.put(email, code);
        System.out.println("Mail to " + email + ": code " + code);
        return envelope(0, "Sent");
    }

    private JSONObject register(Map<String, String> form) throws IOException {
        String code = emailCodes.get(form.get("email"));
        if (code == null || !code.equals(form.get("email_code"))) return failure("email_code", "Wrong e-mail code");
        if (users.values().stream().anyMatch(u -> u.username.equals(form.get("username")))) return failure("username", "Username taken");
        emailCodes.remove(form.get("email"));
        int id = addUser(form.get("username"), form.get("email"), form.get("password"));
        return ok(new JSONObject().fluentPut("user_id", id).fluentPut("username", form.get("username")));
    }

    private JSONObject resetPassword(JSONObject request) throws IOException {
        String email = request.getString("email"), code = emailCodes.get(email);
        if (code == null || !code.equals(request.getString("email_code"))) return failure("email_code", "Wrong e-mail code");
        emailCodes.remove(email);
        for (User user : users.values()) {
            if (user.email.equals(email)) {
                user.password = request.getString("password");
                signOutEverywhere(user.id);
            }
        }
        return envelope(0, "Password reset");
    }

    private JSONObject upload(User user, String part, String contentType, byte[] body) throws IOException {
        if (user == null) return envelope(201001, "User not logged in");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int at = all.indexOf("name=\"" + part + "\"");
        if (at < 0) return failure(part, "No image");
        int start = all.indexOf("\r\n\r\n", at) + 4;
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String name = part + "-" + user.id + "-" + (files.size() + 1) + ".png";
        files.put(name, all.substring(start, all.indexOf(boundary, start)).getBytes(StandardCharsets.ISO_8859_1));
        JSONObject urls = sizes(address() + "/uploads/" + name);
        if (part.equals("avatar")) user.avatar = urls;
        else user.cover = urls;
        return ok(urls);
    }

    private int tokenCode(Map<String, String> query) {
        String userId = query.getOrDefault("userId", ""), token = query.get("token");
        if (!userId.matches("\\d+")) return 90000;
        if (!Integer.valueOf(userId).equals(tokens.get(token))) return 90001;
        return tokenExpiry.get(token) < System.currentTimeMillis() ? 90003 : 90002;
    }

    private JSONObject sign(User user) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        if (user.lastCheckTime.startsWith(today)) return envelope(40001, "Already signed today");
        boolean yesterday = user.lastCheckTime.startsWith(day.format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000)));
        user.continueCheckDays = yesterday ? user.continueCheckDays + 1 : 1;
        user.totalCheckTime++;
        user.exp += 10;
        user.coins += 5;
        user.lastCheckTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return envelope(40000, "Signed").fluentPut("data", new JSONObject().fluentPut("coins", 5).fluentPut("exp", 10));
    }

    private JSONObject meta(User user) {
        JSONObject levels = new JSONObject();
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            levels.put(String.valueOf(i + 1), LEVELS[i]);
            if (user.exp >= LEVELS[i]) level = i + 1;
        }
        return new JSONObject().fluentPut("userId", user.id).fluentPut("exp", user.exp).fluentPut("coins", user.coins)
                .fluentPut("pro", user.pro ? 1 : 0).fluentPut("banned", 0).fluentPut("birthday", "0000-00-00")
                .fluentPut("lastCheckTime", user.lastCheckTime).fluentPut("continueCheckDays", user.continueCheckDays)
                .fluentPut("totalCheckTime", user.totalCheckTime).fluentPut("level", level)
                .fluentPut("proTime", user.proTime).fluentPut("levels", levels);
    }

    private static JSONObject userData(User user) {
        return ((JSONObject) user.profile.clone()).fluentPut("user_id", user.id).fluentPut("username", user.username)
                .fluentPut("avatar", user.avatar).fluentPut("cover", user.cover).fluentPut("create_time", user.created);
    }

    private static JSONObject sizes(String url) {
        return new JSONObject().fluentPut("original", url).fluentPut("small", url).fluentPut("middle", url).fluentPut("large", url);
    }

    private boolean captchaPassed(Map<String, String> form) {
        String code = captchas.remove(form.getOrDefault("captcha_token", ""));
        return code != null && code.equals(form.get("captcha_code"));
    }

    /** A field validation failure (200001), with a new captcha for the next attempt. */
    private JSONObject failure(String field, String error) throws IOException {
        String token = UUID.randomUUID().toString();
        lastCaptcha = String.valueOf(1000 + random.nextInt(9000));
        captchas.put(token, lastCaptcha);
        BufferedImage image = new BufferedImage(84, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 84, 36);
        graphics.setColor(Color.DARK_GRAY);
        for (int i = 0; i < 4; i++) {
            for (int s = 0; s < 7; s++) {
                int[] r = SEGMENTS[s];
                if ((DIGITS[lastCaptcha.charAt(i) - '0'] >> s & 1) != 0) graphics.fillRect(8 + i * 18 + r[0], 7 + r[1], r[2], r[3]);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return envelope(200001, "Field validation failed").fluentPut("errors", new JSONObject().fluentPut(field, error))
                .fluentPut("captcha_token", token)
                .fluentPut("captcha_image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    private static JSONObject ok(JSONObject data) {
        return envelope(0, null).fluentPut("data", data);
    }

    private static JSONObject envelope(int code, String message) {
        return new JSONObject().fluentPut("code", code).fluentPut("message", message);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return form;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
