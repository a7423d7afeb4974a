/*
 * Handles network results for several screens, the type passed at construction choosing both the
 * branch and the class that target must be. onNextImpl casts each result to ResultEntity and
 * passes it to handleResult, where type 0 drives MainActivity's update dialog, 1 StartActivity's
 * splash ad cache, 2 SearchActivity's hint and hot words, 3 StudioActivity, 4 the activity behind
 * a GoodsDetailPresenter, 5 the view of a StudioAreaPresenter, and any other value
 * ContractDetailActivity. onErrorImpl uses the same type to close loading dialogs and show the
 * message. Target is cast at each use, so a type paired with the wrong target fails with
 * ClassCastException.
 */
package app.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.StartActivity;
import com.lorvovex.app.ui.bean.SlideBean;
import com.lorvovex.app.ui.bean.VersionBean;
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;
import com.lorvovex.app.ui.home.activity.GoodsCoverBannerAdapter;
import com.lorvovex.app.ui.home.activity.SearchActivity;
import com.lorvovex.app.ui.home.activity.StudioActivity;
import com.lorvovex.app.ui.home.activity.StudioAreaActivity;
import com.lorvovex.app.ui.home.adapter.OrderPlanAdapter;
import com.lorvovex.app.ui.home.bean.GoodsDetailBean;
import com.lorvovex.app.ui.home.bean.SearchTagBean;
import com.lorvovex.app.ui.home.bean.StudioAreaBean;
import com.lorvovex.app.ui.home.bean.StudioDetailBean;
import com.lorvovex.app.ui.mine.activity.ContractDetailActivity;
import com.lorvovex.app.ui.mine.bean.StageDetailBean;
import com.lorvovex.app.widget.AdSplashView;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import app.click.BannerItemClickListener;
import app.click.DialogKeyListener;
import app.click.ViewClickListener;
import app.presenter.GoodsDetailPresenter;
import studio.StudioAreaPresenter;
import app.image.HtmlImageLoader;
import com.lorvovex.app.util.LogUtil;
import com.lorvovex.app.util.DensityUtil;
import com.lorvovex.app.util.ColorUtil;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.util.ToastUtil;

public final class ResultObserver extends BaseRxObserver {
    /**
     * Selects the branch in handleResult and onErrorImpl; any value other than 0 to 5 takes the
     * default, contract detail, branch.
     */
    public final int type;
    /**
     * Screen or presenter the result is applied to; its expected class follows from type, e.g.
     * type 4 needs a GoodsDetailPresenter.
     */
    public final Object target;

    public ResultObserver(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Applies one successful response to the screen chosen by type; branches 2, 3, 4 and the
     * default dismiss the loading dialog whether or not the response code passes its check, while
     * 5 leaves on both outcomes without dismissing.
     */
    public final void handleResult(ResultEntity resultEntity) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // Unlike the other branches, case 0 uses the data without checking the response
                // code first.
                Object versionData = resultEntity.getData();
                VersionBean versionBean = (VersionBean) versionData;
                long longVersionCode;
                try {
                    // From API 33 the package lookup takes PackageInfoFlags and reports a long
                    // version code; older levels read the int versionCode field.
                    if (Build.VERSION.SDK_INT >= 33) {
                        longVersionCode = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), PackageManager.PackageInfoFlags.of(0L)).getLongVersionCode();
                    } else {
                        longVersionCode = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // sneakyThrow throws the checked exception itself; the throw keyword only lets
                    // the compiler treat this branch as ending, so longVersionCode counts as
                    // assigned.
                    throw sneakyThrow(e);
                }
                LogUtil.log("versionCode = " + longVersionCode);
                // Only a strictly newer server build prompts: server code 12 against installed 11
                // shows the dialog, 12 against 12 does nothing.
                if (versionBean.getCode() > longVersionCode) {
                    // The dialog is built once and kept in updateDialog, so later results reuse it
                    // instead of inflating a second copy.
                    if (mainActivity.updateDialog == null) {
                        // A throwaway ConstraintLayout is passed as parent with attachToRoot
                        // false, so layout parameters from the XML are resolved without adding the
                        // view anywhere.
                        View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_update, new ConstraintLayout(mainActivity), false);
                        // missingId always names the view about to be looked up and each found
                        // view moves it on, so if tvUpdate is absent the nested checks stop with
                        // missingId equal to R.id.tvUpdate and the exception below names it.
                        int missingId = R.id.clContent;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(dialogView, R.id.clContent)) != null) {
                            missingId = R.id.ivClose;
                            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.ivClose);
                            if (ivClose != null) {
                                missingId = R.id.tvContent;
                                TextView tvContent = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvContent);
                                if (tvContent != null) {
                                    missingId = R.id.tvUpdate;
                                    TextView tvUpdate = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvUpdate);
                                    if (tvUpdate != null) {
                                        missingId = R.id.tvVersion;
                                        TextView tvVersion = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvVersion);
                                        if (tvVersion != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;
                                            // updateButton is stored on the activity before the
                                            // click listener is set through that same field
                                            // further down.
                                            mainActivity.updateButton = tvUpdate;
                                            tvVersion.setText("v" + versionBean.getVersion());
                                            tvContent.setText(String.valueOf(versionBean.getContent()));
                                            // setCancelable(false) stops the back key from
                                            // cancelling the dialog, and touches outside are
                                            // disabled as well just below.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity).setCancelable(false);
                                            builder.setView(constraintLayout);
                                            mainActivity.updateDialog = builder.create();
                                            Dialog createdDialog = mainActivity.updateDialog;
                                            if (createdDialog != null) {
                                                createdDialog.setCanceledOnTouchOutside(false);
                                            }
                                            Dialog keyDialog = mainActivity.updateDialog;
                                            if (keyDialog != null) {
                                                keyDialog.setOnKeyListener(new DialogKeyListener(0));
                                            }
                                            Dialog windowDialog = mainActivity.updateDialog;
                                            Window window = windowDialog != null ? windowDialog.getWindow() : null;
                                            if (window != null) {
                                                // A transparent background lets the layout's own
                                                // shape show, centred.
                                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                window.setGravity(Gravity.CENTER);
                                            }
                                            ViewClickListener viewClickListener = new ViewClickListener(mainActivity, 0);
                                            View updateView = mainActivity.updateButton;
                                            // The update button gets a listener holding this
                                            // versionBean, and the close icon a ViewClickListener,
                                            // both bound to this activity.
                                            updateView.setOnClickListener(new BannerItemClickListener(0, mainActivity, versionBean));
                                            ivClose.setOnClickListener(viewClickListener);
                                            Dialog updateDialog = mainActivity.updateDialog;
                                            if (updateDialog != null) {
                                                updateDialog.show();
                                            }
                                            // Leaves the switch after the first show, skipping
                                            // both the throw and the reuse path below.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the nested lookups returned null;
                        // getResourceName turns missingId into a readable resource name for the
                        // message.
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                    }
                    // Reached only when updateDialog already existed on entry; the kept dialog is
                    // shown again with its original version text and listeners, not those of the
                    // new versionBean.
                    Dialog existingDialog = mainActivity.updateDialog;
                    if (existingDialog != null) {
                        existingDialog.show();
                    }
                }
                break;
            case 1:
                // Only response code 0 counts here; any other code leaves the cached splash data
                // untouched.
                if (resultEntity.getCode() == 0) {
                    StartActivity startActivity = (StartActivity) this.target;
                    SlideBean slideBean = (SlideBean) resultEntity.getData();
                    startActivity.getClass();
                    // A missing bean or an empty image clears the splash: stored splash data, the
                    // image cache entry and ad_id are all reset, ad_id to 0.
                    if (slideBean == null || TextUtils.isEmpty(slideBean.getImage())) {
                        AdSplashView.clearSplashData();
                        startActivity.cache.save("");
                        DateUtil.prefs().edit().putInt("ad_id", 0).apply();
                    } else {
                        startActivity.adBean = slideBean;
                        startActivity.cache.save(slideBean.getImage());
                        // Splash data is rewritten only when the ad id changes: stored 5 with a
                        // new id 5 keeps the old data, a new id 6 stores 6 and refreshes it.
                        // adBean and the cached image are updated in both cases.
                        if (slideBean.getId() != DateUtil.prefs().getInt("ad_id", 0)) {
                            DateUtil.prefs().edit().putInt("ad_id", slideBean.getId()).apply();
                            AdSplashView.updateSplashData(startActivity, slideBean.getImage(), slideBean.getUrl(), false);
                        }
                    }
                }
                break;
            case 2:
                // This check overload returns a Boolean; the overloads used by 3, 4 and the
                // default take a Context and return a plain boolean.
                if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()).booleanValue()) {
                    SearchActivity searchActivity = (SearchActivity) this.target;
                    Object searchData = resultEntity.getData();
                    SearchTagBean searchTagBean = (SearchTagBean) searchData;
                    searchActivity.getClass();
                    // A null or empty seek word list leaves the hint and both keyword fields
                    // unchanged.
                    List<String> seekWord = searchTagBean.getSeekWord();
                    if (seekWord != null && !seekWord.isEmpty()) {
                        int index;
                        // With one word the index is simply 0; with more, IntRange is inclusive,
                        // so size 3 gives 0..2 and any word can be picked.
                        if (seekWord.size() > 1) {
                            IntRange range = new IntRange(0, seekWord.size() - 1);
                            Random.Default random = Random.Default;
                            try {
                                index = RangesKt.random(range, random);
                            } catch (IllegalArgumentException e) {
                                throw new NoSuchElementException(e.getMessage());
                            }
                        } else {
                            index = 0;
                        }
                        String keyword = seekWord.get(index);
                        // The same word becomes both lastKeyword and keyword and is shown as the
                        // search hint.
                        searchActivity.lastKeyword = keyword;
                        searchActivity.keyword = keyword;
                        searchActivity.binding.etSearch.setHint(keyword);
                    }
                    List<String> hotWord = searchTagBean.getHotWord();
                    if (!(hotWord == null || hotWord.isEmpty())) {
                        List<String> hotWords = searchTagBean.getHotWord();
                        // Old chips are removed first, so a repeated result replaces the hot words
                        // instead of appending to them.
                        searchActivity.binding.layoutHotWord.removeAllViews();
                        int size = hotWords.size();
                        for (int i = 0; i < size; i++) {
                            TextView hotWordView = new TextView(searchActivity);
                            String word = hotWords.get(i);
                            // Each word becomes a bordered 13sp TextView with 10dp horizontal and
                            // 3dp vertical padding and a 10dp gap to its right and below.
                            hotWordView.setPadding(DensityUtil.dp2px(10.0f), DensityUtil.dp2px(3.0f), DensityUtil.dp2px(10.0f), DensityUtil.dp2px(3.0f));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            int margin = DensityUtil.dp2px(10.0f);
                            layoutParams.setMargins(0, 0, margin, margin);
                            hotWordView.setLayoutParams(layoutParams);
                            hotWordView.setText(word);
                            hotWordView.setTextSize(13.0f);
                            hotWordView.setTextColor(ColorUtil.getColor(R.color.txt_black));
                            hotWordView.setBackgroundResource(R.drawable.shape_border_black);
                            // Each chip's listener carries its own word together with the search
                            // activity it belongs to.
                            hotWordView.setOnClickListener(new BannerItemClickListener(2, searchActivity, word));
                            searchActivity.binding.layoutHotWord.addView(hotWordView);
                        }
                    }
                }
                ((SearchActivity) this.target).dismissDialog();
                break;
            case 3:
                if (ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(), resultEntity.getMsg())) {
                    StudioActivity studioActivity = (StudioActivity) this.target;
                    Object studioData = resultEntity.getData();
                    // The response data is cast to StudioDetailBean and rendering is left to the
                    // activity.
                    studioActivity.showStudioDetail((StudioDetailBean) studioData);
                }
                ((StudioActivity) this.target).dismissDialog();
                break;
            case 4:
                if (ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(), resultEntity.getMsg())) {
                    // The activity is reached through the presenter held as target, not held
                    // directly.
                    GoodsDetailActivity goodsDetailActivity = GoodsDetailPresenter.getActivity((GoodsDetailPresenter) this.target);
                    GoodsDetailBean goodsDetailBean = (GoodsDetailBean) resultEntity.getData();
                    goodsDetailActivity.getClass();
                    // A null bean leaves the screen as it was, apart from closing the dialog
                    // below.
                    if (goodsDetailBean != null) {
                        // isFavorite takes the stage-pay flag and then picks which of the two buy
                        // button labels is shown.
                        goodsDetailActivity.isFavorite = goodsDetailBean.getSkuStagePay();
                        goodsDetailActivity.binding.tvGoBuy.setText(goodsDetailActivity.isFavorite ? "先享受，后付款" : "马上抢");
                        goodsDetailActivity.binding.clBottom.setVisibility(View.VISIBLE);
                        ToastUtil.loadRoundImage(goodsDetailActivity, goodsDetailBean.getStudioLogo(), goodsDetailActivity.binding.ivStudioLogo, 10);
                        goodsDetailActivity.binding.tvTitle.setText(goodsDetailBean.getName());
                        goodsDetailActivity.binding.tvPrice.setText(goodsDetailBean.getPrice());
                        String originalPrice = goodsDetailBean.getOriginalPrice();
                        // The original price row and the discount badge are only ever made visible
                        // here, never hidden, so a missing value leaves them as they were; a
                        // discount of 8.5 shows as 8.5折.
                        if (!(originalPrice == null || originalPrice.length() == 0)) {
                            goodsDetailActivity.binding.tvOriginalPrice.setText("￥" + goodsDetailBean.getOriginalPrice());
                            goodsDetailActivity.binding.llOriginalPrice.setVisibility(View.VISIBLE);
                        }
                        goodsDetailActivity.binding.tvStudioName.setText(goodsDetailBean.getStudioShortName());
                        if (goodsDetailBean.getDiscount() > 0.0d) {
                            goodsDetailActivity.binding.tvDiscount.setText(goodsDetailBean.getDiscount() + "折");
                            goodsDetailActivity.binding.tvDiscount.setVisibility(View.VISIBLE);
                        }
                        String buyNotice = goodsDetailBean.getBuyNotice();
                        // hasDescription starts true and is cleared only for a null or empty
                        // description, which hides that section instead of rendering HTML.
                        boolean hasDescription = true;
                        if (buyNotice == null || buyNotice.length() == 0) {
                            goodsDetailActivity.binding.llBuyNotice.setVisibility(View.GONE);
                        } else {
                            goodsDetailActivity.binding.tvBuyNotice.setText(goodsDetailBean.getBuyNotice());
                        }
                        String description = goodsDetailBean.getDescription();
                        if (description == null || description.length() == 0) {
                            hasDescription = false;
                        }
                        if (hasDescription) {
                            TextView descriptionView = goodsDetailActivity.binding.tvDescription;
                            String descriptionHtml = goodsDetailBean.getDescription();
                            TextView imageTarget = goodsDetailActivity.binding.tvDescription;
                            HtmlImageLoader htmlImageLoader = new HtmlImageLoader(goodsDetailActivity, imageTarget);
                            // Image tags in the HTML are loaded by HtmlImageLoader into the same
                            // TextView; API 24 and up passes the legacy mode flag.
                            descriptionView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(descriptionHtml, Html.FROM_HTML_MODE_LEGACY, htmlImageLoader, null) : Html.fromHtml(descriptionHtml, htmlImageLoader, null));
                        } else {
                            goodsDetailActivity.binding.llDescription.setVisibility(View.GONE);
                        }
                        List<String> goodsCover = goodsDetailBean.getGoodsCover();
                        if (goodsCover != null) {
                            // The banner is set up only when a cover list arrives; the lifecycle
                            // observer and indicator are chained on what setAdapter returns.
                            goodsDetailActivity.binding.banner.setAdapter(new GoodsCoverBannerAdapter(goodsCover, goodsDetailActivity)).addBannerLifecycleObserver(goodsDetailActivity).setIndicator(new CircleIndicator(goodsDetailActivity));
                        }
                        // Studio id and goods id are kept on the activity's title and count
                        // fields.
                        goodsDetailActivity.title = goodsDetailBean.getStudioId();
                        goodsDetailActivity.count = goodsDetailBean.getGoodsId();
                    }
                }
                GoodsDetailPresenter.getActivity((GoodsDetailPresenter) this.target).dismissDialog();
                break;
            case 5:
                // On failure this branch returns at once and on success breaks; neither path
                // dismisses a dialog, and onErrorImpl type 5 also only shows a toast.
                if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()).booleanValue()) {
                    // getView() is cast to StudioAreaActivity, so the presenter's view must be of
                    // that class.
                    StudioAreaActivity studioAreaActivity = (StudioAreaActivity) ((StudioAreaPresenter) this.target).getView();
                    Object areaData = resultEntity.getData();
                    studioAreaActivity.showStudioArea((StudioAreaBean) areaData);
                    break;
                } else {
                    return;
                }
            default:
                if (ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(), resultEntity.getMsg())) {
                    ContractDetailActivity contractDetailActivity = (ContractDetailActivity) this.target;
                    Object stageData = resultEntity.getData();
                    StageDetailBean stageDetailBean = (StageDetailBean) stageData;
                    contractDetailActivity.getClass();
                    String orderStatus = stageDetailBean.getOrderStatus();
                    // Four order statuses map to a label and icon; any other value leaves both as
                    // they were.
                    switch (orderStatus) {
                        case "NORMAL":
                            contractDetailActivity.binding.tvStatus.setText("正常");
                            contractDetailActivity.binding.ivStatus.setImageResource(R.mipmap.ic_contract_ing);
                            break;
                        case "PAUSED":
                            contractDetailActivity.binding.tvStatus.setText("已暂停");
                            contractDetailActivity.binding.ivStatus.setImageResource(R.mipmap.ic_contract_stop);
                            break;
                        case "END":
                            contractDetailActivity.binding.tvStatus.setText("已完结");
                            contractDetailActivity.binding.ivStatus.setImageResource(R.mipmap.ic_contract_finish);
                            break;
                        case "SURRENDER":
                            contractDetailActivity.binding.tvStatus.setText("已解约");
                            contractDetailActivity.binding.ivStatus.setImageResource(R.mipmap.ic_contract_move_out);
                            break;
                        default:
                            break;
                    }
                    contractDetailActivity.binding.tvStudioName.setText(stageDetailBean.getStudioName());
                    contractDetailActivity.binding.tvOrderNo.setText(stageDetailBean.getOrderNo());
                    contractDetailActivity.binding.tvSubscriptionNo.setText(stageDetailBean.getSubscriptionNo());
                    contractDetailActivity.binding.tvSignTime.setText(stageDetailBean.getSignTime());
                    contractDetailActivity.binding.tvProductName.setText(stageDetailBean.getProductName());
                    // Amounts and periods are wrapped in fixed text: the payment gets a ￥ prefix,
                    // and 3 periods show as 分3阶段.
                    contractDetailActivity.binding.tvActualPayment.setText("￥" + stageDetailBean.getActualPayment());
                    contractDetailActivity.binding.tvPeriods.setText("分" + stageDetailBean.getPeriods() + "阶段");
                    // A new OrderPlanAdapter is set on each result, replacing the stage list
                    // wholesale.
                    contractDetailActivity.binding.rvStagePay.setAdapter(new OrderPlanAdapter(stageDetailBean.getStagePays()));
                }
                ((ContractDetailActivity) this.target).dismissDialog();
                break;
        }
    }

    /**
     * Called on a failed request: types 0 and 1 ignore the error, 5 only shows the message, and 2,
     * 3, 4 and the default close the loading dialog before showing it. Break and return have the
     * same effect since nothing follows the switch.
     */
    @Override
    public final void onErrorImpl(String msg) {
        switch (this.type) {
            case 0:
            case 1:
                break;
            case 2:
                ((SearchActivity) this.target).dismissDialog();
                ToastUtil.show(msg);
                break;
            case 3:
                ((StudioActivity) this.target).dismissDialog();
                ToastUtil.show(msg);
                return;
            case 4:
                GoodsDetailPresenter.getActivity((GoodsDetailPresenter) this.target).dismissDialog();
                ToastUtil.show(msg);
                return;
            case 5:
                ToastUtil.show(msg);
                return;
            default:
                ((ContractDetailActivity) this.target).dismissDialog();
                ToastUtil.show(msg);
                return;
        }
    }

    /**
     * Every type casts the result to ResultEntity and hands it to handleResult, which does the
     * per-type work; a result of any other class throws ClassCastException.
     */
    @Override
    public final void onNextImpl(Object result) {
        switch (this.type) {
            case 0:
                handleResult((ResultEntity) result);
                return;
            case 1:
                handleResult((ResultEntity) result);
                return;
            case 2:
                handleResult((ResultEntity) result);
                return;
            case 3:
                handleResult((ResultEntity) result);
                return;
            case 4:
                handleResult((ResultEntity) result);
                return;
            case 5:
                handleResult((ResultEntity) result);
                return;
            default:
                handleResult((ResultEntity) result);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object propagates unchanged and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
