/*
 * Groups a list of LeftSplitItemModel entries under one int split number. It is Serializable, so
 * Java serialization of an instance also writes the list it holds.
 */
package com.pelvora.milagro.PojoClass;

import java.io.Serializable;
import java.util.List;

public class ParentLeftModel implements Serializable {
    List<LeftSplitItemModel> leftSplitItemModelArrayList;

    public List<LeftSplitItemModel> getLeftSplitItemModelArrayList() {
        return leftSplitItemModelArrayList;
    }

    public void setLeftSplitItemModelArrayList(List<LeftSplitItemModel> leftSplitItemModelArrayList) {
        this.leftSplitItemModelArrayList = leftSplitItemModelArrayList;
    }

    public int getSplitNo() {
        return splitNo;
    }

    public void setSplitNo(int splitNo) {
        this.splitNo = splitNo;
    }

    int splitNo;

    /**
     * Keeps the passed list reference rather than a copy, so later changes made through the
     * caller's list show up here.
     */
    public ParentLeftModel(List<LeftSplitItemModel> leftSplitItemModelArrayLists, int splitNo) {
        this.leftSplitItemModelArrayList = leftSplitItemModelArrayLists;
        this.splitNo = splitNo;
    }
}
