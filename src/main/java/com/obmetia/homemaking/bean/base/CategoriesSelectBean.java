/*
 * Wraps a value of any type T with a selection flag and an int counter, so code can mark items as
 * chosen without changing T itself.
 */
package com.obmetia.homemaking.bean.base;

/**
 * 功能: 带选中状态的实体
 */
public class CategoriesSelectBean<T> {

    public boolean isSelect;
    public T mBean;
    public int selectNumber;

    public CategoriesSelectBean(T t, boolean isSelect) {
        this.mBean = t;
        this.isSelect = isSelect;
        // The counter always starts at zero, whatever flag is passed in.
        this.selectNumber = 0;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setBean(T bean) {
        mBean = bean;
    }

    public T getBean() {
        return mBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
