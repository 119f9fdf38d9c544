/*
 * Callback that receives the loaded version entity or an error message.
 */
package app.callback.version;

import com.app.kcz.driver.entiy.VersionEntiy;

public interface VersionCallback {
    /**
     * 成功回调
     */
    void onVersionLoaded(VersionEntiy versionEntiy);

    /**
     * 失败回调
     */
  void onError(String errorMsg);
}
