/*
 * Replacement of the app's backend server for this build: activities (/v3/activity/*), joins
 * (/v3/activityJoin/*, /v3/chatFour/store) and their chat groups (/v3/chatGroup/*).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Activities {
    static final int JOIN_PENDING = 0;
    static final int JOIN_AGREED = 1;

    private Activities() {
    }

    static void register(Map<String, Backend.Route> r) {
        r.put("/v3/activity/index", Activities::index);
        r.put("/v3/activity/indexByUser", Activities::indexByUser);
        r.put("/v3/activity/store", Activities::store);
        r.put("/v3/activity/show", q -> q.s.activityView(q.s.activity(q.need("id")), q.user));
        r.put("/v3/activity/destroy", Activities::destroy);
        r.put("/v3/activity/indexOfTheme", Activities::themes);
        r.put("/v3/activity/indexByDouble", Activities::indexByDouble);
        r.put("/v3/chatFour/store", Activities::storeChatFour);
        r.put("/v3/activityJoin/beforeJoin", Activities::beforeJoin);
        r.put("/v3/activityJoin/join", Activities::join);
        r.put("/v3/activityJoin/joinSingle", Activities::joinSingle);
        r.put("/v3/activityJoin/indexV2", Activities::joinList);
        r.put("/v3/activityJoin/showCountByActivity", Activities::joinCount);
        r.put("/v3/activityJoin/agree", Activities::agree);
        r.put("/v3/activityJoin/agreeSingle", Activities::agreeSingle);
        r.put("/v3/activityJoin/destroyJoin", Activities::destroyJoin);
        r.put("/v3/activityJoin/storeActivityChat", Activities::storeChat);
        r.put("/v3/chatGroup/show", Activities::showGroup);
        r.put("/v3/chatGroup/indexGroupPhone", Activities::groupPhones);
    }

    static boolean isCreator(Store.Activity a, String userId) {
        return userId.equals(a.userId1) || userId.equals(a.userId2);
    }

    /** Activities whose double holds the user, newest first. */
    static List<Store.Activity> createdBy(Store s, String userId) {
        List<Store.Activity> out = new ArrayList<>();
        for (Store.Activity a : Store.newestFirst(s.activities.values())) {
            if (isCreator(a, userId)) {
                out.add(a);
            }
        }
        return out;
    }

    /** Activities the user joined, with a double or alone, newest first. */
    static List<Store.Activity> joinedBy(Store s, String userId) {
        List<Store.Activity> out = new ArrayList<>();
        for (Store.Activity a : Store.newestFirst(s.activities.values())) {
            if (joinOf(s, a.id, userId) != null || singleJoinOf(s, a.id, userId) != null) {
                out.add(a);
            }
        }
        return out;
    }

    static Store.Join joinOf(Store s, String activityId, String userId) {
        for (Store.Join j : s.joins.values()) {
            if (activityId.equals(j.activityId) && (userId.equals(j.userId1) || userId.equals(j.userId2))) {
                return j;
            }
        }
        return null;
    }

    static Store.SingleJoin singleJoinOf(Store s, String activityId, String userId) {
        for (Store.SingleJoin j : s.singleJoins.values()) {
            if (activityId.equals(j.activityId) && userId.equals(j.userId)) {
                return j;
            }
        }
        return null;
    }

    private static JsonArray views(Backend.Req q, List<Store.Activity> list) throws Backend.Fail {
        JsonArray out = new JsonArray();
        for (Store.Activity a : Store.page(list, q.num("offset", 0), q.num("limit", 20))) {
            out.add(q.s.activityView(a, q.user));
        }
        return out;
    }

    private static Object index(Backend.Req q) throws Backend.Fail {
        String channel = q.str("channel_id");
        String city = q.str("city");
        List<Store.Activity> list = new ArrayList<>();
        for (Store.Activity a : Store.newestFirst(q.s.activities.values())) {
            if ((channel == null || channel.equals(a.channelId)) && (city == null || city.equals(a.city))) {
                list.add(a);
            }
        }
        if (q.num("hottest", 0) == 1) {
            list.sort((a, b) -> (b.likeNum + b.commentNum + b.browseNum) - (a.likeNum + a.commentNum + a.browseNum));
        }
        return views(q, list);
    }

    private static Object indexByUser(Backend.Req q) throws Backend.Fail {
        String userId = q.s.user(q.need("user_id")).id;
        String type = q.need("type");
        if (type.equals("created")) {
            return views(q, createdBy(q.s, userId));
        }
        if (type.equals("join")) {
            return views(q, joinedBy(q.s, userId));
        }
        throw new Backend.Fail(450, "type 应为 created 或 join");
    }

    private static Object store(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.Pair d = s.pair(q.need("double_id"));
        if (!Store.inDouble(d, me.id)) {
            throw new Backend.Fail(453, "只能以自己的搭档身份发起活动");
        }
        String mediaId = q.str("media_id");
        if (mediaId != null && !s.media.containsKey(mediaId)) {
            throw new Backend.Fail(454, "语音不存在");
        }
        String channelId = q.str("channel_id");
        if (channelId != null && !s.channels.containsKey(channelId)) {
            throw new Backend.Fail(454, "频道不存在");
        }
        Store.Activity a = new Store.Activity();
        a.id = s.nextId("activity", 1);
        a.doubleId = d.id;
        a.userId1 = d.userId1;
        a.userId2 = d.userId2;
        a.gender = q.str("gender") != null ? q.str("gender") : String.valueOf(d.gender);
        a.title = q.str("title");
        a.detail = q.str("detail");
        a.address = q.str("address");
        a.city = q.str("city");
        a.beginDate = q.str("begin_date") != null ? q.str("begin_date") : Store.today();
        a.endDate = q.str("end_date") != null ? q.str("end_date") : a.beginDate;
        a.channelId = channelId;
        a.mediaId = mediaId;
        a.createdAt = Store.now();
        s.activities.put(a.id, a);
        return s.activityView(a, me);
    }

    private static Object destroy(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.Activity a = s.activity(q.need("id"));
        if (!isCreator(a, me.id)) {
            throw new Backend.Fail(453, "只能删除自己的活动");
        }
        s.activities.remove(a.id);
        s.joins.values().removeIf(j -> a.id.equals(j.activityId));
        s.singleJoins.values().removeIf(j -> a.id.equals(j.activityId));
        s.comments.values().removeIf(c -> "activity".equals(c.itemType) && a.id.equals(c.itemId));
        s.likes.removeIf(l -> "activity".equals(l.itemType) && a.id.equals(l.itemId));
        return null;
    }

    /** The seed's topics of a type for a gender (topics of gender 0, or a user of gender 0: all). */
    private static Object themes(Backend.Req q) throws Backend.Fail {
        int type = q.num("type", 0);
        int gender = q.num("gender", 0);
        List<Store.Topic> out = new ArrayList<>();
        for (Store.Topic t : q.s.seed.topics) {
            if (t.type == type && (t.gender == 0 || gender == 0 || t.gender == gender)) {
                out.add(t);
            }
        }
        return out;
    }

    /** The double's activities that have not ended, newest first, as user_id (or the session user) sees them. */
    private static Object indexByDouble(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.Pair d = s.pair(q.need("double_id"));
        Store.User viewer = q.user != null ? q.user : q.str("user_id") == null ? null : s.user(q.str("user_id"));
        String today = Store.today();
        JsonArray out = new JsonArray();
        for (Store.Activity a : Store.newestFirst(s.activities.values())) {
            if (d.id.equals(a.doubleId) && (Store.empty(a.endDate) || a.endDate.compareTo(today) >= 0)) {
                out.add(s.activityView(a, viewer));
            }
        }
        return out;
    }

    /** The checks before a double joins: 432, 403 (with the existing join), 431, 45x. */
    private static void checkDoubleJoin(Backend.Req q, Store.Pair d, Store.Activity a) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        if (!Store.inDouble(d, me.id)) {
            throw new Backend.Fail(453, "只能以自己的搭档身份报名");
        }
        String partner = Store.partnerIn(d, me.id);
        if (isCreator(a, me.id)) {
            throw new Backend.Fail(453, "不能报名自己发起的活动");
        }
        if (isCreator(a, partner)) {
            throw new Backend.Fail(432, "你的搭档是该活动的发起人");
        }
        for (Store.Join j : s.joins.values()) {
            if (a.id.equals(j.activityId) && d.id.equals(j.doubleId)) {
                throw new Backend.Fail(403, "你们已经报名了该活动", s.joinView(j, me));
            }
        }
        if (joinOf(s, a.id, partner) != null || singleJoinOf(s, a.id, partner) != null) {
            throw new Backend.Fail(431, "你的搭档已经报名了该活动");
        }
        if (joinOf(s, a.id, me.id) != null || singleJoinOf(s, a.id, me.id) != null) {
            throw new Backend.Fail(455, "你已经报名了该活动");
        }
    }

    private static Object beforeJoin(Backend.Req q) throws Backend.Fail {
        checkDoubleJoin(q, q.s.pair(q.need("double_id")), q.s.activity(q.need("activity_id")));
        return null;
    }

    private static Object join(Backend.Req q) throws Backend.Fail {
        return q.s.joinView(newJoin(q), q.user);
    }

    /** The double's pending join of the activity, after the checks. */
    private static Store.Join newJoin(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.Pair d = s.pair(q.need("double_id"));
        Store.Activity a = s.activity(q.need("activity_id"));
        checkDoubleJoin(q, d, a);
        Store.Join j = new Store.Join();
        j.id = s.nextId("join", 1);
        j.activityId = a.id;
        j.doubleId = d.id;
        j.userId1 = d.userId1;
        j.userId2 = d.userId2;
        j.content = q.str("content");
        j.status = JOIN_PENDING;
        j.createdAt = Store.now();
        s.joins.put(j.id, j);
        return j;
    }

    /** The double enters the activity's four-person chat: it joins as activityJoin/join does; the answer is that chat. */
    private static Object storeChatFour(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.Join j = newJoin(q);
        Store.Activity a = s.activity(j.activityId);
        JsonObject o = new JsonObject();
        o.addProperty("id", j.id);
        o.addProperty("chatFourId", j.id);
        o.addProperty("type", "activity");
        o.addProperty("activityId", a.id);
        o.addProperty("title", a.title);
        String[] users = {a.userId1, a.userId2, j.userId1, j.userId2};
        for (int i = 0; i < users.length; i++) {
            o.addProperty("userId" + (i + 1), users[i]);
        }
        o.addProperty("doubleId1", a.doubleId);
        o.addProperty("doubleId2", j.doubleId);
        o.addProperty("isLike1", 0);
        o.addProperty("isLike2", 0);
        o.addProperty("createdAt", j.createdAt);
        o.addProperty("endAt", a.endDate);
        o.add("double1", s.doubleView(s.doubles.get(a.doubleId), q.user));
        o.add("double2", s.doubleView(s.doubles.get(j.doubleId), q.user));
        return o;
    }

    private static Object joinSingle(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.Activity a = s.activity(q.need("activity_id"));
        if (isCreator(a, me.id)) {
            throw new Backend.Fail(453, "不能报名自己发起的活动");
        }
        if (joinOf(s, a.id, me.id) != null || singleJoinOf(s, a.id, me.id) != null) {
            throw new Backend.Fail(455, "你已经报名了该活动");
        }
        Store.SingleJoin j = new Store.SingleJoin();
        // double and single joins share one id sequence, so a join id names one join of either kind
        j.id = s.nextId("join", 1);
        j.activityId = a.id;
        j.userId = me.id;
        j.content = q.str("content");
        j.createdAt = Store.now();
        s.singleJoins.put(j.id, j);
        return s.singleJoinView(j, me);
    }

    private static Object joinList(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.Activity a = s.activity(q.need("activity_id"));
        JsonArray doubles = new JsonArray();
        for (Store.Join j : Store.newestFirst(s.joins.values())) {
            if (a.id.equals(j.activityId)) {
                doubles.add(s.joinView(j, q.user));
            }
        }
        JsonArray singles = new JsonArray();
        for (Store.SingleJoin j : Store.newestFirst(s.singleJoins.values())) {
            if (a.id.equals(j.activityId)) {
                singles.add(s.singleJoinView(j, q.user));
            }
        }
        JsonObject o = new JsonObject();
        o.add("doubleJoins", doubles);
        o.add("singleJoins", singles);
        return o;
    }

    private static Object joinCount(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.Activity a = s.activity(q.need("activity_id"));
        int n = 0;
        for (Store.Join j : s.joins.values()) {
            if (a.id.equals(j.activityId)) {
                n++;
            }
        }
        for (Store.SingleJoin j : s.singleJoins.values()) {
            if (a.id.equals(j.activityId)) {
                n++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("joinCount", n);
        return o;
    }

    private static Store.Join joinToManage(Backend.Req q, String id) throws Backend.Fail {
        Store.Join j = id == null ? null : q.s.joins.get(id);
        if (j == null) {
            throw new Backend.Fail(454, "报名不存在");
        }
        if (!isCreator(q.s.activity(j.activityId), q.me().id)) {
            throw new Backend.Fail(453, "只有发起人可以处理报名");
        }
        return j;
    }

    /** Accepts a join and makes its group chat, as the server does when the creator agrees. */
    private static Object agree(Backend.Req q) throws Backend.Fail {
        Store.Join j = joinToManage(q, q.need("join_id"));
        j.status = JOIN_AGREED;
        group(q.s, j);
        return null;
    }

    /** Pairs two solo joiners into a virtual double whose join is accepted. */
    private static Object agreeSingle(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.SingleJoin j1 = s.singleJoins.get(q.need("join_id1"));
        Store.SingleJoin j2 = s.singleJoins.get(q.need("join_id2"));
        if (j1 == null || j2 == null || j1 == j2) {
            throw new Backend.Fail(450, "请选择两个单人报名");
        }
        Store.Activity a = s.activity(j1.activityId);
        if (!a.id.equals(j2.activityId)) {
            throw new Backend.Fail(450, "两个报名不属于同一个活动");
        }
        if (!isCreator(a, me.id)) {
            throw new Backend.Fail(453, "只有发起人可以处理报名");
        }
        Store.Pair d = new Store.Pair();
        d.id = s.nextId("double", 1);
        d.userId1 = j1.userId;
        d.userId2 = j2.userId;
        d.gender = s.users.get(j1.userId).gender;
        d.picPath = s.users.get(j1.userId).picPath;
        d.isVirtual = 1;
        d.createdAt = Store.now();
        s.doubles.put(d.id, d);
        Store.Join j = new Store.Join();
        j.id = s.nextId("join", 1);
        j.activityId = a.id;
        j.doubleId = d.id;
        j.userId1 = d.userId1;
        j.userId2 = d.userId2;
        j.content = j1.content;
        j.status = JOIN_AGREED;
        j.createdAt = Store.now();
        s.joins.put(j.id, j);
        s.singleJoins.remove(j1.id);
        s.singleJoins.remove(j2.id);
        group(s, j);
        return s.joinView(j, me);
    }

    private static Object destroyJoin(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        String joinId = q.str("join_id");
        String singleId = q.str("join_single_id");
        if (joinId != null) {
            Store.Join j = s.joins.get(joinId);
            if (j == null) {
                throw new Backend.Fail(454, "报名不存在");
            }
            if (!me.id.equals(j.userId1) && !me.id.equals(j.userId2)) {
                throw new Backend.Fail(453, "只能取消自己的报名");
            }
            s.joins.remove(joinId);
        } else {
            Store.SingleJoin j = s.singleJoins.get(singleId);
            if (j == null) {
                throw new Backend.Fail(454, "报名不存在");
            }
            if (!me.id.equals(j.userId)) {
                throw new Backend.Fail(453, "只能取消自己的报名");
            }
            s.singleJoins.remove(singleId);
        }
        return null;
    }

    /** Makes (once) the group chat of an accepted join: the creator double and the joined double. */
    private static Object storeChat(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.Join j = s.joins.get(q.need("join_id"));
        if (j == null) {
            throw new Backend.Fail(454, "报名不存在");
        }
        Store.Activity a = s.activity(j.activityId);
        if (!isCreator(a, me.id) && !me.id.equals(j.userId1) && !me.id.equals(j.userId2)) {
            throw new Backend.Fail(453, "你不在该报名中");
        }
        if (j.status != JOIN_AGREED) {
            throw new Backend.Fail(456, "报名还未被同意");
        }
        return Store.tree(group(s, j));
    }

    /** The group chat of an accepted join (the creator double and the joined double), made once. */
    private static Store.ChatGroup group(Store s, Store.Join j) throws Backend.Fail {
        if (j.groupId != null && s.groups.containsKey(j.groupId)) {
            return s.groups.get(j.groupId);
        }
        Store.Activity a = s.activity(j.activityId);
        Store.ChatGroup g = new Store.ChatGroup();
        g.id = s.nextId("group", 100000001);
        g.status = 1;
        String title = !Store.empty(a.title) ? a.title : a.detail;
        g.title = Store.empty(title) ? "活动群聊" : title.length() > 20 ? title.substring(0, 20) : title;
        g.itemType = "activity";
        g.itemId = a.id;
        Store.Pair creator = s.doubles.get(a.doubleId);
        g.iconPath = creator != null ? creator.picPath : null;
        g.doubleIds.add(a.doubleId);
        g.doubleIds.add(j.doubleId);
        g.userIds.add(a.userId1);
        g.userIds.add(a.userId2);
        g.userIds.add(j.userId1);
        g.userIds.add(j.userId2);
        s.groups.put(g.id, g);
        j.groupId = g.id;
        chatGroup(g, a.userId1);
        return g;
    }

    /** Makes the group on the chat server too, as the server does over the chat service's REST API. */
    static void chatGroup(Store.ChatGroup g, String owner) {
        try {
            com.easemob.chat.EMGroupManager.getInstance().createServerGroup(g.id, g.title, owner, g.userIds);
        } catch (com.easemob.exceptions.EaseMobException e) {
            // the groups have no member limit
            throw new IllegalStateException(e);
        }
    }

    private static Object showGroup(Backend.Req q) throws Backend.Fail {
        Store.ChatGroup g = q.s.groups.get(q.need("id"));
        if (g == null) {
            throw new Backend.Fail(454, "群组不存在");
        }
        return Store.tree(g);
    }

    private static Object groupPhones(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.ChatGroup g = q.s.groups.get(q.need("id"));
        if (g == null) {
            throw new Backend.Fail(454, "群组不存在");
        }
        if (!g.userIds.contains(me.id)) {
            throw new Backend.Fail(453, "你不在该群组中");
        }
        JsonArray out = new JsonArray();
        for (Iterator<String> it = g.userIds.stream().distinct().iterator(); it.hasNext(); ) {
            Store.User u = q.s.users.get(it.next());
            if (u != null && u.phoneNum != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("phoneNum", u.phoneNum);
                out.add(o);
            }
        }
        return out;
    }
}
