/*
 * Exercises the complaint screens under Robolectric against a StubServer that setUp starts fresh
 * for each test, with a user logged in through Session. Each test seeds data straight through the
 * API (complain, uploadImgs) or server.handleComplaint, then builds activities, drives them with
 * clicks, and checks views, started intents, toasts and the requests the server recorded. openList
 * and row exist so that assertions don't race the asynchronous page load or run before
 * RecyclerView has laid out its rows. The session object collects EventBus events only between
 * setUp and tearDown.
 */
package com.lorvovex.app.complaints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.R;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.ui.mine.activity.ComplaintActivity;
import com.lorvovex.app.ui.mine.activity.ComplaintDetailActivity;
import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;
import com.lorvovex.app.ui.mine.activity.PhotoBrowseActivity;
import com.lorvovex.app.ui.mine.adapter.ComplaintAdapter;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Complaints from the mine tab: the list, the service call, submitting with images, the detail
 * and the photo browser, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    /**
     * Replaced in every setUp; its requests() log is how tests check what the screens actually
     * sent.
     */
    private StubServer server;
    /**
     * One instance per test; its events list is read after screens post, so it must be registered
     * before any screen is built.
     */
    private final Session session = new Session();

    @Before
    public void setUp() {
        server = TestServer.start();
        // Session.login sets the identifier type to 0 and logs the phone in through TestServer, so
        // the screens start as a logged-in user would see them.
        Session.login(server, "13800000001");
        session.listen();
    }

    @After
    public void tearDown() {
        // The default EventBus is process-wide, so without unregistering this instance would keep
        // collecting events from later tests.
        session.stop();
    }

    /**
     * Submits a complaint through the API, blocking for the first response, and returns its
     * complainRecordId so a test can later hand it to server.handleComplaint or match it against
     * an intent extra.
     */
    private static int complain(String type, String content, List<String> images) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("content", content);
        params.put("images", images);
        params.put("complainantName", "张三");
        params.put("complainantTel", "13800000001");
        // The data comes back as a map, so the id is read through Number and intValue, which works
        // whatever numeric type the map holds; blockingFirst rethrows a failed call as an
        // exception.
        return ((Number) ((Map<?, ?>) Session.api().feedbackSubmit(params).blockingFirst().getData())
                .get("complainRecordId")).intValue();
    }

    /**
     * The request count is taken before building, so the wait ends only after this activity's own
     * page request is recorded and the refresh layout has returned to None, meaning the first page
     * is shown; an earlier request alone would not satisfy it.
     */
    private ComplaintActivity openList() {
        long pages = pageRequests();
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        Session.await(() -> pageRequests() > pages && activity.binding.refreshLayout.getState() == RefreshState.None);
        return activity;
    }

    private long pageRequests() {
        // Matches on the path suffix only, whatever the method or body.
        return server.requests().stream().filter(r -> r.path().endsWith("complain/polymerize/page")).count();
    }

    /**
     * A RecyclerView under Robolectric has no child views until it is measured and laid out;
     * forcing 1080 by 20000 exactly makes every row up to about position 21 exist, so
     * findViewHolderForAdapterPosition returns a holder instead of null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Writes a few fixed bytes to a file in the cache dir, replacing any earlier file with that
     * name, and returns it for the picker result or a multipart upload.
     */
    private static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

    @Test
    public void theListShowsTypeStatusAndDateAndLoadsTheNextPage() {
        // 22 complaints in all: the refund one is created first, so it is the oldest, followed by
        // 21 suggestions; only the refund is then marked handled with a handler name and result.
        int first = complain("REFUND", "退款一直没到账", new ArrayList<>());
        for (int i = 0; i < 21; i++) complain("SUGGESTION", "建议" + i, new ArrayList<>());
        server.handleComplaint(first, "客服小王", "已退款");

        ComplaintActivity activity = openList();
        RecyclerView list = activity.binding.recyclerView;
        // The first page holds 20 of the 22, newest first, so row 0 is the last suggestion, still
        // pending.
        assertEquals(20, list.getAdapter().getItemCount());
        ComplaintAdapter.MyViewHolder newest = (ComplaintAdapter.MyViewHolder) row(list, 0);
        assertEquals("建议", newest.tvTitle.getText().toString());
        assertEquals("待处理", newest.tvStatus.getText().toString());
        assertTrue(newest.tvDate.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Loading more must add the remaining 2 rows (20 + 2 = 22), and the oldest, handled refund
        // lands at position 21.
        activity.binding.refreshLayout.autoLoadMore();
        Session.await(() -> list.getAdapter().getItemCount() == 22);
        ComplaintAdapter.MyViewHolder oldest = (ComplaintAdapter.MyViewHolder) row(list, 21);
        assertEquals("退款问题", oldest.tvTitle.getText().toString());
        assertEquals("已处理", oldest.tvStatus.getText().toString());
        // Confirms the second page was requested by number rather than by enlarging the first.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().endsWith("complain/polymerize/page")
                && r.body().contains("\"pageNum\":2")));
    }

    @Test
    public void theServicePopupDialsTheStoredNumberAndTheOtherButtonOpensTheForm() {
        // The service number and hours are stored before the list opens, and the popup must show
        // exactly these values.
        DateUtil.putString("serviceTel", "400-800-6688");
        DateUtil.putString("serviceWorkTime", "周一至周日 09:00-21:00");
        ComplaintActivity activity = openList();

        activity.binding.newComplaintButton.performClick();
        PopupWindow popup = activity.popupWindow;
        assertTrue(popup.isShowing());
        assertNotNull(Session.text(popup.getContentView(), "400-800-6688"));
        assertNotNull(Session.text(popup.getContentView(), "（服务时间：周一至周日 09:00-21:00）"));
        // The number's text view dials the stored number as a tel: URI and closes the popup.
        popup.getContentView().findViewById(R.id.second_tip_text).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
        assertTrue(!popup.isShowing());

        // historyButton starts ComplaintSubmitActivity.
        activity.binding.historyButton.performClick();
        assertEquals(ComplaintSubmitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMissingFieldIsNamedInOrder() {
        // The submit form's checks run in a fixed order, and each click reports only the first
        // field still missing.
        ComplaintSubmitActivity form = Robolectric.buildActivity(ComplaintSubmitActivity.class).setup().get();
        String[] expected = {"请选择类型", "请填写投诉内容", "请填写姓名", "请填写手机号"};
        Runnable[] fill = {
            () -> form.binding.typeGroup.check(R.id.radio_suggest),
            () -> form.binding.etContent.setText("希望增加晚间课程"),
            () -> form.binding.etName.setText("张三"),
            () -> { },
        };
        // Each pass clicks submit, expects the toast for the first missing field, then fills that
        // field so the next click reaches the next check; for example, pass 0 sees no type and
        // checks radio_suggest. The fourth fill does nothing, because the phone is the last check.
        for (int i = 0; i < expected.length; i++) {
            form.binding.txtSubmit.performClick();
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        // The counter shows content length over a maximum: the filled content has 8 characters,
        // giving 8/200.
        assertEquals("8/200", form.binding.countText.getText().toString());
        // Every click stopped at validation, so no submit request may have reached the server.
        assertTrue(server.requests().stream().noneMatch(r -> r.path().contains("complain/polymerize/complain")));
    }

    @Test
    public void aComplaintWithPickedImagesIsUploadedSentAndHeadsTheList() throws IOException {
        // The list is opened while it is still empty, so the later check shows it reaching one row
        // without being reopened.
        ComplaintActivity list = openList();
        ComplaintSubmitActivity form = Robolectric.buildActivity(ComplaintSubmitActivity.class).setup().get();
        form.binding.typeGroup.check(R.id.radio_refund);
        form.binding.etContent.setText("课程取消后未退款");
        form.binding.etName.setText("张三");
        form.binding.etPhone.setText("13800000001");

        // Resets PictureSelector's static click time so the click on row 0 below is not dropped as
        // a double click.
        Session.pickerReady();
        // Row 0 of the form's image list starts the picker for a result.
        row(form.binding.recyclerView, 0).itemView.performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(picture(name).getAbsolutePath());
            media.setRealPath(media.getPath());
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        // Hands back the two media as the picker's result; the image list then has 3 items, one
        // more than the number of pictures picked.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        assertEquals(3, form.binding.recyclerView.getAdapter().getItemCount());

        // The form finishing is the sign that upload and submit have both completed.
        form.binding.txtSubmit.performClick();
        Session.await(form::isFinishing);
        // findFirst().get() throws if no submit request was recorded.
        StubServer.Recorded sent = server.requests().stream()
                .filter(r -> r.path().endsWith("complain/polymerize/complain")).findFirst().get();
        assertTrue(sent.body().contains("\"type\":\"REFUND\""));
        // Counts occurrences of the upload path in the body: two occurrences split it into 3
        // pieces, so each picked image was uploaded and its URL sent.
        assertEquals(2, sent.body().split("/files/").length - 1);
        // The submit must have posted an event with code 114.
        assertTrue(session.events.contains(114));

        Session.await(() -> list.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("退款问题", ((ComplaintAdapter.MyViewHolder) row(list.binding.recyclerView, 0)).tvTitle.getText().toString());
    }

    @Test
    public void aRowOpensItsDetailWhoseImagesOpenThePhotoBrowser() throws IOException {
        // Uploads two pictures as parts named files and keeps their CDN URLs, so the handled
        // complaint's detail has images.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String name : new String[]{"c.jpg", "d.jpg"}) {
            parts.add(MultipartBody.Part.createFormData("files", name,
                    RequestBody.create(picture(name), MediaType.get("image/jpeg"))));
        }
        List<String> images = new ArrayList<>();
        Session.api().uploadImgs(parts).blockingFirst().getData().forEach(u -> images.add(u.getCdnUrl()));
        // The refund complaint is created and handled first, and a newer one with no images
        // follows, so row 0 is pending with no images and row 1 is the handled refund.
        int handled = complain("REFUND", "退款一直没到账", images);
        server.handleComplaint(handled, "客服小李", "已为您退款");
        complain("OTHER", "其他问题", new ArrayList<>());

        ComplaintActivity list = openList();
        ((ComplaintAdapter.MyViewHolder) row(list.binding.recyclerView, 1)).tvLook.performClick();
        // The row's look button starts the detail with the complaint's id in the id extra; -1
        // shows it was absent.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(handled, open.getIntExtra("id", -1));
        ComplaintDetailActivity detail = Robolectric.buildActivity(ComplaintDetailActivity.class, open).setup().get();
        // The detail loads asynchronously, so the wait is for the status text to be filled.
        Session.await(() -> detail.binding.statusText.getText().length() > 0);
        assertEquals("已处理", detail.binding.statusText.getText().toString());
        assertEquals("处理结果（客服小李）：", detail.binding.resultLabel.getText().toString());
        assertEquals("已为您退款", detail.binding.resultText.getText().toString());
        assertEquals("退款问题", detail.binding.typeText.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.recyclerView.getVisibility());

        // Clicking the second image opens the browser over both images at index 1, the one
        // clicked; tapping its container finishes it.
        row(detail.binding.recyclerView, 1).itemView.performClick();
        Intent browse = shadowOf(detail).getNextStartedActivity();
        PhotoBrowseActivity photos = Robolectric.buildActivity(PhotoBrowseActivity.class, browse).setup().get();
        assertEquals(2, photos.binding.viewPager.getAdapter().getItemCount());
        assertEquals(1, photos.binding.viewPager.getCurrentItem());
        photos.binding.layoutContainer.performClick();
        assertTrue(photos.isFinishing());

        ((ComplaintAdapter.MyViewHolder) row(list.binding.recyclerView, 0)).tvLook.performClick();
        // The pending complaint has no handler result and no images, so its detail shows the
        // waiting notice and hides the image list.
        ComplaintDetailActivity pending = Robolectric.buildActivity(ComplaintDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Session.await(() -> pending.binding.statusText.getText().length() > 0);
        assertEquals("待处理", pending.binding.statusText.getText().toString());
        assertEquals("请耐心等待，3个工作日内会进行处理", pending.binding.handleTimeText.getText().toString());
        assertEquals(View.GONE, pending.binding.recyclerView.getVisibility());
    }
}
