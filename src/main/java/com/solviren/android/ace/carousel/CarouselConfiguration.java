/*
 * Holds parsed carousel settings and items in four pools (branded groups, permanent, geo-merchant
 * and generic) and builds the list the carousel shows. getItemByKey searches the pools in a fixed
 * priority order, and validate only logs what was loaded. getCarouselList builds the list once and
 * caches it until resetCarouselList. In that build each branded group is padded to four slots and
 * rotated by a random offset, the first permanent item leads, and the remaining slots alternate
 * branded turns with generics. validateDate decides which items fall within their date window at
 * the moment of the call.
 */
package com.solviren.android.ace.carousel;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Stack;

public class CarouselConfiguration {

    private static final String LOG_TAG = "ace.carouselconfiguration";
    private static final String DATE_FORMAT = "MM/dd/yyyy";

    /**
     * Target size of the built list; the permanent item counts toward it.
     */
    public int carouselLength;

    public String carouselSprite;

    public String carouselSpriteMDPI;
    public String carouselSpriteHDPI;

    /**
     * Created as a Stack by addGenericCarouselItem but filled with add, so items keep insertion
     * order.
     */
    public List<CarouselItem> genericCarouselItems;
    /**
     * Outer index is the group number passed to addBrandedCarouselItem.
     */
    public List<List<CarouselItem>> brandedCarouselItems;
    public List<CarouselItem> permanentCarouselItems;
    public List<CarouselItem> geoMerchantItems;

    /**
     * Cached result of getCarouselList; null means it must be rebuilt.
     */
    private List<CarouselItem> carouselList;
    private String version;


    public void addGeoMerchantItem(CarouselItem ci) {
        if (geoMerchantItems == null) {
            geoMerchantItems = new ArrayList<CarouselItem>();
        }
        geoMerchantItems.add(ci);
    }

    /**
     * A group index may be at most one past the last group, since only one new group is appended:
     * adding to group 2 while no groups exist creates group 0 and then fails in get.
     */
    public void addBrandedCarouselItem(CarouselItem ci, int group) {
        if (brandedCarouselItems == null) {
            brandedCarouselItems = new ArrayList<List<CarouselItem>>();
        }
        if (group >= brandedCarouselItems.size()) {
            brandedCarouselItems.add(new ArrayList<CarouselItem>());
        }
        List<CarouselItem> groupList = brandedCarouselItems.get(group);
        groupList.add(ci);
    }

    public void addGenericCarouselItem(CarouselItem ci) {
        if (genericCarouselItems == null) {
            genericCarouselItems = new Stack<CarouselItem>();
        }
        genericCarouselItems.add(ci);
    }

    public void addPermanentCarouselItem(CarouselItem ci) {
        Log.d(LOG_TAG, "Adding permanent carousel item: " + ci.key);
        if (permanentCarouselItems == null) {
            permanentCarouselItems = new ArrayList<CarouselItem>();
        }
        permanentCarouselItems.add(ci);
    }

    /**
     * Returns the first item with this key, searching branded groups in group order, then
     * permanent, geo-merchant and generic items; null if none match.
     */
    public CarouselItem getItemByKey(String key) {
        CarouselItem ci = null;

        // check branded items first
        if (brandedCarouselItems != null) {
            if (brandedCarouselItems.size() > 0) {
                for(List<CarouselItem> group: brandedCarouselItems) {
                    ci = findInList(key, group);
                    if (ci != null) {
                        Log.d(LOG_TAG, "Found item in branded group");
                        break;
                    }
                }
            }
        }
        if (ci == null) {
            // check permanent items
            if (permanentCarouselItems != null) {
                ci = findInList(key, permanentCarouselItems);
                if (ci != null) {
                    Log.d(LOG_TAG, "Found item in permanent list");
                }
            }
        }
        if (ci == null) {
            // then check geomerchant items
            if (geoMerchantItems != null) {
                ci = findInList(key, geoMerchantItems);
                if (ci != null) {
                    Log.d(LOG_TAG, "Found item in geomerchant list");
                }
            }
        }
        if (ci == null) {
            // finally, check generic items
            if (genericCarouselItems != null) {
                ci = findInList(key, genericCarouselItems);
                if (ci != null) {
                    Log.d(LOG_TAG, "Found item in generic list");
                }
            }
        }

        if (ci == null) {
            Log.d(LOG_TAG, "Did not find item for key: " + key);
        }

        return ci;
    }

    /**
     * Null entries, such as the padding getCarouselList adds to branded groups, are skipped; key
     * must not be null when the list holds a non-null item.
     */
    private CarouselItem findInList(String key, List<CarouselItem> itemList) {
        CarouselItem ci = null;
        if (itemList != null) {
            for(CarouselItem tmp: itemList) {
                if (tmp != null) {
                    if (key.equals(tmp.key)) {
                        ci = tmp;
                        break;
                    } else {
                        Log.d(LOG_TAG, "No match: " + key + ", " + tmp.key);
                    }
                }
            }
        }
        return ci;
    }

    /**
     * Diagnostic only: logs the count in each pool and the impression tracker count for branded
     * and geo-merchant items, and changes nothing.
     */
    public void validate() {
        int group = 0;
        if (brandedCarouselItems != null) {
            for(List<CarouselItem> groupList: brandedCarouselItems) {
                Log.d(LOG_TAG, "Branded items found in group " + group + ": " + groupList.size());
                for(CarouselItem ci: groupList) {
                    if (ci.trackCarouselImpression != null) {
                        Log.d(LOG_TAG, "trackCarouselImpression found: " + ci.trackCarouselImpression.size());
                    } else {
                        Log.d(LOG_TAG, "No trackCarouselImpression found");
                    }
                }
                group++;
            }
        } else {
            Log.d(LOG_TAG, "No branded items in configuration");
        }
        if (permanentCarouselItems != null) {
            Log.d(LOG_TAG, "Permanent items found: " + permanentCarouselItems.size());
        } else {
            Log.d(LOG_TAG, "No permanent items in configuration");
        }
        if (geoMerchantItems != null) {
            Log.d(LOG_TAG, "GeoMerchant items found: " + geoMerchantItems.size());
            for (CarouselItem gmi: geoMerchantItems) {
                if (gmi.trackCarouselImpression != null) {
                    Log.d(LOG_TAG, "trackCarouselImpressions found: " + gmi.trackCarouselImpression.size());
                }
            }
        } else {
            Log.d(LOG_TAG, "No GeoMerchant items in configuration");
        }
        if (genericCarouselItems != null) {
            Log.d(LOG_TAG, "Generic items found: " + genericCarouselItems.size());
        } else {
            Log.d(LOG_TAG, "No generic items in configuration");
        }
    }


    /**
     * Flattens the branded groups in order and keeps only items inside their date window now;
     * padding nulls are dropped because validateDate rejects null.
     */
    public List<CarouselItem> getActiveBranded() {
        List<CarouselItem> activeList = new ArrayList<CarouselItem>();
        if (brandedCarouselItems == null) {
            return activeList;
        }
        for (List<CarouselItem> group: brandedCarouselItems) {
            for (CarouselItem ci: group) {
                if (validateDate(ci)) {
                    activeList.add(ci);
                }
            }
        }
        return activeList;
    }

    public List<CarouselItem> getCarouselList() {
        // Built once; later calls return the same list, including any items that have expired
        // since, until resetCarouselList clears it.
        if (carouselList == null) {
            carouselList = new ArrayList<CarouselItem>();
            List<Stack<CarouselItem>> groups = new ArrayList<Stack<CarouselItem>>();
            if (brandedCarouselItems != null) {
                for(int index = 0; index < brandedCarouselItems.size(); index++) {
                    // The cast holds for groups created by addBrandedCarouselItem, which are
                    // ArrayLists; the null padding changes the stored group itself, so it stays
                    // padded after a reset.
                    ArrayList<CarouselItem> tmp = (ArrayList<CarouselItem>)brandedCarouselItems.get(index);
                    while(tmp.size() < 4) {
                        tmp.add(null);
                    }
                    Random rand = new Random();
                    // The rotation offset is picked from the first four slots. For example, [A, B,
                    // null, null] with offset 1 becomes the stack [B, null, null, A], so removing
                    // from the front yields B first.
                    int randIdx = rand.nextInt(4);
                    Log.d(LOG_TAG, "Group: " + index + ", " + randIdx + ", " + tmp.size());
                    Stack<CarouselItem> group = new Stack<CarouselItem>();
                    group.addAll(tmp.subList(randIdx, tmp.size()));
                    group.addAll(tmp.subList(0, randIdx));
                    groups.add(group);
                }
            }

            // Only the first permanent item is considered; when it is in date it takes the first
            // slot and counts toward carouselLength.
            if (permanentCarouselItems != null && permanentCarouselItems.size() > 0) {
                CarouselItem permanentCarouselItem = permanentCarouselItems.get(0);
                if (validateDate(permanentCarouselItem)) {
                    Log.d(LOG_TAG, "Adding permanent item: " + permanentCarouselItem.key);
                    carouselList.add(permanentCarouselItem);
                }
            }

            List<CarouselItem> generics = new ArrayList<CarouselItem>();
            // Turns are taken only while at least one generic item exists; with no generics the
            // list holds at most the permanent item.
            if (genericCarouselItems != null && genericCarouselItems.size() > 0) {
                int cnt = 0;
                // A copy, so removing generics during this build leaves genericCarouselItems
                // intact for a rebuild.
                generics.addAll(genericCarouselItems);
                // Turns rotate over branded groups 0 to 3, and later groups are never used. A
                // missing, null or expired branded item hands its turn to the next generic. Once
                // groups and generics run dry nothing more can be added, and the loop stops.
                while(carouselList.size() < carouselLength) {
                    if (generics.size() == 0 && !hasGroupItems(groups)) {
                        break;
                    }
                    // Example with two groups and carouselLength 5: turns 0 and 1 take from groups
                    // 0 and 1, turns 2 and 3 have no group and take generics, and turn 4 returns
                    // to group 0.
                    int groupId = cnt % 4;
                    if (groupId < groups.size()) {
                        Stack<CarouselItem> group = groups.get(groupId);
                        CarouselItem item = null;
                        if (group != null && group.size() > 0) {
                            // Removing from the front follows the rotated order, so each group
                            // item is used at most once per build.
                            item = group.remove(0);
                        }
                        if (validateDate(item)) {
                            Log.d(LOG_TAG, "Adding group item: " + item.key);
                            carouselList.add(item);
                        } else {
                            if (generics != null && generics.size() > 0) {
                                CarouselItem g2 = generics.remove(0);
                                carouselList.add(g2);
                            }
                        }
                    } else {
                        if (generics != null && generics.size() > 0) {
                            CarouselItem g2 = generics.remove(0);
                            carouselList.add(g2);
                        }
                    }
                    // The counter advances even when nothing was added, so a turn with an empty
                    // group and no generics moves on to the next group instead of repeating.
                    cnt++;
                }
            }
        }
        return carouselList;
    }

    /**
     * Checks only groups 0 to 3, the same groups the turn rotation can reach, so items in later
     * groups do not keep the loop alive.
     */
    private boolean hasGroupItems(List<Stack<CarouselItem>> groups) {
        for (int i = 0; i < groups.size() && i < 4; i++) {
            if (groups.get(i) != null && groups.get(i).size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An item is valid strictly between its start and end. A missing date defaults to one day
     * before or after now, so an item with neither date is always valid. A null item is never
     * valid.
     */
    private boolean validateDate(CarouselItem ci) {
        boolean isValid = false;
        if (ci != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            Date currentDate = new Date();
            Date sd = new Date(currentDate.getTime() - 1000 * 60 * 60 * 24); // default to yesterday
            Date ed = new Date(currentDate.getTime() + 1000 * 60 * 60 * 24); // default to tomorrow
            try {
                if (ci.startDate != null) {
                    // A parsed date means midnight at the start of that day in the device time
                    // zone, so an item whose endDate is today is already out of date.
                    sd = sdf.parse(ci.startDate);
                }
                if (ci.endDate != null) {
                    ed = sdf.parse(ci.endDate);
                }
            } catch (ParseException pe) {
                // A parse failure keeps the default for any date not yet parsed; a bad startDate
                // also leaves endDate at its default because its parse is skipped.
                Log.e(LOG_TAG, "Error parsing date: " + pe.getMessage(), pe);
            }
            if (currentDate.getTime() > sd.getTime() && currentDate.getTime() < ed.getTime()) {
                isValid = true;
            }
        }
        return isValid;
    }

    public void setVersion(String version){
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Forces the next getCarouselList call to rebuild with fresh random offsets and date checks.
     */
    public void resetCarouselList() {
        carouselList = null;
    }
}
