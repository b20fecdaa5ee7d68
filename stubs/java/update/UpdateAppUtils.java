// Stand-in for UpdateAppUtils (in-app updater, not served by any registry here): update() shows an
// AlertDialog with the update notes and the apk URL; its button hands the URL to a browser.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static WeakReference<Context> contextRef = new WeakReference<>(null);
    private String content = "";
    private String apkUrl = "";
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();

    public static void init(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl == null ? "" : apkUrl;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public void update() {
        Context context = contextRef.get();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // checkWifi and the UI type are never read, so the dialog looks the same for every style
        // and on any network, and the button opens a browser where the real updater downloads the
        // apk itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(content + "\n\n" + apkUrl)
                .setCancelable(!updateConfig.isForce())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                });
        // notifyImgRes only sets the dialog icon here; the real updater shows it on its download
        // notification.
        if (updateConfig.getNotifyImgRes() != 0) {
            builder.setIcon(updateConfig.getNotifyImgRes());
        }
        if (!updateConfig.isForce()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
