package com.lorvovex.app.api;

import com.lorvovex.app.ui.bean.LoginBean;
import com.lorvovex.app.ui.bean.SlideBean;
import com.lorvovex.app.ui.bean.VersionBean;
import com.lorvovex.app.ui.home.bean.BannerBean;
import com.lorvovex.app.ui.home.bean.GoodsBean;
import com.lorvovex.app.ui.home.bean.GoodsDetailBean;
import com.lorvovex.app.ui.home.bean.ProvinceBean;
import com.lorvovex.app.ui.home.bean.SearchTagBean;
import com.lorvovex.app.ui.home.bean.StudioAreaBean;
import com.lorvovex.app.ui.home.bean.StudioDetailBean;
import com.lorvovex.app.ui.mine.bean.FeedbackBean;
import com.lorvovex.app.ui.mine.bean.OrderBean;
import com.lorvovex.app.ui.mine.bean.QrCodeBean;
import com.lorvovex.app.ui.mine.bean.RightsBean;
import com.lorvovex.app.ui.mine.bean.ServiceBean;
import com.lorvovex.app.ui.mine.bean.StageDetailBean;
import com.lorvovex.app.ui.mine.bean.StagePayBean;
import com.lorvovex.app.ui.mine.bean.StageRecordBean;
import com.lorvovex.app.ui.mine.bean.UploadImages;
import com.lorvovex.app.ui.mine.bean.UserInfoBean;
import com.lorvovex.app.ui.shop.bean.GoodShopBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 所有RESTful Api的集合
 */
public interface  ApiService {

    /**
     * 获取启动页图片/文字
     */
    @GET("merchant/open/getAPP")
    Observable<ResultEntity<SlideBean>>getAd();


    /**
     * 轮播图
     */
    @GET("platform/c/app/advertisement/queryAdvertisementList")
    Observable<ResultEntity<List<BannerBean>>>getBanner();

    /**
     * 获取省市区
     */
    @GET("merchant/dict/city")
    Observable<ResultEntity<List<ProvinceBean>>> getCity();


    /**
     * 上传图片
     */
    @Multipart
    @POST("merchant/file/upload")
    Observable<ResultEntity<String>>uploadImg(@Part() MultipartBody.Part file);

    /**
     * 上传多张图片
     */
    @Multipart
    @POST("merchant/file/uploads")
    Observable<ResultEntity<List<UploadImages>>>uploadImgs(@Part() List<MultipartBody.Part> files);

    /**
     * 发送验证码
     */
    @POST("auth/smsCode")
    Observable<ResultEntity<Object>> getSmsCode(@Body() Map<String, Object> params);


    /**
     * app登陆
     */
    @POST("auth/appLogin")
    Observable<ResultEntity<LoginBean>> login(
            @Body() Map<String, Object> params
    );


    /**
     * 工作室专区
     */
    @POST("goods/open/studioGoodsDetail")
    Observable<ResultEntity<StudioAreaBean>> studioArea(@Body() Map<String, Object> params);

    /**
     * 好物推荐
     */
    @POST("goods/c/app/goods/homepage/goodsList")
    Observable<ResultEntity<GoodsBean>> goodsList(@Body() Map<String, Object> params);

    /**
     * 获取商品详情
     */
    @GET("goods/c/partner/goods/receiveGoodsShopDetail")
    Observable<ResultEntity<GoodsDetailBean>> goodsDetail(@Query("goodsId") int goodsId);


    /**
     * 获取工作室页面 底薪接口
     */
    @POST("goods/open/receiveGoodsStudioDetail")
    Observable<ResultEntity<StudioDetailBean>> studioDetail(@Body() Map<String, Object> params);


    /**
     * 搜索标签
     */
    @GET("goods/open/getEsearch")
    Observable<ResultEntity<SearchTagBean>> getSearchTag();


    /**
     * 查询订单
     */
    @POST("order/c/order/page")
    Observable<ResultEntity<OrderBean>> myOrder(@Body() Map<String, Object> params);

    /**
     * 获取支付参数
     */
    @GET("order/c/orderAppPay")
    Observable<ResultEntity<String>> getPayParams(
            @Query("orderId") String orderId,
            @Query("type") String type
    );

    /**
     * 获取卡卷数量
     */
    @POST("coupon/c/app/coupon/clubCardStudioNum")
    Observable<ResultEntity<Integer>> getCardNum(@Body() Map<String, Object> params);

    /**
     * 我的-获取我的信息
     **/
    @GET("user/c/info")
    Observable<ResultEntity<UserInfoBean>> getUserInfo();

    /***
     * 提交意见反馈
     */
    @PUT("user/c/complain/polymerize/complain")
    Observable<ResultEntity<Object>> feedbackSubmit(@Body() Map<String, Object> params);

    /***
     * 获取意见反馈详情
     */
    @GET("user/c/complain/polymerize/detail")
    Observable<ResultEntity<FeedbackBean.Record>> feedbackDetail(@Query("id") int id);

    /***
     * 获取意见反馈列表
     */
    @POST("user/c/complain/polymerize/page")
    Observable<ResultEntity<FeedbackBean>> getFeedback(@Body() Map<String, Object> params);


    /**
     * 挂靠权益
     */
    @POST("coupon/c/app/coupon/clubCardStudioPage")
    Observable<ResultEntity<RightsBean>> myRights(@Body() Map<String, Object> params);


    /**
     * 生成订单
     */
    @POST("order/c/createOrder")
    Observable<ResultEntity<OrderBean.Record>> createOrder(@Body() Map<String, Object> params);

    /**
     * 生成分期订单
     */
    @POST("order/c/StudioStagePay")
    Observable<ResultEntity<StagePayBean>> createStageOrder(@Body() Map<String, Object> params);

    /**
     * 获取核销码
     */
    @GET("coupon/c/app/coupon/getVerifyCode")
    Observable<ResultEntity<QrCodeBean>> getVerifyCode(@Query("verifyCode") String verifyCode);

    /**
     * 获取订单详情
     */
    @GET("order/c/receiveOrderDetail")
    Observable<ResultEntity<OrderBean.Record>> orderDetail(@Query("orderId") String orderId);

    /**
     * 获取已分期的商品详情
     */
    @GET("order/c/contract/detail")
    Observable<ResultEntity<StageDetailBean>> contractDetail(@Query("orderId") String orderId);


    /**
     * 我的分期
     */
    @POST("order/c/contract/studioPage")
    Observable<ResultEntity<StageRecordBean>> stageRecord(@Body() Map<String, Object> params);


    /**
     * 上传头像
     */
    @POST("user/c/info/updateAvatar")
    Observable<ResultEntity<Object>> updateAvatar(@Body() Map<String, Object> params);


    /**
     * 获取客服信息
     */
    @GET("user/open/info/customer")
    Observable<ResultEntity<ServiceBean>> getServiceInfo();

    /**
     * 工作室订单--商品筛选list
     */
    @POST("goods/c/app/goods/good/shop")
    Observable<ResultEntity<GoodShopBean>> getGoodShop(@Body() Map<String, Object> params);

    /**
     * 校验app版本
     **/
    @GET("merchant/open/getAPPVersion")
    Observable<ResultEntity<VersionBean>> checkUpdate(@Query("versionType") String versionType);


    //账户注销
    @POST("user/c/info/cancel")
    Observable<ResultEntity<Object>> closeAccount(
            @Body() Map<String, Object> params
    );

    //取消账户注销
    @POST("user/c/info/cancellation")
    Observable<ResultEntity<Object>> closeCancel(
    );

    //账户注销时间
    @POST("user/c/info/cancelTime")
    Observable<ResultEntity<String>> closeTime(
    );


    /**
     * 校验app是否注销过
     */
    @GET("order/c/logout")
    Observable<ResultEntity<Boolean>> logoutCheck();

}
