/*
 * Stand-in backend (see StubBackend): news blocks, their articles, article detail, search, likes,
 * browse counts and the reading and video rewards.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The handlers read and change the shared backend.data tree in place. Likes and reading rewards
 * are kept on each article object as arrays of member codes (likedBy, rewardedBy), and the detail
 * handler turns them into fabulousFlag, fabulousNumber and integralFlag on a copy, with the arrays
 * removed. Video rewards sit in a videoRewards object keyed by member code, a slash and the video
 * id. The list handlers go through articles(), which filters by block and by a case-insensitive
 * keyword in title plus subtitle, and copies only a fixed set of fields. Both rewards add their
 * score to the member's memberIntegral.
 */
final class NewsEndpoints {

    static void register(StubBackend backend) {
        backend.on("POST", "health-app/block/queryPage", request -> {
            JsonArray blocks = new JsonArray();
            for (JsonElement block : backend.data.getAsJsonArray("newsBlocks")) {
                JsonObject row = block.getAsJsonObject().deepCopy();
                row.addProperty("articleNumber", articles(backend, row.get("id").getAsString(), null).size());
                blocks.add(row);
            }
            return ForumEndpoints.page(blocks, request);
        });

        backend.on("POST", "health-app/article/queryArticleList", request ->
                ForumEndpoints.page(articles(backend, ForumEndpoints.string(request.bodyObject(), "blockId"), null), request));

        backend.on("POST", "health-app/article/queryArticleMore", request ->
                ForumEndpoints.page(articles(backend, null, ForumEndpoints.string(request.bodyObject(), "keyword")), request));

        // The newest articles of a block (of all with an empty blockId), for the related list.
        backend.on("POST", "health-app/article/queryArticleHome", request -> {
            String blockId = ForumEndpoints.string(request.bodyObject(), "blockId");
            JsonArray all = articles(backend, blockId.isEmpty() ? null : blockId, ForumEndpoints.string(request.bodyObject(), "keyword"));
            JsonArray newest = new JsonArray();
            for (int i = 0; i < all.size() && i < 5; i++) newest.add(all.get(i));
            return newest;
        });

        backend.on("GET", "health-app/article/articleDetail/{id}", request -> {
            JsonObject article = article(backend, request.path.get("id")).deepCopy();
            String memberCode = request.memberCodeOrNull();
            JsonArray likedBy = article.has("likedBy") ? article.getAsJsonArray("likedBy") : new JsonArray();
            article.addProperty("fabulousFlag", memberCode != null && ForumEndpoints.contains(likedBy, memberCode));
            article.addProperty("fabulousNumber", likedBy.size());
            JsonArray rewarded = article.has("rewardedBy") ? article.getAsJsonArray("rewardedBy") : new JsonArray();
            article.addProperty("integralFlag", memberCode != null && ForumEndpoints.contains(rewarded, memberCode));
            article.remove("likedBy");
            article.remove("rewardedBy");
            return article;
        });

        backend.on("PUT", "health-app/article/like", request -> {
            String memberCode = request.memberCode();
            JsonObject article = article(backend, ForumEndpoints.string(request.bodyObject(), "id"));
            JsonArray likedBy = article.has("likedBy") ? article.getAsJsonArray("likedBy") : new JsonArray();
            boolean like = !ForumEndpoints.contains(likedBy, memberCode);
            JsonArray updated = new JsonArray();
            for (JsonElement e : likedBy) if (!e.getAsString().equals(memberCode)) updated.add(e);
            if (like) updated.add(memberCode);
            article.add("likedBy", updated);
            JsonObject result = new JsonObject();
            result.addProperty("isLike", like);
            return result;
        });

        backend.on("PUT", "health-app/article/browse", request -> {
            request.memberCode();
            JsonObject article = article(backend, ForumEndpoints.string(request.bodyObject(), "id"));
            article.addProperty("browseNumber", article.get("browseNumber").getAsInt() + 1);
            return null;
        });

        backend.on("PUT", "health-app/article/browseVideo", request -> {
            request.memberCode();
            return null;
        });

        // A member earns an article's reading reward once.
        backend.on("POST", "health-app/articleIntegral/addArticleIntegral", request -> {
            String memberCode = request.memberCode();
            JsonObject article = article(backend, ForumEndpoints.string(request.bodyObject(), "articleId"));
            JsonArray rewarded = article.has("rewardedBy") ? article.getAsJsonArray("rewardedBy") : new JsonArray();
            if (ForumEndpoints.contains(rewarded, memberCode)) throw new StubBackend.Failure(400, "已领取过积分");
            rewarded.add(memberCode);
            article.add("rewardedBy", rewarded);
            addIntegral(backend, memberCode, article.get("rewardScore").getAsInt());
            return null;
        });

        // A video's reward once per member; false when it was already given.
        backend.on("POST", "health-app/articleIntegral/addVideoIntegral", request -> {
            String memberCode = request.memberCode();
            String videoId = ForumEndpoints.string(request.bodyObject(), "videoId");
            JsonObject rewards = backend.data.has("videoRewards") ? backend.data.getAsJsonObject("videoRewards") : new JsonObject();
            backend.data.add("videoRewards", rewards);
            String key = memberCode + "/" + videoId;
            if (rewards.has(key)) return false;
            rewards.addProperty(key, true);
            addIntegral(backend, memberCode, request.bodyObject().get("rewardScore").getAsInt());
            return true;
        });
    }

    static void addIntegral(StubBackend backend, String memberCode, int score) {
        JsonObject member = StubBackend.member(backend, memberCode);
        member.addProperty("memberIntegral", member.get("memberIntegral").getAsInt() + score);
    }

    /** The articles of a block (all with null), newest first, whose title holds the keyword. */
    static JsonArray articles(StubBackend backend, String blockId, String keyword) {
        JsonArray result = new JsonArray();
        for (JsonElement article : backend.data.getAsJsonArray("articles")) {
            JsonObject row = article.getAsJsonObject();
            if (blockId != null && !blockId.equals(ForumEndpoints.string(row, "blockId"))) continue;
            if (keyword != null && !keyword.isEmpty()
                    && !(ForumEndpoints.string(row, "articleTitle") + ForumEndpoints.string(row, "articleViceTitle"))
                    .toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "articleTitle", "articleViceTitle", "articleAppearanceTitle", "articleImg", "createdDate", "lastModifiedDate", "articleImgList"}) {
                if (row.has(key)) item.add(key, row.get(key));
            }
            item.addProperty("fabulousNumber", row.has("likedBy") ? row.getAsJsonArray("likedBy").size() : 0);
            result.add(item);
        }
        return result;
    }

    static JsonObject article(StubBackend backend, String id) {
        for (JsonElement article : backend.data.getAsJsonArray("articles")) {
            if (id.equals(ForumEndpoints.string(article.getAsJsonObject(), "id"))) return article.getAsJsonObject();
        }
        throw new StubBackend.Failure(404, "文章不存在");
    }
}
