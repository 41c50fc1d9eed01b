/*
 * Stand-in backend (see StubBackend): the mall home's ads, categories, product floors, the
 * consultation marquee and the cart count; the category tree, product search, suggestions and hot
 * words, product details, appraisals, favourites and adding to the cart.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class MallEndpoints {

    static void register(StubBackend backend) {
        backend.on("POST", "health-app/advertisement/queryAdvertisementByType", request -> backend.data.getAsJsonArray("mallAds"));

        // Each classification holds its sub-classifications. Their isParent is the row type the app
        // draws them with: 0 for a title, 1 for a cell under it.
        backend.on("POST", "health-app/classification/getClassification", request -> backend.data.getAsJsonArray("mallCategories"));

        backend.on("POST", "health-app/item/queryItemList", request -> {
            String claId = ForumEndpoints.string(request.bodyObject(), "claId");
            return ForumEndpoints.page(products(backend, p -> p.get("claId").getAsString().equals(claId), null), request);
        });
        backend.on("POST", "health-app/item/queryTopSales", request -> ForumEndpoints.page(products(backend, p -> true,
                Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed()), request));
        backend.on("POST", "health-app/item/queryHotItems", request ->
                ForumEndpoints.page(products(backend, p -> p.get("hot").getAsBoolean(), null), request));
        backend.on("POST", "health-app/item/querySearchItems", request ->
                ForumEndpoints.page(products(backend, p -> p.get("recommend").getAsBoolean(), null), request));
        backend.on("POST", "health-app/item/queryRecommendItems", request -> ForumEndpoints.page(products(backend, p -> true, null), request));

        backend.on("POST", "health-app/item/queryItemConsultation", request ->
                ForumEndpoints.page(backend.data.getAsJsonArray("consultations"), request));

        backend.on("GET", "health-app/shoppingCart/getShoppingCartItemNumber", request -> {
            JsonObject carts = backend.data.getAsJsonObject("carts");
            String memberCode = request.memberCode();
            return carts.has(memberCode) ? carts.getAsJsonArray(memberCode).size() : 0;
        });

        backend.on("GET", "health-app/category/getCategoryAndBanner", request -> backend.data.getAsJsonArray("categoryTree"));
        backend.on("GET", "health-app/category/getCategoryAll", request -> backend.data.getAsJsonArray("categoryTree"));

        // Every search pages by pageNum and pageSize and sorts by orderBy (asc or desc).
        search(backend, "searchByCategory", (p, body) -> ForumEndpoints.string(p, "catId").equals(ForumEndpoints.string(body, "catId")));
        search(backend, "searchByClassification", (p, body) -> ForumEndpoints.string(p, "claId").equals(ForumEndpoints.string(body, "claId")));
        search(backend, "searchTypeOne", (p, body) -> p.get("recommend").getAsBoolean());
        search(backend, "searchTypeTwo", (p, body) -> p.has("isNew") && p.get("isNew").getAsBoolean());
        search(backend, "searchTypeThree", (p, body) -> p.get("hot").getAsBoolean());
        search(backend, "searchTypeFour", (p, body) -> p.has("topic") && p.get("topic").getAsBoolean());
        search(backend, "searchByKeyValue", (p, body) -> ForumEndpoints.string(p, ForumEndpoints.string(body, "key")).equals(ForumEndpoints.string(body, "value")));
        search(backend, "searchByName", (p, body) -> ForumEndpoints.string(p, "name").contains(ForumEndpoints.string(body, "name")));
        search(backend, "searchByShop", (p, body) -> ForumEndpoints.string(p, "shopNumber").equals(ForumEndpoints.string(body, "shopNumber")));
        // Related products: the others of the product's category.
        search(backend, "queryRelatedItems", (p, body) -> !ForumEndpoints.string(p, "itemId").equals(ForumEndpoints.string(body, "id"))
                && ForumEndpoints.string(p, "claId").equals(ForumEndpoints.string(product(backend, ForumEndpoints.string(body, "id")), "claId")));
        search(backend, "queryLikeItems", (p, body) -> p.get("recommend").getAsBoolean());

        backend.on("POST", "health-app/item/querySuggestions", request -> {
            String name = ForumEndpoints.string(request.bodyObject(), "name");
            JsonArray suggestions = new JsonArray();
            for (JsonElement e : products(backend, p -> ForumEndpoints.string(p, "name").contains(name), null)) {
                JsonObject suggestion = new JsonObject();
                suggestion.add("id", e.getAsJsonObject().get("itemId"));
                suggestion.add("name", e.getAsJsonObject().get("name"));
                suggestions.add(suggestion);
            }
            return ForumEndpoints.page(suggestions, request);
        });
        backend.on("GET", "health-app/item/queryHotSearch", request -> ForumEndpoints.page(backend.data.getAsJsonArray("hotWords"), request));

        backend.on("GET", "health-app/item/itemDetails/{itemId}", request -> {
            JsonObject product = product(backend, request.path.get("itemId"));
            JsonObject detail = product.deepCopy();
            detail.add("id", product.get("itemId"));
            JsonArray images = new JsonArray();
            images.add(product.get("mainImage"));
            detail.add("images", images);
            detail.addProperty("content", "<p>" + ForumEndpoints.string(product, "name") + "</p>");
            String memberCode = request.memberCodeOrNull();
            detail.addProperty("collection", memberCode != null && ForumEndpoints.contains(favorites(backend, memberCode), ForumEndpoints.string(product, "itemId")));
            return detail;
        });

        backend.on("POST", "health-app/comment/getCommentPage", request -> {
            String itemId = ForumEndpoints.string(request.bodyObject(), "itemId");
            JsonArray comments = new JsonArray();
            for (JsonElement e : backend.data.getAsJsonArray("comments")) {
                if (itemId.equals(ForumEndpoints.string(e.getAsJsonObject(), "itemId"))) comments.add(e);
            }
            return ForumEndpoints.page(comments, request);
        });

        // Marks the product a favourite, or unmarks it when it is one.
        backend.on("POST", "health-app/itemCollection/addItemCollection", request -> {
            JsonArray favorites = favorites(backend, request.memberCode());
            JsonElement itemId = request.bodyObject().get("id");
            if (!favorites.remove(itemId)) favorites.add(itemId);
            return null;
        });
        backend.on("GET", "health-app/itemCollection/getUserFavorites", request -> {
            String memberCode = request.memberCode();
            JsonArray favorites = favorites(backend, memberCode);
            JsonArray result = new JsonArray();
            for (JsonElement itemId : favorites) {
                JsonObject row = product(backend, itemId.getAsString()).deepCopy();
                row.addProperty("collectionId", memberCode + "-" + itemId.getAsString());
                result.add(row);
            }
            return result;
        });
        backend.on("POST", "health-app/itemCollection/deleteItemCollection", request -> {
            String memberCode = request.memberCode();
            JsonArray favorites = favorites(backend, memberCode);
            for (JsonElement id : request.bodyObject().getAsJsonArray("ids")) {
                favorites.remove(new com.google.gson.JsonPrimitive(id.getAsString().substring(memberCode.length() + 1)));
            }
            return null;
        });

        backend.on("POST", "health-app/shoppingCart/addshoppingCart", request -> {
            JsonObject body = request.bodyObject();
            addToCart(backend, request.memberCode(), ForumEndpoints.string(body, "itemId"), body.get("count").getAsInt());
            return null;
        });
        backend.on("POST", "health-app/shoppingCart/batchAddShoppingCart", request -> {
            String memberCode = request.memberCode();
            for (JsonElement e : request.body.getAsJsonArray()) {
                addToCart(backend, memberCode, ForumEndpoints.string(e.getAsJsonObject(), "itemId"), e.getAsJsonObject().get("count").getAsInt());
            }
            return null;
        });
    }

    private interface Match {
        boolean test(JsonObject product, JsonObject body);
    }

    private static void search(StubBackend backend, String path, Match match) {
        backend.on("POST", "health-app/item/" + path, request -> {
            JsonObject body = request.bodyObject();
            String orderBy = ForumEndpoints.string(body, "orderBy");
            Comparator<JsonObject> order = null;
            if (!orderBy.isEmpty()) {
                String field = orderBy.equals("price") ? "realPrice" : orderBy.equals("orderNum") ? "sales" : orderBy;
                order = Comparator.comparing((JsonObject p) -> ForumEndpoints.string(p, field),
                        (a, b) -> a.matches("[0-9.]+") && b.matches("[0-9.]+") ? Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b));
                if (!"asc".equals(ForumEndpoints.string(body, "asc"))) order = order.reversed();
            }
            return ForumEndpoints.page(products(backend, p -> match.test(p, body), order), request);
        });
    }

    static JsonObject product(StubBackend backend, String itemId) {
        for (JsonElement e : backend.data.getAsJsonArray("products")) {
            if (itemId.equals(ForumEndpoints.string(e.getAsJsonObject(), "itemId"))) return e.getAsJsonObject();
        }
        throw new StubBackend.Failure(500, "商品不存在");
    }

    private static JsonArray favorites(StubBackend backend, String memberCode) {
        JsonObject favorites = backend.data.getAsJsonObject("favorites");
        if (!favorites.has(memberCode)) favorites.add(memberCode, new JsonArray());
        return favorites.getAsJsonArray(memberCode);
    }

    /** A product already in the cart gets the count added to its row. */
    static void addToCart(StubBackend backend, String memberCode, String itemId, int count) {
        product(backend, itemId);
        JsonObject carts = backend.data.getAsJsonObject("carts");
        if (!carts.has(memberCode)) carts.add(memberCode, new JsonArray());
        for (JsonElement e : carts.getAsJsonArray(memberCode)) {
            JsonObject row = e.getAsJsonObject();
            if (itemId.equals(ForumEndpoints.string(row, "itemId"))) {
                row.addProperty("count", row.get("count").getAsInt() + count);
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("itemId", itemId);
        row.addProperty("count", count);
        carts.getAsJsonArray(memberCode).add(row);
    }

    private static JsonArray products(StubBackend backend, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : backend.data.getAsJsonArray("products")) {
            if (filter.test(e.getAsJsonObject())) rows.add(e.getAsJsonObject());
        }
        if (order != null) rows.sort(order);
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        return result;
    }
}
