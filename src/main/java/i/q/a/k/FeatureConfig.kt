package i.q.a.k

import app.config.SceneConfigApi
import app.config.SceneConfigMgr
import app.host.factory.AppFactory

/**
 * Switches of the weather page taken from the cloud config.
 */
object FeatureConfig {
    /**
     * Route of the video feed shown below the weather when the feed is on.
     */
    const val FEED_FRAGMENT_PATH = "/video/VideoFeedFragment"

    /**
     * The feed follows the config's video switch (ks_video_enable).
     */
    @JvmStatic
    fun isFeedEnabled(): Boolean =
        (AppFactory.getSharedInstance().createInstance(SceneConfigApi::class.java) as SceneConfigMgr).ksVideoEnabled
}
