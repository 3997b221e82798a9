/*
 * Hands out random RIDs, each tied to a set of tokens, and finds a RID from any of its tokens. A
 * list of RID and token-collection pairs is the only state, and every lookup scans it from the
 * start. Tokens can be added to an existing RID, and clearRids drops all entries.
 */
package com.solviren.android.ace.tracking.yellowpages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Manages RID tokens for use in yellow pages requests.
 */
public class RidManager {

    /**
     * Entries are immutable pairs, so changing a RID's tokens means swapping in a new pair.
     */
    private final List<ImmutablePair<String, Collection<String>>> mActiveRids = new ArrayList<ImmutablePair<String, Collection<String>>>();

    /**
     * The new entry goes to the end of the list and its tokens are held in a set, so duplicate
     * tokens collapse; the RID string itself is kept.
     */
    private String addTokensToEntry(Pair<String, Collection<String>> entry, Collection<String> tokens) {
        Set<String> updatedtokens = new HashSet<String>(entry.getRight());
        updatedtokens.addAll(tokens);
        mActiveRids.remove(entry);
        mActiveRids.add(ImmutablePair.of(entry.getLeft(), Collections.unmodifiableCollection(updatedtokens)));
        return entry.getLeft();
    }

    /**
     * Returns the first entry holding the token; if two RIDs were generated with the same token,
     * the older one wins until it is updated and moved behind.
     */
    private Pair<String, Collection<String>> findEntry(String token) {
        for (Pair<String, Collection<String>> entry : mActiveRids) {
            if (entry.getRight().contains(token)) {
                return entry;
            }
        }
        return null;
    }

    public String addTokensToRid(String existingToken, List<String> tokensToAdd) {
        Pair<String, Collection<String>> rid = findEntry(existingToken);
        if (rid != null) {
            return addTokensToEntry(rid, tokensToAdd);
        } else {
            return null;
        }
    }

    public void clearRids() {
        mActiveRids.clear();
    }

    public String generateRid(String token) {
        return generateRid(Collections.singletonList(token));
    }

    public String getRid(String token) {
        Pair<String, Collection<String>> rid = findEntry(token);
        if (rid != null) {
            return rid.getLeft();
        } else {
            return null;
        }
    }

    /**
     * The passed collection is wrapped, not copied, so later changes the caller makes to it show
     * up in lookups.
     */
    public String generateRid(Collection<String> tokens) {
        String rid = UUID.randomUUID().toString();
        mActiveRids.add(ImmutablePair.of(rid, Collections.unmodifiableCollection(tokens)));
        return rid;
    }
}
