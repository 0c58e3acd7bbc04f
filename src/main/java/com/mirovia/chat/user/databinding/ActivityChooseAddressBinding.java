/*
 * Binds the activity_choose_address layout, exposing a search EditText, two text views, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads create the tree and call bind.
 * bind looks up the five ids in a fixed order and constructs the binding once every view is found.
 * A missing view stops the search and throws an exception naming that id.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChooseAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Typed as the SmartRefreshLayout class from its library, so bind's assignment requires the view
   * under smartRefreshLayout to be that class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityChooseAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TextView mTvCancel, @NonNull RecyclerView rvAddress,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mTvCancel = mTvCancel;
    this.rvAddress = rvAddress;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent afterwards only when requested. In that case
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAddressBinding bind(@NonNull View rootView) {
    // id is the lookup in progress and survives the break. If rv_address is missing, the error
    // names rv_address and smartRefreshLayout and tvTitle are never checked.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups found a view. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityChooseAddressBinding((LinearLayout) rootView, etSearch, mTvCancel,
          rvAddress, smartRefreshLayout, tvTitle);
    }
    // Turns the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
