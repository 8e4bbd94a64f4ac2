/*
 * Replacement of the app's backend server for this build: official activities and matching
 * (/v3/officialActivity/*, /v3/match/*, /v3/sceneQuestion/*). The official activities come from the seed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Matches {
    static final int UNJOINED = 0;
    static final int JOINED = 1;
    static final int MATCHING = 2;
    static final int MATCHED = 3;
    static final int FAILED = 4;

    private Matches() {
    }

    static void register(Map<String, Backend.Route> r) {
        r.put("/v3/match/index", Matches::index);
        r.put("/v3/match/show", q -> q.s.officialView(q.s.official(q.need("id"))));
        r.put("/v3/officialActivity/show", Matches::show);
        r.put("/v3/match/join", Matches::join);
        r.put("/v3/match/myLastJoin", Matches::myLastJoin);
        r.put("/v3/match/indexMyGroups", Matches::myGroups);
        r.put("/v3/match/myJoinGroup", Matches::group);
        r.put("/v3/match/getSatisfaction", Matches::satisfaction);
        r.put("/v3/match/indexOfPicPaths", Matches::picPaths);
        r.put("/v3/sceneQuestion/unansweredNum", Matches::unanswered);
        r.put("/v3/officialActivity/showMyJoin", Matches::showMyJoin);
        r.put("/v3/officialActivity/myJoinGroup", Matches::officialGroup);
        r.put("/v3/officialActivity/myJoins", Matches::myJoins);
        r.put("/v3/officialActivity/singleJoin", q -> buyTicket(q, null));
        r.put("/v3/officialActivity/doubleJoin", q -> buyTicket(q, q.s.pair(q.need("double_id"))));
        r.put("/v3/officialActivity/goSelf", Matches::goSelf);
    }

    static boolean ended(Store.Official a) {
        try {
            return a.endAt != null && Long.parseLong(a.endAt) < System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Joins still matching when their activity has ended have failed. */
    private static void expire(Store s) {
        for (Store.MatchJoin j : s.matchJoins.values()) {
            Store.Official a = s.officials.get(j.matchId);
            if ((j.status == JOINED || j.status == MATCHING) && a != null && ended(a)) {
                j.status = FAILED;
            }
        }
    }

    private static int sortOf(Store.Official a) {
        try {
            return Integer.parseInt(a.sort);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object index(Backend.Req q) throws Backend.Fail {
        String city = q.str("city");
        List<Store.Official> list = new ArrayList<>();
        for (Store.Official a : q.s.officials.values()) {
            if (city == null || Store.empty(a.city) || city.equals(a.city)) {
                list.add(a);
            }
        }
        list.sort((a, b) -> sortOf(a) - sortOf(b));
        JsonArray out = new JsonArray();
        for (Store.Official a : Store.page(list, q.num("offset", 0), q.num("limit", 20))) {
            out.add(q.s.officialView(a));
        }
        return out;
    }

    static int priceFor(Store.Official a, Store.User u) {
        return u.gender == 2 ? a.femalePrice : a.malePrice;
    }

    /**
     * Signs the user up for a match and pairs it at once with a waiting join of the other gender
     * (rewarded joins first). A reward is paid from the wallet.
     */
    static Store.MatchJoin signUp(Store s, Store.User me, Store.Official a, boolean reward, int walletPart) throws Backend.Fail {
        expire(s);
        if (ended(a)) {
            throw new Backend.Fail(457, "活动已结束");
        }
        for (Store.MatchJoin j : s.matchJoins.values()) {
            // a join still waiting or matching blocks another; after a match or a failure one may join again
            if (a.id.equals(j.matchId) && me.id.equals(j.userId) && (j.status == JOINED || j.status == MATCHING)) {
                throw new Backend.Fail(455, "你已经报名了该活动");
            }
        }
        if (reward && walletPart > 0) {
            if (me.amount < walletPart) {
                throw new Backend.Fail(403, "你的零钱余额不足");
            }
            s.credit(me, -walletPart, "activity_ticket", "匹配打赏: " + a.title, a.id, null);
        }
        Store.MatchJoin mine = new Store.MatchJoin();
        mine.id = s.nextId("matchJoin", 1);
        mine.matchId = a.id;
        mine.userId = me.id;
        mine.createdAt = Store.now();
        mine.status = MATCHING;
        s.matchJoins.put(mine.id, mine);
        if (reward) {
            s.rewardedJoins.add(mine.id);
        }
        Store.MatchJoin other = null;
        for (Store.MatchJoin j : s.matchJoins.values()) {
            Store.User u = s.users.get(j.userId);
            if (j != mine && a.id.equals(j.matchId) && j.status == MATCHING && u != null && me.gender != 0
                    && u.gender != 0 && u.gender != me.gender
                    && (other == null || s.rewardedJoins.contains(j.id) && !s.rewardedJoins.contains(other.id))) {
                other = j;
            }
        }
        if (other != null) {
            Store.MatchGroup g = new Store.MatchGroup();
            g.id = s.nextId("matchGroup", 1);
            g.matchId = a.id;
            g.joinId1 = other.id;
            g.joinId2 = mine.id;
            g.createdAt = Store.now();
            s.matchGroups.put(g.id, g);
            other.status = MATCHED;
            mine.status = MATCHED;
            other.groupId = g.id;
            mine.groupId = g.id;
        }
        return mine;
    }

    private static Object join(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.Official a = q.s.official(q.need("match_id"));
        // amount 1: the reward is paid from the wallet in full; 0: plain sign-up
        boolean reward = q.num("amount", 0) == 1;
        signUp(q.s, me, a, reward, reward ? priceFor(a, me) : 0);
        return null;
    }

    private static Object myLastJoin(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        String matchId = q.need("match_id");
        expire(q.s);
        Store.MatchJoin last = null;
        for (Store.MatchJoin j : q.s.matchJoins.values()) {
            if (matchId.equals(j.matchId) && me.id.equals(j.userId)) {
                last = j;
            }
        }
        return last == null ? null : q.s.matchJoinView(last, me, true);
    }

    private static Object myGroups(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        expire(q.s);
        // each item is the join of the person I was matched with (the app shows its user)
        List<Store.MatchJoin> list = new ArrayList<>();
        for (Store.MatchJoin j : Store.newestFirst(q.s.matchJoins.values())) {
            Store.MatchGroup g = j.groupId == null ? null : q.s.matchGroups.get(j.groupId);
            if (me.id.equals(j.userId) && g != null) {
                list.add(q.s.matchJoins.get(j.id.equals(g.joinId1) ? g.joinId2 : g.joinId1));
            }
        }
        JsonArray out = new JsonArray();
        for (Store.MatchJoin j : Store.page(list, q.num("offset", 0), q.num("limit", 100))) {
            out.add(q.s.matchJoinView(j, me, true));
        }
        return out;
    }

    private static Object group(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.MatchGroup g = q.s.matchGroups.get(q.need("group_id"));
        if (g == null) {
            throw new Backend.Fail(454, "匹配不存在");
        }
        Store.MatchJoin j1 = q.s.matchJoins.get(g.joinId1);
        Store.MatchJoin j2 = q.s.matchJoins.get(g.joinId2);
        if (!me.id.equals(j1.userId) && !me.id.equals(j2.userId)) {
            throw new Backend.Fail(453, "你不在该匹配中");
        }
        return q.s.matchGroupView(g, me);
    }

    /** How well two users fit: shared hobbies, interest tags, city, school. */
    private static Object satisfaction(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.User other = q.s.user(q.need("user_id"));
        int score = 60;
        List<String> reasons = new ArrayList<>();
        List<String> hobbies = Users.words(me.hobbies);
        hobbies.retainAll(Users.words(other.hobbies));
        if (!hobbies.isEmpty()) {
            score += 5 * hobbies.size();
            reasons.add("你们都喜欢" + String.join("、", hobbies));
        }
        List<String> tags = tagWords(me.interestTag);
        tags.retainAll(tagWords(other.interestTag));
        if (!tags.isEmpty()) {
            score += 3 * tags.size();
            reasons.add("共同的兴趣: " + String.join("、", tags));
        }
        if (!Store.empty(me.city) && me.city.equals(other.city)) {
            score += 10;
            reasons.add("你们在同一个城市");
        }
        if (!Store.empty(me.university) && me.university.equals(other.university)) {
            score += 10;
            reasons.add("你们来自同一所学校");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", other.id);
        o.addProperty("score", Math.min(99, score));
        o.addProperty("content", reasons.isEmpty() ? "缘分让你们相遇" : String.join("；", reasons));
        return o;
    }

    /** Every tag in a User.interestTag text ({"movie":[..],"sport":[..],...}). */
    private static List<String> tagWords(String json) {
        List<String> out = new ArrayList<>();
        if (Store.empty(json)) {
            return out;
        }
        try {
            JsonObject o = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    for (com.google.gson.JsonElement t : e.getValue().getAsJsonArray()) {
                        out.add(t.getAsString());
                    }
                }
            }
        } catch (RuntimeException e) {
            // not JSON: no tags
        }
        return out;
    }

    /** Avatars of the users matching now, then of the other users, by gender. */
    private static Object picPaths(Backend.Req q) throws Backend.Fail {
        q.me();
        expire(q.s);
        List<Store.User> order = new ArrayList<>();
        for (Store.MatchJoin j : q.s.matchJoins.values()) {
            Store.User u = q.s.users.get(j.userId);
            if (j.status == MATCHING && u != null && !order.contains(u)) {
                order.add(u);
            }
        }
        for (Store.User u : q.s.users.values()) {
            if (!order.contains(u)) {
                order.add(u);
            }
        }
        JsonArray male = new JsonArray();
        JsonArray female = new JsonArray();
        for (Store.User u : order) {
            if (!Store.empty(u.picPath)) {
                (u.gender == 2 ? female : male).add(u.picPath);
            }
        }
        JsonObject o = new JsonObject();
        o.add("picPathsMale", male);
        o.add("picPathsFemale", female);
        o.addProperty("tip", q.s.seed.matchTip);
        return o;
    }

    /** The questionnaire is a web page that does not report back here, so every question is unanswered. */
    private static Object unanswered(Backend.Req q) throws Backend.Fail {
        q.me();
        String scene = q.need("scene_id");
        for (Store.Official a : q.s.officials.values()) {
            if (scene.equals(a.sceneId)) {
                return a.questions;
            }
        }
        return 0;
    }

    private static boolean mine(Store.OfficialJoin j, Store.User me) {
        return me.id.equals(j.userId1) || me.id.equals(j.userId2);
    }

    /** The activity; to a viewer whose join has a group (a team of two doubles), groupId is that group's. */
    private static Object show(Backend.Req q) throws Backend.Fail {
        Store.Official a = q.s.official(q.need("id"));
        JsonObject o = q.s.officialView(a);
        for (Store.OfficialJoin j : q.s.officialJoins.values()) {
            if (q.user != null && a.id.equals(j.activityId) && j.groupId != null && mine(j, q.user)) {
                o.addProperty("groupId", j.groupId);
            }
        }
        return o;
    }

    private static Object showMyJoin(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        String activityId = q.s.official(q.need("activity_id")).id;
        JsonArray out = new JsonArray();
        for (Store.OfficialJoin j : Store.newestFirst(q.s.officialJoins.values())) {
            if (activityId.equals(j.activityId) && mine(j, me)) {
                out.add(q.s.officialJoinView(j, me, true));
            }
        }
        return out;
    }

    private static Object officialGroup(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.OfficialJoin join = q.s.officialJoins.get(q.need("join_id"));
        if (join == null) {
            throw new Backend.Fail(454, "报名不存在");
        }
        if (!mine(join, me)) {
            throw new Backend.Fail(453, "只能查看自己的报名");
        }
        JsonArray out = new JsonArray();
        for (Store.OfficialJoin j : q.s.officialJoins.values()) {
            if (j == join || join.groupId != null && join.groupId.equals(j.groupId)) {
                out.add(q.s.officialJoinView(j, me, true));
            }
        }
        return out;
    }

    private static Object myJoins(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        JsonArray out = new JsonArray();
        for (Store.OfficialJoin j : Store.newestFirst(q.s.officialJoins.values())) {
            if (mine(j, me)) {
                out.add(q.s.officialJoinView(j, me, false));
            }
        }
        return out;
    }

    /**
     * Buys a ticket alone or as a double. The join waits unpaid (status 0) on a pay order whose id is its
     * orderNo, unless the ticket and service cost nothing. A double may join without a ticket, as the
     * team-up page does: such a team join costs nothing.
     */
    private static Object buyTicket(Backend.Req q, Store.Pair d) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.Official a = s.official(q.need("activity_id"));
        String ticketId = d == null ? q.need("ticket_id") : q.str("ticket_id");
        Store.Ticket t = ticketId == null ? null : s.tickets.get(ticketId);
        if (ticketId != null && (t == null || !a.id.equals(t.activityId))) {
            throw new Backend.Fail(454, "票不存在");
        }
        if (ended(a)) {
            throw new Backend.Fail(457, "活动已结束");
        }
        if (d != null && !Store.inDouble(d, me.id)) {
            throw new Backend.Fail(453, "只能以自己的搭档身份报名");
        }
        for (Store.OfficialJoin j : s.officialJoins.values()) {
            if (a.id.equals(j.activityId) && j.status != UNJOINED && (mine(j, me) || d != null && mine(j, s.users.get(Store.partnerIn(d, me.id))))) {
                throw new Backend.Fail(455, "已经报名了该活动");
            }
        }
        Store.OfficialJoin j = new Store.OfficialJoin();
        j.id = s.nextId("officialJoin", 1);
        j.activityId = a.id;
        j.ticketId = ticketId;
        j.doubleId = d == null ? null : d.id;
        j.userId1 = d == null ? me.id : d.userId1;
        j.userId2 = d == null ? null : d.userId2;
        j.phoneNum = q.str("phone_num") != null ? q.str("phone_num") : me.phoneNum;
        j.servicePrice = q.num("service_price", 0);
        j.createdAt = Store.now();
        int total = (t == null ? 0 : t.price) + j.servicePrice;
        if (total > 0) {
            Store.PayOrder o = Money.newOrder(s, me, "wx", total, a.title, "official_activity", j.id);
            j.orderNo = o.id;
            j.status = UNJOINED;
        } else {
            j.status = JOINED;
        }
        s.officialJoins.put(j.id, j);
        if (j.status == JOINED) {
            groupUp(s, j);
        }
        return s.officialJoinView(j, me, true);
    }

    /** A paid join waits for another paid join of the activity; the two make one chat group. */
    static void groupUp(Store s, Store.OfficialJoin j) {
        if (j.goSelf || j.groupId != null) {
            return;
        }
        for (Store.OfficialJoin o : s.officialJoins.values()) {
            if (o != j && j.activityId.equals(o.activityId) && o.status == JOINED && o.groupId == null && !o.goSelf) {
                Store.Official a = s.officials.get(j.activityId);
                Store.ChatGroup g = new Store.ChatGroup();
                g.id = s.nextId("group", 100000001);
                g.status = 1;
                g.title = a.title;
                g.itemType = "official_activity";
                g.itemId = a.id;
                g.iconPath = a.iconPath;
                for (Store.OfficialJoin x : new Store.OfficialJoin[]{o, j}) {
                    if (x.doubleId != null) {
                        g.doubleIds.add(x.doubleId);
                    }
                    g.userIds.add(x.userId1);
                    if (x.userId2 != null) {
                        g.userIds.add(x.userId2);
                    }
                    x.groupId = g.id;
                    x.status = MATCHED;
                }
                s.groups.put(g.id, g);
                Activities.chatGroup(g, o.userId1);
                return;
            }
        }
    }

    /** "Go by myself": the join leaves grouping (and its group, if any). */
    private static Object goSelf(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.OfficialJoin j = q.s.officialJoins.get(q.need("join_id"));
        if (j == null) {
            throw new Backend.Fail(454, "报名不存在");
        }
        if (!mine(j, me)) {
            throw new Backend.Fail(453, "只能处理自己的报名");
        }
        if (j.status == UNJOINED) {
            throw new Backend.Fail(440, "支付未完成");
        }
        j.goSelf = true;
        Store.ChatGroup g = j.groupId == null ? null : q.s.groups.get(j.groupId);
        if (g != null) {
            g.userIds.remove(j.userId1);
            g.userIds.remove(j.userId2);
            g.doubleIds.remove(j.doubleId);
        }
        j.groupId = null;
        j.status = JOINED;
        return null;
    }
}
