// Stand-in for Luban's OnRenameListener (not served by any registry here): names the compressed file.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
