/*
 * Binds the rfca_tabs layout, a FrameLayout root holding a TabHost with its platform tab ids, the
 * rfcTabsRecents, rfcTabsContacts, rfcTabsFavs and rfcSearchAhead list views, two FrameLayout
 * containers and two included placeholder cards. bind walks eleven ids in field order. For the two
 * includes it finds the included view and delegates to RfcNaPlaceholderCardBinding.bind, so those
 * fields are nested bindings rather than raw views. Any absent id, here or inside an include, ends
 * in a NullPointerException naming that id.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class RfcaTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view found under rfc_no_contacts; the card's text views are
   * reached through its fields.
   */
  @NonNull
  public final RfcNaPlaceholderCardBinding rfcNoContacts;

  @NonNull
  public final RfcNaPlaceholderCardBinding rfcNoFavs;

  @NonNull
  public final ListView rfcSearchAhead;

  @NonNull
  public final ListView rfcTabsContacts;

  @NonNull
  public final FrameLayout rfcTabsContactsContainer;

  @NonNull
  public final ListView rfcTabsFavs;

  @NonNull
  public final FrameLayout rfcTabsFavsContainer;

  @NonNull
  public final ListView rfcTabsRecents;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private RfcaTabsBinding(@NonNull FrameLayout rootView,
      @NonNull RfcNaPlaceholderCardBinding rfcNoContacts,
      @NonNull RfcNaPlaceholderCardBinding rfcNoFavs, @NonNull ListView rfcSearchAhead,
      @NonNull ListView rfcTabsContacts, @NonNull FrameLayout rfcTabsContactsContainer,
      @NonNull ListView rfcTabsFavs, @NonNull FrameLayout rfcTabsFavsContainer,
      @NonNull ListView rfcTabsRecents, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.rfcNoContacts = rfcNoContacts;
    this.rfcNoFavs = rfcNoFavs;
    this.rfcSearchAhead = rfcSearchAhead;
    this.rfcTabsContacts = rfcTabsContacts;
    this.rfcTabsContactsContainer = rfcTabsContactsContainer;
    this.rfcTabsFavs = rfcTabsFavs;
    this.rfcTabsFavsContainer = rfcTabsFavsContainer;
    this.rfcTabsRecents = rfcTabsRecents;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfcaTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfcaTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rfca_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfcaTabsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rfc_no_contacts;
      View rfcNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (rfcNoContacts == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so a card missing an inner view
      // throws from RfcNaPlaceholderCardBinding.bind with that inner id, even if later ids here
      // are also absent.
      RfcNaPlaceholderCardBinding binding_rfcNoContacts = RfcNaPlaceholderCardBinding.bind(rfcNoContacts);

      id = R.id.rfc_no_favs;
      View rfcNoFavs = ViewBindings.findChildViewById(rootView, id);
      if (rfcNoFavs == null) {
        break missingId;
      }
      RfcNaPlaceholderCardBinding binding_rfcNoFavs = RfcNaPlaceholderCardBinding.bind(rfcNoFavs);

      id = R.id.rfc_search_ahead;
      ListView rfcSearchAhead = ViewBindings.findChildViewById(rootView, id);
      if (rfcSearchAhead == null) {
        break missingId;
      }

      id = R.id.rfc_tabs_contacts;
      ListView rfcTabsContacts = ViewBindings.findChildViewById(rootView, id);
      if (rfcTabsContacts == null) {
        break missingId;
      }

      id = R.id.rfc_tabs_contacts_container;
      FrameLayout rfcTabsContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rfcTabsContactsContainer == null) {
        break missingId;
      }

      id = R.id.rfc_tabs_favs;
      ListView rfcTabsFavs = ViewBindings.findChildViewById(rootView, id);
      if (rfcTabsFavs == null) {
        break missingId;
      }

      id = R.id.rfc_tabs_favs_container;
      FrameLayout rfcTabsFavsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rfcTabsFavsContainer == null) {
        break missingId;
      }

      id = R.id.rfc_tabs_recents;
      ListView rfcTabsRecents = ViewBindings.findChildViewById(rootView, id);
      if (rfcTabsRecents == null) {
        break missingId;
      }

      // Uses android.R.id rather than the app's R.id because TabHost.setup finds its TabWidget and
      // content FrameLayout by the platform ids tabs and tabcontent, so these views must carry
      // them.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The order must match the constructor's parameters: four ListViews and three FrameLayouts
      // share types, so a swap would still compile and bind the wrong views.
      return new RfcaTabsBinding((FrameLayout) rootView, binding_rfcNoContacts, binding_rfcNoFavs,
          rfcSearchAhead, rfcTabsContacts, rfcTabsContactsContainer, rfcTabsFavs,
          rfcTabsFavsContainer, rfcTabsRecents, tabcontent, tabhost, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
