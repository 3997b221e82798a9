/*
 * Provider whose data is a snapshot of network state gathered through Utils: operator, country,
 * network and connection type, and connected and Wi-Fi flags. Overriding checkActorThread makes
 * every loadData or forceRefresh rebuild the snapshot and notify observers.
 */
package com.yahoo.uda.yi13n.impl;

import android.content.Context;

import com.yahoo.actorkit.QueueBase;
import com.yahoo.uda.yi13n.internal.ReachabilityData;
import com.yahoo.uda.yi13n.internal.Utils;

import java.util.Properties;

public class ReachabilityDataProvider extends ProviderBase {
    public ReachabilityDataProvider(String name, QueueBase impl, Properties properties,
            Context context) {
        super(name, impl, properties, context);
    }

    @Override
    protected void checkActorThread() {
        super.checkActorThread();

        // Each call builds a new ReachabilityData rather than updating the old one.
        data = new ReachabilityData(Utils.getNetworkOperatorName(context),
                Utils.getCountry2(), Utils.getNetworkOperator(context),
                Utils.getNetworkTypeName(context), Utils.getConnectionTypeName(context),
                Utils.isNetworkConnected(context), Utils.isWifiConnected(context));

        notifyObservers();
    }

    protected void loadData() {
        execute(new Runnable() {
            @Override
            public void run() {
                checkActorThread();
            }
        });
    }
}
