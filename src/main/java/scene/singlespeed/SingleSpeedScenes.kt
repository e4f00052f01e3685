/*
 * Defines one scene as a SceneBase subclass by returning its tasks, icon, config, extra type ids
 * and header. Each getter builds new objects on every call, so no state is shared. Every task runs
 * as a suspend lambda that waits 700 ms and then reports success.
 */
package scene.singlespeed

import app.util.text.codec.core.ResourceTextDecoder
import app.lib.peldenia.SceneTag
import app.lib.peldenia.data.SceneConfig
import app.lib.peldenia.data.SceneHeader
import app.lib.peldenia.data.SceneHeaderDetail
import app.lib.peldenia.data.TaskData
import app.lib.peldenia.data.TaskItem
import app.lib.peldenia.manager.scenes.SceneBase
import com.vellafen.peldenia.entity.SceneCategory
import kotlinx.coroutines.delay
import app.codec.bytes.string.decode.ByteStringDecoder

class SingleSpeedScenes : SceneBase() {
    /**
     * The three items are added in a fixed order, and the list keeps that order.
     */
    override fun getTaskData(): TaskData {
        val children = arrayListOf<TaskItem>()
        // The operation uses the coroutine delay, so it must run inside a coroutine. Run one after
        // another, the three tasks take at least 2100 ms.
        children.add(
                TaskItem(
                        title = ByteStringDecoder.decode(byteArrayOf(), 214),
                        operation = {
                            delay(700)
                            true
                        }
                )
        )
        children.add(
                TaskItem(
                        title = ResourceTextDecoder.decode(byteArrayOf(), 141),
                        operation = {
                            delay(700)
                            true
                        }
                )
        )
        children.add(
                TaskItem(
                        title = ResourceTextDecoder.decode(byteArrayOf(), 45),
                        operation = {
                            delay(700)
                            true
                        }
                )
        )
        // The second constructor argument is passed by position as an empty string.
        return TaskData(
                title = ResourceTextDecoder.decode(byteArrayOf(), 215),
                "",
                children = children
        )
    }


    override fun getIconRes(): Int = SceneTag.ic__signaloptimization_function
    override fun getSceneConfig(): SceneConfig {
        // The same id, 26, is also appended in getExtraTypes.
        return SceneConfig(
                scenes_id = 26,
                scene_tag = ResourceTextDecoder.decode(byteArrayOf(), 25),
                scene_name = ResourceTextDecoder.decode(byteArrayOf(), 111),
                ResourceTextDecoder.decode(byteArrayOf(), 95),
                "",
                ResourceTextDecoder.decode(byteArrayOf(), 57),
                ByteStringDecoder.decode(byteArrayOf(), 162),
                ResourceTextDecoder.decode(byteArrayOf(), 142),
                ResourceTextDecoder.decode(byteArrayOf(), 238),
                scene_category = SceneCategory.CLEANER,
                scene_key = ByteStringDecoder.decode(byteArrayOf(), 187),
        )
    }

    override fun getExtraTypes(): MutableList<Int> {
        // The superclass list is extended, not replaced. If it returns [4], the result is [4, 26,
        // 4], because duplicates are not removed.
        val t = super.getExtraTypes()
        t.addAll(arrayOf(26, 4).toList())
        return t
    }

    override fun getSceneHeader(): SceneHeader {
        // Only desc and detail are named; the remaining slots are passed by position as an empty
        // string and nulls.
        return SceneHeader(
            "",
            desc = ByteStringDecoder.decode(byteArrayOf(), 193),
            null,
            detail = SceneHeaderDetail(0, 35),
            null,
        )
    }
}
