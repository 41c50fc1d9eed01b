/*
 * Exercises ApiManager's request handling against the stub backend, which is reset with the user
 * logged out before each test. With a stored token, the member's own address list comes back. An
 * expired token becomes failure code 9999 and a TOKEN_TIMEOUT event on RxBus. While logged out, a
 * request to a skipped path is refused before it reaches the server; it goes through once a token
 * is stored.
 */
package app.network;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.AddressListResult;
import com.belrivel.member.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.databinding.EventType;
import app.network.api.AddressOrderApi;
import app.util.RxBus;
import app.util.UserStore;
import backend.StubBackend;
import okhttp3.Request;
import retrofit2.adapter.rxjava2.Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(AppTestRunner.class)
public class ApiManagerTest {

    private final StubBackend backend = StubBackend.shared();

    @Before
    public void setUp() {
        backend.reset();
        UserStore.logout();
    }

    /**
     * blockingFirst waits for the call, and the Result wrapper carries the HTTP response or error
     * instead of throwing it.
     */
    private Result<AddressListResult> addressList() {
        return ApiManager.getService(AddressOrderApi.class).getAddressList().blockingFirst();
    }

    @Test
    public void storedTokenReplacesThePlaceholder() {
        // Member 13800000002 has exactly one address in the stub data, so seeing it proves that
        // member's token was sent.
        UserStore.setToken(backend.login("13800000002"));

        AddressListResult body = addressList().response().body();

        assertEquals(200, body.responseCode);
        assertEquals(1, body.datas.size());
        assertEquals("文三路2号", body.datas.get(0).details);
    }

    @Test
    public void expiredTokenRaisesTheTimeoutEvent() throws Exception {
        String token = backend.login("13800000001");
        UserStore.setToken(token);
        backend.expire(token);
        List<EventType> events = new ArrayList<>();
        RxBus.getInstance().toObservable(EventType.class).subscribe(events::add);
        List<Integer> failures = new ArrayList<>();

        // The handler receives the Result directly through accept, so the failure path runs
        // synchronously and both lists can be checked right after.
        new ResponseHandler<AddressListResult>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                failures.add(errorCode);
            }
        }.accept(addressList());

        assertEquals(List.of(9999), failures);
        assertEquals(List.of(EventType.TOKEN_TIMEOUT), events);
    }

    @Test
    public void loggedOutRequestsToSkippedPathsAreNotSent() throws Exception {
        String path = "health-app/shoppingCart/getShoppingCartItemNumber";
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", "token").build();
        try {
            ApiManager.getInstance(null).getOkHttpClient().newCall(request).execute();
            fail("a skipped path must not get a response");
        } catch (IOException expected) {
            // the interceptor refuses the call before it is sent
        }
        // backend.requests records every path the server received, so the path's absence shows the
        // request was never sent.
        assertFalse(backend.requests.contains("/" + path));

        UserStore.setToken(backend.login("13800000001"));
        ApiManager.getInstance(null).getOkHttpClient().newCall(request).execute().close();
        assertTrue(backend.requests.contains("/" + path));
    }
}
