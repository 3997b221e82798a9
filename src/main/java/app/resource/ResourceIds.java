/*
 * Holds a single public static int, resourceId, that any code may reassign.
 */
package app.resource;

public abstract class ResourceIds {

    public static int resourceId = 2131230832;
}
