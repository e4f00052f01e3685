/*
 * Builds one 4x4 phrase puzzle and its answer choices. It draws a random row and column, takes a
 * random base phrase, and uses the row to choose one of its fields as the hidden word. It then
 * asks the data API for a matching phrase, based on the column and that word, and fills the grid
 * from both phrases. getBlockPair separately reads next and current from the settings store. Both
 * suspend functions run on Dispatchers.IO, and data and model are each created lazily on first
 * access.
 */
package phrase.repository

import android.util.Log
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.layout.model.BlockPair
import app.layout.model.Label
import app.layout.model.LayoutBlock
import app.layout.model.TagEntry
import app.phrase.model.api.PhraseApi
import app.phrase.model.api.PhraseState
import app.phrase.model.entity.Phrase
import app.phrase.model.impl.PhraseImpl
import app.phrase.model.impl.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import StringDecryptor.StringDecryptor.StringDecoder

class PhraseRepository {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
     */
    val data: PhraseApi by lazy { PhraseImpl() }
    val model: PhraseState by lazy { SettingsStore() }

    /**
     * Columns 1 to 3 map to category, level and hint. Every other value, including 0 and anything
     * out of range, falls through to source.
     */
    fun pickValue(phrase: Phrase, col: Int): String? {
        return when (col) {
            1 -> phrase.category
            2 -> phrase.level
            3 -> phrase.hint
            else -> phrase.source
        }
    }

    /**
     * Loops until a layout is built. A null base phrase or a null matching phrase restarts the
     * loop with a fresh row and column.
     */
    suspend fun getPhraseData(): LayoutBlock = withContext(Dispatchers.IO) {
        var layoutBlock: LayoutBlock? = null
        while (layoutBlock == null) {
            val chance = DEFAULT_INDEX
            // The until-range excludes 4, so both indices fall in 0..3.
            val randomCol = (0..<4).random()
            val randomRow = (0..<4).random()
            val tag = Base64Decoder.decode(byteArrayOf(), 93)
            val builder = StringBuilder()
            // These lines only build and write log messages. They do not affect the result.
            SpanHelper.appendPart(byteArrayOf(), 143, builder, randomCol)
            SpanHelper.appendNextPart(byteArrayOf(), 13, builder, randomRow)
            Log.i(tag, builder.append(Base64Decoder.decode(byteArrayOf(), 75)).append(1.0f).toString())

            val lowerPhrase = data.findRandomPhrase()
            Log.i(Base64Decoder.decode(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 5) + lowerPhrase)
            if (lowerPhrase == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 40), Base64Decoder.decode(byteArrayOf(), 48))
                continue
            }

            // The !! throws out of the loop when this field is null, instead of retrying.
            val word = pickValue(lowerPhrase, randomRow)!!
            Log.i(Base64Decoder.decode(byteArrayOf(), 243), StringDecoder.decode(byteArrayOf(), 163) + word)
            val topWords = data.findPhrase(
                randomCol,
                word,
                lowerPhrase.phrase,
                1.0f
            )
            Log.i(StringDecoder.decode(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 32) + topWords)
            if (topWords != null) {
                // Column randomCol takes the base phrase's values, row randomRow the ranked phrase's;
                // only their crossing is clickable.
                val blocks = mutableListOf<TagEntry>()
                // Cells are added row by row, so cell (i, j) sits at index i*4+j. For example,
                // with randomRow 1 and randomCol 2: index 6 is the enabled crossing, indices 2, 10
                // and 14 take the base phrase's fields 0, 2 and 3, and indices 4, 5 and 7 take the
                // matching phrase's fields 0, 1 and 3.
                for (i in 0..<4) {
                    for (j in 0..<4) {

                        // The crossing shows the base phrase's field for randomRow, which equals
                        // word.
                        if (i == randomRow && j == randomCol) {
                            blocks.add(
                                TagEntry(
                                    pickValue(lowerPhrase, i),
                                    enabled = true
                                )
                            )
                        } else if (!(i == randomRow)) {
                            if (j == randomCol) {
                                blocks.add(
                                    TagEntry(
                                        pickValue(lowerPhrase, i)
                                    )
                                )
                            } else {
                                // Cells outside the chosen row and column are left without text.
                                blocks.add(
                                    TagEntry(
                                        null
                                    )
                                )
                            }
                        } else {
                            blocks.add(
                                TagEntry(
                                    pickValue(topWords, j)
                                )
                            )
                        }


                    }
                }

                val wordList = data.listWords(
                    randomCol,
                    word,
                    3,
                    1.0f
                )
                if (wordList != null) {
                    val labels = wordList.map { Label(text = it) }.toMutableList()
                    // The upper bound is inclusive, so the word can also land at the end. With
                    // three options, the index ranges over 0..3 and the list grows to four.
                    val randomIndex = (0..wordList.size).random()
                    labels.add(
                        randomIndex,
                        Label(text = word)
                    )

                    layoutBlock = LayoutBlock(
                        randomCol,
                        randomRow,
                        lowerPhrase,
                        topWords,
                        word,
                        blocks,
                        labels
                    )
                } else {
                    // This exception leaves both the loop and withContext, reaching the caller
                    // without a retry.
                    throw NullPointerException(Base64Decoder.decode(byteArrayOf(), 103))
                }

            } else {
                Log.i(Base64Decoder.decode(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 170))
            }
        }
        layoutBlock
    }

    suspend fun getBlockPair(): BlockPair = withContext(Dispatchers.IO) {
        // Reads next before current. The first call creates the SettingsStore.
        BlockPair(model.next, model.current)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * This runs once, when the companion object is initialized. The decoded value is not kept.
         */
        init {
            Base64Decoder.decode(byteArrayOf(), 102)
        }
    }
}
