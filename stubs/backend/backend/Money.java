/*
 * Replacement of the app's backend server for this build: wallet and pay orders (/v3/pay/*,
 * /v3/user/walletIe), system config, version check, reports and feedback (/v3/system/*,
 * /v3/user/recommendFeedback), OSS signatures (/v3/oss/auth), media (/v3/media/store) and the analytics
 * records of the data collector (/datac/save).
 * No payment service can be reached here: an order stays unpaid until Backend.markPaid marks it paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Money {
    static final int UNPAID = 440;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Money() {
    }

    static void register(Map<String, Backend.Route> r) {
        r.put("/v3/pay/pay", Money::pay);
        r.put("/v3/pay/makeSureOrder", Money::makeSure);
        r.put("/v3/user/walletIe", Money::wallet);
        r.put("/v3/system/versionCheckUpdate", Money::versionCheck);
        r.put("/v3/system/systemConfig", Money::config);
        r.put("/v3/system/verifyFace", Money::verifyFace);
        r.put("/v3/system/storeReport", Money::report);
        r.put("/v3/system/smsInvite", Money::smsInvite);
        r.put("/v3/system/feedBack", Money::feedback);
        r.put("/v3/user/recommendFeedback", Money::recommendFeedback);
        r.put("/v3/oss/auth", Money::ossAuth);
        r.put("/v3/media/store", Money::storeMedia);
        r.put("/datac/save", Money::dataRecord);
    }

    static Store.PayOrder newOrder(Store s, Store.User me, String channel, int amount, String subject,
                                   String subjectType, String subjectId) {
        Store.PayOrder o = new Store.PayOrder();
        StringBuilder id = new StringBuilder("ch_");
        String digits = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < 24; i++) {
            id.append(digits.charAt(RANDOM.nextInt(digits.length())));
        }
        o.id = id.toString();
        o.userId = me.id;
        o.channel = channel;
        o.amount = amount;
        o.subject = subject;
        o.subjectType = subjectType;
        o.subjectId = subjectId;
        o.createdAt = Store.now();
        s.orders.put(o.id, o);
        return o;
    }

    /** The charge the app hands to the payment SDK (a JSON text in order_info). */
    static String charge(Store.PayOrder o) {
        JsonObject c = new JsonObject();
        c.addProperty("id", o.id);
        c.addProperty("object", "charge");
        c.addProperty("created", System.currentTimeMillis() / 1000);
        c.addProperty("livemode", false);
        c.addProperty("paid", o.paid);
        c.addProperty("channel", o.channel);
        c.addProperty("order_no", o.id.substring(3));
        c.addProperty("amount", o.amount);
        c.addProperty("currency", "cny");
        c.addProperty("subject", o.subject);
        c.addProperty("body", o.subject);
        JsonObject credential = new JsonObject();
        credential.addProperty("object", "credential");
        c.add("credential", credential);
        return Backend.GSON.toJson(c);
    }

    private static Object pay(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        String channel = q.need("channel");
        int amount = q.num("amount", 0);
        if (amount <= 0) {
            throw new Backend.Fail(450, "金额不正确");
        }
        String subjectType = q.str("subject_type");
        String subjectId = q.str("subject_id");
        if ("match".equals(subjectType)) {
            s.official(subjectId);
        } else if (subjectType != null) {
            throw new Backend.Fail(450, "未知的支付类型 " + subjectType);
        }
        Store.PayOrder o = newOrder(s, me, channel, amount, q.str("subject") == null ? "充值" : q.str("subject"),
                subjectType, subjectId);
        JsonObject data = new JsonObject();
        data.addProperty("id", o.id);
        data.addProperty("order_info", charge(o));
        return data;
    }

    /** Applies a paid order once: top-up, match reward (the rest of the price from the wallet), or ticket. */
    private static Object makeSure(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Store.PayOrder o = s.orders.get(q.need("order_id"));
        if (o == null || !me.id.equals(o.userId)) {
            throw new Backend.Fail(454, "订单不存在");
        }
        if (!o.paid) {
            throw new Backend.Fail(UNPAID, "支付未完成");
        }
        if (o.applied) {
            return null;
        }
        o.applied = true;
        if (o.subjectType == null) {
            s.credit(me, o.amount, "pay", o.subject, o.id, null);
        } else if (o.subjectType.equals("match")) {
            Store.Official a = s.official(o.subjectId);
            int rest = Math.max(0, Matches.priceFor(a, me) - o.amount);
            try {
                Matches.signUp(s, me, a, true, rest);
            } catch (Backend.Fail f) {
                // not signed up: what was paid goes to the wallet
                s.credit(me, o.amount, "pay", o.subject, o.id, null);
                throw f;
            }
        } else if (o.subjectType.equals("official_activity")) {
            Store.OfficialJoin j = s.officialJoins.get(o.subjectId);
            if (j != null && j.status == Matches.UNJOINED) {
                j.status = Matches.JOINED;
                Matches.groupUp(s, j);
            }
        }
        return null;
    }

    private static Object wallet(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        java.util.List<Store.MoneyDetail> mine = new java.util.ArrayList<>();
        for (Store.MoneyDetail m : Store.newestFirst(q.s.money)) {
            if (me.id.equals(m.userId)) {
                mine.add(m);
            }
        }
        return Store.page(mine, q.num("offset", 0), q.num("limit", 1000));
    }

    private static long versionNumber(String v) {
        try {
            return v == null ? 0 : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 0 up to date, 1 a newer version exists, 2 the client is below the lowest version still served. */
    private static Object versionCheck(Backend.Req q) {
        JsonObject v = q.s.seed.version.deepCopy();
        long client = versionNumber(q.str("version_mini"));
        long latest = versionNumber(v.get("versionMini").getAsString());
        long lowest = versionNumber(v.has("lowestVersionMini") ? v.get("lowestVersionMini").getAsString() : null);
        v.remove("lowestVersionMini");
        v.addProperty("actionType", client < lowest ? 2 : client < latest ? 1 : 0);
        if (q.str("app_type") != null) {
            v.addProperty("appType", q.str("app_type"));
        }
        return v;
    }

    private static Object config(Backend.Req q) {
        JsonObject c = q.s.seed.config.deepCopy();
        JsonArray channels = new JsonArray();
        for (Store.Channel ch : Social.sortedChannels(q.s)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ch.id);
            o.addProperty("iconPath", ch.iconPath);
            o.addProperty("title", ch.title);
            o.addProperty("detail", ch.detail);
            o.addProperty("hot", ch.hot);
            o.addProperty("sort", ch.sort);
            o.add("activityAudioTip", Backend.GSON.toJsonTree(ch.activityAudioTip));
            channels.add(o);
        }
        c.add("photoChannel", channels);
        return c;
    }

    /** No face detection here: an avatar counts once the user has one. */
    private static Object verifyFace(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        JsonObject o = new JsonObject();
        o.addProperty("face", Store.empty(me.picPath) ? 0 : 1);
        return o;
    }

    static Object note(Backend.Req q, String kind) throws Backend.Fail {
        Store.User me = q.me();
        Store.Note n = new Store.Note();
        n.kind = kind;
        n.userId = me.id;
        n.fields = new LinkedHashMap<>(q.p);
        n.fields.remove(Backend.TOKEN_PARAM);
        n.createdAt = Store.now();
        q.s.notes.add(n);
        System.out.println("[backend] " + kind + " from user " + me.id + ": " + n.fields);
        return null;
    }

    /** The data collector's save (DataRecord: type, public device info, data), kept as a note of kind "datac". */
    private static Object dataRecord(Backend.Req q) throws Backend.Fail {
        q.need("type");
        Store.Note n = new Store.Note();
        n.kind = "datac";
        n.userId = q.user == null ? null : q.user.id;
        n.fields = new LinkedHashMap<>(q.p);
        n.createdAt = Store.now();
        q.s.notes.add(n);
        return null;
    }

    private static Object feedback(Backend.Req q) throws Backend.Fail {
        q.need("content");
        return note(q, "feedBack");
    }

    /** The reason is the text of the picked item, which this build of the app sends empty. */
    private static Object report(Backend.Req q) throws Backend.Fail {
        Social.item(q.s, q.need("item_type"), q.need("item_id"));
        return note(q, "storeReport");
    }

    private static Object smsInvite(Backend.Req q) throws Backend.Fail {
        String phone = q.str("phone_num");
        if (!Users.validPhone(phone)) {
            throw new Backend.Fail(400, "手机号格式不正确");
        }
        if (q.s.userByPhone(phone) != null) {
            throw new Backend.Fail(458, "对方已经注册了");
        }
        // No SMS can be sent here: the invitation goes to the console.
        return note(q, "smsInvite");
    }

    private static Object recommendFeedback(Backend.Req q) throws Backend.Fail {
        q.s.user(q.need("user_id"));
        q.num("satisfaction", 0);
        return note(q, "recommendFeedback");
    }

    /** The OSS V1 signature of the string the SDK gives: "OSS " + key id + ":" + base64(HMAC-SHA1). */
    private static Object ossAuth(Backend.Req q) throws Backend.Fail {
        String content = q.need("content");
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(q.s.seed.ossKeySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] sig = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return "OSS " + q.s.seed.ossKeyId + ":" + Base64.getEncoder().encodeToString(sig);
        } catch (GeneralSecurityException e) {
            throw new Backend.Fail(500, "签名失败");
        }
    }

    private static Object storeMedia(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        Store.Media m = new Store.Media();
        m.id = q.s.nextId("media", 1);
        m.type = q.str("type") == null ? "audio" : q.str("type");
        m.mediaPath = q.need("media_path");
        m.coverPath = q.str("cover_path");
        m.duration = q.num("duration", 0);
        m.userId = me.id;
        q.s.media.put(m.id, m);
        return Store.tree(m);
    }
}
