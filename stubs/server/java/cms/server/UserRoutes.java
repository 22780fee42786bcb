/*
 * Part of the stand-in CMS server: users. Verification codes for a phone or an e-mail address
 * (there is no SMS or mail here: the code is printed and given in the reply's msg), register,
 * log in by phone, e-mail or a third party, reset, change and set the password, info, update,
 * avatar upload, bind a phone, an e-mail or a third party, merge two accounts, cancel.
 */
package cms.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public final class UserRoutes implements Routes {

    private CmsServer server;
    /** The code last sent to each account ("email:a@b.c" or "mobile:86-138..."). */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    @Override
    public void addTo(CmsServer server) {
        this.server = server;
        server.on("/ums/front/verify/email", this::sendCode);
        server.on("/ums/front/verify/mobile", this::sendCode);
        server.on("/ums/front/registerUser", this::register);
        server.on("/ums/front/resetPassword", this::resetPassword);
        server.on("/ums/front/loginByEmail", this::login);
        server.on("/ums/front/loginByMobile", this::login);
        server.on("/ums/front/loginByThird", this::loginByThird);
        server.on("/ums/front/modifyPassword", loggedIn(this::changePassword));
        server.on("/ums/front/setPasswordNV", loggedIn(this::setPassword));
        server.on("/ums/front/getFrontUserByFrontUserId", this::info);
        server.on("/ums/front/getBindList", loggedIn(this::bindList));
        server.on("/ums/front/bindThird", loggedIn(this::bindThird));
        server.on("/ums/front/uploadImage", loggedIn(this::uploadImage));
        server.on("/ums/front/updateInfo", loggedIn(this::update));
        server.on("/ums/front/bindEmail", loggedIn(this::bindAccount));
        server.on("/ums/front/bindMobile", loggedIn(this::bindAccount));
        server.on("/ums/front/mergeAccountByType", loggedIn(this::merge));
        server.on("/ums/front/cancelAccountByEmail", loggedIn(this::cancel));
        server.on("/ums/front/cancelAccount", loggedIn(this::cancel));
        server.on("/ums/front/cancelAccountByThird", loggedIn(this::cancelByThird));
    }

    /** A route for the user the request's frontUserId names. */
    private interface UserRoute {
        Reply answer(Request request, JSONObject user);
    }

    private Function<Request, Reply> loggedIn(UserRoute route) {
        return r -> {
            JSONObject user = server.user(r);
            return user == null ? Reply.error("Please log in") : route.answer(r, user);
        };
    }

    /** A user as the app reads it: the password itself is never sent, only whether there is one. */
    private static JSONObject view(JSONObject user) {
        JSONObject view = new JSONObject(user);
        view.remove("password");
        view.put("frontUserPassword", user.getString("password").isEmpty() ? "" : "********");
        return view;
    }

    /** The account the request names: its e-mail address, or its area code and mobile number. */
    private static String account(Request r) {
        if (r.param("email") != null) {
            return "email:" + r.param("email").toLowerCase();
        }
        return r.param("mobile") == null ? null : "mobile:" + r.param("areaCode", "86") + "-" + r.param("mobile");
    }

    private static boolean owns(JSONObject user, String account) {
        return account != null && (account.equals("email:" + user.getString("frontUserEmail").toLowerCase())
                || account.equals("mobile:" + user.getString("areaCode") + "-" + user.getString("frontUserMobile")));
    }

    /** The active user the account belongs to, or null. */
    private JSONObject owner(String account) {
        for (Object user : server.list("users")) {
            if (((JSONObject) user).getIntValue("frontUserState") != 2 && owns((JSONObject) user, account)) {
                return (JSONObject) user;
            }
        }
        return null;
    }

    /** Whether code is the one sent to the account; a right code is used up. */
    private boolean codeMatches(String account, String code) {
        boolean matches = code != null && code.equals(codes.get(account));
        if (matches) {
            codes.remove(account);
        }
        return matches;
    }

    private Reply sendCode(Request r) {
        String account = account(r);
        if (account == null || account.startsWith("email:") && !account.contains("@")) {
            return Reply.error("Enter a valid e-mail address or phone number");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        System.out.println("[cms] verification code for " + account + ": " + code);
        return Reply.ok("Verification code sent (stand-in server: " + code + ")", null);
    }

    private Reply register(Request r) {
        String account = account(r);
        if (account == null || r.param("password") == null) {
            return Reply.error("Enter the account and a password");
        }
        if (owner(account) != null) {
            return Reply.error("This account is already registered");
        }
        if (!codeMatches(account, r.param("code"))) {
            return Reply.error("Wrong verification code");
        }
        JSONObject user = newUser("User", "");
        setAccount(user, r);
        user.put("password", r.param("password"));
        return Reply.ok("Registered", null);
    }

    private JSONObject newUser(String name, String image) {
        JSONObject user = new JSONObject();
        String id = String.valueOf(server.nextId());
        user.put("frontUserId", id);
        user.put("frontUserName", name + " " + id);
        for (String field : new String[]{"areaCode", "areaCodeName", "frontUserMobile", "frontUserEmail", "password", "frontUserSex", "frontUserBirthday"}) {
            user.put(field, "");
        }
        user.put("frontUserImage", image == null ? "" : image);
        user.put("frontUserState", 0);
        user.put("frontUserCreateTime", System.currentTimeMillis());
        server.list("users").add(user);
        return user;
    }

    /** Gives the user the request's e-mail address or mobile number. */
    private static void setAccount(JSONObject user, Request r) {
        if (r.param("email") != null) {
            user.put("frontUserEmail", r.param("email"));
        } else {
            user.put("frontUserMobile", r.param("mobile"));
            user.put("areaCode", r.param("areaCode", "86"));
            user.put("areaCodeName", r.param("areaCodeName", user.getString("areaCodeName")));
        }
    }

    private Reply resetPassword(Request r) {
        JSONObject user = owner(account(r));
        if (user == null || r.param("password") == null) {
            return Reply.error(user == null ? "No such account" : "Enter a new password");
        }
        if (!codeMatches(account(r), r.param("code"))) {
            return Reply.error("Wrong verification code");
        }
        user.put("password", r.param("password"));
        return Reply.ok("Password reset", null);
    }

    private Reply login(Request r) {
        JSONObject user = owner(account(r));
        if (user == null || user.getString("password").isEmpty() || !user.getString("password").equals(r.param("password"))) {
            return Reply.error("Wrong account or password");
        }
        user.put("frontUserLoginCount", user.getIntValue("frontUserLoginCount") + 1);
        return Reply.ok("Logged in", view(user));
    }

    /** The bind of the third-party account typeId/openId to an active user, or null. */
    private JSONObject bindOf(String typeId, String openId) {
        for (Object bind : server.list("binds")) {
            JSONObject b = (JSONObject) bind;
            if (b.getString("typeId").equals(typeId) && b.getString("openId").equals(openId)
                    && server.find("users", "frontUserId", b.getString("userId")).getIntValue("frontUserState") != 2) {
                return b;
            }
        }
        return null;
    }

    private JSONObject bind(JSONObject user, Request r) {
        JSONObject bind = new JSONObject();
        bind.put("bindingId", String.valueOf(server.nextId()));
        bind.put("userId", user.getString("frontUserId"));
        bind.put("typeId", r.intParam("typeId", 0));
        bind.put("openId", r.param("openId"));
        bind.put("nickName", r.param("nickName", ""));
        bind.put("threeFaceUrl", r.param("image", ""));
        server.list("binds").add(bind);
        return bind;
    }

    /** Logs in the user bound to the third-party account, or a new user made from it. */
    private Reply loginByThird(Request r) {
        if (r.param("typeId") == null || r.param("openId") == null) {
            return Reply.error("No third-party account");
        }
        JSONObject bind = bindOf(r.param("typeId"), r.param("openId"));
        JSONObject user;
        if (bind != null) {
            user = server.find("users", "frontUserId", bind.getString("userId"));
        } else {
            user = newUser(r.param("nickName", "User"), r.param("image"));
            user.put("frontUserName", r.param("nickName", user.getString("frontUserName")));
            bind(user, r);
        }
        user.put("frontUserLoginCount", user.getIntValue("frontUserLoginCount") + 1);
        return Reply.ok("Logged in", view(user));
    }

    private Reply changePassword(Request r, JSONObject user) {
        if (!user.getString("password").equals(r.param("oldPassword")) || r.param("password") == null) {
            return Reply.error("The old password is wrong");
        }
        user.put("password", r.param("password"));
        return Reply.ok("Password changed", null);
    }

    private Reply setPassword(Request r, JSONObject user) {
        if (r.param("password") == null) {
            return Reply.error("Enter a password");
        }
        user.put("password", r.param("password"));
        return Reply.ok("Password set", null);
    }

    /** The user, cancelled ones too (frontUserState 2); 201 when there is no such user. */
    private Reply info(Request r) {
        JSONObject user = server.find("users", "frontUserId", r.param("frontUserId"));
        return user == null ? Reply.of(201, "This account no longer exists", null) : Reply.ok(view(user));
    }

    private Reply bindList(Request r, JSONObject user) {
        List<JSONObject> binds = new ArrayList<>();
        for (Object bind : server.list("binds")) {
            if (((JSONObject) bind).getString("userId").equals(user.getString("frontUserId"))) {
                binds.add((JSONObject) bind);
            }
        }
        return Reply.list(binds, binds);
    }

    private Reply bindThird(Request r, JSONObject user) {
        if (r.param("typeId") == null || r.param("openId") == null) {
            return Reply.error("No third-party account");
        }
        if (bindOf(r.param("typeId"), r.param("openId")) != null) {
            return Reply.error("This third-party account is already bound");
        }
        for (Object bind : server.list("binds")) {
            if (((JSONObject) bind).getString("userId").equals(user.getString("frontUserId"))
                    && ((JSONObject) bind).getString("typeId").equals(r.param("typeId"))) {
                return Reply.error("An account of this kind is already bound");
            }
        }
        bind(user, r);
        return Reply.ok("Bound", null);
    }

    private Reply uploadImage(Request r, JSONObject user) {
        byte[] image = r.file("file");
        if (image == null || image.length == 0) {
            return Reply.error("No image");
        }
        String name = r.fileName("file").replaceAll("[^A-Za-z0-9._-]", "_");
        return Reply.ok(server.putMedia("upload/" + server.nextId() + "-" + name, image));
    }

    /** Changes the fields given. */
    private Reply update(Request r, JSONObject user) {
        for (String field : new String[]{"frontUserName", "frontUserSex", "frontUserBirthday", "frontUserImage"}) {
            if (r.param(field) != null) {
                user.put(field, r.param(field));
            }
        }
        return Reply.ok("Saved", null);
    }

    /** Binds an e-mail address or mobile number; 201 with the other user when it is another user's. */
    private Reply bindAccount(Request r, JSONObject user) {
        String account = account(r);
        JSONObject owner = owner(account);
        if (account == null || owner == user) {
            return Reply.error(account == null ? "Enter an e-mail address or phone number" : "This is already your account");
        }
        if (!codeMatches(account, r.param("code"))) {
            return Reply.error("Wrong verification code");
        }
        if (owner != null) {
            return Reply.of(201, "This account belongs to another user", view(owner));
        }
        setAccount(user, r);
        return Reply.ok("Bound", null);
    }

    /**
     * Merges sourceFrontUserId into targetFrontUserId, as the app merges them: the target takes
     * the bound e-mail (isEmail) or mobile of the source; when the source is the logged-in user,
     * the target also takes its other contact and its password. The source's third-party binds,
     * comments, likes and history go to the target; the source is removed.
     */
    private Reply merge(Request r, JSONObject me) {
        JSONObject source = server.find("users", "frontUserId", r.param("sourceFrontUserId"));
        JSONObject target = server.find("users", "frontUserId", r.param("targetFrontUserId"));
        if (source == null || target == null || source == target || (me != source && me != target)) {
            return Reply.error("These accounts can't be merged");
        }
        boolean isEmail = r.flag("isEmail");
        List<String> bound = isEmail ? List.of("frontUserEmail") : List.of("frontUserMobile", "areaCode", "areaCodeName");
        List<String> other = isEmail ? List.of("frontUserMobile", "areaCode", "areaCodeName") : List.of("frontUserEmail");
        if (!source.getString(bound.get(0)).isEmpty()) {
            bound.forEach(f -> target.put(f, source.get(f)));
        }
        if (me == source) {
            other.forEach(f -> target.put(f, source.get(f)));
            target.put("password", source.get("password"));
        }
        String from = source.getString("frontUserId");
        String to = target.getString("frontUserId");
        move("binds", "userId", from, to);
        move("comments", "commUserid", from, to);
        move("likes", "frontUserId", from, to);
        move("history", "frontUserId", from, to);
        server.list("users").remove(source);
        return Reply.ok("Accounts merged", null);
    }

    private void move(String key, String field, String from, String to) {
        JSONArray items = server.list(key);
        for (int i = 0; i < items.size(); i++) {
            if (from.equals(items.getJSONObject(i).getString(field))) {
                items.getJSONObject(i).put(field, to);
            }
        }
    }

    /** Cancels the account after a code sent to its own e-mail address or mobile number. */
    private Reply cancel(Request r, JSONObject user) {
        if (!owns(user, account(r))) {
            return Reply.error("This is not your account's e-mail address or phone number");
        }
        if (!codeMatches(account(r), r.param("code"))) {
            return Reply.error("Wrong verification code");
        }
        user.put("frontUserState", 2);
        return Reply.ok("Account cancelled", null);
    }

    private Reply cancelByThird(Request r, JSONObject user) {
        JSONObject bind = bindOf(r.param("typeId", ""), r.param("openId", ""));
        if (bind == null || !bind.getString("userId").equals(user.getString("frontUserId"))) {
            return Reply.error("This third-party account is not bound to your account");
        }
        user.put("frontUserState", 2);
        return Reply.ok("Account cancelled", null);
    }
}
