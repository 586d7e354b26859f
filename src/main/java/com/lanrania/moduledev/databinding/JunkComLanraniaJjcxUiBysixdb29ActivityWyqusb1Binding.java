/*
 * Gives typed access to the one text view of its layout. Both inflate methods build the tree and
 * pass it to bind. bind either returns a binding with tvTextIkzqam resolved or throws naming the
 * missing ID.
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

/**
 * View binding for R.layout.junk_com_lanrania_jjcx_ui_bysixdb29_activity_wyqusb1: a LinearLayout
 * root with one required text view, tvTextIkzqam.
 */
public final class JunkComLanraniaJjcxUiBysixdb29ActivityWyqusb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a returned binding, since bind throws before constructing when the lookup fails.
   */
  @NonNull
  public final TextView tvTextIkzqam;

  private JunkComLanraniaJjcxUiBysixdb29ActivityWyqusb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextIkzqam) {
    this.rootView = rootView;
    this.tvTextIkzqam = tvTextIkzqam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaJjcxUiBysixdb29ActivityWyqusb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaJjcxUiBysixdb29ActivityWyqusb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only provides layout params. The view is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.junk_com_lanrania_jjcx_ui_bysixdb29_activity_wyqusb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaJjcxUiBysixdb29ActivityWyqusb1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and falls through to the exception, so the
    // constructor only receives a found view.
    missingId: {
      id = R.id.tv_text_ikzqam;
      TextView tvTextIkzqam = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIkzqam == null) {
        break missingId;
      }

      return new JunkComLanraniaJjcxUiBysixdb29ActivityWyqusb1Binding((LinearLayout) rootView,
          tvTextIkzqam);
    }
    // Reached only after a failed lookup. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
