// Stand-in for the ChinaPay/UnionPay SDK (billing, not to be had here): it answers unpaid.
package com.chinapay.mobilepayment.global;

import java.io.Serializable;

/** Stand-in for the ChinaPay/UnionPay SDK (billing, not to be had here): a payment's outcome; respCode "0000" is paid. */
public class ResultInfo implements Serializable {
  public String respCode;
  public String respMsg;
  public String orderInfo;
}
