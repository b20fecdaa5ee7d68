// Stand-in for Luban's OnCompressListener (not served by any registry here): per-image compression callbacks.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
