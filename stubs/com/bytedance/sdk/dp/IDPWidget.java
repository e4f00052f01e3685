// Stand-in for the ByteDance content SDK's widget (com.bytedance.sdk.dp): its fragment is an empty one.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public final class IDPWidget {
    private final Fragment fragment = new Fragment();

    public Fragment getFragment() {
        return fragment;
    }
}
