// Stand-in for saiwu-bigkoo's ConvenientBanner (com.bigkoo.convenientbanner.holder.CBViewHolderCreator),
// which the package registry does not serve. Written from the project's callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Gives the page layout of a banner and makes a {@link Holder} for an inflated page. */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
