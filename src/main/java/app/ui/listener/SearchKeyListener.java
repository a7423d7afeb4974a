/*
 * Starts a search when Enter is released in the search box of either the search screen or the
 * search results screen. Both paths hide the soft keyboard, trim the text before using it, and
 * reject an empty or blank entry by clearing the box and showing a toast. The search screen opens
 * SearchResultActivity with the keyword and falls back to its lastKeyword when the box is empty;
 * the results screen reloads its own goods list instead. onKey returns false in every case, so the
 * key event is never reported as consumed.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.home.activity.SearchActivity;
import com.lorvovex.app.ui.home.activity.SearchResultActivity;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.lorvovex.app.util.ToastUtil;

public final class SearchKeyListener implements View.OnKeyListener {
    public final int type;
    public final BaseActivity activity;

    /**
     * activity must be a SearchActivity when type is 0 and a SearchResultActivity otherwise,
     * matching the casts in onKey.
     */
    public SearchKeyListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean empty;
        Object systemService;
        switch (this.type) {
            case 0:
                SearchActivity searchActivity = (SearchActivity) this.activity;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");
                // onKey fires for both key down and key up; checking ACTION_UP runs the search
                // once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    View currentFocus = searchActivity.getCurrentFocus();
                    if (currentFocus != null) {
                        // The keyboard is hidden only when a view has focus, because its window
                        // token is needed.
                        InputMethodManager inputMethodManager = (InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    Editable input = searchActivity.binding.etSearch.getText();
                    Intrinsics.checkNotNullExpressionValue(input, "binding.etSearch.text");
                    if (input.length() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                    if (empty) {
                        // An empty box falls back to lastKeyword. With lastKeyword bag, pressing
                        // Enter on an empty box searches bag and leaves the box empty; the toast
                        // shows only when both are empty.
                        if (searchActivity.lastKeyword.length() == 0) {
                            empty = true;
                        } else {
                            empty = false;
                        }
                        if (empty) {
                            searchActivity.binding.etSearch.setText("");
                            ToastUtil.show("请输入搜索内容");
                            return false;
                        }
                        searchActivity.keyword = searchActivity.lastKeyword;
                        searchActivity.startActivity(new Intent(searchActivity, SearchResultActivity.class).putExtra("keyword", searchActivity.keyword));
                    } else {
                        Editable current = searchActivity.binding.etSearch.getText();
                        Intrinsics.checkNotNullExpressionValue(current, "binding.etSearch.text");
                        // A box holding only spaces is not empty by length, so it is trimmed and
                        // checked again; three spaces clear the box and show the toast.
                        if (StringsKt.trim(current).length() == 0) {
                            empty = true;
                        } else {
                            empty = false;
                        }
                        if (empty) {
                            searchActivity.binding.etSearch.setText("");
                            ToastUtil.show("请输入搜索内容");
                            return false;
                        }
                        Editable entered = searchActivity.binding.etSearch.getText();
                        Intrinsics.checkNotNullExpressionValue(entered, "binding.etSearch.text");
                        // The trimmed text replaces the box content, so typing two spaces before
                        // shoes leaves both the box and the keyword as shoes.
                        searchActivity.keyword = StringsKt.trim(entered).toString();
                        searchActivity.binding.etSearch.setText(searchActivity.keyword);
                        searchActivity.startActivity(new Intent(searchActivity, SearchResultActivity.class).putExtra("keyword", searchActivity.keyword));
                    }
                }
                return false;
            default:
                SearchResultActivity searchResultActivity = (SearchResultActivity) this.activity;
                Intrinsics.checkNotNullParameter(searchResultActivity, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    View resultFocus = searchResultActivity.getCurrentFocus();
                    if (!(resultFocus == null || (systemService = searchResultActivity.getSystemService(Context.INPUT_METHOD_SERVICE)) == null)) {
                        ((InputMethodManager) systemService).hideSoftInputFromWindow(resultFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    Editable input = searchResultActivity.binding.etSearch.getText();
                    Intrinsics.checkNotNullExpressionValue(input, "binding.etSearch.text");
                    // Unlike the search screen, there is no lastKeyword fallback here: an empty or
                    // blank box falls through to the clear-and-toast steps below.
                    if (input.length() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                    if (!empty) {
                        Editable current = searchResultActivity.binding.etSearch.getText();
                        Intrinsics.checkNotNullExpressionValue(current, "binding.etSearch.text");
                        if (StringsKt.trim(current).length() == 0) {
                            empty = true;
                        } else {
                            empty = false;
                        }
                        if (!empty) {
                            Editable entered = searchResultActivity.binding.etSearch.getText();
                            Intrinsics.checkNotNullExpressionValue(entered, "binding.etSearch.text");
                            searchResultActivity.keyword = StringsKt.trim(entered).toString();
                            searchResultActivity.binding.etSearch.setText(searchResultActivity.keyword);
                            // loadGoods is called with true on the same screen instead of starting
                            // a new activity.
                            searchResultActivity.loadGoods(true);
                            return false;
                        }
                    }
                    searchResultActivity.binding.etSearch.setText("");
                    ToastUtil.show("请输入搜索内容");
                }
                // Other keys and key-down events reach here with no effect.
                return false;
        }
    }
}
