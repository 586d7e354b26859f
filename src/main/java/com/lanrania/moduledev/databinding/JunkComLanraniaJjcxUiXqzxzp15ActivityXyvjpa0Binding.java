/*
 * Ties R.layout.junk_com_lanrania_jjcx_ui_xqzxzp15_activity_xyvjpa0 to a binding object that holds
 * its LinearLayout root and the TextView tv_text_oeyfcn. Callers get an instance from inflate,
 * which loads the layout and calls bind, or they call bind on a view that is already inflated.
 * bind throws a NullPointerException naming the id when the TextView is absent.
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

public final class JunkComLanraniaJjcxUiXqzxzp15ActivityXyvjpa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextOeyfcn;

  private JunkComLanraniaJjcxUiXqzxzp15ActivityXyvjpa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextOeyfcn) {
    this.rootView = rootView;
    this.tvTextOeyfcn = tvTextOeyfcn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaJjcxUiXqzxzp15ActivityXyvjpa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaJjcxUiXqzxzp15ActivityXyvjpa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root without receiving it, and the addView below
    // does the attaching only when asked.
    View root = inflater.inflate(R.layout.junk_com_lanrania_jjcx_ui_xqzxzp15_activity_xyvjpa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaJjcxUiXqzxzp15ActivityXyvjpa0Binding bind(@NonNull View rootView) {
    int id;
    // The only exit from this block that reaches the throw is the break taken when the TextView is
    // missing.
    missingId: {
      id = R.id.tv_text_oeyfcn;
      TextView tvTextOeyfcn = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOeyfcn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // is built.
      return new JunkComLanraniaJjcxUiXqzxzp15ActivityXyvjpa0Binding((LinearLayout) rootView,
          tvTextOeyfcn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
