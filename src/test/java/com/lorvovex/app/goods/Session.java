package com.lorvovex.app.goods;

import com.lorvovex.app.api.ApiService;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.ui.bean.LoginBean;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import java.util.HashMap;
import java.util.Map;

/** A logged-in user and orders of theirs, made through the app's own ApiService. */
final class Session {

    private Session() {
    }

    static ApiService api() {
        return HttpUtil.getInstance().getApiService();
    }

    static void login(StubServer server) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");
        api().getSmsCode(params).blockingFirst();
        params.put("code", server.lastSmsCode("13800000000"));
        LoginBean bean = api().login(params).blockingFirst().getData();
        DateUtil.putString("token", bean.getToken());
    }

    static String order(int goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("orderType", "STUDIO");
        params.put("dataSources", 1);
        return api().createOrder(params).blockingFirst().getData().getOrderId();
    }
}
