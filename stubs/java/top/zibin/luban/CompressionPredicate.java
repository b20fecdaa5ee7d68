// Stand-in for Luban's CompressionPredicate (not served by any registry here): false leaves an image as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
