/*
 * Stand-in backend (see StubBackend): login by SMS code and logout, registration with a dealer, the
 * member's profile, phone and active flag, the dealers, and the member's messages
 * and their unread count.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Random;

final class UserEndpoints {

    private static final Random RANDOM = new Random();

    static void register(StubBackend backend) {
        // The code goes to the stand-in's inbox (smsCodes) instead of a phone.
        backend.on("POST", "health-authority/account/sendCode", request -> {
            String phone = ForumEndpoints.string(request.bodyObject(), "phoneNumber");
            if (!phone.matches("1\\d{10}")) throw new StubBackend.Failure(400, "手机号格式不正确");
            backend.smsCodes.put(phone, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)));
            return null;
        });

        // A known phone gets a session; an unknown one gets no datas and must register.
        backend.on("POST", "health-authority/account/loginByCode", request -> {
            JsonObject body = request.bodyObject();
            String phone = ForumEndpoints.string(body, "username");
            checkCode(backend, phone, ForumEndpoints.string(body, "verificationCode"));
            JsonObject member = memberByPhone(backend, phone);
            if (member == null) return null;
            backend.smsCodes.remove(phone);
            return account(backend, member, phone);
        });

        backend.on("POST", "health-authority/account/register", request -> {
            JsonObject body = request.bodyObject();
            String phone = ForumEndpoints.string(body, "username");
            checkCode(backend, phone, ForumEndpoints.string(body, "verificationCode"));
            JsonObject dealer = dealer(backend, ForumEndpoints.string(body, "dealerCode"));
            if (memberByPhone(backend, phone) != null) throw new StubBackend.Failure(400, "该手机号已注册");
            JsonArray members = backend.data.getAsJsonArray("members");
            JsonObject member = new JsonObject();
            member.addProperty("memberCode", String.format(Locale.ROOT, "M%04d", members.size() + 1));
            member.addProperty("memberPhone", phone);
            member.addProperty("memberName", "会员" + phone.substring(7));
            member.addProperty("memberSex", -1);
            member.addProperty("dealerCode", dealer.get("dealerCode").getAsString());
            member.addProperty("memberIntegral", 0);
            members.add(member);
            com.tencent.imsdk.service.ImService.putUser(member.get("memberCode").getAsString(), member.get("memberName").getAsString(), "");
            backend.smsCodes.remove(phone);
            return account(backend, member, phone);
        });

        backend.on("POST", "health-authority/account/logout", request -> {
            request.memberCode();
            backend.expire(request.token);
            return null;
        });

        backend.on("GET", "health-app/member/query", request -> profile(backend, request.memberCode()));

        backend.on("PUT", "health-app/member/update", request -> {
            JsonObject member = StubBackend.member(backend, request.memberCode());
            for (String key : new String[]{"memberImg", "memberName", "memberSex"}) {
                JsonElement value = request.bodyObject().get(key);
                if (value != null && !value.isJsonNull()) member.add(key, value);
            }
            return null;
        });

        backend.on("PUT", "health-app/member/bindPhone", request -> {
            JsonObject member = StubBackend.member(backend, request.memberCode());
            JsonObject body = request.bodyObject();
            String phone = ForumEndpoints.string(body, "phoneNumber");
            checkCode(backend, phone, ForumEndpoints.string(body, "verificationCode"));
            if (memberByPhone(backend, phone) != null) throw new StubBackend.Failure(400, "该手机号已被绑定");
            member.addProperty("memberPhone", phone);
            backend.smsCodes.remove(phone);
            return null;
        });

        backend.on("GET", "health-app/member/isActive", request -> {
            request.memberCode();
            return 1;
        });

        // The dealers of the located city and district, each with its distance in metres from the sent position.
        backend.on("POST", "health-app/dealer/query", request -> {
            JsonObject body = request.bodyObject();
            JsonArray found = new JsonArray();
            for (JsonElement dealer : backend.data.getAsJsonArray("dealers")) {
                JsonObject row = dealer.getAsJsonObject().deepCopy();
                if (ForumEndpoints.string(row, "city").equals(ForumEndpoints.string(body, "city"))
                        && ForumEndpoints.string(row, "county").equals(ForumEndpoints.string(body, "county"))) {
                    row.addProperty("distance", metres(body.get("latitude").getAsDouble(), body.get("longitude").getAsDouble(),
                            row.get("latitude").getAsDouble(), row.get("longitude").getAsDouble()));
                    found.add(row);
                }
            }
            return ForumEndpoints.page(found, request);
        });

        backend.on("POST", "health-app/dealer/search", request -> {
            String keyword = ForumEndpoints.string(request.bodyObject(), "searchConditions");
            JsonArray found = new JsonArray();
            for (JsonElement dealer : backend.data.getAsJsonArray("dealers")) {
                JsonObject row = dealer.getAsJsonObject();
                if ((ForumEndpoints.string(row, "dealerName") + ForumEndpoints.string(row, "detailedAddress")).contains(keyword)) found.add(row);
            }
            return ForumEndpoints.page(found, request);
        });

        backend.on("GET", "health-authority/account/getDealer/{dealerCode}", request -> {
            JsonObject dealer = dealer(backend, request.path.get("dealerCode"));
            JsonObject info = new JsonObject();
            info.add("dealerName", dealer.get("dealerName"));
            info.add("chargePhone", dealer.get("chargePhone"));
            info.addProperty("address", ForumEndpoints.string(dealer, "province") + ForumEndpoints.string(dealer, "city")
                    + ForumEndpoints.string(dealer, "county") + ForumEndpoints.string(dealer, "detailedAddress"));
            return info;
        });

        // The member's messages, newest first: paged, one marked read, all cleared.
        backend.on("GET", "health-app/message/getMessages", request -> {
            if (!request.memberCode().equals(request.query.get("memberCode"))) throw new StubBackend.Failure(403, "无权查看");
            return ForumEndpoints.page(messages(backend, request.memberCode()), request);
        });
        backend.on("GET", "health-app/message/getMessageCount", request -> {
            if (!request.memberCode().equals(request.query.get("memberCode"))) throw new StubBackend.Failure(403, "无权查看");
            int num = 0;
            for (JsonElement message : messages(backend, request.memberCode())) {
                if (message.getAsJsonObject().get("contentStatus").getAsInt() == 0) num++;
            }
            JsonObject count = new JsonObject();
            count.addProperty("num", num);
            return count;
        });
        backend.on("PUT", "health-app/message/read/{id}", request -> {
            for (JsonElement message : messages(backend, request.memberCode())) {
                if (request.path.get("id").equals(ForumEndpoints.string(message.getAsJsonObject(), "id"))) {
                    message.getAsJsonObject().addProperty("contentStatus", 1);
                    return null;
                }
            }
            throw new StubBackend.Failure(404, "消息不存在");
        });
        backend.on("DELETE", "health-app/message/clear/{memberCode}", request -> {
            backend.data.getAsJsonObject("messages").add(request.memberCode(), new JsonArray());
            return null;
        });
    }

    private static JsonArray messages(StubBackend backend, String memberCode) {
        JsonObject messages = backend.data.getAsJsonObject("messages");
        if (!messages.has(memberCode)) messages.add(memberCode, new JsonArray());
        return messages.getAsJsonArray(memberCode);
    }

    static void checkCode(StubBackend backend, String phone, String code) {
        if (code.isEmpty() || !code.equals(backend.smsCodes.get(phone))) throw new StubBackend.Failure(400, "验证码错误");
    }

    static JsonObject memberByPhone(StubBackend backend, String phone) {
        for (JsonElement member : backend.data.getAsJsonArray("members")) {
            if (phone.equals(member.getAsJsonObject().get("memberPhone").getAsString())) return member.getAsJsonObject();
        }
        return null;
    }

    static JsonObject account(StubBackend backend, JsonObject member, String phone) {
        JsonObject account = new JsonObject();
        account.addProperty("id", member.get("memberCode").getAsString());
        account.addProperty("username", phone);
        account.addProperty("accountType", 4);
        account.addProperty("accountId", member.get("memberCode").getAsString());
        account.addProperty("clientType", "Android");
        account.addProperty("token", backend.startSession(member.get("memberCode").getAsString()));
        return account;
    }

    /** The member as the app's UserInfoResult.Data shows it, with the dealer's details. */
    static JsonObject profile(StubBackend backend, String memberCode) {
        JsonObject member = StubBackend.member(backend, memberCode).deepCopy();
        member.addProperty("id", memberCode);
        member.addProperty("isBind", true);
        member.addProperty("url", "{base}card");
        JsonObject dealer = dealer(backend, member.get("dealerCode").getAsString());
        for (String key : new String[]{"dealerName", "chargePhone", "detailedAddress", "province", "city", "county"}) {
            member.add(key, dealer.get(key));
        }
        return member;
    }

    /** The great-circle distance in metres between two positions given in degrees. */
    private static double metres(double latitude1, double longitude1, double latitude2, double longitude2) {
        double a = Math.pow(Math.sin(Math.toRadians(latitude2 - latitude1) / 2), 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(Math.toRadians(longitude2 - longitude1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static JsonObject dealer(StubBackend backend, String dealerCode) {
        for (JsonElement dealer : backend.data.getAsJsonArray("dealers")) {
            if (dealerCode.equals(ForumEndpoints.string(dealer.getAsJsonObject(), "dealerCode"))) return dealer.getAsJsonObject();
        }
        throw new StubBackend.Failure(404, "经销商不存在");
    }
}
