// Backend stand-in written from the app's calls: the in-memory state of the REST backend
// (accounts, posts, pictures, social graph, ...) and the JSON views the app's DTOs read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class Store {

    // ---------------------------------------------------------------- entities

    static class User {
        long id;
        String email, password, firstName, lastName, kind = "plain_user", placeId, aboutMe, background;
        List<long[]> aboutMentions = new ArrayList<>(); // {userId, position}
        boolean followable = true, firstLogin = true, importance;
        int radius, points, credits;
        Long avatarPic;
        String fbToken, wechatOpenId, mergeStatus, instagramUsername, phone;
        Map<String, Boolean> push = new LinkedHashMap<>();
        Set<Long> mutedNewPost = new HashSet<>();
        Set<String> contactEmails = new HashSet<>(), contactPhones = new HashSet<>();
    }

    static class Pic {
        long id, owner;
        byte[] bytes;
        String type, title;
        Long postId;
        Date created = new Date();
    }

    static class Post {
        long id, user;
        Date published, created, updated;
        Long restaurant, spot, category;
        List<Long> pics = new ArrayList<>();
        boolean visible = true;
        int rate;
        String content;
        List<long[]> mentions = new ArrayList<>();
    }

    static class Follow { long id, follower, followee; String kind; Date created = new Date(); }

    static class Comment {
        long id, user, targetId;
        String target, content; // target: post | picture | restaurant
        List<long[]> mentions = new ArrayList<>();
        Long mentionedUser;
        Date created = new Date(), updated = created;
    }

    static class Vote { long id, user, pic; String kind; Date created = new Date(); }

    static class Notif { long id, to, from; String kind; Long post, pic, restaurant; Date created = new Date(); boolean checked; }

    static class Inbox { long id, to, from, post; String comment; Date created = new Date(); boolean checked; }

    static class Spot { long id, user; String title, placeId; Double lat, lng; }

    static class Rec { long id, user, pic; Date created = new Date(); }

    static class Restaurant {
        long id;
        Long category;
        String name, phone, placeId, address, cityPlaceId, postal, website, avatar;
        double lat, lng;
        JsonArray periods = new JsonArray();
    }

    static class Place { String placeId, description, city, region, country; double lat, lng; }

    static class Category { long id; String name; }

    static class Feature { long id; String kind, key; }

    // ---------------------------------------------------------------- state

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Pic> pics = new LinkedHashMap<>();
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<Long, Follow> follows = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Vote> votes = new LinkedHashMap<>();
    final Map<Long, Notif> notifs = new LinkedHashMap<>();
    final Map<Long, Inbox> inbox = new LinkedHashMap<>();
    final Map<Long, Spot> spots = new LinkedHashMap<>();
    final Map<Long, Rec> recs = new LinkedHashMap<>();
    final Map<Long, Restaurant> restaurants = new LinkedHashMap<>();
    final Map<String, Place> places = new LinkedHashMap<>();
    final Map<Long, Category> categories = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, Long> recoveryCodes = new HashMap<>();
    final Set<String> favPosts = new HashSet<>(), favRestaurants = new HashSet<>();
    final Map<String, String> swipes = new HashMap<>();
    final Set<String> invitations = new HashSet<>();
    final List<String[]> reports = new ArrayList<>();
    final List<String[]> deviceTokens = new ArrayList<>(); // {userId, value, kind}
    final Map<Long, Feature> features = new LinkedHashMap<>();
    final JsonArray pages = new JsonArray();
    /**
     * What Facebook's graph and Instagram would tell the server of a token: the account it belongs to
     * (for Instagram also whether this server holds the old photos of that account).
     */
    final Map<String, JsonObject> facebookAccounts = new HashMap<>();
    final Map<String, JsonObject> instagramAccounts = new HashMap<>();
    JsonObject settings = new JsonObject();
    private long nextId = 1;

    /** Ids come from one counter, so no two records of any kind share one. */
    long newId() { return nextId++; }

    int setting(String name, int fallback) {
        return settings.has(name) ? settings.get(name).getAsInt() : fallback;
    }

    // ---------------------------------------------------------------- dates

    static String legacyDate(Date d) {
        if (d == null) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static String isoDate(Date d) {
        return d == null ? null : DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(d.toInstant().atOffset(ZoneOffset.UTC).withNano(0));
    }

    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        String v = s.trim().replace(' ', '+');
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                f.setLenient(false);
                return f.parse(v);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- json helpers

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Date) return new JsonPrimitive(legacyDate((Date) v));
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(j(o));
            return a;
        }
        throw new IllegalArgumentException(v.getClass().getName());
    }

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }

    // ---------------------------------------------------------------- geometry

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Coordinates of a post: its restaurant, else its spot; null when neither has any. */
    double[] postPoint(Post p) {
        if (p.restaurant != null && restaurants.containsKey(p.restaurant)) {
            Restaurant r = restaurants.get(p.restaurant);
            return new double[]{r.lat, r.lng};
        }
        Spot s = p.spot == null ? null : spots.get(p.spot);
        return s != null && s.lat != null && s.lng != null ? new double[]{s.lat, s.lng} : null;
    }

    Double postDistance(Post p, Double lat, Double lng) {
        double[] pt = postPoint(p);
        return pt == null || lat == null || lng == null ? null : km(lat, lng, pt[0], pt[1]);
    }

    /** The city a post was made in: its restaurant's city, else the place of its spot. */
    String postPlaceId(Post p) {
        if (p.restaurant != null && restaurants.containsKey(p.restaurant)) return restaurants.get(p.restaurant).cityPlaceId;
        Spot s = p.spot == null ? null : spots.get(p.spot);
        return s == null ? null : s.placeId;
    }

    // ---------------------------------------------------------------- social graph

    Follow follow(long follower, long followee) {
        for (Follow f : follows.values()) if (f.follower == follower && f.followee == followee) return f;
        return null;
    }

    boolean accepted(long follower, long followee) {
        Follow f = follow(follower, followee);
        return f != null && "accepted".equals(f.kind);
    }

    List<Long> followees(long user) {
        return follows.values().stream().filter(f -> f.follower == user && "accepted".equals(f.kind)).map(f -> f.followee).collect(Collectors.toList());
    }

    List<Long> followers(long user) {
        return follows.values().stream().filter(f -> f.followee == user && "accepted".equals(f.kind)).map(f -> f.follower).collect(Collectors.toList());
    }

    /** A post is seen by its author; by others when public and the author is public or followed. */
    boolean canSee(long viewer, Post p) {
        if (p.user == viewer) return true;
        User author = users.get(p.user);
        return p.visible && author != null && (author.followable || accepted(viewer, p.user));
    }

    List<Post> visiblePosts(long viewer) {
        return posts.values().stream().filter(p -> canSee(viewer, p)).collect(Collectors.toList());
    }

    static final Pattern TAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    static Set<String> tags(String content) {
        Set<String> r = new LinkedHashSet<>();
        if (content == null) return r;
        Matcher m = TAG.matcher(content);
        while (m.find()) r.add(m.group(1).toLowerCase(Locale.ROOT));
        return r;
    }

    String fullName(User u) {
        String f = u.firstName == null ? "" : u.firstName, l = u.lastName == null ? "" : u.lastName;
        return (f + " " + l).trim();
    }

    boolean nameMatches(User u, String q) {
        return q == null || q.isEmpty() || fullName(u).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    List<Vote> picVotes(long pic) {
        return votes.values().stream().filter(v -> v.pic == pic).collect(Collectors.toList());
    }

    long countVotes(Collection<Long> picIds, String kind) {
        return votes.values().stream().filter(v -> picIds.contains(v.pic) && (kind == null || kind.equals(v.kind))).count();
    }

    long countComments(String target, long id) {
        return comments.values().stream().filter(c -> c.target.equals(target) && c.targetId == id).count();
    }

    List<Long> restaurantPics(long viewer, long restaurant) {
        List<Long> r = new ArrayList<>();
        posts.values().stream().filter(p -> p.restaurant != null && p.restaurant == restaurant && canSee(viewer, p))
                .sorted(Comparator.comparing((Post p) -> p.published).reversed()).forEach(p -> r.addAll(p.pics));
        return r;
    }

    void notify(long to, long from, String kind, Long post, Long pic, Long restaurant) {
        if (to == from || !users.containsKey(to)) return;
        Notif n = new Notif();
        n.id = newId();
        n.to = to;
        n.from = from;
        n.kind = kind;
        n.post = post;
        n.pic = pic;
        n.restaurant = restaurant;
        notifs.put(n.id, n);
    }

    // ---------------------------------------------------------------- views

    /** A picture's URLs by size, or null where the user (or picture) has none. */
    JsonObject avatar(Long picId, String base) {
        if (picId == null || !pics.containsKey(picId)) return null;
        String u = base + "files/" + picId;
        return o("small", u + "?size=small", "medium", u + "?size=medium", "large", u + "?size=large", "original", u);
    }

    JsonObject location(String placeId) {
        Place p = placeId == null ? null : places.get(placeId);
        if (p == null) return placeId == null ? null : o("place_id", placeId, "country_name", null, "region_name", null, "city_name", null);
        return o("place_id", p.placeId, "country_name", p.country, "region_name", p.region, "city_name", p.city);
    }

    JsonObject mentionable(String content, List<long[]> mentions, Ctx c) {
        JsonArray a = new JsonArray();
        for (long[] m : mentions) {
            User u = users.get(m[0]);
            if (u != null) a.add(o("position", (int) m[1], "user", userBrief(u, c)));
        }
        return o("content", content, "mentions_attributes", a);
    }

    /** A user without nested mentions, used inside mentions so the nesting stays finite. */
    JsonObject userBrief(User u, Ctx c) {
        JsonObject r = user(u, c, false);
        r.add("mentionable_about_me", JsonNull.INSTANCE);
        return r;
    }

    JsonObject user(User u, Ctx c) { return user(u, c, true); }

    private JsonObject user(User u, Ctx c, boolean withAbout) {
        long v = c.viewer;
        Follow f = follow(v, u.id);
        boolean self = v == u.id;
        boolean acc = f != null && "accepted".equals(f.kind);
        long postCount = posts.values().stream().filter(p -> p.user == u.id && canSee(v, p)).count();
        long allPosts = posts.values().stream().filter(p -> p.user == u.id).count();
        JsonObject r = o("id", u.id, "first_name", u.firstName, "last_name", u.lastName,
                "favorite_posts_count", favPosts.stream().filter(k -> k.startsWith(u.id + ":")).count(),
                "favorite_restaurants_count", favRestaurants.stream().filter(k -> k.startsWith(u.id + ":")).count(),
                "followee_count", followees(u.id).size(), "follower_count", followers(u.id).size(),
                "followable", u.followable, "unfollowable", !self && (u.followable || acc),
                "avatar", avatar(u.avatarPic, c.base), "background", u.background,
                "post_count", postCount, "about_me", u.aboutMe, "followed", f == null ? null : f.kind,
                "location", location(u.placeId), "points_amount", u.points, "credits_amount", u.credits,
                "muted", !self && users.containsKey(v) && users.get(v).mutedNewPost.contains(u.id),
                "muted_new_post_push", !self && users.containsKey(v) && users.get(v).mutedNewPost.contains(u.id),
                "importance", u.importance,
                "can_be_invited_to_log", !self && allPosts == 0 && !invitations.contains(v + ":" + u.id),
                "friendship_kind", null);
        r.add("mentionable_about_me", withAbout ? mentionable(u.aboutMe, u.aboutMentions, c) : JsonNull.INSTANCE);
        return r;
    }

    JsonObject profile(User u, Ctx c) {
        JsonObject r = user(u, c);
        r.addProperty("followed", false);
        r.addProperty("muted", false);
        r.addProperty("muted_new_post_push", false);
        r.addProperty("pending_follower_count", follows.values().stream().filter(f -> f.followee == u.id && "pending".equals(f.kind)).count());
        r.addProperty("email", u.email);
        r.addProperty("kind", u.kind);
        r.addProperty("max_radius", (double) setting("max_radius", 400000));
        r.addProperty("radius", u.radius);
        for (String k : new String[]{"allow_new_follower_push", "allow_new_post_push", "allow_new_friend_push",
                "allow_comments_and_votes_push", "allow_mentioning_push", "allow_inbox_push"}) {
            r.addProperty(k, u.push.getOrDefault(k, true));
        }
        r.addProperty("is_first_login", u.firstLogin);
        r.add("instagram_username", j(u.instagramUsername));
        r.add("merge_status", j(u.mergeStatus));
        r.addProperty("notification_count", notifs.values().stream().filter(n -> n.to == u.id && !n.checked).count());
        r.addProperty("unreaded_inbox_count", inbox.values().stream().filter(i -> i.to == u.id && !i.checked).count());
        return r;
    }

    JsonObject category(Long id) {
        Category k = id == null ? null : categories.get(id);
        return k == null ? null : o("id", k.id, "name", k.name);
    }

    JsonObject restaurant(Restaurant r, Ctx c) {
        List<Long> rp = restaurantPics(c.viewer, r.id);
        String avatar = r.avatar;
        if (!rp.isEmpty()) avatar = avatar(rp.get(0), c.base).get("medium").getAsString();
        Place city = r.cityPlaceId == null ? null : places.get(r.cityPlaceId);
        return o("id", r.id, "name", r.name, "phone", r.phone, "comment_count", countComments("restaurant", r.id),
                "so_so_count", countVotes(rp, "so_so"), "wow_count", countVotes(rp, "wow"), "votes_count", countVotes(rp, null),
                "place_id", r.placeId, "address", r.address, "city_name", city == null ? null : city.city,
                "country_name", city == null ? null : city.country, "postal_code", r.postal,
                "latitude", r.lat, "longitude", r.lng, "favorited", favRestaurants.contains(c.viewer + ":" + r.id),
                "picture_count", rp.size(), "avatar", avatar, "category", category(r.category),
                "distance", c.lat == null || c.lng == null ? null : km(c.lat, c.lng, r.lat, r.lng),
                "website", r.website, "periods", r.periods);
    }

    JsonObject spot(Spot s, Ctx c) {
        if (s == null) return null;
        return o("id", s.id, "title", s.title, "location", location(s.placeId),
                "distance", c.lat == null || c.lng == null || s.lat == null || s.lng == null ? null : km(c.lat, c.lng, s.lat, s.lng));
    }

    JsonObject picture(Pic p, Ctx c) {
        Post post = p.postId == null ? null : posts.get(p.postId);
        List<Long> one = List.of(p.id);
        Vote mine = votes.values().stream().filter(v -> v.pic == p.id && v.user == c.viewer).findFirst().orElse(null);
        Restaurant r = post == null || post.restaurant == null ? null : restaurants.get(post.restaurant);
        return o("id", p.id, "avatar", avatar(p.id, c.base), "title", p.title,
                "comment_count", countComments("picture", p.id), "so_so_count", countVotes(one, "so_so"),
                "wow_count", countVotes(one, "wow"), "votes_count", countVotes(one, null), "post_id", p.postId,
                "voted", mine == null ? null : mine.kind, "user", users.containsKey(p.owner) ? user(users.get(p.owner), c) : null,
                "category", post == null ? null : category(post.category), "restaurant", r == null ? null : restaurant(r, c),
                "post_published_at", post == null ? null : post.published);
    }

    JsonObject post(Post p, Ctx c) {
        List<JsonObject> pictures = new ArrayList<>();
        for (Long id : p.pics) if (pics.containsKey(id)) pictures.add(picture(pics.get(id), c));
        Restaurant r = p.restaurant == null ? null : restaurants.get(p.restaurant);
        return o("id", p.id, "published_at", p.published, "created_at", p.created, "updated_at", p.updated,
                "user", user(users.get(p.user), c), "comment_count", countComments("post", p.id),
                "so_so_count", countVotes(p.pics, "so_so"), "wow_count", countVotes(p.pics, "wow"), "votes_count", countVotes(p.pics, null),
                "restaurant", r == null ? null : restaurant(r, c), "spot", spot(p.spot == null ? null : spots.get(p.spot), c),
                "category", category(p.category), "pictures", pictures, "favorited", favPosts.contains(c.viewer + ":" + p.id),
                "visibility", p.visible, "mentionable_comment", mentionable(p.content, p.mentions, c), "restaurant_rate", p.rate);
    }

    JsonObject feedItem(Post p, Ctx c) {
        return o("id", String.valueOf(p.id), "kind", "post", "post", post(p, c));
    }

    JsonObject comment(Comment k, Ctx c) {
        User m = k.mentionedUser == null ? null : users.get(k.mentionedUser);
        return o("id", k.id, "user", user(users.get(k.user), c), "mentioned_user", m == null ? null : user(m, c),
                "created_at", k.created, "updated_at", k.updated, "mentionable_content", mentionable(k.content, k.mentions, c));
    }

    JsonObject followItem(Follow f, Ctx c) {
        return o("id", f.id, "kind", f.kind, "follower", user(users.get(f.follower), c));
    }

    JsonObject place(Place p) {
        return o("description", p.description, "place_id", p.placeId);
    }

    // ---------------------------------------------------------------- request context

    /** Who asks, from where, and the base URL the file links are built on. */
    static class Ctx {
        long viewer;
        Double lat, lng;
        String base;

        Ctx(long viewer, Double lat, Double lng, String base) {
            this.viewer = viewer;
            this.lat = lat;
            this.lng = lng;
            this.base = base;
        }
    }
}
