/*
 * Event-driven JSON parser that gathers scalar field values into a flat java.util.Properties
 * through AbstractJsonParser callbacks. Objects named in SKIP_OBJECTS are skipped whole, so the
 * advertising and versionUpdate sections, which other parsers read from the same string, stay out
 * of the map. The map is created only when an object named "properties" starts, so getResult
 * returns null if there is none. Fields met before that point make handleFieldParsing throw on the
 * null map; the error is logged and the field is dropped.
 */
package com.solviren.android.config;

import com.solviren.android.json.AbstractJsonParser;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.codehaus.jackson.JsonParser;

public class ConfigurationParser extends AbstractJsonParser {
  
  /**
   * Names are matched exactly against the field name that opens each object.
   */
  private static final List<String> SKIP_OBJECTS = Arrays.asList("advertising", "versionUpdate");

  private Properties properties;


  public void preprocess(){
  }

  public void postprocess() {
  }

  /**
   * A skipped object is not pushed onto objectStack. If skipChildren throws, the method returns
   * early and does not create the map.
   */
  @Override
  protected boolean handleStartObject(String fieldName, JsonParser jp) {
    logDebug("mq.android.json", "Properties Configruation Start Object: " + fieldName);
    try {
      if (SKIP_OBJECTS.contains(fieldName)) {
        logDebug("mq.android.json", "Skipping object: " + fieldName);
        jp.skipChildren();
      }
      else {        
        objectStack.push(fieldName);
      }
      
    }
    catch (Exception ex) {
      logError("mq.android.json", "Parser error in handleStartObject: " + ex.getMessage());
      return true;
    }

    // A second "properties" object replaces the map, discarding entries gathered so far.
    if("properties".equals(fieldName)) {
      properties = new Properties();
    }

    return true;
  }


  @Override
  protected boolean handleEndObject(String fieldName, JsonParser jp) {
    logDebug("mq.android.json", "AdConfigruation End Object: " + fieldName);
    objectStack.pop();
    String activeArrayName = null;

    if(arrayStack != null && !arrayStack.isEmpty()) {
      if(fieldName == null) {
        activeArrayName = arrayStack.peek();
      }
    }
    return true;
  }


  @Override
  protected boolean handleStartArray(String fieldName, JsonParser jp) {
    logDebug("mq.android.json", "Start array: " + fieldName);
    try {
      arrayStack.push(fieldName);
    }
    catch (Exception ex) {
      logError("mq.android.json", "Parser error in handleStartArray: " + ex.getMessage());
    }
    return true;
  }

  @Override
  protected boolean handleEndArray(String fieldName, JsonParser jp) {
    String currentArray = arrayStack.pop();
    logDebug("mq.android.json", "Ending array: " + currentArray);
    
    return true;
  }

  /**
   * Keys are flat, without the enclosing object's name, so a same-named field in a later object
   * overwrites the earlier value.
   */
  @Override
  protected void handleFieldParsing(String fieldName, JsonParser jp) {
    try {

      // Values without a field name, such as array elements, are ignored.
      if(fieldName == null || fieldName.length() <= 0) {
        return;
      }

      // getText returns the token's text, so numbers and booleans are stored as strings.
      String value = jp.getText();
      properties.put(fieldName, value);
      logDebug("mq.android.json", "Adding property: " + fieldName + ", value: " + value);
    }
    catch (Exception ex) {
      logError("mq.android.json", "AdConfigruation Parser error in handleFieldParsing for field " + fieldName + ": "
          + ex.getMessage());
      ex.printStackTrace();
    }
    return;
  }

  public Properties getResult() {
    return properties;
  }

}
