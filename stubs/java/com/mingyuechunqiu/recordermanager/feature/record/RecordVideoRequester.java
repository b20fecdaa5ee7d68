// Stand-in for RecorderManager's video recording requester (not served by any registry here):
// recording is a device, so it reports the file a run set with RecorderManagerProvider.
package com.mingyuechunqiu.recordermanager.feature.record;

import androidx.fragment.app.FragmentActivity;

import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;
import com.mingyuechunqiu.recordermanager.data.exception.RecorderManagerException;
import com.mingyuechunqiu.recordermanager.framework.RMRecordVideoResultCallback;

import java.io.File;

public class RecordVideoRequester {
    public static final int ERROR_NO_RECORDING = 1;

    RecordVideoRequester() {
    }

    /**
     * The option is ignored here, so maxDuration limits nothing, and the callback runs before this
     * method returns. The real requester opens a recording screen and reports back later.
     */
    public void startRecordVideo(FragmentActivity activity, RecordVideoRequestOption option, RMRecordVideoResultCallback callback) {
        String path = RecorderManagerProvider.getRecordedVideo();
        if (path != null && new File(path).isFile()) {
            callback.onResponseRecordVideoResult(new RecordVideoResultInfo(path));
        } else {
            callback.onFailure(new RecorderManagerException(ERROR_NO_RECORDING, "no video was recorded"));
        }
    }
}
