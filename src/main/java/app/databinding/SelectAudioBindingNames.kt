package app.databinding

/** The names SelectAudioActivity reads the picker's views by (its layout ids), for the binding's fields. */
val SelectAudioBinding.csSearch get() = innerLayout
val SelectAudioBinding.edtSearch get() = searchField
val SelectAudioBinding.ivBack get() = iconOne
val SelectAudioBinding.ivBackSearch get() = iconTwo
val SelectAudioBinding.ivBlur get() = iconThree
val SelectAudioBinding.ivClose get() = iconFour
val SelectAudioBinding.ivFolder get() = iconFive
val SelectAudioBinding.ivSearch get() = iconSix
val SelectAudioBinding.layoutPermission get() = permissionLayout
val SelectAudioBinding.rvSelectAudio get() = recyclerView
val SelectAudioBinding.tvGuide get() = textOne
val SelectAudioBinding.tvNoData get() = textTwo
val SelectAudioBinding.tvTitle get() = textThree
val LayoutPermissionBinding.tvAllowPermission get() = allowPermissionText
