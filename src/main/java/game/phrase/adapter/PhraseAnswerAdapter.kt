/*
 * Shows a nullable list of labels as rows of an answer icon and text, and reports taps on a row to
 * an optional listener. Binding writes each label's row position into its priority field and picks
 * the selected or normal icon from its bold flag. The holder is an inner class, so its click
 * handler reads the adapter's current items and listener at the moment of the tap.
 */
package game.phrase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.permission.request.setThrottledClickListener
import com.wcpandroidvce.pkctsapple.R.drawable as PhraseDrawable
import com.wcpandroidvce.pkctsapple.R.id as PhraseId
import com.wcpandroidvce.pkctsapple.R.layout as PhraseR
import app.layout.model.Label
import lib.view.image.util.setImage

class PhraseAnswerAdapter(var items: List<Label>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, taps on rows do nothing.
     */
    var listener: OnAnswerClickListener? = null

    override fun getItemCount(): Int {
        return this.items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as AnswerViewHolder
        val label = this.items?.get(position)
        label?.priority = position
        // A null label leaves the text null and, because bold == true fails, gets the normal icon.
        holder.text.text = label?.text
        if (label?.bold == true) {
            holder.icon.setImage(PhraseDrawable.phrase_icon_answer_sel)
        } else {
            holder.icon.setImage(PhraseDrawable.phrase_icon_answer_nor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = LayoutInflater.from(parent.context)
            .inflate(PhraseR.game_phrase_item_phrase_answer, parent, false)
        return AnswerViewHolder(item)
    }

    inner class AnswerViewHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        var icon: AppCompatImageView = item.findViewById(PhraseId.item_phrase_answer_iv)
        var text: AppCompatTextView = item.findViewById(PhraseId.item_phrase_answer_tv)

        init {
            // This is registered once when the holder is created, not on every bind, so reused
            // rows do not gain extra listeners.
            itemView.setThrottledClickListener(this)
        }

        override fun onClick(v: View) {
            // The row position is read at tap time, and the label passed is null when the items
            // list is null.
            listener?.onAnswerClick(v, layoutPosition, items?.get(layoutPosition))
        }
    }

    interface OnAnswerClickListener {
        fun onAnswerClick(v: View, position: Int, label: Label?)
    }
}
