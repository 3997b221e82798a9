/*
 * Wraps a list that construction checks is non-null, free of null elements and at least two long,
 * and keeps a copy made by ContainerUtil.copyOf rather than the caller's list.
 */
package com.solviren.android.navigation;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

import com.solviren.android.common.util.ContainerUtil;

public class ListTwoPlusNonNull<T> {

    private final List<T> mList;

    public ListTwoPlusNonNull(List<T> list) {
        ParamUtil.validateParamNotNull(list);
        ParamUtil.validateParamFalse(ContainerUtil.anyMatch(list, o -> o == null));
        ParamUtil.validateParamTrue(list.size() >= 2);
        mList = ContainerUtil.copyOf(list);
    }

    public List<T> get() {
        return mList;
    }
}
