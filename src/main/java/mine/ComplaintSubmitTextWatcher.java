/*
 * Keeps the complaint submit screen's counter in step with the input, shown as the current length
 * over a limit of 200.
 */
package mine;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;

/**
 * 提交页面输入
 */
public final class ComplaintSubmitTextWatcher implements TextWatcher {

    public final ComplaintSubmitActivity activity;

    public ComplaintSubmitTextWatcher(ComplaintSubmitActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {


        // A null sequence counts as 0. For example, 57 characters show "57/200". This code only
        // displays the count.
        activity.binding.countText.setText((charSequence != null ? charSequence.length() : 0) + "/200");

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
