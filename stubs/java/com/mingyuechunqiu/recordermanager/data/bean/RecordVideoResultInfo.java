// Stand-in for RecorderManager's RecordVideoResultInfo (not served by any registry here): the file a
// finished recording left.
package com.mingyuechunqiu.recordermanager.data.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class RecordVideoResultInfo {
    private String filePath;
}
