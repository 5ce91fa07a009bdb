package databinding

/** The trim-mode actions read the mix screen's binding under this name. */
typealias TrimBinding = app.databinding.MixBinding
