/*
 * Binds a nullable list of tag entries to rows that each hold an icon and a text view, choosing
 * what to show from each entry's label, enabled flag and hint. The adapter holds no state besides
 * the list. onCreateViewHolder inflates a row and caches its two views in PhraseViewHolder.
 * onBindViewHolder then fills those views and writes each entry's row position back into its count
 * field.
 */
package game.phrase.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.wcpandroidvce.pkctsapple.R.drawable as PhraseDrawable
import com.wcpandroidvce.pkctsapple.R.id as PhraseId
import com.wcpandroidvce.pkctsapple.R.layout as PhraseR
import app.layout.model.TagEntry as PhraseItem
import lib.view.image.util.setImage

class PhraseAdapter(var phrases: List<PhraseItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list reports zero rows, so binding then never runs.
        return this.phrases?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PhraseViewHolder
        val phrase = this.phrases?.get(position)
        // When no entry comes back for the row, the icon stays visible and the text is hidden.
        if (phrase == null) {
            holder.icon.visibility = View.VISIBLE;holder.text.visibility = View.GONE;
            return
        }
        // This is overwritten on every bind, so count holds the index the entry was last bound at.
        phrase.count = position
        // A null or empty label hides both views, which leaves a blank row.
        if (TextUtils.isEmpty(phrase.label)) {
            holder.icon.visibility = View.GONE;holder.text.visibility = View.GONE;
            return
        }
        holder.icon.visibility = View.VISIBLE
        // Enabled entries get the selected icon plus their hint, or no text if the hint is empty.
        // Disabled entries get the normal icon with their label as text.
        if (phrase.enabled) {
            holder.icon.setImage(PhraseDrawable.phrase_icon_text_sel)
            if (!TextUtils.isEmpty(phrase.hint)) {
                holder.text.visibility = View.VISIBLE
                holder.text.text = phrase.hint
            } else {
                holder.text.visibility = View.GONE
            }
        } else {
            holder.text.visibility = View.VISIBLE
            holder.text.text = phrase.label
            holder.icon.setImage(PhraseDrawable.phrase_icon_text_nor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = LayoutInflater.from(parent.context)
            .inflate(PhraseR.game_phrase_item_phrase, parent, false)
        return PhraseViewHolder(item)
    }

    class PhraseViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val icon: AppCompatImageView = item.findViewById(PhraseId.item_phrase_iv)
        val text: AppCompatTextView = item.findViewById(PhraseId.item_phrase_tv)

    }
}
