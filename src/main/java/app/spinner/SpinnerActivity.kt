/*
 * Shows one drop-down Spinner filled with five fixed entries and attaches three listeners to it.
 * The selection listener does nothing. Touching the spinner hides it without consuming the touch,
 * and any later change of its focus shows it again.
 */
package app.spinner

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.cleanup.R
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

class SpinnerActivity : Activity() {
    private var spinner: Spinner? = null
    private var adapter: ArrayAdapter<String>? = null
    /**
     * Backing list passed to the adapter; filled with five entries in onCreate before the adapter
     * is built.
     */
    private val items: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_app_manager_spiner)
        items.add(StringDecoder.decode(byteArrayOf(), 61))
        items.add(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 23))
        items.add(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 26))
        items.add(StringDecoder.decode(byteArrayOf(), 160))
        items.add(StringDecoder.decode(byteArrayOf(), 46))
        // Cast to a nullable Spinner, so the !! uses below throw if spinner1 is absent from the
        // layout.
        spinner = findViewById<View>(R.id.spinner1) as Spinner?
        adapter = ArrayAdapter(this, R.layout.simple_spinner_item, items)
        adapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinner!!.adapter = adapter
        spinner!!.onItemSelectedListener = SpinnerItemSelectedListener()
        spinner!!.setOnTouchListener(SpinnerTouchListener)
        spinner!!.onFocusChangeListener = SpinnerFocusListener
    }

    private class SpinnerItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private object SpinnerTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent?): Boolean {
            // Returning false leaves the event unconsumed, so the Spinner still handles the touch
            // after being made invisible.
            v.visibility = View.INVISIBLE
            return false
        }
    }

    private object SpinnerFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Runs on both gaining and losing focus, so any focus change makes the spinner visible
            // again.
            v.visibility = View.VISIBLE
        }
    }
}
