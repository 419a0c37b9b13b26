/*
 * Small working replacement of Luban's OnCompressListener under its real name, which the code uses
 * beside the obfuscated `f`; either is accepted by the builder.
 */
package top.zibin.luban;

public interface OnCompressListener extends f {
}
