// Stand-in for AndroidPicker's DialogConfig (not served by any registry here): the app picks a dialog
// style at start; the stand-in pickers are plain AlertDialogs with one look, so there is none to set.
package com.github.gzuliyujiang.dialog;

public class DialogConfig {
    /**
     * The style is ignored in this stub, unlike AndroidPicker, where it sets the look of dialogs
     * created afterwards.
     */
    public static void setDialogStyle(int style) {
    }
}
