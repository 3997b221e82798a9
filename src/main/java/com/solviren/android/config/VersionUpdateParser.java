/*
 * Builds a `VersionUpdate` from the streaming callbacks of `AbstractJsonParser`, using
 * `objectStack` to record the name of each open object. When the `versionUpdate` object starts,
 * the result is created; `warn` and `force` objects then attach a fresh `Version` to it. Field
 * callbacks write `version`, `message` and `url` into whichever of `warn` or `force` is on top of
 * the stack, and write `currentVersion` onto the result itself. An exception caught in the
 * start-object, start-array or field callbacks sets the result to null, so `getResult` reports
 * failure as null.
 */
package com.solviren.android.config;

import com.solviren.android.json.AbstractJsonParser;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;

/**
 *  Parser for our version update response
 *  
 * 	{
 *		"versionUpdate": {
 *    	"currentVersion": 123,
 *    	"warn": {
 *      	"version": 130,
 *      	"message": "",
 *      	"url": ""
 *    	},
 *    	"force": {
 *      	"version": 125     
 *    	}
 *  	}
 */
public class VersionUpdateParser extends AbstractJsonParser {

  /**
   * An object with one of these names has its whole subtree skipped and is never pushed onto
   * `objectStack`.
   */
  private static final List<String> SKIP_OBJECTS = Arrays.asList("advertising", "properties");

  /**
   * This stays null until a `versionUpdate` object starts, and is set back to null after any
   * caught error.
   */
  private VersionUpdate versionUpdate; 
  
  @Override
  public void preprocess() {
  };
  
  @Override
  public void postprocess() {
  };
  
  
  /**
   * This is called to handle the start of new objects within the the response          
   */  
  @Override
  protected boolean handleStartObject(final String objectName, final JsonParser jp) {    
    logDebug("mq.android.json", "VersionUpdate Start Object: " + objectName );    
    
    try {
      if (SKIP_OBJECTS.contains(objectName)) {
        if (DEBUG_FLAG) logDebug("mq.android.json", "Skipping object: " + objectName);
        jp.skipChildren();
      } else {
        // Push this onto the stack
        objectStack.push(objectName);
      }      
    } catch (Exception ex) {
      // The callback still returns true after an error; the failure shows only through the null
      // result.
      versionUpdate = null;
      logError("mq.android.json", "Parser error in handleStartObject: " + ex.getMessage());
      return true;
    }

    // Perform any necessary object/field setup
    if ("versionUpdate".equals(objectName)) {
      // A second `versionUpdate` object would replace the earlier result along with everything
      // already parsed into it.
      versionUpdate = new VersionUpdate();
    } else if ("warn".equals(objectName) && versionUpdate != null) {
      // A warn or force object before versionUpdate is ignored while the result is null.
      versionUpdate.warn = versionUpdate.new Version();
    } else if ("force".equals(objectName) && versionUpdate != null) {
      // `Version` is a non-static inner class, so it must be created through an existing
      // `VersionUpdate` instance.
      versionUpdate.force = versionUpdate.new Version();
    }
        
    return true;
  }
  
  @Override
  protected boolean handleEndObject(final String objectName, final JsonParser jp) {
    
    logDebug("mq.android.json", "VersionUpdateParser End Object: " + objectName);
    
    // Close the current object
    objectStack.pop();

    // If we're ending an anonymous object, then this may be the next element in an array.
    if (arrayStack != null && !arrayStack.isEmpty() && objectName == null) {
      String currentArray = arrayStack.peek();
    }
    
    return true;
  }

  @Override
  protected boolean handleStartArray(final String arrayName, final JsonParser jp) {    
    logDebug("mq.android.json", "Start array: " + arrayName);
    
    try {
      // Push this onto the array stack
      arrayStack.push(arrayName);     
    } catch (Exception ex) {
      versionUpdate = null;
      logError("mq.android.json", "Parser error in handleStartArray: " + ex.getMessage());
    }
        
    return true;
  }
  
  
  @Override  
  protected boolean handleEndArray(final String arrayName, final JsonParser jp) {
    String currentArray = arrayStack.pop();                
    logDebug("mq.android.json", "Ending array: " + currentArray);
    return true;
  }
  
  
  @Override
  protected void handleFieldParsing(final String fieldName, final JsonParser jp) {            
    
    try {      
      if ("version".equals(fieldName)) {
        // Only the top of the stack is checked. For example, a `version` field read while `warn`
        // is on top goes to `warn.version`, while one read directly under `versionUpdate` is
        // ignored.
        if (!objectStack.isEmpty() && "force".equals(objectStack.peek())) {
          versionUpdate.force.version = jp.getIntValue();
        } else if (!objectStack.isEmpty() && "warn".equals(objectStack.peek())) {
          versionUpdate.warn.version = jp.getIntValue();          
        }                  
      } else if ("message".equals(fieldName))  {
        if (!objectStack.isEmpty() && "force".equals(objectStack.peek())) {
          versionUpdate.force.message = jp.getText();
        } else if (!objectStack.isEmpty() && "warn".equals(objectStack.peek())) {
          versionUpdate.warn.message = jp.getText();          
        }                 
      } else if ("url".equals(fieldName)) {
        if (!objectStack.isEmpty() && "force".equals(objectStack.peek())) {
          versionUpdate.force.url = jp.getText();
        } else if (!objectStack.isEmpty() && "warn".equals(objectStack.peek())) {
          versionUpdate.warn.url = jp.getText();          
        }              
      } else if ("currentVersion".equals(fieldName)) {
        // This applies at any depth. If it appears before `versionUpdate` starts, the null
        // dereference is caught below and the result stays null.
        versionUpdate.currentVersion = jp.getIntValue();
      }           
    } catch (Exception ex) {
      // Discarding the whole result means a single bad field makes `getResult` return null, rather
      // than a partly filled object.
      versionUpdate = null;
      logError("mq.android.json", "VersionUpdateParser error in handleFieldParsing for field " + fieldName + ": " + ex.getMessage());
      ex.printStackTrace();      
    }        
    
  }
  
 
  /**
   * Convenience method for extracting the parse result
   */  
  public VersionUpdate getResult() {
    // Returns null if no `versionUpdate` object was seen or if an error occurred during parsing.
    return this.versionUpdate;
  }
 
  
}
