/*
 * Replacement of the app's backend server for this build: partners ("doubles", /v3/double/*), the doubles
 * timeline (/v3/timeline/index) and pokes with their red packets (/v3/poke/*).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Partners {
    private Partners() {
    }

    static void register(Map<String, Backend.Route> r) {
        r.put("/v3/double/store", Partners::store);
        r.put("/v3/double/inviteMessage", q -> request(q, q.str("content")));
        r.put("/v3/double/indexOfPartner", Partners::partners);
        r.put("/v3/double/show", q -> q.s.doubleView(q.s.pair(q.need("id")), q.user));
        r.put("/v3/double/indexOfList", Partners::list);
        r.put("/v3/double/indexByUser", Partners::ofUser);
        r.put("/v3/double/destroy", Partners::destroy);
        r.put("/v3/double/postDoubleUp", Partners::postDoubleUp);
        r.put("/v3/timeline/index", Partners::timeline);
        r.put("/v3/poke/storeV1", Partners::poke);
        r.put("/v3/poke/rankingByUser", Partners::pokers);
        r.put("/v3/poke/chatPermission", Partners::chatPermission);
        r.put("/v3/poke/getNewUserHongbao", Partners::newUserHongbao);
    }

    private static Store.User other(Backend.Req q, Store.User me) throws Backend.Fail {
        Store.User u = q.s.user(q.need("user_id"));
        if (u == me) {
            throw new Backend.Fail(450, "不能对自己操作");
        }
        return u;
    }

    private static Object store(Backend.Req q) throws Backend.Fail {
        String type = q.need("type");
        if (type.equals("insert")) {
            return request(q, null);
        }
        if (type.equals("agree")) {
            return agree(q);
        }
        throw new Backend.Fail(450, "type 应为 insert 或 agree");
    }

    /** A partner request from me to the user (a newer one replaces an older one). */
    private static Object request(Backend.Req q, String content) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.User u = other(q, me);
        if (s.doubleOf(me.id, u.id) != null) {
            throw new Backend.Fail(458, "你们已经是搭档了");
        }
        s.partnerRequests.removeIf(p -> me.id.equals(p.fromId) && u.id.equals(p.toId));
        Store.PartnerRequest p = new Store.PartnerRequest();
        p.fromId = me.id;
        p.toId = u.id;
        p.content = content;
        p.createdAt = Store.now();
        s.partnerRequests.add(p);
        return null;
    }

    /** Accepts the user's request to me: we become a double. */
    private static Object agree(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.User u = other(q, me);
        if (s.doubleOf(me.id, u.id) != null) {
            throw new Backend.Fail(458, "你们已经是搭档了");
        }
        boolean asked = s.partnerRequests.removeIf(p -> u.id.equals(p.fromId) && me.id.equals(p.toId));
        if (!asked) {
            throw new Backend.Fail(454, "对方没有向你发出搭档请求");
        }
        s.partnerRequests.removeIf(p -> me.id.equals(p.fromId) && u.id.equals(p.toId));
        Store.Pair d = new Store.Pair();
        d.id = s.nextId("double", 1);
        d.userId1 = u.id;
        d.userId2 = me.id;
        d.gender = u.gender != 0 ? u.gender : me.gender;
        d.picPath = u.picPath;
        d.createdAt = Store.now();
        s.doubles.put(d.id, d);
        return null;
    }

    private static Object partners(Backend.Req q) throws Backend.Fail {
        Store.User u = q.s.user(q.need("user_id"));
        JsonArray out = new JsonArray();
        for (Store.Pair d : q.s.doublesOf(u.id)) {
            String partner = Store.partnerIn(d, u.id);
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id);
            o.addProperty("doubleId", d.id);
            o.addProperty("userId", partner);
            o.add("user", q.s.userView(q.s.users.get(partner), q.user));
            out.add(o);
        }
        return out;
    }

    private static Object list(Backend.Req q) throws Backend.Fail {
        JsonArray out = new JsonArray();
        for (String id : q.need("double_ids").split(",")) {
            Store.Pair d = q.s.doubles.get(id.trim());
            if (d != null) {
                out.add(q.s.doubleView(d, q.user));
            }
        }
        return out;
    }

    private static Object ofUser(Backend.Req q) throws Backend.Fail {
        Store.User u = q.s.user(q.need("user_id"));
        boolean withImpressions = q.num("impressions", 0) == 1;
        JsonArray out = new JsonArray();
        for (Store.Pair d : q.s.doublesOf(u.id)) {
            JsonObject o = q.s.doubleView(d, q.user);
            if (!withImpressions) {
                o.add("impressions", new JsonArray());
            }
            out.add(o);
        }
        return out;
    }

    private static Object destroy(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.Pair d = q.s.pair(q.need("double_id"));
        if (!Store.inDouble(d, me.id)) {
            throw new Backend.Fail(453, "这不是你的搭档");
        }
        q.s.doubles.remove(d.id);
        return null;
    }

    /** A banner recommendation of my double (picture, WeChat id, who they look for, text), kept for review. */
    private static Object postDoubleUp(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.Pair d = q.s.pair(q.need("double_id"));
        if (!Store.inDouble(d, me.id)) {
            throw new Backend.Fail(453, "这不是你的搭档");
        }
        q.need("pic_path");
        q.need("content");
        return Money.note(q, "postDoubleUp");
    }

    /** Newest first: new doubles, impressions on doubles and partners' comments on each other. */
    private static Object timeline(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        List<JsonObject> all = new ArrayList<>();
        for (Store.Pair d : s.doubles.values()) {
            if (d.isVirtual == 0) {
                all.add(timeLine(q, "double", d.id, d.createdAt, d));
            }
        }
        for (Store.Impression i : s.impressions.values()) {
            Store.Pair d = "double".equals(i.itemType) ? s.doubles.get(i.itemId) : null;
            if (d != null) {
                all.add(timeLine(q, "impression", i.id, i.createdAt, d));
                all.get(all.size() - 1).add("impression", Store.tree(i));
            }
        }
        for (Store.Comment c : s.comments.values()) {
            Store.Pair d = "user".equals(c.itemType) ? s.doubleOf(c.userId, c.itemId) : null;
            if (d != null) {
                all.add(timeLine(q, "comment", c.id, c.createdAt, d));
                all.get(all.size() - 1).add("comment", s.commentRef(c));
            }
        }
        // reversed, so that the stable sort keeps the later of two entries of the same second first
        java.util.Collections.reverse(all);
        all.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.page(all, q.num("offset", 0), q.num("limit", 20))) {
            out.add(o);
        }
        return out;
    }

    private static JsonObject timeLine(Backend.Req q, String type, String itemId, String createdAt, Store.Pair d) {
        Store.User u = q.s.users.get(d.userId1);
        JsonObject o = new JsonObject();
        o.addProperty("itemType", type);
        o.addProperty("itemId", itemId);
        o.addProperty("city", u != null ? u.city : null);
        try {
            // a millisecond value, as the app's TimeLineBean reads it
            o.addProperty("createdAt", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt).getTime()));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        o.addProperty("doubleId", d.id);
        o.add("double", q.s.doubleView(d, q.user));
        return o;
    }

    /** A poke costs the poker the poke price, which goes to the poked user. 403 when the wallet is short. */
    private static Object poke(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.User u = s.user(q.need("item_id"));
        if (u == me) {
            throw new Backend.Fail(450, "不能戳自己");
        }
        int price = s.seed.pokePrice;
        if (me.amount < price) {
            throw new Backend.Fail(403, "你的零钱余额不足");
        }
        s.credit(me, -price, "poke", "戳了 " + u.nickname, u.id, u.id);
        s.credit(u, price, "poke_hongbao", "被 " + me.nickname + " 戳了", me.id, me.id);
        u.pokeNum++;
        Store.Poke p = new Store.Poke();
        p.fromId = me.id;
        p.toId = u.id;
        p.at = System.currentTimeMillis();
        s.pokes.add(p);
        return null;
    }

    private static Object pokers(Backend.Req q) throws Backend.Fail {
        Store.User u = q.s.user(q.need("user_id"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Store.Poke p : Store.newestFirst(q.s.pokes)) {
            if (u.id.equals(p.toId)) {
                counts.merge(p.fromId, 1, Integer::sum);
            }
        }
        List<String> ids = new ArrayList<>(counts.keySet());
        ids.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray out = new JsonArray();
        for (String id : Store.page(ids, q.num("offset", 0), q.num("limit", 200))) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", id);
            o.add("userInfo", q.s.userView(q.s.users.get(id), q.user));
            o.addProperty("pokeNum", counts.get(id));
            out.add(o);
        }
        return out;
    }

    /** I may chat with a user who sets no limit, my partner, or one I have poked. 403 otherwise. */
    private static Object chatPermission(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.User u = s.user(q.need("user_id"));
        if (u == me || u.chatLimit == 0 || s.doubleOf(me.id, u.id) != null) {
            return null;
        }
        for (Store.Poke p : s.pokes) {
            if (me.id.equals(p.fromId) && u.id.equals(p.toId)) {
                return null;
            }
        }
        throw new Backend.Fail(403, "对方只接受戳过TA的人的私聊");
    }

    /** A new user's red packets: each other user may take one while any are left. */
    private static Object newUserHongbao(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.User u = s.user(q.need("user_id"));
        if (u == me) {
            throw new Backend.Fail(450, "不能领取自己的红包");
        }
        String key = me.id + "|" + u.id;
        if (s.hongbaoTaken.contains(key)) {
            throw new Backend.Fail(451, "你已经领取过这个红包了");
        }
        if (u.hongbaoNum <= 0) {
            throw new Backend.Fail(459, "红包已经被领完了");
        }
        u.hongbaoNum--;
        s.hongbaoTaken.add(key);
        int cents = s.seed.newUserHongbao;
        s.credit(me, cents, "new_user_hongbao", "新人红包: " + u.nickname, u.id, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("hongbao", cents);
        return o;
    }
}
