/*
 * Stand-in for the shop's backend and website, which can't be had here (see the README). One
 * HTTPS server on this machine answers the app's API calls and the website pages the app fetches
 * itself. Its users, menu, card entries, pages and cart counts come from shop-data.json beside this
 * file; every answer is computed from the request and that data. The app reaches it under the
 * shop's host names through the test JVM's hosts file (target/shop-tls/hosts).
 */
package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {

  private static final String API = "/api/v1";
  private static final String SESSION_COOKIE = "sid_key";

  private final Path dataFile;
  private final JsonObject data;
  private final Map<String, Session> sessionsBySid = new ConcurrentHashMap<>();
  private final Map<String, int[]> counts = new ConcurrentHashMap<>();
  private HttpsServer server;

  /** A logged-in device: its tokens and the session cookie that goes with them. */
  private static final class Session {
    final JsonObject user;
    final String deviceToken;
    final String sid = UUID.randomUUID().toString();
    String accessToken;
    String refreshToken;
    long accessExpires;
    long refreshExpires;

    Session(JsonObject user, String deviceToken) {
      this.user = user;
      this.deviceToken = deviceToken;
    }
  }

  public ShopServer(Path dataFile) throws IOException {
    this.dataFile = dataFile;
    data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  /**
   * Starts serving HTTPS on the given port of 127.0.0.1 with the key pair in the PKCS12 key store.
   */
  public void start(int port, Path keyStore, char[] password) throws Exception {
    KeyStore store = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(keyStore)) {
      store.load(in, password);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(store, password);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(keyManagers.getKeyManagers(), null, null);
    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    server.setExecutor(Executors.newCachedThreadPool());
    server.createContext("/", this::handle);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      if (!path.startsWith(API)) {
        page(exchange, path);
        return;
      }
      switch (path.substring(API.length())) {
        case "/login": login(exchange); break;
        case "/logout": logout(exchange); break;
        case "/token/refresh": refresh(exchange); break;
        case "/account": account(exchange); break;
        case "/menu": send(exchange, 200, object("sidemenu", data.get("menu"))); break;
        case "/cart/count": cartCount(exchange); break;
        case "/cart/add": changeCount(exchange, 0); break;
        case "/cart/reserve": changeCount(exchange, 1); break;
        case "/redirect-after-login": redirectAfterLogin(exchange); break;
        default: send(exchange, 404, object("error", new Gson().toJsonTree("unknown path")));
      }
    } catch (RuntimeException e) {
      send(exchange, 500, object("error", new Gson().toJsonTree(String.valueOf(e))));
    } finally {
      exchange.close();
    }
  }

  /*
   * API
   */

  private void login(HttpExchange exchange) throws IOException {
    JsonObject request = body(exchange);
    String login = string(request, "user");
    String password = string(request, "password");
    String deviceToken = string(request, "device_token");
    if (login == null || login.isEmpty() || password == null || password.isEmpty() || deviceToken == null) {
      send(exchange, 400, object("error", new Gson().toJsonTree("user, password and device_token are required")));
      return;
    }
    JsonObject user = findUser(login);
    // A user without a password on record can't be checked: that is the server's own fault.
    if (user == null || !user.get("password").getAsString().equals(password)) {
      send(exchange, 401, object("error", new Gson().toJsonTree("wrong user or password")));
      return;
    }
    Session session = newTokens(new Session(user, deviceToken));
    sessionsBySid.put(session.sid, session);
    exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session.sid + "; Path=/");
    JsonObject response = tokens(session);
    response.add("data", accountData(user));
    send(exchange, 200, response);
  }

  private void logout(HttpExchange exchange) throws IOException {
    Session session = byHashedAccessToken(string(body(exchange), "access_token"));
    if (session == null) {
      send(exchange, 401, new JsonObject());
      return;
    }
    sessionsBySid.remove(session.sid);
    send(exchange, 200, new JsonObject());
  }

  private void refresh(HttpExchange exchange) throws IOException {
    JsonObject request = body(exchange);
    String hashed = string(request, "refresh_token");
    for (Session session : sessionsBySid.values()) {
      if (session.refreshExpires > now() && hash(session.refreshToken + session.deviceToken).equals(hashed)
          && session.deviceToken.equals(string(request, "device_token"))) {
        send(exchange, 200, tokens(newTokens(session)));
        return;
      }
    }
    send(exchange, 401, new JsonObject());
  }

  private void account(HttpExchange exchange) throws IOException {
    Session session = byHashedAccessToken(string(body(exchange), "access_token"));
    if (session == null) {
      send(exchange, 401, new JsonObject());
    } else {
      send(exchange, 200, accountData(session.user));
    }
  }

  private void cartCount(HttpExchange exchange) throws IOException {
    int[] count = countsOf(sessionOf(exchange));
    JsonObject response = new JsonObject();
    response.addProperty("cart", count[0]);
    response.addProperty("reservation", count[1]);
    send(exchange, 200, response);
  }

  /** What the shop's page calls when an article goes into the cart (0) or is reserved (1). */
  private void changeCount(HttpExchange exchange, int which) throws IOException {
    Session session = sessionOf(exchange);
    if (session == null) {
      send(exchange, 401, new JsonObject());
      return;
    }
    countsOf(session)[which]++;
    cartCount(exchange);
  }

  /** Checked by the app with HEAD before the page loads: 401 for a wrong hashed token. */
  private void redirectAfterLogin(HttpExchange exchange) throws IOException {
    Map<String, String> query = query(exchange.getRequestURI());
    Session session = byHashedAccessToken(query.get("access_token"));
    if (session == null || !userNames(session.user).containsValue(query.get("user_name"))) {
      send(exchange, 401, new JsonObject());
      return;
    }
    exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session.sid + "; Path=/");
    exchange.getResponseHeaders().add("Location", query.getOrDefault("destination", "/"));
    exchange.sendResponseHeaders(302, -1);
  }

  /*
   * Website
   */

  private void page(HttpExchange exchange, String path) throws IOException {
    // The website's images are the files in img/ beside the data file.
    Path image = dataFile.resolveSibling("img").resolve(Paths.get(path).getFileName().toString());
    if (path.startsWith("/img/") && Files.exists(image)) {
      exchange.getResponseHeaders().add("Content-Type", "image/png");
      exchange.sendResponseHeaders(200, Files.size(image));
      try (OutputStream out = exchange.getResponseBody()) {
        Files.copy(image, out);
      }
      return;
    }
    JsonObject pages = data.getAsJsonObject("pages");
    String html = pages.has(path) ? pages.get(path).getAsString()
        : "<html><body><h1>Brivonex</h1><p>" + path + "</p></body></html>";
    byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
    if ("HEAD".equals(exchange.getRequestMethod())) {
      exchange.sendResponseHeaders(200, -1);
      return;
    }
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /*
   * Data
   */

  private JsonObject findUser(String login) {
    for (JsonElement element : data.getAsJsonArray("users")) {
      if (userNames(element.getAsJsonObject()).containsValue(login)) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  /** A user logs in with the e-mail address or the customer number. */
  private static Map<String, String> userNames(JsonObject user) {
    Map<String, String> names = new HashMap<>();
    names.put("email", string(user, "email"));
    names.put("customer_number", string(user, "customer_number"));
    return names;
  }

  private JsonObject accountData(JsonObject user) {
    JsonObject apiUser = new JsonObject();
    apiUser.addProperty("account_number", string(user, "customer_number"));
    apiUser.addProperty("first_name", string(user, "first_name"));
    apiUser.addProperty("last_name", string(user, "last_name"));
    apiUser.addProperty("qr_code_url", string(user, "qr_code_url"));
    JsonObject account = new JsonObject();
    account.add("user", apiUser);
    account.add("menu", data.get("account_menu"));
    JsonObject accountData = new JsonObject();
    accountData.add("account", account);
    accountData.add("card", user.has("qr_code_url") ? data.get("card_entries") : new JsonArray());
    return accountData;
  }

  private int[] countsOf(Session session) {
    if (session == null) {
      return new int[2];
    }
    String email = string(session.user, "email");
    return counts.computeIfAbsent(email, key -> {
      JsonObject cart = data.getAsJsonObject("carts").getAsJsonObject(key);
      return cart == null ? new int[2] : new int[]{cart.get("cart").getAsInt(), cart.get("reservation").getAsInt()};
    });
  }

  private Session newTokens(Session session) {
    long lifetime = data.get("token_lifetime_seconds").getAsLong();
    session.accessToken = UUID.randomUUID().toString();
    session.refreshToken = UUID.randomUUID().toString();
    session.accessExpires = now() + lifetime;
    session.refreshExpires = now() + 30 * lifetime;
    return session;
  }

  private static JsonObject tokens(Session session) {
    JsonObject tokens = new JsonObject();
    tokens.addProperty("access_token", session.accessToken);
    tokens.addProperty("access_token_expires", session.accessExpires);
    tokens.addProperty("refresh_token", session.refreshToken);
    tokens.addProperty("refresh_token_expires", session.refreshExpires);
    return tokens;
  }

  private Session byHashedAccessToken(String hashed) {
    for (Session session : sessionsBySid.values()) {
      if (session.accessExpires > now() && hash(session.accessToken + session.deviceToken).equals(hashed)) {
        return session;
      }
    }
    return null;
  }

  private Session sessionOf(HttpExchange exchange) {
    String cookies = exchange.getRequestHeaders().getFirst("Cookie");
    if (cookies != null) {
      for (String cookie : cookies.split(";")) {
        String[] pair = cookie.trim().split("=", 2);
        if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && sessionsBySid.containsKey(pair[1])) {
          return sessionsBySid.get(pair[1]);
        }
      }
    }
    return null;
  }

  /** SHA-512 as lowercase hex, as the app hashes its tokens. */
  static String hash(String input) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-512").digest(input.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static long now() {
    return System.currentTimeMillis() / 1000;
  }

  /*
   * HTTP helpers
   */

  private static JsonObject body(HttpExchange exchange) throws IOException {
    String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
  }

  private static String string(JsonObject object, String name) {
    return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
  }

  private static JsonObject object(String name, JsonElement value) {
    JsonObject object = new JsonObject();
    object.add(name, value);
    return object;
  }

  private static Map<String, String> query(URI uri) {
    Map<String, String> query = new HashMap<>();
    if (uri.getRawQuery() != null) {
      for (String pair : uri.getRawQuery().split("&")) {
        String[] parts = pair.split("=", 2);
        query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
            parts.length == 2 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
      }
    }
    return query;
  }

  private static void send(HttpExchange exchange, int code, JsonObject json) throws IOException {
    byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().add("Content-Type", "application/json");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
