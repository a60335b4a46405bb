/*
 * Shows a list of ActionItem entries as clickable buttons in a RecyclerView and passes taps to an
 * optional listener. onCreateViewHolder inflates a row whose holder sets its own click handler
 * once. onBindViewHolder then stores the item on that holder, so a tap reports whichever item was
 * bound to it last.
 */
package app.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qr.codereader.barcode.scanner.free.R

import models.ActionItem

class ButtonAdapter(
    private val context: Context,
    private val items: ArrayList<ActionItem>,
    private val listener: OnButtonClickListener?
) : RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder>() {

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val item = items[position]
        // Recycled holders are bound again, so this replaces the earlier item; being lateinit, it
        // must be set before onClick reads it.
        holder.item = item
        holder.titleView.text = item.title
        holder.iconView.setImageResource(item.icon)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.button_layout, parent, false)
        return ButtonViewHolder(view)
    }

    inner class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        val titleView: TextView
        val iconView: ImageView
        lateinit var item: ActionItem

        init {
            view.setOnClickListener(this)
            titleView = itemView.findViewById(R.id.button_title)
            iconView = itemView.findViewById(R.id.button_imageView)
        }

        override fun onClick(view: View) {
            // With a null listener a tap does nothing.
            listener?.onItemClick(item)
        }

    }

    interface OnButtonClickListener {
        fun onItemClick(item: ActionItem)
    }

}
