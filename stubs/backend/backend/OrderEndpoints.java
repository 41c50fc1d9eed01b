/*
 * Stand-in backend (see StubBackend): the member's cart (list, counts, deleting, moving to the
 * favourites, the stock check), orders made from cart rows (list by tab, detail, cancel, delete)
 * and the appraisals of an order's products.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Carts, orders and appraisals live in backend.data under carts (one array per member code, which
 * cart() creates on first use), orders and comments, and the handlers change those arrays in
 * place. A cart row is addressed by the member code, a hyphen and its itemId, so cartRow() finds a
 * row by rebuilding that id and fails with 500 on an unknown one; ordering, deleting and moving to
 * the favourites all remove rows through it. An order's id is O followed by 1001 plus the current
 * order count. log() sets the status and appends a timestamped step: creating an order gives 1,
 * cancelling gives 7 and a fully appraised order gives 8. order() matches both the id and the
 * member code, so a member's calls only reach that member's own orders.
 */
final class OrderEndpoints {

    /**
     * The order list's tab codes and the order statuses each shows: to pay, to receive and to
     * appraise. Code 0 shows them all.
     */
    private static final String[][] TABS = {{"6", "1"}, {"2", "2", "3", "4", "5"}, {"5", "6"}};

    static void register(StubBackend backend) {
        // A cart row's id is the member code and the product id.
        backend.on("GET", "health-app/shoppingCart/getShoppingCart", request -> {
            String memberCode = request.memberCode();
            JsonArray rows = new JsonArray();
            for (JsonElement e : cart(backend, memberCode)) {
                JsonObject row = MallEndpoints.product(backend, ForumEndpoints.string(e.getAsJsonObject(), "itemId")).deepCopy();
                row.addProperty("id", memberCode + "-" + row.get("itemId").getAsString());
                row.add("count", e.getAsJsonObject().get("count"));
                row.addProperty("shopNumber", "D0000");
                rows.add(row);
            }
            return rows;
        });
        backend.on("PUT", "health-app/shoppingCart/updateShoppingCartCount", request -> {
            JsonObject body = request.bodyObject();
            cartRow(backend, request.memberCode(), ForumEndpoints.string(body, "id")).addProperty("count", Integer.parseInt(ForumEndpoints.string(body, "count")));
            return null;
        });
        backend.on("POST", "health-app/shoppingCart/batchDeleteShoppingCart", request -> {
            String memberCode = request.memberCode();
            for (JsonElement id : request.body.getAsJsonArray()) {
                cart(backend, memberCode).remove(cartRow(backend, memberCode, id.getAsString()));
            }
            return null;
        });
        backend.on("POST", "health-app/shoppingCart/batchAddItemCollection", request -> {
            String memberCode = request.memberCode();
            JsonArray favorites = backend.data.getAsJsonObject("favorites").getAsJsonArray(memberCode);
            if (favorites == null) backend.data.getAsJsonObject("favorites").add(memberCode, favorites = new JsonArray());
            for (JsonElement id : request.body.getAsJsonArray()) {
                JsonObject row = cartRow(backend, memberCode, id.getAsString());
                if (!favorites.contains(row.get("itemId"))) favorites.add(row.get("itemId"));
                cart(backend, memberCode).remove(row);
            }
            return null;
        });
        // 1: all in stock; 3: the one product is sold out; 4: one of several is sold out; 2: a
        // count is above the stock.
        backend.on("POST", "health-app/shoppingCart/checkOccupiedInventory", request -> {
            JsonArray rows = request.body.getAsJsonArray();
            int result = 1;
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                int stock = MallEndpoints.product(backend, ForumEndpoints.string(row, "itemId")).get("occupiedInventory").getAsInt();
                if (stock == 0) return rows.size() == 1 ? 3 : 4;
                if (Integer.parseInt(ForumEndpoints.string(row, "count")) > stock) result = 2;
            }
            return result;
        });

        // One order per shop group; its rows leave the cart.
        backend.on("PUT", "health-app/order/addOrderNew", request -> {
            String memberCode = request.memberCode();
            JsonArray ids = new JsonArray();
            for (JsonElement e : request.body.getAsJsonArray()) {
                JsonObject group = e.getAsJsonObject();
                JsonObject order = new JsonObject();
                String id = "O" + (1001 + backend.data.getAsJsonArray("orders").size());
                order.addProperty("id", id);
                order.addProperty("number", id);
                order.addProperty("memberCode", memberCode);
                order.addProperty("shopNumber", ForumEndpoints.string(group, "shopNumber"));
                order.addProperty("shopName", "自营店");
                order.addProperty("createdDate", StubBackend.now());
                order.addProperty("status", 1);
                order.add("userAddrDetRespDto", address(backend, ForumEndpoints.string(group, "addressId")));
                JsonArray items = new JsonArray();
                double total = 0;
                int count = 0;
                for (JsonElement p : group.getAsJsonArray("items")) {
                    JsonObject product = MallEndpoints.product(backend, ForumEndpoints.string(p.getAsJsonObject(), "itemId"));
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"itemId", "name", "mainImage", "realPrice"}) item.add(key, product.get(key));
                    int number = Integer.parseInt(ForumEndpoints.string(p.getAsJsonObject(), "number"));
                    item.addProperty("number", number);
                    items.add(item);
                    total += number * product.get("realPrice").getAsDouble();
                    count += number;
                    cart(backend, memberCode).remove(cartRow(backend, memberCode, ForumEndpoints.string(p.getAsJsonObject(), "id")));
                }
                order.add("items", items);
                order.addProperty("itemCount", count);
                order.addProperty("realTotalAmount", total);
                order.addProperty("totalAmount", total);
                order.add("orderLogs", new JsonArray());
                log(order, 1);
                backend.data.getAsJsonArray("orders").add(order);
                ids.add(id);
            }
            return ids;
        });
        backend.on("GET", "health-app/order/getOrderByUserId/{status}", request -> {
            String memberCode = request.memberCode();
            List<String> statuses = null;
            for (String[] tab : TABS) {
                if (tab[0].equals(request.path.get("status"))) statuses = Arrays.asList(tab).subList(1, tab.length);
            }
            JsonArray rows = new JsonArray();
            JsonArray orders = backend.data.getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (memberCode.equals(ForumEndpoints.string(order, "memberCode"))
                        && (statuses == null || statuses.contains(ForumEndpoints.string(order, "status")))) rows.add(order);
            }
            return ForumEndpoints.page(rows, request);
        });
        backend.on("GET", "health-app/order/getOrderById/{id}", request -> order(backend, request.memberCode(), request.path.get("id")));
        backend.on("PUT", "health-app/order/cancel", request -> {
            JsonObject order = order(backend, request.memberCode(), ForumEndpoints.string(request.bodyObject(), "orderId"));
            if (order.get("status").getAsInt() != 1) throw new StubBackend.Failure(500, "订单无法取消");
            log(order, 7);
            return null;
        });
        backend.on("DELETE", "health-app/order/{id}", request -> {
            backend.data.getAsJsonArray("orders").remove(order(backend, request.memberCode(), request.path.get("id")));
            return null;
        });

        // One row per product of the order: flag 1 once it is appraised, with what was said.
        backend.on("GET", "health-app/comment/get/{orderId}", request -> {
            JsonObject order = order(backend, request.memberCode(), request.path.get("orderId"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("orderId", order.get("id").getAsString());
                row.addProperty("flag", 0);
                JsonObject comment = comment(backend, order.get("id").getAsString(), row.get("itemId").getAsString());
                if (comment != null) {
                    for (String key : comment.keySet()) row.add(key, comment.get(key));
                    row.addProperty("flag", 1);
                }
                rows.add(row);
            }
            return rows;
        });
        // True once every product of the order is appraised; the order is then completed.
        backend.on("POST", "health-app/comment/add", request -> {
            JsonObject member = StubBackend.member(backend, request.memberCode());
            JsonObject order = null;
            for (JsonElement e : request.body.getAsJsonArray()) {
                JsonObject comment = e.getAsJsonObject().deepCopy();
                order = order(backend, member.get("memberCode").getAsString(), ForumEndpoints.string(comment, "orderId"));
                comment.addProperty("score", Integer.parseInt(ForumEndpoints.string(comment, "score")));
                comment.add("memberName", member.get("memberName"));
                comment.add("memberImg", member.get("memberImg"));
                comment.addProperty("lastModifiedDate", StubBackend.now());
                if (!comment.has("images")) comment.add("images", new JsonArray());
                backend.data.getAsJsonArray("comments").add(comment);
            }
            for (JsonElement e : order.getAsJsonArray("items")) {
                if (comment(backend, order.get("id").getAsString(), e.getAsJsonObject().get("itemId").getAsString()) == null) return false;
            }
            log(order, 8);
            return true;
        });
    }

    private static JsonArray cart(StubBackend backend, String memberCode) {
        JsonObject carts = backend.data.getAsJsonObject("carts");
        if (!carts.has(memberCode)) carts.add(memberCode, new JsonArray());
        return carts.getAsJsonArray(memberCode);
    }

    private static JsonObject cartRow(StubBackend backend, String memberCode, String id) {
        for (JsonElement e : cart(backend, memberCode)) {
            if (id.equals(memberCode + "-" + ForumEndpoints.string(e.getAsJsonObject(), "itemId"))) return e.getAsJsonObject();
        }
        throw new StubBackend.Failure(500, "购物车中没有此商品");
    }

    private static JsonObject address(StubBackend backend, String id) {
        for (JsonElement e : backend.data.getAsJsonArray("addresses")) {
            if (id.equals(ForumEndpoints.string(e.getAsJsonObject(), "id"))) return e.getAsJsonObject().deepCopy();
        }
        throw new StubBackend.Failure(500, "地址不存在");
    }

    private static JsonObject order(StubBackend backend, String memberCode, String id) {
        for (JsonElement e : backend.data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (id.equals(ForumEndpoints.string(order, "id")) && memberCode.equals(ForumEndpoints.string(order, "memberCode"))) return order;
        }
        throw new StubBackend.Failure(500, "订单不存在");
    }

    private static JsonObject comment(StubBackend backend, String orderId, String itemId) {
        for (JsonElement e : backend.data.getAsJsonArray("comments")) {
            JsonObject comment = e.getAsJsonObject();
            if (orderId.equals(ForumEndpoints.string(comment, "orderId")) && itemId.equals(ForumEndpoints.string(comment, "itemId"))) return comment;
        }
        return null;
    }

    /** The order takes the status, and its log the step with the time. */
    private static void log(JsonObject order, int status) {
        order.addProperty("status", status);
        JsonObject log = new JsonObject();
        log.addProperty("logStatus", status);
        log.addProperty("lastModifiedDate", StubBackend.now());
        order.getAsJsonArray("orderLogs").add(log);
    }
}
