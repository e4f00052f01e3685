/*
 * Applies a Result2 of tab entries to NewsMultiFragment's view pager and tab strip, and hides the
 * progress bar on every emission. A successful, non-empty list replaces the items of the
 * fragment's pager adapter, attaching that adapter to the view pager first if none is attached.
 * Each tab in the TabLayout then gets its label and a custom NewsTabView from the matching
 * NamePair. A failure, or an empty or null list, shows the header's empty view only while the
 * adapter holds no items. A failure also shows a toast.
 */
package app.news.multi.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.List;

import app.R;
import app.codec.base64.Base64Decoder;
import app.databinding.TabPagerBinding;
import app.media.model.Result2;
import app.pages.model.NamePair;
import androidx.lifecycle.Observer;
import runtime.check.internal.Preconditions;

public final class TabDataObserver implements Observer {
    public final NewsMultiFragment fragment;

    public TabDataObserver(NewsMultiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        NewsMultiFragment fragment = this.fragment;
        Result2 data = (Result2) o;
        NewsMultiFragment.Companion companion2 = NewsMultiFragment.Companion;
        Preconditions.checkNotNullParameter(fragment, Base64Decoder.decodeAndDecrypt(new byte[]{}, 164));
        Preconditions.checkNotNullExpressionValue(data, Base64Decoder.decodeAndDecrypt(new byte[]{}, 84));
        ((TabPagerBinding) fragment.getBinding()).progressBar.setVisibility(View.GONE);
        if (data.isSuccess()) {
            List list = (List) data.getValue();
            if (!(list == null || list.isEmpty())) {
                // Attaching only when absent keeps one adapter instance across emissions; later
                // lists reach it through items and notifyDataSetChanged.
                if (((TabPagerBinding) fragment.getBinding()).viewPager.getAdapter() == null) {
                    ((TabPagerBinding) fragment.getBinding()).viewPager.setAdapter(fragment.getAdapter());
                }
                NewsMultiFragment.NewsPagerAdapter adapter = fragment.getAdapter();
                // The list is replaced wholesale, not merged, so the newest emission decides tab
                // count and order.
                adapter.items = list;
                adapter.notifyDataSetChanged();
                NewsMultiFragment newsMultiFragment = this.fragment;
                // Tab index i is paired directly with adapter item i. For example, with 3 tabs, i
                // runs 0, 1, 2, and the method returns once i2 reaches 3.
                int tabCount = ((TabPagerBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i + 1;
                        TabLayout.Tab tabAt = ((TabPagerBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(i);
                        // A null tab or a null item leaves that tab as it was.
                        if (tabAt != null) {
                            List<NamePair> list2 = newsMultiFragment.getAdapter().items;
                            NamePair namePair = list2 == null ? null : list2.get(i);
                            if (namePair != null) {
                                // The key is set both as the tab's plain text and inside the
                                // custom view below.
                                tabAt.setText(namePair.getKey());
                                Context requireContext = newsMultiFragment.requireContext();
                                Preconditions.checkNotNullExpressionValue(requireContext, Base64Decoder.decodeAndDecrypt(new byte[]{}, 204));
                                Context context = requireContext;
                                Preconditions.checkNotNullParameter(context, Base64Decoder.decodeAndDecrypt(new byte[]{}, 191));
                                Preconditions.checkNotNullParameter(namePair, Base64Decoder.decodeAndDecrypt(new byte[]{}, 215));
                                // Custom tab view with an 18sp label
                                NewsTabView newsTabView = new NewsTabView(context);
                                newsTabView.setText(namePair.getKey());
                                newsTabView.setBaseTextSize(18.0f);
                                // The color comes from a state list, so the label color can change
                                // with the tab's state.
                                newsTabView.setTextColor(ContextCompat.getColorStateList(context, R.color.news_color_tab));
                                tabAt.setCustomView(newsTabView);
                            }
                        }
                        if (i2 >= tabCount) {
                            return;
                        }
                        i = i2;
                    }
                }
            } else {
                List list3 = fragment.getAdapter().items;
                // Items loaded earlier stay on screen, and the empty view only appears when
                // nothing has ever been loaded.
                if (list3 == null || list3.isEmpty()) {
                    ((TabPagerBinding) fragment.getBinding()).header.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            List list4 = fragment.getAdapter().items;
            if (list4 == null || list4.isEmpty()) {
                ((TabPagerBinding) fragment.getBinding()).header.emptyView.setVisibility(View.VISIBLE);
            }
            // A failure always shows the toast, even when earlier items are still visible.
            Toast.makeText(fragment.requireContext(), Base64Decoder.decodeAndDecrypt(new byte[]{}, 164), 0).show();
        }
    }
}
