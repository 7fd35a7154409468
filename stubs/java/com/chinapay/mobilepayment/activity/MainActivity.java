// Stand-in for the ChinaPay/UnionPay SDK (billing, not to be had here): it answers unpaid.
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.chinapay.mobilepayment.global.ResultInfo;

/**
 * Stand-in for the ChinaPay/UnionPay SDK's pay screen (billing, not to be had here): no bank takes
 * the order, so it returns at once, unpaid, with the order info it was given.
 */
public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ResultInfo info = new ResultInfo();
    info.respCode = "0003";
    info.respMsg = "支付未完成";
    info.orderInfo = getIntent().getStringExtra("orderInfo");
    Intent data = new Intent();
    data.putExtra("pay_result", "fail");
    data.putExtra("resultInfo", info);
    setResult(RESULT_OK, data);
    finish();
  }
}
