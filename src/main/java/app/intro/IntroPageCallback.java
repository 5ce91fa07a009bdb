/*
 * Tracks the selected intro page: each selection stores the page index in the activity's
 * currentPage and relabels its title view, with the start string on page index 1 and the next
 * string on any other page.
 */
package app.intro;

import androidx.viewpager2.widget.ViewPager2;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.intro.IntroActivity;

public final class IntroPageCallback extends ViewPager2.OnPageChangeCallback {
    public final IntroActivity activity;

    public IntroPageCallback(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        IntroActivity introActivity = this.activity;
        introActivity.currentPage = i;
        if (i == 1) {
            introActivity.getBinding().tvTitle.setText(introActivity.getString(R.string.start));
        } else {
            introActivity.getBinding().tvTitle.setText(introActivity.getString(R.string.next));
        }
    }
}
