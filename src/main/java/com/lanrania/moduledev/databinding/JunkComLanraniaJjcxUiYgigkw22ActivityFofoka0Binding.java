/*
 * Holds R.layout.junk_com_lanrania_jjcx_ui_ygigkw22_activity_fofoka0 as a LinearLayout root and a
 * TextView tv_text_ifqmxl. Both inflate overloads funnel into bind. bind does one child lookup by
 * id and either returns a new binding or raises a NullPointerException that carries the resource
 * name of the missing id. getRoot returns the same root view that bind received.
 */
package com.lanrania.moduledev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.moduledev.R;

public final class JunkComLanraniaJjcxUiYgigkw22ActivityFofoka0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextIfqmxl;

  private JunkComLanraniaJjcxUiYgigkw22ActivityFofoka0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextIfqmxl) {
    this.rootView = rootView;
    this.tvTextIfqmxl = tvTextIfqmxl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaJjcxUiYgigkw22ActivityFofoka0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's declared layout params are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaJjcxUiYgigkw22ActivityFofoka0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deliberately left to the inflater's caller branch below, so the returned root
    // is always the inflated layout itself.
    View root = inflater.inflate(R.layout.junk_com_lanrania_jjcx_ui_ygigkw22_activity_fofoka0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaJjcxUiYgigkw22ActivityFofoka0Binding bind(@NonNull View rootView) {
    int id;
    // When the lookup returns null, the break here lands on the error path with id set to
    // R.id.tv_text_ifqmxl.
    missingId: {
      id = R.id.tv_text_ifqmxl;
      TextView tvTextIfqmxl = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIfqmxl == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new JunkComLanraniaJjcxUiYgigkw22ActivityFofoka0Binding((LinearLayout) rootView,
          tvTextIfqmxl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
