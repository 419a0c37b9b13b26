/*
 * Plays a video and saves frames from it as thumbnail files, one at each of a series of evenly
 * spaced times. extractThumbnails builds the player through ExoPlayerFactory. A background thread
 * then fills thumbnailMillSecList with the capture times, and the UI thread is told to start
 * captureThumbnail. captureThumbnail compares player!!.o() with the head of that list on each
 * pass, copies the TextureView's bitmap to a file in the external cache, hands the file path and
 * thumbIndex to the callback, and reposts itself every 30 ms. Call it only after inflation, since
 * textureView is assigned in onFinishInflate.
 */
package com.belralix.library

import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView
import com.google.android.exoplayer2.ae
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.v
import com.google.android.exoplayer2.x
import com.belralix.library.player.ExoPlayerFactory

class ThumbExoPlayerView : PlayerView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private lateinit var textureView: TextureView

    private lateinit var mediaPath: String
    private var thumbnailCallback: ((String, Int) -> Boolean)? = null
    private var thumbIndex = 0
    private var player: ae? = null
    private val thumbnailMillSecList = ArrayList<Long>()
    private var playerListener: x.a_2 = PlayerStateListener()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The cast throws ClassCastException if the layout's video surface is not a TextureView.
        textureView = videoSurfaceView as TextureView
    }

    fun extractThumbnails(
        source: String,
        thumbTimeIntervalInMill: Int,
        thumbCount: Int,
        callback: (path: String, index: Int) -> Boolean
    ) {
        this.mediaPath = source
        player = ExoPlayerFactory.createPlayer(context, mediaPath, this, playerListener)
        player?.let {
            it.a(0f)
        }
        player!!.a(0)
        player!!.a(false)
        getPlayer().a(v(20f))

        thumbnailCallback = callback

        // Capture times start at 0 and step by the interval, clamped to the duration. For example,
        // interval 1000, count 4 and duration 2500 give 0, 1000, 2000, 2500. With a count of 5,
        // 2500 appears twice.
        Thread {
            val duration = getVideoDuration(context, mediaPath)
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(mediaPath)
            mmr.release()
            var timeUs = 0L
            for (i in 0 until thumbCount) {
                if (timeUs > duration)
                    timeUs = duration

                thumbnailMillSecList.add(timeUs)
                Log.d("ThumbExoPlayerView", "getThumbnail()  [" + i + "] time:" + timeUs)
                timeUs += thumbTimeIntervalInMill.toLong()
            }
            // Posting only after the loop means the UI-thread polling starts with the full list
            // already built.
            post {
                //刷新第一张，然后流程会起来
                captureThumbnail()
            }
        }.start()
    }

    /**
     * Polls every 30 ms until the list is empty. It captures once player!!.o() reaches the first
     * pending time, then drops that time.
     */
    private fun captureThumbnail() {
        if (thumbnailMillSecList.size == 0)
            return

        val timeDur = thumbnailMillSecList[0]
        if (player!!.o() >= timeDur) {
            player?.let {
                it.a(false)
            }
            val bitmap = textureView.bitmap
            bitmap?.let {
                // Files are named thumbnail_0, thumbnail_1 and so on, so a later run writes over
                // earlier files. The !! throws if external cache storage is unavailable.
                val filePath = context.externalCacheDir!!.absolutePath + "/thumbnail_" + thumbIndex
                saveBitmap(bitmap, filePath)
                // thumbIndex++ passes the current index and then advances it for the next frame.
                val boo = thumbnailCallback?.invoke(filePath, thumbIndex++)
                // The time is removed only when a bitmap was obtained, so a null bitmap means the
                // same time is tried again on the next pass.
                thumbnailMillSecList.removeAt(0)
            }
        }
        player?.let {
            it.a(true)
        }
        // This repost only stops once the list is empty at the size check.
        postDelayed({
            captureThumbnail()
        }, 30)
    }

    fun reset() {
    }

    companion object

    class PlayerStateListener internal constructor() : x.a_2() {
        override fun a(playWhenReady: Boolean, playbackState: Int) {
            Log.d("ThumbExoPlayerView", "player state " + playbackState)
        }
    }
}
