// Stand-in for the ChinaPay/UnionPay SDK (billing, not to be had here): it answers unpaid.
package com.chinapay.mobilepayment.utils;

/** Stand-in for the ChinaPay/UnionPay SDK (billing, not to be had here): keeps the calling app's package name. */
public final class Utils {
  public static String packageName;

  private Utils() {}

  public static void setPackageName(String name) {
    packageName = name;
  }
}
