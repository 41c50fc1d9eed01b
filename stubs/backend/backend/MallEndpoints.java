/*
 * Stand-in backend (see StubBackend): the mall home's ads, categories, product floors, the
 * consultation marquee and the cart count.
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
