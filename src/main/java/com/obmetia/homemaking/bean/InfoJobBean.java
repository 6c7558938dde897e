/*
 * Holds job search details as strings: a classify id, province and city pairs for both the work
 * place and the current place, health card details, a certificate, skills and experience. Unlike
 * InfoPersonBean, it has no method that resets all fields.
 */
package com.obmetia.homemaking.bean;

public class InfoJobBean {

    /**
     * The classify id is a String, not an int, so callers must convert it themselves.
     */
    public String classifyId;
    /**
     * The province and city are stored as separate strings for both the work place and the current
     * place.
     */
    public String workPlaceProvince;
    public String workPlaceCity;
    public String nowPlaceProvince;
    public String nowPlaceCity;
    public String healthCard;
    /**
     * The card time is plain text, so its format is decided wherever it is filled in.
     */
    public String healthCardTime;
    public String certificate;
    public String workSkill;
    /**
     * workExperience and workExper are separate fields with separate getters and setters; setting
     * one does not change the other.
     */
    public String workExperience;
    public String workExper;

    public String getCertificate() {
        return certificate;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getHealthCard() {
        return healthCard;
    }

    public String getHealthCardTime() {
        return healthCardTime;
    }

    public String getNowPlaceCity() {
        return nowPlaceCity;
    }

    public String getNowPlaceProvince() {
        return nowPlaceProvince;
    }

    public String getWorkExper() {
        return workExper;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public String getWorkPlaceCity() {
        return workPlaceCity;
    }

    public String getWorkPlaceProvince() {
        return workPlaceProvince;
    }

    public String getWorkSkill() {
        return workSkill;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setHealthCard(String healthCard) {
        this.healthCard = healthCard;
    }

    public void setHealthCardTime(String healthCardTime) {
        this.healthCardTime = healthCardTime;
    }

    public void setNowPlaceCity(String nowPlaceCity) {
        this.nowPlaceCity = nowPlaceCity;
    }

    public void setNowPlaceProvince(String nowPlaceProvince) {
        this.nowPlaceProvince = nowPlaceProvince;
    }

    public void setWorkExper(String workExper) {
        this.workExper = workExper;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public void setWorkPlaceCity(String workPlaceCity) {
        this.workPlaceCity = workPlaceCity;
    }

    public void setWorkPlaceProvince(String workPlaceProvince) {
        this.workPlaceProvince = workPlaceProvince;
    }

    public void setWorkSkill(String workSkill) {
        this.workSkill = workSkill;
    }
}
