/*
 * Base actor for data providers: it holds the current data capsule and a list of observers told
 * about changes. Subclasses refresh by overriding checkActorThread, which the inherited
 * forceRefresh runs on the actor before answering its callback with 0. notifyObservers is
 * submitted, so observers run on this actor's queue with the data current when that task runs.
 */
package com.yahoo.uda.yi13n.impl;

import android.content.Context;

import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.uda.yi13n.internal.Callback;
import com.yahoo.uda.yi13n.internal.DataCapsuleBase;
import com.yahoo.uda.yi13n.internal.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public abstract class ProviderBase extends Actor {
    protected DataCapsuleBase data;

    protected final Properties properties;
    protected final Context context;

    protected List<Observer.OnDataChangeObserver> dataChangeObservers;

    public ProviderBase(final String name, QueueBase impl, Properties properties, Context context) {
        super(name, impl);

        this.dataChangeObservers = new ArrayList<Observer.OnDataChangeObserver>();
        this.properties = properties;
        this.context = context;
    }

    protected void checkActorThread() {
        // Evaluated only when Java assertions are enabled; otherwise this base version does
        // nothing.
        assert (Actor.current() == this);
    }

    protected void notifyObservers() {
        final ProviderBase provider = this;

        submit(new Runnable() {
            @Override
            public void run() {
                for (Observer.OnDataChangeObserver observer : dataChangeObservers) {
                    observer.onDataChanged(provider, data);
                }
            }
        });
    }

    protected void addObserver(final Observer.OnDataChangeObserver observer) {
        if (observer != null) {
            // Null observers are ignored; adding goes through execute so the list is changed by
            // the actor.
            execute(new Runnable() {
                @Override
                public void run() {
                    dataChangeObservers.add(observer);
                }
            });
        }
    }

    protected void forceRefresh(final Callback.ForceRefreshCallback cb) {
        submit(new Runnable() {
            @Override
            public void run() {
                checkActorThread();

                if (cb != null) {
                    cb.onForceRefreshed(0);
                }
            }
        });
    }

    /**
     * Copies data out through a one-element array, since the anonymous class cannot assign a
     * local. The result is whatever the task stored, or null if it has not run by the return.
     */
    public DataCapsuleBase getData() {
        final DataCapsuleBase[] currentData = new DataCapsuleBase[1];

        execute(new Runnable() {
            @Override
            public void run() {
                currentData[0] = data;
            }
        });

        return currentData[0];
    }
}
