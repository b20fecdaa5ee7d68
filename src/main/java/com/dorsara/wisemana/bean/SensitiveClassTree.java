/*
 * Feeds a three-wheel linkage picker from one flat list of SensitiveClass entries by rebuilding
 * each level from parent ids. Roots are the entries whose parent id is 0. Each lower level holds
 * the entries whose parent id equals the id of the item picked one level up. The levels are cached
 * in fields, so provideFirstData must run before the linkage methods, and linkageSecondData before
 * linkageThirdData.
 */
package com.dorsara.wisemana.bean;

import android.content.Context;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

public class SensitiveClassTree implements LinkageProvider {

    Context mContext;
    List<SensitiveClass> children = new ArrayList<>();
    List<SensitiveClass> childrenA = new ArrayList<>();
    List<SensitiveClass> childrenB = new ArrayList<>();
    List<SensitiveClass> childrenC = new ArrayList<>();

    /**
     * Stores the given list itself as the source, and all three levels are filtered from it.
     */
    public SensitiveClassTree(List<SensitiveClass> children, Context c){
        this.children = children;
        mContext = c;
    }

    public List<SensitiveClass> getChildren() {
        return children;
    }

    public void setChildren(List<SensitiveClass> children) {
        this.children = children;
    }

    @NonNull
    @Override
    public List<SensitiveClass> provideFirstData() {
        // Walks the whole list. Example: ids 1 and 2 with parent 0, id 3 with parent 1 and id 4
        // with parent 3 give [1, 2] here; second-level index 0 then gives [3], and third-level
        // index 0 then gives [4].
        for (int i=0;i<children.size();i++) {
            SensitiveClass sc =  children.get(i);
            if (sc.getParentId() == 0) {
                childrenA.add(sc);
            }
        }
        return this.childrenA;
    }

    @NonNull
    @Override
    public List<SensitiveClass> linkageSecondData(int firstIndex) {
        // A new list on each call, so later calls do not add to the entries of the previous
        // selection.
        childrenB = new ArrayList<>();
        if(childrenA.isEmpty()){
            return childrenC;
        }
        SensitiveClass sc = childrenA.get(firstIndex);
        for (int i=0; i<children.size(); i++) {
            SensitiveClass sc1 = children.get(i);
            if (sc1.getParentId().equals(sc.getId())){
                childrenB.add(sc1);
            }
        }
        return childrenB;
    }

    @NonNull
    @Override
    public List<SensitiveClass> linkageThirdData(int firstIndex, int secondIndex) {
        childrenC = new ArrayList<>();
        if(childrenB.isEmpty()){
            return childrenC;
        }
        // Only secondIndex is used here; it indexes the childrenB list built by the most recent
        // linkageSecondData call.
        SensitiveClass sc = childrenB.get(secondIndex);
        for (int i=0; i<children.size(); i++) {
            SensitiveClass sc1 = children.get(i);
            if (sc1.getParentId().equals(sc.getId())){
                childrenC.add(sc1);
            }
        }
        return childrenC;
    }

    @Override
    public int findFirstIndex(@NonNull Object firstValue) {
        // Returns the position in childrenA of the entry with the same id.
        return indexOf(childrenA, firstValue);
    }

    @Override
    public int findSecondIndex(int firstIndex, @NonNull Object secondValue) {
        return indexOf(linkageSecondData(firstIndex), secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, @NonNull Object thirdValue) {
        // Rebuilds childrenB for firstIndex first, because linkageThirdData reads the second level
        // cached by that call.
        linkageSecondData(firstIndex);
        return indexOf(linkageThirdData(firstIndex, secondIndex), thirdValue);
    }

    /**
     * Matches entries by id after casting value to SensitiveClass. When no id matches it returns
     * 0, which selects the first item. Example: for ids [5, 8, 9], id 8 gives 1 and id 7 gives 0.
     */
    private static int indexOf(List<SensitiveClass> list, Object value) {
        int id = ((SensitiveClass) value).getId();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return true;
    }
}
