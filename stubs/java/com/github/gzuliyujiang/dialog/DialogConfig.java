// Stand-in for AndroidPicker's DialogConfig (not served by any registry here): holds the dialog
// style the app picks at start for the pickers to read.
package com.github.gzuliyujiang.dialog;

public class DialogConfig {
    private static int dialogStyle;

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }
}
