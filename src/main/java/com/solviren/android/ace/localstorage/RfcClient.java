/*
 * Keeps in-memory lists of recent and favorite search locations, backed by a SQLite store, and
 * exposes them through list adapters. One lazily created instance loads rows on a background task
 * when it is built. Each add, replace, remove or clear then edits the lists and notifies the
 * adapters at once on the calling thread, and the matching database write runs afterwards in a
 * background task. Favish models appear in both lists: recents are kept newest first, and
 * favorites are kept in category-priority order and then by creation time. Finished loads, favish
 * saves and removals, and clears are posted on the default event bus.
 */
package com.solviren.android.ace.localstorage;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.event.database.RemoveAllEvent;
import com.solviren.android.ace.event.database.RemovedEventFactory;
import com.solviren.android.ace.event.database.SavedEventFactory;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A router between client code and storage (ie database) for favorites, recents, and cached locations.
 */
@Instrumented
public class RfcClient {

    /**
     * Process-wide instance, created by getInstance and dropped by deinit.
     */
    private static RfcClient INSTANCE;

    /**
     * Database wrapper handed to every background task; after the initial load the lists are never
     * re-read from it.
     */
    private final SearchDb mDb;
    /**
     * All models, newest first, including favish ones and the current-location row.
     */
    private final List<SearchDbModel> mRecentsList;
    /**
     * Favish subset of the recents, ordered by insertFavish; the address and name lookups scan it.
     */
    private final List<SearchDbModel> mFavsList;
    /**
     * Both adapters wrap the very list objects above, so every list edit below is followed by
     * notifyDataSetChanged.
     */
    private final ArrayAdapter<SearchDbModel> mRecentsAdapter;
    private final ArrayAdapter<SearchDbModel> mFavsAdapter;
    private final Context mContext;
    /**
     * Localized name of the current-location entry; entries are recognized by comparing against
     * it.
     */
    private final String mCurrentLocation;
    /**
     * Becomes true only in the load task's onPostExecute, once both lists are filled.
     */
    private boolean mIsLoaded;

    private RfcClient(Context ctx) {
        mDb = new SearchDb(ctx);
        mRecentsList = new ArrayList<SearchDbModel>();
        mFavsList = new ArrayList<SearchDbModel>();
        mRecentsAdapter = new RfcAdapter(ctx, mRecentsList);
        mFavsAdapter = new RfcAdapter(ctx, mFavsList);
        mContext = ctx.getApplicationContext();
        mCurrentLocation = mContext.getString(R.string.current_location);
        // Runs last because the load task reads mCurrentLocation and fills the lists and adapters
        // built above.
        loadRecentsFavs();
    }

    /**
     * Tags the address HOME if it matches the stored Home favorite, or else WORK if it matches
     * Work, so Home wins when both match. It mutates and returns the same object, untouched when
     * nothing matches, including before the load finishes.
     */
    public static Address resolveWorkAndHome(Address address, Context context) {
        SearchDbModel home = RfcClient.getInstance(context).getHome();
        if (home != null && AddressUtil.addressesAreEquivalent(address, home.getAddress())) {
            address.setFavoriteType(Address.FavoriteType.HOME);
            return address;
        }
        SearchDbModel work = RfcClient.getInstance(context).getWork();
        if (work != null && AddressUtil.addressesAreEquivalent(address, work.getAddress())) {
            address.setFavoriteType(Address.FavoriteType.WORK);
        }
        return address;
    }

    /**
     * Used to set the work and home fields if this address matches the work or home fields stored in the recent
     * database.
     */
    public static List<Address> resolveWorkAndHome(List<Address> addresses, Context context) {
        // A null list is passed through and returned as null.
        if (addresses != null) {
            for (Address address : addresses) {
                resolveWorkAndHome(address, context);
            }
        }
        return addresses;
    }

    /**
     * Unlike replace, keeps the existing equivalent model when its category priority is at least
     * that of the new one.
     */
    public boolean add(SearchDbModel model) {
        return add(model, false);
    }

    /**
     * The lists are emptied at once, while the table drop runs in the background and
     * RemoveAllEvent is posted when it completes.
     */
    public void clearAll() {
        AsyncTaskInstrumentation.execute(new CleanupDatabaseTask(mDb), new Void[0]);
        //clear the populated recent & fave lists
        mFavsList.clear();
        mFavsAdapter.notifyDataSetChanged();
        mRecentsList.clear();
        // The current-location row is restored only in memory; the next load re-inserts it into
        // the recreated table because it is missing there.
        mRecentsList.add(0, SearchDbModel.of(mCurrentLocation));
        mRecentsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first favorite for which isEquivalent(null, address) holds, or null.
     */
    public SearchDbModel findFavish(Address address) {
        for (SearchDbModel model : mFavsList) {
            if (model.isEquivalent(null, address)) {
                return model;
            }
        }
        return null;
    }

    public SearchDbModel findRecent(Address address) {
        for (SearchDbModel m : mRecentsList) {
            if (m.isEquivalent(null, address)) {
                return m;
            }
        }
        return null;
    }

    public List<SearchDbModel> getFavsList() {
        // Read-only view over the live list, so later edits show through it.
        return Collections.unmodifiableList(mFavsList);
    }

    public SearchDbModel getHome() {
        return getFavCategoryModel(Category.Home);
    }

    /**
     * Walks newest first and skips the current-location row and any model without a resolved
     * address; returns null if none qualifies.
     */
    public SearchDbModel getLastUsed() {
        for (SearchDbModel model : mRecentsList) {
            if (!isCurrentLocation(model)) {
                if (isResolved(model)) {
                    return model;
                }
            }
        }
        return null;
    }

    public List<SearchDbModel> getRecentsList() {
        return Collections.unmodifiableList(mRecentsList);
    }

    public SearchDbModel getWork() {
        return getFavCategoryModel(Category.Work);
    }

    public boolean isRecent(SearchDbModel model) {
        // Membership is decided by SearchDbModel.equals, not by isEquivalent.
        return mRecentsList.contains(model);
    }

    /**
     * Acts only if the model is in the recents. It is then dropped from favorites too if favish,
     * and its row is deleted by id in the background. The return value tells whether anything was
     * removed.
     */
    public boolean remove(final SearchDbModel m) {
        boolean removedFromList = mRecentsList.remove(m);
        if (removedFromList) {
            new StringBuilder().append("rm ID ").append(m.getId()).append(" from database cache");
            if (m.isFavish()) {
                mFavsList.remove(m);
                mFavsAdapter.notifyDataSetChanged();
            }
            mRecentsAdapter.notifyDataSetChanged();
            // The model goes in twice: as the constructor argument for the removal event and as
            // the vararg whose row is deleted.
            AsyncTaskInstrumentation.execute(new RemoveModelFromCacheTask(mDb, m), new SearchDbModel[]{m});
        }
        return removedFromList;
    }

    public boolean replace(SearchDbModel model) {
        // Forces the new model to take the place of any equivalent existing one.
        return add(model, true);
    }

    /**
     * Returns true only when an equivalent model already existed and was taken out of the recents.
     * Its row is deleted before the new insert, so the table mirrors the lists.
     */
    private boolean add(SearchDbModel model, boolean resetAtime) {
        new StringBuilder().append("model: ").append(model).append(", forceReplace: ").append(resetAtime);
        SearchDbModel oldModel = find(model);
        final boolean removedFromList;
        if (oldModel == null) {
            removedFromList = false;
        } else {
            removedFromList = mRecentsList.remove(oldModel);
        }
        if (removedFromList) {
            if (oldModel.isFavish()) {
                mFavsList.remove(oldModel);
            }
            new StringBuilder().append("rm ").append(oldModel.isFavish() ? "favish ID " : "ID ")
                    .append(oldModel.getId()).append(" from database cache");
        }
        SearchDbModel oldSpecialFav = null;
        // A model newly becoming Home or Work displaces the current holder of that slot from both
        // lists; nothing is displaced if the old equivalent model already held the slot.
        if (model.isHome() && (oldModel == null || !oldModel.isHome())) {
            oldSpecialFav = getHome();
        } else if (model.isWork() && (oldModel == null || !oldModel.isWork())) {
            oldSpecialFav = getWork();
        }
        if (oldSpecialFav != null && mRecentsList.remove(oldSpecialFav)) {
            mFavsList.remove(oldSpecialFav);
            new StringBuilder().append("rm ").append(oldSpecialFav.isHome() ? "Home" : "Work").append(" ID ")
                    .append(oldSpecialFav.getId()).append(" from database cache");
        }
        if (!resetAtime && oldModel != null && oldModel.getCategory().isGePriority(model.getCategory())) {
            // If the category of model we are about to add is not higher than the category of
            // the same model in the db, use the old model instead. Also, set its atime
            // to be the most recent, so that it shows up at the top of the recent items
            // list.
            oldModel.setAtime();
            // The old model is re-inserted below, and its row is deleted and added again so the
            // refreshed atime reaches the table.
            model = oldModel;
        }
        // Index 0 makes this the newest recent.
        mRecentsList.add(0, model);
        if (model.isFavish()) {
            insertFavish(model);
            mFavsAdapter.notifyDataSetChanged();
        }
        mRecentsAdapter.notifyDataSetChanged();
        new StringBuilder().append("ins ").append(model.isHome() ? "Home" : "Work").append(" ID ")
                .append(model.getId()).append(" into database cache");
        // The vararg rows, the old equivalent model and the displaced Home or Work, are deleted
        // first with nulls skipped; then the model is inserted.
        AsyncTaskInstrumentation.execute(new AddModelToCacheTask(mDb, model),
                new SearchDbModel[]{oldModel, oldSpecialFav});
        return removedFromList;
    }

    /**
     * Returns the first recent whose isEquivalent(model) holds, or null.
     */
    private SearchDbModel find(SearchDbModel model) {
        for (SearchDbModel m : mRecentsList) {
            if (m.isEquivalent(model)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Find a favish (Home, Work, Fav) model where the display name is equivalent.
     *
     * @return a favish SearchDbModel or null
     */
    public SearchDbModel findFavish(String displayName) {
        for (SearchDbModel model : mFavsList) {
            if (model.isEquivalent(displayName)) {
                return model;
            }
        }
        return null;
    }

    public boolean remove(Address address) {
        boolean removed = false;
        SearchDbModel model = findRecent(address);
        // Looks the model up by address among the recents and delegates to remove(SearchDbModel).
        if (model != null && remove(model)) {
            removed = true;
        }
        return removed;
    }

    public static void deinit() {
        // The next getInstance builds a fresh instance and reloads from the database.
        INSTANCE = null;
    }

    public static RfcClient getInstance(Context context) {
        if (INSTANCE == null) {
            // Created only on the first call; later calls ignore their context.
            INSTANCE = new RfcClient(context.getApplicationContext());
        }
        return INSTANCE;
    }

    public static Address getHomeAddress(Context context) {
        // Returns null when no Home favorite is in memory, including before the load finishes.
        return getRfcClient(context).getHome() == null ? null : getRfcClient(context).getHome().getAddress();
    }

    public static Address getLastDestinationAddress(Context context) {
        return getRfcClient(context).getLastUsed() == null ? null : getRfcClient(context).getLastUsed().getAddress();
    }

    private static RfcClient getRfcClient(Context context) {
        return RfcClient.getInstance(context);
    }

    public static Address getWorkAddress(Context context) {
        return getRfcClient(context).getWork() == null ? null : getRfcClient(context).getWork().getAddress();
    }

    /**
     * Inserts at the first existing entry the new model should precede, meaning one of lower
     * priority, or of equal priority whose ctime is not earlier. Example: with [A, B(ctime 5),
     * B(ctime 9)], A outranking B, a new B with ctime 7 passes A and B(5), stops at B(9) and lands
     * at index 2. Equal ctime goes first.
     */
    private void insertFavish(SearchDbModel model) {
        final int size = mFavsList.size();
        int idx = 0;
        for (int i = 0; i < size; i++) {
            SearchDbModel m = mFavsList.get(i);
            if (model.getCategory().isGreaterPriority(m.getCategory())
                    || model.getCategory().isEqualPriority(m.getCategory()) && model.getCtime() <= m.getCtime()) {
                break;
            } else {
                idx++;
            }
        }
        mFavsList.add(idx, model);
    }

    /**
     * Exact category match; the first in list order wins.
     */
    private SearchDbModel getFavCategoryModel(Category cat) {
        for (SearchDbModel model : mFavsList) {
            if (model.getCategory() == cat) {
                return model;
            }
        }
        return null;
    }

    private boolean isCurrentLocation(SearchDbModel model) {
        // The name is compared on mCurrentLocation, which comes from a string resource, so a null
        // model name yields false.
        return mCurrentLocation.equals(model.getDisplayName());
    }

    private boolean isResolved(SearchDbModel model) {
        return model != null && model.getAddress() != null && model.getAddress().isResolved();
    }

    private boolean containsCurrentLocation(List<SearchDbModel> list) {
        for (SearchDbModel m : list) {
            if (ExtendedStringUtils.equals(m.getDisplayName(), mCurrentLocation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rows are read on the background thread; the lists are filled and the adapters notified on the
     * main thread in onPostExecute.
     */
    private void loadRecentsFavs() {
        // The anonymous task collects rows in its own lists so that the shared lists are touched
        // only on the main thread.
        AsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Void>() {
            private final List<SearchDbModel> mLoadedRecents = new ArrayList<SearchDbModel>();
            private final List<SearchDbModel> mLoadedFavs = new ArrayList<SearchDbModel>();

            @Override
            protected Void doInBackground(Void... params) {
                // Open and close bracket every read and the possible insert in this method.
                mDb.open();
                mLoadedRecents.addAll(mDb.getRecents());
                mLoadedFavs.addAll(mDb.getFavs());
                // Ensures a current-location row exists both in memory and in the database, at the
                // top of the loaded recents.
                if (!containsCurrentLocation(mLoadedRecents)) {
                    SearchDbModel currentLocation = SearchDbModel.of(mCurrentLocation);
                    mLoadedRecents.add(0, currentLocation);
                    mDb.add(currentLocation);
                }
                mDb.close();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Appended at the end, so models added before the load finished stay ahead of the
                // loaded rows.
                mRecentsList.addAll(mLoadedRecents);
                mFavsList.addAll(mLoadedFavs);
                mRecentsAdapter.notifyDataSetChanged();
                mFavsAdapter.notifyDataSetChanged();
                mIsLoaded = true;
                publishDatabaseLoaded();
            }
        }, new Void[0]);
    }

    private void publishDatabaseLoaded() {
        EventBus.getDefault().post(new DatabaseLoadedEvent());
    }

    private void publishInsertion(long id, SearchDbModel model) {
        EventBus.getDefault().post(SavedEventFactory.create(id, model));
    }

    private void publishRemoval(SearchDbModel removedFav) {
        EventBus.getDefault().post(RemovedEventFactory.create(removedFav));
    }

    private void publishRemoveAll() {
        EventBus.getDefault().post(new RemoveAllEvent());
    }

    public ListAdapter getFavsAdapter() {
        return mFavsAdapter;
    }

    public ListAdapter getRecentsAdapter() {
        return mRecentsAdapter;
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    /**
     * The varargs are rows to delete before inserting modelToAdd; being an inner class lets
     * onPostExecute post through the outer instance.
     */
    private class AddModelToCacheTask extends AsyncTask<SearchDbModel, Void, Long> {
        private final SearchDb db;
        private final SearchDbModel modelToAdd;

        public AddModelToCacheTask(SearchDb db, SearchDbModel modelToAdd) {
            this.db = db;
            this.modelToAdd = modelToAdd;
        }

        @Override
        protected Long doInBackground(SearchDbModel... modelsToRemove) {
            if (modelsToRemove != null) {
                for (SearchDbModel model : modelsToRemove) {
                    if (model != null) {
                        db.remove(model);
                    }
                }
            }
            return db.add(modelToAdd);
        }

        @Override
        protected void onPostExecute(Long id) {
            // Only favish models produce an event. The id is Long.MIN_VALUE if SearchDb.add hit an
            // SQLiteException.
            if (modelToAdd.isFavish()) {
                publishInsertion(id, modelToAdd);
            }
        }
    }

    private class CleanupDatabaseTask extends AsyncTask<Void, Void, Void> {
        private final SearchDb db;

        public CleanupDatabaseTask(SearchDb db) {
            this.db = db;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Drops and recreates the table.
            db.clear();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            publishRemoveAll();
        }
    }

    private class RemoveModelFromCacheTask extends AsyncTask<SearchDbModel, Void, Integer> {
        private final SearchDb db;
        private final SearchDbModel removedModel;

        public RemoveModelFromCacheTask(SearchDb db, SearchDbModel removedModel) {
            this.db = db;
            this.removedModel = removedModel;
        }

        @Override
        protected Integer doInBackground(SearchDbModel... modelsToRemove) {
            // Sums the rows deleted across the non-null models given.
            int rowsRemoved = 0;
            if (modelsToRemove != null) {
                for (SearchDbModel model : modelsToRemove) {
                    if (model != null) {
                        rowsRemoved += db.remove(model);
                    }
                }
            }
            return rowsRemoved;
        }

        @Override
        protected void onPostExecute(Integer rowsRemoved) {
            // The removal event is posted only for favish models.
            if (removedModel.isFavish()) {
                publishRemoval(removedModel);
            }
        }
    }

}
