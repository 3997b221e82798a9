/*
 * Reads a single Address from a JSON object and writes one back out with the Jackson generator.
 * Parsing runs through the AbstractJsonParser token loop: preprocess creates the Address, and the
 * start callbacks create its data object and gas price entries. handleFieldParsing assigns values
 * by field name, and postprocess builds the GeoPoint from the coordinates gathered along the way.
 * getResult is therefore only complete after parseJSON returns. writeJson emits an object with the
 * same field names and latLng and data nesting that the parser reads, skipping fields that are
 * unset.
 */
package com.solviren.android.json;

import android.util.Log;

import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.model.GasPrice;
import com.solviren.android.common.util.GeoUtil;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;

/**
 * Json parser for Address objects.
 */
public class AddressParser extends AbstractJsonParser {

    protected static final String LOG_TAG = "mq.android.address";

    private Address addr = null;

    private GasPrice gasPrice = null;

    private int latitudeE6 = 0;

    private int longitudeE6 = 0;

    public AddressParser() {

    }

    @Override
    public void preprocess() {
        // Runs at the start of each parse, so a reused parser starts from a new Address, with
        // debug logging off.
        DEBUG_FLAG = false;

        addr = new Address();
    }

    @Override
    public void postprocess() {
        // Coordinates are applied once, after the last token, so lat and lng may appear anywhere
        // in the input; on a fresh parser that saw neither, the point is 0,0.
        addr.geoPoint = new GeoPoint(latitudeE6, longitudeE6);
    }

    @Override
    protected boolean handleStartArray(String fieldName, JsonParser jp) {

        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Start array: " + fieldName);
        }
        try {
            arrayStack.push(fieldName);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Parser error in handleStartArray: "
                + ex.getMessage());
        }

        // gasPrices must come after the data object has opened, since its list hangs off
        // addr.data.
        if ("gasPrices".equals(fieldName)) {
            addr.data.gasPrices = new ArrayList<GasPrice>();
        }
        return true;
    }

    @Override
    protected boolean handleStartObject(String fieldName, JsonParser jp) {
        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Start object: " + fieldName);
        }
        try {
            objectStack.push(fieldName);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Parser error in handleStartObject: "
                + ex.getMessage());
        }

        // There is no address branch here: the root object has a null name and an empty array
        // stack, so it matches none of these cases, and preprocess has already made the Address.
        if ("data".equals(fieldName)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Starting AddressData parsing");
            }
            addr.data = new AddressData();
        } else if ("latLng".equals(fieldName)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Starting LatLng parsing");
            }

        } else if (fieldName == null && !arrayStack.isEmpty() && "gasPrices".equals(arrayStack.peek())) {
            gasPrice = new GasPrice();

        }

        return true;
    }

    @Override
    protected boolean handleEndObject(String fieldName, JsonParser jp) {

        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "End Object: " + fieldName);

        }
        // The popped name is not used; the pop only keeps the stack in step with the nesting. An
        // unnamed object that closes while gasPrices is the innermost array is a finished gas
        // price, and it is appended to the list made in handleStartArray.
        String s = objectStack.pop();

        if (fieldName == null
                && !arrayStack.isEmpty() && "gasPrices".equals(arrayStack.peek())) {
            addr.data.gasPrices.add(gasPrice);
        }

        return true;
    }

    @Override
    protected boolean handleEndArray(String fieldName, JsonParser jp) {
        // Overrides the base version only to log through Log.d under this class's tag.
        String currentArray = arrayStack.pop();

        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Ending array: " + currentArray);
        }

        return true;
    }

    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {

        // Here phone always goes to addr.data.phone, and website and distance are also read. Every
        // field under data needs addr.data to exist first.
        try {

            if ("street".equals(fieldName)) {
                addr.street = jp.getText();
            } else if ("userInput".equals(fieldName)) {
                addr.userInput = jp.getText();
            } else if ("sideOfStreet".equals(fieldName)) {
                addr.sideOfStreet = jp.getText();
            } else if ("locality".equals(fieldName)) {
                addr.locality = jp.getText();
            } else if ("region".equals(fieldName)) {
                addr.region = jp.getText();
            } else if ("county".equals(fieldName)) {
                addr.county = jp.getText();
            } else if ("postalCode".equals(fieldName)) {
                addr.postalCode = jp.getText();
            } else if ("country".equals(fieldName)) {
                addr.country = jp.getText();
            } else if ("geoQuality".equals(fieldName)) {
                String gq = jp.getText();
                addr.geoQuality = Address.translateGeoQuality(gq);
            } else if ("type".equals(fieldName)) {
                // Inside a gasPrices entry, type belongs to that entry; anywhere else it is the
                // address type.
                if (!arrayStack.isEmpty() && "gasPrices".equals(arrayStack.peek())) {
                    gasPrice.type = jp.getText();
                } else {
                    addr.type = jp.getText();
                }
            } else if ("mapUrl".equals(fieldName)) {
                addr.mapUrl = jp.getText();
            } else if ("id".equals(fieldName)) {
                addr.data.id = jp.getText();
            } else if ("name".equals(fieldName)) {
                addr.data.name = jp.getText();
            } else if ("merchantImageURL".equals(fieldName)) {
                addr.data.setMerchantImageURL(jp.getText());
            } else if ("overview".equals(fieldName)) {
                addr.data.overview = jp.getText();
            } else if ("averageRating".equals(fieldName)) {
                addr.data.averageRating = jp.getDoubleValue();
            } else if ("phone".equals(fieldName)) {
                addr.data.phone = jp.getText();
            } else if ("website".equals(fieldName)) {
                addr.data.website = jp.getText();
            } else if ("lat".equals(fieldName)) {
                // Held as integers from GeoUtil.to1E6 until postprocess. The latLng object itself
                // needs no handling, since only its lat and lng fields are read.
                latitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
            } else if ("lng".equals(fieldName)) {
                longitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
            } else if ("isFavorite".equals(fieldName)) {
                addr.isFavorite = jp.getBooleanValue();
            } else if ("distance".equals(fieldName)) {
                addr.data.distance = jp.getDoubleValue();
            } else if ("amount".equals(fieldName)) {
                gasPrice.amount = jp.getDoubleValue();
            } else if ("timestamp".equals(fieldName)) {
                // The timestamp is kept as a raw long and also turned into a Date, which
                // java.util.Date reads as milliseconds since the epoch.
                gasPrice.timestamp = jp.getLongValue();
                gasPrice.updatedDate = new Date(gasPrice.timestamp);
            }

        } catch (Exception ex) {
            // A bad value, for example text where a number is expected, is logged with its field
            // name and dropped; parsing continues with the next token.
            Log.e(LOG_TAG, "Parser error in handleFieldParsing for field "
                + fieldName + ": " + ex.getMessage());
            ex.printStackTrace();

        }
    }

    public Address getResult() {
        return addr;
    }

    /**
     * Example: an address with street set, isFavorite false and nothing else set gives an object
     * holding only street and isFavorite. Strings are written only when non-null, isFavorite is
     * always written, and geoQuality is written by its enum name. Returns null if generation
     * throws.
     */
    public static String writeJson(Address addr) {
        JsonFactory jf = new JsonFactory();
        String json = null;
        StringWriter writer = new StringWriter();
        try {
            JsonGenerator jg = jf.createJsonGenerator(writer);
            jg.writeStartObject();
            if (addr.street != null) {
                jg.writeStringField("street", addr.street);
            }

            if (addr.locality != null) {
                jg.writeStringField("locality", addr.locality);
            }

            if (addr.region != null) {
                jg.writeStringField("region", addr.region);
            }

            if (addr.county != null) {
                jg.writeStringField("county", addr.county);
            }

            if (addr.postalCode != null) {
                jg.writeStringField("postalCode", addr.postalCode);
            }

            if (addr.country != null) {
                jg.writeStringField("country", addr.country);
            }

            if (addr.userInput != null) {
                jg.writeStringField("userInput", addr.userInput);
            }

            if (addr.sideOfStreet != null) {
                jg.writeStringField("sideOfStreet", addr.sideOfStreet);
            }

            jg.writeBooleanField("isFavorite", addr.isFavorite);

            if (addr.geoQuality != null) {
                jg.writeStringField("geoQuality", addr.geoQuality.name());
            }

            if (addr.geoPoint != null) {
                jg.writeObjectFieldStart("latLng");
                // lat and lng are written from the GeoPoint's E6 values via GeoUtil.from1E6,
                // inside a latLng object, the nesting that the parser's lat and lng branches read.
                jg.writeNumberField("lat", (GeoUtil.from1E6(addr.geoPoint.getLatitudeE6())));
                jg.writeNumberField("lng", (GeoUtil.from1E6(addr.geoPoint.getLongitudeE6())));
                jg.writeEndObject();
            }

            if (addr.data != null) {
                jg.writeObjectFieldStart("data");
                if (addr.data.id != null) {
                    jg.writeStringField("id", addr.data.id);
                }

                if (addr.data.getMerchantImageURL() != null) {
                    jg.writeStringField("merchantImageURL", addr.data.getMerchantImageURL());
                }

                if (addr.data.overview != null) {
                    jg.writeStringField("overview", addr.data.overview);
                }

                if (addr.data.name != null) {
                    jg.writeStringField("name", addr.data.name);
                }

                // A rating of exactly 0 and a distance of 0 or less count as unset and are
                // omitted, so parsing the output never sees them.
                if (addr.data.averageRating != 0) {
                    jg.writeNumberField("averageRating", addr.data.averageRating);
                }

                if (addr.data.phone != null) {
                    jg.writeStringField("phone", addr.data.phone);
                }

                if (addr.data.website != null) {
                    jg.writeStringField("website", addr.data.website);
                }

                if (addr.data.distance > 0) {
                    jg.writeNumberField("distance", addr.data.distance);
                }

                // Each gas price always writes type, amount and timestamp; an empty list still
                // produces an empty gasPrices array.
                if (addr.data.gasPrices != null) {
                    jg.writeArrayFieldStart("gasPrices");
                    for (GasPrice gp : addr.data.gasPrices) {
                        jg.writeStartObject();
                        jg.writeStringField("type", gp.type);
                        jg.writeNumberField("amount", gp.amount);
                        jg.writeNumberField("timestamp", gp.timestamp);
                        jg.writeEndObject();
                    }
                    jg.writeEndArray();
                }
            }
            // close flushes the generator into the StringWriter, so it must run before
            // writer.toString().
            jg.close();

            json = writer.toString();
            Log.d(LOG_TAG, "Json string: " + json);

        } catch (Exception ex) {
            Log.e(LOG_TAG, "Error writing address to json string: "
                + ex.getMessage());
            ex.printStackTrace();
        }

        return json;
    }
}
