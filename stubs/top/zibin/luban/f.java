/*
 * Small working replacement of Luban's OnCompressListener (obfuscated `f`) under the name the code
 * uses.
 */
package top.zibin.luban;

import java.io.File;

public interface f {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
