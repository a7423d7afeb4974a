package app.ui.pay;

import java.util.Map;

/**
 * Receives the Alipay result map (resultStatus, result, memo) on the main thread.
 */
public interface PayResultCallback {
    /**
     * result is the map returned by PayTask.payV2, passed on unchanged.
     */
    void onPayResult(Map<String, String> result);
}
