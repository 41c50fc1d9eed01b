/*
 * Stand-in backend (see StubBackend): the endpoints the app's core layer calls, namely the
 * upgrade check, the area tree of the address picker and the member's address list.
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
    }
}
