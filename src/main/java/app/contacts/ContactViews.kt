package app.contacts

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBodyContactBinding
import app.databinding.ItemTitleContactBinding
import com.valledex.daltavia.data.model.ContactItem

/** A tap on a contact row, with the row's position in the list (headers counted). */
interface ContactClickListener {
    fun onItemClick(item: ContactItem.Body, index: Int)
}

class ContactHeaderViewHolder(private val binding: ItemTitleContactBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(header: ContactItem.Header) {
        binding.tvLetter.text = header.letter
    }
}

class ContactViewHolder(private val binding: ItemBodyContactBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(body: ContactItem.Body, onItemClickListener: ContactClickListener) {
        binding.tvName.text = body.name
        binding.tvRingtone.text = body.ringtone
        binding.root.setOnClickListener { onItemClickListener.onItemClick(body, bindingAdapterPosition) }
    }
}
