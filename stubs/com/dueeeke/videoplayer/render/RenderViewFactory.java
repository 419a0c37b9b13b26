/*
 * Small working replacement of DKPlayer's RenderViewFactory under the name the code uses. The
 * VideoView replacement renders through android.widget.VideoView, so a factory is accepted and
 * kept, and app factories extend this class.
 */
package com.dueeeke.videoplayer.render;

public abstract class RenderViewFactory {
}
