/*
 * Builds a CarouselConfiguration from streamed JSON by reacting to object, array and field events
 * one at a time. Two inherited stacks hold the names of the enclosing objects and arrays. The
 * innermost array name decides which config list a finished item joins, or which tracking list a
 * bare string value feeds. The item, icon and details page being built live in fields: start
 * events create them, field events fill them, and end events attach icons and the page to the item
 * and the item to the config. preprocess has to run first, since it creates the config that every
 * other method writes to.
 */
package com.solviren.android.ace.carousel;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;

public class CarouselParser extends AbstractJsonParser {

    public static final String LOG_TAG = "ace.carouseparser";

    /**
     * Arrays with these names are passed over with skipChildren and never pushed onto arrayStack.
     */
    private static final List<String> SKIP_ARRAYS = Arrays.asList("categories", "codes");

    /**
     * Objects with these names are passed over with skipChildren and never pushed onto
     * objectStack.
     */
    private static final List<String> SKIP_OBJECTS = Arrays.asList("adConfig", "information", "analysis");

    /**
     * Created in preprocess and returned by getResult; each finished item is added to it.
     */
    private CarouselConfiguration config;

    /**
     * Item under construction: replaced on each unnamed object start, filled by field events, and
     * added to the config when that unnamed object ends inside an item array.
     */
    private CarouselItem item;

    /**
     * Last icon object started; icon fields fill it as they arrive, and it goes into an item slot
     * when its named object ends.
     */
    private Icon icon;

    /**
     * Last merchantDetailsPage started; it is attached to the current item when that object ends.
     */
    private MerchantDetailsPage mdp;

    /**
     * Name of the most recent named array start. Any array end sets it back to null, even a nested
     * one, so once an item's tracking array closes it no longer names the outer item array.
     */
    private String currentStack;

    /**
     * Group index for branded items: it starts at -1, so the first unnamed array makes it 0, the
     * second 1, and so on.
     */
    private int bCount = -1;

    @Override
    public void preprocess() {
        DEBUG_FLAG = false;
        // Each call starts a fresh result object.
        this.config = new CarouselConfiguration();
    }

    @Override
    public void postprocess() {
    }

    @Override
    protected boolean handleStartObject(String key, JsonParser jp) {
        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Start Object: "+key);
        }
        try {
            // Skipped objects are not pushed onto objectStack.
            if (SKIP_OBJECTS.contains(key)) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Skipping object: " + key);
                }
                jp.skipChildren();
            } else {
                this.objectStack.push(key);
            }
        } catch (Exception e) {
            // Errors from skipChildren are only logged, and the checks below still run.
            Log.d(LOG_TAG, "Parser error in handleStartObject: "+e.getMessage());
        }

        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Current stack: "+this.currentStack);
        }

        // An unnamed object is an array element. All four unnamed branches create a fresh
        // CarouselItem and differ only in their debug message. When a nested tracking array ends,
        // currentStack becomes null, so the next element of any item array lands in the branded
        // branch and still gets a new item.
        if (key == null && "geoMerchantItems".equals(this.currentStack)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Start parsing for Geomerchant carousel item");
            }
            this.item = new CarouselItem();
        } else if (key == null && "genericCarouselItems".equals(this.currentStack)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Start parsing for Generic carousel item");
            }
            this.item = new CarouselItem();
        } else if (key == null && "permanentCarouselItems".equals(this.currentStack)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Start parsing for Permanent carousel item");
            }
            this.item = new CarouselItem();
        } else if (key == null && (this.currentStack == null || "brandedCarouselItems".equals(this.currentStack))) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Start parsing for Branded carousel item in group: "+this.bCount);
            }
            this.item = new CarouselItem();
        } else if ("carouselIcon".equals(key) || "papaIcon".equals(key) || "babyIcon".equals(key)) {
            this.icon = new Icon();
        } else if ("merchantDetailsPage".equals(key)) {
            this.mdp = new MerchantDetailsPage();
        }
        return true;
    }

    private void resetCarouselItem() {
        this.item = new CarouselItem();
    }

    @Override
    protected boolean handleEndObject(String key, JsonParser jp) {
        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "End Object: "+key);
        }
        // Popped for every object end, including unnamed array elements.
        this.objectStack.pop();
        // An unnamed object closing inside any array except permutations is a finished item, and
        // the innermost array name picks its list.
        if (this.arrayStack != null && !this.arrayStack.isEmpty() && key == null
                && !"permutations".equals(this.arrayStack.peek())) {
            String currentArray = this.arrayStack.peek();
            if ("geoMerchantItems".equals(currentArray)) {
                this.config.addGeoMerchantItem(this.item);
            } else if ("genericCarouselItems".equals(currentArray)) {
                this.config.addGenericCarouselItem(this.item);
            } else if ("permanentCarouselItems".equals(currentArray)) {
                this.config.addPermanentCarouselItem(this.item);
                // Only this list swaps in a new item right after adding; the others keep the
                // reference until the next unnamed object start replaces it.
                resetCarouselItem();
            } else if (currentArray == null || "brandedCarouselItems".equals(currentArray)) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Added branded carousel item to group: "+this.bCount);
                }
                this.config.addBrandedCarouselItem(this.item, this.bCount);
            }
        } else if ("carouselIcon".equals(key)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Adding carousel icon");
            }
            this.item.carouselIcon = this.icon;
        } else if ("papaIcon".equals(key)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Adding papa icon");
            }
            this.item.papaIcon = this.icon;
        } else if ("babyIcon".equals(key)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Adding baby icon");
            }
            this.item.babyIcon = this.icon;
        } else if ("merchantDetailsPage".equals(key)) {
            this.item.detailsPage = this.mdp;
        } else if (key == null && !this.arrayStack.isEmpty()&& "permutations".equals(this.arrayStack.peek())) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Finished permutation object, stopping parse...");
            }
            return false;
        }

        return true;
    }

    @Override
    protected boolean handleStartArray(String key, JsonParser jp) {
        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Start array: "+key);
        }
        try {
            // SKIP_ARRAYS.contains(null) is false, so unnamed arrays are always pushed.
            if (SKIP_ARRAYS.contains(key)) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Skipping array: " + key);
                }
                jp.skipChildren();
            } else {
                // Null names are pushed too, which is how handleEndObject sees a null top for
                // branded groups.
                this.arrayStack.push(key);
                if (key != null) {
                    this.currentStack = key;
                } else {
                    // An unnamed array starts a new group of branded items
                    this.bCount++;
                }
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "Parser error in handleStartArray: "+e.getMessage());
        }
        return true;
    }

    @Override
    protected boolean handleEndArray(String key, JsonParser jp) {
        // Pops whatever handleStartArray pushed, including null for unnamed arrays. currentStack
        // is cleared without restoring any outer array name.
        String currentArray = this.arrayStack.pop();
        this.currentStack = null;
        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Ending array: "+currentArray);
        }
        return true;
    }

    @Override
    protected void handleFieldParsing(String key, JsonParser jp) {

        try {
            // Keys are matched by name alone, in this order. Only startDate and endDate also look
            // at the enclosing object.
            if ("version".equals(key)) {
                this.config.setVersion(jp.getText());
            } else if ("key".equals(key)) {
                this.item.key = jp.getText();
            } else if ("carouselLabel".equals(key)) {
                this.item.carouselLabel = jp.getText();
            } else if ("statusLabel".equals(key)) {
                this.item.statusLabel = jp.getText();
            } else if ("branded".equals(key)) {
                this.item.branded = jp.getBooleanValue();
            } else if ("useCustomUrlForWebsite".equals(key)) {
                this.item.useCustomUrlForWebsite = jp.getBooleanValue();
            } else if ("geomerchant".equals(key)) {
                this.item.geomerchant = jp.getBooleanValue();
            } else if ("searchTerm".equals(key)) {
                this.item.searchTerm = jp.getText();
            } else if ("startDate".equals(key)) {
                // Dates directly inside merchantDetailsPage go to the page; dates in any other
                // object go to the current item.
                if ("merchantDetailsPage".equals(this.objectStack.peek())) {
                    this.mdp.startDate = jp.getText();
                    if (DEBUG_FLAG) {
                        Log.d(LOG_TAG, "Found details start date: "+this.mdp.startDate);
                    }
                } else {
                    this.item.startDate = jp.getText();
                }
            } else if ("endDate".equals(key)) {
                if ("merchantDetailsPage".equals(this.objectStack.peek())) {
                    this.mdp.endDate = jp.getText();
                    if (DEBUG_FLAG) {
                        Log.d(LOG_TAG, "Found details end date: "+this.mdp.endDate);
                    }
                } else {
                    this.item.endDate = jp.getText();
                }
            } else if ("templateId".equals(key)) {
                // templateId and imageUrl go to the last started details page, whatever object
                // encloses them.
                this.mdp.templateId = jp.getText();
            } else if ("imageUrl".equals(key)) {
                this.mdp.imageUrl = jp.getText();
            } else if ("carouselLength".equals(key)) {
                this.config.carouselLength = jp.getIntValue();
            } else if (key == null && "trackCarouselImpression".equals(this.arrayStack.peek())) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Adding trackCarouselImpression");
                }
                this.item.addTrackCarouselImpression(jp.getText());
            } else if (key == null && "trackCarouselSelect".equals(this.arrayStack.peek())) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Adding trackCarouselSelect");
                }
                this.item.addTrackCarouselSelect(jp.getText());
            } else if (key == null && "trackPOIImpression".equals(this.arrayStack.peek())) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Adding trackPOIImpression");
                }
                this.item.addTrackPOIImpression(jp.getText());
            } else if (key == null && "trackPOISelect".equals(this.arrayStack.peek())) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Adding trackPOISelect");
                }
                this.item.addTrackPOISelect(jp.getText());
            } else if (key == null && "trackPOIGo".equals(this.arrayStack.peek())) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Adding trackPOIGo");
                }
                this.item.addTrackPOIGo(jp.getText());
            } else if (key == null && "trackPOIDetails".equals(this.arrayStack.peek())) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Adding trackPOIDetails");
                }
                this.item.addTrackPOIDetails(jp.getText());
            } else if (key == null && "trackPhone".equals(this.arrayStack.peek())) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Adding trackPhone");
                }
                this.item.addTrackPhone(jp.getText());
            } else if (key == null && "trackWebsite".equals(this.arrayStack.peek())) {
                if (DEBUG_FLAG) {
                    Log.d(LOG_TAG, "Adding trackWebsite");
                }
                this.item.addTrackWebsite(jp.getText());
            } else if (key == null && "trackDetailsMap".equals(this.arrayStack.peek())) {
                this.item.addTrackDetailsMap(jp.getText());
            } else if (key == null && "trackDetailsDirectionsGo".equals(this.arrayStack.peek())) {
                this.item.addTrackDetailsDirectionsGo(jp.getText());
            } else if (key == null && "trackDetailsDirectionsAdd".equals(this.arrayStack.peek())) {
                this.item.addTrackDetailsDirectionsAdd(jp.getText());
            } else if (key == null && "trackDetailsImpressionGo".equals(this.arrayStack.peek())) {
                this.item.addTrackDetailsImpressionGo(jp.getText());
            } else if (key == null && "trackDetailsImpressionAdd".equals(this.arrayStack.peek())) {
                this.item.addTrackDetailsImpressionAdd(jp.getText());
            } else if (key == null && "trackDetailsCustomButton".equals(this.arrayStack.peek())) {
                this.item.addTrackDetailsCustomButton(jp.getText());
            } else if ("drawable".equals(key)) {
                this.icon.drawable = jp.getText();
            } else if ("backgroundOffset".equals(key)) {
                this.icon.backgroundOffset = jp.getText();
            } else if ("width".equals(key)) {
                this.icon.width = jp.getIntValue();
            } else if ("height".equals(key)) {
                this.icon.height = jp.getIntValue();
            } else if ("adPlacement".equals(key)) {
                this.item.adPlacement = jp.getText();
            }

        } catch (Exception e) {
            Log.d(LOG_TAG, "Parser error in handleFieldParsing for field "+key+": "+e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Returns the config built so far, which is null until preprocess has run.
     */
    public CarouselConfiguration getResult() {
        return this.config;
    }

}
