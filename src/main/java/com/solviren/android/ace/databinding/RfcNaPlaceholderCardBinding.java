/*
 * Binds the rfc_na_placeholder_card layout, a RelativeLayout root with three AceTextView lines and
 * a nested RelativeLayout card, into typed fields. It is used standalone through inflate and also
 * by RfcaTabsBinding, which calls bind on an included view, so bind is the entry point for every
 * path. Required ids are checked in order, and the first absent one is named in the thrown
 * NullPointerException.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class RfcNaPlaceholderCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView rfcNaPrimaryText;

  @NonNull
  public final AceTextView rfcNaSecondaryText;

  @NonNull
  public final AceTextView rfcNaTertiaryText;

  /**
   * Found below the root by id, so it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout rfcNoContactsCard;

  private RfcNaPlaceholderCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView rfcNaPrimaryText, @NonNull AceTextView rfcNaSecondaryText,
      @NonNull AceTextView rfcNaTertiaryText, @NonNull RelativeLayout rfcNoContactsCard) {
    this.rootView = rootView;
    this.rfcNaPrimaryText = rfcNaPrimaryText;
    this.rfcNaSecondaryText = rfcNaSecondaryText;
    this.rfcNaTertiaryText = rfcNaTertiaryText;
    this.rfcNoContactsCard = rfcNoContactsCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfcNaPlaceholderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfcNaPlaceholderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rfc_na_placeholder_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When RfcaTabsBinding calls this bind, an exception here propagates out of that binding's bind
   * and names this layout's inner id, not the include's id.
   */
  @NonNull
  public static RfcNaPlaceholderCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rfc_na_primary_text;
      AceTextView rfcNaPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (rfcNaPrimaryText == null) {
        break missingId;
      }

      id = R.id.rfc_na_secondary_text;
      AceTextView rfcNaSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (rfcNaSecondaryText == null) {
        break missingId;
      }

      id = R.id.rfc_na_tertiary_text;
      AceTextView rfcNaTertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (rfcNaTertiaryText == null) {
        break missingId;
      }

      id = R.id.rfc_no_contacts_card;
      RelativeLayout rfcNoContactsCard = ViewBindings.findChildViewById(rootView, id);
      if (rfcNoContactsCard == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or ClassCastException follows; this also applies to the
      // included views that RfcaTabsBinding passes in.
      return new RfcNaPlaceholderCardBinding((RelativeLayout) rootView, rfcNaPrimaryText,
          rfcNaSecondaryText, rfcNaTertiaryText, rfcNoContactsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
