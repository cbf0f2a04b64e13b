package android.didikee.donate;

import android.app.Activity;

/**
 * Stand-in for the donate library's WeChat part, which no registry serves. Payment is not ours to
 * rebuild: it only opens the WeChat app when it is installed.
 */
public class WeiXinDonate {
  static final String WEIXIN_PACKAGE = "com.tencent.mm";

  /**
   * Opens WeChat; imagePath (the payee QR image) is not passed on, since this stand-in makes no
   * payment.
   */
  public static void donateViaWeiXin(Activity activity, String imagePath) {
    if (AlipayDonate.isInstalled(activity, WEIXIN_PACKAGE)) {
      AlipayDonate.start(activity, WEIXIN_PACKAGE);
    }
  }
}
