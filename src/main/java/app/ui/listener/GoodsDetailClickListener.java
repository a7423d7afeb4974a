/*
 * Handles three taps on the goods detail screen: closing it, opening the studio area, and buying.
 * Buying first requires a login and sends users without one to LoginActivity. A logged-in user
 * either goes to an Alipay mini program page, when isFavorite is set, or gets a loading dialog
 * while a create-order request runs. The response to that request goes to ConfirmOrderObserver on
 * the main thread.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;
import com.lorvovex.app.ui.home.activity.StudioAreaActivity;
import com.lorvovex.app.ui.mine.activity.LoginActivity;

import app.identifier.oaid.PictureCompressor;
import app.presenter.ConfirmOrderObserver;
import app.presenter.GoodsDetailPresenter;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import com.lorvovex.app.util.ColorUtil;

public final class GoodsDetailClickListener implements View.OnClickListener {
    // 0: back, 1: open studio, otherwise: buy
    public final int type;
    public final GoodsDetailActivity activity;

    public GoodsDetailClickListener(GoodsDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GoodsDetailActivity goodsDetailActivity = this.activity;
                Intrinsics.checkNotNullParameter(goodsDetailActivity, "this$0");
                goodsDetailActivity.finish();
                return;
            case 1:
                GoodsDetailActivity goodsDetailActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(goodsDetailActivity2, "this$0");
                // The activity's title field is what is passed as the studio_id extra.
                goodsDetailActivity2.startActivity(new Intent(goodsDetailActivity2, StudioAreaActivity.class).putExtra("studio_id", goodsDetailActivity2.title));
                return;
            default:
                GoodsDetailActivity goodsDetailActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(goodsDetailActivity3, "this$0");
                PictureCompressor.getInstance().getClass();
                // isLoggedIn is checked before any order state is read; without a login none of
                // the buy paths below run.
                if (PictureCompressor.isLoggedIn()) {
                    // When isFavorite is true no order is created here. The goods id taken from
                    // count is appended to the scheme's page parameter, and ColorUtil.openScheme
                    // opens it.
                    if (goodsDetailActivity3.isFavorite) {
                        // hand over to the Alipay mini program
                        String scheme = "alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pagesStudioOther/goodsDetail/index?goodsId="
                                + goodsDetailActivity3.count;
                        Intrinsics.checkNotNullParameter(scheme, "scheme");
                        ColorUtil.openScheme(goodsDetailActivity3, null, scheme);
                        return;
                    }
                    // The dialog shown here is expected to be closed by ConfirmOrderObserver once
                    // the order call finishes.
                    goodsDetailActivity3.showMessageDialog(null);
                    GoodsDetailPresenter goodsPresenter = goodsDetailActivity3.presenter;
                    int goodsId = goodsDetailActivity3.count;
                    String studioId = goodsDetailActivity3.title;
                    goodsPresenter.getClass();
                    Intrinsics.checkNotNullParameter(studioId, "studioId");
                    // The request map carries goodsId from count, orderType STUDIO, dataSources 1
                    // and studioId from title. The call subscribes on the io scheduler and
                    // delivers on the Android main thread so the observer can touch views. It is
                    // composed with the presenter's bindLifecycle transformer before
                    // ConfirmOrderObserver receives the result.
                    HttpUtil.getInstance().getApiService().createOrder(MapsKt.hashMapOf(new Pair("goodsId", Integer.valueOf(goodsId)), new Pair("orderType", "STUDIO"), new Pair("dataSources", Integer.valueOf(1)), new Pair("studioId", studioId))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(goodsPresenter.bindLifecycle()).subscribe(new ConfirmOrderObserver(goodsPresenter));
                    return;
                }
                goodsDetailActivity3.startActivity(new Intent(goodsDetailActivity3, LoginActivity.class));
                return;
        }
    }
}
