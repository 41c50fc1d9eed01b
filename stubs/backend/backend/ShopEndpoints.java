/*
 * Stand-in backend (see StubBackend): the dealers' shops, by city, the member's own (its dealer's)
 * and one by number, and the cities that have shops, grouped by their initial.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.TreeMap;

/**
 * The handlers filter the shops array of backend.data by the member's dealerCode, by the cityName
 * query (empty when absent) or by shopNumber. The city list is grouped by cityAcronym in a
 * TreeMap, so the letters come out sorted and duplicate cities are dropped.
 */
final class ShopEndpoints {

    static void register(StubBackend backend) {
        backend.on("GET", "health-app/dealerShop/getMyShop", request -> {
            String dealerCode = ForumEndpoints.string(StubBackend.member(backend, request.memberCode()), "dealerCode");
            JsonArray mine = new JsonArray();
            for (JsonElement shop : backend.data.getAsJsonArray("shops")) {
                if (dealerCode.equals(ForumEndpoints.string(shop.getAsJsonObject(), "dealerCode"))) mine.add(shop);
            }
            return mine;
        });
        backend.on("GET", "health-app/dealerShop/getShopList", request -> {
            String city = request.query.getOrDefault("cityName", "");
            JsonArray shops = new JsonArray();
            for (JsonElement shop : backend.data.getAsJsonArray("shops")) {
                if (city.equals(ForumEndpoints.string(shop.getAsJsonObject(), "city"))) shops.add(shop);
            }
            return shops;
        });
        backend.on("GET", "health-app/dealerShop/getShopInfo/{shopNumber}", request -> {
            for (JsonElement shop : backend.data.getAsJsonArray("shops")) {
                if (request.path.get("shopNumber").equals(ForumEndpoints.string(shop.getAsJsonObject(), "shopNumber"))) return shop;
            }
            throw new StubBackend.Failure(500, "店铺不存在");
        });
        backend.on("GET", "health-app/dealerShop/getDealerShopCity", request -> {
            TreeMap<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement e : backend.data.getAsJsonArray("shops")) {
                JsonObject shop = e.getAsJsonObject();
                String letter = ForumEndpoints.string(shop, "cityAcronym");
                JsonArray cities = byLetter.computeIfAbsent(letter, k -> new JsonArray());
                JsonObject city = new JsonObject();
                city.add("label", shop.get("city"));
                city.add("value", shop.get("city"));
                city.addProperty("acronym", letter);
                if (!cities.contains(city)) cities.add(city);
            }
            JsonObject cities = new JsonObject();
            byLetter.forEach(cities::add);
            return cities;
        });
    }
}
