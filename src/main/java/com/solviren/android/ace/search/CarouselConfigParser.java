/*
 * Turns a JSON carousel configuration into a list of CarouselItem objects. preprocess resets the
 * list and the id counter. handleStartObject starts a new item for each unnamed object inside a
 * "CarouselItems" array, handleFieldParsing fills that open item from the field names it knows,
 * and handleEndObject appends it with the next sequential id. The item being built is shared by
 * these handlers, and getResult returns the collected list. preprocess should run before parsing
 * so that ids start at zero and the list starts empty.
 */
package com.solviren.android.ace.search;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;
import com.solviren.android.search.CarouselItem;

import java.util.ArrayList;

import org.codehaus.jackson.JsonParser;

/**
 * Parses JSON content into a list of CarouselItem objects.
 */

public class CarouselConfigParser extends AbstractJsonParser {
    protected static final String LOG_TAG = "mq.android.carousel";

    /**
     * Created by preprocess, or lazily in handleEndObject if it is still null. getResult returns
     * it as is, so the result is null if neither of those ran.
     */
    private ArrayList<CarouselItem> carouselItems = null;
    /**
     * The item currently being filled. handleStartObject, handleFieldParsing and handleEndObject
     * share it, and it is replaced each time a new array element object opens.
     */
    private CarouselItem carouselItem = null;
    /**
     * The next id to assign. After preprocess resets it, handleEndObject hands out 0, 1, 2 and so
     * on in the order the items close.
     */
    private int id;

    public void preprocess() {
        carouselItems = new ArrayList<CarouselItem>();
        this.id = 0;
    }

    /**
     * Post process
     */
    public void postprocess() {
    }

    @Override
    protected boolean handleStartArray(String currentField, JsonParser jp) {
        try {
            arrayStack.push(currentField);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Parser error in handleStartArray: " + e.getMessage());
        }
        return true;
    }

    @Override
    protected boolean handleStartObject(String currentField, JsonParser jp) {
        try {
            objectStack.push(currentField);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Parser error in handleStartObject: " + e.getMessage());
        }
        // An unnamed object while the innermost array is "CarouselItems" is one element of that
        // array, so a fresh item starts here. Named nested objects do not replace the item being
        // filled.
        if (currentField == null && (!arrayStack.isEmpty()) && "CarouselItems".equals(arrayStack.peek())) {
            //Currently on an object of the top level array
            carouselItem = new CarouselItem();
        }
        return true;
    }

    @Override
    protected boolean handleEndObject(String currentField, JsonParser jp) {
        objectStack.pop();
        //When closing an object of the top level array,
        //add the carousel item to the collection.
        if (currentField == null &&
                (!arrayStack.isEmpty()) && "CarouselItems".equals(arrayStack.peek())) {

            if (carouselItems == null) {
                carouselItems = new ArrayList<CarouselItem>();
            }
            // Ids follow closing order: with three array elements, the items get ids 0, 1 and 2.
            this.carouselItem.id = this.id++;
            carouselItems.add(carouselItem);
        }
        return true;
    }


    /**
     * Handle all individual fields that aren't start/end objects or arrays.
     * @param fieldName the name of the field to parse
     * @param jp the jp that is parsing
     */
    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {
        // Unrecognized field names are ignored. If a field arrives before any item object has
        // opened, carouselItem is null; the resulting exception is caught and logged like a parse
        // error, and parsing continues.
        try {
            if ("key".equals(fieldName)) {
                carouselItem.key = jp.getText();
            } else if ("categoryId".equals(fieldName)) {
                carouselItem.categoryId = jp.getText();
            } else if ("carouselLabel".equals(fieldName)) {
                carouselItem.label = jp.getText();
            } else if ("statusLabel".equals(fieldName)) {
                carouselItem.statusLabel = jp.getText();
            } else if ("customizeLabel".equals(fieldName)) {
                carouselItem.customizeLabel = jp.getText();
            } else if ("inCarousel".equals(fieldName)) {
                // This field is read as a JSON boolean rather than as text.
                carouselItem.inCarousel = jp.getBooleanValue();
            } else if ("icon-ldpi".equals(fieldName)) {
                carouselItem.iconLdpi = jp.getText();
            } else if ("icon-mdpi".equals(fieldName)) {
                carouselItem.iconMdpi = jp.getText();
            } else if ("icon-hdpi".equals(fieldName)) {
                carouselItem.iconHdpi = jp.getText();
            } else if ("poiIcon-ldpi".equals(fieldName)) {
                carouselItem.poiIconLdpi = jp.getText();
            } else if ("poiIcon-mdpi".equals(fieldName)) {
                carouselItem.poiIconMdpi = jp.getText();
            } else if ("poiIcon-hdpi".equals(fieldName)) {
                carouselItem.poiIconHdpi = jp.getText();
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Parser error in handleFieldParsing for field " + fieldName + ": " + e.getMessage());
            e.printStackTrace();
        }
    }


    public ArrayList<CarouselItem> getResult() {
        return carouselItems;
    }

}
