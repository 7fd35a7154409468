// Stand-in for the UMeng SDK (sign-in service, not to be had here).
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/**
 * Stand-in for the UMeng SDK (sign-in / analytics service, not to be had here): the device id is a
 * random id made on first use and kept in this install's preferences.
 */
public final class UMConfigure {
  private UMConfigure() {}

  public static String getUMIDString(Context context) {
    SharedPreferences sp = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
    String id = sp.getString("umid", null);
    if (id == null) {
      id = UUID.randomUUID().toString().replace("-", "");
      sp.edit().putString("umid", id).apply();
    }
    return id;
  }
}
