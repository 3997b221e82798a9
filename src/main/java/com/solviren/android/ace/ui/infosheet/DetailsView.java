/*
 * Shows the details of one place as a scrolling list: a bound header holds most sections (offers,
 * description, hours, images, buttons, gas prices, amenities, sponsored action, rating), the rows
 * are reviews, and a bound footer holds attributions, feedback and the claim-business area.
 * Callers fill it through show(Address, CategoryItem) or showTraffic, and reset it with clear().
 * show mostly switches sections on, so a clear() before each new place keeps sections from the
 * previous place from lingering. init(PrivateModeConfig) must be called first or the image gallery
 * is skipped. Button taps go to the InfoSheetListener, and the view registers for theme changes
 * and description layout passes while attached.
 */
package com.solviren.android.ace.ui.infosheet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solviren.android.common.util.ContainerUtil;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.solviren.android.ace.ImageCacheHelper;
import com.solviren.android.ace.InfoSheetListener;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.ace.address.Hours;
import com.solviren.android.ace.address.Review;
import com.solviren.android.ace.address.VenueEvents;
import com.solviren.android.ace.config.PrivateModeConfig;
import com.solviren.android.ace.databinding.DetailsViewFooterBinding;
import com.solviren.android.ace.databinding.DetailsViewHeaderBinding;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.markers.TrafficDisplayable;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.traffic.TrafficPoiData;
import com.solviren.android.ace.traffic.incidents.Incident;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.InfoBarView;
import com.solviren.android.ace.ui.StarRatingBar;
import com.solviren.android.ace.ui.UrlImageGetter;
import com.solviren.android.ace.ui.infosheet.images.InfoSheetImageAdapter;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.squareup.picasso.Picasso;

import com.solviren.android.common.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.squareup.picasso.Callback;

/**
 * Every view field below is assigned once in init() from the header or footer binding and then
 * only has its visibility or content changed, so header and footer are inflated once per instance
 * and reused for every place shown.
 */
public class DetailsView extends ListView implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * The pattern wraps the date in parentheses with unpadded month, day and full year, in the
     * default locale read when the class loads. A single shared instance is used by every
     * DetailsView.
     */
    private static SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("(M/d/y)", Locale.getDefault());

    AceTextView mActionButton;
    ViewGroup mActionSection;
    AceTextView mCuisineTextView;
    AceTextView mDescription;
    RelativeLayout mClaimBusiness;
    AceTextView mClaimBusinessText;
    AceTextView mClaimBusinessVerified;
    AceRoundedButton mClaimBusinessButton;
    LinearLayout mDescriptionSection;
    AceTextView mDescriptionReadMore;
    LinearLayout mOffersSection;
    AceTextView mOffersHeader;
    AceTextView mOffersDescription;
    AceTextView mAttributionsTextView;
    ImageView mMerchantImageView;
    LinearLayout mHoursSection;
    CollapsibleView mHoursView;
    AceTextView mGasPricesHeader;
    LinearLayout mGasPricesSection;
    TableLayout mAmenitiesTable;
    LinearLayout mAmenitiesSection;
    LinearLayout mGasPrices;
    TextView mRestaurantReservationButton;
    TextView mRestaurantViewMenuButton;
    TextView mRestaurantOrderOnlineButton;
    TextView mGenericReservationButton;
    TextView mRequestQuoteButton;
    RelativeLayout mYelpReviewsLayout;
    StarRatingBar mYelpRatingBar;
    AceTextView mYelpReviewsCountAceTextView;
    AceTextView mPaymentMethods;
    AirportDelayView mAirportDelayView;
    VenueEventsView mVenueEventsView;
    AceTextView mReviewsHeader;

    AceRoundedButton mFeedBackButton;
    RelativeLayout mFeedbackForm;

    RecyclerView mImagesView;
    LinearLayout mInfoBarCombinedContainer;
    /**
     * Loads images named in the attribution HTML and calls back into attributionImageReceived when
     * one arrives, so the footer can grow to fit it.
     */
    private UrlImageGetter mAttributionImageGetter;
    /**
     * Stays null until setInfoSheetListener is called. Each click handler and the venue-events
     * callback checks for null, so taps before then do nothing.
     */
    private InfoSheetListener mInfoSheetListener;
    private LayoutInflater mInflater;
    private View mFooterView;
    /**
     * Null until init(PrivateModeConfig) runs. While null, show() never displays the image
     * gallery.
     */
    private PrivateModeConfig mPrivateModeConfig;
    /**
     * Kept in a field so the same instance can be removed and re-added on attach and detach rather
     * than stacking several copies on the observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mDescriptionLayoutListener;
    /**
     * Set once a merchant image load has started and never reset. show() uses it to cancel any
     * pending load into mMerchantImageView before starting a new one.
     */
    private boolean mMerchantImageRequested;

    public DetailsView(Context context) {
        this(context, null);
    }

    public DetailsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The two shorter constructors delegate here, so init() runs exactly once whichever one the
     * inflater or caller uses.
     */
    public DetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called after an inline attribution image has loaded. The text view is remeasured with the
     * footer's width as an unspecified hint and unbounded height so its height includes the image,
     * then the footer is asked to lay out again. Without this the footer could keep the height it
     * had before the image arrived.
     */
    private void attributionImageReceived() {
        final int widthMeasureSpec = MeasureSpec
            .makeMeasureSpec(mFooterView.getWidth(), MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mAttributionsTextView.measure(widthMeasureSpec, heightMeasureSpec);

        mFooterView.requestLayout();
    }

    /**
     * Picks the merchant image URL. A branded category item with details wins. Otherwise the
     * sponsored image of the address data is used when it has one. Otherwise the result is null,
     * and show() treats null as the non-featured layout.
     */
    private String buildImageUrl(CategoryItem ci, Address address) {
        if (ci != null && ci.isBranded() && ci.getDetails() != null) {
            return ci.getDetails().getImageUrl();
        } else if (AddressUtil.getAddressData(address) != null && AddressUtil.getAddressData(address).getSponsoredInfo().hasImage()) {
            return AddressUtil.getAddressData(address).getSponsoredInfo().imageUrl();
        }
        return null;
    }

    /**
     * Turns the reviews into list rows by replacing the adapter. When there are no reviews it
     * returns early, leaving the reviews title hidden and whatever adapter was set before (clear()
     * installs an empty one).
     */
    private void buildReviews(final AddressData addressData) {
        if (ContainerUtil.isEmpty(addressData.getReviews())) {
            // no reviews
            return;
        }

        mReviewsHeader.setVisibility(View.VISIBLE);
        final List<Review> reviews = addressData.getReviews();
        // Both paddings are read once here rather than inside getView, so scrolling does not
        // repeat resource lookups.
        final int afterFirstHorizontalPadding = getContext().getResources()
            .getDimensionPixelSize(R.dimen.info_sheet_reviews_horizontal_padding);
        final int afterFirstBottomPadding = getContext().getResources()
            .getDimensionPixelSize(R.dimen.info_sheet_reviews_bottom_padding);

        setAdapter(new ArrayAdapter<Review>(getContext(), 0, reviews) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                // Rows are reused through convertView. The cast to ReviewView below relies on
                // every recycled row having been created by this adapter, which has a single view
                // type.
                if (v == null) {
                    v = new ReviewView(parent.getContext());
                }
                // The background is set on every bind because a recycled row may have been the
                // last one before. With three reviews, positions 0 and 1 get the border with no
                // top or bottom, and position 2 gets the border with no top, so the rows close
                // into one bordered block.
                if (position == getCount() - 1) {
                    v.setBackground(DeprecationUtil.getDrawable(getContext(), R.drawable.details_section_border_no_top));
                } else {
                    v.setBackground(DeprecationUtil
                        .getDrawable(getContext(), R.drawable.details_section_border_no_top_or_bottom));
                }
                // Side and bottom padding only; the top is zero so consecutive reviews sit
                // directly under each other.
                v.setPadding(afterFirstHorizontalPadding, 0, afterFirstHorizontalPadding, afterFirstBottomPadding);
                Review item = getItem(position);
                ((ReviewView) v).update(item, addressData.isYelp());
                return v;
            }
        });
    }

    private void cancelAttributionImageRequests() {
        mAttributionImageGetter.cancelRequests();
    }

    /**
     * Builds one table row per key of the days map, in that map's iteration order. Each day's list
     * must hold at least one interval because get(0) is read unconditionally. A second interval
     * makes the extra separator and time columns visible, and any interval after the second is not
     * shown.
     */
    private TableLayout generateHoursTableLayout(Hours hours) {
        TableLayout table = (TableLayout) mInflater.inflate(R.layout.info_sheet_hours_table, null);

        Map<String, List<Hours.Interval>> days = hours.getDays();
        for (String key : days.keySet()) {

            List<Hours.Interval> daysHours = days.get(key);
            // Rows are inflated with a null parent, so layout parameters in the row's root XML
            // element are dropped and the TableLayout applies its own when the row is added.
            TableRow row = (TableRow) LayoutInflater.from(getContext())
                .inflate(R.layout.info_sheet_hours_row, null);

            // Days
            ((TextView) row.findViewById(R.id.day_name)).setText(key);

            Hours.Interval dayInterval = daysHours.get(0);

            // Hours
            ((TextView) row.findViewById(R.id.day_hours_start)).setText(dayInterval.start);
            ((TextView) row.findViewById(R.id.day_hours_end)).setText(dayInterval.end);

            if (daysHours.size() > 1) {
                Hours.Interval secondDayInterval = daysHours.get(1);
                row.findViewById(R.id.interval_separator).setVisibility(View.VISIBLE);
                row.findViewById(R.id.day_hours_start_2).setVisibility(View.VISIBLE);
                row.findViewById(R.id.day_hours_separator_2).setVisibility(View.VISIBLE);
                row.findViewById(R.id.day_hours_end_2).setVisibility(View.VISIBLE);

                ((TextView) row.findViewById(R.id.day_hours_start_2)).setText(secondDayInterval.start);
                ((TextView) row.findViewById(R.id.day_hours_end_2)).setText(secondDayInterval.end);
            }

            table.addView(row);
        }

        return table;
    }

    /**
     * Shorthand for resource strings through the view's context; used when building incident and
     * airport text.
     */
    private String getString(int resId) {
        return getContext().getString(resId);
    }

    private void init() {
        // The header and footer are added before the first setAdapter call, which ListView
        // requires on older platform versions.
        final DetailsViewHeaderBinding listViewHeader = DetailsViewHeaderBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addHeaderView(listViewHeader.getRoot());

        mInflater = LayoutInflater.from(getContext());

        final DetailsViewFooterBinding listViewFooter = DetailsViewFooterBinding.inflate(mInflater, this, false);
        mFooterView = listViewFooter.getRoot();
        addFooterView(mFooterView);

        // A transparent selector means tapping a review row shows no highlight.
        setSelector(android.R.color.transparent);

        mInfoBarCombinedContainer = listViewHeader.infoBarCombinedContainer;

        mOffersSection = listViewHeader.detailsOffersSection.getRoot();
        mOffersHeader = listViewHeader.detailsOffersSection.detailsOfferTitle;
        mOffersDescription = listViewHeader.detailsOffersSection.detailsOfferDescription;

        mHoursSection = listViewHeader.detailsHoursSection.getRoot();
        mHoursView = listViewHeader.detailsHoursSection.detailsHours;

        mGenericReservationButton = listViewHeader.detailsGenericReservationButton;
        mRequestQuoteButton = listViewHeader.detailsRequestQuoteButton;

        mDescriptionSection = listViewHeader.detailsDescriptionSection.getRoot();
        mDescription = listViewHeader.detailsDescriptionSection.detailsDescription;
        mDescriptionReadMore = listViewHeader.detailsDescriptionSection.detailsDescriptionReadMore;
        mCuisineTextView = listViewHeader.detailsDescriptionSection.detailsCuisine;
        mPaymentMethods = listViewHeader.detailsDescriptionSection.detailsPaymentMethods;

        mVenueEventsView = listViewHeader.venueEvents;

        mReviewsHeader = listViewHeader.detailsReviewsTitle;

        mAirportDelayView = listViewHeader.airportDelay;

        mGasPricesSection = listViewHeader.detailsGasPricesSection.getRoot();
        mGasPricesHeader = listViewHeader.detailsGasPricesSection.detailsGasPriceHeader;
        mGasPrices = listViewHeader.detailsGasPricesSection.detailsGasPrice;

        mAmenitiesSection = listViewHeader.detailsAmenitiesSection.getRoot();
        mAmenitiesTable = listViewHeader.detailsAmenitiesSection.amenitiesTable;

        mYelpReviewsLayout = listViewHeader.infoSheetYelpReviewsLayout.getRoot();
        mYelpRatingBar = listViewHeader.infoSheetYelpReviewsLayout.infoSheetYelpRatingBar;
        mYelpReviewsCountAceTextView = listViewHeader.infoSheetYelpReviewsLayout.yelpReviewsCount;

        mRestaurantReservationButton = listViewHeader.detailsRestaurantReservationButton;
        mRestaurantOrderOnlineButton = listViewHeader.detailsRestaurantOrderOnlineButton;
        mRestaurantViewMenuButton = listViewHeader.detailsRestaurantViewMenuButton;

        mActionSection = listViewHeader.detailsActionSection.getRoot();
        mActionButton= listViewHeader.detailsActionSection.detailsActionButton;
        mMerchantImageView= listViewHeader.detailsActionSection.detailsMerchantImage;

        mAttributionsTextView = listViewFooter.detailsAttribution;

        mImagesView = listViewHeader.detailsImagesView;

        // These footer views are looked up by id instead of through binding fields, so the ids in
        // the footer layout must stay as written here.
        mFeedBackButton = (AceRoundedButton) listViewFooter.getRoot().findViewById(R.id.feedback_button);
        mFeedbackForm = listViewFooter.viewFeedbackForm;
        mClaimBusiness = listViewFooter.viewClaimBusiness;
        mClaimBusinessButton = (AceRoundedButton) listViewFooter.getRoot().findViewById(R.id.claim_button);
        mClaimBusinessText = (AceTextView) listViewFooter.getRoot().findViewById(R.id.claim_business_text);
        mClaimBusinessVerified = (AceTextView) listViewFooter.getRoot().findViewById(R.id.claim_business_verified);

        listViewHeader.detailsGenericReservationButton.setOnClickListener(v -> handleReservation());
        listViewHeader.detailsRestaurantReservationButton.setOnClickListener(v -> handleReservation());
        listViewHeader.detailsRequestQuoteButton.setOnClickListener(v -> handleRequestQuote());
        listViewHeader.detailsActionSection.detailsActionButton.setOnClickListener(v -> handleCustomAction());
        listViewHeader.detailsActionSection.detailsMerchantImage.setOnClickListener(v -> handleCustomAction());
        listViewHeader.infoSheetYelpReviewsLayout.getRoot().setOnClickListener(v -> handleYelpReviewsClick());
        listViewHeader.detailsDescriptionSection.detailsDescriptionReadMore.setOnClickListener(v -> handleReadMore());
        listViewHeader.detailsRestaurantOrderOnlineButton.setOnClickListener(
            v -> onOrderOnlineButtonClick());
        listViewHeader.detailsRestaurantViewMenuButton.setOnClickListener(v -> onViewMenuButtonClick());
        mFeedBackButton.setOnClickListener(v -> onFeedbackButtonClick());
        mClaimBusinessButton.setOnClickListener(v -> onClaimButtonClick());

        // Registers the description layout listener now. onAttachedToWindow removes it before
        // adding it again, so this early registration does not lead to a duplicate.
        setupFields();
        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);
        // An empty adapter is set right away so the header and footer are displayed even before
        // any reviews exist.
        setAdapter(new ArrayAdapter(getContext(), 0, new ArrayList()));

        mOffersSection.setClickable(true);
        // The attribution text's line height is handed to UrlImageGetter along with the callback
        // that remeasures the footer.
        mAttributionImageGetter = new UrlImageGetter(getResources(), mAttributionsTextView.getLineHeight(),
            new UrlImageGetter.ImageListener() {
                @Override
                public void imageReceived() {
                    DetailsView.this.attributionImageReceived();
                }
            });
        // The image gallery scrolls horizontally. setHasFixedSize tells RecyclerView that adapter
        // changes will not change the size of the view itself.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.HORIZONTAL);
        mImagesView.setLayoutManager(lm);
        mImagesView.setHasFixedSize(true);
        // Lets links inside the HTML description respond to taps instead of being plain styled
        // text.
        mDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Hides the description section and its parts, and collapses the description back to three
     * lines with an ending ellipsis. That three-line limit matches the threshold the layout
     * listener uses, so Read more reappears for long text on the next place.
     */
    private void resetDescriptionFormatting() {
        mDescriptionSection.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);
        mDescriptionReadMore.setVisibility(View.GONE);
        mDescription.setMaxLines(3);
        mDescription.setEllipsize(TextUtils.TruncateAt.END);
        mCuisineTextView.setVisibility(View.GONE);
        mPaymentMethods.setVisibility(View.GONE);
    }

    /**
     * On each layout pass the listener shows Read more only while the description has three or
     * more laid-out lines and still has an ellipsis mode. Once handleReadMore sets the ellipsis to
     * null the condition is false, so the link stays hidden for that description. For example, a
     * long text clamped to three lines shows the link; a two-line text hides it.
     */
    private void setupFields() {
        mDescriptionLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mDescription.getLineCount() >= 3 && mDescription.getEllipsize() != null) {
                        mDescriptionReadMore.setVisibility(View.VISIBLE);
                    } else {
                        mDescriptionReadMore.setVisibility(View.GONE);
                    }
                }
            };
        mDescription.getViewTreeObserver().addOnGlobalLayoutListener(mDescriptionLayoutListener);
    }

    private void showGasPrices(AddressData addressData) {
        mGasPricesSection.setVisibility(View.VISIBLE);
        // Old rows are removed first so showing a second place does not append its prices to the
        // first one's.
        mGasPrices.removeAllViews();
        final int count = addressData.getGasPrices().size();
        for (int i = 0; i < count; i++) {
            final GasPrice gasPrice = addressData.getGasPrices()
                .get(i);
            // Each price row is inflated without a parent and added to the container below, one
            // row per list entry in list order.
            final RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.gasprice_list, null);
            final GasPriceView priceListPrice = (GasPriceView) layout.findViewById(R.id.gasPriceListPrice);
            final AceTextView priceListDate = (AceTextView) layout.findViewById(R.id.gasPriceListDate);
            // Any exception while formatting the update date is swallowed, so a bad or missing
            // date leaves that row's date blank instead of failing the whole list.
            try {
                priceListDate.setText(DATE_FORMATTER.format(gasPrice.updatedDate));
            } catch (Exception e) {
                // leave the date empty if it can't be formatted
            }
            final AceTextView priceListType = (AceTextView) layout.findViewById(R.id.gasPriceListType);
            priceListType.setText(gasPrice.product);
            // The second argument is passed as false for every row in this list.
            priceListPrice.show(gasPrice, false);
            mGasPrices.addView(layout);
        }
    }

    /**
     * Shows the amenities section and hands the amenity data and the table to the shared
     * presenter, which fills the table.
     */
    private void showHotelAmenities(AddressData addressData) {
        mAmenitiesSection.setVisibility(View.VISIBLE);
        HotelAmenitiesPresenter.INSTANCE.show(addressData.getHotelAmenities(), mAmenitiesTable);
    }

    /**
     * Only hours that report valid data get a table. Otherwise both the collapsible view and its
     * section are hidden, so a place with empty hours shows no hours header.
     */
    private void showHours(Hours hours) {
        if (hours.hasValidData()) {
            mHoursView.show(R.string.details_title_hours, generateHoursTableLayout(hours));
            mHoursSection.setVisibility(View.VISIBLE);
        } else {
            mHoursView.hide();
            mHoursSection.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the incident text as the full description, a blank line, the start label and time,
     * the end label and time, then the note that times are estimated. The description's line limit
     * is not changed here, so long incident text is still clamped and can show Read more.
     */
    private void showIncidentDetails(Incident incident) {
        final StringBuilder fullDescriptionBuilder = new StringBuilder().append(incident.getFullDescription())
            .append("\n\n")
            .append(getString(R.string.start_time))
            .append(" ")
            .append(incident.getStartTime())
            .append("\n")
            .append(getString(R.string.end_time))
            .append(" ")
            .append(incident.getEndTime())
            .append("\n")
            .append(getString(R.string.times_estimated));
        mDescription.setText(fullDescriptionBuilder.toString());
        mDescription.setVisibility(View.VISIBLE);
        mDescriptionSection.setVisibility(View.VISIBLE);
    }

    /**
     * The number of ratings is used twice: once to pick the plural form and once as the number
     * inserted into the text.
     */
    private void showYelpReviews(AddressData addressData) {
        mYelpReviewsLayout.setVisibility(View.VISIBLE);
        mYelpRatingBar.setRating(addressData.getStarRating(),
            StarRatingBar.YelpRatingConfig.INSTANCE);
        mYelpReviewsCountAceTextView.setText(getResources().getQuantityString(R.plurals.num_of_reviews,
            addressData.getNumberOfRatings(), addressData.getNumberOfRatings()));
    }

    /**
     * Passes the status URL and a provider label to the airport delay view's presenter, which
     * handles the request and the display of its result.
     */
    private void updateAirportDelay(AddressData addressData) {
        mAirportDelayView.getPresenter().requestRealTimeStatus(addressData.getRealTimeStatusUrl(),
                getString(R.string.airport_delay_provider_the_faa));
    }

    /**
     * The order-online, request-quote and view-menu buttons are each shown only when their URL or
     * flag is present, and hidden otherwise, so each call fully resets its button.
     */
    private void updateOrderOnlineButton(final AddressData addressData) {
        mRestaurantOrderOnlineButton.setVisibility(addressData.hasOnlineOrderingUrl() ? VISIBLE : GONE);
    }

    private void updateRequestQuoteButton(final AddressData addressData) {
        mRequestQuoteButton.setVisibility(StringUtils.isNotEmpty(addressData.getRequestQuoteUrl()) ? VISIBLE : GONE);
    }

    /**
     * Both reservation buttons are hidden first. Neither is shown when there is no reservation URL
     * or when a sponsored action exists, because the sponsored action takes precedence.
     * Restaurants get the restaurant button and other places the generic one; both call
     * handleReservation.
     */
    private void updateReservationButtonDisplay(final AddressData addressData) {
        mGenericReservationButton.setVisibility(View.GONE);
        mRestaurantReservationButton.setVisibility(View.GONE);

        if (!StringUtils.isNotEmpty(addressData.getReservationUrl())
                || addressData.getSponsoredInfo().hasAction()) {
            return;
        }

        final TextView b = addressData.isRestaurant() ? mRestaurantReservationButton : mGenericReservationButton;
        b.setVisibility(View.VISIBLE);
    }

    /**
     * The action section starts hidden here and opens with the action name only when the sponsored
     * info has an action. show() may later also make it visible when a merchant image loads.
     */
    private void updateSponsoredActionButtonDisplay(AddressData addressData) {

        // default case the container is gone (same as the other button actions)
        mActionSection.setVisibility(View.GONE);

        // if the button has needed status, then display it
        if (addressData.getSponsoredInfo().hasAction()) {
            mActionSection.setVisibility(View.VISIBLE);
            mActionButton.setVisibility(View.VISIBLE);
            mActionButton.setText(addressData.getSponsoredInfo().actionName());
        }
    }

    /**
     * Asks the venue events presenter to load events from the URL. The response is stored on the
     * address data even when it is null, and the listener is asked to show the details link only
     * for a non-null, non-empty response while a listener is set.
     */
    private void updateVenueEvents(final AddressData addressData) {
        mVenueEventsView.getPresenter().requestVenueEvents(addressData.getVenueEventsUrl(),
            new Response.Listener<VenueEvents>() {
                @Override
                public void onResponse(VenueEvents response) {
                    addressData.setVenueEvents(response);
                    if (response != null && !response.isEmpty() && mInfoSheetListener != null) {
                        mInfoSheetListener.showDetailsLink();
                    }
                }
            });
    }

    private void updateViewMenuButton(final AddressData addressData) {
        mRestaurantViewMenuButton.setVisibility(StringUtils.isEmpty(addressData.getPriceListUrl()) ? GONE : VISIBLE);
    }

    /**
     * Places a view such as the info bar inside the header container.
     * disconnectCombinedInfoBarInfoSheetContainer removes it again.
     */
    public void addInfoBarCombinedContainer(View v) {
        mInfoBarCombinedContainer.addView(v);
    }

    /**
     * Returns the view to its empty state between places: sections and buttons are hidden, the
     * hours view is collapsed, review rows are dropped by installing an empty adapter, the
     * description is collapsed again, and pending attribution image loads are cancelled so a late
     * image cannot resize the footer for the next place.
     */
    public void clear() {
        mClaimBusiness.setVisibility(View.GONE);
        mOffersSection.setVisibility(View.GONE);
        mAirportDelayView.setVisibility(View.GONE);
        mVenueEventsView.setVisibility(View.GONE);
        mGasPricesSection.setVisibility(View.GONE);
        mAmenitiesSection.setVisibility(View.GONE);
        mAttributionsTextView.setVisibility(View.GONE);
        mReviewsHeader.setVisibility(View.GONE);
        mActionSection.setVisibility(View.GONE);
        mActionButton.setVisibility(View.GONE);
        mHoursSection.setVisibility(View.GONE);
        mHoursView.hide();
        mImagesView.setVisibility(View.GONE);
        mRestaurantReservationButton.setVisibility(View.GONE);
        mRestaurantViewMenuButton.setVisibility(View.GONE);
        mRestaurantOrderOnlineButton.setVisibility(View.GONE);
        mGenericReservationButton.setVisibility(View.GONE);
        mRequestQuoteButton.setVisibility(View.GONE);
        mYelpReviewsLayout.setVisibility(View.GONE);
        setAdapter(new ArrayAdapter(getContext(), 0, new ArrayList()));

        // reset that description is not expanded
        resetDescriptionFormatting();

        cancelAttributionImageRequests();
    }

    /**
     * Detaches the info bar from the header so the caller can place it elsewhere. Returns null
     * when no view with that id is in the container.
     */
    public InfoBarView disconnectCombinedInfoBarInfoSheetContainer() {
        InfoBarView infoBarView = (InfoBarView) mInfoBarCombinedContainer.findViewById(R.id.info_sheet_bar);
        if (infoBarView != null) {
            mInfoBarCombinedContainer.removeView(infoBarView);
        }
        return infoBarView;
    }

    /**
     * This and the other click handlers below only forward the tap to the listener and do nothing
     * when none is set.
     */
    public void handleCustomAction() {
        if (mInfoSheetListener != null) {
            mInfoSheetListener.sponsoredActionOnClicked();
        }
    }

    /**
     * Expands the description for the current place: unlimited lines and no ellipsis. The null
     * ellipsis also keeps the layout listener from showing Read more again until
     * resetDescriptionFormatting restores the three-line clamp.
     */
    public void handleReadMore() {
        mDescriptionReadMore.setVisibility(View.GONE);
        mDescription.setMaxLines(Integer.MAX_VALUE);
        mDescription.setEllipsize(null);
        mDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void handleRequestQuote() {
        if (mInfoSheetListener != null) {
            mInfoSheetListener.onRequestQuoteClicked();
        }
    }

    public void handleReservation() {
        if (mInfoSheetListener != null) {
            mInfoSheetListener.reservationOnClicked();
        }
    }

    public void handleYelpReviewsClick() {
        if (mInfoSheetListener != null) {
            mInfoSheetListener.YelpReviewsClicked();
        }
    }

    /**
     * INVISIBLE rather than GONE, so the form keeps its space in the footer while hidden.
     */
    public void hideFeedbackForm() {
        mFeedbackForm.setVisibility(INVISIBLE);
    }

    /**
     * Rejects a null config. It must be called before show(), since the image gallery is shown
     * only when a config is set and it is not in private mode.
     */
    public void init(PrivateModeConfig privateModeConfig) {
        ParamUtil.validateParamsNotNull(privateModeConfig);
        mPrivateModeConfig = privateModeConfig;
    }

    /**
     * Registers for theme changes while attached. The description listener is removed before it is
     * added so repeated attaches do not register it more than once.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        mDescription.getViewTreeObserver().removeOnGlobalLayoutListener(mDescriptionLayoutListener);
        mDescription.getViewTreeObserver().addOnGlobalLayoutListener(mDescriptionLayoutListener);
        applyTheme();
    }

    @Override
    public void applyTheme() {

    }

    public void onClaimButtonClick() {
        if (mInfoSheetListener != null) {
            mInfoSheetListener.onClaimButtonClicked();
        }
    }

    /**
     * Undoes onAttachedToWindow: unregisters the theme listener, removes the description listener
     * and cancels attribution image loads, all before the superclass detaches.
     */
    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        mDescription.getViewTreeObserver().removeOnGlobalLayoutListener(mDescriptionLayoutListener);
        cancelAttributionImageRequests();
        super.onDetachedFromWindow();
    }

    public void onFeedbackButtonClick() {
        if (mInfoSheetListener != null) {
            mInfoSheetListener.onFeedBackClicked();
        }
    }

    public void onOrderOnlineButtonClick() {
        if (mInfoSheetListener != null) {
            mInfoSheetListener.onOrderOnlineClicked();
        }
    }

    public void onViewMenuButtonClick() {
        if (mInfoSheetListener != null) {
            mInfoSheetListener.onViewMenuClicked();
        }
    }

    /**
     * Null is accepted and makes every click handler a no-op.
     */
    public void setInfoSheetListener(InfoSheetListener infoSheetListener) {
        mInfoSheetListener = infoSheetListener;
    }

    /**
     * Fills the sections for one place. When the address has no data it returns without changing
     * anything. Sections are mostly only switched on, so clear() is expected to run before it for
     * each new place.
     */
    public void show(final Address address, final CategoryItem ci) {
        final AddressData addressData = address.getData();
        if (addressData == null) {
            return;
        }

        // Make the Offers section clickable if it has a url.

        if (ContainerUtil.isNotEmpty(addressData.getOffers())
            && StringUtils.isNotEmpty(addressData.getOffers().get(0).getUrl())) {
            final Uri uri = Uri.parse(addressData.getOffers().get(0).getUrl());
            mOffersSection.setClickable(true);
            mOffersSection.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Uses the platform view action, so any installed app that handles the URL can
                    // open it.
                    getContext().startActivity(new Intent("android.intent.action.VIEW", uri));
                }
            });
        } else {
            mOffersSection.setOnClickListener(null);
            mOffersSection.setClickable(false);
        }

        // The HTML is normalized, converted to styled text and then trimmed, which removes leading
        // and trailing whitespace and blank lines that the conversion can leave.
        if (StringUtils.isNotEmpty(addressData.getDescriptionHtml())) {
            CharSequence descriptionText = Html
                .fromHtml(StringUtils.normalizeHtml(addressData.getDescriptionHtml()));
            descriptionText = ExtendedStringUtils.trimCharSequence(descriptionText);
            mDescription.setText(descriptionText);
            mDescription.setVisibility(View.VISIBLE);
            mDescriptionSection.setVisibility(View.VISIBLE);
        }

        // The description, cuisine and payment methods each reveal the shared description section,
        // so it shows if any one of them is present.
        if (StringUtils.isNotEmpty(addressData.getCuisine())) {
            mCuisineTextView.setText(addressData.getCuisine());
            mCuisineTextView.setVisibility(View.VISIBLE);
            mDescriptionSection.setVisibility(View.VISIBLE);
        }

        if (ContainerUtil.isNotEmpty(addressData.getPaymentsAccepted())) {
            // Payment types are joined with a comma and space, then inserted into the localized
            // format string.
            String paymentTypes = StringUtils.join(addressData.getPaymentsAccepted(), ", ");
            mPaymentMethods
                .setText(String.format(getResources()
                    .getString(R.string.details_payment_methods_format), paymentTypes));
            mPaymentMethods.setVisibility(View.VISIBLE);
            mDescriptionSection.setVisibility(View.VISIBLE);
        }

        if (addressData.getHours() != null) {
            showHours(addressData.getHours());
        }

        // The gallery is skipped entirely when no config was given or private mode is on, and also
        // when the image list is empty.
        if (mPrivateModeConfig != null && !mPrivateModeConfig.inPrivateMode()) {
            if (addressData.getImageInfoList().size() > 0) {
                // A new adapter and ImageLoader are created per call, using the shared request
                // queue and image cache. Tapping an image starts the Intent that the adapter
                // supplies.
                mImagesView.setAdapter(new InfoSheetImageAdapter(addressData.getImageInfoList(), new ImageLoader(NetworkHelper.requestQueue(), ImageCacheHelper.getImageCache()), new InfoSheetImageAdapter.InfoSheetImageClickListener() {
                    @Override
                    public void onImageClicked(Intent intent) {
                        getContext().startActivity(intent);
                    }
                }));
                mImagesView.setVisibility(View.VISIBLE);
            }
        }
        updateReservationButtonDisplay(addressData);
        updateRequestQuoteButton(addressData);
        updateOrderOnlineButton(addressData);
        updateViewMenuButton(addressData);

        // Needs a non-empty title on the first offer; its description is optional and is hidden
        // when empty.
        if (ContainerUtil.isNotEmpty(addressData.getOffers())
            && StringUtils.isNotEmpty(addressData.getOffers().get(0).getTitle())) {
            mOffersHeader.setText(addressData.getOffers().get(0).getTitle());
            mOffersHeader.setVisibility(View.VISIBLE);

            String offerDetails = addressData.getOffers().get(0).getDescription();
            if (StringUtils.isNotEmpty(offerDetails)) {
                mOffersDescription.setText(offerDetails);
                mOffersDescription.setVisibility(View.VISIBLE);
            } else {
                mOffersDescription.setVisibility(View.GONE);
            }
            mOffersSection.setVisibility(View.VISIBLE);
        }

        buildReviews(addressData);

        if (ContainerUtil.isNotEmpty(addressData.getGasPrices())) {
            showGasPrices(addressData);
        }

        if (addressData.isHotel() && addressData.hasHotelAmenities()) {
            showHotelAmenities(addressData);
        }

        // Attribution HTML is rendered with the image getter, so inline images load asynchronously
        // and resize the footer through attributionImageReceived. Without attributions the footer
        // text is hidden.
        if (addressData.hasAttributions()) {
            mAttributionsTextView.setText(
                Html.fromHtml(addressData.getAttributions().asText(), mAttributionImageGetter, null));
            mAttributionsTextView.setVisibility(View.VISIBLE);
        } else {
            mAttributionsTextView.setVisibility(View.GONE);
        }

        updateSponsoredActionButtonDisplay(addressData);

        // The merchant image is hidden and any earlier load into it is cancelled before a new one
        // starts, so an image for the previous place cannot land after this place is shown.
        mMerchantImageView.setVisibility(View.GONE);
        if (mMerchantImageRequested) {
            Picasso.get().cancelRequest(mMerchantImageView);
        }
        String merchantImageUrl = buildImageUrl(ci, address);
        if (merchantImageUrl != null) {
            // A merchant image gives the action section section padding on every side and no
            // bottom margin; without one it gets no padding and a small bottom margin.
            new ActionSectionViewFeaturedState().update();
            mMerchantImageRequested = true;
            Picasso.get()
                .load(merchantImageUrl)
                .into(mMerchantImageView, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        // A failed download is only logged; the image stays hidden and the action
                        // section keeps the visibility set by updateSponsoredActionButtonDisplay.
                        ErrorConditionLogger.logException(
                            new ErrorLoggingException("failed to download merchant image", e));
                    }

                    @Override
                    public void onSuccess() {
                        // A loaded image makes the action section visible even when there is no
                        // sponsored action button.
                        mActionSection.setVisibility(View.VISIBLE);
                        mMerchantImageView.setVisibility(View.VISIBLE);
                    }
                });
        } else {
            new ActionSectionViewNonfeaturedState().update();
        }

        if (addressData.hasAirportDelayRealTimeStatusUrl()) {
            updateAirportDelay(addressData);
        }

        if (addressData.hasVenueEventsUrl()) {
            updateVenueEvents(addressData);
        }

        if (addressData.isYelp()) {
            showYelpReviews(addressData);
        }

        // Local businesses show the claim area: a claimed business shows the verified mark and the
        // claimed text without the button, an unclaimed one shows the button and prompt. Any other
        // place hides the whole area.
        if (addressData.isLocalBusiness()) {
            if (addressData.hasBeenClaimed()) {
                mClaimBusinessVerified.setVisibility(View.VISIBLE);
                mClaimBusinessText.setText(getResources().getString(R.string.business_claimed));
                mClaimBusinessButton.setVisibility(View.GONE);
            } else {
                mClaimBusinessButton.setVisibility(View.VISIBLE);
                mClaimBusinessText.setText(getResources().getString(R.string.claim_this_business));
                mClaimBusinessVerified.setVisibility(View.GONE);
            }
            mClaimBusiness.setVisibility(View.VISIBLE);
        } else {
            mClaimBusiness.setVisibility(View.GONE);
        }

    }

    public void showFeedbackForm() {
        mFeedbackForm.setVisibility(VISIBLE);
    }

    /**
     * Only incidents are shown, as description text. Any other traffic data is logged and the view
     * is left unchanged.
     */
    public void showTraffic(TrafficDisplayable item) {
        TrafficPoiData trafficPoiData = item.getTrafficPoiData();
        if (trafficPoiData instanceof Incident) {
            showIncidentDetails((Incident) trafficPoiData);
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("traffic poi is something other than incident: " + trafficPoiData));
        }
    }

    /**
     * Small template for the action section's spacing: update applies getPadding to all four sides
     * and getMarginBottom as the bottom margin, both zero by default, and subclasses override one
     * of them. The cast requires the section's parent to be a LinearLayout.
     */
    private abstract class ActionSectionViewState {

        public void update() {
            mActionSection.setPadding(getPadding(), getPadding(), getPadding(), getPadding());
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mActionSection.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, getMarginBottom());
            mActionSection.requestLayout();
        }

        protected int getMarginBottom() {
            return 0;
        }

        protected int getPadding() {
            return 0;
        }
    }

    /**
     * Featured layout used when a merchant image URL exists: section padding on every side and no
     * bottom margin.
     */
    private class ActionSectionViewFeaturedState extends ActionSectionViewState {

        @Override
        public int getPadding() {
            return getResources().getDimensionPixelSize(R.dimen.info_sheet_section_padding);
        }
    }

    /**
     * Non-featured layout: no padding and a small bottom margin taken from the dimension resource.
     */
    private class ActionSectionViewNonfeaturedState extends ActionSectionViewState {

        @Override
        public int getMarginBottom() {
            return getResources().getDimensionPixelSize(R.dimen.info_sheet_small_padding);
        }
    }
}
