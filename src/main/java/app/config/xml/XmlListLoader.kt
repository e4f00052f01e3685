/*
 * Reads a key/value list from XML. Subclasses name the root element and supply the stream. load()
 * moves the parser to the first start tag, and parseEntries() turns each child element into an
 * Entry, keyed by tag name with its text as the value. The result then replaces entries and
 * rebuilds entryMap under a lock on this. getEntries() loads lazily when the list is empty.
 * getValue() reads only the map, so it returns an empty string until a load has run.
 */
package app.config.xml

import android.content.Context

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import oo0o00O0.oO0oOOoO.oooOOo0

import app.di.AppComponentHolder
import app.base.log.logError

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlListLoader {

	/**
	 * The value is mutable because parseEntries creates an entry before its text arrives.
	 */
	data class Entry(
		@JvmField var key: String,
		@JvmField var value: String
	)

	abstract val rootTag: String

	@JvmField
	var entries: List<Entry> = mutableListOf()
	
	/**
	 * Rebuilt on each load; with duplicate tag names the map keeps the later entry, while the list
	 * keeps both.
	 */
	@JvmField
	var entryMap: HashMap<String, Entry> = HashMap(16)


	@Throws(IOException::class)
	abstract fun openStream(): InputStream


	@Throws(IOException::class, XmlPullParserException::class)
	fun load() {
		val parser = XmlPullParserFactory.newInstance().newPullParser()
		parser.setFeature(oooOOo0.oo0ooO0(byteArrayOf(), 169), false)
		openStream().use { stream ->
			InputStreamReader(stream, oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 230)).use { reader ->
				parser.setInput(reader)
				// Skip to root tag
				do {
					// The first start tag is taken as the root; parseEntries throws
					// XmlPullParserException unless it matches rootTag.
					val eventType = parser.next()
				}while (eventType != XmlPullParser.START_TAG)

				val currentEntries = parseEntries(parser)
				// Swapping the list and refilling the map together keeps them consistent for
				// callers that lock on this.
				synchronized(this) {
					entries = currentEntries
					entryMap.clear()
					for(e in entries){
						entryMap[e.key] = e
					}
				}
			}
		}
	}

	fun getValue(key: String): String {
		return entryMap[key]?.value ?: ""
	}


	@Throws(IOException::class, XmlPullParserException::class)
	fun parseEntries(parser: XmlPullParser): List<Entry> {
		parser.require(XmlPullParser.START_TAG, null, rootTag)
		val entries = mutableListOf<Entry>()

		var currentEntry: Entry? = null
		while(!(parser.next() == XmlPullParser.END_TAG && parser.name == rootTag)){
			when (parser.eventType) {
				XmlPullParser.START_TAG -> {
					if(currentEntry != null){
						// skip children tags
						if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
						// A start tag while an entry is open is a nested element; this loop
						// consumes it up to its matching end tag.
						var depth = 1
						while (depth != 0) {
							when (parser.next()) {
								XmlPullParser.END_TAG -> depth--
								XmlPullParser.START_TAG -> depth++
							}
						}
					}
					currentEntry = Entry(parser.name,"")
				}
				// Commits the open entry, so <root><a>1</a><b/></root> gives (a,"1") and (b,"");
				// an end tag with no open entry adds nothing.
				XmlPullParser.END_TAG -> {
					currentEntry?.let{
						entries.add(it)
					}
					currentEntry = null
				}
				XmlPullParser.TEXT -> {
					// Text between elements, with no entry open, is ignored.
					if(currentEntry != null){
						currentEntry.value = parser.text ?: ""
					}
				}
			}
		}
		return entries
	}



	fun getEntries(): List<Entry> {
		// An empty list triggers a load, so a file with no entries is reloaded on every call;
		// failures are logged with rootTag, and the current list is returned.
		return entries.takeIf{ it.isNotEmpty() } ?:run {
			try{
				load()
			}catch (e: Exception) {
				// Report the failure together with the root tag
				e.logError(oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.O0o0o(byteArrayOf(), 233,
					StringBuilder().append(oooOOo0.oo0ooO0(byteArrayOf(), 54)).append(rootTag)))
			}
			entries
		}
	}

	val context: Context get() = AppComponentHolder.baseAppComponent.appContext()

	class AssetLoader(
		@JvmField val assetPath: String,
		override val rootTag: String,
	) : XmlListLoader() {
		@Throws(IOException::class)
		override fun openStream(): InputStream {
			return context.assets.open(assetPath)
		}
	}

	companion object

}
