/*
 * Requests a video list and delivers the result to the subscriber as an Assume, using a
 * VideoService proxy from createService.
 */
package com.ixbeto.ynfl.api;

import com.network.RetrofitHelper;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.entity.Assume;
import com.ixbeto.ynfl.remote.VideoService;

/**
 * @ClassName : VideoApi
 * @Description : 视频测试接口
 */
public class VideoApi {
    public void loadVideos(ProgressSubscriber<Assume> subProgress) {
        // getVideos receives a complete address as its argument, separate from the base URL given
        // to createService.
        RetrofitHelper.request(
                createService("https://app.example/").getVideos("http://media-test.example/api/video"),
                subProgress
        );
    }

    private VideoService createService(String url) {
        return RetrofitHelper.createService(url, VideoService.class);
    }
}
