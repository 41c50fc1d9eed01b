/*
 * Stand-in backend (see StubBackend): the endpoints the app's core layer calls, namely the
 * upgrade check, the area tree of the address picker and the member's addresses (list, detail,
 * add, update, remove, default).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CoreEndpoints {

    static void register(StubBackend backend) {
        backend.on("GET", "health-app/upgrade/android", request -> backend.data.get("upgrade"));

        // Areas whose parent is the given value; with no parentId, the provinces.
        backend.on("POST", "health-basic/area/areas", request -> {
            JsonElement parent = request.bodyObject().get("parentId");
            JsonArray result = new JsonArray();
            for (JsonElement area : backend.data.getAsJsonArray("areas")) {
                JsonObject row = area.getAsJsonObject();
                JsonElement rowParent = row.get("parent");
                boolean top = parent == null || parent.isJsonNull();
                if (top ? rowParent == null : rowParent != null && rowParent.getAsString().equals(parent.getAsString())) {
                    JsonObject bean = row.deepCopy();
                    bean.remove("parent");
                    result.add(bean);
                }
            }
            return result;
        });

        backend.on("GET", "health-app/useraddress/list", request -> {
            String memberCode = request.memberCode();
            JsonArray result = new JsonArray();
            for (JsonElement address : backend.data.getAsJsonArray("addresses")) {
                if (memberCode.equals(address.getAsJsonObject().get("memberCode").getAsString())) {
                    result.add(address);
                }
            }
            return result;
        });

        backend.on("POST", "health-app/useraddress/details", request ->
                address(backend, request.memberCode(), ForumEndpoints.string(request.bodyObject(), "id")));

        backend.on("GET", "health-app/useraddress/default", request -> {
            String memberCode = request.memberCode();
            for (JsonElement address : backend.data.getAsJsonArray("addresses")) {
                JsonObject row = address.getAsJsonObject();
                if (memberCode.equals(row.get("memberCode").getAsString()) && row.get("isDefault").getAsInt() == 1) return row;
            }
            return null;
        });

        // A new address gets a fresh id; the saved address's id is returned.
        backend.on("POST", "health-app/useraddress/add", request -> {
            JsonObject address = request.bodyObject().deepCopy();
            address.addProperty("id", "A" + (backend.data.getAsJsonArray("addresses").size() + 1) + "-" + System.nanoTime() % 100000);
            address.addProperty("memberCode", request.memberCode());
            return save(backend, address);
        });

        backend.on("POST", "health-app/useraddress/update", request -> {
            JsonObject changed = request.bodyObject();
            JsonObject address = address(backend, request.memberCode(), ForumEndpoints.string(changed, "id"));
            for (String key : changed.keySet()) if (!key.equals("memberCode")) address.add(key, changed.get(key));
            return save(backend, address);
        });

        backend.on("POST", "health-app/useraddress/remove", request -> {
            JsonObject address = address(backend, request.memberCode(), ForumEndpoints.string(request.bodyObject(), "id"));
            backend.data.getAsJsonArray("addresses").remove(address);
            return null;
        });
    }

    private static JsonObject address(StubBackend backend, String memberCode, String id) {
        for (JsonElement address : backend.data.getAsJsonArray("addresses")) {
            JsonObject row = address.getAsJsonObject();
            if (row.get("id").getAsString().equals(id) && memberCode.equals(row.get("memberCode").getAsString())) return row;
        }
        throw new StubBackend.Failure(500, "地址不存在");
    }

    /** Stores the address; a default one makes the member's other addresses non-default. */
    private static String save(StubBackend backend, JsonObject address) {
        JsonArray addresses = backend.data.getAsJsonArray("addresses");
        boolean isDefault = address.has("isDefault") && address.get("isDefault").getAsInt() == 1;
        for (JsonElement e : addresses) {
            JsonObject row = e.getAsJsonObject();
            if (isDefault && row != address && row.get("memberCode").equals(address.get("memberCode"))) row.addProperty("isDefault", 0);
        }
        if (!addresses.contains(address)) addresses.add(address);
        return address.get("id").getAsString();
    }
}
