package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.LayoutPermissionBinding
import com.valledex.daltavia.R

/** The merge picker's views (activity_select_audio_merge), by the names SelectAudioMergeActivity reads. */
class ActivitySelectAudioMergeBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    @JvmField val ivBack: ImageView = rootView.findViewById(R.id.ivBack)
    @JvmField val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
    @JvmField val ivSearch: ImageView = rootView.findViewById(R.id.ivSearch)
    @JvmField val ivMinusAll: ImageView = rootView.findViewById(R.id.ivMinusAll)
    @JvmField val csSearch: ConstraintLayout = rootView.findViewById(R.id.csSearch)
    @JvmField val ivBackSearch: ImageView = rootView.findViewById(R.id.ivBackSearch)
    @JvmField val edtSearch: EditText = rootView.findViewById(R.id.edtSearch)
    @JvmField val ivClose: ImageView = rootView.findViewById(R.id.ivClose)
    @JvmField val tvGuide: TextView = rootView.findViewById(R.id.tvGuide)
    @JvmField val rvSelectVideo: RecyclerView = rootView.findViewById(R.id.rvSelectVideo)
    @JvmField val tvNoData: TextView = rootView.findViewById(R.id.tvNoData)
    @JvmField val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    @JvmField val csBgTotalFilesSelected: ConstraintLayout = rootView.findViewById(R.id.csBgTotalFilesSelected)
    @JvmField val tvNumberSelectedTotal: TextView = rootView.findViewById(R.id.tvNumberSelectedTotal)
    @JvmField val tvNext: TextView = rootView.findViewById(R.id.tvNext)
    @JvmField val ivBlur: ImageView = rootView.findViewById(R.id.ivBlur)
    @JvmField val layoutPermission: LayoutPermissionBinding = LayoutPermissionBinding.bind(rootView.findViewById(R.id.layoutPermission))
    val searchEditText get() = edtSearch
    val tvListFileAudio get() = tvTitle

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivitySelectAudioMergeBinding(inflater.inflate(R.layout.activity_select_audio_merge, null, false) as ConstraintLayout)
    }
}
