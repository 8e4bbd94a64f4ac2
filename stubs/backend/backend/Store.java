/*
 * Replacement of the app's backend server for this build: the in-memory state of backend.Backend, its
 * records and the JSON views the app parses (field names = the app's bean field names).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    // ----- records (fields named as the app's beans; transient fields are never sent) -----

    static final class User {
        String id;
        String nickname;
        String picPath;
        int gender;
        String birthday;
        String city;
        String university;
        String hometown;
        String signature;
        String profession;
        String professionTitle;
        int identity;
        int schoolVerify;
        int single;
        String hobbies;
        String interestTag;
        String photos;
        String phoneNum;
        int chatLimit;
        int acceptRec;
        int pokeNum;
        int browseNum;
        int hongbaoNum;
        String ddId;
        int amount;
        transient String password;
        transient String token;
        transient String wxCode;
        transient String longitude;
        transient String latitude;
        transient String verifyName;
        transient String idCard;
        transient String universityPath;
        transient String professionPath;
    }

    static final class Pair {
        String id;
        int gender;
        String userId1;
        String userId2;
        String picPath;
        String browseNum = "0";
        int isVirtual;
        transient String createdAt;
    }

    static final class PartnerRequest {
        String fromId;
        String toId;
        String content;
        String createdAt;
    }

    static final class Activity {
        String id;
        int likeNum;
        String gender;
        String doubleId;
        String userId1;
        String userId2;
        String title;
        String createdAt;
        String detail;
        int commentNum;
        String address;
        String beginDate = "";
        String endDate = "";
        String city;
        int browseNum;
        String channelId;
        String mediaId;
    }

    static final class Join {
        String id;
        String activityId;
        String content;
        String createdAt;
        String doubleId;
        String userId1;
        String userId2;
        int status;
        String groupId;
    }

    static final class SingleJoin {
        String id;
        String activityId;
        String content;
        String createdAt;
        String userId;
    }

    static final class ChatGroup {
        String id;
        int status;
        String title;
        String itemType;
        String itemId;
        String iconPath;
        List<String> doubleIds = new ArrayList<>();
        transient List<String> userIds = new ArrayList<>();
    }

    static final class Media {
        String id;
        String type;
        String mediaPath = "";
        String coverPath;
        int duration;
        transient String userId;
    }

    static final class Photo {
        String id;
        String itemId;
        String itemType;
        String picPath;
        float ratio;
        String content;
        String itemTitle;
        String userId;
        int likeNum;
        int browseNum;
        int commentNum;
        String createdAt;
        transient String city;
    }

    static final class Channel {
        String id;
        String title;
        int sort;
        String detail;
        String iconPath;
        int hot;
        String type;
        String url;
        List<String> activityAudioTip = new ArrayList<>();
        transient JsonObject banner;
    }

    static final class Comment {
        String id;
        String itemType;
        String itemId;
        String userId;
        String toUserId;
        String toNickname;
        String content;
        String createdAt;
    }

    static final class Like {
        String itemType;
        String itemId;
        String userId;
        List<String> ownerIds;
        long at;
    }

    static final class Browse {
        String itemType;
        String itemId;
        String userId;
        long at;
    }

    static final class Impression {
        String id;
        String itemType;
        String itemId;
        String userId;
        String content;
        String createdAt;
    }

    static final class Poke {
        String fromId;
        String toId;
        long at;
    }

    static final class MoneyDetail {
        String id;
        String userId;
        String itemType;
        String detail;
        int amount;
        String itemId;
        String relationUserId;
        String createdAt;
    }

    static final class PayOrder {
        String id;
        String userId;
        String channel;
        int amount;
        String subject;
        String subjectType;
        String subjectId;
        boolean paid;
        boolean applied;
        String createdAt;
    }

    /** A topic offered when posting (seed data): type 1 activity, 2 chat, 3 share; gender 0 suits all. */
    static final class Topic {
        String id;
        String name;
        int type;
        int gender;
    }

    static final class Official {
        String id;
        String picPath;
        String title;
        String detail;
        String detailPicPaths = "";
        String timeLimit;
        int price;
        String address;
        String restriction;
        String infoUrl;
        String groupId;
        String iconPath;
        String sort;
        String city;
        int joinNum;
        int matchNum;
        String endAt;
        String picPaths = "";
        String categoryTitle;
        String cycle;
        String sceneId;
        String mediaType;
        String mediaUrl;
        int malePrice;
        int femalePrice;
        transient List<Ticket> tickets = new ArrayList<>();
        transient int questions;
    }

    static final class Ticket {
        String id;
        String activityId;
        String title;
        String detail;
        int price;
        int originalPrice;
        int type;
    }

    static final class MatchJoin {
        String id;
        String matchId;
        String userId;
        String createdAt;
        String groupId;
        String taskPath;
        String detailId;
        int status;
        int isFeedback;
    }

    static final class MatchGroup {
        String id;
        String matchId;
        String joinId1;
        String joinId2;
        String createdAt;
    }

    static final class OfficialJoin {
        String id;
        String activityId;
        String doubleId;
        String userId1;
        String userId2;
        String createdAt;
        String ticketId;
        String orderNo;
        int status;
        int isFeedback;
        String groupId;
        String taskPath1;
        String taskPath2;
        String phoneNum;
        int servicePrice;
        transient boolean goSelf;
    }

    static final class SmsCode {
        String code;
        int type;
        long expires;
        int wrongTries;
    }

    /** A report, feedback, SMS invitation or recommendation feedback, kept as sent. */
    static final class Note {
        String kind;
        String userId;
        Map<String, String> fields;
        String createdAt;
    }

    // ----- state -----

    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<String, Pair> doubles = new LinkedHashMap<>();
    final List<PartnerRequest> partnerRequests = new ArrayList<>();
    final Map<String, Activity> activities = new LinkedHashMap<>();
    final Map<String, Join> joins = new LinkedHashMap<>();
    final Map<String, SingleJoin> singleJoins = new LinkedHashMap<>();
    final Map<String, ChatGroup> groups = new LinkedHashMap<>();
    final Map<String, Media> media = new LinkedHashMap<>();
    final Map<String, Photo> photos = new LinkedHashMap<>();
    final Map<String, Channel> channels = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Like> likes = new ArrayList<>();
    final List<Browse> browses = new ArrayList<>();
    final Map<String, Impression> impressions = new LinkedHashMap<>();
    final List<Poke> pokes = new ArrayList<>();
    final List<MoneyDetail> money = new ArrayList<>();
    final Map<String, PayOrder> orders = new LinkedHashMap<>();
    final Map<String, Official> officials = new LinkedHashMap<>();
    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final Map<String, MatchJoin> matchJoins = new LinkedHashMap<>();
    final Map<String, MatchGroup> matchGroups = new LinkedHashMap<>();
    final Map<String, OfficialJoin> officialJoins = new LinkedHashMap<>();
    final List<Note> notes = new ArrayList<>();
    /** Who took which new user's red packet: "taker|newUser". */
    final List<String> hongbaoTaken = new ArrayList<>();
    /** Ids of match joins that paid a reward (they are matched first). */
    final java.util.Set<String> rewardedJoins = new java.util.HashSet<>();
    private final Map<String, Long> counters = new HashMap<>();

    Store(Seed seed) {
        this.seed = seed;
        for (Channel c : seed.channels) {
            channels.put(c.id, c);
        }
        for (Official o : seed.officials) {
            officials.put(o.id, o);
            for (Ticket t : o.tickets) {
                t.activityId = o.id;
                tickets.put(t.id, t);
            }
        }
    }

    /** The next id of a kind, as a string of digits. */
    String nextId(String kind, long first) {
        long n = counters.containsKey(kind) ? counters.get(kind) + 1 : first;
        counters.put(kind, n);
        return String.valueOf(n);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ----- look-ups -----

    User userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phoneNum)) {
                return u;
            }
        }
        return null;
    }

    String newToken(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.id);
        return u.token;
    }

    User user(String id) throws Backend.Fail {
        User u = id == null ? null : users.get(id);
        if (u == null) {
            throw new Backend.Fail(454, "用户不存在");
        }
        return u;
    }

    Activity activity(String id) throws Backend.Fail {
        Activity a = id == null ? null : activities.get(id);
        if (a == null) {
            throw new Backend.Fail(454, "活动不存在");
        }
        return a;
    }

    Pair pair(String id) throws Backend.Fail {
        Pair d = id == null ? null : doubles.get(id);
        if (d == null) {
            throw new Backend.Fail(454, "搭档关系不存在");
        }
        return d;
    }

    Official official(String id) throws Backend.Fail {
        Official o = id == null ? null : officials.get(id);
        if (o == null) {
            throw new Backend.Fail(454, "活动不存在");
        }
        return o;
    }

    /** The real (not virtual) double of two users, or null. */
    Pair doubleOf(String a, String b) {
        for (Pair d : doubles.values()) {
            if (d.isVirtual == 0 && (a.equals(d.userId1) && b.equals(d.userId2) || a.equals(d.userId2) && b.equals(d.userId1))) {
                return d;
            }
        }
        return null;
    }

    List<Pair> doublesOf(String userId) {
        List<Pair> out = new ArrayList<>();
        for (Pair d : doubles.values()) {
            if (d.isVirtual == 0 && (userId.equals(d.userId1) || userId.equals(d.userId2))) {
                out.add(d);
            }
        }
        return out;
    }

    static boolean inDouble(Pair d, String userId) {
        return userId.equals(d.userId1) || userId.equals(d.userId2);
    }

    static String partnerIn(Pair d, String userId) {
        return userId.equals(d.userId1) ? d.userId2 : d.userId1;
    }

    void credit(User u, int cents, String itemType, String detail, String itemId, String relationUserId) {
        u.amount += cents;
        MoneyDetail m = new MoneyDetail();
        m.id = nextId("money", 1);
        m.userId = u.id;
        m.itemType = itemType;
        m.detail = detail;
        m.amount = cents;
        m.itemId = itemId;
        m.relationUserId = relationUserId;
        m.createdAt = now();
        money.add(m);
    }

    static <T> List<T> page(List<T> all, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    static <T> List<T> newestFirst(java.util.Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        java.util.Collections.reverse(l);
        return l;
    }

    // ----- JSON views -----

    static JsonObject tree(Object o) {
        return Backend.GSON.toJsonTree(o).getAsJsonObject();
    }

    /** A user as others see it; the viewer sees its own phone number and wallet too. */
    JsonObject userView(User u, User viewer) {
        if (u == null) {
            return null;
        }
        JsonObject o = tree(u);
        o.addProperty("nickName", u.nickname);
        o.addProperty("uid", u.id);
        if (viewer == null || !viewer.id.equals(u.id)) {
            o.remove("phoneNum");
            o.remove("amount");
        }
        return o;
    }

    /** A user with its token, for the answers that log in. */
    JsonObject authView(User u) {
        JsonObject o = userView(u, u);
        o.addProperty("userToken", u.token);
        return o;
    }

    /** A comment inside a double, whose "user" is the commenter's id. */
    JsonObject commentRef(Comment c) {
        if (c == null) {
            return null;
        }
        JsonObject o = tree(c);
        o.addProperty("user", c.userId);
        return o;
    }

    JsonObject commentView(Comment c, User viewer) {
        JsonObject o = tree(c);
        o.add("user", userView(users.get(c.userId), viewer));
        return o;
    }

    Comment latestCommentOn(String itemType, String itemId) {
        Comment last = null;
        for (Comment c : comments.values()) {
            if (itemType.equals(c.itemType) && itemId.equals(c.itemId)) {
                last = c;
            }
        }
        return last;
    }

    JsonArray impressionsOf(String itemType, String itemId) {
        JsonArray a = new JsonArray();
        for (Impression i : impressions.values()) {
            if (itemType.equals(i.itemType) && itemId.equals(i.itemId)) {
                a.add(tree(i));
            }
        }
        return a;
    }

    JsonObject doubleView(Pair d, User viewer) {
        if (d == null) {
            return null;
        }
        JsonObject o = tree(d);
        o.add("user1", userView(users.get(d.userId1), viewer));
        o.add("user2", userView(users.get(d.userId2), viewer));
        o.add("impressions", impressionsOf("double", d.id));
        o.add("newComment1", commentRef(latestCommentOn("user", d.userId1)));
        o.add("newComment2", commentRef(latestCommentOn("user", d.userId2)));
        return o;
    }

    JsonObject joinView(Join j, User viewer) {
        JsonObject o = tree(j);
        o.add("double", doubleView(doubles.get(j.doubleId), viewer));
        return o;
    }

    JsonObject singleJoinView(SingleJoin j, User viewer) {
        JsonObject o = tree(j);
        o.add("user", userView(users.get(j.userId), viewer));
        return o;
    }

    JsonObject activityView(Activity a, User viewer) {
        JsonObject o = tree(a);
        Media m = a.mediaId == null ? null : media.get(a.mediaId);
        if (m != null) {
            o.add("media", tree(m));
        }
        o.add("double", doubleView(doubles.get(a.doubleId), viewer));
        if (viewer != null) {
            for (Join j : joins.values()) {
                if (a.id.equals(j.activityId) && (viewer.id.equals(j.userId1) || viewer.id.equals(j.userId2))) {
                    o.add("activityJoin", joinView(j, viewer));
                }
            }
            for (SingleJoin j : singleJoins.values()) {
                if (a.id.equals(j.activityId) && viewer.id.equals(j.userId)) {
                    o.add("activityJoinSingle", singleJoinView(j, viewer));
                }
            }
        }
        return o;
    }

    JsonObject photoView(Photo p, User viewer) {
        JsonObject o = tree(p);
        o.add("user", userView(users.get(p.userId), viewer));
        return o;
    }

    /** A photo as beans.photo.PhotoBean, whose "user" is the owner's id. */
    JsonObject photoRef(Photo p) {
        JsonObject o = tree(p);
        o.addProperty("user", p.userId);
        return o;
    }

    JsonObject officialView(Official a) {
        JsonObject o = tree(a);
        int joined = 0;
        int matched = 0;
        for (MatchJoin j : matchJoins.values()) {
            if (a.id.equals(j.matchId)) {
                joined++;
                if (j.status == 3) {
                    matched++;
                }
            }
        }
        for (OfficialJoin j : officialJoins.values()) {
            if (a.id.equals(j.activityId) && j.status >= 1) {
                joined++;
                if (j.status == 3) {
                    matched++;
                }
            }
        }
        o.addProperty("joinNum", a.joinNum + joined);
        o.addProperty("matchNum", a.matchNum + matched);
        return o;
    }

    JsonObject matchJoinView(MatchJoin j, User viewer, boolean withGroup) {
        JsonObject o = tree(j);
        Official a = officials.get(j.matchId);
        if (a != null) {
            o.add("match", officialView(a));
        }
        o.add("user", userView(users.get(j.userId), viewer));
        MatchGroup g = j.groupId == null ? null : matchGroups.get(j.groupId);
        if (withGroup && g != null) {
            o.add("group", matchGroupView(g, viewer));
        }
        return o;
    }

    JsonObject matchGroupView(MatchGroup g, User viewer) {
        JsonObject o = tree(g);
        Official a = officials.get(g.matchId);
        if (a != null) {
            o.add("match", officialView(a));
        }
        o.add("join1", matchJoinView(matchJoins.get(g.joinId1), viewer, false));
        o.add("join2", matchJoinView(matchJoins.get(g.joinId2), viewer, false));
        return o;
    }

    JsonObject officialJoinView(OfficialJoin j, User viewer, boolean withUsers) {
        JsonObject o = tree(j);
        Official a = officials.get(j.activityId);
        if (a != null) {
            o.add("officialActivity", officialView(a));
        }
        Ticket t = j.ticketId == null ? null : tickets.get(j.ticketId);
        if (t != null) {
            o.add("ticket", tree(t));
        }
        if (withUsers) {
            o.add("user1", userView(users.get(j.userId1), viewer));
            o.add("user2", j.userId2 == null ? null : userView(users.get(j.userId2), viewer));
        }
        return o;
    }

    /** {count, users} of the given user ids, most recent first. */
    JsonObject browseUsers(List<String> userIds, int offset, int limit, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("count", userIds.size());
        JsonArray a = new JsonArray();
        for (String id : page(userIds, offset, limit)) {
            User u = users.get(id);
            if (u != null) {
                a.add(userView(u, viewer));
            }
        }
        o.add("users", a);
        return o;
    }
}
