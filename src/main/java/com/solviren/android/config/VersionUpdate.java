package com.solviren.android.config;

/**
 * Bean for storing our response from a version update query.
 */
public class VersionUpdate {

  /**
   * Inner, non-static class: an instance needs an enclosing VersionUpdate, hence versionUpdate.new
   * Version() in the parser.
   */
  public class Version {
    public int version;
    public String message;
    public String url;
  }

  /**
   * The numeric version currently running  
   */  
  public int currentVersion;
  /**
   * A non-critical warning to users with a suggestion they update
   */  
  public Version warn;
  /**
   * An error with which users will be blocked from running the application  
   */  
  public Version force;
    
}
