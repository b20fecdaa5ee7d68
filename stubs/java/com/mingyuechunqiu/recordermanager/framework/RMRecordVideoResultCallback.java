// Stand-in for RecorderManager's RMRecordVideoResultCallback (not served by any registry here): told
// the outcome of a video recording.
package com.mingyuechunqiu.recordermanager.framework;

import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;
import com.mingyuechunqiu.recordermanager.data.exception.RecorderManagerException;

public interface RMRecordVideoResultCallback {
    void onResponseRecordVideoResult(RecordVideoResultInfo resultInfo);

    void onFailure(RecorderManagerException e);
}
