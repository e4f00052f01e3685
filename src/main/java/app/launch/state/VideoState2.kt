/*
 * A StateBase for an owner, constructed together with a VideoState.
 */
package app.launch.state

import com.tz.gg.thrid.kuaishou.VideoState

class VideoState2(
    owner: Any,
    videoState: VideoState
) : StateBase(owner)
