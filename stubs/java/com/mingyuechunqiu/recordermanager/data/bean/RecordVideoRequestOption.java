// Stand-in for RecorderManager's RecordVideoRequestOption (not served by any registry here): what the
// caller asks of a video recording.
package com.mingyuechunqiu.recordermanager.data.bean;

import lombok.Data;

@Data
public class RecordVideoRequestOption {
    /** Longest recording allowed, in seconds. */
    private int maxDuration;
}
