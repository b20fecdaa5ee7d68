/*
 * Uploads local files as multipart form data through FileHttpService, sending ProjectId as a text
 * part next to the file parts. Each file is streamed through a FileRequestBody that reports to the
 * caller's progress listener. Videos can be recompressed on a new thread with SiliCompressor, and
 * images can be compressed with Luban into a cache directory. Both paths finish asynchronously.
 * The multi-file path therefore collects parts in one shared list and sends the request once the
 * list holds one part per input path. The Retrofit callback is enqueued on the upload call.
 */
package com.dorsara.wisemana.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson2.JSONObject;
import com.iceteck.silicompressorr.SiliCompressor;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.httpService.FileHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class UploadFile {
    /**
     * Application-wide context used by the compression paths and the image cache directory; init
     * must be called before compressing.
     */
    static Context context;
    public static void init(Context context){

        UploadFile.context = context;
    }

    /**
     * Uploads with both image and video compression turned off.
     */
    public static void uploadFiles(String url, List<String> imgpath,String ProjectId, Callback<JSONObject> callback, FileRequestBody.RetrofitCallback loadListener){
        uploadFiles(url, imgpath, ProjectId, false, false, callback, loadListener);
    }

    /**
     * @param compressImage 是否压缩图片
     * @param isCompress 是否压缩视频
     */
    public static void uploadFiles(String url, List<String> imgpath,String ProjectId, boolean compressImage, boolean isCompress, Callback<JSONObject> callback, FileRequestBody.RetrofitCallback loadListener){
        // The files list is shared by the calling thread, any video threads and Luban callbacks;
        // all of them add to it and check its size under its own monitor.
        FileHttpService muService = RequestBase.create(FileHttpService.class);
        List<MultipartBody.Part> files = new ArrayList<>(imgpath.size());
        for (String path : imgpath) {
            File file = new File(path);
            // A path that does not exist adds no part and is reported through loadListener.onError
            // when a listener is given.
            if(file.exists()){
                String mime_type = MimeTypes.getMimeType(path);
                // Video compression blocks, so it runs on its own thread and adds its part once
                // compression finishes.
                if(mime_type.contains("video/") && isCompress){
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            try {
                                File src_file = new File(path);
                                // Compressed videos go to the public Pictures directory, falling
                                // back to DCIM/Camera under external storage when that directory
                                // is null.
                                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                if(directory == null){
                                    directory = new File(Environment.getExternalStorageDirectory(), File.separator +"DCIM"+File.separator+"Camera"+ File.separator);
                                }
                                //压缩后的视频地址
                                String filePath = SiliCompressor.with(context).compressVideo(path,directory.getAbsolutePath(),0,0, 3500000);
                                //以原文件名重命名压缩后的文件
                                File file2 =  new File(directory, src_file.getName());
                                // Renaming gives the compressed file the source file's name in
                                // that directory, unless that would replace the source or the rename fails.
                                if(file2.getAbsoluteFile().equals(src_file.getAbsoluteFile()) || !new File(filePath).renameTo(file2)){
                                    // Uses the compressor's output path whenever the rename is
                                    // skipped or fails.
                                    file2 = new File(filePath);
                                }
                                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                                FileRequestBody fileRequestBody = new FileRequestBody<>(requestFile, loadListener /*这里的回调是RetrofitCallback 这种类型*/);
                                // The form part keeps the source file's name whatever the
                                // compressed file is called.
                                MultipartBody.Part multiPart = MultipartBody.Part.createFormData("files", src_file.getName(), fileRequestBody);
                                // Whichever producer adds the last part, whether this thread, a
                                // Luban callback or the loop, makes the single up call. For three
                                // paths, the third add makes the size 3 and triggers the upload.
                                synchronized (files) {
                                    files.add(multiPart);
                                    if(files.size() == imgpath.size()){
                                        up(ProjectId, muService, url, files, callback);
                                    }
                                }
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }

                        }
                    }.start();
                }else  if(mime_type.contains("image/") && compressImage){
                    // Compressed images are written to a "temp" folder under the app cache
                    // directory.
                    File compass_path = new File(context.getCacheDir(), "temp");
                    compass_path.mkdirs();
                    // Luban is given just this path and reports its output through onSuccess.
                    if(imgpath.size() > 0){
                        // Files under 100 KB are left uncompressed, and the rename listener keeps
                        // each output file's original name.
                        Luban.with(context)
                                .load(path)                                   // 传入要压缩的图片
                                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                                .setTargetDir(compass_path.getAbsolutePath())                        // 设置压缩后文件存储位置
                                .setRenameListener(new OnRenameListener() {
                                    @Override
                                    public String rename(String filePath) {
                                        return new File(filePath).getName();
                                    }
                                })
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // GIF paths and empty paths are kept out of compression.
                                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                    }
                                })
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        FileRequestBody fileRequestBody = new FileRequestBody<>(requestFile, loadListener /*这里的回调是RetrofitCallback 这种类型*/);
                                        MultipartBody.Part multiPart = MultipartBody.Part.createFormData("files", file.getName(), fileRequestBody);
                                        synchronized (files) {
                                            files.add(multiPart);
                                            if(files.size() == imgpath.size()){
                                                up(ProjectId, muService, url, files, callback);
                                            }
                                        }
                                    }

                                    // A compression error adds no part for this path.
                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                }).launch();                                    //启动压缩
                    }
                }else{
                    // Files that are not compressed are added directly on the calling thread.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    FileRequestBody fileRequestBody = new FileRequestBody<>(requestFile, loadListener /*这里的回调是RetrofitCallback 这种类型*/);
                    MultipartBody.Part multiPart = MultipartBody.Part.createFormData("files", file.getName(), fileRequestBody);
                    synchronized (files) {
                        files.add(multiPart);
                        if(files.size() == imgpath.size()){
                            up(ProjectId, muService, url, files, callback);
                        }
                    }
                }
            }else{
                if(loadListener != null){
                    loadListener.onError("上传的文件无法正常读取，请重新选择");
                }
            }
        }
        // With an empty path list, the request is sent with only the ProjectId part and no files.
        if(imgpath.size() == 0){
            up(ProjectId, muService, url, files, callback);
        }
    }

    /**
     * Wraps ProjectId as a text part and sends all collected parts under the form name "files";
     * the result goes to callback.
     */
    private static void up(String ProjectId, FileHttpService muService, String url, List<MultipartBody.Part> files, Callback<JSONObject> callback) {
        RequestBody Id = RequestBody.create(MediaType.parse("multipart/form-data"), ProjectId);
        muService.uploadFiles(url, Id, files).enqueue(callback);
    }


    /**
     * Single-file upload with both image and video compression turned off.
     */
    public static void uploadFile(String url, String imgpath,String ProjectId, Callback<RestResponse<Object>> callback, FileRequestBody.RetrofitCallback loadListener){
        uploadFile(url, imgpath, ProjectId, false, false, callback, loadListener);
    }
    /**
     * @param compressImage 是否压缩图片
     * @param isCompress 是否压缩视频
     */
    public static void uploadFile(String url, String imgpath,String ProjectId, boolean compressImage, boolean isCompress, Callback<RestResponse<Object>> callback, FileRequestBody.RetrofitCallback loadListener){
        // Same branching as uploadFiles, but each branch sends its one part directly under the
        // form name "file", with no shared list.
        FileHttpService muService = RequestBase.create(FileHttpService.class);
        String mime_type = MimeTypes.getMimeType(imgpath);
        if(mime_type.contains("video/") && isCompress){
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        File src_file = new File(imgpath);
                        // 返回压缩后的视频地址
                        String compressedVideoPath = SiliCompressor.with(context).compressVideo(imgpath,new File(imgpath).getParent());
                        // The compressed video is written to the source file's own directory, and
                        // its returned path is what gets uploaded.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(compressedVideoPath));
                        FileRequestBody fileRequestBody = new FileRequestBody<>(requestFile, loadListener /*这里的回调是RetrofitCallback 这种类型*/);
                        MultipartBody.Part multiPart = MultipartBody.Part.createFormData("file", src_file.getName(), fileRequestBody);
                        up(ProjectId, muService, url, multiPart, callback);
                    } catch (URISyntaxException e) {
                        // A URISyntaxException from the compressor is rethrown on the background
                        // thread, so the callback is not invoked.
                        throw new RuntimeException(e);
                    }
                }
            }.start();

        }else if(mime_type.contains("image/") && compressImage){
            File compass_path = new File(context.getCacheDir(), "temp");
            compass_path.mkdirs();
            // 清理缓存目录中其他的文件
            for (File cached : compass_path.listFiles()) {
                // Deletes every cached file whose name does not occur inside imgpath, so only an
                // earlier output for this same image can survive.
                if (!imgpath.contains(cached.getName())) {
                    cached.delete();
                }
            }
            Luban.with(context)
                    .load(imgpath)                                   // 传入要压缩的图片
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .setTargetDir(compass_path.getAbsolutePath())                        // 设置压缩后文件存储位置
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            return new File(filePath).getName();
                        }
                    })
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Uploads the compressed output under its own file name.
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            FileRequestBody fileRequestBody = new FileRequestBody<>(requestFile, loadListener /*这里的回调是RetrofitCallback 这种类型*/);
                            MultipartBody.Part multiPart = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
                            up(ProjectId, muService, url, multiPart, callback);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();                                    //启动压缩
        }else{
            // Uploads the file as-is when no compression applies.
            File file = new File(imgpath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            FileRequestBody fileRequestBody = new FileRequestBody<>(requestFile, loadListener /*这里的回调是RetrofitCallback 这种类型*/);
            MultipartBody.Part multiPart = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
            up(ProjectId, muService, url, multiPart, callback);
        }
    }

    /**
     * Single-part version of up that uses FileHttpService.uploadFile with a RestResponse callback.
     */
    private static void up(String ProjectId, FileHttpService muService, String url, MultipartBody.Part multiPart, Callback<RestResponse<Object>> callback) {
        RequestBody Id = RequestBody.create(MediaType.parse("multipart/form-data"), ProjectId);
        muService.uploadFile(url, Id, multiPart).enqueue(callback);
    }
}
