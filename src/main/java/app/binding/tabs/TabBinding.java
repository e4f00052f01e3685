/*
 * Abstract base for a tab layout binding that forwards component, view and count to
 * ViewDataBinding and exposes the TabLayout and ViewPager as public fields for wiring tabs to
 * pages.
 */
package app.binding.tabs;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public TabBinding(final Object component, final View view, final int count, final TabLayout tabLayout, final View tabDivider, final ViewPager viewPager) {
        super(component, view, count);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
