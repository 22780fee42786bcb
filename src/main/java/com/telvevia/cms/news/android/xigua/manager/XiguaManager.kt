package com.telvevia.cms.news.android.xigua.manager

import com.telvevia.cms.news.android.xigua.XiguaPlayer

/**
 * The feed players' shared state: whether a feed is in full screen (screen 1) or not (0), and the
 * feed player that last started a video.
 */
class XiguaManager private constructor() {
    /**
     * Only one instance exists; the private constructor keeps every caller on this shared state.
     */
    @JvmField
    var screen = 0
    var xiguaPlayer: XiguaPlayer? = null

    companion object {
        @JvmStatic
        val instance: XiguaManager? = XiguaManager()
    }
}
