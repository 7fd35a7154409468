// Stand-in for the Alipay SDK (billing, not to be had here): it answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK (billing, not to be had here): no Alipay app takes the order, so
 * payV2 answers unpaid (resultStatus 6001, cancelled by the user).
 */
public final class PayTask {
  public PayTask(Activity activity) {}

  public Map<String, String> payV2(String orderInfo, boolean showLoading) {
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", "6001");
    result.put("result", "");
    result.put("memo", "用户中途取消");
    return result;
  }
}
