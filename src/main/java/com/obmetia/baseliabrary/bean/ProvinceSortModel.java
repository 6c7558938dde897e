/*
 * One city row of the sorted city list. It holds only the name and its sort letter, set and read
 * through plain accessors.
 */
package com.obmetia.baseliabrary.bean;

/**
 * 城市列表的一项：城市名和它拼音的首字母（A-Z，其他为"#"）
 */
public class ProvinceSortModel {

    public String name;
    public String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
