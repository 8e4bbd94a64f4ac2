/*
 * Replacement of the app's backend server for this build: photos and channels (/v3/photo/*), comments,
 * likes, browses and impressions (/v3/comment, like, browse, impression/*).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Social {
    private Social() {
    }

    static void register(Map<String, Backend.Route> r) {
        r.put("/v3/photo/store", Social::storePhoto);
        r.put("/v3/photo/indexById", q -> q.s.photoView(photo(q.s, q.need("id")), q.user));
        r.put("/v3/photo/destroy", Social::destroyPhoto);
        r.put("/v3/photo/indexByItemId", Social::photosOfItem);
        r.put("/v3/photo/indexByUser", Social::photosOfUser);
        r.put("/v3/photo/statisticsOfChannel", Social::channels);
        r.put("/v3/photo/showChannelMk", Social::channelBanner);
        r.put("/v3/photo/findCount", Social::findCount);
        r.put("/v3/photo/indexByLike", Social::hotPhotos);
        r.put("/v3/comment/index", Social::comments);
        r.put("/v3/comment/store", Social::storeComment);
        r.put("/v3/comment/destroy", Social::destroyComment);
        r.put("/v3/like/store", Social::like);
        r.put("/v3/like/destroy", Social::unlike);
        r.put("/v3/like/index", Social::likers);
        r.put("/v3/like/ranking", Social::ranking);
        r.put("/v3/like/myRanking", Social::myRanking);
        r.put("/v3/browse/store", Social::browse);
        r.put("/v3/browse/index", Social::browsers);
        r.put("/v3/impression/store", Social::storeImpression);
        r.put("/v3/impression/index", q -> q.s.impressionsOf(q.need("item_type"), q.need("item_id")));
    }

    static Store.Photo photo(Store s, String id) throws Backend.Fail {
        Store.Photo p = s.photos.get(id);
        if (p == null) {
            throw new Backend.Fail(454, "照片不存在");
        }
        return p;
    }

    /** The record an item_type/item_id names; 454 when there is none. */
    static Object item(Store s, String type, String id) throws Backend.Fail {
        Object o;
        switch (type) {
            case "activity":
                o = s.activities.get(id);
                break;
            case "photo":
                o = s.photos.get(id);
                break;
            case "user":
                o = s.users.get(id);
                break;
            case "double":
                o = s.doubles.get(id);
                break;
            case "channel":
                o = s.channels.get(id);
                break;
            default:
                throw new Backend.Fail(450, "未知的类型 " + type);
        }
        if (o == null) {
            throw new Backend.Fail(454, "内容不存在");
        }
        return o;
    }

    /** The users an item belongs to (whose likes, views and reports it counts for). */
    static List<String> owners(Object item) {
        List<String> out = new ArrayList<>();
        if (item instanceof Store.Activity) {
            out.add(((Store.Activity) item).userId1);
            out.add(((Store.Activity) item).userId2);
        } else if (item instanceof Store.Photo) {
            out.add(((Store.Photo) item).userId);
        } else if (item instanceof Store.User) {
            out.add(((Store.User) item).id);
        } else if (item instanceof Store.Pair) {
            out.add(((Store.Pair) item).userId1);
            out.add(((Store.Pair) item).userId2);
        }
        return out;
    }

    private static Object storePhoto(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        String content = q.str("content");
        if (content != null && content.codePointCount(0, content.length()) > 140) {
            throw new Backend.Fail(450, "文字不能超过140字");
        }
        Store.Photo p = new Store.Photo();
        p.picPath = q.need("pic_path");
        p.itemType = q.str("item_type");
        p.itemId = q.str("item_id");
        if (p.itemType != null && p.itemId != null) {
            Object target = item(s, p.itemType, p.itemId);
            if (target instanceof Store.Channel) {
                p.itemTitle = ((Store.Channel) target).title;
            } else if (target instanceof Store.Activity) {
                Store.Activity a = (Store.Activity) target;
                p.itemTitle = !Store.empty(a.title) ? a.title : a.detail;
            }
        }
        p.id = s.nextId("photo", 1);
        p.content = content;
        try {
            p.ratio = q.str("ratio") == null ? 1f : Float.parseFloat(q.str("ratio"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(450, "参数错误 ratio");
        }
        p.userId = me.id;
        p.city = q.str("city");
        p.createdAt = Store.now();
        s.photos.put(p.id, p);
        return s.photoView(p, me);
    }

    private static Object destroyPhoto(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.Photo p = photo(s, q.need("id"));
        if (!me.id.equals(p.userId)) {
            throw new Backend.Fail(453, "只能删除自己的照片");
        }
        s.photos.remove(p.id);
        s.comments.values().removeIf(c -> "photo".equals(c.itemType) && p.id.equals(c.itemId));
        s.likes.removeIf(l -> "photo".equals(l.itemType) && p.id.equals(l.itemId));
        return null;
    }

    private static JsonArray photoViews(Backend.Req q, List<Store.Photo> list) throws Backend.Fail {
        JsonArray out = new JsonArray();
        for (Store.Photo p : Store.page(list, q.num("offset", 0), q.num("limit", 20))) {
            out.add(q.s.photoView(p, q.user));
        }
        return out;
    }

    private static Object photosOfItem(Backend.Req q) throws Backend.Fail {
        String itemId = q.need("item_id");
        String itemType = q.str("item_type") == null ? "channel" : q.str("item_type");
        String city = q.str("city");
        List<Store.Photo> list = new ArrayList<>();
        for (Store.Photo p : Store.newestFirst(q.s.photos.values())) {
            if (itemId.equals(p.itemId) && itemType.equals(p.itemType) && (city == null || city.equals(p.city))) {
                list.add(p);
            }
        }
        if (q.num("hottest", 0) == 1) {
            list.sort((a, b) -> (b.likeNum + b.commentNum + b.browseNum) - (a.likeNum + a.commentNum + a.browseNum));
        }
        return photoViews(q, list);
    }

    private static Object photosOfUser(Backend.Req q) throws Backend.Fail {
        String userId = q.s.user(q.need("user_id")).id;
        List<Store.Photo> list = new ArrayList<>();
        for (Store.Photo p : Store.newestFirst(q.s.photos.values())) {
            if (userId.equals(p.userId)) {
                list.add(p);
            }
        }
        return photoViews(q, list);
    }

    static List<Store.Channel> sortedChannels(Store s) {
        List<Store.Channel> list = new ArrayList<>(s.channels.values());
        list.sort((a, b) -> a.sort - b.sort);
        return list;
    }

    private static Object channels(Backend.Req q) {
        JsonArray out = new JsonArray();
        for (Store.Channel c : sortedChannels(q.s)) {
            int photos = 0;
            int activities = 0;
            for (Store.Photo p : q.s.photos.values()) {
                if ("channel".equals(p.itemType) && c.id.equals(p.itemId)) {
                    photos++;
                }
            }
            for (Store.Activity a : q.s.activities.values()) {
                if (c.id.equals(a.channelId)) {
                    activities++;
                }
            }
            JsonObject o = Store.tree(c);
            o.remove("activityAudioTip");
            o.addProperty("photoCount", photos);
            o.addProperty("activityCount", activities);
            out.add(o);
        }
        return out;
    }

    private static Object channelBanner(Backend.Req q) throws Backend.Fail {
        Store.Channel c = q.s.channels.get(q.need("channel_id"));
        if (c == null) {
            throw new Backend.Fail(454, "频道不存在");
        }
        if (c.banner == null) {
            return null;
        }
        JsonObject o = c.banner.deepCopy();
        o.addProperty("id", c.id);
        o.addProperty("channelId", c.id);
        return o;
    }

    private static JsonObject countSince(String key, java.util.Set<String> ids) {
        long seen = 0;
        try {
            seen = key == null ? 0 : Long.parseLong(key);
        } catch (NumberFormatException e) {
            seen = 0;
        }
        long max = seen;
        int count = 0;
        for (String id : ids) {
            long n = Long.parseLong(id);
            if (n > seen) {
                count++;
            }
            max = Math.max(max, n);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("key", String.valueOf(max));
        return o;
    }

    /** How many activities, photos and users are newer than the cursors the app last saw. */
    private static Object findCount(Backend.Req q) {
        JsonObject o = new JsonObject();
        o.add("activity", countSince(q.str("activity_key"), q.s.activities.keySet()));
        o.add("photo", countSince(q.str("photo_key"), q.s.photos.keySet()));
        o.add("user", countSince(q.str("user_key"), q.s.users.keySet()));
        return o;
    }

    private static Object hotPhotos(Backend.Req q) throws Backend.Fail {
        List<Store.Photo> list = Store.newestFirst(q.s.photos.values());
        list.sort((a, b) -> b.likeNum - a.likeNum);
        int offset = q.num("offset", 0);
        JsonArray data = photoViews(q, list);
        JsonObject o = new JsonObject();
        o.addProperty("offset", offset + data.size());
        o.add("data", data);
        return o;
    }

    private static Object comments(Backend.Req q) throws Backend.Fail {
        String type = q.need("item_type");
        String id = q.need("item_id");
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : Store.newestFirst(q.s.comments.values())) {
            if (type.equals(c.itemType) && id.equals(c.itemId)) {
                list.add(c);
            }
        }
        JsonArray out = new JsonArray();
        for (Store.Comment c : Store.page(list, q.num("offset", 0), q.num("limit", 20))) {
            out.add(q.s.commentView(c, q.user));
        }
        return out;
    }

    private static Object storeComment(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.Comment c = new Store.Comment();
        c.itemType = q.need("item_type");
        c.itemId = q.need("item_id");
        c.content = q.need("content");
        Object target = item(s, c.itemType, c.itemId);
        c.toUserId = q.str("to_user_id");
        if (c.toUserId != null) {
            c.toNickname = q.str("to_nickname") != null ? q.str("to_nickname") : s.user(c.toUserId).nickname;
        }
        c.id = s.nextId("comment", 1);
        c.userId = me.id;
        c.createdAt = Store.now();
        s.comments.put(c.id, c);
        addComments(target, 1);
        return s.commentView(c, me);
    }

    private static void addComments(Object target, int n) {
        if (target instanceof Store.Activity) {
            ((Store.Activity) target).commentNum += n;
        } else if (target instanceof Store.Photo) {
            ((Store.Photo) target).commentNum += n;
        }
    }

    private static Object destroyComment(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.Comment c = q.s.comments.get(q.need("id"));
        if (c == null) {
            throw new Backend.Fail(454, "评论不存在");
        }
        if (!me.id.equals(c.userId)) {
            throw new Backend.Fail(453, "只能删除自己的评论");
        }
        q.s.comments.remove(c.id);
        addComments("activity".equals(c.itemType) ? q.s.activities.get(c.itemId)
                : "photo".equals(c.itemType) ? q.s.photos.get(c.itemId) : null, -1);
        return null;
    }

    private static Store.Like likeOf(Store s, String type, String id, String userId) {
        for (Store.Like l : s.likes) {
            if (type.equals(l.itemType) && id.equals(l.itemId) && userId.equals(l.userId)) {
                return l;
            }
        }
        return null;
    }

    private static void addLikes(Object target, int n) {
        if (target instanceof Store.Activity) {
            ((Store.Activity) target).likeNum += n;
        } else if (target instanceof Store.Photo) {
            ((Store.Photo) target).likeNum += n;
        }
    }

    private static Object like(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        String type = q.need("item_type");
        String id = q.need("item_id");
        Object target = item(q.s, type, id);
        if (likeOf(q.s, type, id, me.id) != null) {
            throw new Backend.Fail(452, "已经赞过了");
        }
        Store.Like l = new Store.Like();
        l.itemType = type;
        l.itemId = id;
        l.userId = me.id;
        l.ownerIds = owners(target);
        l.at = System.currentTimeMillis();
        q.s.likes.add(l);
        addLikes(target, 1);
        return null;
    }

    private static Object unlike(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        String type = q.need("item_type");
        String id = q.need("item_id");
        Object target = item(q.s, type, id);
        Store.Like l = likeOf(q.s, type, id, me.id);
        if (l == null) {
            throw new Backend.Fail(452, "还没有赞过");
        }
        q.s.likes.remove(l);
        addLikes(target, -1);
        return null;
    }

    private static Object likers(Backend.Req q) throws Backend.Fail {
        String type = q.need("item_type");
        String id = q.need("item_id");
        item(q.s, type, id);
        List<String> ids = new ArrayList<>();
        for (Store.Like l : Store.newestFirst(q.s.likes)) {
            if (type.equals(l.itemType) && id.equals(l.itemId)) {
                ids.add(l.userId);
            }
        }
        return q.s.browseUsers(ids, q.num("offset", 0), q.num("limit", 100), q.user);
    }

    /** Likes received this week (since Monday 0:00) per user. */
    private static Map<String, Integer> weekScores(Store s) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long since = c.getTimeInMillis();
        Map<String, Integer> scores = new HashMap<>();
        for (Store.Like l : s.likes) {
            if (l.at >= since) {
                for (String owner : l.ownerIds) {
                    if (owner != null && !owner.equals(l.userId)) {
                        scores.merge(owner, 1, Integer::sum);
                    }
                }
            }
        }
        return scores;
    }

    private static Object ranking(Backend.Req q) throws Backend.Fail {
        int gender = q.num("gender", 1);
        Map<String, Integer> scores = weekScores(q.s);
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : q.s.users.values()) {
            if ((gender == 0 || u.gender == gender) && scores.containsKey(u.id)) {
                list.add(u);
            }
        }
        list.sort((a, b) -> scores.get(b.id) - scores.get(a.id));
        JsonArray out = new JsonArray();
        for (Store.User u : Store.page(list, q.num("offset", 0), q.num("limit", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("score", scores.get(u.id));
            o.add("user", q.s.userView(u, q.user));
            out.add(o);
        }
        return out;
    }

    private static Object myRanking(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Map<String, Integer> scores = weekScores(q.s);
        int mine = scores.getOrDefault(me.id, 0);
        int above = 0;
        int below = 0;
        int total = 0;
        for (Store.User u : q.s.users.values()) {
            if (u.gender != me.gender) {
                continue;
            }
            total++;
            int score = scores.getOrDefault(u.id, 0);
            if (score > mine) {
                above++;
            } else if (score < mine) {
                below++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("myRank", above + 1);
        o.addProperty("myRankPercent", (total == 0 ? 0 : below * 100 / total) + "%");
        o.addProperty("myLikeNum", mine);
        return o;
    }

    private static Object browse(Backend.Req q) throws Backend.Fail {
        if (q.user == null) {
            // the app records views of logged-out users too; they count for no one
            return null;
        }
        Store.User me = q.me();
        String type = q.need("item_type");
        String id = q.need("item_id");
        Object target = item(q.s, type, id);
        if (owners(target).contains(me.id)) {
            return null;
        }
        q.s.browses.removeIf(b -> type.equals(b.itemType) && id.equals(b.itemId) && me.id.equals(b.userId));
        Store.Browse b = new Store.Browse();
        b.itemType = type;
        b.itemId = id;
        b.userId = me.id;
        b.at = System.currentTimeMillis();
        q.s.browses.add(b);
        if (target instanceof Store.Activity) {
            ((Store.Activity) target).browseNum++;
        } else if (target instanceof Store.Photo) {
            ((Store.Photo) target).browseNum++;
        } else if (target instanceof Store.User) {
            ((Store.User) target).browseNum++;
        } else if (target instanceof Store.Pair) {
            Store.Pair d = (Store.Pair) target;
            d.browseNum = String.valueOf(Integer.parseInt(d.browseNum) + 1);
        }
        return null;
    }

    private static Object browsers(Backend.Req q) throws Backend.Fail {
        String type = q.need("item_type");
        String id = q.need("item_id");
        item(q.s, type, id);
        LinkedHashMap<String, Boolean> ids = new LinkedHashMap<>();
        for (Store.Browse b : Store.newestFirst(q.s.browses)) {
            if (type.equals(b.itemType) && id.equals(b.itemId)) {
                ids.put(b.userId, Boolean.TRUE);
            }
        }
        return q.s.browseUsers(new ArrayList<>(ids.keySet()), q.num("offset", 0), q.num("limit", 100), q.user);
    }

    private static Object storeImpression(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.Impression i = new Store.Impression();
        i.itemType = q.need("item_type");
        i.itemId = q.need("item_id");
        i.content = q.need("content");
        item(q.s, i.itemType, i.itemId);
        i.id = q.s.nextId("impression", 1);
        i.userId = me.id;
        i.createdAt = Store.now();
        q.s.impressions.put(i.id, i);
        return null;
    }
}
