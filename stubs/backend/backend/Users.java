/*
 * Replacement of the app's backend server for this build: users (/v3/user/*: SMS code, register, log in,
 * find password, bind phone, WeChat code login) and profiles (/v3/userInfo/*).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Serves the user and profile routes: register maps each path to a handler, and each handler reads
 * parameters from Backend.Req, reads or changes the Store in q.s, and returns reply data or null,
 * or throws Backend.Fail with a status and message. Registering, resetting a password and binding
 * a phone each need a code that sendSmsCode has put in smsCodes for that phone and type. checkCode
 * removes the code on success and after the fifth wrong try, so a code works once. recommend ranks
 * candidates by shared university (3), city (2), each common hobby (1) and hometown (1), and drops
 * those scoring zero.
 */
final class Users {
    static final int TYPE_REGISTER = 1;
    static final int TYPE_FIND_PASSWORD = 2;
    static final int TYPE_BIND_PHONE = 3;
    /** What a debug build of the app sends instead of the typed code; accepted only where a code was issued. */
    static final String DEBUG_CODE = "moonmoon";
    private static final int MAX_WRONG_TRIES = 5;
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final Random RANDOM = new Random();

    private Users() {
    }

    static void register(Map<String, Backend.Route> r) {
        r.put("/v3/user/sendSmsCodeV2", Users::sendSmsCode);
        r.put("/v3/user/register", Users::registerUser);
        r.put("/v3/user/login", Users::login);
        r.put("/v3/user/findPassword", Users::findPassword);
        r.put("/v3/user/setPhoneNum", Users::setPhoneNum);
        r.put("/v3/user/wxLoginByCode", Users::wxLogin);
        r.put("/v3/userInfo/show", Users::show);
        r.put("/v3/userInfo/update", Users::update);
        r.put("/v3/userInfo/showUsersByPhones", Users::showByPhones);
        r.put("/v3/userInfo/showByCode", Users::showByCode);
        r.put("/v3/userInfo/showDynamics", Users::showDynamics);
        r.put("/v3/userInfo/showMyDynamics", Users::showMyDynamics);
        r.put("/v3/userInfo/recommendUsersV2", Users::recommend);
        r.put("/v3/userInfo/getNew", Users::newest);
        r.put("/v3/userInfo/updateUserVerify", Users::updateVerify);
        r.put("/v3/userInfo/storeCoords", Users::storeCoords);
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static Object sendSmsCode(Backend.Req q) throws Backend.Fail {
        String phone = q.str("phone_num");
        int type = q.num("type", TYPE_REGISTER);
        if (!validPhone(phone)) {
            throw new Backend.Fail(400, "手机号格式不正确");
        }
        Store.User owner = q.s.userByPhone(phone);
        if (type == TYPE_REGISTER && owner != null) {
            throw new Backend.Fail(410, "该手机号已注册");
        }
        if (type == TYPE_FIND_PASSWORD && owner == null) {
            throw new Backend.Fail(411, "该手机号未注册");
        }
        if (type == TYPE_BIND_PHONE && owner != null) {
            throw new Backend.Fail(412, "该手机号已绑定");
        }
        Store.SmsCode c = new Store.SmsCode();
        c.code = String.format("%04d", RANDOM.nextInt(10000));
        c.type = type;
        c.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        q.s.smsCodes.put(phone, c);
        // No SMS can be sent here: the code goes to the console.
        System.out.println("[backend] SMS code for " + phone + " (type " + type + "): " + c.code);
        JsonObject data = new JsonObject();
        data.addProperty("smsCode", c.code);
        return data;
    }

    /** Checks the code issued to the phone for this purpose and uses it up; 403 when wrong. */
    static void checkCode(Store s, String phone, String code, int type) throws Backend.Fail {
        Store.SmsCode c = phone == null ? null : s.smsCodes.get(phone);
        boolean ok = c != null && c.type == type && c.expires > System.currentTimeMillis()
                && (c.code.equals(code) || DEBUG_CODE.equals(code));
        if (!ok) {
            // a code stands five wrong tries
            if (c != null && ++c.wrongTries >= MAX_WRONG_TRIES) {
                s.smsCodes.remove(phone);
            }
            throw new Backend.Fail(403, "验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    private static Object registerUser(Backend.Req q) throws Backend.Fail {
        String phone = q.str("phone_num");
        if (!validPhone(phone)) {
            throw new Backend.Fail(400, "手机号格式不正确");
        }
        if (q.s.userByPhone(phone) != null) {
            throw new Backend.Fail(410, "该手机号已注册");
        }
        // The app hashes passwords with a digest whose name this build does not carry, so it may send
        // none: an absent password is stored and matched as absent.
        String password = q.str("password");
        checkCode(q.s, phone, q.str("sms_code"), TYPE_REGISTER);
        Store.User u = newUser(q.s);
        u.phoneNum = phone;
        u.password = password;
        applyProfile(q, u);
        q.s.newToken(u);
        return q.s.authView(u);
    }

    static Store.User newUser(Store s) {
        Store.User u = new Store.User();
        u.id = s.nextId("user", 10001);
        u.ddId = String.valueOf(600000 + Long.parseLong(u.id) - 10000);
        u.hongbaoNum = s.seed.newUserHongbaoNum;
        s.users.put(u.id, u);
        return u;
    }

    /** Copies the editable profile fields that the request carries (snake_case keys of the User entity). */
    private static void applyProfile(Backend.Req q, Store.User u) throws Backend.Fail {
        Map<String, String> p = q.p;
        if (p.containsKey("nickname")) {
            u.nickname = p.get("nickname");
        } else if (p.containsKey("nick_name")) {
            u.nickname = p.get("nick_name");
        }
        if (p.containsKey("pic_path")) {
            u.picPath = p.get("pic_path");
        }
        if (p.containsKey("birthday")) {
            u.birthday = p.get("birthday");
        }
        if (p.containsKey("city")) {
            u.city = p.get("city");
        }
        if (p.containsKey("university")) {
            u.university = p.get("university");
        }
        if (p.containsKey("hometown")) {
            u.hometown = p.get("hometown");
        }
        if (p.containsKey("signature")) {
            u.signature = p.get("signature");
        }
        if (p.containsKey("profession")) {
            u.profession = p.get("profession");
        }
        if (p.containsKey("profession_title")) {
            u.professionTitle = p.get("profession_title");
        }
        if (p.containsKey("hobbies")) {
            u.hobbies = p.get("hobbies");
        }
        if (p.containsKey("interest_tag")) {
            u.interestTag = p.get("interest_tag");
        }
        if (p.containsKey("photos")) {
            u.photos = p.get("photos");
        }
        u.gender = q.num("gender", u.gender);
        u.identity = q.num("identity", u.identity);
        u.single = q.num("single", u.single);
        u.chatLimit = q.num("chat_limit", u.chatLimit);
        u.acceptRec = q.num("accept_rec", u.acceptRec);
    }

    private static Object login(Backend.Req q) throws Backend.Fail {
        Store.User u = q.s.userByPhone(q.need("phone_num"));
        String password = q.str("password");
        if (u == null || !java.util.Objects.equals(u.password, password)) {
            throw new Backend.Fail(403, "手机号或密码错误");
        }
        if (u.token == null) {
            q.s.newToken(u);
        }
        return q.s.authView(u);
    }

    private static Object findPassword(Backend.Req q) throws Backend.Fail {
        String phone = q.need("phone_num");
        Store.User u = q.s.userByPhone(phone);
        if (u == null) {
            throw new Backend.Fail(411, "该手机号未注册");
        }
        String password = q.str("new_password");
        checkCode(q.s, phone, q.str("sms_code"), TYPE_FIND_PASSWORD);
        u.password = password;
        return null;
    }

    private static Object setPhoneNum(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        String phone = q.str("phone_num");
        if (!validPhone(phone)) {
            throw new Backend.Fail(400, "手机号格式不正确");
        }
        Store.User owner = q.s.userByPhone(phone);
        if (owner != null && owner != me) {
            throw new Backend.Fail(430, "该手机号已绑定其他帐号");
        }
        String password = q.str("password");
        checkCode(q.s, phone, q.str("sms_code"), TYPE_BIND_PHONE);
        me.phoneNum = phone;
        me.password = password;
        return q.s.authView(me);
    }

    /**
     * WeChat cannot be asked to exchange the code here, so the code stands for the WeChat account: the
     * same code logs into the same account, a new code makes a new account whose profile holds only the
     * nickname WeChat would give (the app has no field for it and asks only for city, gender, picture).
     */
    private static Object wxLogin(Backend.Req q) throws Backend.Fail {
        String code = q.need("code");
        Store.User u = null;
        for (Store.User x : q.s.users.values()) {
            if (code.equals(x.wxCode)) {
                u = x;
            }
        }
        if (u == null) {
            u = newUser(q.s);
            u.wxCode = code;
            u.nickname = "微信用户" + u.ddId;
        }
        q.s.newToken(u);
        return q.s.authView(u);
    }

    private static Object show(Backend.Req q) throws Backend.Fail {
        return q.s.userView(q.s.user(q.need("id")), q.user);
    }

    private static Object update(Backend.Req q) throws Backend.Fail {
        applyProfile(q, q.me());
        return null;
    }

    private static Object showByPhones(Backend.Req q) throws Backend.Fail {
        q.me();
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (String phone : q.need("phone_nums").split(",")) {
            phone = phone.trim();
            Store.User u = phone.isEmpty() || !seen.add(phone) ? null : q.s.userByPhone(phone);
            if (u != null) {
                JsonObject o = q.s.userView(u, q.user);
                o.addProperty("phoneNum", u.phoneNum);
                out.add(o);
            }
        }
        return out;
    }

    private static Object showByCode(Backend.Req q) throws Backend.Fail {
        String code = q.need("code");
        JsonArray out = new JsonArray();
        for (Store.User u : q.s.users.values()) {
            if (code.equals(u.ddId)) {
                out.add(q.s.userView(u, q.user));
            }
        }
        return out;
    }

    private static JsonObject item(int count, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.add("data", data);
        return o;
    }

    private static Object showDynamics(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User u = s.user(q.need("user_id"));
        JsonArray created = new JsonArray();
        for (Store.Activity a : Activities.createdBy(s, u.id)) {
            created.add(s.activityView(a, q.user));
        }
        JsonArray joined = new JsonArray();
        for (Store.Activity a : Activities.joinedBy(s, u.id)) {
            joined.add(s.activityView(a, q.user));
        }
        JsonArray comments = new JsonArray();
        for (Store.Comment c : Store.newestFirst(s.comments.values())) {
            if ("user".equals(c.itemType) && u.id.equals(c.itemId)) {
                comments.add(s.commentView(c, q.user));
            }
        }
        JsonArray photos = new JsonArray();
        for (Store.Photo p : Store.newestFirst(s.photos.values())) {
            if (u.id.equals(p.userId)) {
                photos.add(s.photoRef(p));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.add("createdActivities", item(created.size(), created));
        o.add("joinActivities", item(joined.size(), joined));
        o.add("comments", item(comments.size(), comments));
        o.add("photos", item(photos.size(), photos));
        return o;
    }

    private static Object showMyDynamics(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        int comments = 0;
        for (Store.Comment c : s.comments.values()) {
            if (me.id.equals(c.userId)) {
                comments++;
            }
        }
        int photos = 0;
        for (Store.Photo p : s.photos.values()) {
            if (me.id.equals(p.userId)) {
                photos++;
            }
        }
        int official = 0;
        for (Store.MatchJoin j : s.matchJoins.values()) {
            if (me.id.equals(j.userId)) {
                official++;
            }
        }
        for (Store.OfficialJoin j : s.officialJoins.values()) {
            if (j.status != Matches.UNJOINED && (me.id.equals(j.userId1) || me.id.equals(j.userId2))) {
                official++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("createdActivitiesCount", Activities.createdBy(s, me.id).size());
        o.addProperty("joinActivitiesCount", Activities.joinedBy(s, me.id).size());
        o.addProperty("commentsCount", comments);
        o.addProperty("photosCount", photos);
        o.addProperty("joinOfficialActivityCount", official);
        return o;
    }

    static List<String> words(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) {
            for (String w : commaList.split("[,，]")) {
                if (!w.trim().isEmpty()) {
                    out.add(w.trim());
                }
            }
        }
        return out;
    }

    /** Users of my gender who are not yet my partners and whom I gave no feedback on, best fit first. */
    private static Object recommend(Backend.Req q) throws Backend.Fail {
        Store s = q.s;
        Store.User me = q.me();
        Set<String> skip = new HashSet<>();
        skip.add(me.id);
        for (Store.Pair d : s.doublesOf(me.id)) {
            skip.add(Store.partnerIn(d, me.id));
        }
        for (Store.Note n : s.notes) {
            if ("recommendFeedback".equals(n.kind) && me.id.equals(n.userId)) {
                skip.add(n.fields.get("user_id"));
            }
        }
        List<Object[]> scored = new ArrayList<>();
        for (Store.User u : Store.newestFirst(s.users.values())) {
            if (skip.contains(u.id) || u.gender != me.gender || Store.empty(u.nickname)) {
                continue;
            }
            int score = 0;
            String reason = null;
            if (!Store.empty(me.university) && me.university.equals(u.university)) {
                score += 3;
                reason = "同校: " + u.university;
            }
            if (!Store.empty(me.city) && me.city.equals(u.city)) {
                score += 2;
                reason = reason != null ? reason : "同城: " + u.city;
            }
            List<String> common = words(me.hobbies);
            common.retainAll(words(u.hobbies));
            if (!common.isEmpty()) {
                score += common.size();
                reason = reason != null ? reason : "共同爱好: " + String.join(",", common);
            }
            if (!Store.empty(me.hometown) && me.hometown.equals(u.hometown)) {
                score += 1;
                reason = reason != null ? reason : "同乡: " + u.hometown;
            }
            if (score > 0) {
                scored.add(new Object[]{score, reason, u});
            }
        }
        scored.sort((a, b) -> (Integer) b[0] - (Integer) a[0]);
        JsonArray out = new JsonArray();
        for (Object[] e : scored) {
            Store.User u = (Store.User) e[2];
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("reason", (String) e[1]);
            o.add("user", s.userView(u, me));
            out.add(o);
        }
        return out;
    }

    private static Object newest(Backend.Req q) throws Backend.Fail {
        String city = q.str("city");
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : Store.newestFirst(q.s.users.values())) {
            if (city == null || city.equals(u.city)) {
                list.add(u);
            }
        }
        JsonArray out = new JsonArray();
        for (Store.User u : Store.page(list, q.num("offset", 0), q.num("limit", 20))) {
            out.add(q.s.userView(u, q.user));
        }
        return out;
    }

    private static Object updateVerify(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        String name = q.need("name");
        String idCard = q.need("id_card");
        String universityPath = q.str("university_path");
        String professionPath = q.str("profession_path");
        if (universityPath == null && professionPath == null) {
            throw new Backend.Fail(450, "请上传学生证或工作证照片");
        }
        me.verifyName = name;
        me.idCard = idCard;
        me.universityPath = universityPath;
        me.professionPath = professionPath;
        me.schoolVerify = 1;
        return null;
    }

    private static Object storeCoords(Backend.Req q) throws Backend.Fail {
        Store.User me = q.me();
        me.longitude = q.need("longitude");
        me.latitude = q.need("latitude");
        return null;
    }
}
