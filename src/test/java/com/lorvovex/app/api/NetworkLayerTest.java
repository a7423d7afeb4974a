/*
 * Robolectric tests that send ApiService calls through the app's observer and result-code check
 * against the local test server. run subscribes on the io scheduler, delivers on the main thread
 * and waits through TestServer.waitFor until done is set. The fields data, error and done carry
 * each call's outcome back to the test method.
 */
package com.lorvovex.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvovex.app.TestServer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorvovex.app.ui.bean.LoginBean;
import com.lorvovex.app.ui.home.bean.GoodsDetailBean;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private StubServer server;
    private Object data;
    private String error;
    private boolean done;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private void run(Observable<?> call) {
        // done is reset before each call so the wait covers this call and not an earlier one.
        done = false;
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseRxObserver() {
            @Override
            public void onNextImpl(Object result) {
                ResultEntity<?> entity = (ResultEntity<?>) result;
                // data changes only when checkCode accepts the code; a rejected code leaves data
                // as it was.
                if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                    data = entity.getData();
                }
                done = true;
            }

            @Override
            public void onErrorImpl(String msg) {
                error = msg;
                done = true;
            }
        });
        TestServer.waitFor(() -> done);
    }

    @Test
    public void successReachesTheObserverAndAFailedCodeShowsItsMessage() {
        ApiService api = HttpUtil.getInstance().getApiService();
        run(api.goodsDetail(1));
        assertEquals(1, ((GoodsDetailBean) data).getGoodsId());

        // data is cleared so that a rejected code, which leaves it untouched, shows up as null.
        data = null;
        // An id the server does not know returns a failed code, and its message is expected as a
        // toast.
        run(api.goodsDetail(999999));
        assertEquals(null, data);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginCallsCarryTheSavedToken() {
        ApiService api = HttpUtil.getInstance().getApiService();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");
        run(api.getSmsCode(params));
        params.put("code", server.lastSmsCode("13800000000"));
        run(api.login(params));
        String token = ((LoginBean) data).getToken();
        // The token is stored where the HTTP layer reads it, and the next request is checked to
        // carry it.
        DateUtil.putString("token", token);

        run(api.getUserInfo());
        // The last recorded request is the user info call just made.
        StubServer.Recorded last = server.requests().get(server.requests().size() - 1);
        assertEquals("/user/c/info", last.path());
        assertEquals(token, last.token());
    }

    @Test
    public void aDroppedConnectionEndsInAReadableError() {
        // With the server stopped the call fails to connect; finally restarts the server so later
        // tests still find one on the port.
        server.stop();
        try {
            run(HttpUtil.getInstance().getApiService().getSearchTag());
            assertEquals("网络连接失败，请检查网络", error);
            assertFalse(error.isEmpty());
        } finally {
            TestServer.restart();
        }
        assertTrue(done);
    }
}
