package android.didikee.donate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the donate library's Alipay part, which no registry serves. Payment is not ours to
 * rebuild: it only checks whether the Alipay app is installed and opens it.
 */
public class AlipayDonate {
  static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

  public static boolean hasInstalledAlipayClient(Context context) {
    return isInstalled(context, ALIPAY_PACKAGE);
  }

  /**
   * Opens the Alipay app; payCode is not passed on, since this stand-in makes no payment.
   */
  public static boolean startAlipayClient(Activity activity, String payCode) {
    return start(activity, ALIPAY_PACKAGE);
  }

  static boolean isInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  static boolean start(Activity activity, String packageName) {
    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
    if (intent == null) {
      return false;
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
    return true;
  }
}
