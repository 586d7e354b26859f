/*
 * Binds the fragment_jj_record_layout layout, with a ConstraintLayout root, an ad FrameLayout, a
 * RecyclerView and a tvNoData TextView, as final fields. inflate builds the views and calls bind.
 * bind requires all three children and builds the instance through the private constructor, or
 * throws naming the first absent id.
 */
package com.lanrania.module_jj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_jj.R;

public final class FragmentJjRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNoData;

  private FragmentJjRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull RecyclerView rvContent,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.rvContent = rvContent;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJjRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJjRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment false lets the root take layout params from that
    // container without being inserted yet.
    View root = inflater.inflate(R.layout.fragment_jj_record_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJjRecordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // adFrameLayout is checked first, then rvContent, then tvNoData. If only tvNoData is missing,
    // the first two lookups succeed and the error names tvNoData.
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast then requires a
      // ConstraintLayout root.
      return new FragmentJjRecordLayoutBinding((ConstraintLayout) rootView, adFrameLayout, rvContent,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error message concatenates the fixed prefix with the resolved resource name of the
    // failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
