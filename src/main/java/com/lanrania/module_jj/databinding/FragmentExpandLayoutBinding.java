/*
 * Binds the fragment_expand_layout layout, whose root is a NestedScrollView, to five child views:
 * an ad FrameLayout, an ImageView, two RecyclerViews and a TextView. inflate creates the tree and
 * delegates to bind. bind resolves the children in a fixed order and returns a binding only when
 * all of them exist; otherwise it throws with the missing id's resource name.
 */
package com.lanrania.module_jj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_jj.R;

public final class FragmentExpandLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a NestedScrollView, and getRoot returns that
   * narrower type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final RecyclerView rvContent1;

  @NonNull
  public final RecyclerView rvContent2;

  @NonNull
  public final TextView tvMore;

  /**
   * rvContent1 and rvContent2 share a type, so callers must keep the argument order matching the
   * field names; bind passes them in that order.
   */
  private FragmentExpandLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ImageView ivContent,
      @NonNull RecyclerView rvContent1, @NonNull RecyclerView rvContent2,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.ivContent = ivContent;
    this.rvContent1 = rvContent1;
    this.rvContent2 = rvContent2;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the explicit addView below does it only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_expand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpandLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is adFrameLayout, ivContent, rvContent1, rvContent2, tvMore. A missing rvContent2,
    // for example, stops the search with id set to R.id.rvContent2, and tvMore is never looked up.
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.rvContent1;
      RecyclerView rvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent1 == null) {
        break missingId;
      }

      id = R.id.rvContent2;
      RecyclerView rvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent2 == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // A layout whose root is not a NestedScrollView fails this cast with ClassCastException
      // after every child has been found.
      return new FragmentExpandLayoutBinding((NestedScrollView) rootView, adFrameLayout, ivContent,
          rvContent1, rvContent2, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not a checked exception, so callers need no
    // try block but get no recovery path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
