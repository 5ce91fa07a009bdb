/*
 * Loads a typeface synchronously and never calls the completion callback. With no source, or with
 * a resource font, it falls back to the default loader's face for the requested weight and style.
 * An asset font is loaded from its asset, and any other source type yields null, which throws
 * IllegalStateException. FontListFontFamily and PlatformFont sources throw NullPointerException.
 * On success it returns Loaded wrapping the typeface.
 */
package typeface

import android.graphics.Typeface

class TypefaceLoader(val platformLoader: AudioViewModel, val typefaceRequest: TypefaceRequest):
    Function1<Function1<Any, Unit>, Any> {
    override fun invoke(onAsyncCompletion: Function1<Any, Unit>): Any {
        val it = typefaceRequest
        val font = typefaceRequest.fontSource
        if (font is FontListFontFamily) throw NullPointerException() else {
            val typeface: Typeface? = when (font) {
                null -> platformLoader.resolver.defaultLoader.loadDefault(it.weight, it.style)
                is ResourceFont -> platformLoader.resolver.defaultLoader.loadDefault(it.weight, it.style)
                is PlatformFont -> throw NullPointerException("null cannot be cast to non-null type androidx.compose.ui.text.platform.AndroidTypeface")
                is AssetFont -> platformLoader.resolver.defaultLoader.loadAsset(font, it.weight, it.style)
                else -> null
            }
            if (typeface == null) {
                throw IllegalStateException("Could not load font")
            }
            return TypefaceResult.Loaded(typeface, true)
        }
    }
}
