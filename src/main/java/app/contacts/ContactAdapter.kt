package app.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBodyContactBinding
import app.databinding.ItemTitleContactBinding
import app.contact.ContactViewModel
import com.valledex.daltavia.data.model.ContactItem

class ContactAdapter(
    private val viewModel: ContactViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds a mixed list of ContactItem.Header and ContactItem.Body; any other element type makes
     * getItemViewType throw when that row is shown.
     */
    private val items: ArrayList<Any> = arrayListOf()
    private val itemClickListener: ContactClickListener = object: ContactClickListener {
        override fun onItemClick(item: ContactItem.Body, index: Int) {
            // Branch order matters: while hasSelection is true a tap only posts to editedContact,
            // and selectedIndex is left unchanged even if selectedItem is also set.
            when {
                viewModel.hasSelection -> {
                    viewModel.editedContact.setValue(item)
                }

                viewModel.selectedItem != null -> {
                    // The index is stored before selectedContact is posted, so an observer of
                    // selectedContact can already read the new selectedIndex.
                    viewModel.selectedIndex = index
                    viewModel.selectedContact.setValue(item)
                }

                else -> {
                    viewModel.lastContact.setValue(item)
                }
            }
        }
    }

    fun setItems(data: List<Any>) {
        // The list is replaced wholesale, and notifyDataSetChanged rebinds every row because there
        // is no diffing.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun submitList(data: List<Any>) = setItems(data)

    override fun getItemViewType(position: Int): Int {
        // These codes (1 header, 2 body) must match the branches in onCreateViewHolder.
        return when (items[position]) {
            is ContactItem.Header -> 1
            is ContactItem.Body -> 2
            else -> throw IllegalArgumentException("Invalid")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContactHeaderViewHolder -> {
                // The cast holds because a ContactHeaderViewHolder is only created for view type
                // 1, which is only returned for a Header.
                val header = items[position] as ContactItem.Header
                holder.bind(
                    header = header
                )
            }
            is ContactViewHolder -> {
                val body = items[position] as ContactItem.Body
                holder.bind(
                    body = body,
                    onItemClickListener = itemClickListener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // attachToRoot is false because RecyclerView attaches the row view itself; parent
                // is passed so layout params come from it.
                val binding = ItemTitleContactBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ContactHeaderViewHolder(binding)
            }
            2 -> {
                val binding = ItemBodyContactBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ContactViewHolder(binding)
            }
            else -> throw IllegalAccessException("Invalid ViewType")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
