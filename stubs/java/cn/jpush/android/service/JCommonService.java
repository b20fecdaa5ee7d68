// Stand-in for the JPush SDK's JCommonService (not served by any registry here): the service an app
// subclasses to host the push connection; there is no connection, so it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
