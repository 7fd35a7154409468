// Stand-in for the UMeng SDK (sign-in service, not to be had here).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Collections;

/**
 * Stand-in for the UMeng share SDK (sign-in service, not to be had here): "installed" asks the
 * package manager for the platform's app; deleting an authorization has nothing stored to drop and
 * reports completion.
 */
public final class UMShareAPI {
  private final Context context;

  private UMShareAPI(Context context) {
    this.context = context.getApplicationContext();
  }

  public static UMShareAPI get(Context context) {
    return new UMShareAPI(context);
  }

  public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
    try {
      context.getPackageManager().getPackageInfo(platform.packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    if (listener == null) return;
    listener.onStart(platform);
    listener.onComplete(platform, 1, Collections.<String, String>emptyMap());
  }
}
