/*
 * Holds personal profile fields as strings: name, sex, age, native place, mobile, education, body
 * measures, blood type, nation, zodiac, constellation and marriage. clearAll sets every one of the
 * 13 fields to null, so one instance can be reused for a new profile.
 */
package com.obmetia.homemaking.bean;

public class InfoPersonBean {

    public String name;
    public String sex;

    /**
     * Age, height and weight are strings, not numbers, so parsing and units depend on whatever
     * fills them.
     */
    public String age;
    public String native_place;

    public String mobile;

    public String education;
    public String height;
    public String weight;
    public String blood_type;
    public String nation;
    public String zodiac;

    public String constellation;
    public String marriage;

    /**
     * Nulls each declared field one by one; any field added to the class must also be added here,
     * or it will survive a reset.
     */
    public void clearAll() {
        // After this call each getter returns null rather than an empty string.
        this.name=null;
        this.sex=null;
        this.age=null;
        this.native_place=null;
        this.mobile=null;
        this.education=null;
        this.height=null;
        this.weight=null;
        this.blood_type=null;
        this.nation=null;
        this.zodiac=null;
        this.constellation=null;
        this.marriage=null;
    }

    public String getAge() {
        return age;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getEducation() {
        return education;
    }

    public String getHeight() {
        return height;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNative_place() {
        return native_place;
    }

    public String getSex() {
        return sex;
    }

    public String getWeight() {
        return weight;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBlood_type(String blood_type) {
        this.blood_type = blood_type;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }
}
