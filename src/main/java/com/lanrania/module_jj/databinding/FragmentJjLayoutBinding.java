/*
 * Binds the fragment_jj_layout layout, exposing its ConstraintLayout root and seven children: an
 * ad FrameLayout, three nested ConstraintLayouts, a RecyclerView and two TextViews. inflate
 * creates the view tree and passes its root to bind. bind walks the children by id in a fixed
 * order and throws on the first missing one, so a constructed binding never holds a null field.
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

public final class FragmentJjLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  /**
   * cl2, clContent and clHlHs are all ConstraintLayouts. Because the lookup searches below the
   * root rather than only its direct children, these containers and any views nested inside them
   * can be bound by id.
   */
  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHlHs;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTip;

  /**
   * With three same-typed ConstraintLayout parameters and two TextViews, argument order is the
   * only thing tying each view to its field; bind supplies them in declaration order.
   */
  private FragmentJjLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clHlHs,
      @NonNull RecyclerView rvContent, @NonNull TextView tvDate, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.cl2 = cl2;
    this.clContent = clContent;
    this.clHlHs = clHlHs;
    this.rvContent = rvContent;
    this.tvDate = tvDate;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below only on request, so callers that manage attachment themselves can
    // pass false.
    View root = inflater.inflate(R.layout.fragment_jj_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJjLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order adFrameLayout, cl2, clContent, clHlHs, rvContent, tvDate,
    // tvTip. If clHlHs is the first one absent, the block breaks with id equal to R.id.clHlHs, and
    // the last three are not searched.
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clHlHs;
      ConstraintLayout clHlHs = ViewBindings.findChildViewById(rootView, id);
      if (clHlHs == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentJjLayoutBinding((ConstraintLayout) rootView, adFrameLayout, cl2, clContent,
          clHlHs, rvContent, tvDate, tvTip);
    }
    // getResourceName resolves id through the root's Resources, so the name matches the package
    // that defines the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
