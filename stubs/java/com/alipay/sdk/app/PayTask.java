// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. No Alipay
// is reachable here: every payment comes back unpaid, resultStatus "6001" (the user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once with the result map Alipay gives for a cancelled payment. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
