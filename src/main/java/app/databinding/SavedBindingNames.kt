package app.databinding

/** The names SavedActivity reads its views by, for the bindings' fields. */
val ActivitySavedBinding.tvTitle get() = tvNameSound
val ActivitySavedBinding.tvInfo get() = tvDuration
val ActivitySavedBinding.ivCover get() = ivIcon
val DialogRateBinding.ratingBar get() = ratingbar
val DialogRenameBinding.etName get() = edtRename
