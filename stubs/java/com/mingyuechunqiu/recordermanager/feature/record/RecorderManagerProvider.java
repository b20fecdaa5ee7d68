// Stand-in for RecorderManager's RecorderManagerProvider (not served by any registry here): hands out
// the video recording requester and holds the file that the (device-bound) recording yields.
package com.mingyuechunqiu.recordermanager.feature.record;

public class RecorderManagerProvider {
    private static final RecordVideoRequester REQUESTER = new RecordVideoRequester();
    private static String recordedVideo;

    public static RecordVideoRequester getRecordVideoRequester() {
        return REQUESTER;
    }

    /** The file the next recordings yield (the camera is a device); null means recording fails. */
    public static void setRecordedVideo(String path) {
        recordedVideo = path;
    }

    static String getRecordedVideo() {
        return recordedVideo;
    }
}
