/*
 * Stand-in backend (see StubBackend): friends, finding a member by phone, and group chats. The
 * groups and friendships, and the seed's earlier messages, are also put in the IM service stand-in
 * (ImService), as the real backend tells the IM service; the members are its users, and a signed-in member is the IM user.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.service.ImService;

import java.util.ArrayList;
import java.util.List;

final class ChatEndpoints {

    static void register(StubBackend backend) {
        backend.on("GET", "health-app/friend/getFriendList", request -> {
            JsonArray rows = new JsonArray();
            for (JsonElement friend : friends(backend, request.memberCode())) {
                rows.add(row(StubBackend.member(backend, friend.getAsString())));
            }
            return rows;
        });
        // status 1: already a friend.
        backend.on("GET", "health-app/friend/searchUser", request -> {
            String self = request.memberCode();
            for (JsonElement e : backend.data.getAsJsonArray("members")) {
                JsonObject member = e.getAsJsonObject();
                if (ForumEndpoints.string(member, "memberPhone").equals(request.query.get("phone"))) {
                    JsonObject row = row(member);
                    JsonObject dealer = UserEndpoints.dealer(backend, ForumEndpoints.string(member, "dealerCode"));
                    row.add("province", dealer.get("province"));
                    row.add("city", dealer.get("city"));
                    row.addProperty("status", friends(backend, self).contains(member.get("memberCode")) ? 1 : 0);
                    return row;
                }
            }
            throw new StubBackend.Failure(404, "用户不存在");
        });
        backend.on("POST", "health-app/friend/addFriend", request -> {
            String self = request.memberCode();
            String other = StubBackend.member(backend, ForumEndpoints.string(request.bodyObject(), "memberCode")).get("memberCode").getAsString();
            befriend(backend, self, other);
            return null;
        });
        // The creator owns the group and is its first member.
        backend.on("POST", "health-app/group/createGroup", request -> {
            JsonObject body = request.bodyObject();
            int seq = backend.data.has("groupSeq") ? backend.data.get("groupSeq").getAsInt() + 1 : 3001;
            backend.data.addProperty("groupSeq", seq);
            String groupId = "T" + seq;
            ImService.createGroup(groupId, ForumEndpoints.string(body, "groupName"), "Public", request.memberCode(), codes(backend, body));
            JsonObject group = new JsonObject();
            group.addProperty("GroupId", groupId);
            group.addProperty("groupCode", groupId);
            group.addProperty("ActionStatus", "OK");
            group.addProperty("ErrorCode", 0);
            return group;
        });
        backend.on("POST", "health-app/group/addGroupMembers", request -> {
            JsonObject body = request.bodyObject();
            request.memberCode();
            if (!ImService.addMembers(ForumEndpoints.string(body, "groupCode"), codes(backend, body))) throw new StubBackend.Failure(404, "群不存在");
            return null;
        });
    }

    /** Puts the seed's members, friendships, groups and earlier messages in the IM service. */
    static void loadIm(StubBackend backend) {
        ImService.reset();
        for (JsonElement e : backend.data.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            ImService.putUser(member.get("memberCode").getAsString(), ForumEndpoints.string(member, "memberName"),
                    ForumEndpoints.string(member, "memberImg").replace("{base}", backend.url()));
        }
        JsonObject friends = backend.data.getAsJsonObject("friends");
        for (String member : friends.keySet()) {
            for (JsonElement friend : friends.getAsJsonArray(member)) ImService.addFriends(member, friend.getAsString());
        }
        for (JsonElement e : backend.data.getAsJsonArray("imGroups")) {
            JsonObject group = e.getAsJsonObject();
            List<String> members = new ArrayList<>();
            for (JsonElement member : group.getAsJsonArray("members")) members.add(member.getAsString());
            ImService.createGroup(group.get("id").getAsString(), group.get("name").getAsString(), group.get("type").getAsString(),
                    group.get("owner").getAsString(), members);
        }
        JsonObject messages = backend.data.getAsJsonObject("imMessages");
        for (String conversation : messages.keySet()) {
            for (JsonElement e : messages.getAsJsonArray(conversation)) {
                JsonObject message = e.getAsJsonObject();
                ImService.send(message.get("from").getAsString(), conversation, message.get("text").getAsString(), message.get("time").getAsString());
            }
        }
    }

    static void befriend(StubBackend backend, String one, String other) {
        if (!friends(backend, one).contains(new com.google.gson.JsonPrimitive(other))) friends(backend, one).add(other);
        if (!friends(backend, other).contains(new com.google.gson.JsonPrimitive(one))) friends(backend, other).add(one);
        ImService.addFriends(one, other);
    }

    private static JsonArray friends(StubBackend backend, String memberCode) {
        JsonObject friends = backend.data.getAsJsonObject("friends");
        if (!friends.has(memberCode)) friends.add(memberCode, new JsonArray());
        return friends.getAsJsonArray(memberCode);
    }

    private static JsonObject row(JsonObject member) {
        JsonObject row = new JsonObject();
        row.add("id", member.get("memberCode"));
        for (String key : new String[]{"memberCode", "memberName", "memberImg"}) row.add(key, member.get(key));
        row.add("contactWay", member.get("memberPhone"));
        return row;
    }

    private static List<String> codes(StubBackend backend, JsonObject body) {
        List<String> codes = new ArrayList<>();
        for (JsonElement code : body.getAsJsonArray("memberCodeList")) {
            codes.add(StubBackend.member(backend, code.getAsString()).get("memberCode").getAsString());
        }
        return codes;
    }
}
