/*
 * Wraps the inflated details header layout, whose root is a LinearLayout, and exposes each
 * required child as a typed field so callers avoid repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up every child by id in a fixed order, hands
 * the six section views to their own binding classes, and only then calls the private constructor.
 * A missing required child aborts the whole bind with an exception naming its id, so a returned
 * instance never holds a null field.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.infosheet.AirportDelayView;
import com.solviren.android.ace.ui.infosheet.VenueEventsView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required child, set once by the private constructor and never
 * reassigned, so a binding describes one inflated tree for its whole life.
 */
public final class DetailsViewHeaderBinding {
  /**
   * Kept private and reached through getRoot or getRootView, which both return this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AirportDelayView airportDelay;

  /**
   * Unlike the plain view fields, this field and the other Binding-typed fields hold a nested
   * binding built from an included section's root view, so that section's children are reached
   * through a second field access on it.
   */
  @NonNull
  public final InfoSheetActionBinding detailsActionSection;

  @NonNull
  public final InfoSheetHotelAmenitiesBinding detailsAmenitiesSection;

  @NonNull
  public final InfoSheetDescriptionBinding detailsDescriptionSection;

  @NonNull
  public final InfoSheetGasPricesBinding detailsGasPricesSection;

  @NonNull
  public final AceTextView detailsGenericReservationButton;

  @NonNull
  public final InfoSheetHoursBinding detailsHoursSection;

  @NonNull
  public final RecyclerView detailsImagesView;

  @NonNull
  public final InfoSheetOffersBinding detailsOffersSection;

  @NonNull
  public final AceTextView detailsRequestQuoteButton;

  @NonNull
  public final AceTextView detailsRestaurantOrderOnlineButton;

  @NonNull
  public final AceTextView detailsRestaurantReservationButton;

  @NonNull
  public final AceTextView detailsRestaurantViewMenuButton;

  @NonNull
  public final AceTextView detailsReviewsTitle;

  @NonNull
  public final LinearLayout infoBarCombinedContainer;

  @NonNull
  public final InfoSheetYelpReviewsBinding infoSheetYelpReviewsLayout;

  @NonNull
  public final VenueEventsView venueEvents;

  /**
   * Private, so only bind can create instances, and only after every lookup has succeeded; the
   * constructor just stores each argument and does no checking of its own.
   */
  private DetailsViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AirportDelayView airportDelay, @NonNull InfoSheetActionBinding detailsActionSection,
      @NonNull InfoSheetHotelAmenitiesBinding detailsAmenitiesSection,
      @NonNull InfoSheetDescriptionBinding detailsDescriptionSection,
      @NonNull InfoSheetGasPricesBinding detailsGasPricesSection,
      @NonNull AceTextView detailsGenericReservationButton,
      @NonNull InfoSheetHoursBinding detailsHoursSection, @NonNull RecyclerView detailsImagesView,
      @NonNull InfoSheetOffersBinding detailsOffersSection,
      @NonNull AceTextView detailsRequestQuoteButton,
      @NonNull AceTextView detailsRestaurantOrderOnlineButton,
      @NonNull AceTextView detailsRestaurantReservationButton,
      @NonNull AceTextView detailsRestaurantViewMenuButton,
      @NonNull AceTextView detailsReviewsTitle, @NonNull LinearLayout infoBarCombinedContainer,
      @NonNull InfoSheetYelpReviewsBinding infoSheetYelpReviewsLayout,
      @NonNull VenueEventsView venueEvents) {
    this.rootView = rootView;
    this.airportDelay = airportDelay;
    this.detailsActionSection = detailsActionSection;
    this.detailsAmenitiesSection = detailsAmenitiesSection;
    this.detailsDescriptionSection = detailsDescriptionSection;
    this.detailsGasPricesSection = detailsGasPricesSection;
    this.detailsGenericReservationButton = detailsGenericReservationButton;
    this.detailsHoursSection = detailsHoursSection;
    this.detailsImagesView = detailsImagesView;
    this.detailsOffersSection = detailsOffersSection;
    this.detailsRequestQuoteButton = detailsRequestQuoteButton;
    this.detailsRestaurantOrderOnlineButton = detailsRestaurantOrderOnlineButton;
    this.detailsRestaurantReservationButton = detailsRestaurantReservationButton;
    this.detailsRestaurantViewMenuButton = detailsRestaurantViewMenuButton;
    this.detailsReviewsTitle = detailsReviewsTitle;
    this.infoBarCombinedContainer = infoBarCombinedContainer;
    this.infoSheetYelpReviewsLayout = infoSheetYelpReviewsLayout;
    this.venueEvents = venueEvents;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as a plain View for callers that only need a View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static DetailsViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while leaving attachment to the step below; parent may be null only when attachToParent is
    // false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.details_view_header, parent, false);
    // When true, the root is added as the last child of parent before bind runs, so the returned
    // binding's root is already inside the parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsViewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.airport_delay;
      // findChildViewById returns null when no child has the id, which triggers the break; if the
      // child under this id is a different class, the cast throws ClassCastException instead, and
      // the same holds for every typed cast below.
      AirportDelayView airportDelay = (AirportDelayView) ViewBindings.findChildViewById(rootView, id);
      if (airportDelay == null) {
        break missingId;
      }

      id = R.id.details_action_section;
      // Section lookups keep the untyped View and pass it to the section's own bind, so this null
      // check guards that call and a missing section stops the chain before its binding is built.
      View detailsActionSectionView = ViewBindings.findChildViewById(rootView, id);
      if (detailsActionSectionView == null) {
        break missingId;
      }
      // Built right after its null check, so sections are bound in lookup order; there is no catch
      // here, so anything thrown by a nested bind leaves this method unchanged.
      InfoSheetActionBinding detailsActionSection = InfoSheetActionBinding.bind(detailsActionSectionView);

      id = R.id.details_amenities_section;
      View detailsAmenitiesSectionView = ViewBindings.findChildViewById(rootView, id);
      if (detailsAmenitiesSectionView == null) {
        break missingId;
      }
      InfoSheetHotelAmenitiesBinding detailsAmenitiesSection = InfoSheetHotelAmenitiesBinding.bind(detailsAmenitiesSectionView);

      id = R.id.details_description_section;
      View detailsDescriptionSectionView = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionSectionView == null) {
        break missingId;
      }
      InfoSheetDescriptionBinding detailsDescriptionSection = InfoSheetDescriptionBinding.bind(detailsDescriptionSectionView);

      id = R.id.details_gas_prices_section;
      View detailsGasPricesSectionView = ViewBindings.findChildViewById(rootView, id);
      if (detailsGasPricesSectionView == null) {
        break missingId;
      }
      InfoSheetGasPricesBinding detailsGasPricesSection = InfoSheetGasPricesBinding.bind(detailsGasPricesSectionView);

      id = R.id.details_generic_reservation_button;
      AceTextView detailsGenericReservationButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsGenericReservationButton == null) {
        break missingId;
      }

      id = R.id.details_hours_section;
      View detailsHoursSectionView = ViewBindings.findChildViewById(rootView, id);
      if (detailsHoursSectionView == null) {
        break missingId;
      }
      InfoSheetHoursBinding detailsHoursSection = InfoSheetHoursBinding.bind(detailsHoursSectionView);

      id = R.id.details_images_view;
      RecyclerView detailsImagesView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailsImagesView == null) {
        break missingId;
      }

      id = R.id.details_offers_section;
      View detailsOffersSectionView = ViewBindings.findChildViewById(rootView, id);
      if (detailsOffersSectionView == null) {
        break missingId;
      }
      InfoSheetOffersBinding detailsOffersSection = InfoSheetOffersBinding.bind(detailsOffersSectionView);

      id = R.id.details_request_quote_button;
      AceTextView detailsRequestQuoteButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsRequestQuoteButton == null) {
        break missingId;
      }

      id = R.id.details_restaurant_order_online_button;
      AceTextView detailsRestaurantOrderOnlineButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsRestaurantOrderOnlineButton == null) {
        break missingId;
      }

      id = R.id.details_restaurant_reservation_button;
      AceTextView detailsRestaurantReservationButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsRestaurantReservationButton == null) {
        break missingId;
      }

      id = R.id.details_restaurant_view_menu_button;
      AceTextView detailsRestaurantViewMenuButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsRestaurantViewMenuButton == null) {
        break missingId;
      }

      id = R.id.details_reviews_title;
      AceTextView detailsReviewsTitle = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsReviewsTitle == null) {
        break missingId;
      }

      id = R.id.info_bar_combined_container;
      LinearLayout infoBarCombinedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoBarCombinedContainer == null) {
        break missingId;
      }

      id = R.id.info_sheet_yelp_reviews_layout;
      View infoSheetYelpReviewsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (infoSheetYelpReviewsLayoutView == null) {
        break missingId;
      }
      InfoSheetYelpReviewsBinding infoSheetYelpReviewsLayout = InfoSheetYelpReviewsBinding.bind(infoSheetYelpReviewsLayoutView);

      id = R.id.venue_events;
      VenueEventsView venueEvents = (VenueEventsView) ViewBindings.findChildViewById(rootView, id);
      if (venueEvents == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view, so every constructor argument is
      // non-null; the root is cast to LinearLayout here and throws ClassCastException if the
      // layout's root is another type.
      return new DetailsViewHeaderBinding((LinearLayout) rootView, airportDelay,
          detailsActionSection, detailsAmenitiesSection, detailsDescriptionSection,
          detailsGasPricesSection, detailsGenericReservationButton, detailsHoursSection,
          detailsImagesView, detailsOffersSection, detailsRequestQuoteButton,
          detailsRestaurantOrderOnlineButton, detailsRestaurantReservationButton,
          detailsRestaurantViewMenuButton, detailsReviewsTitle, infoBarCombinedContainer,
          infoSheetYelpReviewsLayout, venueEvents);
    }
    // id still holds the value set just before the break, so only the first absent view is
    // reported. For example, if both details_hours_section and venue_events were missing, the
    // chain stops at details_hours_section and the message names only that id, using
    // getResourceName to turn the number into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
