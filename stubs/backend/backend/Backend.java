// Backend stand-in written from the app's calls: a small in-memory replacement of the app's REST
// backend, serving on loopback every endpoint the app's Retrofit services call (base URL
// http://127.0.0.1:<port>/api/) and the uploaded pictures under /files/{id}.
package backend;

import backend.Http.Fail;
import backend.Http.Part;
import backend.Http.Req;
import backend.Http.Res;
import backend.Store.Comment;
import backend.Store.Ctx;
import backend.Store.Follow;
import backend.Store.Inbox;
import backend.Store.Notif;
import backend.Store.Pic;
import backend.Store.Place;
import backend.Store.Post;
import backend.Store.Rec;
import backend.Store.Restaurant;
import backend.Store.Spot;
import backend.Store.User;
import backend.Store.Vote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backend.Store.o;

public class Backend {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler h;

        Route(String method, String path, boolean auth, Handler h) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.h = h;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern TOKEN = Pattern.compile("token=\"([^\"]*)\"");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Store s = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private Backend(int port, String seedPath) throws IOException {
        seed(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject());
        register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts on 127.0.0.1 (0 = any free port) with the seed file named by -Dbackend.seed. */
    public static Backend start(int port) {
        try {
            return new Backend(port, System.getProperty("backend.seed", "stubs/backend/seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] serving " + b.baseUrl());
    }

    // ================================================================ seed

    private void seed(JsonObject seed) {
        if (seed.has("settings")) s.settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            Store.Category c = new Store.Category();
            c.id = e.getAsJsonObject().get("id").getAsLong();
            c.name = str(e.getAsJsonObject(), "name");
            s.categories.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            Place pl = new Place();
            pl.placeId = str(p, "place_id");
            pl.city = str(p, "city_name");
            pl.region = str(p, "region_name");
            pl.country = str(p, "country_name");
            pl.description = pl.city + ", " + (pl.region == null ? "" : pl.region + ", ") + pl.country;
            pl.lat = p.get("latitude").getAsDouble();
            pl.lng = p.get("longitude").getAsDouble();
            s.places.put(pl.placeId, pl);
        }
        for (JsonElement e : seed.getAsJsonArray("restaurants")) {
            JsonObject p = e.getAsJsonObject();
            Restaurant r = new Restaurant();
            r.id = p.get("id").getAsLong();
            r.name = str(p, "name");
            r.phone = str(p, "phone");
            r.placeId = str(p, "place_id");
            r.address = str(p, "address");
            r.cityPlaceId = str(p, "city_place_id");
            r.postal = str(p, "postal_code");
            r.website = str(p, "website");
            r.lat = p.get("latitude").getAsDouble();
            r.lng = p.get("longitude").getAsDouble();
            r.category = p.has("category_id") ? p.get("category_id").getAsLong() : null;
            // "days" lists the weekdays (0 = Sunday) it opens; "hours" the HHmm open/close pairs.
            if (p.has("days")) {
                for (char d : str(p, "days").toCharArray()) {
                    for (JsonElement h : p.getAsJsonArray("hours")) {
                        JsonArray oc = h.getAsJsonArray();
                        r.periods.add(o("open", o("day", String.valueOf(d), "time", oc.get(0).getAsString()),
                                "close", o("day", String.valueOf(d), "time", oc.get(1).getAsString())));
                    }
                }
            }
            s.restaurants.put(r.id, r);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject p = e.getAsJsonObject();
            User u = newUser(str(p, "email"), str(p, "first_name"), str(p, "last_name"));
            u.password = str(p, "password");
            u.placeId = str(p, "place_id");
            u.aboutMe = str(p, "about_me");
            u.phone = str(p, "phone");
            u.followable = !p.has("followable") || p.get("followable").getAsBoolean();
            u.importance = p.has("importance") && p.get("importance").getAsBoolean();
            u.firstLogin = false;
        }
        if (seed.has("pages")) s.pages.addAll(seed.getAsJsonArray("pages"));
        for (JsonElement e : seed.getAsJsonArray("facebook_accounts")) {
            s.facebookAccounts.put(str(e.getAsJsonObject(), "token"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("instagram_accounts")) {
            s.instagramAccounts.put(str(e.getAsJsonObject(), "token"), e.getAsJsonObject());
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private User newUser(String email, String first, String last) {
        User u = new User();
        u.id = s.newId();
        u.email = email;
        u.firstName = first;
        u.lastName = last;
        u.radius = s.setting("radius", 16093);
        s.users.put(u.id, u);
        return u;
    }

    // ================================================================ plumbing

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex);
            Object result;
            synchronized (s) {
                result = dispatch(r);
            }
            if (result instanceof Res) {
                Res res = (Res) result;
                status = res.status;
                if (res.body instanceof byte[]) {
                    out = (byte[]) res.body;
                    type = res.type;
                } else {
                    out = GSON.toJson(res.body == null ? new JsonObject() : (JsonElement) res.body).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                out = GSON.toJson(result == null ? new JsonObject() : (JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(f.body()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(new Fail(500, "base", String.valueOf(e)).body()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Req r) throws Exception {
        if (r.path.startsWith("/files/") && r.method.equals("GET")) {
            Pic p = s.pics.get(Long.parseLong(r.path.substring("/files/".length()).replaceAll("\\D.*", "")));
            if (p == null) throw new Fail(404, "base", "file not found");
            return new Res(200, p.bytes, p.type);
        }
        if (!r.path.startsWith("/api/")) throw new Fail(404, "base", "no such path");
        String rel = r.path.substring("/api/".length());
        // Apps older than the lowest API version the server still serves are told to update.
        if (s.settings.has("min_api_version") && r.header("API_VERSION") != null
                && olderVersion(r.header("API_VERSION"), s.settings.get("min_api_version").getAsString())) {
            throw new Fail(412, "base", "this app version is no longer supported, please update");
        }
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(rel);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            r.m = m;
            if (rt.auth) me(r);
            return rt.h.handle(r);
        }
        throw new Fail(pathKnown ? 405 : 404, "base", "no route for " + r.method + " " + rel);
    }

    /** Whether dotted version a is lower than b (1.9.0 < 1.12.0). */
    private static boolean olderVersion(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D.*", "")) : 0;
            int q = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D.*", "")) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** The signed-in user named by the Authorization: Token token="…" header, else 401. */
    private User me(Req r) {
        String h = r.header("Authorization");
        Matcher m = h == null ? null : TOKEN.matcher(h);
        Long id = m != null && m.find() ? s.sessions.get(m.group(1)) : null;
        if (id == null || !s.users.containsKey(id)) throw new Fail(401, "base", "invalid or missing auth token");
        return s.users.get(id);
    }

    private Ctx ctx(Req r) {
        return new Ctx(me(r).id, r.qd("latitude"), r.qd("longitude"), r.base);
    }

    private int pageNo(Req r) {
        try {
            return Math.max(1, Integer.parseInt(r.q("page")));
        } catch (Exception e) {
            return 1;
        }
    }

    /** One page of items in the app's paging envelope {collection, total_pages, current_page}. */
    private <T> JsonObject page(List<T> items, Req r, Function<T, JsonElement> view) {
        int per = s.setting("per_page", 20);
        try {
            if (r.q("per") != null) per = Math.max(1, Integer.parseInt(r.q("per")));
        } catch (NumberFormatException ignored) {
        }
        int page = pageNo(r), total = Math.max(1, (items.size() + per - 1) / per);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(items.size(), page * per); i++) a.add(view.apply(items.get(i)));
        return o("collection", a, "total_pages", total, "current_page", page);
    }

    private static Fail invalid(Map<String, List<String>> errors) {
        return new Fail(422, errors);
    }

    private static void err(Map<String, List<String>> errors, String field, String message) {
        errors.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || v.equals("null");
    }

    private <T> T found(T v, String what) {
        if (v == null) throw new Fail(404, "base", what + " not found");
        return v;
    }

    private String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private JsonObject session(User u) {
        String t = token();
        s.sessions.put(t, u.id);
        return o("auth_token", t);
    }

    private Pic storePic(long owner, Part part) {
        Pic p = new Pic();
        p.id = s.newId();
        p.owner = owner;
        p.bytes = part.bytes;
        p.type = part.type;
        s.pics.put(p.id, p);
        return p;
    }

    /** Mentions {user_id, position} of a MentionsAttributes JSON object. */
    private List<long[]> mentions(JsonObject attrs) {
        List<long[]> r = new ArrayList<>();
        if (attrs == null || !attrs.has("mentions_attributes") || !attrs.get("mentions_attributes").isJsonArray()) return r;
        for (JsonElement e : attrs.getAsJsonArray("mentions_attributes")) {
            JsonObject m = e.getAsJsonObject();
            Long uid = m.has("user_id") ? Long.valueOf(m.get("user_id").getAsLong())
                    : m.has("user") && m.get("user").isJsonObject() ? m.getAsJsonObject("user").get("id").getAsLong() : null;
            if (uid != null && s.users.containsKey(uid)) r.add(new long[]{uid, m.has("position") ? m.get("position").getAsLong() : 0});
        }
        return r;
    }

    private static JsonObject jsonObj(JsonElement e, String key) {
        return e != null && e.isJsonObject() && e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).isJsonObject()
                ? e.getAsJsonObject().getAsJsonObject(key) : null;
    }

    // ================================================================ post queries

    private List<Post> filterPosts(List<Post> list, Req r) {
        Date from = Store.parseDate(r.q("from_published_at")), to = Store.parseDate(r.q("to_published_at"));
        Set<Long> cats = r.qs("category_ids[]").stream().filter(v -> !blank(v)).map(Long::valueOf).collect(Collectors.toSet());
        Set<String> placeIds = r.qs("location_place_ids[]").stream().filter(v -> !blank(v)).collect(Collectors.toSet());
        String tag = blank(r.q("tag_name")) ? null : r.q("tag_name").trim().replaceFirst("^#+", "").toLowerCase(Locale.ROOT);
        return list.stream()
                .filter(p -> from == null || !p.published.before(from))
                .filter(p -> to == null || !p.published.after(to))
                .filter(p -> cats.isEmpty() || cats.contains(p.category))
                .filter(p -> placeIds.isEmpty() || placeIds.contains(s.postPlaceId(p)))
                .filter(p -> tag == null || Store.tags(p.content).contains(tag))
                .collect(Collectors.toList());
    }

    /** Newest first, or nearest first when asked to and coordinates are given. */
    private List<Post> sortPosts(List<Post> list, Ctx c, boolean byDistance) {
        List<Post> r = new ArrayList<>(list);
        r.sort(Comparator.comparing((Post p) -> p.published).reversed());
        if (byDistance && c.lat != null && c.lng != null) {
            r.sort(Comparator.comparing((Post p) -> {
                Double d = s.postDistance(p, c.lat, c.lng);
                return d == null ? Double.MAX_VALUE : d;
            }));
        }
        return r;
    }

    private JsonObject feedPage(List<Post> list, Req r, Ctx c) {
        return page(list, r, p -> s.feedItem(p, c));
    }

    // ================================================================ routes

    private void register() {
        // ------------------------------------------------ accounts and sessions
        open("POST", "profile", this::signUp);
        open("POST", "session", r -> {
            String email = r.f("session[email]"), password = r.f("session[password]");
            Map<String, List<String>> errors = new LinkedHashMap<>();
            if (blank(email)) err(errors, "email", "can't be blank");
            if (blank(password)) err(errors, "password", "can't be blank");
            if (!errors.isEmpty()) throw invalid(errors);
            User u = s.users.values().stream().filter(x -> x.email != null && x.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
            if (u == null || u.password == null) throw new Fail(422, "email", "is not registered");
            if (!u.password.equals(password)) throw new Fail(422, "password", "is invalid");
            return session(u);
        });
        open("POST", "facebook/session", r -> {
            String t = r.f("access_token");
            if (blank(t)) throw new Fail(422, "access_token", "can't be blank");
            JsonObject account = s.facebookAccounts.get(t);
            if (account == null) throw new Fail(422, "access_token", "is invalid");
            User u = s.users.values().stream().filter(x -> t.equals(x.fbToken)).findFirst().orElse(null);
            if (u == null) {
                u = newUser(str(account, "email"), str(account, "first_name"), str(account, "last_name"));
                u.kind = "facebook_user";
                u.fbToken = t;
                joined(u);
            }
            return session(u);
        });
        open("POST", "wechat/session", r -> {
            String t = r.f("access_token"), openId = r.f("open_id");
            if (blank(t)) throw new Fail(422, "access_token", "can't be blank");
            if (blank(openId)) throw new Fail(422, "open_id", "can't be blank");
            User u = s.users.values().stream().filter(x -> openId.equals(x.wechatOpenId)).findFirst().orElse(null);
            if (u == null) {
                u = newUser(null, null, null);
                u.kind = "wechat_user";
                u.wechatOpenId = openId;
                joined(u);
            }
            return session(u);
        });
        on("POST", "instagram/migration", r -> {
            if (blank(r.f("access_token"))) throw new Fail(422, "instagram", "access token can't be blank");
            User u = me(r);
            JsonObject account = s.instagramAccounts.get(r.f("access_token"));
            if (account == null) throw new Fail(422, "instagram", "access token is invalid");
            boolean held = account.get("old_photos").getAsBoolean();
            u.instagramUsername = str(account, "username");
            u.mergeStatus = held ? "in_progress" : "not_found";
            JsonObject started = o("merge_status", u.mergeStatus, "instagram_username", u.instagramUsername);
            // The import has no photos of the old account to copy here, so it is done once it has started.
            if (held) u.mergeStatus = "done";
            return started;
        });
        open("POST", "recovery", r -> {
            String email = r.f("email");
            if (blank(email)) throw new Fail(422, "email", "can't be blank");
            User u = s.users.values().stream().filter(x -> x.email != null && x.email.equalsIgnoreCase(email.trim())).findFirst()
                    .orElseThrow(() -> new Fail(422, "email", "is not registered"));
            String code = String.format("%06d", random.nextInt(1_000_000));
            s.recoveryCodes.values().removeIf(id -> id == u.id);
            s.recoveryCodes.put(code, u.id);
            System.out.println("[backend] password recovery code for " + u.email + ": " + code);
            return o();
        });
        open("POST", "password", r -> {
            String code = r.f("password[code]"), pw = r.f("password[new_password]"), conf = r.f("password[new_password_confirmation]");
            Map<String, List<String>> errors = new LinkedHashMap<>();
            Long uid = code == null ? null : s.recoveryCodes.get(code.trim());
            if (uid == null) err(errors, "code", "is invalid");
            if (pw == null || pw.length() < 6) err(errors, "new_password", "is too short (minimum is 6 characters)");
            if (!Objects.equals(pw, conf)) err(errors, "new_password_confirmation", "doesn't match Password");
            if (!errors.isEmpty()) throw invalid(errors);
            s.users.get(uid).password = pw;
            s.recoveryCodes.remove(code.trim());
            return o();
        });
        on("POST", "device_token", r -> {
            String value = r.f("device_token[value]");
            if (blank(value)) throw new Fail(422, "value", "can't be blank");
            s.deviceTokens.removeIf(t -> t[1].equals(value));
            s.deviceTokens.add(new String[]{String.valueOf(me(r).id), value, r.f("device_token[kind]")});
            return o();
        });
        on("DELETE", "device_token", r -> {
            String id = String.valueOf(me(r).id);
            s.deviceTokens.removeIf(t -> t[0].equals(id));
            return o();
        });

        // ------------------------------------------------ profile
        on("GET", "profile", r -> {
            User u = me(r);
            JsonObject p = s.profile(u, ctx(r));
            u.firstLogin = false;
            return p;
        });
        on("PUT", "profile", this::updateProfile);

        // ------------------------------------------------ users
        on("GET", "users", r -> {
            User me = me(r);
            String name = r.q("name");
            boolean important = "important".equals(r.q("kind"));
            List<User> l = s.users.values().stream().filter(u -> u.id != me.id)
                    .filter(u -> !important || u.importance).filter(u -> s.nameMatches(u, name))
                    .sorted(Comparator.comparing(s::fullName)).collect(Collectors.toList());
            Ctx c = ctx(r);
            return page(l, r, u -> o("id", String.valueOf(u.id), "kind", "user", "user", s.user(u, c)));
        });
        on("GET", "users/possible_friends", r -> page(possibleFriends(me(r), facebookFriends(r.q("fb_access_token"))), r, x -> x));
        on("GET", "facebook/friends", r -> {
            User me = me(r);
            Ctx c = ctx(r);
            List<String> friends = facebookFriends(r.q("access_token"));
            List<User> l = s.users.values().stream().filter(u -> u.id != me.id && friends.contains(facebookId(u)))
                    .collect(Collectors.toList());
            return page(l, r, u -> s.user(u, c));
        });
        on("GET", "users/recommended", r -> {
            User me = me(r);
            Ctx c = ctx(r);
            Set<Long> skip = new HashSet<>(s.followees(me.id));
            JsonArray a = new JsonArray();
            s.users.values().stream().filter(u -> u.id != me.id && !skip.contains(u.id))
                    .sorted(Comparator.comparing((User u) -> s.followers(u.id).size()).reversed())
                    .limit(s.setting("recommended_users", 10)).forEach(u -> a.add(s.user(u, c)));
            return a;
        });
        on("POST", "users/(\\d+)/log_food_invitation", r -> {
            User me = me(r), u = found(s.users.get(r.id(1)), "user");
            if (u.id == me.id) throw new Fail(422, "user", "can't invite yourself");
            if (s.posts.values().stream().anyMatch(p -> p.user == u.id)) throw new Fail(422, "user", "already logs food");
            s.invitations.add(me.id + ":" + u.id);
            s.notify(u.id, me.id, "logfood_invintation", null, null, null);
            return o();
        });
        on("GET", "users/(\\d+)", r -> s.user(found(s.users.get(r.id(1)), "user"), ctx(r)));
        on("GET", "mentioning/users", r -> {
            User me = me(r);
            Ctx c = ctx(r);
            Set<Long> mine = new HashSet<>(s.followees(me.id));
            mine.addAll(s.followers(me.id));
            List<User> l = s.users.values().stream().filter(u -> u.id != me.id && s.nameMatches(u, r.q("user_name")))
                    .sorted(Comparator.comparing((User u) -> !mine.contains(u.id)).thenComparing(s::fullName)).collect(Collectors.toList());
            return page(l, r, u -> s.user(u, c));
        });
        on("POST", "users/(\\d+)/switch_push_preference", r -> {
            User me = me(r), u = found(s.users.get(r.id(1)), "user");
            if (!"new_post_push".equals(r.f("kind"))) throw new Fail(422, "kind", "is not included in the list");
            if (!me.mutedNewPost.remove(u.id)) me.mutedNewPost.add(u.id);
            return s.user(u, ctx(r));
        });
        on("POST", "contacts", r -> {
            User me = me(r);
            JsonElement list = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("contacts") : null;
            if (list == null || !list.isJsonArray()) throw new Fail(422, "contacts", "can't be blank");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject ct = e.getAsJsonObject();
                if (ct.has("emails") && ct.get("emails").isJsonArray())
                    for (JsonElement m : ct.getAsJsonArray("emails")) me.contactEmails.add(m.getAsString().trim().toLowerCase(Locale.ROOT));
                if (ct.has("phone_numbers") && ct.get("phone_numbers").isJsonArray())
                    for (JsonElement m : ct.getAsJsonArray("phone_numbers")) me.contactPhones.add(digits(m.getAsString()));
            }
            return o();
        });

        // ------------------------------------------------ follows
        on("POST", "users/(\\d+)/follow", r -> {
            User me = me(r), u = found(s.users.get(r.id(1)), "user");
            if (u.id == me.id) throw new Fail(422, "user", "can't follow yourself");
            Follow f = s.follow(me.id, u.id);
            if (f == null) {
                f = new Follow();
                f.id = s.newId();
                f.follower = me.id;
                f.followee = u.id;
                f.kind = u.followable ? "accepted" : "pending";
                s.follows.put(f.id, f);
                s.notify(u.id, me.id, "follower", null, null, null);
            }
            return s.followItem(f, new Ctx(u.id, null, null, r.base));
        });
        on("DELETE", "users/(\\d+)/follow", r -> {
            Follow f = found(s.follow(me(r).id, r.id(1)), "follow");
            s.follows.remove(f.id);
            return o();
        });
        on("GET", "follows", r -> followList(me(r).id, r));
        on("GET", "users/(\\d+)/follows", r -> followList(found(s.users.get(r.id(1)), "user").id, r));
        on("GET", "profile/following_requests", r -> {
            User me = me(r);
            String kind = r.q("kind");
            List<Follow> l = s.follows.values().stream().filter(f -> f.followee == me.id && (blank(kind) || kind.equals(f.kind)))
                    .sorted(Comparator.comparing((Follow f) -> !"pending".equals(f.kind)).thenComparing((Follow f) -> f.created, Comparator.reverseOrder()))
                    .collect(Collectors.toList());
            Ctx c = ctx(r);
            return page(l, r, f -> s.followItem(f, c));
        });
        on("PUT", "profile/following_requests/(\\d+)", r -> {
            Follow f = ownRequest(r);
            String kind = r.f("following_request[kind]");
            if (!"accepted".equals(kind) && !"pending".equals(kind)) throw new Fail(422, "kind", "is not included in the list");
            f.kind = kind;
            return s.followItem(f, ctx(r));
        });
        on("DELETE", "profile/following_requests/(\\d+)", r -> {
            s.follows.remove(ownRequest(r).id);
            return o();
        });

        // ------------------------------------------------ pictures
        on("POST", "pictures", r -> {
            Part part = r.files.get("avatar");
            if (part == null || part.bytes.length == 0) throw new Fail(422, "avatar", "can't be blank");
            return new Res(201, o("id", storePic(me(r).id, part).id), null);
        });
        on("DELETE", "pictures/(\\d+)", r -> {
            Pic p = found(s.pics.get(r.id(1)), "picture");
            if (p.owner != me(r).id) throw new Fail(403, "base", "not your picture");
            removePic(p);
            return o();
        });
        on("GET", "restaurants/(\\d+)/pictures", r -> {
            Restaurant rest = found(s.restaurants.get(r.id(1)), "restaurant");
            Ctx c = ctx(r);
            return page(s.restaurantPics(c.viewer, rest.id), r, id -> s.picture(s.pics.get(id), c));
        });

        // ------------------------------------------------ posts
        on("GET", "feeds", r -> {
            User me = me(r);
            Ctx c = ctx(r);
            Set<Long> authors = new HashSet<>(s.followees(me.id));
            authors.add(me.id);
            List<Post> l = sortPosts(filterPosts(s.visiblePosts(me.id).stream().filter(p -> authors.contains(p.user)).collect(Collectors.toList()), r), c, true);
            JsonObject page = feedPage(l, r, c);
            // Someone who follows nobody gets the find-friends banner on top of the first page.
            if (authors.size() == 1 && pageNo(r) == 1) {
                JsonArray withBanner = new JsonArray();
                withBanner.add(o("id", "find_friends_banner", "kind", "find_friends_banner", "post", null));
                withBanner.addAll(page.getAsJsonArray("collection"));
                page.add("collection", withBanner);
            }
            return page;
        });
        on("GET", "posts", r -> {
            User me = me(r);
            Ctx c = ctx(r);
            String kind = r.q("kind");
            List<Post> base;
            if ("log".equals(kind) || "me".equals(kind)) {
                base = s.posts.values().stream().filter(p -> p.user == me.id).collect(Collectors.toList());
            } else if ("following".equals(kind)) {
                Set<Long> f = new HashSet<>(s.followees(me.id));
                base = s.visiblePosts(me.id).stream().filter(p -> f.contains(p.user)).collect(Collectors.toList());
            } else {
                base = s.visiblePosts(me.id).stream().filter(p -> p.visible).collect(Collectors.toList());
            }
            return feedPage(sortPosts(filterPosts(base, r), c, "distance".equals(r.q("sort_by"))), r, c);
        });
        on("GET", "users/(\\d+)/posts", r -> {
            User u = found(s.users.get(r.id(1)), "user");
            Ctx c = ctx(r);
            List<Post> base = s.visiblePosts(c.viewer).stream().filter(p -> p.user == u.id).collect(Collectors.toList());
            return feedPage(sortPosts(filterPosts(base, r), c, "distance".equals(r.q("sort_by"))), r, c);
        });
        on("GET", "posts/(\\d+)", r -> {
            Ctx c = ctx(r);
            return s.post(visiblePost(r.id(1), c.viewer), c);
        });
        on("POST", "posts", r -> {
            User me = me(r);
            Post p = new Post();
            p.id = s.newId();
            p.user = me.id;
            p.created = p.updated = new Date();
            Date published = Store.parseDate(r.q("published_at"));
            p.published = published == null ? p.created : published;
            boolean firstPost = s.posts.values().stream().noneMatch(x -> x.user == me.id);
            writePost(p, r, me, "true".equals(r.q("visibility")));
            s.posts.put(p.id, p);
            if (firstPost && s.invitations.stream().anyMatch(k -> k.endsWith(":" + me.id))) me.points += s.setting("invited_first_post_points", 100);
            for (long[] m : p.mentions) s.notify(m[0], me.id, "mentioned_in_post_description", p.id, null, null);
            return new Res(201, s.post(p, ctx(r)), null);
        });
        on("PUT", "posts/(\\d+)", r -> {
            User me = me(r);
            Post p = ownPost(r, me);
            Set<Long> before = p.mentions.stream().map(m -> m[0]).collect(Collectors.toSet());
            writePost(p, r, me, r.q("visibility") == null ? p.visible : "true".equals(r.q("visibility")));
            p.updated = new Date();
            for (long[] m : p.mentions) if (!before.contains(m[0])) s.notify(m[0], me.id, "mentioned_in_post_description", p.id, null, null);
            return s.post(p, ctx(r));
        });
        on("PATCH", "posts/(\\d+)", r -> {
            Post p = ownPost(r, me(r));
            if (r.q("visibility") == null) throw new Fail(422, "visibility", "can't be blank");
            p.visible = "true".equals(r.q("visibility"));
            p.updated = new Date();
            return s.post(p, ctx(r));
        });
        on("DELETE", "posts/(\\d+)", r -> {
            Post p = ownPost(r, me(r));
            for (Long id : new ArrayList<>(p.pics)) if (s.pics.containsKey(id)) removePic(s.pics.get(id));
            s.posts.remove(p.id);
            s.comments.values().removeIf(k -> k.target.equals("post") && k.targetId == p.id);
            s.favPosts.removeIf(k -> k.endsWith(":" + p.id));
            s.inbox.values().removeIf(i -> i.post == p.id);
            s.notifs.values().removeIf(n -> Objects.equals(n.post, p.id));
            return o();
        });

        // ------------------------------------------------ trending
        on("GET", "trending_features", r -> {
            Ctx c = ctx(r);
            boolean feed = "feed".equals(r.q("variety"));
            List<Store.Feature> all = trendingFeatures(c.viewer, feed);
            JsonObject page = page(all, r, f -> featureJson(f, c));
            long authors = all.stream().filter(f -> f.kind.equals("trending_user")).count();
            page.add("meta", feed
                    ? o("title", "Trending people", "description", authors + " people whose public posts got the most votes",
                    "info_title", "Trending people", "info_description", "People are ranked by the votes and posts of their public posts.")
                    : o("title", "Trending", "description", all.size() + " trending people, tags, cuisines and places",
                    "info_title", "Trending", "info_description", "Tags, cuisines, places and people are ranked by the number of public posts they have."));
            return page;
        });
        on("GET", "trending/posts", r -> {
            Ctx c = ctx(r);
            Date from = Store.parseDate(r.q("created_at_from")), to = Store.parseDate(r.q("created_at_to"));
            Store.Feature f = blank(r.q("trending_feature_id")) ? null : found(s.features.get(Long.valueOf(r.q("trending_feature_id"))), "trending feature");
            List<Post> l = s.visiblePosts(c.viewer).stream().filter(p -> p.visible)
                    .filter(p -> from == null || !p.created.before(from)).filter(p -> to == null || !p.created.after(to))
                    .filter(p -> f == null || featureHas(f, p)).collect(Collectors.toList());
            l.sort(Comparator.comparing((Post p) -> s.countVotes(p.pics, null)).reversed().thenComparing((Post p) -> p.published, Comparator.reverseOrder()));
            if (f == null) l = sortPosts(l, c, true);
            return page(l, r, p -> s.post(p, c));
        });

        // ------------------------------------------------ votes
        on("POST", "pictures/(\\d+)/vote", r -> {
            User me = me(r);
            Pic p = visiblePic(r.id(1), me.id);
            String kind = r.q("kind");
            if (!"wow".equals(kind) && !"so_so".equals(kind)) throw new Fail(422, "kind", "is not included in the list");
            s.votes.values().removeIf(v -> v.pic == p.id && v.user == me.id);
            Vote v = new Vote();
            v.id = s.newId();
            v.user = me.id;
            v.pic = p.id;
            v.kind = kind;
            s.votes.put(v.id, v);
            s.notify(p.owner, me.id, kind, p.postId, p.id, null);
            return o();
        });
        on("DELETE", "pictures/(\\d+)/vote", r -> {
            User me = me(r);
            Pic p = visiblePic(r.id(1), me.id);
            if (!s.votes.values().removeIf(v -> v.pic == p.id && v.user == me.id)) throw new Fail(404, "base", "vote not found");
            return o();
        });
        on("GET", "posts/(\\d+)/votes", r -> {
            Ctx c = ctx(r);
            Post p = visiblePost(r.id(1), c.viewer);
            return votePage(s.votes.values().stream().filter(v -> p.pics.contains(v.pic)), r, c);
        });
        on("GET", "pictures/(\\d+)/votes", r -> {
            Ctx c = ctx(r);
            Pic p = visiblePic(r.id(1), c.viewer);
            return votePage(s.votes.values().stream().filter(v -> v.pic == p.id), r, c);
        });

        // ------------------------------------------------ comments and reports
        for (String target : new String[]{"post", "picture", "restaurant"}) {
            String path = target.equals("picture") ? "pictures" : target + "s";
            on("GET", path + "/(\\d+)/comments", r -> {
                Ctx c = ctx(r);
                long id = commentTarget(target, r.id(1), c.viewer);
                List<Comment> l = s.comments.values().stream().filter(k -> k.target.equals(target) && k.targetId == id)
                        .sorted(Comparator.comparing((Comment k) -> k.created).reversed().thenComparing((Comment k) -> -k.id)).collect(Collectors.toList());
                return page(l, r, k -> s.comment(k, c));
            });
            on("POST", path + "/(\\d+)/comments", r -> addComment(target, r));
        }
        on("DELETE", "comments/(\\d+)", r -> {
            User me = me(r);
            Comment k = found(s.comments.get(r.id(1)), "comment");
            Post p = k.target.equals("post") ? s.posts.get(k.targetId)
                    : k.target.equals("picture") && s.pics.containsKey(k.targetId) && s.pics.get(k.targetId).postId != null ? s.posts.get(s.pics.get(k.targetId).postId) : null;
            if (k.user != me.id && (p == null || p.user != me.id)) throw new Fail(403, "base", "not your comment");
            s.comments.remove(k.id);
            return o();
        });
        on("POST", "pictures/(\\d+)/report", r -> report(r, "picture", visiblePic(r.id(1), me(r).id).id));
        on("POST", "comments/(\\d+)/report", r -> report(r, "comment", found(s.comments.get(r.id(1)), "comment").id));

        // ------------------------------------------------ favorites
        on("POST", "posts/(\\d+)/favorite", r -> {
            User me = me(r);
            s.favPosts.add(me.id + ":" + visiblePost(r.id(1), me.id).id);
            return o();
        });
        on("DELETE", "posts/(\\d+)/favorite", r -> {
            if (!s.favPosts.remove(me(r).id + ":" + r.id(1))) throw new Fail(404, "base", "favorite not found");
            return o();
        });
        on("POST", "restaurants/(\\d+)/favorite", r -> {
            s.favRestaurants.add(me(r).id + ":" + found(s.restaurants.get(r.id(1)), "restaurant").id);
            return o();
        });
        on("DELETE", "restaurants/(\\d+)/favorite", r -> {
            if (!s.favRestaurants.remove(me(r).id + ":" + r.id(1))) throw new Fail(404, "base", "favorite not found");
            return o();
        });
        on("GET", "favorites", r -> {
            Ctx c = ctx(r);
            List<Restaurant> l = s.restaurants.values().stream().filter(x -> s.favRestaurants.contains(c.viewer + ":" + x.id)).collect(Collectors.toList());
            return page(l, r, x -> o("id", String.valueOf(x.id), "kind", "place", "place", favoritePlace(x, c)));
        });
        on("GET", "favorites/posts", r -> {
            Ctx c = ctx(r);
            List<Post> l = s.visiblePosts(c.viewer).stream().filter(p -> s.favPosts.contains(c.viewer + ":" + p.id)).collect(Collectors.toList());
            return feedPage(sortPosts(l, c, false), r, c);
        });

        // ------------------------------------------------ sharing and inbox
        on("POST", "posts/(\\d+)/share", r -> {
            User me = me(r);
            Post p = visiblePost(r.id(1), me.id);
            Set<Long> ids = new LinkedHashSet<>();
            for (String v : r.form.getOrDefault("user_ids[]", List.of())) {
                JsonElement e = JsonParser.parseString(v);
                if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) ids.add(x.getAsLong());
                else ids.add(e.getAsLong());
            }
            ids.removeIf(id -> id == me.id || !s.users.containsKey(id));
            if (ids.isEmpty()) throw new Fail(422, "user_ids", "can't be blank");
            String comment = r.f("comment");
            if (comment != null && comment.startsWith("\"")) comment = JsonParser.parseString(comment).getAsString();
            for (long id : ids) {
                Inbox i = new Inbox();
                i.id = s.newId();
                i.to = id;
                i.from = me.id;
                i.post = p.id;
                i.comment = comment;
                s.inbox.put(i.id, i);
                s.notify(id, me.id, "direct_post", p.id, null, null);
            }
            return o();
        });
        on("GET", "inboxes", r -> {
            Ctx c = ctx(r);
            List<Inbox> l = s.inbox.values().stream().filter(i -> i.to == c.viewer && s.posts.containsKey(i.post) && s.canSee(c.viewer, s.posts.get(i.post)))
                    .sorted(Comparator.comparing((Inbox i) -> i.created).reversed().thenComparing((Inbox i) -> -i.id)).collect(Collectors.toList());
            JsonObject page = page(l, r, i -> o("id", i.id, "post", s.post(s.posts.get(i.post), c), "sender", s.user(s.users.get(i.from), c),
                    "comment", i.comment, "checked", i.checked, "created_at", i.created));
            l.forEach(i -> i.checked = true);
            return page;
        });
        on("DELETE", "inboxes/(\\d+)", r -> {
            Inbox i = found(s.inbox.get(r.id(1)), "inbox entry");
            if (i.to != me(r).id) throw new Fail(404, "base", "inbox entry not found");
            s.inbox.remove(i.id);
            return o();
        });

        // ------------------------------------------------ notifications
        on("GET", "notifications", r -> {
            Ctx c = ctx(r);
            List<Notif> l = s.notifs.values().stream().filter(n -> n.to == c.viewer && s.users.containsKey(n.from))
                    .sorted(Comparator.comparing((Notif n) -> n.created).reversed().thenComparing((Notif n) -> -n.id)).collect(Collectors.toList());
            JsonObject page = page(l, r, n -> o("id", n.id, "kind", n.kind, "target_user", s.user(s.users.get(n.from), c),
                    "post", n.post != null && s.posts.containsKey(n.post) ? s.post(s.posts.get(n.post), c) : null,
                    "picture_id", n.pic, "restaurant", n.restaurant == null ? null : s.restaurant(s.restaurants.get(n.restaurant), c),
                    "checked", n.checked, "created_at", n.created));
            l.forEach(n -> n.checked = true);
            return page;
        });

        // ------------------------------------------------ explore and wish list
        on("GET", "explores", r -> {
            User me = me(r);
            Ctx c = ctx(r);
            double radiusKm = me.radius / 1000.0;
            List<Pic> l = new ArrayList<>();
            for (Post p : s.visiblePosts(me.id)) {
                if (!p.visible || p.user == me.id || p.restaurant == null) continue;
                Double d = s.postDistance(p, c.lat, c.lng);
                if (d != null && d > radiusKm) continue;
                for (Long id : p.pics) if (!s.swipes.containsKey(me.id + ":" + id) && s.pics.containsKey(id)) l.add(s.pics.get(id));
            }
            Collections.shuffle(l, random);
            JsonArray a = new JsonArray();
            l.stream().limit(s.setting("explore_limit", 20)).forEach(p -> {
                JsonObject pic = s.picture(p, c);
                a.add(o("id", p.id, "avatar", pic.get("avatar"), "title", p.title, "comment_count", pic.get("comment_count"),
                        "so_so_count", pic.get("so_so_count"), "wow_count", pic.get("wow_count"), "votes_count", pic.get("votes_count"),
                        "post_id", p.postId, "user", pic.get("user"), "restaurant", pic.get("restaurant")));
            });
            return o("collection", a, "total_pages", 1, "current_page", 1);
        });
        on("POST", "pictures/(\\d+)/recommendation", r -> {
            User me = me(r);
            Pic p = visiblePic(r.id(1), me.id);
            String kind = r.f("kind");
            if (!"accepted".equals(kind) && !"declined".equals(kind)) throw new Fail(422, "kind", "is not included in the list");
            s.swipes.put(me.id + ":" + p.id, kind);
            if (kind.equals("accepted") && s.recs.values().stream().noneMatch(x -> x.user == me.id && x.pic == p.id)) {
                Rec x = new Rec();
                x.id = s.newId();
                x.user = me.id;
                x.pic = p.id;
                s.recs.put(x.id, x);
            }
            return o();
        });
        on("GET", "recommendations", r -> {
            Ctx c = ctx(r);
            List<Rec> l = s.recs.values().stream().filter(x -> x.user == c.viewer && s.pics.containsKey(x.pic))
                    .sorted(Comparator.comparing((Rec x) -> x.created).reversed().thenComparing((Rec x) -> -x.id)).collect(Collectors.toList());
            return page(l, r, x -> o("id", x.id, "picture", s.picture(s.pics.get(x.pic), c)));
        });
        on("GET", "recommendations/(\\d+)", r -> {
            Ctx c = ctx(r);
            Rec x = ownRec(r);
            return o("id", x.id, "picture", s.picture(s.pics.get(x.pic), c));
        });
        on("DELETE", "recommendations/(\\d+)", r -> {
            s.recs.remove(ownRec(r).id);
            return o();
        });
        on("DELETE", "recommendation", r -> {
            long me = me(r).id;
            s.recs.values().removeIf(x -> x.user == me);
            return o();
        });

        // ------------------------------------------------ restaurants, places, categories, spots
        on("GET", "restaurants", r -> {
            Ctx c = ctx(r);
            List<Restaurant> l = restaurantsNear(c, r.q("query"));
            return page(l, r, x -> o("id", String.valueOf(x.id), "kind", "restaurant", "restaurant", s.restaurant(x, c)));
        });
        on("GET", "restaurants/(\\d+)", r -> s.restaurant(found(s.restaurants.get(r.id(1)), "restaurant"), ctx(r)));
        on("GET", "restaurants/(\\d+)/visitors", r -> {
            Ctx c = ctx(r);
            Restaurant x = found(s.restaurants.get(r.id(1)), "restaurant");
            return page(visitors(c.viewer, x.id), r, u -> s.user(u, c));
        });
        on("GET", "places", r -> {
            Ctx c = ctx(r);
            return page(restaurantsNear(c, r.q("name")), r, x -> s.restaurant(x, c));
        });
        on("GET", "categories", r -> {
            String name = r.q("name");
            List<Store.Category> l = s.categories.values().stream().filter(k -> blank(name) || k.name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                    .sorted(Comparator.comparing((Store.Category k) -> k.name)).collect(Collectors.toList());
            return page(l, r, k -> s.category(k.id));
        });
        on("GET", "categories/(\\d+)/restaurants", r -> {
            Ctx c = ctx(r);
            long cat = found(s.categories.get(r.id(1)), "category").id;
            List<Restaurant> l = restaurantsNear(c, r.q("name")).stream().filter(x -> Objects.equals(x.category, cat)).collect(Collectors.toList());
            return page(l, r, x -> s.restaurant(x, c));
        });
        // Open: the registration screen looks up the home city before there is a session.
        open("GET", "place_autocompletes", r -> {
            String name = r.q("name");
            List<Place> l = s.places.values().stream().filter(p -> blank(name) || p.description.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                    .collect(Collectors.toList());
            return page(l, r, s::place);
        });
        on("GET", "place_geocode", r -> {
            Double lat = r.qd("latitude"), lng = r.qd("longitude");
            if (lat == null || lng == null) throw new Fail(422, "latitude", "can't be blank");
            return s.place(found(s.places.values().stream().min(Comparator.comparing((Place p) -> Store.km(lat, lng, p.lat, p.lng))).orElse(null), "place"));
        });
        on("POST", "spots", r -> {
            User me = me(r);
            String title = r.f("spot[title]");
            if (blank(title)) throw new Fail(422, "title", "can't be blank");
            Spot sp = new Spot();
            sp.id = s.newId();
            sp.user = me.id;
            sp.title = title.trim();
            sp.placeId = blank(r.f("spot[place_id]")) ? null : r.f("spot[place_id]");
            sp.lat = parseDouble(r.f("spot[latitude]"));
            sp.lng = parseDouble(r.f("spot[longitude]"));
            Place pl = sp.placeId == null ? null : s.places.get(sp.placeId);
            if (pl != null && (sp.lat == null || sp.lng == null)) {
                sp.lat = pl.lat;
                sp.lng = pl.lng;
            }
            s.spots.put(sp.id, sp);
            return new Res(201, s.spot(sp, ctx(r)), null);
        });
        on("GET", "spots", r -> {
            Ctx c = ctx(r);
            List<Spot> l = s.spots.values().stream().filter(x -> x.user == c.viewer).sorted(Comparator.comparing((Spot x) -> -x.id)).collect(Collectors.toList());
            return page(l, r, x -> s.spot(x, c));
        });
        on("DELETE", "spots/(\\d+)", r -> {
            Spot sp = found(s.spots.get(r.id(1)), "spot");
            if (sp.user != me(r).id) throw new Fail(403, "base", "not your spot");
            s.spots.remove(sp.id);
            return o();
        });

        // ------------------------------------------------ static pages
        on("GET", "pages", r -> {
            List<JsonElement> l = new ArrayList<>();
            s.pages.forEach(p -> l.add(o("id", p.getAsJsonObject().get("id"), "title", p.getAsJsonObject().get("title"))));
            JsonObject page = page(l, r, x -> x);
            return page.get("collection");
        });
        on("GET", "pages/([^/]+)", r -> {
            for (JsonElement p : s.pages) if (p.getAsJsonObject().get("id").getAsString().equals(r.m.group(1))) return p;
            throw new Fail(404, "base", "page not found");
        });

        // ------------------------------------------------ map (Kotlin client)
        on("GET", "map/restaurants", r -> {
            Ctx c = ctx(r);
            if (c.lat == null || c.lng == null) throw new Fail(422, "latitude", "can't be blank");
            double maxKm = s.setting("map_radius_km", 50);
            JsonArray a = new JsonArray();
            for (Restaurant x : restaurantsNear(c, null)) {
                if (Store.km(c.lat, c.lng, x.lat, x.lng) > maxKm) break;
                List<Post> ps = s.visiblePosts(c.viewer).stream().filter(p -> Objects.equals(p.restaurant, x.id))
                        .sorted(Comparator.comparing((Post p) -> p.published).reversed()).collect(Collectors.toList());
                JsonArray postsJson = new JsonArray();
                ps.forEach(p -> postsJson.add(o("id", p.id, "created_at", Store.isoDate(p.published))));
                List<User> v = visitors(c.viewer, x.id);
                JsonArray vis = new JsonArray();
                v.forEach(u -> vis.add(s.user(u, c)));
                JsonObject rest = s.restaurant(x, c);
                rest.add("map_point", o("posts", postsJson, "visitors", vis, "visitors_count", v.size()));
                a.add(rest);
            }
            return o("collection", a, "total_pages", 1, "current_page", 1);
        });
    }

    // ================================================================ handlers

    private Object signUp(Req r) {
        String first = r.f("profile[first_name]"), last = r.f("profile[last_name]"), email = r.f("profile[email]");
        String pw = r.f("profile[password]"), conf = r.f("profile[password_confirmation]");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (blank(first)) err(errors, "first_name", "can't be blank");
        if (blank(last)) err(errors, "last_name", "can't be blank");
        checkEmail(email, null, errors);
        if (pw == null || pw.length() < 6) err(errors, "password", "is too short (minimum is 6 characters)");
        if (!Objects.equals(pw, conf)) err(errors, "password_confirmation", "doesn't match Password");
        if (!errors.isEmpty()) throw invalid(errors);
        User u = newUser(email.trim(), first.trim(), last.trim());
        u.password = pw;
        u.placeId = blank(r.f("profile[place_id]")) ? null : r.f("profile[place_id]");
        u.aboutMe = blank(r.f("profile[about_me]")) ? null : r.f("profile[about_me]");
        Part avatar = r.files.get("profile[avatar]");
        if (avatar != null && avatar.bytes.length > 0) u.avatarPic = storePic(u.id, avatar).id;
        joined(u);
        return new Res(201, s.profile(u, new Ctx(u.id, null, null, r.base)), null);
    }

    /** Tells those who have the newcomer among their uploaded contacts. */
    private void joined(User u) {
        for (User other : s.users.values()) {
            if (other.id == u.id) continue;
            boolean byMail = u.email != null && other.contactEmails.contains(u.email.toLowerCase(Locale.ROOT));
            boolean byPhone = u.phone != null && other.contactPhones.contains(digits(u.phone));
            if (byMail || byPhone) s.notify(other.id, u.id, "new_possible_friend", null, null, null);
        }
    }

    private void checkEmail(String email, User self, Map<String, List<String>> errors) {
        if (blank(email)) {
            err(errors, "email", "can't be blank");
        } else if (!EMAIL.matcher(email.trim()).matches()) {
            err(errors, "email", "is invalid");
        } else if (s.users.values().stream().anyMatch(u -> u != self && u.email != null && u.email.equalsIgnoreCase(email.trim()))) {
            err(errors, "email", "has already been taken");
        }
    }

    private static final Pattern ABOUT_MENTION = Pattern.compile("profile\\[mentionable_about_me\\[mentions_attributes\\[(\\d+)\\]\\[(user_id|position)\\]\\]\\]");

    private Object updateProfile(Req r) {
        User u = me(r);
        Map<String, List<String>> errors = new LinkedHashMap<>();
        String first = r.f("profile[first_name]"), last = r.f("profile[last_name]"), email = r.f("profile[email]");
        if (first != null && blank(first)) err(errors, "first_name", "can't be blank");
        if (last != null && blank(last)) err(errors, "last_name", "can't be blank");
        if (email != null) checkEmail(email, u, errors);
        String radius = r.f("profile[radius]");
        if (radius != null && parseDouble(radius) == null) err(errors, "radius", "is not a number");
        if (!errors.isEmpty()) throw invalid(errors);
        if (first != null) u.firstName = first.trim();
        if (last != null) u.lastName = last.trim();
        if (email != null) u.email = email.trim();
        if (r.f("profile[place_id]") != null) u.placeId = blank(r.f("profile[place_id]")) ? null : r.f("profile[place_id]");
        if (r.f("profile[about_me]") != null) u.aboutMe = r.f("profile[about_me]");
        if (radius != null) u.radius = (int) Math.min(Math.round(parseDouble(radius)), s.setting("max_radius", 400000));
        String followable = r.f("profile[followable]");
        if (followable != null) {
            u.followable = "true".equals(followable);
            // A profile turned public lets in everyone who asked to follow it.
            if (u.followable) s.follows.values().stream().filter(f -> f.followee == u.id).forEach(f -> f.kind = "accepted");
        }
        for (String k : new String[]{"allow_new_follower_push", "allow_new_post_push", "allow_new_friend_push",
                "allow_comments_and_votes_push", "allow_mentioning_push", "allow_inbox_push"}) {
            String v = r.f("profile[" + k + "]");
            if (v != null) u.push.put(k, "true".equals(v));
        }
        // About me comes either as a JSON MentionsAttributes part or as nested form fields.
        String aboutJson = r.f("profile[mentionable_about_me]");
        if (aboutJson != null && aboutJson.trim().startsWith("{")) {
            JsonObject a = JsonParser.parseString(aboutJson).getAsJsonObject();
            u.aboutMe = str(a, "content");
            u.aboutMentions = mentions(a);
        } else if (r.f("profile[mentionable_about_me[content]]") != null) {
            u.aboutMe = r.f("profile[mentionable_about_me[content]]");
            Map<Integer, long[]> byIndex = new java.util.TreeMap<>();
            for (String key : r.form.keySet()) {
                Matcher m = ABOUT_MENTION.matcher(key);
                if (!m.matches()) continue;
                long[] mention = byIndex.computeIfAbsent(Integer.parseInt(m.group(1)), i -> new long[]{-1, 0});
                mention[m.group(2).equals("user_id") ? 0 : 1] = Long.parseLong(r.f(key).trim());
            }
            Set<Long> before = u.aboutMentions.stream().map(x -> x[0]).collect(Collectors.toSet());
            u.aboutMentions = byIndex.values().stream().filter(x -> s.users.containsKey(x[0])).collect(Collectors.toList());
            for (long[] m : u.aboutMentions) if (!before.contains(m[0])) s.notify(m[0], u.id, "mentioned_in_post_description", null, null, null);
        }
        Part avatar = r.files.get("profile[avatar]");
        if (avatar == null) avatar = r.files.values().stream().findFirst().orElse(null);
        if (avatar != null && avatar.bytes.length > 0) u.avatarPic = storePic(u.id, avatar).id;
        return s.profile(u, ctx(r));
    }

    private static Double parseDouble(String v) {
        try {
            return blank(v) ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String digits(String v) {
        return v == null ? "" : v.replaceAll("\\D", "");
    }

    /** The ids of the Facebook friends of the token's account; none for no token or an unknown one. */
    private List<String> facebookFriends(String token) {
        JsonObject account = blank(token) ? null : s.facebookAccounts.get(token);
        List<String> ids = new ArrayList<>();
        if (account != null) account.getAsJsonArray("friends").forEach(f -> ids.add(f.getAsString()));
        return ids;
    }

    private String facebookId(User u) {
        JsonObject account = u.fbToken == null ? null : s.facebookAccounts.get(u.fbToken);
        return account == null ? null : str(account, "id");
    }

    private List<JsonObject> possibleFriends(User me, List<String> facebookFriends) {
        Ctx c = new Ctx(me.id, null, null, null);
        List<JsonObject> fb = new ArrayList<>(), contacts = new ArrayList<>(), fof = new ArrayList<>();
        Set<Long> myFollowees = new HashSet<>(s.followees(me.id));
        for (User u : s.users.values()) {
            if (u.id == me.id || s.follow(me.id, u.id) != null) continue;
            String kind = null;
            if (facebookFriends.contains(facebookId(u))) kind = "facebook_friend";
            else if (u.email != null && me.contactEmails.contains(u.email.toLowerCase(Locale.ROOT))
                    || u.phone != null && me.contactPhones.contains(digits(u.phone))) kind = "contacts_friend";
            else if (s.followers(u.id).stream().anyMatch(myFollowees::contains)) kind = "friend_of_friend";
            if (kind == null) continue;
            JsonObject j = s.user(u, c);
            j.addProperty("friendship_kind", kind);
            (kind.equals("facebook_friend") ? fb : kind.equals("contacts_friend") ? contacts : fof).add(j);
        }
        fb.addAll(contacts);
        fb.addAll(fof);
        return fb;
    }

    private JsonObject followList(long userId, Req r) {
        Ctx c = ctx(r);
        String kind = r.q("kind"), name = r.q("name");
        List<Long> ids = "followees".equals(kind) ? s.followees(userId) : s.followers(userId);
        List<User> l = ids.stream().map(s.users::get).filter(Objects::nonNull).filter(u -> s.nameMatches(u, name))
                .sorted(Comparator.comparing(s::fullName)).collect(Collectors.toList());
        return page(l, r, u -> s.user(u, c));
    }

    private Follow ownRequest(Req r) {
        Follow f = found(s.follows.get(r.id(1)), "following request");
        if (f.followee != me(r).id) throw new Fail(404, "base", "following request not found");
        return f;
    }

    private Rec ownRec(Req r) {
        Rec x = found(s.recs.get(r.id(1)), "recommendation");
        if (x.user != me(r).id) throw new Fail(404, "base", "recommendation not found");
        return x;
    }

    private Post visiblePost(long id, long viewer) {
        Post p = found(s.posts.get(id), "post");
        if (!s.canSee(viewer, p)) throw new Fail(404, "base", "post not found");
        return p;
    }

    private Post ownPost(Req r, User me) {
        Post p = found(s.posts.get(r.id(1)), "post");
        if (p.user != me.id) throw new Fail(403, "base", "not your post");
        return p;
    }

    private Pic visiblePic(long id, long viewer) {
        Pic p = found(s.pics.get(id), "picture");
        Post post = p.postId == null ? null : s.posts.get(p.postId);
        if (post == null ? p.owner != viewer : !s.canSee(viewer, post)) throw new Fail(404, "base", "picture not found");
        return p;
    }

    private void removePic(Pic p) {
        s.pics.remove(p.id);
        if (p.postId != null && s.posts.containsKey(p.postId)) s.posts.get(p.postId).pics.remove(p.id);
        s.votes.values().removeIf(v -> v.pic == p.id);
        s.comments.values().removeIf(k -> k.target.equals("picture") && k.targetId == p.id);
        s.recs.values().removeIf(x -> x.pic == p.id);
        s.notifs.values().removeIf(n -> Objects.equals(n.pic, p.id));
        s.users.values().forEach(u -> {
            if (Objects.equals(u.avatarPic, p.id)) u.avatarPic = null;
        });
    }

    /** Fills a post from the CreatePostBody JSON and the query of a create or update call. */
    private void writePost(Post p, Req r, User me, boolean visible) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        List<Long> picIds = new ArrayList<>();
        Map<Long, String> titles = new LinkedHashMap<>();
        JsonElement pl = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("pictures") : null;
        if (pl != null && pl.isJsonArray()) {
            for (JsonElement e : pl.getAsJsonArray()) {
                JsonObject pic = e.getAsJsonObject();
                long id = pic.get("id").getAsLong();
                Pic x = s.pics.get(id);
                if (x == null || x.owner != me.id || x.postId != null && x.postId != p.id) {
                    err(errors, "pictures", "picture " + id + " can't be used");
                } else {
                    picIds.add(id);
                    titles.put(id, str(pic, "title"));
                }
            }
        }
        if (picIds.isEmpty() && !errors.containsKey("pictures")) err(errors, "pictures", "can't be blank");
        String placeId = r.q("place_id"), spotId = r.q("spot_id");
        Restaurant rest = null;
        Spot spot = null;
        if (!blank(placeId)) {
            rest = s.restaurants.values().stream().filter(x -> placeId.equals(x.placeId)).findFirst().orElse(null);
            if (rest == null) err(errors, "place_id", "is unknown");
        } else if (!blank(spotId)) {
            try {
                spot = s.spots.get(Long.valueOf(spotId));
            } catch (NumberFormatException ignored) {
            }
            if (spot == null || spot.user != me.id) err(errors, "spot_id", "is unknown");
        } else if (p.restaurant == null && p.spot == null) {
            err(errors, "place_id", "can't be blank");
        }
        Long cat = null;
        try {
            cat = blank(r.q("category_id")) ? p.category : Long.valueOf(r.q("category_id"));
        } catch (NumberFormatException ignored) {
        }
        if (cat == null || !s.categories.containsKey(cat)) err(errors, "category_id", "is unknown");
        int rate = p.rate;
        try {
            if (!blank(r.q("restaurant_rate"))) rate = Integer.parseInt(r.q("restaurant_rate"));
        } catch (NumberFormatException e) {
            rate = Integer.MIN_VALUE;
        }
        if (rate < -1 || rate > 3) err(errors, "restaurant_rate", "is not included in the list");
        if (!errors.isEmpty()) throw invalid(errors);

        for (Long old : p.pics) if (!picIds.contains(old) && s.pics.containsKey(old)) s.pics.get(old).postId = null;
        p.pics = picIds;
        for (Long id : picIds) {
            s.pics.get(id).postId = p.id;
            s.pics.get(id).title = titles.get(id);
        }
        if (rest != null) {
            p.restaurant = rest.id;
            p.spot = null;
        } else if (spot != null) {
            p.spot = spot.id;
            p.restaurant = null;
        }
        p.category = cat;
        p.rate = rate;
        p.visible = visible;
        JsonObject comment = jsonObj(r.json, "mentionable_comment");
        if (comment != null) {
            p.content = str(comment, "content");
            p.mentions = mentions(comment);
        }
    }

    private long commentTarget(String target, long id, long viewer) {
        switch (target) {
            case "post":
                return visiblePost(id, viewer).id;
            case "picture":
                return visiblePic(id, viewer).id;
            default:
                return found(s.restaurants.get(id), "restaurant").id;
        }
    }

    private Object addComment(String target, Req r) {
        User me = me(r);
        long id = commentTarget(target, r.id(1), me.id);
        JsonObject body = jsonObj(r.json, "mentionable_content");
        String content = body != null && !blank(str(body, "content")) ? str(body, "content") : r.q("content");
        if (blank(content)) throw new Fail(422, "content", "can't be blank");
        Comment k = new Comment();
        k.id = s.newId();
        k.user = me.id;
        k.target = target;
        k.targetId = id;
        k.content = content;
        k.mentions = mentions(body);
        try {
            Long m = blank(r.q("mentioned_user_id")) ? null : Long.valueOf(r.q("mentioned_user_id"));
            k.mentionedUser = m != null && s.users.containsKey(m) ? m : null;
        } catch (NumberFormatException ignored) {
        }
        s.comments.put(k.id, k);
        Set<Long> mentioned = k.mentions.stream().map(m -> m[0]).collect(Collectors.toCollection(LinkedHashSet::new));
        if (k.mentionedUser != null) mentioned.add(k.mentionedUser);
        if (target.equals("post")) {
            s.notify(s.posts.get(id).user, me.id, "commented_post", id, null, null);
            mentioned.forEach(u -> s.notify(u, me.id, "mentioned_commented_post", id, null, null));
        } else if (target.equals("picture")) {
            Pic p = s.pics.get(id);
            s.notify(p.owner, me.id, "commented_picture", p.postId, p.id, null);
            mentioned.forEach(u -> s.notify(u, me.id, "mentioned_commented_picture", p.postId, p.id, null));
        } else {
            mentioned.forEach(u -> s.notify(u, me.id, "mentioned_commented_restaurant", null, null, id));
        }
        return new Res(201, s.comment(k, ctx(r)), null);
    }

    private Object report(Req r, String target, long id) {
        String reason = r.f("reason");
        if (blank(reason)) throw new Fail(422, "reason", "can't be blank");
        s.reports.add(new String[]{String.valueOf(me(r).id), target, String.valueOf(id), reason});
        return o();
    }

    private JsonObject votePage(java.util.stream.Stream<Vote> votes, Req r, Ctx c) {
        String kind = r.q("kind");
        List<Vote> l = votes.filter(v -> blank(kind) || kind.equals(v.kind))
                .sorted(Comparator.comparing((Vote v) -> v.created).reversed().thenComparing((Vote v) -> -v.id)).collect(Collectors.toList());
        return page(l, r, v -> {
            Pic p = s.pics.get(v.pic);
            Post post = p.postId == null ? null : s.posts.get(p.postId);
            return o("id", v.id, "kind", v.kind, "target_user", s.user(s.users.get(v.user), c),
                    "post", post == null ? null : s.post(post, c), "picture_id", v.pic, "created_at", v.created);
        });
    }

    private JsonObject favoritePlace(Restaurant x, Ctx c) {
        JsonObject rest = s.restaurant(x, c);
        List<JsonObject> pictures = new ArrayList<>();
        for (Long id : s.restaurantPics(c.viewer, x.id)) pictures.add(s.picture(s.pics.get(id), c));
        return o("id", x.id, "name", x.name, "address", x.address, "comment_count", rest.get("comment_count"),
                "so_so_count", rest.get("so_so_count"), "wow_count", rest.get("wow_count"), "votes_count", rest.get("votes_count"),
                "latitude", x.lat, "longitude", x.lng, "favorited", true, "category", rest.get("category"), "pictures", pictures);
    }

    /** Seed restaurants matching a name, nearest first when coordinates are given, else by name. */
    private List<Restaurant> restaurantsNear(Ctx c, String name) {
        String q = blank(name) ? null : name.toLowerCase(Locale.ROOT);
        return s.restaurants.values().stream()
                .filter(x -> q == null || x.name.toLowerCase(Locale.ROOT).contains(q) || x.address != null && x.address.toLowerCase(Locale.ROOT).contains(q))
                .sorted(c.lat != null && c.lng != null ? Comparator.comparing((Restaurant x) -> Store.km(c.lat, c.lng, x.lat, x.lng))
                        : Comparator.comparing((Restaurant x) -> x.name))
                .collect(Collectors.toList());
    }

    /** Authors of the posts at a restaurant the viewer may see, most recent first. */
    private List<User> visitors(long viewer, long restaurant) {
        Set<Long> ids = new LinkedHashSet<>();
        s.visiblePosts(viewer).stream().filter(p -> Objects.equals(p.restaurant, restaurant))
                .sorted(Comparator.comparing((Post p) -> p.published).reversed()).forEach(p -> ids.add(p.user));
        return ids.stream().map(s.users::get).collect(Collectors.toList());
    }

    // ================================================================ trending

    private long featureId(String kind, String key) {
        for (Store.Feature f : s.features.values()) if (f.kind.equals(kind) && f.key.equals(key)) return f.id;
        Store.Feature f = new Store.Feature();
        f.id = s.newId();
        f.kind = kind;
        f.key = key;
        s.features.put(f.id, f);
        return f.id;
    }

    private boolean featureHas(Store.Feature f, Post p) {
        switch (f.kind) {
            case "trending_user":
                return String.valueOf(p.user).equals(f.key);
            case "trending_tag":
                return Store.tags(p.content).contains(f.key);
            case "trending_category":
                return String.valueOf(p.category).equals(f.key);
            default:
                return f.key.equals(s.postPlaceId(p));
        }
    }

    /** Users, tags, cuisines and cities of the public posts, most posted first (feed: users only). */
    private List<Store.Feature> trendingFeatures(long viewer, boolean usersOnly) {
        List<Post> pub = s.visiblePosts(viewer).stream().filter(p -> p.visible).collect(Collectors.toList());
        Map<Long, Long> score = new LinkedHashMap<>();
        for (Post p : pub) {
            add(score, featureId("trending_user", String.valueOf(p.user)), 1 + s.countVotes(p.pics, null));
            if (usersOnly) continue;
            for (String t : Store.tags(p.content)) add(score, featureId("trending_tag", t), 1);
            if (p.category != null) add(score, featureId("trending_category", String.valueOf(p.category)), 1);
            String place = s.postPlaceId(p);
            if (place != null && s.places.containsKey(place)) add(score, featureId("trending_location", place), 1);
        }
        if (usersOnly) score.keySet().removeIf(id -> s.features.get(id).key.equals(String.valueOf(viewer)));
        return score.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed())
                .map(e -> s.features.get(e.getKey())).collect(Collectors.toList());
    }

    private static void add(Map<Long, Long> m, long k, long v) {
        m.merge(k, v, Long::sum);
    }

    private JsonObject featureJson(Store.Feature f, Ctx c) {
        List<Post> ps = s.visiblePosts(c.viewer).stream().filter(p -> p.visible && featureHas(f, p))
                .sorted(Comparator.comparing((Post p) -> p.published).reversed()).collect(Collectors.toList());
        Long cover = ps.stream().flatMap(p -> p.pics.stream()).findFirst().orElse(null);
        String name;
        JsonElement user = null;
        JsonObject attachment = s.avatar(cover, c.base);
        switch (f.kind) {
            case "trending_user":
                User u = s.users.get(Long.valueOf(f.key));
                name = s.fullName(u);
                user = s.user(u, c);
                if (u.avatarPic != null) attachment = s.avatar(u.avatarPic, c.base);
                break;
            case "trending_tag":
                name = "#" + f.key;
                break;
            case "trending_category":
                name = s.categories.get(Long.valueOf(f.key)).name;
                break;
            default:
                name = s.places.get(f.key).city;
        }
        long wows = ps.stream().mapToLong(p -> s.countVotes(p.pics, "wow")).sum();
        return o("id", f.id, "kind", f.kind, "name", name, "title", name,
                "description", ps.size() + (ps.size() == 1 ? " post, " : " posts, ") + wows + (wows == 1 ? " wow" : " wows"),
                "attachment", attachment, "user", user);
    }
}
