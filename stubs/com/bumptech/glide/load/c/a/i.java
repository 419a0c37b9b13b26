/*
 * Glide's CenterCrop transformation under the obfuscated name the code uses.
 */
package com.bumptech.glide.load.c.a;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class i extends CenterCrop {
}
