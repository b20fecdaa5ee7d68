/*
 * Feeds a three-level wheel picker through LinkageProvider from one flat list of Classification
 * items. Level one holds the items whose parentId is 0. Level two holds the items whose parentId
 * equals the id of the chosen level-one item. Level three does the same under the chosen level-two
 * item. childrenA is filled by provideFirstData, and childrenB and childrenC are rebuilt on each
 * linkage call. So linkageSecondData must run before linkageThirdData, because the third level
 * indexes into childrenB.
 */
package com.dorsara.wisemana.bean;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

public class ClassificationTree implements LinkageProvider {

    /**
     * 数据集合
     */
    List<Classification> children = new ArrayList<>();

    /**
     * 全部的一级数据
     */
    List<Classification> childrenA = new ArrayList<>();
    /**
     * 当前选中一级下的二级数据
     */
    List<Classification> childrenB = new ArrayList<>();
    /**
     * 当前选中二级下的三级数据
     */
    List<Classification> childrenC = new ArrayList<>();

    Context mContext;

    public ClassificationTree(List<Classification> list, Context mContext) {
        this.children = list;
        this.mContext = mContext;
    }

    public List<Classification> getChildren() {
        return children;
    }

    public void setChildren(List<Classification> children) {
        this.children = children;
    }

    /**
     * 第一级数据,即上级id为0的分类
     */
    @Override
    public List<Classification> provideFirstData() {
        for (Classification category:children) {
            if (category.getParentId() == 0){
                childrenA.add(category);
            }
        }
        return childrenA;
    }

    /**
     * 第二级数据
     */
    @Override
    public List<Classification> linkageSecondData(int firstIndex) {
        childrenB = new ArrayList<>();
        if (childrenA.isEmpty()) {
            return childrenC;
        }
        Classification sysAreaBean = childrenA.get(firstIndex);
        for (Classification category:children) {
            // Integer.equals compares values, so ids above the small Integer cache still match,
            // where == could fail.
            if (category.getParentId().equals(sysAreaBean.getId())){
                childrenB.add(category);
            }
        }
        return childrenB;
    }

    /**
     * 第三级数据
     */
    @Override
    public List<Classification> linkageThirdData(int firstIndex, int secondIndex) {
        childrenC = new ArrayList<>();
        if (childrenB.isEmpty()) {
            return childrenC;
        }
        // secondIndex refers to the childrenB list left by the most recent linkageSecondData call,
        // not necessarily the one for firstIndex.
        Classification childrenBean = childrenB.get(secondIndex);
        for (Classification category:children) {
            if (category.getParentId().equals(childrenBean.getId())){
                childrenC.add(category);
            }
        }
        return childrenC;
    }

    @Override
    public int findFirstIndex(Object firstItem) {
        return indexOfItem(childrenA, firstItem);
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondItem) {
        // Recomputing the second level here also replaces childrenB, which a following
        // findThirdIndex call depends on.
        return indexOfItem(linkageSecondData(firstIndex), secondItem);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdItem) {
        return indexOfItem(linkageThirdData(firstIndex, secondIndex), thirdItem);
    }

    private int indexOfItem(List<Classification> list, Object item) {
        // Items are matched by id rather than by reference, so a separately built Classification
        // with the same id is found.
        Integer id = ((Classification) item).getId();
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                return i;
            }
        }
        // When no id matches, 0 is returned, so the picker falls back to the first entry.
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
