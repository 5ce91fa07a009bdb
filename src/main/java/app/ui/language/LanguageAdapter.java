/*
 * Shows a list of Language entries as selectable rows, each with a name, a flag image and a radio
 * icon. When a holder is created, the row view is inflated and its required children are checked;
 * binding then fills the row, choosing the flag from the language's country code and loading it
 * with Glide. The adapter keeps one selected index. Each row's click action, a
 * SelectLanguageAction, writes that index, redraws all rows and passes the chosen Language to the
 * callback.
 */
package app.ui.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Language;
import com.bumptech.glide.RequestManager;

import app.databinding.FrameGridItemBinding;

import app.util.ViewUtils;

import androidx.viewbinding.ViewBindings;


import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by each new holder's binding, so it refers only to the most recently created row.
     */
    public FrameGridItemBinding itemBinding;
    public final LanguageSelectListener callback;
    /**
     * Starts empty, so getItemCount returns 0 until entries are added to this list.
     */
    public final ArrayList languages;
    /**
     * Defaults to 0, so the first row shows as selected until a click changes it.
     */
    public int selectedPosition;

    public LanguageAdapter(LanguageSelectListener callback) {
        this.callback = callback;
        this.languages = new ArrayList();
    }

    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflate = layoutInflater.inflate(R.layout.item_recycler_language, parent, false);
        // viewId tracks which child is being looked up, so the exception below names the first
        // missing one; e.g. if ivFlag is absent, viewId is R.id.ivFlag when the throw runs.
        int viewId = R.id.ivChecked;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivChecked);
        if (imageView != null) {
            viewId = R.id.ivFlag;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivFlag);
            if (imageView2 != null) {
                viewId = R.id.tvNameLanguage;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNameLanguage);
                if (textView != null) {
                    // The root is cast to FrameLayout and passed twice to the binding; a layout
                    // whose root is another view type would throw ClassCastException here.
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    this.itemBinding = new FrameGridItemBinding(frameLayout, frameLayout, imageView, imageView2, textView);
                    FrameGridItemBinding frameGridItemBinding = this.itemBinding;
                    return new LanguageViewHolder(frameGridItemBinding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        Language language = (Language) languages.get(position);
        FrameGridItemBinding binding = languageHolder.binding;
        binding.tvHint.setText(language.getName());
        View curView = binding.rootView;
        RequestManager requestManager = Glide.with(curView);
        String keyCountry = language.getCountry();
        int drawableRes;
        // Switching on a String throws NullPointerException if getCountry returns null; codes not
        // listed fall to the default.
        switch (keyCountry) {
            case "IN":
                drawableRes = R.drawable.ic_flag_hi;
                break;
            case "NG":
                drawableRes = R.drawable.ic_flag_ha;
                break;
            case "VN":
                drawableRes = R.drawable.ic_flag_vi;
                break;
            case "af":
                drawableRes = R.drawable.ic_flag_af;
                break;
            case "ar":
                drawableRes = R.drawable.ic_flag_ar;
                break;
            case "de":
                drawableRes = R.drawable.ic_flag_de;
                break;
            case "es":
                drawableRes = R.drawable.ic_flag_es;
                break;
            case "fr":
                drawableRes = R.drawable.ic_flag_fr;
                break;
            case "pt":
                drawableRes = R.drawable.ic_flag_pt;
                break;
            case "us":
                drawableRes = R.drawable.ic_flag_en;
                break;
            case "zh":
                drawableRes = R.drawable.ic_flag_zh;
                break;
            default:
                // 0 is not a drawable resource id, so unknown country codes get no flag from this
                // table.
                drawableRes = 0;
                break;
        }
        RequestBuilder imageOptions = requestManager.load(drawableRes);
        ((RequestBuilder) imageOptions.fitCenter()).into(binding.ivImage2);
        // The selected state and the radio icon both compare this row's current adapter position
        // with selectedPosition, so only the selected row shows the on icon.
        int curIndex = languageHolder.getAdapterPosition();
        int selectedIndex = this.selectedPosition;
        boolean selected = curIndex == selectedIndex;
        curView.setSelected(selected);
        ImageView ivChecked = binding.ivImage1;
        if (languageHolder.getAdapterPosition() == this.selectedPosition) {
            ivChecked.setImageResource(R.drawable.ic_radio_on);
        } else {
            ivChecked.setImageResource(R.drawable.ic_radio_off);
        }
        // The action captures this holder and language, and reads the holder's position when
        // clicked rather than the position this bind received.
        ViewUtils.setThrottledClickListener(curView, new SelectLanguageAction(this, languageHolder, language));
    }

    
    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final FrameGridItemBinding binding;

        public LanguageViewHolder(FrameGridItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

}
