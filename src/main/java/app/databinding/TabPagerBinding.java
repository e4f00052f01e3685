/*
 * Holds data-binding references for a tabbed pager screen: a nested header binding, a progress
 * bar, a view pager, a tab layout and the root constraint layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final HeaderBinding header;

    public final ProgressBar progressBar;

    public final ViewPager viewPager;

    public final ConstraintLayout rootLayout;

    public final TabLayout tabLayout;

    /**
     * The first three arguments go to the ViewDataBinding base. The rest are stored as given, with
     * the constraint layout stored as rootLayout.
     */
    public TabPagerBinding(Object obj, View view, int i, HeaderBinding headerBinding, ProgressBar progressBar,
                           ViewPager viewPager, ConstraintLayout constraintLayout, TabLayout tabLayout) {
        super(obj, view, i);
        header = headerBinding;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
        rootLayout = constraintLayout;
        this.tabLayout = tabLayout;
    }
}
