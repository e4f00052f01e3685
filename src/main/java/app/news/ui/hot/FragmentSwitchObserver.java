/*
 * Reacts to a loaded page link by choosing which child page HotNewsFragment shows and swapping it
 * into its container. On a successful result it builds a NewsTabFragment for link type 2.
 * Otherwise it builds a NewsSingleFragment when the host's position is 1, and a NewsMultiFragment
 * for any other position, passing the position and channel as arguments. When a page is chosen,
 * the old child is removed, the new one is stored and placed in R.id.container_layout, and the
 * loading view is hidden. Otherwise the loading view is made visible.
 */
package app.news.ui.hot;

import android.os.Bundle;

import android.view.View;
import androidx.fragment.app.Fragment;

import runtime.check.internal.Preconditions;

import app.R;
import app.codec.base64.Base64Decoder;
import app.databinding.HttpUtils;
import app.feed.refresh.controller.NewsSingleFragment;
import app.media.model.Result2;
import app.news.feed.NewsTabFragment;
import app.news.multi.viewmodel.NewsMultiFragment;
import app.pages.model.PageLink;
import app.storage2.FragmentHelper;
import app.image.fragment.FragmentLoaderName;

import androidx.fragment.app.FragmentManager;
import StringDecryptor.StringDecryptor.StringDecoder;
import androidx.lifecycle.Observer;

public final class FragmentSwitchObserver implements Observer {
    public final HotNewsFragment hotNewsFragment;

    @Override
    public final void onChanged(Object obj) {
        HotNewsFragment hotNewsFragment = this.hotNewsFragment;
        Result2 result2 = (Result2) obj;
        HotNewsFragment.Companion companion = HotNewsFragment.Companion;
        Preconditions.checkNotNull(hotNewsFragment, Base64Decoder.decodeAndDecrypt(new byte[]{}, 240));
        Preconditions.checkNotNullExpressionValue(result2, Base64Decoder.decodeAndDecrypt(new byte[]{}, 77));
        boolean isSuccess = result2.isSuccess();
        // Picks the child page for the loaded link; without one the loading view stays shown.
        Fragment fragment = null;
        if (isSuccess) {
            PageLink pageLink = (PageLink) result2.getValue();
            // A successful result can still carry no link. That case is logged and leaves fragment
            // null, so the loading view is shown.
            if (pageLink == null) {
                FragmentLoaderName.INSTANCE.getHolder().info(StringDecoder.decodeAndDecrypt(new byte[]{}, 120), StringDecoder.decodeAndDecrypt(new byte[]{}, 27), null);
            } else if (pageLink.linkType() == 2) {
                NewsTabFragment.Companion companion2 = NewsTabFragment.Companion;
                int i = hotNewsFragment.getPosition();
                String str = hotNewsFragment.getChannel();
                Preconditions.checkNotNull(str, Base64Decoder.decodeAndDecrypt(new byte[]{}, 174));
                Bundle bundle = new Bundle();
                bundle.putInt(Base64Decoder.decodeAndDecrypt(new byte[]{}, 183), i);
                bundle.putString(Base64Decoder.decodeAndDecrypt(new byte[]{}, 149), str);
                fragment = new NewsTabFragment();
                fragment.setArguments(bundle);
            } else {
                int i2 = hotNewsFragment.getPosition();
                // Position 1 gets a single-feed page created with no argument. Any other position,
                // for example 3, builds a multi page whose bundle holds 3 and the channel.
                if (i2 == 1) {
                    fragment = NewsSingleFragment.Companion.newInstance(null);
                } else {
                    NewsMultiFragment.Companion companion3 = NewsMultiFragment.Companion;
                    String str2 = hotNewsFragment.getChannel();
                    Preconditions.checkNotNull(str2, StringDecoder.decodeAndDecrypt(new byte[]{}, 181));
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(StringDecoder.decodeAndDecrypt(new byte[]{}, 42), i2);
                    bundle2.putString(StringDecoder.decodeAndDecrypt(new byte[]{}, 111), str2);
                    fragment = new NewsMultiFragment();
                    fragment.setArguments(bundle2);
                }
            }
        }
        if (fragment != null) {
            // The old child is removed and the new one recorded before the transaction, so the
            // host's current fragment matches what the container will show.
            hotNewsFragment.removeChild();
            hotNewsFragment.setCurrentFragment(fragment);
            ((HttpUtils) hotNewsFragment.getBinding()).loadingView.setVisibility(View.GONE);
            FragmentHelper fragmentHelper = FragmentHelper.INSTANCE;
            FragmentManager childFragmentManager = hotNewsFragment.getChildFragmentManager();
            Preconditions.checkNotNullExpressionValue(childFragmentManager, Base64Decoder.decodeAndDecrypt(new byte[]{}, 24));
            // The replace goes through the child fragment manager, so the page lives inside the
            // host fragment's own container, with an empty string as its tag.
            fragmentHelper.replaceFragment(childFragmentManager, fragment, R.id.container_layout, "");
        } else {
            ((HttpUtils) hotNewsFragment.getBinding()).loadingView.setVisibility(View.VISIBLE);
        }
    }

    public FragmentSwitchObserver(HotNewsFragment hotNewsFragment) {
        this.hotNewsFragment = hotNewsFragment;
    }
}
