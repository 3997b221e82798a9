/*
 * Shows a list of My Map route and point items in a RecyclerView and passes taps on rows and on
 * Get Directions buttons to the host through MyMapDetailsFragmentCallbacks. newInstance splits the
 * given list into two maps, one per item type, keyed by list position, and stores each as a
 * marshalled string in the fragment arguments. onCreateView calls extract to rebuild the ordered
 * list from those strings and hands it to the inner adapter. The adapter picks a layout for each
 * item type and shows one placeholder row when the list is empty.
 */
package com.solviren.android.ace.mymaps.ui;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.mymaps.details.MyMapItem;
import com.solviren.android.ace.mymaps.details.MyMapPointItem;
import com.solviren.android.ace.mymaps.details.MyMapRouteItem;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.TypedGsonUnmarshaller;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MyMapDetailsFragment which displays the items of a My Map with their titles and notes.
 * It also handles clicks on the items as well as the Get Directions buttons.
 */
public class MyMapDetailsFragment extends AbstractFragment {

    /**
     * Argument keys shared by newInstance, which writes the marshalled maps, and extract, which
     * reads them back, so both methods must use the same key for each map.
     */
    private static final String EXTRA_ITEMS_ROUTE      = "extra_items_route";
    private static final String EXTRA_ITEMS_POINT      = "extra_items";

    /**
     * Turns the itemsList argument into a List of MyMapItem
     * Creates a map so that we can add items to the right index, also makes it easier to access
     * them. They both get put back into list.
     * @return List<MyMapItem>
     */
    private List<MyMapItem> extract(Bundle arguments) {

        // The TypeToken carries the full generic type, so the unmarshaller can rebuild Integer
        // keys and MyMapRouteItem values rather than a raw map.
        Map<Integer, MyMapRouteItem> unmarshalledRouteItemData = (Map<Integer, MyMapRouteItem>)
                TypedGsonUnmarshaller.create(new TypeToken<Map<Integer, MyMapRouteItem>>(){}.getType())
                .unmarshal(arguments.getString(EXTRA_ITEMS_ROUTE));

        Map<Integer, MyMapPointItem> unmarshalledPointItemData = (Map<Integer, MyMapPointItem>)
                TypedGsonUnmarshaller.create(new TypeToken<Map<Integer, MyMapPointItem>>(){}.getType())
                .unmarshal(arguments.getString(EXTRA_ITEMS_POINT));

        // The list is padded with nulls to the combined size so that set can place each item at
        // its saved position, since set on an empty list would throw. For routes {1:B} and points
        // {0:A, 2:C} the list goes from [null, null, null] to [A, B, C].
        List<MyMapItem> items = new ArrayList<>(unmarshalledRouteItemData.size() + unmarshalledPointItemData.size());
        for (int i = 0; i < unmarshalledRouteItemData.size() + unmarshalledPointItemData.size(); i++) {
            items.add(null);
        }

        // Each key is the item's own position in the original list, so the keys run from 0 to
        // the total size minus one and every slot is filled.
        for (Map.Entry<Integer, MyMapRouteItem> entry : unmarshalledRouteItemData.entrySet()) {
            items.set(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<Integer, MyMapPointItem> entry : unmarshalledPointItemData.entrySet()) {
            items.set(entry.getKey(), entry.getValue());
        }

        // For an empty input both maps are empty and an empty list is returned, which the adapter
        // shows as its single placeholder row.
        return items;
    }

    /**
     * The list must be non-null, which ParamUtil checks. Each element must be a MyMapRouteItem or
     * a MyMapPointItem. Any other type throws IllegalStateException, and so does a null element,
     * because instanceof is false for null.
     */
    public static MyMapDetailsFragment newInstance(List<MyMapItem> itemsList) {
        ParamUtil.validateParamNotNull(itemsList);
        MyMapDetailsFragment myMapDetailsFragment = new MyMapDetailsFragment();
        Bundle arguments = new Bundle();

        // Items are split by type so that each map holds one concrete type, which extract can name
        // in its TypeToken. The shared index records their order across both maps.
        Map<Integer, MyMapRouteItem> routeMap = new HashMap<>();
        Map<Integer, MyMapPointItem> pointMap = new HashMap<>();

        int index = 0;
        for (MyMapItem item : itemsList) {
            if (item instanceof MyMapRouteItem) {
                // The key is this item's own position, so equal items each keep their own key.
                routeMap.put(index++, (MyMapRouteItem) item);
            } else if (item instanceof MyMapPointItem){
                pointMap.put(index++, (MyMapPointItem) item);
            } else {
                throw new IllegalStateException("Invalid type: MyMapDetailsFragment can only show list of MyMapRouteItems and MyMapPointItems");
            }
        }

        arguments.putString(EXTRA_ITEMS_POINT, GsonMarshaller.getInstance().marshal(pointMap));
        arguments.putString(EXTRA_ITEMS_ROUTE, GsonMarshaller.getInstance().marshal(routeMap));
        myMapDetailsFragment.setArguments(arguments);

        return myMapDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.my_maps_details_fragment, container, false);
        RecyclerView itemsList = (RecyclerView) rootView.findViewById(R.id.my_map_items_list);
        // The arguments are unmarshalled each time the view is created, so a recreated view
        // rebuilds its list from the same arguments.
        itemsList.setAdapter(new MyMapDetailsAdapter(extract(getArguments())));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemsList.setLayoutManager(mLayoutManager);
        return rootView;
    }

    /**
     * Adapter that uses the appropriate view for each type of My Map item
     */
    private class MyMapDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Positions in this list match adapter positions, except when it is empty, where position
         * 0 is the placeholder.
         */
        private List<MyMapItem> mMyMapItems;

        public static final int POINT_TYPE = 0;
        public static final int ROUTE_TYPE = 1;
        public static final int EMPTY_TYPE = 2;

        public MyMapDetailsAdapter(List<MyMapItem> itemsList) {
            mMyMapItems = itemsList;
        }

        /**
         * Fills a point row. Each optional view is set to VISIBLE or GONE on every bind because
         * holders are reused, so dropping an else branch would leave the previous row's state
         * showing.
         */
        private void setTextForPointItemInDetailsList(RecyclerView.ViewHolder holder, int position) {
            AddressDisplayUtil addressDisplayUtil = AddressDisplayUtil.forResources(holder.itemView.getResources());
            MyMapPointItem poiItem = (MyMapPointItem) mMyMapItems.get(position);
            Address point = poiItem.getPoint();

            // When the item has no title, a title built from its address is used instead.
            String title = poiItem.hasTitle() ? poiItem.getTitle()
                    : addressDisplayUtil.getAddressTitle(point);

            ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(title);

            // The street line shows only when the item allows address display and the street has
            // text.
            if (poiItem.showAddressInListDisplay() && StringUtils.hasText(point.getStreet())) {
                holder.itemView.findViewById(R.id.item_address_line_one).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.item_address_line_one)).setText(point.getStreet());
            } else {
                holder.itemView.findViewById(R.id.item_address_line_one).setVisibility(View.GONE);
            }

            if (poiItem.showAddressInListDisplay() && StringUtils.hasText(addressDisplayUtil.getCityStatePart(point))){
                holder.itemView.findViewById(R.id.item_address_line_two).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.item_address_line_two)).setText(addressDisplayUtil.getCityStatePart(point));
            } else {
                holder.itemView.findViewById(R.id.item_address_line_two).setVisibility(View.GONE);
            }

            if(poiItem.hasNotes()) {
                holder.itemView.findViewById(R.id.item_notes).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.item_notes)).setText(poiItem.getNotes());
            } else {
                holder.itemView.findViewById(R.id.item_notes).setVisibility(View.GONE);
            }
        }

        /**
         * Fills a route row and wires its Get Directions button. The button listener keeps the
         * position from this bind, while the row listener in onBindViewHolder reads the holder's
         * adapter position at tap time.
         */
        private void setTextForRouteItemInDetailsList(final RecyclerView.ViewHolder holder, final int position) {
            MyMapRouteItem routeItem = (MyMapRouteItem) mMyMapItems.get(position);
            String title = routeItem.hasTitle() ?
                    routeItem.getTitle() : holder.itemView.getResources().getString(R.string.my_maps_default_title);
            ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(title);

            if(routeItem.hasNotes()) {
                holder.itemView.findViewById(R.id.item_notes).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.item_notes)).setText(routeItem.getNotes());
            } else {
                holder.itemView.findViewById(R.id.item_notes).setVisibility(View.GONE);
            }

            holder.itemView.findViewById(R.id.get_directions_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callbacks the tap is ignored. When callbacks are present they must
                    // implement MyMapDetailsFragmentCallbacks, or the cast throws.
                    if (getCallbacks() != null) {
                        ((MyMapDetailsFragmentCallbacks) getCallbacks()).onGetDirectionsClicked((MyMapRouteItem) mMyMapItems.get(position));
                    }
                }
            });
        }

        /**
         * The button background must be a LayerDrawable holding a GradientDrawable layer with id
         * oval_button_background, otherwise a cast fails or the layer lookup yields null.
         * getResources here is the enclosing fragment's.
         */
        public void applyThemeForRouteItemGoButton(RecyclerView.ViewHolder holder) {
            AceRoundedButton routeGoButton = (AceRoundedButton) holder.itemView.findViewById(R.id.get_directions_button);
            int backgroundColor = getResources().getColor(R.color.mq_green);
            LayerDrawable drawable = (LayerDrawable) routeGoButton.getBackground();

            // Set its background color.
            ((GradientDrawable) drawable.findDrawableByLayerId(R.id.oval_button_background)).setColor(backgroundColor);

            // Set its text color.
            TextView buttonCenterField = routeGoButton.getCenterField();
            buttonCenterField.setTextColor(getResources().getColor(R.color.charcoal));
        }

        @Override
        public int getItemCount() {
            // An empty list still reports one row so the no-items placeholder appears; three items
            // give 3.
            return !mMyMapItems.isEmpty() ? mMyMapItems.size() : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // This is checked first because get on an empty list would throw.
            if(mMyMapItems.isEmpty()) {
                return EMPTY_TYPE;
            }

            // Anything that is not a route is treated as a point, which holds because newInstance
            // rejects all other types.
            if (mMyMapItems.get(position) instanceof MyMapRouteItem) {
                return ROUTE_TYPE;
            }

            return POINT_TYPE;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Route rows also get the themed button, while the placeholder row gets neither text
            // nor a click listener.
            if(getItemViewType(position) == POINT_TYPE) {
                setTextForPointItemInDetailsList(holder, position);
            } else if (getItemViewType(position) == ROUTE_TYPE) {
                setTextForRouteItemInDetailsList(holder, position);
                applyThemeForRouteItemGoButton(holder);
            }

            if (getItemViewType(position) != EMPTY_TYPE) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getCallbacks() != null) {
                            ((MyMapDetailsFragmentCallbacks) getCallbacks()).onMapItemSelected(mMyMapItems.get(holder.getAdapterPosition()));
                        }
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than ROUTE_TYPE or POINT_TYPE gets the no-items layout.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate((viewType == ROUTE_TYPE) ? R.layout.my_maps_route_item_view :
                                    (viewType == POINT_TYPE) ? R.layout.my_maps_poi_item_view : R.layout.my_maps_no_items_view,
                            parent, false);

            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the inflated view.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            return holder;
        }
    }

    @Override
    protected void onCreateRetainInstance() {}
}
