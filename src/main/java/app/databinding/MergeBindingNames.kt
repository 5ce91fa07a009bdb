package app.databinding

/** The names the merge picker's adapter reads a row's views by (its layout ids), for the binding's fields. */
val ItemMergeRecyclerviewBinding.titleText get() = tvTitle
val ItemMergeRecyclerviewBinding.checkedIcon get() = ivChecked
val ItemMergeRecyclerviewBinding.thumbIcon get() = ivThumb
val ItemMergeRecyclerviewBinding.sizeText get() = tvSize
