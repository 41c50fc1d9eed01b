/*
 * Stand-in backend (see StubBackend): the forum's plates, posts, replies, praise, read counts,
 * search, new posts and their image uploads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class ForumEndpoints {

    static void register(StubBackend backend) {
        backend.on("GET", "health-talk/forumPlate/queryForumPlateList", request -> {
            JsonArray plates = new JsonArray();
            for (JsonElement plate : backend.data.getAsJsonArray("forumPlates")) {
                JsonObject row = plate.getAsJsonObject().deepCopy();
                row.addProperty("forumCount", postsOf(backend, row.get("forumPlateId").getAsString()).size());
                plates.add(row);
            }
            return plates;
        });

        backend.on("POST", "health-talk/forumMainPosts/queryForumPage", request -> {
            String plateId = string(request.bodyObject(), "plateId");
            return page(withPraise(backend, request, postsOf(backend, plateId)), request);
        });

        backend.on("GET", "health-talk/forumMainPosts/queryForumByCondition/{condition}", request -> {
            String keyword = request.path.get("condition").toLowerCase(Locale.ROOT);
            JsonArray groups = new JsonArray();
            for (JsonElement plate : backend.data.getAsJsonArray("forumPlates")) {
                String plateId = plate.getAsJsonObject().get("forumPlateId").getAsString();
                JsonArray found = new JsonArray();
                for (JsonElement post : postsOf(backend, plateId)) {
                    JsonObject row = post.getAsJsonObject();
                    if ((string(row, "title") + string(row, "content")).toLowerCase(Locale.ROOT).contains(keyword)) {
                        found.add(row);
                    }
                }
                if (found.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("forumPlateId", plateId);
                    group.addProperty("forumPlateName", plate.getAsJsonObject().get("forumPlateName").getAsString());
                    group.add("forumList", withPraise(backend, request, found));
                    groups.add(group);
                }
            }
            return groups;
        });

        backend.on("PUT", "health-talk/forumMainPosts/changePraiseCount/{forumId}", request -> {
            String memberCode = request.memberCode();
            JsonObject post = post(backend, request.path.get("forumId"));
            JsonArray praisedBy = post.has("praisedBy") ? post.getAsJsonArray("praisedBy") : new JsonArray();
            post.add("praisedBy", praisedBy);
            int status;
            if (contains(praisedBy, memberCode)) {
                JsonArray rest = new JsonArray();
                for (JsonElement e : praisedBy) if (!e.getAsString().equals(memberCode)) rest.add(e);
                post.add("praisedBy", rest);
                status = 0;
            } else {
                praisedBy.add(memberCode);
                status = 1;
            }
            post.addProperty("praiseCount", post.getAsJsonArray("praisedBy").size());
            return status;
        });

        backend.on("PUT", "health-talk/forumMainPosts/addReadCount/{forumId}", request -> {
            JsonObject post = post(backend, request.path.get("forumId"));
            post.addProperty("readCount", post.get("readCount").getAsInt() + 1);
            return null;
        });

        backend.on("POST", "health-talk/forumReplyPosts/getReplyPostsByTopicIdPage", request -> {
            String topicId = string(request.bodyObject(), "topicId");
            JsonArray replies = new JsonArray();
            for (JsonElement reply : backend.data.getAsJsonArray("forumReplies")) {
                if (topicId.equals(string(reply.getAsJsonObject(), "topicId"))) replies.add(reply);
            }
            return new StubBackend.Counted(page(replies, request), replies.size());
        });

        backend.on("POST", "health-talk/forumReplyPosts/addForumReplyPosts", request -> {
            String memberCode = request.memberCode();
            JsonObject body = request.bodyObject();
            JsonObject post = post(backend, string(body, "topicId"));
            JsonObject member = StubBackend.member(backend, memberCode);
            JsonArray replies = backend.data.getAsJsonArray("forumReplies");
            JsonObject reply = new JsonObject();
            reply.addProperty("id", "R" + (replies.size() + 1));
            reply.addProperty("topicId", post.get("forumMainPostsId").getAsString());
            reply.addProperty("replyContent", string(body, "replyContent"));
            reply.addProperty("resumeReplyBy", string(member, "memberName"));
            reply.addProperty("resumeReplyId", memberCode);
            reply.addProperty("lastModifiedDate", StubBackend.now());
            replies.add(reply);
            post.addProperty("replyCount", post.get("replyCount").getAsInt() + 1);
            return null;
        });

        backend.on("POST", "health-talk/forumMainPosts/addForumMainPosts", request -> {
            String memberCode = request.memberCode();
            JsonObject body = request.bodyObject();
            String plateId = string(body, "plateId");
            JsonObject plate = null;
            for (JsonElement p : backend.data.getAsJsonArray("forumPlates")) {
                if (plateId.equals(string(p.getAsJsonObject(), "forumPlateId"))) plate = p.getAsJsonObject();
            }
            if (plate == null) throw new StubBackend.Failure(400, "话题不存在");
            JsonObject member = StubBackend.member(backend, memberCode);
            JsonArray posts = backend.data.getAsJsonArray("forumPosts");
            JsonObject post = new JsonObject();
            post.addProperty("forumMainPostsId", "F" + (posts.size() + 1));
            post.addProperty("plateId", plateId);
            post.addProperty("plateName", string(plate, "forumPlateName"));
            post.addProperty("title", "");
            post.addProperty("content", string(body, "content"));
            post.addProperty("createdId", memberCode);
            post.addProperty("memberName", string(member, "memberName"));
            post.addProperty("province", string(body, "province"));
            post.addProperty("city", string(body, "city"));
            post.addProperty("createdDate", StubBackend.now());
            post.addProperty("praiseCount", 0);
            post.addProperty("readCount", 0);
            post.addProperty("replyCount", 0);
            JsonArray images = new JsonArray();
            if (body.has("imgList") && body.get("imgList").isJsonArray()) {
                for (JsonElement image : body.getAsJsonArray("imgList")) images.add("{base}files/" + image.getAsString());
            }
            post.add("imgList", images);
            JsonArray newest = new JsonArray();
            newest.add(post);
            newest.addAll(posts);
            backend.data.add("forumPosts", newest);
            return null;
        });

        // One file (an avatar) or several (a post's pictures).
        for (String path : new String[]{"health-file/file/upload", "health-file/file/uploadFiles"}) {
            backend.on("POST", path, request -> {
                request.memberCode();
                JsonArray uploaded = new JsonArray();
                for (byte[] file : StubBackend.multipartFiles(request)) {
                    String name = "upload" + (backend.files.size() + 1) + ".jpg";
                    backend.files.put(name, file);
                    JsonObject row = new JsonObject();
                    row.addProperty("relativePath", name);
                    row.addProperty("thumbPath", name);
                    uploaded.add(row);
                }
                return uploaded;
            });
        }
    }

    static JsonArray postsOf(StubBackend backend, String plateId) {
        JsonArray posts = new JsonArray();
        for (JsonElement post : backend.data.getAsJsonArray("forumPosts")) {
            if (plateId == null || plateId.equals(string(post.getAsJsonObject(), "plateId"))) posts.add(post);
        }
        return posts;
    }

    static JsonObject post(StubBackend backend, String id) {
        for (JsonElement post : backend.data.getAsJsonArray("forumPosts")) {
            if (id.equals(string(post.getAsJsonObject(), "forumMainPostsId"))) return post.getAsJsonObject();
        }
        throw new StubBackend.Failure(404, "帖子不存在");
    }

    /** Copies of the posts with praiseStatus set for the asking member. */
    static JsonArray withPraise(StubBackend backend, StubBackend.Request request, JsonArray posts) {
        String memberCode = request.memberCodeOrNull();
        JsonArray result = new JsonArray();
        for (JsonElement post : posts) {
            JsonObject row = post.getAsJsonObject().deepCopy();
            boolean praised = memberCode != null && row.has("praisedBy") && contains(row.getAsJsonArray("praisedBy"), memberCode);
            row.remove("praisedBy");
            row.addProperty("praiseStatus", praised ? 1 : 0);
            result.add(row);
        }
        return result;
    }

    /** The pageNum-th slice of pageSize rows (pages count from 1). */
    static JsonArray page(JsonArray rows, StubBackend.Request request) {
        int pageNum = Integer.parseInt(request.query.getOrDefault("pageNum", "1"));
        int pageSize = Integer.parseInt(request.query.getOrDefault("pageSize", "10"));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < rows.size() && i < pageNum * pageSize; i++) page.add(rows.get(i));
        return page;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
