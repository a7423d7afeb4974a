/*
 * Helpers that call the app's own ApiService, taken from HttpUtil's shared instance, so test
 * orders are created for whichever user TestServer logged in; order blocks on the first response
 * and returns its order id.
 */
package com.lorvovex.app.goods;

import com.lorvovex.app.api.ApiService;
import com.lorvovex.app.api.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/** Orders of the logged-in user, made through the app's own ApiService. */
final class Session {

    private Session() {
    }

    static ApiService api() {
        return HttpUtil.getInstance().getApiService();
    }

    static String order(int goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("orderType", "STUDIO");
        params.put("dataSources", 1);
        return api().createOrder(params).blockingFirst().getData().getOrderId();
    }
}
