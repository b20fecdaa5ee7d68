/*
 * Wraps another RequestBody, passing its content type and length through, and reports upload
 * progress while OkHttp writes it. writeTo sends the inner body through a counting ForwardingSink,
 * which calls onLoading with the total and the bytes written so far after each chunk reaches the
 * real sink.
 */
package com.dorsara.wisemana.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 上传请求体：写出时报告已上传的字节数
 */
public class FileRequestBody<T> extends RequestBody {

    public interface RetrofitCallback<T> {
        void onLoading(long total, long progress);

        void onError(String message);
    }

    private final RequestBody requestBody;
    private final RetrofitCallback<T> callback;

    public FileRequestBody(RequestBody requestBody, RetrofitCallback<T> callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The inner body's length, -1 when it is not known, so callers of onLoading must allow for
        // a negative total.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            // A new counter for each writeTo call, so a second write of the same body counts from
            // zero again.
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (callback != null) {
                    callback.onLoading(total, written);
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        requestBody.writeTo(buffered);
        // The Okio buffer holds data until flushed; without this the tail would neither reach the
        // sink nor be counted.
        buffered.flush();
    }
}
