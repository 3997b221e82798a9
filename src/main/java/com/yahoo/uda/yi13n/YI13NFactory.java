package com.yahoo.uda.yi13n;

import android.app.Application;

import com.yahoo.actorkit.ExecutorQueue;
import com.yahoo.uda.yi13n.impl.YI13NImpl;

import java.util.Properties;

/**
 * Use YI13NFactory to create a YI13N object.
 */
public class YI13NFactory {
    private static volatile YI13N instance = null;

    /**
     * create the singleton YI13N object
     *
     * @param app  app that uses YI13N
     * @param configuration the YI13N configuration the developer wants to use
     * @return YI13N object
     */
    public static YI13N initialize(Application app, Properties configuration) throws Exception {
        // Only the first call creates the instance, and threads racing on that call all get it.
        // Later calls throw, or fail the assert when assertions are enabled.
        if(instance == null) {
            synchronized(YI13NFactory.class) {
                if (instance == null) {
                    instance = new YI13NImpl(new ExecutorQueue("Executor queue for YI13N", 30),
                            null, null, null, null, null, null, null, configuration, app);
                }
            }
            return instance;
        }
        assert(false);
        throw new Exception("getConfiguredDefault has been called twice");
    }

    public static YI13N getInstance() throws Exception {
        // Calling this before initialize throws rather than returning null.
        if (instance == null) {
            assert(false);
            throw new Exception("Please use getConfiguredDefault to initialize YI13N first");
        }
        return instance;
    }
}
