/*
 * Turns a Boolean emission into one of two actions for the host NewsTabFragment. When
 * SpanHelper.matches accepts the value, it hides the empty view. It then builds a news widget from
 * the view model's news params and swaps the widget's fragment into container_layout through the
 * host's child fragment manager. Otherwise it calls SdkInitializer.init with the host context and
 * the view model's news channel. The only state is the host reference passed in at construction.
 */
package app.news.feed;

import android.content.Context;

import android.view.View;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import ads.cpu.feed.SdkInitializer;
import app.R;
import app.main.feature.home.databinding.NewsTtBinding;
import app.storage2.FragmentHelper;
import androidx.fragment.app.FragmentManager;
import StringDecryptor.StringDecryptor.StringDecoder;
import androidx.lifecycle.Observer;
import runtime.check.internal.Preconditions;
import app.text.SpanHelper;
import app.codec.base64.Base64Decoder;

public final class FeedStateObserver implements Observer {
    public final NewsTabFragment host;

    public FeedStateObserver(NewsTabFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object o) {
        NewsTabFragment host = this.host;
        // A non-Boolean emission fails this cast with a ClassCastException before any view is
        // touched.
        Boolean enabled = (Boolean) o;
        NewsTabFragment.Companion companion = NewsTabFragment.Companion;
        Preconditions.checkNotNull(host, Base64Decoder.decodeAndDecrypt(new byte[]{}, 131));
        if (SpanHelper.matches(new byte[]{}, 183, enabled)) {
            ((NewsTtBinding) host.getBinding()).emptyView.setVisibility(View.GONE);
            NewsViewModel viewModel = (NewsViewModel) host.getViewModel();
            int newsType = host.getNewsType();
            Objects.requireNonNull(viewModel);
            IDPWidget widget;
            // Type 1 gets the single-tab news widget, anything else the tabbed one
            if (newsType == 1) {
                widget = DPSdk.factory().createNewsOneTab(viewModel.buildNewsParams());
                Preconditions.checkNotNullExpressionValue(widget, StringDecoder.decode(new byte[]{}, 112));
            } else {
                widget = DPSdk.factory().createNewsTabs(viewModel.buildNewsParams());
                Preconditions.checkNotNullExpressionValue(widget, StringDecoder.decode(new byte[]{}, 99));
            }
            // Only the widget's fragment is kept and mounted; the widget object is a local and is
            // not stored.
            Fragment fragment = widget.getFragment();
            Preconditions.checkNotNullExpressionValue(fragment, Base64Decoder.decodeAndDecrypt(new byte[]{}, 125));
            FragmentHelper fragmentHelper = FragmentHelper.INSTANCE;
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            Preconditions.checkNotNullExpressionValue(childFragmentManager, Base64Decoder.decodeAndDecrypt(new byte[]{}, 126));
            // Using the child fragment manager ties the mounted fragment to the host fragment's
            // lifecycle, and replacing swaps out whatever was in container_layout.
            fragmentHelper.replaceFragment(childFragmentManager, fragment, R.id.container_layout, "");
        } else {
            SdkInitializer sdkInitializer = SdkInitializer.INSTANCE;
            Context requireContext = host.requireContext();
            Preconditions.checkNotNullExpressionValue(requireContext, Base64Decoder.decodeAndDecrypt(new byte[]{}, 250));
            // Nothing is mounted in this branch; the widget only appears on an emission that
            // passes the check above.
            SdkInitializer.init(requireContext, ((NewsViewModel) host.getViewModel()).getNewsChannel());
        }
    }
}
