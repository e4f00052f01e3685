/*
 * Builds the rows of a debug console list, each showing one labelled piece of the current
 * ConsoleState as text. Each row is an ItemHandler whose loadValue fetches the state from
 * ConsoleRepository.Holder, picks a part of it with extract and renders it with format. Several
 * handlers also run database counts through CountQueries, or read a timestamp through
 * TimestampStore, and suspend on await before building their text. The fragment supplies its
 * binding and RecyclerView to the Console2 base class, and buildItems returns the rows in a fixed
 * order.
 */
package app.console

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.local.core.store.query.count.CountQueries
import app.proxy.core.console.data.TimestampStore
import app.proxy.core.console.databinding.ConsoleListBinding
import app.proxy.core.console.state.ConsoleRepository
import app.proxy.core.console.state.ConsoleState
import app.proxy.core.console.state.model.ConsoleCode
import app.proxy.core.console.state.model.ConsoleInfo
import app.proxy.core.console.state.model.ConsoleInfo3
import app.proxy.core.console.state.model.ConsoleItems
import app.proxy.core.console.state.model.ConsoleTabs
import StringDecryptor.StringDecryptor.StringDecoder
import app.strings.text.base.TextAppender
import com.tz.gg.appproxy.config.bean.WinMsg
import kotlinx.coroutines.rx3.await
import app.util.cipher.StringCipher

class ConsoleListFragment : Console2() {
    /**
     * Assigned only in createBinding; since it is lateinit, recyclerView() and onActivityCreated
     * throw UninitializedPropertyAccessException if they run before that.
     */
    lateinit var binding: ConsoleListBinding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        // Inflates with attachToParent false, so the view is returned rather than added to parent
        // here; the field copy lets the other overrides reach it.
        val binding = ConsoleListBinding.inflate(inflater, parent, false)
        this.binding = binding
        return binding
    }

    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the binding created earlier; sets the list's title once the activity exists.
        binding.setTitle(StringCipher.decode(byteArrayOf(), 21))
    }

    /**
     * A generic row: extract chooses a value of type F from the state and format turns that value
     * into the row's text.
     */
    abstract class ItemHandler<F>(title: CharSequence) : Console2.ValueItem(title) {
        abstract suspend fun format(state: ConsoleState, value: F): CharSequence
        abstract fun extract(state: ConsoleState): F?
        override suspend fun loadValue(): CharSequence {
            // There are two early exits: no current state returns one fixed text, and a state
            // without the extracted value returns another, so format only ever gets a non-null
            // value.
            val state = ConsoleRepository.Holder.current() ?: return StringCipher.decode(byteArrayOf(), 189)
            val item = extract(state) ?: return StringCipher.decode(byteArrayOf(), 112)
            return format(state, item)
        }
    }

    /**
     * Every subclass reads state.info as Any and casts it to ConsoleInfo in format, so an info of
     * another type would throw ClassCastException there.
     */
    abstract class ValueItemHandler(title: CharSequence) : ItemHandler<Any>(title) {
        override fun extract(state: ConsoleState): Any? = state.info
    }

    companion object {
        /**
         * Joins the action names with joinToString's default ", " separator, so actions named a
         * and b give "a, b"; an empty list gives "". Callers pass null instead when the list
         * itself is null.
         */
        private fun formatActions(list: List<ConsoleInfo.Action>): String {
            if (list.isEmpty()) return ""
            return list.joinToString { it.name }
        }
    }


    /**
     * Rows appear in the order they are added here; the initial capacity of 16 covers all 13 rows.
     */
    override suspend fun buildItems(): ArrayList<Console2.Item> {
        val list = ArrayList<Console2.Item>(16)
        addItem(list, DelayHandler())
        addItem(list, TypeHandler())
        addItem(list, TaskData())
        addItem(list, ListSizeHandler())
        addItem(list, InfoHandler())
        addItem(list, PairHandler())
        addItem(list, CateCountHandler())
        addItem(list, ItemInfoHandler())
        addItem(list, DetailHandler())
        addItem(list, NameHandler())
        addItem(list, StatusHandler())
        addItem(list, SummaryHandler())
        addItem(list, BracedHandler())
        return list

    }

    /**
     * Prints the type of each of the four tab entries between fixed separators; a missing entry
     * appends "null", because StringBuilder appends null that way.
     */
    class TaskData : ItemHandler<ConsoleTabs>(StringCipher.decode(byteArrayOf(), 249)) {
        override suspend fun format(state: ConsoleState, value: ConsoleTabs): CharSequence {
            val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 105))
            val first = value.firstEntry
            val builder1 = builder.append(first?.type)
                    .append(StringDecoder.decode(byteArrayOf(), 218))
            val second = value.secondEntry
            val builder2 = builder1.append(second?.type)
                    .append(StringCipher.decode(byteArrayOf(), 188))
            val third = value.thirdEntry
            val builder3 = builder2.append(third?.type)
                    .append(StringDecoder.decode(byteArrayOf(), 143))
            val fourth = value.fourthEntry
            // The fourth type is handed to TextAppender.finishWith, which receives '}' as the
            // closing character.
            return TextAppender.finishWith(builder3, fourth?.type, '}')
        }

        override fun extract(state: ConsoleState): ConsoleTabs? {
            return state.tabs
        }
    }

    /**
     * Counts the window messages per cateType and shows the total next to the per-type counts.
     */
    class CateCountHandler : ItemHandler<List<WinMsg>>(StringCipher.decode(byteArrayOf(), 155)) {
        override suspend fun format(state: ConsoleState, value: List<WinMsg>): CharSequence {
            // The list type is non-null, so this is only an empty check; an empty list returns a
            // fixed text.
            if (value.isNullOrEmpty()) return StringDecoder.decode(byteArrayOf(), 250)
            // ArrayMap iterates in its own hash-sorted order, so the types need not print in
            // first-seen order.
            val hashMap = ArrayMap<String, Int>(4)
            value.forEach {
                // Missing keys start at 0, so cateTypes [x, y, x] end as x=2 and y=1.
                var count = hashMap[it.cateType] ?: 0
                count++
                hashMap[it.cateType] = count
            }
            val sb = StringBuilder()
            hashMap.entries.forEach { (k, v) ->
                if (sb.isNotEmpty()) sb.append(StringCipher.decode(byteArrayOf(), 21))
                sb.append(k).append(StringDecoder.decode(byteArrayOf(), 42)).append(v)
            }
            // Output is a fixed prefix, the total list size, a separator, the per-type pairs and a
            // closing "}"; the list [x, y, x] gives total 3.
            return StringDecoder.decode(byteArrayOf(), 245) + value.size +
                    StringDecoder.decode(byteArrayOf(), 186) + sb.toString() + "}"
        }

        override fun extract(state: ConsoleState) = state.winMessages
    }

    /**
     * Writes the title through appendPart and the subtitle through appendEntry, then extraValue
     * after a fixed separator.
     */
    class PairHandler : ValueItemHandler(StringDecoder.decode(byteArrayOf(), 79)) {
        override suspend fun format(state: ConsoleState, value: Any): CharSequence {
            val item = value as ConsoleInfo
            val title = item.title
            val subtitle = item.subtitle
            val builder = StringBuilder()
            TextAppender.appendPart(byteArrayOf(), 204, builder, title)
            TextAppender.appendEntry(byteArrayOf(), 133, builder, subtitle)
            return builder.append(StringCipher.decode(byteArrayOf(), 133))
                    .append(item.extraValue).toString()
        }
    }

    class StatusHandler : ValueItemHandler(StringDecoder.decode(byteArrayOf(), 164)) {
        override suspend fun format(state: ConsoleState, value: Any): CharSequence {
            return describe(value as ConsoleInfo)
        }

        /**
         * Runs two count queries one after the other, each awaited, so the row's text only appears
         * after both complete; the second query uses the overload with an extra 0 argument.
         */
        suspend fun describe(item: ConsoleInfo): String {
            val list = item.statusActions
            val actions = if (list != null) formatActions(list) else null
            val statusText = item.statusText
            val query = CountQueries.instance()
            val bs = byteArrayOf()
            // undo the byte-wise XOR chain
            var i1 = 14
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (51.toByte().toInt() xor bs[0].toInt()).toByte()
            // await suspends until the Rx source emits its single value; any error from the query
            // propagates out of describe.
            val firstCount = query.count(String(bs, Charsets.UTF_8)).await()
            val secondQuery = CountQueries.instance()
            val bs2 = byteArrayOf()
            // undo the byte-wise XOR chain
            var j1 = 17
            while (j1 >= 1) {
                val j = j1 - 1
                bs2[j1] = (bs2[j1].toInt() xor bs2[j].toInt()).toByte()
                j1 = j
            }
            bs2[0] = (bs2[0].toInt() xor 189.toByte().toInt()).toByte()
            val secondCount = secondQuery.count(String(bs2, Charsets.UTF_8), 0).await()
            val builder = StringBuilder()
            builder.append(StringCipher.decode(byteArrayOf(), 218))
            builder.append(item.statusId)
            builder.append(StringDecoder.decode(byteArrayOf(), 90))
            builder.append(item.statusCode)
            TextAppender.appendEntry(byteArrayOf(), 100, builder, actions)
            TextAppender.appendEntry(byteArrayOf(), 204, builder, statusText)
            // The second count is written before the first, so their printed order is the reverse
            // of their query order.
            val builder5 = builder.append(StringDecoder.decode(byteArrayOf(), 243)).append(secondCount)
                    .append(StringCipher.decode(byteArrayOf(), 235))
                    .append(firstCount)
            // TextAppender.finish produces the final string from builder5.
            return TextAppender.finish(byteArrayOf(), 135, builder5)
        }
    }

    /**
     * Shows the item actions, then a count and itemMax in parentheses; a count of 3 with itemMax
     * 10 ends in "3(10)".
     */
    class ItemInfoHandler : ValueItemHandler(StringCipher.decode(byteArrayOf(), 127)) {
        override suspend fun format(state: ConsoleState, value: Any): CharSequence {
            return describe(value as ConsoleInfo)
        }

        suspend fun describe(item: ConsoleInfo): String {
            val limit = item.itemMax
            val query = CountQueries.instance()
            val bs = byteArrayOf()
            // undo the byte-wise XOR chain
            var i1 = 14
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (74.toByte().toInt() xor bs[0].toInt()).toByte()
            val count = query.count(String(bs, Charsets.UTF_8)).await()
            val list = item.itemActions
            val actions = if (list != null) formatActions(list) else null
            val builder = StringBuilder()
            TextAppender.appendEntry(byteArrayOf(), 182, builder, actions)
            return builder.append(StringDecoder.decode(byteArrayOf(), 112)).append(count)
                    .append('(').append(limit).append(')').toString()
        }
    }

    /**
     * Writes detailName and the actions, then the count followed by "(" and detailMax;
     * TextAppender.finish adds the end of the text.
     */
    class DetailHandler : ValueItemHandler(StringDecoder.decode(byteArrayOf(), 166)) {
        override suspend fun format(state: ConsoleState, value: Any): CharSequence {
            return describe(value as ConsoleInfo)
        }

        suspend fun describe(item: ConsoleInfo): String {
            val list = item.detailActions
            val actions = if (list != null) formatActions(list) else null
            val query = CountQueries.instance()
            val bs = byteArrayOf()
            // undo the byte-wise XOR chain
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (134.toByte().toInt() xor bs[0].toInt()).toByte()
            val count = query.count(String(bs, Charsets.UTF_8)).await()
            val limit = item.detailMax
            val builder = StringBuilder()
            builder.append(StringCipher.decode(byteArrayOf(), 133))
            builder.append(item.detailName)
            TextAppender.appendEntry(byteArrayOf(), 227, builder, actions)
            val builder3 = builder.append(StringCipher.decode(byteArrayOf(), 2)).append(count)
                    .append('(').append(limit)
            return TextAppender.finish(byteArrayOf(), 38, builder3)
        }
    }

    /**
     * Builds the longest row: nameId, name, actions, then count and nameMax after "(", followed by
     * title, description and subtitle.
     */
    class NameHandler : ValueItemHandler(StringDecoder.decode(byteArrayOf(), 123)) {
        override suspend fun format(state: ConsoleState, value: Any): CharSequence {
            return describe(value as ConsoleInfo)
        }

        suspend fun describe(item: ConsoleInfo): String {
            val limit = item.nameMax
            val query = CountQueries.instance()
            val bs = byteArrayOf()
            // undo the byte-wise XOR chain
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 177.toByte().toInt()).toByte()
            val count = query.count(String(bs, Charsets.UTF_8)).await()
            val name = item.name
            val title = item.title
            val subtitle = item.subtitle
            val description = item.description
            val list = item.nameActions
            val actions = if (list != null) formatActions(list) else null
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 228))
            builder.append(item.nameId)
            TextAppender.appendPart(byteArrayOf(), 138, builder, name)
            TextAppender.appendEntry(byteArrayOf(), 177, builder, actions)
            builder.append(StringDecoder.decode(byteArrayOf(), 42))
            builder.append(count)
            builder.append('(')
            builder.append(limit)
            TextAppender.appendPart(byteArrayOf(), 187, builder, title)
            TextAppender.appendEntry(byteArrayOf(), 8, builder, description)
            return builder.append(StringCipher.decode(byteArrayOf(), 49))
                    .append(subtitle).toString()
        }
    }

    /**
     * Writes summaryId and the actions through appendPart, then a count; TextAppender.finish ends
     * the text.
     */
    class SummaryHandler : ValueItemHandler(StringDecoder.decode(byteArrayOf(), 120)) {
        override suspend fun format(state: ConsoleState, value: Any): CharSequence {
            return describe(value as ConsoleInfo)
        }

        suspend fun describe(item: ConsoleInfo): String {
            val list = item.summaryActions
            val actions = if (list != null) formatActions(list) else null
            val query = CountQueries.instance()
            val bs = byteArrayOf()
            // undo the byte-wise XOR chain
            var i1 = 12
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (51.toByte().toInt() xor bs[0].toInt()).toByte()
            val count = query.count(String(bs, Charsets.UTF_8)).await()
            val builder = StringBuilder()
            builder.append(StringCipher.decode(byteArrayOf(), 95))
            builder.append(item.summaryId)
            TextAppender.appendPart(byteArrayOf(), 195, builder, actions)
            val builder3 = builder.append(StringCipher.decode(byteArrayOf(), 38)).append(count)
            return TextAppender.finish(byteArrayOf(), 184, builder3)
        }
    }

    /**
     * The row text is ConsoleInfo3's toString wrapped in braces.
     */
    class InfoHandler : ItemHandler<ConsoleInfo3>(StringDecoder.decode(byteArrayOf(), 28)) {
        override suspend fun format(state: ConsoleState, value: ConsoleInfo3): CharSequence {
            return "{${value}}"
        }

        override fun extract(state: ConsoleState) = state.extra
    }

    /**
     * A string template renders a null actions value as "null", so a null bracedActions list shows
     * up literally as "null".
     */
    class BracedHandler : ValueItemHandler(StringCipher.decode(byteArrayOf(), 112)) {
        override suspend fun format(state: ConsoleState, value: Any): CharSequence {
            val item = value as ConsoleInfo
            val list = item.bracedActions
            val actions = if (list != null) formatActions(list) else null
            return "${StringDecoder.decode(byteArrayOf(), 138)}${item.bracedId}" +
                    "${StringCipher.decode(byteArrayOf(), 38)}${actions}}"
        }
    }

    /**
     * Renders six delay fields, each paired with a fixed label and passed through
     * DelayLabelFunction.
     */
    class DelayHandler : ValueItemHandler(StringCipher.decode(byteArrayOf(), 129)) {
        override suspend fun format(state: ConsoleState, value: Any): CharSequence {
            return describe(value as ConsoleInfo)
        }

        suspend fun describe(item: ConsoleInfo): String {
            // Each getDelayStatus call reads the timestamp and awaits it on its own, so the six
            // reads run in sequence.
            val firstStatus = getDelayStatus(item.firstDelay, StringDecoder.decode(byteArrayOf(), 193))
            val secondStatus = getDelayStatus(item.secondDelay, StringDecoder.decode(byteArrayOf(), 133))
            val thirdStatus = getDelayStatus(item.thirdDelay, StringDecoder.decode(byteArrayOf(), 139))
            val fourthStatus = getDelayStatus(item.fourthDelay, StringDecoder.decode(byteArrayOf(), 98))
            val fifthStatus = getDelayStatus(item.fifthDelay, StringDecoder.decode(byteArrayOf(), 39))
            val sixthStatus = getDelayStatus(item.sixthDelay, StringDecoder.decode(byteArrayOf(), 229))

            // The first status starts the builder; the next ones are joined through appendEntry or
            // appendPart, and the sixth follows a fixed separator.
            val builder = TextAppender.builderOf(firstStatus)
            TextAppender.appendEntry(byteArrayOf(), 225, builder, secondStatus)
            TextAppender.appendEntry(byteArrayOf(), 237, builder, thirdStatus)
            TextAppender.appendPart(byteArrayOf(), 87, builder, fourthStatus)
            TextAppender.appendPart(byteArrayOf(), 3, builder, fifthStatus)
            return builder
                    .append(StringCipher.decode(byteArrayOf(), 186))
                    .append(sixthStatus)
                    .toString()
        }

        suspend fun getDelayStatus(delay: Long, label: String): String {
            // Maps the timestamp that TimestampStore emits through DelayLabelFunction, so the text
            // depends on the current time at the moment of mapping.
            return TimestampStore.timestamp().map(DelayLabelFunction(delay, label)).await()
        }
    }

    /**
     * A null items list counts as 0, so the row still shows a number.
     */
    class ListSizeHandler : ItemHandler<ConsoleItems>(StringCipher.decode(byteArrayOf(), 252)) {
        override suspend fun format(state: ConsoleState, value: ConsoleItems): CharSequence =
                "${StringCipher.decode(byteArrayOf(), 10)}${value.items?.size ?: 0}"

        override fun extract(state: ConsoleState) = state.items
    }

    class TypeHandler : ItemHandler<ConsoleCode>(StringCipher.decode(byteArrayOf(), 242)) {
        /**
         * Writes the code's own toString, then a separator, the index and a closing "]".
         */
        override suspend fun format(state: ConsoleState, value: ConsoleCode): CharSequence =
                "$value${StringDecoder.decode(byteArrayOf(), 156)}${value.index}]"

        override fun extract(state: ConsoleState) = state.code
    }
}
